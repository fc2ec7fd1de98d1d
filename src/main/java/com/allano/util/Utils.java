/*
 * Splits a server time string at its first space into a date part and a time-of-day part.
 */
package com.allano.util;

/**
 * 时间字符串工具；服务器时间格式为 "2017-05-12 10:22:33"
 */
public class Utils {

    /**
     * @return 日期部分，如 "2017-05-12"；null 返回 ""
     */
    public static String substringTime(String time) {
        if (time == null) {
            return "";
        }
        int space = time.indexOf(' ');
        // A string without a space is returned whole by both methods, so "10:22" gives "10:22"
        // from each.
        return space < 0 ? time : time.substring(0, space);
    }

    /**
     * @return 时刻部分，如 "10:22:33"，用作折线图横轴标签；null 返回 ""
     */
    public static String getTimeString(String time) {
        if (time == null) {
            return "";
        }
        int space = time.indexOf(' ');
        return space < 0 ? time : time.substring(space + 1);
    }
}
