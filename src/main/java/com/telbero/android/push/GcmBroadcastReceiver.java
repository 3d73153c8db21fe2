/*
 * Redirects each received GCM broadcast, extras included, to GcmIntentService and starts that
 * service holding a wake lock, which the service must release when it finishes. The OK result code
 * marks the broadcast as handled.
 */
package com.telbero.android.push;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Hands GCM messages to {@link GcmIntentService} under a wake lock.
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {

	@Override
	public void onReceive(Context pContext, Intent pIntent) {
		startWakefulService(pContext, pIntent.setComponent(new ComponentName(pContext, GcmIntentService.class)));
		setResultCode(Activity.RESULT_OK);
	}
}
