package com.telbero.android.view;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;

import com.telbero.android.app11669.R;

/**
 * The class that handles which base activity is started to show the loaded shop.
 * 
 */
public class SGStartupPage extends Activity {

	/**
	 * Disables an activity for further usage.
	 * 
	 * @param pContext
	 * The context to get the {@link android.content.pm.PackageManager}
	 * @param pActivityClass
	 * The class of the activity to disable
	 */
	private void disableActivity(Context pContext, Class<? extends Activity> pActivityClass) {
		// This always disables and never enables. Null arguments make it a silent no-op.
		if (pContext != null && pActivityClass != null) {
			// The disabled state persists across restarts. DONT_KILL_APP keeps the running process
			// alive while the change is applied.
			pContext.getPackageManager().setComponentEnabledSetting(
					new ComponentName(pContext, pActivityClass),
					PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
		}
	}

	/**
	 * @see android.os.Build.VERSION
	 */
	private static boolean isSdkAtLeast(int sdk) {
		return android.os.Build.VERSION.SDK_INT >= sdk;
	}

	/**
	 * @see android.content.res.Configuration#screenLayout
	 * @see android.content.res.Configuration#SCREENLAYOUT_SIZE_MASK
	 */
	private boolean isScreenSizeAtLeast(int size) {
		// The mask drops the non-size bits of screenLayout. Size constants ascend, so xlarge also
		// counts as at least large.
		return (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= size;
	}

	private static boolean isHoneycombOrLater() {
		return isSdkAtLeast(android.os.Build.VERSION_CODES.HONEYCOMB);
	}

	private boolean isLargeScreen() {
		return isScreenSizeAtLeast(Configuration.SCREENLAYOUT_SIZE_LARGE);
	}

	/**
	 * Method to be called when the component starts the tablet activity.
	 */
	public void startTabletActivity() {
		// Disable smartphone activity for further usage
		disableActivity(this, SGActivitySmartphone.class);
		// Start tablet activity and close this activity.
		startActivityAndFinish(new Intent(getBaseContext(), SGActivityTablet.class), null);
	}

	/**
	 * Starts the selected <b>activity</b> and closes the current one.
	 * 
	 * @param pActivity
	 * The activity you want to start.
	 * @param pExtras
	 * The extras for the activity.
	 */
	protected void startActivityAndFinish(Intent pActivity, Bundle pExtras) {
		// A null intent starts nothing and leaves this page open.
		if (pActivity != null) {
			if (pExtras != null) {
				pActivity.putExtras(pExtras);
			}
			// Calling finish() right after removes the startup page from the back stack.
			startActivityForResult(pActivity, 0);

			// Finish the actual activity
			finish();
		}
	}

	/**
	 * Method to be called when the component starts the smartphone activity.
	 */
	public void startSmartphoneActivity() {
		// Disable tablet activity for further usage
		disableActivity(this, SGActivityTablet.class);
		// Start smartphone activity and close this activity.
		startActivityAndFinish(new Intent(getBaseContext(), SGActivitySmartphone.class), null);
	}

	// --- Overridden methods of Activity ---

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		/*
		 * Decide which style of the app will be loaded
		 */

		// Check if device is a tablet
		boolean isTablet = false;
		// The tablet style needs a large or xlarge screen, HONEYCOMB or later, and isTabletApp set
		// to true. GcmIntentService uses the same test to pick the activity its notifications
		// open.
		if (isLargeScreen() && isHoneycombOrLater()) {
			if (getResources().getBoolean(R.bool.isTabletApp)) {
				isTablet = true;
			}
		}

		if (isTablet) {
			// Start tablet activity
			startTabletActivity();
		} else {
			// Start smartphone activity
			startSmartphoneActivity();
		}
	}

}
