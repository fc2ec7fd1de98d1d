package com.allano.util;

/**
 * 常量
 */

public class Constants {

    /**
     * 携带Bundle 指针
     **/
    public static final String EXTRA_BUNDLE = "launchBundle";
}
