package com.allano.util;

import android.util.Log;

public class MLog {

    /**
     * 屏蔽log
     * @param tag
     * @param msg
     */
    public static void d(String tag, String msg) {
    }

    /**
     * @param tag
     * @param msg
     */
    public static void e(String tag, String msg) {
            Log.e(tag, msg);
    }
}
