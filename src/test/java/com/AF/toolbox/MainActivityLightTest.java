/*
 * Drives the lux screen through its sensor readings, its blinking text, its dialog shown when no
 * sensor exists, and its reset button. Each test that needs the light sensor adds it with a
 * maximum range of 10000 before building the activity, because the screen looks for the sensor
 * during setup. A test without the sensor gets the closing dialog instead.
 */
package com.AF.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityLightTest {

	private static String text(MainActivityLight activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void showsReadingMaximumMinimumAndTurnsTheNeedle() throws Exception {
		// A maximum range of 10000 lets the last reading below sit exactly at the range limit.
		Sensor light = Phone.addSensor(Sensor.TYPE_LIGHT, 10000);
		ActivityController<MainActivityLight> controller = Robolectric.buildActivity(MainActivityLight.class).setup();
		MainActivityLight activity = controller.get();
		ShadowSensorManager sensors = shadowOf((SensorManager) activity.getSystemService(SensorManager.class));
		assertEquals("Lux Meter", activity.getTitle().toString());

		// 120.7 shows as 120, so the fraction is dropped, not rounded. A first reading sets both
		// maximum and minimum.
		sensors.sendSensorEventToListeners(Phone.reading(light, 120.7f));
		assertEquals("120", text(activity, R.id.light));
		assertEquals("120 Lux", text(activity, R.id.max));
		assertEquals("120 Lux", text(activity, R.id.min));
		sensors.sendSensorEventToListeners(Phone.reading(light, 300));
		assertEquals("300 Lux", text(activity, R.id.max));
		assertEquals("120 Lux", text(activity, R.id.min));
		// The needle turns from 120 * 0.3 to 300 * 0.3 degrees.
		assertEquals(36, Phone.needleDegrees(activity.imageneedle.getAnimation(), 0), 0.01);
		assertEquals(90, Phone.needleDegrees(activity.imageneedle.getAnimation(), 1000), 0.01);
		sensors.sendSensorEventToListeners(Phone.reading(light, 45));
		assertEquals("45", text(activity, R.id.light));
		assertEquals("300 Lux", text(activity, R.id.max));
		assertEquals("45 Lux", text(activity, R.id.min));
		// A reading at the sensor's maximum range is not taken as the maximum.
		sensors.sendSensorEventToListeners(Phone.reading(light, 10000));
		assertEquals("300 Lux", text(activity, R.id.max));

		TextView td = activity.findViewById(R.id.td);
		// Waits up to five seconds of posted work for the blink to hide the text.
		Phone.idleUntil(() -> td.getVisibility() == View.INVISIBLE);

		controller.pause();
		// Pausing must unregister the activity from the sensor.
		assertFalse(sensors.hasListener(activity));
	}

	@Test
	public void leavingTheScreenEndsTheBlinkingText() throws Exception {
		Phone.addSensor(Sensor.TYPE_LIGHT, 10000);
		ActivityController<MainActivityLight> controller = Robolectric.buildActivity(MainActivityLight.class).setup();
		TextView td = controller.get().findViewById(R.id.td);
		controller.pause().stop().destroy();

		// The blink already under way still lands; none follows it.
		Thread.sleep(1200);
		shadowOf(Looper.getMainLooper()).idle();
		td.setVisibility(View.VISIBLE);
		Thread.sleep(1500);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, td.getVisibility());
	}

	@Test
	public void withoutALightSensorTheDialogClosesTheScreen() {
		// No light sensor is added here.
		ActivityController<MainActivityLight> controller = Robolectric.buildActivity(MainActivityLight.class).setup();
		Phone.assertDialogCloses(controller, "Light Sensor is not available", AlertDialog.BUTTON_NEGATIVE);
	}

	@Test
	public void resetOpensAFreshLuxScreenAndFinishesThisOne() {
		Phone.addSensor(Sensor.TYPE_LIGHT, 10000);
		MainActivityLight activity = Robolectric.buildActivity(MainActivityLight.class).setup().get();
		long now = SystemClock.uptimeMillis();
		// A touch-down alone must not finish the screen; the reset happens on the touch-up.
		activity.resetButton.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertFalse(activity.isFinishing());
		activity.resetButton.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));

		// The started intent must name the same lux activity, so the screen restarts with fresh
		// readings.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivityLight.class.getName(), started.getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}
