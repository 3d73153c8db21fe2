/*
 * Records the Application as it is constructed, so static code such as AppConfig can reach a
 * context; getInstance returns null before then.
 */
package com.telbero.android.app;

import android.app.Application;

/**
 * Base application that keeps the running instance.
 */
public abstract class SGAbstractApplication extends Application {

	private static SGAbstractApplication sInstance;

	public SGAbstractApplication() {
		sInstance = this;
	}

	public static SGAbstractApplication getInstance() {
		return sInstance;
	}
}
