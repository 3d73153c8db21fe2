/*
 * Builds the content provider authority from the running app's package name, so package "a.b"
 * gives "a.b.provider"; the application must be constructed first.
 */
package com.telbero.android.controller.provider;

import com.telbero.android.app.SGAbstractApplication;

/**
 * Names the app's content provider.
 */
public class SGClientContentProvider {

	/**
	 * @return the provider authority: the app package followed by ".provider"
	 */
	public static String getAuthority() {
		return SGAbstractApplication.getInstance().getPackageName() + ".provider";
	}
}
