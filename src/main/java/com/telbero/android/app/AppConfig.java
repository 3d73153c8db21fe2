/*
 * Loads assets/config.properties once, on the first getInstance call, and answers lookups with
 * defaults the caller supplies. That first call needs SGAbstractApplication to be constructed
 * already.
 */
package com.telbero.android.app;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The app's settings from assets/config.properties.
 */
public class AppConfig {

	private static AppConfig sInstance;

	private final Properties mProperties = new Properties();

	private AppConfig() {
		try {
			InputStream in = SGAbstractApplication.getInstance().getAssets().open("config.properties");
			mProperties.load(in);
			in.close();
		} catch (IOException e) {
			// A missing or unreadable file leaves the properties empty, so every lookup returns
			// its default.
			e.printStackTrace();
		}
	}

	public static synchronized AppConfig getInstance() {
		if (sInstance == null) {
			sInstance = new AppConfig();
		}
		return sInstance;
	}

	public int getInt(String pKey, int pDefault) {
		String value = mProperties.getProperty(pKey);
		// Surrounding spaces are trimmed, but a value that is present and not a number, such as
		// "yes", throws NumberFormatException instead of giving the default.
		return value == null ? pDefault : Integer.parseInt(value.trim());
	}

	public String getString(String pKey, String pDefault) {
		return mProperties.getProperty(pKey, pDefault);
	}
}
