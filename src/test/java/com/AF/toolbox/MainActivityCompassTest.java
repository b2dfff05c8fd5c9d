/*
 * Feeds accelerometer and magnetometer readings to the compass view through the sensor manager.
 * After each reading it records which rotations and texts one drawing produces. The sensors are
 * added before the activity is built, and pausing must leave the view unregistered.
 */
package com.AF.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityCompassTest {

	/** What one drawing of the view turns the canvas by and writes on it. */
	private static List<String> draw(CompassView view) {
		List<String> drawn = new ArrayList<String>();
		// Only the one-argument rotate is overridden; the pivoted rotate that onDraw uses calls
		// it, and it skips a zero angle, which is why the first expected list has no rotate entry.
		view.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)) {
			@Override
			public void rotate(float degrees) {
				drawn.add("rotate " + Math.round(degrees));
				super.rotate(degrees);
			}

			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				drawn.add(text);
				super.drawText(text, x, y, paint);
			}
		});
		return drawn;
	}

	@Test
	public void turnsTheDialAgainstTheHeadingFromTheLatestReadings() {
		Sensor accelerometer = Phone.addSensor(Sensor.TYPE_ACCELEROMETER, 40);
		Sensor magnetometer = Phone.addSensor(Sensor.TYPE_MAGNETIC_FIELD, 2000);
		ActivityController<MainActivity_compass> controller = Robolectric.buildActivity(MainActivity_compass.class).setup();
		CompassView compass = controller.get().findViewById(R.id.compass);
		// Events sent here reach only registered listeners, so the assertions also show that the
		// view registered itself.
		ShadowSensorManager sensors = shadowOf((SensorManager) compass.getContext().getSystemService(SensorManager.class));

		// Lying flat with the top of the phone to the north.
		sensors.sendSensorEventToListeners(Phone.reading(accelerometer, 0, 0, 9.81f));
		// With the phone flat, a field whose horizontal part lies along +y puts north at the top,
		// giving heading 0.
		sensors.sendSensorEventToListeners(Phone.reading(magnetometer, 0, 30, -40));
		assertEquals(Arrays.asList("N", "0°"), draw(compass));

		// Top of the phone turned to the east.
		sensors.sendSensorEventToListeners(Phone.reading(magnetometer, -30, 0, -40));
		assertEquals(Arrays.asList("rotate -90", "N", "90°"), draw(compass));

		controller.pause();
		// Pausing the activity must unregister the view from both sensors.
		assertFalse(sensors.hasListener(compass));
	}
}
