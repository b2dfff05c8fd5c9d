/*
 * Shows the light sensor's reading in lux, the highest and lowest readings since the screen
 * opened, and a needle image turned in step with the reading. onCreate builds the views, loads a
 * banner ad, requests an interstitial ad and starts a text blink loop. The light sensor feeds
 * onSensorChanged only between onResume and onPause. If the device has no light sensor, a dialog
 * closes the screen. The reset button clears the maximum and minimum by restarting this activity.
 */
package com.AF.toolbox;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

public class MainActivityLight extends Activity implements SensorEventListener {

	ImageView imageneedle;
	private Sensor mLight;
	private TextView mLightTxt, max, min;
	Button resetButton, levelButton;
	/**
	 * Starts at 0, so the maximum text is first filled by the first positive reading below the
	 * sensor's range.
	 */
	private int maxLux = 0;
	private SensorManager mSensorMgr;
	int lux;
	/**
	 * Stays 1 until the first reading arrives, then becomes 2; it only serves to seed minLux from
	 * that first reading.
	 */
	public int count = 1;
	public int minLux = 0;

	@SuppressLint("CutPasteId")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_layout_light);

		// Load the banner ad
		AdView mAdView = findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		InterstitialAdmob();
		
		blinktext();
		setTitle("Lux Meter");

		setTitleColor(40);

		imageneedle = findViewById(R.id.imageneedle);

		mLightTxt = findViewById(R.id.light);
		mLightTxt.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/Roboto-Bold.ttf"));

		max = findViewById(R.id.max);
		max.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/Advantage Book.ttf"));
		
		

		min = findViewById(R.id.min);
		min.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/Advantage Book.ttf"));
		
		max.setTextColor(Color.BLACK);
		min.setTextColor(Color.BLACK);
		

		resetButton = findViewById(R.id.button1);
		levelButton = findViewById(R.id.button2);

		resetButton.setTextColor(Color.YELLOW); 
		resetButton.setTextSize(40);

		levelButton.setTextColor(Color.YELLOW);
		levelButton.setTextSize(40);
		mSensorMgr = (SensorManager) getSystemService(SENSOR_SERVICE);
		mLight = mSensorMgr.getDefaultSensor(Sensor.TYPE_LIGHT);

		// The dialog cannot be dismissed except through OK, which finishes the activity; onCreate
		// still goes on to set up the buttons below.
		if (mLight == null) {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					this);

			// set title
			alertDialogBuilder.setTitle("Light Sensor");

			// set dialog message
			alertDialogBuilder
					.setMessage("Light Sensor is not available")
					.setCancelable(false)
					.setNegativeButton("OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									dialog.cancel();

									finish();
								}
							});

			// create alert dialog
			AlertDialog alertDialog = alertDialogBuilder.create();

			// show it
			alertDialog.show();
		}

		levelButton.setBackgroundResource(R.drawable.lux_levelbutton_pre);

		// Returning true consumes every touch, so the level button only swaps its pressed and
		// released backgrounds.
		levelButton.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					levelButton.setBackgroundResource(R.drawable.lux_levelbutton_select);
					break;

				case MotionEvent.ACTION_UP:
					levelButton.setBackgroundResource(R.drawable.lux_levelbutton_pre);
					break;
				}
				return true;
			}
		});
		
		resetButton.setBackgroundResource(R.drawable.lux_resetbutton_pre);

		resetButton.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					resetButton.setBackgroundResource(R.drawable.lux_resetbutton_select);
					break;

				case MotionEvent.ACTION_UP:
					resetButton.setBackgroundResource(R.drawable.lux_resetbutton_pre);
					// Restarting the activity gives a new instance with maxLux 0 and count 1, so
					// maximum and minimum are rebuilt from the next reading; the texts set after
					// finish() change only the closing instance.
					Intent i = new Intent(MainActivityLight.this,MainActivityLight.class);
					i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					overridePendingTransition(0, 0);
					startActivity(i);
					finish();
					mLightTxt.setText("LUX: ");
					max.setText("Maximum ");
					min.setText("Minimum ");
					break;

				}
				return true;
			}
		});

	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// The cast truncates the reading, e.g. 12.9 lux is shown as 12.
		lux = (int) event.values[0];

		try {

			mLightTxt.setText(String.valueOf(lux));

			mLightTxt.setTextColor(Color.WHITE);
			mLightTxt.setTypeface(null, Typeface.BOLD);
			
			// For example, a first reading of 35 sets the minimum to 35, and a later 20 lowers it
			// to 20.
			if (count == 1) {
				minLux = lux;
				count++;
			}

			// Readings at or above the sensor's maximum range are never taken as the maximum.
			if (lux > maxLux && lux < mLight.getMaximumRange()) {
				maxLux = lux;
				max.setText(maxLux + " Lux");
			}

			// Uses <= so the minimum text is also filled on the first reading, when minLux
			// equals lux.
			if (lux <= minLux) {
				minLux = lux;
				min.setText(minLux + " Lux");
			}
		} catch (Exception e) {
			// A failure while updating the texts is only logged, and the needle animation below
			// still runs.
			Log.e("Errorrrrrrrrr", e.toString());
		}

		// The needle turns 0.3 degrees per lux about its centre, starting from the last angle,
		// e.g. 300 lux gives 90 degrees.
		RotateAnimation ra = new RotateAnimation(currentDegree, lux * 0.3f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		// how long the animation will take place
		ra.setDuration(15);

		// keep the needle at its end position after the animation
		ra.setFillAfter(true);

		// Start the animation
		imageneedle.startAnimation(ra);

		// Saved as the start angle of the next reading's animation.
		currentDegree = lux * 0.3f;

	}

	private float currentDegree = 0f;

	protected void onResume() {
		super.onResume();

		// Paired with the unregister in onPause, so readings only arrive while the screen is in
		// the foreground.
		mSensorMgr.registerListener(this, mLight,
				SensorManager.SENSOR_DELAY_NORMAL);
	}

	protected void onPause() {
		super.onPause();
		mSensorMgr.unregisterListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	// just for blinking text; the chain ends once the activity is destroyed
	private void blinktext() {
		// The Handler is made on the thread calling blinktext (the main thread when called from
		// onCreate), so the posted toggle touches the view there while the sleep stays on a
		// background thread; each toggle schedules the next, flipping visibility about once per
		// second.
		final Handler handler = new Handler();
		new Thread(new Runnable() {
			public void run() {
				int timeToBlink = 1000; // in ms
				try {
					Thread.sleep(timeToBlink);
				} catch (Exception e) {
				}
				handler.post(new Runnable() {
					public void run() {
						TextView txt = findViewById(R.id.td);
						if (txt.getVisibility() == View.VISIBLE) {
							txt.setVisibility(View.INVISIBLE);
						} else {
							txt.setVisibility(View.VISIBLE);
						}
						if (!isDestroyed()) {
							blinktext();
						}
					}
				});
			}
		}).start();
	}

	// ADMOD Code
		private PublisherInterstitialAd interstitialAd;

		public void InterstitialAdmob() {

			// Set Unit
			interstitialAd = new PublisherInterstitialAd(this);
			interstitialAd.setAdUnitId(getString(R.string.admob_intrstl_id));

			// Request a new ad
			interstitialAd.loadAd(new PublisherAdRequest.Builder().build());

			// The ad is shown as soon as it finishes loading, on top of the meter.
			interstitialAd.setAdListener(new AdListener() {
				public void onAdLoaded() {
					// After Ad loaded show this Ad

					if (interstitialAd.isLoaded()) {
						interstitialAd.show();
					    
						
					}

				}
			});

		}

	public void onBackPressed() {
		super.onBackPressed();

		finish();
	}

}
