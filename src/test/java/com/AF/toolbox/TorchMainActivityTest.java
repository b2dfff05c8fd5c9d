package com.AF.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TorchMainActivityTest.TorchCamera.class)
public class TorchMainActivityTest {

	/** A camera whose flash has torch mode, and that notes each flash mode it is given. */
	@Implements(Camera.class)
	public static class TorchCamera extends ShadowCamera {
		static final List<String> flashModesSet = Collections.synchronizedList(new ArrayList<String>());
		private boolean torchAdded;

		@Override
		@Implementation
		protected Camera.Parameters getParameters() {
			Camera.Parameters parameters = super.getParameters();
			if (!torchAdded) {
				shadowOf(parameters).setSupportedFlashModes(Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_TORCH);
				torchAdded = true;
			}
			return parameters;
		}

		@Override
		@Implementation
		protected void setParameters(Camera.Parameters parameters) {
			flashModesSet.add(parameters.getFlashMode());
			super.setParameters(parameters);
		}
	}

	private torch_MainActivity activity;

	@Before
	public void allowSounds() {
		TorchCamera.flashModesSet.clear();
		Phone.allowSounds();
	}

	private void openWithFlash() {
		Phone.addFlash();
		activity = Robolectric.buildActivity(torch_MainActivity.class).setup().get();
	}

	private static int background(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void toggleSwitchesTheTorchAndBrightness() {
		openWithFlash();
		activity.mTorch.setChecked(true);
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, activity.cam.getParameters().getFlashMode());
		assertTrue(shadowOf(activity.cam).isPreviewing());
		assertEquals(1.0f, activity.getWindow().getAttributes().screenBrightness, 0);
		assertTrue(activity.button_top.isPressed());
		assertEquals(State.STARTED, shadowOf(activity.mp).getState());

		activity.mTorch.setChecked(false);
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, activity.cam.getParameters().getFlashMode());
		assertEquals(0.5f, activity.getWindow().getAttributes().screenBrightness, 0);

		long now = SystemClock.uptimeMillis();
		activity.horzscroll.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
		assertEquals(State.STARTED, shadowOf(activity.sound).getState());
	}

	@Test
	public void digitWithTheTorchOnLightsItsPairAndStrobes() throws Exception {
		openWithFlash();
		activity.mTorch.setChecked(true);
		int before = TorchCamera.flashModesSet.size();
		activity.findViewById(R.id.btnn9).performClick();

		Phone.idleUntil(() -> background(activity.btn[18]) == R.drawable.nine_glow);
		assertEquals(R.drawable.nine_glow, background(activity.btn[17]));
		assertEquals(R.drawable.nine_glow, background(activity.sosn));
		assertEquals(R.drawable.torch_sos_on, background(activity.sos));
		assertEquals(R.drawable.eight, background(activity.btn[16]));
		Phone.idleUntil(() -> {
			List<String> strobe = new ArrayList<String>(TorchCamera.flashModesSet).subList(before, TorchCamera.flashModesSet.size());
			return strobe.indexOf(Camera.Parameters.FLASH_MODE_OFF) > strobe.indexOf(Camera.Parameters.FLASH_MODE_TORCH)
					&& strobe.contains(Camera.Parameters.FLASH_MODE_TORCH);
		});
		activity.mTorch.setChecked(false);
	}

	@Test
	public void digitAfterSwitchingOffResetsTheStrip() throws Exception {
		openWithFlash();
		activity.mTorch.setChecked(true);
		activity.findViewById(R.id.btn0).performClick();
		Phone.idleUntil(() -> background(activity.btn[0]) == R.drawable.zero_glow);
		activity.mTorch.setChecked(false);

		activity.findViewById(R.id.btn3).performClick();
		Phone.idleUntil(() -> "First On The Tourch".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(R.drawable.zero, background(activity.btn[0]));
		assertEquals(R.drawable.three, background(activity.btn[5]));
		assertEquals(R.drawable.three, background(activity.btn[6]));
		assertEquals(R.drawable.torch_sos_off, background(activity.sos));
		assertFalse(activity.button_top.isPressed());
	}

	@Test
	public void withoutAFlashTheDialogClosesTheScreen() {
		Phone.assertDialogCloses(Robolectric.buildActivity(torch_MainActivity.class).setup(),
				"Sorry, Your phone does not support Camera Flash", AlertDialog.BUTTON_NEUTRAL);
	}
}
