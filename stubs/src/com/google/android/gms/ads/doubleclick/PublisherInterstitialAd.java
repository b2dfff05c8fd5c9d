/*
 * Stand-in for the ad service's PublisherInterstitialAd (the ads SDK is not served here and ads
 * are not rebuilt): the interstitial never loads, so isLoaded() is false, the listener is never
 * told of a loaded ad and show() is never reached.
 */
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class PublisherInterstitialAd {

	public PublisherInterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(PublisherAdRequest request) {
	}

	public void setAdListener(AdListener listener) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
