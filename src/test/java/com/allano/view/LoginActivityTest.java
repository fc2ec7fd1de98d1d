/*
 * Drives LoginActivity through Robolectric: app start and push registration, manual login, a
 * refused password or captcha, auto-login from saved preferences, and the forgotten-password
 * popup. fillForm builds a fresh activity and types the credentials. It reads the code the
 * ValidationCode view holds, so the captcha can be entered right or deliberately wrong. Outcomes
 * that depend on a BackEnd reply are awaited with waitUntil. Saved login state lives in the
 * USER_INFO preferences, which the tests both seed and inspect.
 */
package com.allano.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.allano.AppTestBase;
import com.allano.R;
import com.allano.standin.BackEnd;
import com.allano.widget.ValidationCode;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestBase {

    /**
     * Preferences named by MyApplication.USER_INFO, where these tests read and write the
     * auto-login flag, user name, password and the push switch.
     */
    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(MyApplication.USER_INFO, Context.MODE_PRIVATE);
    }

    private LoginActivity fillForm(String name, String password, boolean rightCode) {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        ValidationCode code = (ValidationCode) activity.findViewById(R.id.activity_login_iv_code);
        // Reads the private code field of the captcha view; the right answer is typed in lower
        // case, so the check is expected to ignore case.
        String shown = ReflectionHelpers.getField(code, "code");
        ((EditText) activity.findViewById(R.id.activity_login_et_name)).setText(name);
        ((EditText) activity.findViewById(R.id.activity_login_et_password)).setText(password);
        ((EditText) activity.findViewById(R.id.activity_login_et_code)).setText(rightCode ? shown.toLowerCase() : "0000");
        return activity;
    }

    @Test
    public void startLaunchesLoginFormAndPushWhenSwitchedOn() throws Exception {
        // The application has already started before the test body, so PushManager must have
        // logged; idling the main looper then lets a channel id be set.
        assertFalse(ShadowLog.getLogsForTag("PushManager").isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MyApplication.U_Channel_Id.isEmpty());
        // The package's launcher intent must resolve to LoginActivity, and an activity started
        // with it shows the login form.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.allano");
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.activity_login_ll).getVisibility());

        // Logs are cleared so earlier entries don't count; with the push preference off, rerunning
        // onCreate must leave PushManager silent.
        ShadowLog.clear();
        prefs().edit().putBoolean("push", false).commit();
        RuntimeEnvironment.getApplication().onCreate();
        assertTrue(ShadowLog.getLogsForTag("PushManager").isEmpty());
    }

    @Test
    public void loginByHandOpensMainScreenWithUserAndShip() throws Exception {
        final LoginActivity activity = fillForm("admin", "123456", true);
        ((CheckBox) activity.findViewById(R.id.activity_login_iv_login)).setChecked(true);
        click(activity.findViewById(R.id.activity_login_bt_login));
        // The login reply is awaited as the next started activity rather than checked straight
        // after the click.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // User 1 owns ship 1; the user id, ship id and ship name travel to MainActivity as extras,
        // and the ticked box is saved as AUTO_ISCHECK.
        assertEquals(1, main.getIntExtra(LoginActivity.UID, 0));
        assertEquals(1, main.getIntExtra(LoginActivity.SHIP_ID, 0));
        assertEquals("远望一号", main.getStringExtra(LoginActivity.SHIP_NAME));
        assertTrue(activity.isFinishing());
        assertTrue(prefs().getBoolean(LoginActivity.AUTO_ISCHECK, false));
        assertFalse(MyApplication.U_Channel_Id.isEmpty());
        // After login, the channel id the app holds is the one BackEnd stores for user 1.
        assertEquals(MyApplication.U_Channel_Id, BackEnd.channelId(1));
    }

    @Test
    public void wrongPasswordOrCaptchaIsToldAndStaysOnForm() throws Exception {
        // Right captcha but wrong password, so the refusal toast from the server is awaited.
        final LoginActivity badPassword = fillForm("admin", "wrong", true);
        ((CheckBox) badPassword.findViewById(R.id.activity_login_iv_login)).setChecked(true);
        click(badPassword.findViewById(R.id.activity_login_bt_login));
        waitUntil(() -> "用户名或密码不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(badPassword).getNextStartedActivity());
        // Nothing is kept from a login the server refused.
        assertFalse(prefs().getBoolean(LoginActivity.AUTO_ISCHECK, false));
        assertNull(prefs().getString(LoginActivity.PASSWORD, null));

        // A wrong captcha is told before the server sees the password, right or wrong.
        final LoginActivity badBoth = fillForm("admin", "wrong", false);
        click(badBoth.findViewById(R.id.activity_login_bt_login));
        assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());

        // Right password but wrong captcha must still start nothing and leave the form open.
        final LoginActivity badCode = fillForm("admin", "123456", false);
        click(badCode.findViewById(R.id.activity_login_bt_login));
        waitUntil(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(badCode).getNextStartedActivity());
        assertFalse(badCode.isFinishing());
    }

    @Test
    public void autoLoginSkipsFormAndFailureShowsIt() throws Exception {
        // Seeding AUTO_ISCHECK with saved credentials makes the activity log in without showing
        // the form; user captain is on ship 3.
        prefs().edit().putBoolean(LoginActivity.AUTO_ISCHECK, true)
                .putString(LoginActivity.USER_NAME, "captain").putString(LoginActivity.PASSWORD, "abc123").commit();
        final LoginActivity auto = Robolectric.setupActivity(LoginActivity.class);
        assertNull(auto.findViewById(R.id.activity_login_ll));
        waitUntil(() -> shadowOf(auto).peekNextStartedActivity() != null);
        assertEquals(3, shadowOf(auto).getNextStartedActivity().getIntExtra(LoginActivity.SHIP_ID, 0));

        // A stale saved password makes auto-login fail, after which the form appears with the
        // refusal toast and nothing is started.
        prefs().edit().putString(LoginActivity.PASSWORD, "stale").commit();
        final LoginActivity failed = Robolectric.setupActivity(LoginActivity.class);
        waitUntil(() -> failed.findViewById(R.id.activity_login_ll) != null);
        assertEquals(View.VISIBLE, failed.findViewById(R.id.activity_login_ll).getVisibility());
        assertEquals("用户名或密码不存在", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(failed).getNextStartedActivity());

        // With the network down, auto-login also falls back to the form and starts nothing.
        networkDown();
        final LoginActivity offline = Robolectric.setupActivity(LoginActivity.class);
        waitUntil(() -> offline.findViewById(R.id.activity_login_ll) != null);
        assertNull(shadowOf(offline).getNextStartedActivity());
    }

    @Test
    public void forgottenPasswordPopupClosesOnConfirm() {
        // The popup is read through the activity's popWindow field, and the confirm button in its
        // content view closes it.
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        click(activity.findViewById(R.id.activity_login_tv_forget));
        assertNotNull(activity.popWindow);
        assertTrue(activity.popWindow.isShowing());
        click(activity.popWindow.getContentView().findViewById(R.id.popwindow_login_confirm));
        assertFalse(activity.popWindow.isShowing());
    }
}
