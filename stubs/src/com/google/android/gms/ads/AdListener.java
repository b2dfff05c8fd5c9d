/*
 * Stand-in for the ad service's AdListener (the ads SDK is not served here and ads are not
 * rebuilt). The stand-in ads never load, so no callback is ever made.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}
}
