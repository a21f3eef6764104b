/*
 * Keeps the running Application in a static field so views can be inflated without a Context;
 * getView works only after onCreate has run.
 */
package com.alsavo.ui.context;

import android.app.Application;
import android.view.View;

public class DDUIApplication extends Application {
	private static DDUIApplication instance;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static View getView(int layoutId) {
		return View.inflate(instance, layoutId, null);
	}
}
