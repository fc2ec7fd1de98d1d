/*
 * Tests that tapping a push notification opens the announcement screen or the repair-notice
 * screen, picked by the "type" field of the custom content. It also checks that each screen fills
 * its list, opens the matching detail screen when a row is tapped, and goes to LoginActivity from
 * its back arrow. tapNotification sends the click the way the push service would, runs the main
 * looper so the app's receiver handles it, and returns the intent the receiver started. Each test
 * then builds that activity from the intent. Row counts are waited on, because the lists are not
 * filled by the end of setup().
 */
package com.allano.view.my;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.allano.AppTestBase;
import com.allano.R;
import com.allano.entity.GetRepairNotice;
import com.allano.view.LoginActivity;
import com.allano.view.MaintenanceDetailsActivity;
import com.allano.view.MaintenanceNoticeActivity;
import com.baidu.android.pushservice.PushMessageReceiver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NoticesTest extends AppTestBase {

    /** Taps a notification as the push service reports it; returns the screen PushTestReceiver starts. */
    private static Intent tapNotification(String customContent) {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits delivery to this app's receivers. The JSON in EXTRA_CUSTOM_CONTENT is
        // the only thing that differs between the two tests, so it alone decides which screen
        // opens.
        app.sendBroadcast(new Intent(PushMessageReceiver.ACTION_NOTIFICATION_CLICK).setPackage(app.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_CUSTOM_CONTENT, customContent));
        // Robolectric queues the broadcast on the main looper. Without idle() the receiver has not
        // run yet, and getNextStartedActivity returns null.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns from the shadow's queue, so each
        // started intent can be read only once.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void announcementsFillBothTabsAndOpenDetails() throws Exception {
        Intent push = tapNotification("{\"type\":\"Notice\"}");
        assertEquals(MessageNoticeActivity.class.getName(), push.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, so its views and
        // the load it starts exist before the first lookup.
        final MessageNoticeActivity activity = Robolectric.buildActivity(MessageNoticeActivity.class, push).setup().get();
        final TextView currentTitle = (TextView) activity.findViewById(R.id.message_notice_left_title);
        final ListView history = (ListView) activity.findViewById(R.id.message_notice_right_lv);
        waitUntil(() -> history.getAdapter().getCount() == 3);
        assertEquals("2017-05-10", ((TextView) activity.findViewById(R.id.message_notice_left_time)).getText().toString());
        // Row 0 of the history list must show the same title as the current-notice panel on the
        // left. getView with a null convertView inflates a new row just for this check.
        assertEquals(currentTitle.getText().toString(), ((TextView) history.getAdapter().getView(0, null, history)
                .findViewById(R.id.message_notice_item_title)).getText().toString());

        // The arguments are the view, the position and the id. Position 2 is the third row, whose
        // title and date are checked on the detail screen.
        history.performItemClick(history, 2, 2);
        // The detail intent is read from the list activity's shadow, because the list activity
        // started it, not the application.
        Intent details = shadowOf(activity).getNextStartedActivity();
        NoticeDetailsActivity detailsActivity = Robolectric.buildActivity(NoticeDetailsActivity.class, details).setup().get();
        assertEquals("系统试运行通知", ((TextView) detailsActivity.findViewById(R.id.notice_details_title)).getText().toString());
        assertEquals("2017-04-28", ((TextView) detailsActivity.findViewById(R.id.notice_details_time)).getText().toString());

        // The back arrow starts LoginActivity and finishes this screen; isFinishing() is checked
        // below.
        click(activity.findViewById(R.id.message_notice_back_iv));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void repairNoticesListAndOpenDetails() throws Exception {
        Intent push = tapNotification("{\"type\":\"Private letter\"}");
        assertEquals(MaintenanceNoticeActivity.class.getName(), push.getComponent().getClassName());
        final MaintenanceNoticeActivity activity = Robolectric.buildActivity(MaintenanceNoticeActivity.class, push).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.maintenance_notice_lv);
        waitUntil(() -> list.getAdapter().getCount() == 2);
        // The expected text is built from the adapter's own item at row 0: the fixed prefix
        // followed by its OptionName. This ties the row's source label to the data without
        // hard-coding the option name.
        assertEquals("来源：" + ((GetRepairNotice) list.getAdapter().getItem(0)).OptionName, ((TextView) list.getAdapter()
                .getView(0, null, list).findViewById(R.id.message_notice_item_source)).getText().toString());

        list.performItemClick(list, 1, 1);
        Intent details = shadowOf(activity).getNextStartedActivity();
        MaintenanceDetailsActivity detailsActivity = Robolectric.buildActivity(MaintenanceDetailsActivity.class, details).setup().get();
        assertEquals("远望一号前左鳍液压单元压力偏低，请安排检修。", ((TextView) detailsActivity.findViewById(R.id.notice_details_content)).getText().toString());
        assertEquals("2017-05-08", ((TextView) detailsActivity.findViewById(R.id.notice_details_time)).getText().toString());

        // The repair-notice screen's back arrow also leads to LoginActivity.
        click(activity.findViewById(R.id.maintenance_notice_back_iv));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
