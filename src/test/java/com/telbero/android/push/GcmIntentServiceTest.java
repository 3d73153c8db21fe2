/*
 * Drives push messages from end to end under Robolectric. receive broadcasts a GCM intent, lets
 * GcmBroadcastReceiver start the service, then runs GcmIntentService by hand. The tests then
 * inspect the notifications it posts: their texts and icons, which activity they open for each
 * screen size, and which messages are skipped.
 */
package com.telbero.android.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.telbero.android.app11669.R;
import com.telbero.android.view.SGActivitySmartphone;
import com.telbero.android.view.SGActivityTablet;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class GcmIntentServiceTest {

	private final Application mApplication = RuntimeEnvironment.getApplication();

	@Test
	public void messagePostsNotificationOpeningSmartphoneActivity() {
		// Extras are key, value pairs: telbero carries the value the opened activity receives,
		// while title and text fill the notification.
		receive("telbero", "order-42", "title", "Sale", "text", "Half price today");
		Notification notification = notifications().get(0);
		assertEquals("Sale", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Half price today", notification.extras.getString(Notification.EXTRA_TEXT));
		// The same text also fills the expanded big-text style.
		assertEquals("Half price today", notification.extras.getString(Notification.EXTRA_BIG_TEXT));
		assertNotNull(notification.getLargeIcon());
		assertEquals(R.drawable.push_shopping_cart_icon, notification.getSmallIcon().getResId());
		assertOpens(notification, SGActivitySmartphone.class);
	}

	@Test
	@Config(qualifiers = "large")
	public void largeScreenNotificationOpensTabletActivity() {
		receive("telbero", "order-42");
		assertOpens(notifications().get(0), SGActivityTablet.class);
	}

	@Test
	public void onlyRegularMessagesWithTelberoValueNotify() {
		receive("telbero", "order-1");
		receive("telbero", "order-2");
		receive("title", "no telbero value");
		receive("telbero", "order-3", "message_type", "send_error");
		receive("telbero", "order-4", "message_type", "deleted_messages");
		// Only order-1 and order-2 notify. The third message has no telbero extra, and the last
		// two carry a send_error or deleted_messages type, which getMessageType returns in place
		// of a regular message.
		assertEquals(2, notifications().size());
	}

	/**
	 * Takes extras as key, value pairs, so an odd number of arguments throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private void receive(String... pExtras) {
		Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE");
		for (int i = 0; i < pExtras.length; i += 2) {
			message.putExtra(pExtras[i], pExtras[i + 1]);
		}
		mApplication.sendBroadcast(message);
		// Broadcasts are delivered on the main looper, so it must be idled before the receiver has
		// started the service.
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(mApplication).getNextStartedService();
		// The wake lock must be held from the receiver onwards and released by handleIntent; this
		// holds for every message, including the skipped ones.
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		Robolectric.buildIntentService(GcmIntentService.class, started).create().handleIntent();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	private List<Notification> notifications() {
		return shadowOf((NotificationManager) mApplication.getSystemService(Context.NOTIFICATION_SERVICE))
				.getAllNotifications();
	}

	private static void assertOpens(Notification pNotification, Class<?> pActivity) {
		Intent intent = shadowOf(pNotification.contentIntent).getSavedIntent();
		assertEquals(pActivity.getName(), intent.getComponent().getClassName());
		// Callers must have sent telbero value "order-42", which the notification's intent passes
		// on to the activity.
		assertEquals("order-42", intent.getStringExtra("telbero"));
	}
}
