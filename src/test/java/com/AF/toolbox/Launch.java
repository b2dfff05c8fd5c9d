/*
 * Opens the activity named by the screen property with a light sensor, accelerometer,
 * magnetometer, camera flash and playable sounds already in place. It then prints the title and
 * every visible non-empty text, and renders the window into a PNG. Native graphics mode makes the
 * drawing produce real pixels.
 */
package com.AF.toolbox;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts one screen on the stand-in phone, prints the texts it shows and saves a picture of its
 * window as target/SCREEN.png: mvn -q test -Dtest=Launch -Dscreen=MainActivityLight
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void start() throws Exception {
		String screen = System.getProperty("screen", "MainActivityLight");
		// Sensors and the flash are added before the activity is built, so that its setup finds
		// them.
		Phone.addSensor(Sensor.TYPE_LIGHT, 10000);
		Phone.addSensor(Sensor.TYPE_ACCELEROMETER, 40);
		Phone.addSensor(Sensor.TYPE_MAGNETIC_FIELD, 2000);
		Phone.addFlash();
		Phone.allowSounds();

		// An unknown name fails with ClassNotFoundException, and a class that is not an Activity
		// fails in asSubclass.
		Activity activity = Robolectric.buildActivity(
				Class.forName("com.AF.toolbox." + screen).asSubclass(Activity.class)).setup().get();
		View window = activity.getWindow().getDecorView().getRootView();
		System.out.println(screen + ": " + activity.getTitle());
		printTexts(window);

		// The window has its size from layout during setup; a zero width or height would make
		// createBitmap throw.
		Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(picture));
		// The target directory must already exist, or opening the stream throws.
		File file = new File("target", screen + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved " + file.getAbsolutePath());
	}

	/**
	 * Walks the view tree depth first. Buttons are TextViews, so their labels are printed too.
	 */
	private static void printTexts(View view) {
		if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
