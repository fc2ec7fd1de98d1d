/*
 * Implements OkHttp's CookieJar with an in-memory map from host name to the latest cookie list for
 * that host. saveFromResponse replaces the stored list, and loadForRequest hands it to later
 * requests to the same host. Both methods log the cookie names through MLog.
 */
package com.allano.api;

import com.allano.util.MLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps the cookies per host, so the session cookie set at login goes with every later call.
 */
public class PersistCookieJar implements CookieJar {
    private static final String TAG = PersistCookieJar.class.getSimpleName();
    private final Map<String, List<Cookie>> cookieStore = new HashMap<>();

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // put replaces the list rather than merging it, so a response with fewer cookies drops the
        // earlier ones. The key is the host only, so different ports on one host share one list.
        cookieStore.put(url.host(), cookies);
        MLog.d(TAG, "=================cookie================");
        MLog.d(TAG, "saveFromResponse");
        MLog.d(TAG, "URL: " + url.url());
        if (null != cookies && cookies.size() > 0) {
            for (Cookie cookie : cookies) {
                MLog.d(TAG, cookie.name());
            }
        }
        MLog.d(TAG, "=======================================");
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = cookieStore.get(url.host());
        MLog.d(TAG, "=================cookie================");
        MLog.d(TAG, "loadForRequest");
        MLog.d(TAG, "URL: " + url.url());
        if (null != cookies && cookies.size() > 0) {
            for (Cookie cookie : cookies) {
                MLog.d(TAG, cookie.name());
            }
        }
        MLog.d(TAG, "=======================================");
        // Returns an empty list instead of null when no response from this host has stored cookies
        // yet.
        return null != cookies ? cookies : new ArrayList<Cookie>(0);
    }
}
