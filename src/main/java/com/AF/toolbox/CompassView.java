/*
 * Sensor callbacks store the latest accelerometer and magnetic readings, and once both exist each
 * new reading recomputes heading and asks for a redraw. onDraw reads only heading, so drawing
 * never touches the raw readings. The view never calls onResume and onPause itself, so the host
 * must call them to start and stop the readings.
 */
package com.AF.toolbox;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Compass dial: listens to the accelerometer and the magnetic field sensor between onResume and
 * onPause, works out the heading from the latest pair of readings and draws the dial turned
 * against it, so the north mark keeps pointing north, with the heading in degrees.
 */
public class CompassView extends View implements SensorEventListener {

	private final SensorManager sensorManager;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Latest accelerometer and magnetic readings; each stays null until its first event, and no
	 * heading is computed while either is null.
	 */
	private float[] gravity;
	private float[] geomagnetic;
	/**
	 * Degrees in [0, 360); it stays 0 until the first pair of readings gives a rotation matrix.
	 */
	private float heading;

	public CompassView(Context context, AttributeSet attrs) {
		super(context, attrs);
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	}

	/**
	 * Not a View callback: without a call from the host, no readings arrive.
	 */
	public void onResume() {
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_UI);
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
				SensorManager.SENSOR_DELAY_UI);
	}

	public void onPause() {
		// One call removes this listener from both sensors.
		sensorManager.unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			// A copy keeps the stored reading fixed even if the event's array is reused for later
			// events.
			gravity = event.values.clone();
		} else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
			geomagnetic = event.values.clone();
		}
		float[] rotation = new float[9];
		if (gravity != null && geomagnetic != null
				&& SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
			float[] orientation = new float[3];
			SensorManager.getOrientation(rotation, orientation);
			// Azimuth arrives in radians within [-π, π]; adding 360 before the modulo maps
			// negatives into range, so -90 becomes 270 and 90 stays 90.
			heading = ((float) Math.toDegrees(orientation[0]) + 360f) % 360f;
			invalidate();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		// Example: a 200 by 200 view gives centre (100, 100) and radius 80, so the north bar spans
		// y 20 to 40 and the N sits at y 60 with text size 16.
		float radius = Math.min(cx, cy) * 0.8f;

		canvas.save();
		// At heading 90 the dial turns 90 degrees anticlockwise, which keeps the N on north.
		canvas.rotate(-heading, cx, cy);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(4);
		paint.setColor(Color.DKGRAY);
		canvas.drawCircle(cx, cy, radius, paint);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.RED);
		canvas.drawRect(cx - 4, cy - radius, cx + 4, cy - radius * 0.75f, paint);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(radius / 5);
		canvas.drawText("N", cx, cy - radius * 0.5f, paint);
		// Restoring first keeps the number upright; the shared paint keeps the text size and
		// centring set above.
		canvas.restore();

		paint.setColor(Color.BLACK);
		// Rounding can give 360, as for 359.6, and the modulo turns that into 0.
		canvas.drawText(Math.round(heading) % 360 + "°", cx, cy + radius / 2, paint);
	}
}
