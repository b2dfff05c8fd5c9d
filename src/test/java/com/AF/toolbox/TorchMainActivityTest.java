/*
 * Runs the torch screen against a camera whose flash supports torch mode and which records each
 * flash mode it is given. With that record the tests check the toggle, the strobes started by
 * digits, recovery from camera failures, and the handing of the preview surface to a reopened
 * camera. Static camera state is cleared before each test, and every test adds the flash before
 * building the activity.
 */
package com.AF.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TorchMainActivityTest.TorchCamera.class)
public class TorchMainActivityTest {

	/**
	 * A camera whose flash has torch mode, and that notes each flash mode it is given. While busy,
	 * another app holds it; failPreview makes the next startPreview fail.
	 */
	@Implements(Camera.class)
	public static class TorchCamera extends ShadowCamera {
		/**
		 * Strobe steps can set parameters off the test thread, so the list is synchronized;
		 * entries keep call order.
		 */
		static final List<String> flashModesSet = Collections.synchronizedList(new ArrayList<String>());
		/**
		 * While set, open throws as it does when another app holds the camera.
		 */
		static boolean busy;
		/**
		 * One-shot: cleared just before throwing, so only the next startPreview fails.
		 */
		static boolean failPreview;
		/**
		 * Per camera, so each newly opened camera gets the torch mode added again.
		 */
		private boolean torchAdded;

		@Implementation
		protected static Camera open() {
			if (busy) {
				throw new RuntimeException("Fail to connect to camera service");
			}
			return ShadowCamera.open();
		}

		@Override
		@Implementation
		protected void startPreview() {
			if (failPreview) {
				failPreview = false;
				throw new RuntimeException("startPreview failed");
			}
			super.startPreview();
		}

		@Override
		@Implementation
		protected Camera.Parameters getParameters() {
			Camera.Parameters parameters = super.getParameters();
			// The supported modes are set once, so later calls return the same parameters without
			// changing them again.
			if (!torchAdded) {
				shadowOf(parameters).setSupportedFlashModes(Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_TORCH);
				torchAdded = true;
			}
			return parameters;
		}

		@Override
		@Implementation
		protected void setParameters(Camera.Parameters parameters) {
			// Records every setParameters call in order, including repeats of the same mode.
			flashModesSet.add(parameters.getFlashMode());
			super.setParameters(parameters);
		}
	}

	private ActivityController<torch_MainActivity> controller;
	private torch_MainActivity activity;

	@Before
	public void allowSounds() {
		// Static fields keep their values between tests, so they are cleared here.
		TorchCamera.flashModesSet.clear();
		TorchCamera.busy = false;
		TorchCamera.failPreview = false;
		Phone.allowSounds();
	}

	private void openWithFlash() {
		// The flash must exist before setup, or the screen shows the no-flash dialog.
		Phone.addFlash();
		controller = Robolectric.buildActivity(torch_MainActivity.class).setup();
		activity = controller.get();
	}

	/** The hidden preview surface's holder, which hands surface events to its callbacks. */
	private FakeSurfaceHolder surface() {
		return shadowOf((SurfaceView) activity.findViewById(R.id.hiddenSurfaceView)).getFakeSurfaceHolder();
	}

	/** Hands one surface event to each callback the holder has, as the surface would. */
	private void surfaceEvent(BiConsumer<SurfaceHolder.Callback, SurfaceHolder> event) {
		FakeSurfaceHolder holder = surface();
		// The callbacks are copied first, so a callback may add or remove callbacks while the loop
		// runs.
		for (SurfaceHolder.Callback callback : new ArrayList<SurfaceHolder.Callback>(holder.getCallbacks())) {
			event.accept(callback, holder);
		}
	}

	/**
	 * Counts the flash-mode settings made after a size snapshot taken earlier.
	 */
	private int flashModesSince(int before) {
		return TorchCamera.flashModesSet.size() - before;
	}

	/**
	 * The drawable resource id that the view's current background was created from.
	 */
	private static int background(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void toggleSwitchesTheTorchAndBrightness() {
		openWithFlash();
		activity.mTorch.setChecked(true);
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, activity.cam.getParameters().getFlashMode());
		assertTrue(shadowOf(activity.cam).isPreviewing());
		// Brightness is expected at full while the torch is on and at half after it is switched
		// off.
		assertEquals(1.0f, activity.getWindow().getAttributes().screenBrightness, 0);
		assertTrue(activity.button_top.isPressed());
		assertEquals(State.STARTED, shadowOf(activity.mp).getState());

		activity.mTorch.setChecked(false);
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, activity.cam.getParameters().getFlashMode());
		assertEquals(0.5f, activity.getWindow().getAttributes().screenBrightness, 0);

