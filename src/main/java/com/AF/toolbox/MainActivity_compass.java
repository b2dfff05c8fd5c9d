/*
 * Shows the compass view from its layout and forwards the activity's resume and pause to it, while
 * requesting an interstitial ad that is shown as soon as it loads.
 */
package com.AF.toolbox;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

public class MainActivity_compass extends Activity {

	private CompassView compass;
	
	private PublisherInterstitialAd interstitialAd;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_compass);

		compass = findViewById(R.id.compass);
		
		InterstitialAdmob();
	
		

	}

	public void InterstitialAdmob() {

		// Set Unit
		interstitialAd = new PublisherInterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.admob_intrstl_id));

		// Request a new ad
		interstitialAd.loadAd(new PublisherAdRequest.Builder().build());

		interstitialAd.setAdListener(new AdListener() {
			public void onAdLoaded() {
				// After Ad loaded show this Ad

				if (interstitialAd.isLoaded()) {
					interstitialAd.show();

				}

			}
		});

	}
	/**
	 * The compass view receives onResume and onPause in step with the activity, after the
	 * superclass calls.
	 */
	@Override
	public void onResume() {
		super.onResume();
		compass.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		compass.onPause();
	}

}
