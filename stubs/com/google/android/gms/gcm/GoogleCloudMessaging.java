/* Stand-in for Google's GCM client: tells a received message's type. */
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

public class GoogleCloudMessaging {

	public static final String MESSAGE_TYPE_SEND_ERROR = "send_error";
	public static final String MESSAGE_TYPE_DELETED = "deleted_messages";
	public static final String MESSAGE_TYPE_MESSAGE = "gcm";

	private static final GoogleCloudMessaging sInstance = new GoogleCloudMessaging();

	public static GoogleCloudMessaging getInstance(Context pContext) {
		return sInstance;
	}

	/**
	 * @return the intent's message_type extra, a regular message when it has none
	 */
	public String getMessageType(Intent pIntent) {
		String messageType = pIntent.getStringExtra("message_type");
		return messageType != null ? messageType : MESSAGE_TYPE_MESSAGE;
	}
}
