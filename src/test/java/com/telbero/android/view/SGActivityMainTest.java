/*
 * Exercises SGActivityMain through its smartphone and tablet subclasses. The splash stays until
 * the WebView reports a finished page. In debug mode the shop URL comes from the server config
 * dialog or, when the config file turns the dialog off, from the config properties.
 */
package com.telbero.android.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.telbero.android.app.AppConfig;
import com.telbero.android.app11669.R;
import com.telbero.android.lib.core.SdkConfig;

import java.lang.reflect.Field;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class SGActivityMainTest {

	private static final String SHOP_URL = "https://rapid.api.example/app11669";

	@Test
	public void smartphoneShowsSplashUntilShopHasLoaded() {
		assertShopLoads(Robolectric.setupActivity(SGActivitySmartphone.class), R.id.flMainContentSmartphone,
				R.id.sgSplashScreenContainerSmartphone, R.id.navigationBarAndContentContainerSmartphone);
	}

	@Test
	public void tabletShowsSplashUntilShopHasLoaded() {
		assertShopLoads(Robolectric.setupActivity(SGActivityTablet.class), R.id.flMainContentTablet,
				R.id.sgSplashScreenContainerTablet, R.id.navigationBarAndContentContainerTablet);
	}

	@Test
	public void debugStartLoadsShopFromServerConfigDialog() {
		SGActivityMain activity = startDebug();
		// In debug mode nothing loads until the dialog is confirmed.
		assertNull(lastLoadedUrl(activity));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog's fields start out filled with the current SdkConfig values.
		assertEquals("https://rapid.api.example/", field(dialog, 0).getText().toString());
		assertEquals("app11669", field(dialog, 1).getText().toString());
		confirm(dialog, "http://localhost:8080/", "other");
		assertEquals("http://localhost:8080/other", lastLoadedUrl(activity));
	}

	@Test
	public void emptyDialogFieldKeepsCurrentValue() {
		SGActivityMain activity = startDebug();
		confirm(ShadowAlertDialog.getLatestAlertDialog(), "", "other");
		assertEquals("https://rapid.api.example/other", lastLoadedUrl(activity));
	}

	@Test
	public void debugRecreatedLoadsShopWithoutDialog() {
		debugMode();
		// A non-null saved state, as after recreation, makes the activity load the shop straight
		// away without showing the dialog again.
		SGActivityMain activity = Robolectric.buildActivity(SGActivitySmartphone.class).setup(new Bundle()).get();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(SHOP_URL, lastLoadedUrl(activity));
	}

	@Test
	public void debugWithDialogOffAppliesConfigFile() throws Exception {
		// Reflection reaches the private properties of the AppConfig singleton, so these edits
		// affect every reader in this process.
		Field field = AppConfig.class.getDeclaredField("mProperties");
		field.setAccessible(true);
		Properties config = (Properties) field.get(AppConfig.getInstance());
		Properties shipped = (Properties) config.clone();
		// With value 0 the dialog is skipped, and the URL and identifier set below are applied
		// instead.
		config.setProperty("show_server_config_dialog", "0");
		config.setProperty("sg_api_server_url", "http://localhost:8080/");
		config.setProperty("sg_app_identifier", "other");
		try {
			debugMode();
			SGActivityMain activity = Robolectric.setupActivity(SGActivityTablet.class);
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
			assertEquals("http://localhost:8080/other", lastLoadedUrl(activity));
		} finally {
			// Puts the shipped properties back even if an assertion fails, so later tests in the
			// same process read the original file.
			config.clear();
			config.putAll(shipped);
		}
	}

	private static void assertShopLoads(SGActivityMain pActivity, int pContent, int pSplash, int pContainer) {
		View splash = pActivity.findViewById(pSplash);
		View container = pActivity.findViewById(pContainer);
		assertEquals(View.VISIBLE, splash.getVisibility());
		assertEquals(View.GONE, container.getVisibility());
		// The WebView is the first child that initComponents adds to the content frame.
		WebView webView = (WebView) ((ViewGroup) pActivity.findViewById(pContent)).getChildAt(0);
		ShadowWebView shadow = shadowOf(webView);
		assertEquals(SHOP_URL, shadow.getLastLoadedUrl());
		// The shadow WebView never loads pages, so the test calls the client's onPageFinished
		// itself to end the splash.
		shadow.getWebViewClient().onPageFinished(webView, SHOP_URL);
		assertEquals(View.GONE, splash.getVisibility());
		assertEquals(View.VISIBLE, container.getVisibility());
	}

	private static void debugMode() {
		// Re-initialises SdkConfig with debug mode on, keeping the current identifier and URL; the
		// other string arguments become empty and tablet layout is off.
		SdkConfig.init("", "", "", true, false, SdkConfig.getAppIdentifier(), SdkConfig.getApiUrl(), "");
	}

	private static SGActivityMain startDebug() {
		debugMode();
		return Robolectric.setupActivity(SGActivitySmartphone.class);
	}

	private static EditText field(AlertDialog pDialog, int pIndex) {
		// Index 0 is the API URL field and index 1 the identifier field, the order in which the
		// dialog adds them.
		return (EditText) ((ViewGroup) shadowOf(pDialog).getView()).getChildAt(pIndex);
	}

	private static void confirm(AlertDialog pDialog, String pApiServerUrl, String pAppIdentifier) {
		field(pDialog, 0).setText(pApiServerUrl);
		field(pDialog, 1).setText(pAppIdentifier);
		pDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper lets the dialog's click handling run before the test reads the
		// loaded URL.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String lastLoadedUrl(SGActivityMain pActivity) {
		return shadowOf(pActivity.mShopWebView).getLastLoadedUrl();
	}
}
