/*
 * Tests three request forms: order intention, ship maintenance and spare parts need. Each test
 * fills fields with type and submits, expecting the first blank or badly formatted field to be
 * named in a toast. A valid form finishes with a success toast, and lastSubmitted returns the JSON
 * last posted to the named BackEnd endpoint. Ship type fields start from a list loaded from the
 * back end, so the tests wait for its first entry before going on.
 */
package com.allano.view.my;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allano.AppTestBase;
import com.allano.R;
import com.allano.standin.BackEnd;
import com.allano.widget.TextSelectDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FormsTest extends AppTestBase {

    /**
     * Writes the same text into every listed EditText, so many required fields can be filled in
     * one call.
     */
    private static void type(Activity activity, String text, int... ids) {
        for (int id : ids) {
            ((EditText) activity.findViewById(id)).setText(text);
        }
    }

    /**
     * The most recent body posted to the endpoint; with nothing submitted, get(-1) throws
     * IndexOutOfBoundsException and the test fails.
     */
    private static JsonObject lastSubmitted(String endpoint) {
        List<JsonObject> stored = BackEnd.submitted(endpoint);
        return stored.get(stored.size() - 1);
    }

    /**
     * Submits, waits for the activity to finish, then expects the success toast.
     */
    private static void submitAndWaitForClose(final Activity activity, int submitId) throws Exception {
        click(activity.findViewById(submitId));
        waitUntil(activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void orderIntentionChecksFieldsAndSubmits() throws Exception {
        final OrderIntentionActivity activity = Robolectric.setupActivity(OrderIntentionActivity.class);
        // The date field is prefilled with slashes, while the submitted CreateTime uses dashes.
        assertTrue(((TextView) activity.findViewById(R.id.order_intention_date)).getText().toString().matches("\\d{4}/\\d{1,2}/\\d{1,2}"));
        // The type field starts at the first type loaded from the back end.
        waitUntil(() -> "散货船".equals(((TextView) activity.findViewById(R.id.order_intention_type)).getText().toString()));
        click(activity.findViewById(R.id.order_intention_submit_btn));
        assertEquals("联系人项不能为空", ShadowToast.getTextOfLatestToast());

        // Filling every field but GM makes GM the first one reported blank, and the form stays
        // open.
        type(activity, "1", R.id.order_intention_contact, R.id.order_intention_tel, R.id.order_intention_fax,
                R.id.order_intention_overall, R.id.order_intention_shiplong, R.id.order_intention_draft,
                R.id.order_intention_deep, R.id.order_intention_wide);
        click(activity.findViewById(R.id.order_intention_submit_btn));
        assertEquals("GM项不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // A lone dot passes the blank check but fails the check that length, draft, depth, width
        // and GM are numbers.
        type(activity, ".", R.id.order_intention_gm);
        click(activity.findViewById(R.id.order_intention_submit_btn));
        assertEquals("船长、吃水、型深、型宽和GM须填数字", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // 2.5 is sent as a number, together with the default type and a dashed CreateTime.
        type(activity, "2.5", R.id.order_intention_gm);
        submitAndWaitForClose(activity, R.id.order_intention_submit_btn);
        JsonObject sent = lastSubmitted("A_ShipOrderIntention");
        assertEquals("散货船", sent.get("Order_Ship_Type").getAsString());
        assertEquals(2.5, sent.get("Order_Ship_GM").getAsDouble(), 0.001);
        assertTrue(sent.get("CreateTime").getAsString().matches("\\d{4}-\\d{1,2}-\\d{1,2}"));
    }

    @Test
    public void maintenanceChecksFieldsAndSubmits() throws Exception {
        // Offline, tapping the type row shows no picker background.
        networkDown();
        ShipMaintenanceActivity offline = Robolectric.setupActivity(ShipMaintenanceActivity.class);
        click(offline.findViewById(R.id.ship_maitenance_rl));
        assertEquals(View.GONE, offline.findViewById(R.id.ship_maitenance_bg).getVisibility());
        networkUp();

        final ShipMaintenanceActivity activity = Robolectric.setupActivity(ShipMaintenanceActivity.class);
        final TextView type = (TextView) activity.findViewById(R.id.ship_maitenance_type);
        waitUntil(() -> "散货船".equals(type.getText().toString()));
        // The picker held in popWindow is told to select position 2; when it opens, child 5 of its
        // row column is drawn blue and child 1 keeps black_font.
        TextSelectDialog picker = ReflectionHelpers.getField(activity, "popWindow");
        picker.setSelectPosition(2);
        click(activity.findViewById(R.id.ship_maitenance_rl));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ship_maitenance_bg).getVisibility());
        LinearLayout rows = (LinearLayout) ((LinearLayout) picker.getContentView()).getChildAt(0);
        assertEquals(ContextCompat.getColor(activity, R.color.blue),
                ((TextView) rows.getChildAt(5).findViewById(R.id.text_select_item_tv)).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(activity, R.color.black_font),
                ((TextView) rows.getChildAt(1).findViewById(R.id.text_select_item_tv)).getCurrentTextColor());
        // Choosing child 3 sets the type text and closes the picker, which hides the background.
        click(rows.getChildAt(3).findViewById(R.id.text_select_item_ll));
        assertEquals("集装箱船", type.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.ship_maitenance_bg).getVisibility());

        // Every field but shiplong, which carries the fault description, is filled, so the fault
        // description is reported blank.
        type(activity, "x", R.id.ship_maitenance_shipname, R.id.ship_maitenance_shipowner, R.id.ship_maitenance_contact,
                R.id.ship_maitenance_tel, R.id.ship_maitenance_fax, R.id.ship_maitenance_overall, R.id.ship_maitenance_shipyard);
        click(activity.findViewById(R.id.ship_maitenance_submit_btn));
        assertEquals("故障描述项不能为空", ShadowToast.getTextOfLatestToast());

        type(activity, "前左鳍漏油", R.id.ship_maitenance_shiplong);
        // The sent body carries the fault text and the type chosen in the picker.
        submitAndWaitForClose(activity, R.id.ship_maitenance_submit_btn);
        JsonObject sent = lastSubmitted("A_ShipMaintenance");
        assertEquals("前左鳍漏油", sent.get("Ship_Maintenance_Fault_Description").getAsString());
        assertEquals("集装箱船", sent.get("ShipType").getAsString());
    }

    @Test
    public void sparePartsNeedChecksFieldsAndSubmits() throws Exception {
        OrderNeedActivity activity = Robolectric.setupActivity(OrderNeedActivity.class);
        // With only the ship name filled, the spare part name is reported blank next.
        type(activity, "远望一号", R.id.order_need_shipname);
        click(activity.findViewById(R.id.order_need_submit));
        assertEquals("备件名称项不能为空", ShadowToast.getTextOfLatestToast());

        // The shipowner field carries the part name and the tel field the quantity; 99999999999 is
        // larger than an int can hold and is refused as a quantity.
        type(activity, "密封圈", R.id.order_need_shipowner);
        type(activity, "MF-60", R.id.order_need_model);
        type(activity, "99999999999", R.id.order_need_tel);
        click(activity.findViewById(R.id.order_need_submit));
        assertEquals("数量须填整数", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // 4 is accepted and sent as the integer Ship_spare_parts_Number.
        type(activity, "4", R.id.order_need_tel);
        submitAndWaitForClose(activity, R.id.order_need_submit);
        JsonObject sent = lastSubmitted("A_SparePartsPurchase");
        assertEquals("密封圈", sent.get("Ship_spare_parts_Name").getAsString());
        assertEquals(4, sent.get("Ship_spare_parts_Number").getAsInt());
    }
}
