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

/**
 * Lux meter screen: shows the light sensor reading, the highest and lowest readings since the
 * screen was opened, and a needle that follows the current value.
 */
public class MainActivityLight extends Activity implements SensorEventListener {

	ImageView imageneedle;
	private Sensor mLight;
	private TextView mLightTxt, max, min;
	Button b1, b2;
	private int maxLux = 0;
	private SensorManager mSensorMgr;
	int lux;
	public int count = 1;
	public int valueoflux = 0;

	@SuppressLint("CutPasteId")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_layout_light);

		// Load the banner ad
		AdView mAdView = (AdView) findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		InterstitialAdmob();
		
		blinktext();
		setTitle("Lux Meter");

		setTitleColor(40);

		imageneedle = (ImageView) findViewById(R.id.imageneedle);

		mLightTxt = (TextView) findViewById(R.id.light);
		Typeface myCustomFont3 = Typeface.createFromAsset(getAssets(),"fonts/Roboto-Bold.ttf");
		mLightTxt.setTypeface(myCustomFont3);

		max = (TextView) findViewById(R.id.max);
		Typeface myCustomFont = Typeface.createFromAsset(getAssets(),"fonts/Advantage Book.ttf");
		max.setTypeface(myCustomFont);
		
		

		min = (TextView) findViewById(R.id.min);
		Typeface myCustomFont2 = Typeface.createFromAsset(getAssets(),"fonts/Advantage Book.ttf");
		min.setTypeface(myCustomFont2);
		
		max.setTextColor(Color.parseColor("#000000"));
		min.setTextColor(Color.parseColor("#000000"));
		

		b1 = (Button) findViewById(R.id.button1);
		b2 = (Button) findViewById(R.id.button2);

		b1.setTextColor(Color.YELLOW); 
		b1.setTextSize((float) 40.0);

		b2.setTextColor(Color.YELLOW);
		b2.setTextSize((float) 40.0);
		mSensorMgr = (SensorManager) getSystemService(SENSOR_SERVICE);
		mLight = mSensorMgr.getDefaultSensor(Sensor.TYPE_LIGHT);

		// With no light sensor the screen is unusable, so the dialog cannot be dismissed except
		// through OK, which closes the activity.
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

		b2.setBackgroundResource(R.drawable.lux_levelbutton_pre);

		b2.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					b2.setBackgroundResource(R.drawable.lux_levelbutton_select);
					break;

				case MotionEvent.ACTION_UP:
					b2.setBackgroundResource(R.drawable.lux_levelbutton_pre);
					break;
				}
				// Returning true consumes every touch, so only this listener reacts; the pressed
				// look comes from swapping the background on down and up.
				return true;
			}
		});
		
		b1.setBackgroundResource(R.drawable.lux_resetbutton_pre);

		b1.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					b1.setBackgroundResource(R.drawable.lux_resetbutton_select);
					break;

				case MotionEvent.ACTION_UP:
					b1.setBackgroundResource(R.drawable.lux_resetbutton_pre);
					// Reset works by starting a fresh copy of this activity and finishing this
					// one, so maxLux returns to 0 and count to 1. The flag and
					// overridePendingTransition(0, 0) hide the switch.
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
		// The reading is truncated to whole lux, e.g. 12.9 becomes 12; every value below uses this
		// integer.
		lux = (int) event.values[0];

		try {

			mLightTxt.setText(new StringBuilder().append(lux).toString());

			mLightTxt.setTextColor(Color.parseColor("#FFFFFF"));
			mLightTxt.setTypeface(null, Typeface.BOLD);
			
			// count only marks the first reading, which seeds the minimum. It goes from 1 to 2 and
			// is never reset inside this instance.
			if (count == 1) {
				valueoflux = lux;
				count++;
			}

			// maxLux starts at 0, so the first positive reading sets it. Readings at or above the
			// sensor's maximum range are never taken as the maximum.
			if (lux > maxLux && lux < mLight.getMaximumRange()) {
				maxLux = lux;
				max.setText(new StringBuilder().append(maxLux).append(" Lux")
						.toString());
			}

			// Uses <= so the minimum text is also filled on the first reading, when valueoflux
			// equals lux.
			if (lux <= valueoflux) {
				valueoflux = lux;
				min.setText(new StringBuilder().append(valueoflux)
						.append(" Lux").toString());
			}
		} catch (Exception e) {
			Log.e("Errorrrrrrrrr", e.toString());
		}

		// The needle turns 0.3 degrees per lux, e.g. 300 lux gives 90 degrees. It starts from the
		// previous angle so consecutive moves join up.
		RotateAnimation ra = new RotateAnimation(currentDegree, lux * 0.3f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		// how long the animation will take place
		ra.setDuration(15);

		// keep the needle at its end position after the animation
		ra.setFillAfter(true);

		// Start the animation
		imageneedle.startAnimation(ra);

		// Stored so the next animation starts where this one ended.
		currentDegree = lux * 0.3f;

	}

	private float currentDegree = 0f;

	protected void onResume() {
		super.onResume();

		// Readings arrive only between onResume and onPause.
		mSensorMgr.registerListener((SensorEventListener) this, mLight,
				SensorManager.SENSOR_DELAY_NORMAL);
	}

	protected void onPause() {
		super.onPause();
		mSensorMgr.unregisterListener((SensorEventListener) this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	// just for blinking text; the chain ends once the activity is destroyed
	private void blinktext() {
		final Handler handler = new Handler();
		new Thread(new Runnable() {
			public void run() {
				int timeToBlink = 1000; // in ms
				long l = timeToBlink;
				try {
					Thread.sleep(l);
				} catch (Exception e) {
				}
				handler.post(new Runnable() {
					public void run() {
						TextView txt = (TextView) findViewById(R.id.td);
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

			interstitialAd.setAdListener(new AdListener() {
				// The interstitial is shown as soon as it finishes loading.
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
