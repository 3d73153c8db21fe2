/* Stand-in for the shop SDK's device checks. */
package com.telbero.android.lib.core;

import android.os.Build;

public final class DeviceUtils {

	private DeviceUtils() {
	}

	public static boolean isHoneycombOrLater() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}
}
