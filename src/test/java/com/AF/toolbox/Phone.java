package com.AF.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Matrix;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

/** Gives the stand-in phone its sensors, flash and sounds, and reads back what the screens do. */
final class Phone {

	private Phone() {
	}

	static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	static Sensor addSensor(int type, float maximumRange) {
		Sensor sensor = ShadowSensor.newInstance(type);
		shadowOf(sensor).setMaximumRange(maximumRange);
		shadowOf((SensorManager) context().getSystemService(Context.SENSOR_SERVICE)).addSensor(sensor);
		return sensor;
	}

	static SensorEvent reading(Sensor sensor, float... values) {
		return SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).setTimestamp(1L).build();
	}

	static void addFlash() {
		shadowOf(context().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
	}

	static void allowSounds() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/** The needle's angle, in degrees, that its rotation shows at the given time after it starts. */
	static float needleDegrees(Animation animation, long time) {
		animation.initialize(10, 10, 10, 10);
		animation.setStartTime(0);
		Transformation transformation = new Transformation();
		animation.getTransformation(time, transformation);
		float[] v = new float[9];
		transformation.getMatrix().getValues(v);
		return (float) Math.toDegrees(Math.atan2(v[Matrix.MSKEW_Y], v[Matrix.MSCALE_X]));
	}

	/** Runs the main thread's queue until the condition holds, for up to five seconds. */
	static void idleUntil(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(condition.getAsBoolean());
	}

	/** The screen's dialog says the message, cannot be cancelled, and its button closes the screen. */
	static void assertDialogCloses(ActivityController<? extends Activity> controller,
			String message, int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		assertFalse(shadowOf(dialog).isCancelable());
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(controller.get().isFinishing());
		controller.pause().stop().destroy();
	}
}
