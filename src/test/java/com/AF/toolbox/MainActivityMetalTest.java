/*
 * Covers the metal screen: readings shown per axis with their magnitude, the alarm and sound
 * raised by the current reading, a chart that grows over time, and a sound toggle. Chart tasks run
 * on a real daemon thread instead of the main looper, so a chart that never stops would block
 * later chart tasks. Each test builds the activity only after adding a magnetometer with range
 * 2000.
 */
package com.AF.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.hardware.Sensor;
import android.media.MediaPlayer;
import android.view.View;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MainActivityMetalTest {

	// One thread runs the chart tasks one after another, as AsyncTask's own executor does.
	private final ExecutorService chartThreads = Executors.newSingleThreadExecutor(task -> {
		Thread thread = new Thread(task);
		// A daemon thread cannot keep the test JVM alive if a chart task is still running.
		thread.setDaemon(true);
		return thread;
	});
	private Sensor magnetometer;

	@Before
	public void givePhoneSoundsAndChartThreads() {
		Phone.allowSounds();
		// AsyncTask work goes to this thread, so chart points appear while the test sleeps and
		// idles the main looper.
		ShadowPausedAsyncTask.overrideExecutor(chartThreads);
	}

	@After
	public void stopChart() {
		// shutdownNow interrupts a running chart task, so no chart task carries into the next
		// test.
		chartThreads.shutdownNow();
	}

	private ActivityController<MainActivityMetal> openWithMagnetometer() {
		magnetometer = Phone.addSensor(Sensor.TYPE_MAGNETIC_FIELD, 2000);
		return Robolectric.buildActivity(MainActivityMetal.class).setup();
	}

	@Test
	public void showsFieldAndRaisesTheAlarmFromThisReadingsMagnitude() {
		MainActivityMetal activity = openWithMagnetometer().get();

		// The check-sensor listener is null, so readings go to the listener that onResume adds.
		activity.onSensorChanged(Phone.reading(magnetometer, 30.7f, 40, 0));
		assertEquals("30.7", activity.magneticX.getText().toString());
		assertEquals("40.0", activity.magneticY.getText().toString());
		// Magnitude sqrt(30.7² + 40²) ≈ 50.4 shows as 50, while the axes keep one decimal, as 40
		// shows as 40.0.
		assertEquals("50", activity.magnitudeText.getText().toString());
		assertEquals(View.INVISIBLE, activity.alarmText.getVisibility());
		assertEquals(150, Phone.needleDegrees(activity.imageneedle.getAnimation(), 1000), 0.01);

		// A magnitude of 60 must show the alarm and start the sound.
		activity.onSensorChanged(Phone.reading(magnetometer, 60, 0, 0));
		assertEquals("60", activity.magnitudeText.getText().toString());
		assertEquals(View.VISIBLE, activity.alarmText.getVisibility());
		assertEquals("METAL DETECTED", activity.alarmText.getText().toString());
		assertEquals(State.STARTED, shadowOf(activity.sound).getState());

		// The alarm follows only the current reading, so dropping back to 50 hides it again.
		activity.onSensorChanged(Phone.reading(magnetometer, 30, 40, 0));
		assertEquals("50", activity.magnitudeText.getText().toString());
		assertEquals(View.INVISIBLE, activity.alarmText.getVisibility());
	}

	@Test
	public void chartGainsAPointWithTheMagnitudeAsTimePasses() throws Exception {
		MainActivityMetal activity = openWithMagnetometer().get();
		activity.onSensorChanged(Phone.reading(magnetometer, 30, 40, 0));

		// The last point's x must equal its index, and its y must be the latest magnitude, exactly
		// 50 for (30, 40, 0).
		Phone.idleUntil(() -> activity.magnitudeSeries.getItemCount() >= 3);
		int last = activity.magnitudeSeries.getItemCount() - 1;
		assertEquals(last, activity.magnitudeSeries.getX(last), 0);
		assertEquals(50, activity.magnitudeSeries.getY(last), 0);
	}

	@Test
	public void leavingTheScreenFreesTheChartForTheNextVisit() throws Exception {
		// The chart thread is single, so the new activity's chart can gain a point only if
		// destroying the first activity ended its chart task.
		openWithMagnetometer().pause().stop().destroy();

		MainActivityMetal again = Robolectric.buildActivity(MainActivityMetal.class).setup().get();
		Phone.idleUntil(() -> again.magnitudeSeries.getItemCount() >= 1);
	}

	@Test
	public void soundToggleStartsOnAndSwitchingItOffStopsTheSound() {
		ActivityController<MainActivityMetal> controller = openWithMagnetometer();
		MainActivityMetal activity = controller.get();
		// The toggle starts checked, so the sound plays from the start.
		assertTrue(activity.soundToggle.isChecked());
		MediaPlayer first = activity.sound;
		assertEquals(State.STARTED, shadowOf(first).getState());
		assertEquals(R.drawable.metal_play, shadowOf(activity.soundToggle.getBackground()).getCreatedFromResId());

		activity.soundToggle.setChecked(false);
		assertEquals(State.STOPPED, shadowOf(first).getState());
		assertEquals(R.drawable.metal_pause, shadowOf(activity.soundToggle.getBackground()).getCreatedFromResId());

		// Switching the sound on again replaces the player; leaving the screen releases the last.
		activity.soundToggle.setChecked(true);
		// END means the first player was released when it was replaced.
		assertEquals(State.END, shadowOf(first).getState());
		assertEquals(State.STARTED, shadowOf(activity.sound).getState());
		controller.pause().stop().destroy();
		// Destroying the screen must release the current player as well.
		assertEquals(State.END, shadowOf(activity.sound).getState());
	}

	@Test
	public void withoutAMagnetometerTheDialogClosesTheScreen() {
		Phone.assertDialogCloses(Robolectric.buildActivity(MainActivityMetal.class).setup(),
				"Sorry! \n you don't have Magnetic field Sensor in your device ", AlertDialog.BUTTON_POSITIVE);
	}
}
