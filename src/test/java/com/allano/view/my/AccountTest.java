/*
 * Covers two account screens. ChangePasswordActivity checks its three fields before changing the
 * password in BackEnd and in the saved preferences. MySetActivity shows the version, switches push
 * and logs out. Both activities are built with a U_ID extra naming the user. Only a fully valid
 * change alters the stored password; each earlier failure leaves it at old123.
 */
package com.allano.view.my;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.allano.AppTestBase;
import com.allano.R;
import com.allano.standin.BackEnd;
import com.allano.view.LoginActivity;
import com.allano.view.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTestBase {

    @Test
    public void changePasswordChecksBlankMismatchAndOriginalThenStoresIt() throws Exception {
        final android.content.SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences(MyApplication.USER_INFO, Context.MODE_PRIVATE);
        // As the login of user 3 left it.
        prefs.edit().putString(LoginActivity.PASSWORD, "old123").commit();
        // User 3's password in BackEnd starts as old123, matching the seeded preference.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity.class).putExtra("U_ID", 3);
        final ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup().get();
        EditText old = (EditText) activity.findViewById(R.id.change_password_old);
        EditText fresh = (EditText) activity.findViewById(R.id.change_password_new);
        EditText again = (EditText) activity.findViewById(R.id.change_password_again);
        old.setText("old123");
        // With only the old password typed, the new password is the field reported blank.
        click(activity.findViewById(R.id.change_password_submit_bt));
        assertEquals("新密码项不能为空", ShadowToast.getTextOfLatestToast());

        fresh.setText("new456");
        // new456 and new457 differ, so the mismatch is reported and BackEnd keeps the old
        // password.
        again.setText("new457");
        click(activity.findViewById(R.id.change_password_submit_bt));
        assertEquals("密码输入不一致", ShadowToast.getTextOfLatestToast());
        assertEquals("old123", BackEnd.password(3));

        again.setText("new456");
        old.setText("guess");
        click(activity.findViewById(R.id.change_password_submit_bt));
        assertEquals("原密码不正确", ShadowToast.getTextOfLatestToast());
        // The short sleep gives any request that might have been sent time to land before
        // confirming that the password is unchanged.
        Thread.sleep(300);
        assertEquals("old123", BackEnd.password(3));

        old.setText("old123");
        // Only with all three fields right does the activity finish, and by then BackEnd and the
        // saved preference both hold the new password.
        click(activity.findViewById(R.id.change_password_submit_bt));
        waitUntil(activity::isFinishing);
        assertEquals("new456", BackEnd.password(3));
        assertEquals("new456", prefs.getString(LoginActivity.PASSWORD, null));
    }

    @Test
    public void settingsSwitchPushShowVersionAndLogOut() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MySetActivity.class).putExtra("U_ID", 1);
        MySetActivity activity = Robolectric.buildActivity(MySetActivity.class, intent).setup().get();
        // The version reads 1.0, and push starts on, as shown by the on image.
        assertEquals("1.0", ((TextView) activity.findViewById(R.id.activity_my_set_code_btn)).getText().toString());
        ImageView push = (ImageView) activity.findViewById(R.id.activity_my_set_switch_iv);
        assertEquals(R.mipmap.on, shadowOf(push.getDrawable()).getCreatedFromResId());

        // Tapping the switch flips the image to off at once; the preference and user 1's push
        // setting in BackEnd (0) follow later, so they are awaited.
        click(push);
        assertEquals(R.mipmap.off, shadowOf(push.getDrawable()).getCreatedFromResId());
        final android.content.SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences(MyApplication.USER_INFO, Context.MODE_PRIVATE);
        waitUntil(() -> !prefs.getBoolean("push", true));
        assertEquals(0, BackEnd.pushSetting(1));

        // Logout must clear the auto-login flag so the next start shows the form, then open
        // LoginActivity and finish.
        prefs.edit().putBoolean(LoginActivity.AUTO_ISCHECK, true).commit();
        click(activity.findViewById(R.id.activity_my_set_submit_btn));
        assertFalse(prefs.getBoolean(LoginActivity.AUTO_ISCHECK, true));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
