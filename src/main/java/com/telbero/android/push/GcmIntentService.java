/*
 * Turns incoming GCM intents into status bar notifications. onHandleIntent reads the message type
 * and, only for a regular message with non-empty extras, first refreshes useTabletLayout and then
 * calls showNotification, which reads that flag to choose between the tablet and the smartphone
 * activity. Send-error and deleted messages are only logged, and other types are ignored. After
 * the message type has been handled, the wake lock taken by GcmBroadcastReceiver is released.
 */
package com.telbero.android.push;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.telbero.android.app11669.R;
import com.telbero.android.lib.push.PushConstants;
import com.telbero.android.view.SGActivitySmartphone;
import com.telbero.android.view.SGActivityTablet;

public class GcmIntentService extends IntentService implements PushConstants {

	// ------------------------------ FIELDS ------------------------------

	protected String logTag = getClass().getSimpleName();

	private NotificationManager notificationManager;

	/**
	 * Written by updateTabletLayout for each regular message and read by showNotification, so it
	 * must be refreshed before every notification is built.
	 */
	private boolean useTabletLayout;

	public GcmIntentService() {
		super("GcmIntentService");
	}

	/**
	 * Decides whether notifications open the tablet activity.
	 */
	private void updateTabletLayout() {
		// The tablet activity is chosen only when all three checks pass: the screen is large or
		// xlarge, the API level is Honeycomb or later, and the isTabletApp resource is true. If
		// any one fails, notifications open the smartphone activity.
		if (!isLargeScreen() || !isHoneycombOrLater()
				|| !getResources().getBoolean(R.bool.isTabletApp)) {
			useTabletLayout = false;
		} else {
			useTabletLayout = true;
		}
	}

	private void showNotification(Bundle message) {
		// Get notification manager
		notificationManager =
				(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

		// Generate notification data
		String notificationId = message.getString("telbero");

		// Messages without a "telbero" value show no notification.
		if (notificationId != null) {
			String notificationTitle = message.getString("title");
			String notificationMessage = message.getString("text");

			// Handle link data
			Bundle extras = new Bundle();
			// Only the id travels to the activity, under the same "telbero" key; the title and
			// text are used for the notification alone.
			extras.putString("telbero", notificationId);

			Log.i(logTag, "building notification with notificationId: " + notificationId);

			// Generate our pending intent
			Intent intent;
			if (useTabletLayout) {
				intent = new Intent(this, SGActivityTablet.class);
			} else {
				intent = new Intent(this, SGActivitySmartphone.class);
			}
			intent.putExtras(extras);

			// This hash is used both as the PendingIntent request code and as the notification id.
			// A second message with the same "telbero" value therefore replaces the shown
			// notification and updates its pending intent rather than adding another one.
			int iUniqueId = notificationId.hashCode();

			// With SINGLE_TOP and CLEAR_TOP, an existing instance of the target activity is reused
			// and any activities above it are removed, instead of a new copy being stacked.
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

			// FLAG_UPDATE_CURRENT puts the new extras into an existing matching pending intent,
			// and FLAG_ONE_SHOT lets it be used only once.
			PendingIntent pendingIntent =
					PendingIntent.getActivity(this, iUniqueId, intent,
					                          PendingIntent.FLAG_ONE_SHOT
							                          | PendingIntent.FLAG_UPDATE_CURRENT);

			// Build notification
			NotificationCompat.Builder notificationBuilder =
					new NotificationCompat.Builder(this).setContentTitle(notificationTitle)
							.setContentText(notificationMessage)
							.setDefaults(Notification.DEFAULT_ALL).setAutoCancel(true)
							// shows multi line messages
							.setStyle(new NotificationCompat.BigTextStyle().bigText(notificationMessage))
							// displays image
							.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.telbero_icon));

			// Devices up to and including KitKat get telbero_icon as the small icon, and later
			// ones get push_shopping_cart_icon.
			if (isLegacySdk()) {
				notificationBuilder.setSmallIcon(R.drawable.telbero_icon);
			} else {
				notificationBuilder.setSmallIcon(R.drawable.push_shopping_cart_icon);
			}

			// Add the intent to the notification
			notificationBuilder.setContentIntent(pendingIntent);

			// Send notification
			notificationManager.notify(notificationId, iUniqueId, notificationBuilder.build());
		} else {
			Log.w(logTag,
			      "can not perform sendNotificationTest() => notificationId is null.");
		}
	}

	/**
	 * @see android.os.Build.VERSION
	 */
	private static boolean isSdkAtLeast(int sdk) {
		return android.os.Build.VERSION.SDK_INT >= sdk;
	}

	/**
	 * @see android.os.Build.VERSION_CODES
	 */
	private static boolean isLegacySdk() {
		// The comparison is inclusive, so API 19 counts as legacy while API 21 does not.
		return android.os.Build.VERSION_CODES.KITKAT >= android.os.Build.VERSION.SDK_INT;
	}

	/**
	 * @see android.content.res.Configuration#screenLayout
	 * @see android.content.res.Configuration#SCREENLAYOUT_SIZE_MASK
	 */
	private boolean isScreenSizeAtLeast(int size) {
		// The mask keeps only the size category of screenLayout, so with LARGE passed in, both
		// large and xlarge screens return true and small or normal ones return false.
		return (getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK) >= size;
	}

	private static boolean isHoneycombOrLater() {
		return isSdkAtLeast(android.os.Build.VERSION_CODES.HONEYCOMB);
	}

	private boolean isLargeScreen() {
		return isScreenSizeAtLeast(Configuration.SCREENLAYOUT_SIZE_LARGE);
	}

	// --- IntentService ---

	@Override
	protected void onHandleIntent(Intent intent) {
		Log.i(logTag, "GCMIntentService - onHandleIntent");
		Bundle extras = intent.getExtras();
		GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
		String messageType = gcm.getMessageType(intent);

		// A message whose extras are empty is not shown, but the wake lock is still released
		// below.
		if (!extras.isEmpty()) {
			if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {
				Log.e(logTag, "PushMessageType : Error");
			} else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {
				Log.i(logTag, "PushMessageType : Deleted");
			} else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
				Log.i(logTag, "It is regular message type. Send notification...");
				// This must run before showNotification, because that method reads the flag set
				// here.
				updateTabletLayout();
				showNotification(extras);
			}
		}

		// Release the wake lock acquired in {@link GcmBroadcastReceiver}
		GcmBroadcastReceiver.completeWakefulIntent(intent);
	}
}
