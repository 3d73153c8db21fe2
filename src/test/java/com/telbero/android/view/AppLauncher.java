/*
 * Launches the app the way a home screen would. It resolves the manifest's main launcher activity,
 * starts it, then starts the activity that one forwards to, which must be an SGActivityMain. It
 * prints the application class, the screen class, the shop URL loaded and whether a server config
 * dialog appeared.
 */
package com.telbero.android.view;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the app as Android does and prints the screen that results; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

	@Test
	public void start() throws Exception {
		// The qualifiers system property, for example -Dqualifiers=large, picks the device
		// configuration; an empty value keeps the default.
		RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers", ""));
		Application application = RuntimeEnvironment.getApplication();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(application.getPackageName());
		Activity page = start(new Intent(launcher).setClassName(application,
				application.getPackageManager().resolveActivity(launcher, 0).activityInfo.name));
		// If the first page started nothing, getNextStartedActivity is null and start throws a
		// NullPointerException.
		SGActivityMain screen = (SGActivityMain) start(shadowOf(page).getNextStartedActivity());
		System.out.println("Application: " + application.getClass().getName());
		System.out.println("Screen: " + screen.getClass().getName());
		System.out.println("Shop URL loaded: " + shadowOf(screen.mShopWebView).getLastLoadedUrl());
		System.out.println("Server config dialog shown: " + (ShadowAlertDialog.getLatestAlertDialog() != null));
	}

	private static Activity start(Intent pIntent) throws Exception {
		Class<? extends Activity> activity = Class.forName(pIntent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(activity, pIntent).setup().get();
	}
}
