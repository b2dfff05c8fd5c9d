package com.AF.toolbox;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.util.Random;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * Metal detector screen: shows the magnetometer axes and the field magnitude, drives a needle and
 * a chart, and plays a sound while the magnitude is high.
 */
public class MainActivityMetal extends Activity implements
		SensorEventListener {

	// Variable and Object delcaration
	TextView magneticX;
	TextView magneticY;
	TextView magnitudeText;
	int x;
	int y;
	int z;
	ImageView imageneedle;

	int b;
	ToggleButton soundToggle;
	ImageView img;
	// sensor
	Sensor magnetometer;
	SensorEventListener magnetometerListener;

	private SensorManager sensorManager = null;
	TextView alarmText;

	/**
	 * Integer magnitude of the field vector, set in onSensorChanged and read by the threshold
	 * check and the chart.
	 */
	int magnitude;
	int zValue;

	public GraphicalView mChart;

	LinearLayout chartContainer;

	public XYMultipleSeriesDataset dataset;

	public XYSeries magnitudeSeries;
	public XYSeriesRenderer magnitudeRenderer;

	public XYMultipleSeriesRenderer multiRenderer;
	MediaPlayer sound;
	Animation nm;
	AsyncTask<Void, String, Void> chartTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_metal);
		// Load the banner ad
		AdView mAdView = findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		check_sensor();
		InterstitialAdmob();

		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		magneticX = findViewById(R.id.tx);
		magneticY = findViewById(R.id.ty);
		magnitudeText = findViewById(R.id.tz);
		
		imageneedle = findViewById(R.id.imageneedle);

		alarmText = findViewById(R.id.td);

		soundToggle = findViewById(R.id.sound);

		soundToggle.setText(null);
		soundToggle.setTextOn(null);
		soundToggle.setTextOff(null);

		// Checking the toggle releases the previous MediaPlayer and creates and starts a new one;
		// unchecking stops the current one.
		soundToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					if (sound != null) {
						sound.release();
					}
					sound = MediaPlayer.create(getApplicationContext(), R.raw.h);
					sound.start();

					soundToggle.setBackgroundResource(R.drawable.metal_play);
				} else {
					sound.stop();

					soundToggle.setBackgroundResource(R.drawable.metal_pause);
				}
			}
		});
		// Runs the listener at once, so sound exists before onSensorChanged calls sound.start().
		soundToggle.setChecked(true);
		 
		setupChart();
		chartTask = new ChartTask().execute();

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

	private PublisherInterstitialAd interstitialAd;
	
	// check whether magnetic field sensor exists or not !
	public void check_sensor() {
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
		// Without a magnetometer the dialog cannot be dismissed except through OK, which closes
		// the activity.
		if (magnetometer == null) {
			new AlertDialog.Builder(this)
					.setMessage(
							"Sorry! \n you don't have Magnetic field Sensor in your device ")
					.setCancelable(false)
					.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									MainActivityMetal.this.finish();
								}
							}).show();
			return;
		} else
			sensorManager.registerListener(magnetometerListener, magnetometer,
					SensorManager.SENSOR_DELAY_NORMAL);
	}

	/**
	 * One call gives one short flicker: after 50 ms a visible td is hidden and blinkText is
	 * scheduled again, and the next call shows td and ends the chain.
	 */
	private void blinkText() {
		final Handler handler = new Handler();
		new Thread(new Runnable() {
			public void run() {
				int timeToBlink = 50; // in ms
				try {
					Thread.sleep(timeToBlink);
				} catch (Exception e) {
				}
				handler.post(new Runnable() {
					public void run() {
						TextView txt = findViewById(R.id.td);
						if (txt.getVisibility() == View.VISIBLE) {
							blinkText();
							txt.setVisibility(View.INVISIBLE);

						} else {
							txt.setVisibility(View.VISIBLE);
						}
					}
				});
			}
		}).start();
	}

	public void setupChart() {
		magnitudeSeries = new XYSeries("");

		// Creating a dataset to hold each series
		dataset = new XYMultipleSeriesDataset();

		// Adding the magnitude series to the dataset
		dataset.addSeries(magnitudeSeries);

		// Creating XYSeriesRenderer to customize magnitudeSeries
		magnitudeRenderer = new XYSeriesRenderer();

		magnitudeRenderer.setColor(Color.parseColor("#7b0202")); // Colour of whole
																// graph line
		magnitudeRenderer.setLineWidth(3);

		// Creating a XYMultipleSeriesRenderer to customize the whole chart
		multiRenderer = new XYMultipleSeriesRenderer();
		multiRenderer.setChartTitle("Magnetic Field Chart");
		multiRenderer.setChartTitleTextSize(20);// Chart title text size
		multiRenderer.setXTitle("Seconds");
		multiRenderer.setAxisTitleTextSize(20);// Axis titleText Size
		multiRenderer.setYTitle("uT");
		multiRenderer.setZoomEnabled(false, false);
		multiRenderer.setPanEnabled(false, false);
		multiRenderer.setXAxisMin(20);

		multiRenderer.setLabelsTextSize(15);// Axis coordinates text size
		multiRenderer.setLegendTextSize(15);
		multiRenderer.setLabelsColor(Color.BLACK);
		multiRenderer.setXLabelsColor(Color.BLACK);
		multiRenderer.setYAxisMin(0);

		multiRenderer.setApplyBackgroundColor(true);
		// Color of inside the graph area
		multiRenderer.setBackgroundColor(Color.TRANSPARENT);
		multiRenderer.setMarginsColor(Color.WHITE);

		// Adds the magnitudeRenderer to the multipleRenderer
		multiRenderer.addSeriesRenderer(magnitudeRenderer);

		// Creating a line chart view using dataset and multipleRenderer
		chartContainer = findViewById(R.id.chart_container);

		mChart = ChartFactory.getLineChartView(getBaseContext(), dataset,
				multiRenderer);

		// Adding the Line Chart to the LinearLayout
		chartContainer.addView(mChart);

	}

	/**
	 * Adds one chart point about every 200 ms until onDestroy cancels the task; point i lies about
	 * i × 200 ms after the start.
	 */
	public class ChartTask extends AsyncTask<Void, String, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			try {
				for (int i = 0;; i++) {
					Random random = new Random();
					int visits = random.nextInt(1000);// get random integer

					publishProgress(new String[] { Integer.toString(i),
							Integer.toString(visits) });

					Thread.sleep(200);// delay of graph speed
				}
			} catch (Exception e) {
			}

			return null;
		}

		@Override
		protected void onProgressUpdate(String... values) {
			// x is the tick index; y is the latest magnitude, read on the UI thread when the
			// update runs.
			magnitudeSeries.add(Integer.parseInt(values[0]), magnitude);

			mChart.repaint();

		}

	}

	@Override
	protected void onPause() {
		// The listener is removed on both pause and stop and added again in onResume.
		sensorManager.unregisterListener(this);
		super.onPause();
	}

	@Override
	protected void onStop() {
		sensorManager.unregisterListener(this);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Ends the chart task, which frees the AsyncTask executor for the next screen, and the
		// sound.
		chartTask.cancel(true);
		sound.release();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
				SensorManager.SENSOR_DELAY_NORMAL);
	}

	public void onSensorChanged(SensorEvent sensorEvent) {
		synchronized (this) {
			if (sensorEvent.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
				magneticX.setText(Float.toString(sensorEvent.values[0]));
				magneticY.setText(Float.toString(sensorEvent.values[1]));
				
				    x = (int) sensorEvent.values[0];
					y = (int) sensorEvent.values[1];
					zValue = (int) sensorEvent.values[2];
					// Magnitude from the truncated components, e.g. (30, 40, 0) gives sqrt(2500) =
					// 50.
					magnitude = (int) Math.sqrt(x*x + y*y + zValue*zValue);
					if (magnitude >= 60)
					{
						// The sound plays only while the sound toggle is on.
						if (soundToggle.isChecked()) {
							sound.start();
						}
						alarmText.setText("METAL DETECTED");
						alarmText.setVisibility(View.VISIBLE);
						blinkText();
					}
					else{
						alarmText.setVisibility(View.INVISIBLE);
					}
			     magnitudeText.setText(String.valueOf(magnitude));
			     

			     // Turns 3 degrees per unit of magnitude, e.g. 50 gives 150 degrees, starting from
			     // the previous angle.
			     RotateAnimation ra = new RotateAnimation(
							currentDegree,magnitude*3,
							Animation.RELATIVE_TO_SELF, 0.5f,
							Animation.RELATIVE_TO_SELF, 0.5f);
					// how long the animation will take place
					ra.setDuration(15);

					// keep the needle at its end position after the animation
					ra.setFillAfter(true);
				
					// Start the animation
					imageneedle.startAnimation(ra);

					// Stored so the next rotation starts from this angle.
					currentDegree = magnitude*3;

			}
		}
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	// Activity when you press the back button !
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	private float currentDegree = 0f;

}
