/*
 * Stand-in for the ad service's banner AdView (the ads SDK is not served here and ads are not
 * rebuilt): a plain View that a layout can hold and that shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}
}
