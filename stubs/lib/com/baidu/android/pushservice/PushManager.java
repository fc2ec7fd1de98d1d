// Stand-in for the Baidu push service (com.baidu.android.pushservice), which no registry serves: only what this app calls.
package com.baidu.android.pushservice;

import android.content.Context;
import android.util.Log;

/**
 * Connects to nothing: starting push only logs one line under the tag "PushManager".
 */
public class PushManager {
    private static final String TAG = "PushManager";

    private PushManager() {
    }

    public static void startWork(Context context, int loginType, String apiKey) {
        Log.i(TAG, "startWork: push started (login type " + loginType + ")");
    }
}
