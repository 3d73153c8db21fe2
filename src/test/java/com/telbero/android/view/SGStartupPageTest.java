/*
 * Checks that SGStartupPage forwards to the activity that matches the screen size, disables the
 * other activity's component and finishes itself. A normal screen gives SGActivitySmartphone, and
 * the large qualifier gives SGActivityTablet.
 */
package com.telbero.android.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class SGStartupPageTest {

	@Test
	public void normalScreenStartsSmartphoneActivity() {
		assertStarts(SGActivitySmartphone.class, SGActivityTablet.class);
	}

	@Test
	@Config(qualifiers = "large")
	public void largeScreenStartsTabletActivity() {
		assertStarts(SGActivityTablet.class, SGActivitySmartphone.class);
	}

	private static void assertStarts(Class<? extends Activity> pStarted, Class<? extends Activity> pDisabled) {
		// setupActivity runs the whole creation sequence, so the page's forwarding has already
		// happened when the assertions read it.
		SGStartupPage page = Robolectric.setupActivity(SGStartupPage.class);
		assertEquals(pStarted.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
				page.getPackageManager().getComponentEnabledSetting(new ComponentName(page, pDisabled)));
		assertTrue(page.isFinishing());
	}
}
