/*
 * Checks that Robolectric starts SGApplication and that its startup passes the shipped resource
 * values into SdkConfig, with debug mode off.
 */
package com.telbero.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telbero.android.lib.core.SdkConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SGApplicationTest {

	@Test
	public void startConfiguresSdkFromResourcesWithDefaultHost() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof SGApplication);
		// These expected values must match the resources built for app11669.
		assertEquals("https://rapid.api.example/", SdkConfig.getApiUrl());
		assertEquals("app11669", SdkConfig.getAppIdentifier());
		assertFalse(SdkConfig.isDebugMode());
	}
}
