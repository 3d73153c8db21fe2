/*
 * Base for the smartphone and tablet activities: a WebView shows the shop, and the splash screen
 * covers the content until a page finishes loading. Subclasses must set the layout fields before
 * calling initMainLayout, then initComponents, then initListeners, because initListeners uses the
 * WebView that initComponents creates. loadShop then builds the shop URL from SdkConfig.
 */
package com.telbero.android.view;

import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.telbero.android.lib.core.SdkConfig;
import com.telbero.android.lib.view.custom.container.SGSplashScreenContainer;
import com.telbero.android.lib.view.custom.layer.SGInterjectionOverlay;

/**
 * Base activity that shows the shop in a {@link WebView} behind a splash screen.
 */
public abstract class SGActivityMain extends FragmentActivity {

	protected FrameLayout mMainContentFrameLayout;
	protected FrameLayout mNavigationBarFrameLayout;
	protected FrameLayout mMenuBarFrameLayout;
	protected FrameLayout mScannerFrameLayout;
	protected ViewGroup mMainFragmentContainer;
	protected SGSplashScreenContainer mSplashscreenContainer;
	protected SGInterjectionOverlay mInterjectionOverlay;

	protected WebView mShopWebView;

	/**
	 * Shows the splash screen until the shop has loaded.
	 */
	protected void initMainLayout() {
		// The content stays hidden so the user never sees a half-loaded shop; only onPageFinished
		// reveals it.
		mSplashscreenContainer.setVisibility(View.VISIBLE);
		mMainFragmentContainer.setVisibility(View.GONE);
		mScannerFrameLayout.setVisibility(View.GONE);
		mInterjectionOverlay.setVisibility(View.GONE);
	}

	protected void initComponents() {
		mShopWebView = new WebView(this);
		mMainContentFrameLayout.addView(mShopWebView);
	}

	protected void initListeners() {
		mShopWebView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageFinished(WebView pView, String pUrl) {
				// This runs on every finished page, not just the first; later runs set views that
				// are already in this state.
				mSplashscreenContainer.setVisibility(View.GONE);
				mMainFragmentContainer.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * Loads the shop of the configured app identifier from the API server.
	 */
	public void loadShop() {
		mShopWebView.loadUrl(Uri.withAppendedPath(Uri.parse(SdkConfig.getApiUrl()), SdkConfig.getAppIdentifier())
				.toString());
	}
}
