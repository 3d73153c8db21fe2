/* Stand-in for the shop SDK's configuration: keeps the values the app passes in. */
package com.telbero.android.lib.core;

public final class SdkConfig {

	private static String sAccessToken;
	private static String sAuthority;
	private static String sCustomerNumber;
	private static boolean sDebugMode;
	private static boolean sTabletLayout;
	private static String sAppIdentifier;
	private static String sApiUrl;
	private static String sAppVersion;

	private SdkConfig() {
	}

	public static void init(String pAccessToken, String pAuthority, String pCustomerNumber, boolean pDebugMode,
			boolean pTabletLayout, String pAppIdentifier, String pApiUrl, String pAppVersion) {
		sAccessToken = pAccessToken;
		sAuthority = pAuthority;
		sCustomerNumber = pCustomerNumber;
		sDebugMode = pDebugMode;
		sTabletLayout = pTabletLayout;
		sAppIdentifier = pAppIdentifier;
		sApiUrl = pApiUrl;
		sAppVersion = pAppVersion;
	}

	public static boolean isDebugMode() {
		return sDebugMode;
	}

	public static String getApiUrl() {
		return sApiUrl;
	}

	public static void setApiUrl(String pApiUrl) {
		sApiUrl = pApiUrl;
	}

	public static String getAppIdentifier() {
		return sAppIdentifier;
	}

	public static void setAppIdentifier(String pAppIdentifier) {
		sAppIdentifier = pAppIdentifier;
	}
}
