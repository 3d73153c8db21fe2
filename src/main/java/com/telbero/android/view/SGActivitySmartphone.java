/*
 * Builds the smartphone main screen. It inflates the smartphone layout, assigns the inherited
 * container fields from their smartphone view ids, and only then calls the base initMainLayout. In
 * debug mode, a first launch with show_server_config_dialog at 1 shows the server config dialog
 * and does not load the shop here. Otherwise the server URL and app identifier are taken from
 * AppConfig before loadShop runs.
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
 * Activity for the smartphone style.
 * 
 */
public class SGActivitySmartphone extends SGActivityMain implements MainActivityCallback {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before the findViewById calls below, or they cannot find these
		// ids.
		setContentView(R.layout.smartphone_main_layout);

		mMainContentFrameLayout =
				(FrameLayout) findViewById(R.id.flMainContentSmartphone);
		mNavigationBarFrameLayout =
				(FrameLayout) findViewById(R.id.flNavigationBarSmartphone);
		mMenuBarFrameLayout = (FrameLayout) findViewById(R.id.flMenuBarSmartphone);
		mScannerFrameLayout = (FrameLayout) findViewById(R.id.flScannerSmartphone);
		mMainFragmentContainer =
				(ViewGroup) findViewById(R.id.navigationBarAndContentContainerSmartphone);
		mSplashscreenContainer =
				(SGSplashScreenContainer) findViewById(R.id.sgSplashScreenContainerSmartphone);
		mInterjectionOverlay =
				(SGInterjectionOverlay) findViewById(R.id.sgPushOverlayContainerSmartphone);

		// This is called only after every container field above has been assigned from the
		// smartphone layout.
		super.initMainLayout();

        /*
		* Decide for further initialization process
        */
		initComponents();
		initListeners();
		if (SdkConfig.isDebugMode()) {
			// The property defaults to 1 when it is absent, so the dialog appears unless it is
			// turned off. It is also skipped when savedInstanceState is not null, so a recreated
			// activity takes the config-file branch instead.
			if (
            /* Use property to enable server config dialog */AppConfig.getInstance().getInt(
					"show_server_config_dialog", 1) == 1 && savedInstanceState == null) {
				new SGServerConfigDialog().show(getSupportFragmentManager(), "SGServerConfigDialog");
			} else {
                /* Use values from config file */
				SGServerConfigDialog.setApiServerUrl(this,
				                          AppConfig.getInstance().getString("sg_api_server_url",
				                                                       ""));
				// Both keys fall back to an empty string when they are missing from AppConfig.
				SGServerConfigDialog.setAppIdentifier(AppConfig.getInstance().getString("sg_app_identifier",
				                                                                    ""));

				loadShop();
			}
		} else {
			// Outside debug mode the shop loads directly, and no server values are overridden.
			loadShop();
		}
	}
}