		long now = SystemClock.uptimeMillis();
		// A touch-up on the scroll strip alone must start its sound.
		activity.horzscroll.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
		assertEquals(State.STARTED, shadowOf(activity.sound).getState());
	}

	@Test
	public void digitWithTheTorchOnLightsItsPairAndStrobes() throws Exception {
		openWithFlash();
		activity.mTorch.setChecked(true);
		int before = TorchCamera.flashModesSet.size();
		activity.findViewById(R.id.btnn9).performClick();

		// Digit 9 lights btn[17] and btn[18] and the digit beside the SOS mark, while btn[16]
		// keeps the plain eight.
		Phone.idleUntil(() -> background(activity.btn[18]) == R.drawable.nine_glow);
		assertEquals(R.drawable.nine_glow, background(activity.btn[17]));
		assertEquals(R.drawable.nine_glow, background(activity.sosn));
		assertEquals(R.drawable.torch_sos_on, background(activity.sos));
		assertEquals(R.drawable.eight, background(activity.btn[16]));
		Phone.idleUntil(() -> {
			// Copying the synchronized list takes its lock, giving a stable snapshot while the
			// strobe adds entries.
			List<String> strobe = new ArrayList<String>(TorchCamera.flashModesSet).subList(before, TorchCamera.flashModesSet.size());
			// The first OFF must come after the first TORCH, so the strobe starts by lighting the
			// flash.
			return strobe.indexOf(Camera.Parameters.FLASH_MODE_OFF) > strobe.indexOf(Camera.Parameters.FLASH_MODE_TORCH)
					&& strobe.contains(Camera.Parameters.FLASH_MODE_TORCH);
		});
		// Switching the torch off ends the strobe before the test finishes.
		activity.mTorch.setChecked(false);
	}

	@Test
	public void secondDigitEndsTheFirstDigitsStrobe() throws Exception {
		openWithFlash();
		activity.mTorch.setChecked(true);
		int before = TorchCamera.flashModesSet.size();
		activity.findViewById(R.id.btnn9).performClick();
		// Four or more settings show that the strobe of 9 is running.
		Phone.idleUntil(() -> flashModesSince(before) >= 4);

		// Digit 1 keeps the torch dark for its first 1400 ms; the fast strobe of 9 must stop.
		activity.findViewById(R.id.btn1).performClick();
		Phone.idleUntil(() -> background(activity.btn[2]) == R.drawable.one_glow);
		// After a 300 ms grace for the switch, the next 700 ms still fall in digit 1's dark start,
		// so any setting then could only come from the strobe of 9.
		Thread.sleep(300);
		int switched = TorchCamera.flashModesSet.size();
		Thread.sleep(700);
		assertEquals(0, flashModesSince(switched));
		// Leaving the screen ends the slow strobe at once, before the camera is released.
		controller.pause().stop();
	}

	@Test
	public void cameraFailureWhileTogglingReleasesItAndTheNextToggleOpensAFreshOne() {
		openWithFlash();
		activity.mTorch.setChecked(true);
		Camera failed = activity.cam;
		// Switching off reaches startPreview, which now throws; the screen must show a toast and
		// release the camera.
		TorchCamera.failPreview = true;
		activity.mTorch.setChecked(false);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Camera/Torch failure: "));
		assertTrue(shadowOf(failed).isReleased());

		activity.mTorch.setChecked(true);
		// The next toggle must open a fresh camera rather than reuse the released one.
		assertNotSame(failed, activity.cam);
		assertFalse(shadowOf(activity.cam).isReleased());
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, activity.cam.getParameters().getFlashMode());
		// Leaving the screen destroys the surface; no callback of the failed camera is left.
		surfaceEvent(SurfaceHolder.Callback::surfaceDestroyed);
	}

	@Test
	public void cameraHeldByAnotherAppLeavesTheScreenOpenAndLeavable() {
		// With the camera held elsewhere, setup leaves cam null; the surface event, pause and stop
		// must not throw.
		TorchCamera.busy = true;
		openWithFlash();
		assertNull(activity.cam);
		surfaceEvent(SurfaceHolder.Callback::surfaceCreated);
		controller.pause().stop();

		TorchCamera.busy = false;
		// Once the camera is free, returning to the screen opens it again, and the toggle lights
		// the torch.
		controller.restart().start().resume();
		activity.mTorch.setChecked(true);
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, activity.cam.getParameters().getFlashMode());
	}

	@Test
	public void returningToTheScreenGivesTheReopenedCameraThePreviewSurface() {
		openWithFlash();
		surfaceEvent(SurfaceHolder.Callback::surfaceCreated);
		// The camera must take the same holder for its preview.
		assertSame(surface(), shadowOf(activity.cam).getPreviewDisplay());
		controller.pause().stop();
		surfaceEvent(SurfaceHolder.Callback::surfaceDestroyed);

		// The camera reopened on return must get the new surface from the next surfaceCreated.
		controller.restart().start().resume();
		surfaceEvent(SurfaceHolder.Callback::surfaceCreated);
		assertSame(surface(), shadowOf(activity.cam).getPreviewDisplay());
	}

	@Test
	public void digitAfterSwitchingOffResetsTheStrip() throws Exception {
		openWithFlash();
		activity.mTorch.setChecked(true);
		activity.findViewById(R.id.btn0).performClick();
		Phone.idleUntil(() -> background(activity.btn[0]) == R.drawable.zero_glow);
		activity.mTorch.setChecked(false);

		// With the torch off, a digit must only show the toast and reset the strip: btn[0] back to
		// zero, digit 3's pair btn[5] and btn[6] plain, and the SOS mark off.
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
