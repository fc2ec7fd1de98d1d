/*
 * Holds application-wide state. On startup it reads the push switch from the userInfo preferences,
 * which defaults to on, and starts the push service when the switch is set. It also holds the
 * logged-in user id that LoginActivity stores, the static channel id that login requests send, and
 * an openData flag with plain accessors.
 */
package com.allano.view;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.android.pushservice.PushManager;

public class MyApplication extends Application {

    public int user_id;
    private boolean push;
    private SharedPreferences sharedPreferences;
    /**
     * Static, so LoginActivity can read it without the application instance; it stays empty until
     * something assigns it.
     */
    public static String U_Channel_Id = "";
    public static final String USER_INFO = "userInfo";

    private boolean openData = false;

    public boolean isOpenData() {
        return openData;
    }

    public void setOpenData(boolean openData) {
        this.openData = openData;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sharedPreferences = getSharedPreferences(USER_INFO, Context.MODE_PRIVATE);
        push = sharedPreferences.getBoolean("push", true);

        if (push) {
            PushManager.startWork(getApplicationContext(), 0, "YOUR_BAIDU_PUSH_API_KEY");
        }
        setValue();
    }

    private void setValue() {
    }

}
