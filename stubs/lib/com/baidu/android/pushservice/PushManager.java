// Stand-in for the Baidu push service (com.baidu.android.pushservice), which no registry serves: only what this app calls.
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.UUID;

/**
 * Connects to no push server: starting push logs one line under the tag "PushManager" and binds
 * this phone, handing the app's PushMessageReceiver a new channel id.
 */
public class PushManager {
    private static final String TAG = "PushManager";

    private PushManager() {
    }

    public static void startWork(Context context, int loginType, String apiKey) {
        Log.i(TAG, "startWork: push started (login type " + loginType + ")");
        String channelId = UUID.randomUUID().toString().replace("-", "");
        // Always reports a successful bind (error code 0); the real service can fail.
        context.sendBroadcast(new Intent(PushMessageReceiver.ACTION_BIND).setPackage(context.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_ERROR_CODE, 0)
                .putExtra(PushMessageReceiver.EXTRA_CHANNEL_ID, channelId));
    }
}
