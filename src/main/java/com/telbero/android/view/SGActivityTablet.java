/*
 * Builds the tablet main screen in the same order as the smartphone activity, but uses the tablet
 * layout and view ids. The inherited container fields are assigned before initMainLayout is
 * called. In debug mode, a first launch with show_server_config_dialog at 1 shows the server
 * config dialog instead of loading the shop. Otherwise the AppConfig server URL and app identifier
 * are applied before loadShop.
 */
package com.telbero.android.view;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telbero.android.app.AppConfig;
import com.telbero.android.app11669.R;
import com.telbero.android.lib.controller.callback.MainActivityCallback;
import com.telbero.android.lib.core.SdkConfig;
import com.telbero.android.lib.view.custom.container.SGSplashScreenContainer;
import com.telbero.android.lib.view.custom.dialog.SGServerConfigDialog;
import com.telbero.android.lib.view.custom.layer.SGInterjectionOverlay;

/**
 * Activity for the tablet style.
 * 
 */
public class SGActivityTablet extends SGActivityMain implements MainActivityCallback {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The tablet layout must be inflated first, so that the tablet ids below resolve.
		setContentView(R.layout.tablet_main_layout);

		mMainContentFrameLayout = (FrameLayout) findViewById(R.id.flMainContentTablet);
		mNavigationBarFrameLayout = (FrameLayout) findViewById(R.id.flNavigationBarTablet);
		mMenuBarFrameLayout = (FrameLayout) findViewById(R.id.flMenuBarTablet);
		mScannerFrameLayout = (FrameLayout) findViewById(R.id.flScannerTablet);
		mMainFragmentContainer = (ViewGroup) findViewById(R.id.navigationBarAndContentContainerTablet);
		mSplashscreenContainer = (SGSplashScreenContainer) findViewById(R.id.sgSplashScreenContainerTablet);
		mInterjectionOverlay = (SGInterjectionOverlay) findViewById(R.id.sgPushOverlayContainerTablet);

		// This is called only after all seven container fields have been assigned.
		super.initMainLayout();

        /*
		 * Decide for further initialization process
         */
		initComponents();
		initListeners();
		if (SdkConfig.isDebugMode()) {
			// The dialog branch runs only on a fresh start, where savedInstanceState is null, and
			// when the property is 1, which is also its default. Recreation goes to the else
			// branch.
			if (
            /* Use property to enable server config dialog */AppConfig.getInstance()
					.getInt("show_server_config_dialog",
							1) == 1 && savedInstanceState == null) {
				new SGServerConfigDialog().show(getSupportFragmentManager(), "SGServerConfigDialog");
			} else {
				/* Use values from config file */
				SGServerConfigDialog.setApiServerUrl(this,
						AppConfig.getInstance().getString(
								"sg_api_server_url",
								""));
				// A missing key yields an empty string, which is passed on unchanged.
				SGServerConfigDialog.setAppIdentifier(AppConfig.getInstance().getString(
						"sg_app_identifier",
						""));

				loadShop();
			}
		} else {
			// Release builds never show the dialog and load the shop straight away.
			loadShop();
		}
	}
}
