package com.AF.toolbox;

import android.app.Application;

/**
 * The application: keeps the running instance so that the unit strategies can reach the string
 * resources through getInstance().getApplicationContext().
 */
public class UnitConverter extends Application {

	private static UnitConverter instance;

	public static UnitConverter getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}
}
