/*
 * Exercises MainActivity as openMain opens it for user 1 on ship 1: the three tab pages, the alarm
 * list, the realtime data switch and alarm pushes. Push messages are sent as broadcasts to the
 * app's PushMessageReceiver. The main looper is then idled so they are handled before the
 * assertions. Pages are reached through the fragment manager and popups through the activity's
 * popWindow field. Loads that finish later are awaited with waitUntil.
 */
package com.allano.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.allano.AppTestBase;
import com.allano.R;
import com.allano.view.alert.AlertFragment;
import com.allano.view.my.MySetActivity;
import com.allano.view.ship.ShipFragment;
import com.baidu.android.pushservice.PushMessageReceiver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestBase {

    @Test
    public void hostsThreePagesCoverAndLogsOutFromSettings() throws Exception {
        final MainActivity main = openMain(1, 1, "远望一号").get();
        // Fragment 0 is the ship page, shown first with the ship name in its title; the image
        // getIv returns is expected to end up hidden.
        ShipFragment ship = (ShipFragment) main.getSupportFragmentManager().getFragments().get(0);
        assertTrue(ship.isVisible());
        assertEquals("远望一号", ((TextView) main.findViewById(R.id.fragment_ship_title_tv)).getText().toString());
        waitUntil(() -> main.getIv().getVisibility() == View.GONE);

        // Switching to the alert tab hides the ship fragment rather than removing it and marks the
        // tab selected; the my tab shows the user name.
        click(main.findViewById(R.id.main_tab_alert));
        assertTrue(ship.isHidden());
        assertTrue(main.findViewById(R.id.main_tab_alert).isSelected());
        click(main.findViewById(R.id.main_tab_my));
        assertEquals("Admin", ((TextView) main.findViewById(R.id.activity_my_set_name)).getText().toString());

        // Logging out from a separately started settings screen must also finish this
        // MainActivity.
        MySetActivity settings = Robolectric.setupActivity(MySetActivity.class);
        click(settings.findViewById(R.id.activity_my_set_submit_btn));
        assertTrue(main.isFinishing());
    }

    @Test
    public void alarmListShowsTheUsersShipAlarms() throws Exception {
        final MainActivity main = openMain(1, 1, "远望一号").get();
        click(main.findViewById(R.id.main_tab_alert));
        // Fragment 1 is the alert page; its list fills with the two alarms of user 1's ship, and
        // each row names the alarm and the ship.
        AlertFragment alerts = (AlertFragment) main.getSupportFragmentManager().getFragments().get(1);
        final ListView list = (ListView) alerts.getView().findViewById(R.id.fragment_alert_lv);
        waitUntil(() -> list.getAdapter().getCount() == 2);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("横摇角超限", ((TextView) row.findViewById(R.id.message_notice_item_title)).getText().toString());
        assertEquals("船名：远望一号", ((TextView) row.findViewById(R.id.message_notice_item_source)).getText().toString());
    }

    @Test
    public void realtimeSwitchAsksBeforeOpeningAndClosesAtOnce() {
        MainActivity main = openMain(1, 1, "远望一号").get();
        MyApplication app = (MyApplication) main.getApplication();
        // Opening the realtime feed asks for confirmation first, so openData stays false until
        // confirm is pressed, and the popup then closes.
        click(main.findViewById(R.id.fragment_ship_on_iv));
        assertTrue(main.popWindow.isShowing());
        assertEquals("您确定要开启吗", ((TextView) main.popWindow.getContentView().findViewById(R.id.popwindow_ship_contact2)).getText().toString());
        assertFalse(app.isOpenData());
        click(main.popWindow.getContentView().findViewById(R.id.popwindow_ship_confirm));
        assertTrue(app.isOpenData());
        assertFalse(main.popWindow.isShowing());

        // Once the feed is on, a second tap switches it off at once without showing the popup.
        click(main.findViewById(R.id.fragment_ship_on_iv));
        assertFalse(app.isOpenData());
        assertFalse(main.popWindow.isShowing());
    }

    /** Delivers a message as the push service does: to the app's PushMessageReceiver. */
    private static void push(MainActivity main, String message) {
        // setPackage keeps the broadcast inside this app, and idling the main looper runs the
        // receiver before the caller asserts.
        main.sendBroadcast(new Intent(PushMessageReceiver.ACTION_MESSAGE).setPackage(main.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_MESSAGE, message));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void alarmPushShowsDotAndIconOpensDialog() {
        MainActivity main = openMain(1, 1, "远望一号").get();
        // data 1 marks an alarm; msg and s1 become the dialog title and message when the alarm
        // icon is tapped, and the tap also hides the dot.
        push(main, "{\"data\":1,\"msg\":\"报警\",\"s1\":\"横摇角超限\"}");
        View dot = main.findViewById(R.id.fragment_ship_alarm_dot);
        assertEquals(View.VISIBLE, dot.getVisibility());

        click(main.findViewById(R.id.fragment_ship_alarm_iv));
        assertEquals(View.GONE, dot.getVisibility());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("报警", shadowOf(dialog).getTitle().toString());
        assertEquals("横摇角超限", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void pushWithDataZeroClearsTheAlarmAndBadMessageIsIgnored() {
        MainActivity main = openMain(1, 1, "远望一号").get();
        View dot = main.findViewById(R.id.fragment_ship_alarm_dot);
        push(main, "{\"data\":1,\"msg\":\"报警\",\"s1\":\"横摇角超限\"}");
        // Text that is not JSON leaves the dot as it was, while data 0 clears it, so tapping the
        // icon opens no dialog.
        push(main, "not json");
        assertEquals(View.VISIBLE, dot.getVisibility());
        push(main, "{\"data\":0}");
        assertEquals(View.GONE, dot.getVisibility());
        click(main.findViewById(R.id.fragment_ship_alarm_iv));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
