// Stand-in for the Baidu push service's receiver base class (com.baidu.android.pushservice), which no registry serves.
package com.baidu.android.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands what the push service broadcasts to the app's receiver to three callbacks: the bind result
 * (PushManager.startWork sends it), a message, and a tapped notification (the push server's, which
 * is not rebuilt: a test sends those as the service would).
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_BIND = "com.baidu.android.pushservice.action.BIND";
    public static final String ACTION_MESSAGE = "com.baidu.android.pushservice.action.MESSAGE";
    public static final String ACTION_NOTIFICATION_CLICK = "com.baidu.android.pushservice.action.NOTIFICATION_CLICK";
    public static final String EXTRA_ERROR_CODE = "error_code";
    public static final String EXTRA_CHANNEL_ID = "channel_id";
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_CUSTOM_CONTENT = "custom_content";

    public abstract void onBind(Context context, int errorCode, String channelId);

    public abstract void onMessage(Context context, String message);

    public abstract void onNotificationClicked(Context context, String customContentString);

    /**
     * Other actions are dropped; the Baidu receiver also reports unbinding, tags and arrived
     * notifications.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_BIND.equals(action)) {
            onBind(context, intent.getIntExtra(EXTRA_ERROR_CODE, 0), intent.getStringExtra(EXTRA_CHANNEL_ID));
        } else if (ACTION_MESSAGE.equals(action)) {
            onMessage(context, intent.getStringExtra(EXTRA_MESSAGE));
        } else if (ACTION_NOTIFICATION_CLICK.equals(action)) {
            onNotificationClicked(context, intent.getStringExtra(EXTRA_CUSTOM_CONTENT));
        }
    }
}
