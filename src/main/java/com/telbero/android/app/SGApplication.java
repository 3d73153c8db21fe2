package com.telbero.android.app;

import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.telbero.android.app11669.R;
import com.telbero.android.controller.provider.SGClientContentProvider;
import com.telbero.android.lib.core.DeviceUtils;
import com.telbero.android.lib.core.SdkConfig;

public class SGApplication extends SGAbstractApplication {

	/**
	 * Initializes the SDK with all needed parameters
	 * 
	 */
	private void initSdk() {

		// Tablet layout only on large screens with Honeycomb or later, if the app allows it
		boolean useTabletLayout = false;

		// The mask keeps only the screen size bits, so large and xlarge screens both pass.
		// SGStartupPage uses the same three-part test to choose the activity.
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
				>= Configuration.SCREENLAYOUT_SIZE_LARGE) {
			if (DeviceUtils.isHoneycombOrLater()) {
				if (getResources().getBoolean(R.bool.isTabletApp)) {
					useTabletLayout = true;
				}
			}
		}

		boolean isDebugMode = getResources().getBoolean(R.bool.debug);
		String customerNumber = getResources().getString(R.string.codeBase);
		String accessToken = getResources().getString(R.string.serverApiKey);
		String appId = getResources().getString(R.string.appIdentifier);
		String apiUrl = getResources().getString(R.string.apiUrl);
		// An empty apiUrl resource falls back to the default API host.
		if (TextUtils.isEmpty(apiUrl)) {
			apiUrl = "https://rapid.api.example/";
		}

		// Stays null if the package lookup fails, and SdkConfig then gets a null version.
		String appVersion = null;
		try {
			appVersion =
					getPackageManager().getPackageInfo(SGAbstractApplication.getInstance().getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		SdkConfig.init(accessToken, SGClientContentProvider.getAuthority(), customerNumber, isDebugMode,
		                                             useTabletLayout, appId, apiUrl, appVersion);
	}


	@Override
	public void onCreate() {
		//First, initialize the SDK
		initSdk();

		// Runs after initSdk, so SdkConfig is filled before the base class setup.
		super.onCreate();
	}

}
