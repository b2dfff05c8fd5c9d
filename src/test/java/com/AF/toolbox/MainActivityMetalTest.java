package com.AF.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.hardware.Sensor;
import android.view.View;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MainActivityMetalTest {

	// The chart task never ends, so each test gives it threads of its own.
	private final ExecutorService chartThreads = Executors.newCachedThreadPool(task -> {
		Thread thread = new Thread(task);
		thread.setDaemon(true);
		return thread;
	});
	private Sensor magnetometer;

	@Before
	public void givePhoneSoundsAndChartThreads() {
		Phone.allowSounds();
		ShadowPausedAsyncTask.overrideExecutor(chartThreads);
	}

	@After
	public void stopChart() {
		chartThreads.shutdownNow();
	}

	private MainActivityMetal openWithMagnetometer() {
		magnetometer = Phone.addSensor(Sensor.TYPE_MAGNETIC_FIELD, 2000);
		return Robolectric.buildActivity(MainActivityMetal.class).setup().get();
	}

	@Test
	public void showsFieldAndRaisesTheAlarmFromThisReadingsMagnitude() {
		MainActivityMetal activity = openWithMagnetometer();

		// The check-sensor listener is null, so readings go to the listener that onResume adds.
		activity.onSensorChanged(Phone.reading(magnetometer, 30.7f, 40, 0));
		assertEquals("30.7", activity.magneticX.getText().toString());
		assertEquals("40.0", activity.magneticY.getText().toString());
		assertEquals("50", activity.magneticZ.getText().toString());
		assertEquals(View.INVISIBLE, activity.TD.getVisibility());
		assertEquals(150, Phone.needleDegrees(activity.imageneedle.getAnimation(), 1000), 0.01);

		activity.onSensorChanged(Phone.reading(magnetometer, 60, 0, 0));
		assertEquals("60", activity.magneticZ.getText().toString());
		assertEquals(View.VISIBLE, activity.TD.getVisibility());
		assertEquals("METAL DETECTED", activity.TD.getText().toString());
		assertEquals(State.STARTED, shadowOf(activity.md).getState());

		activity.onSensorChanged(Phone.reading(magnetometer, 30, 40, 0));
		assertEquals("50", activity.magneticZ.getText().toString());
		assertEquals(View.INVISIBLE, activity.TD.getVisibility());
	}

	@Test
	public void chartGainsAPointWithTheMagnitudeAsTimePasses() throws Exception {
		MainActivityMetal activity = openWithMagnetometer();
		activity.onSensorChanged(Phone.reading(magnetometer, 30, 40, 0));

		Phone.idleUntil(() -> activity.visitsSeries.getItemCount() >= 3);
		int last = activity.visitsSeries.getItemCount() - 1;
		assertEquals(last, activity.visitsSeries.getX(last), 0);
		assertEquals(50, activity.visitsSeries.getY(last), 0);
	}

	@Test
	public void soundToggleStartsOnAndSwitchingItOffStopsTheSound() {
		MainActivityMetal activity = openWithMagnetometer();
		assertTrue(activity.tg.isChecked());
		assertEquals(State.STARTED, shadowOf(activity.md).getState());
		assertEquals(R.drawable.metal_play, shadowOf(activity.tg.getBackground()).getCreatedFromResId());

		activity.tg.setChecked(false);
		assertEquals(State.STOPPED, shadowOf(activity.md).getState());
		assertEquals(R.drawable.metal_pause, shadowOf(activity.tg.getBackground()).getCreatedFromResId());
	}

	@Test
	public void withoutAMagnetometerTheDialogClosesTheScreen() {
		Phone.assertDialogCloses(Robolectric.buildActivity(MainActivityMetal.class).setup(),
				"Sorry! \n you don't have Magnetic field Sensor in your device ", AlertDialog.BUTTON_POSITIVE);
	}
}
