/*
 * Reads the display size in pixels from the context's resources.
 */
package com.allano.base;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 设备相关的工具方法
 */
public class Android {

    /**
     * @return 屏幕宽、高(像素)
     */
    public static int[] getScreenWidthHeight(Context context) {
        // The metrics follow the current configuration, so width and height swap when the screen
        // rotates.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
