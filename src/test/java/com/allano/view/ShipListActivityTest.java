/*
 * Tests ShipListActivity, which lists the ships of the user that openMain logged in and lets them
 * be searched by name or filtered by type. shipAt reads the ship name from one adapter row. The
 * first test also checks that a picked ship reaches the existing MainActivity as a new intent. For
 * that, the main controller is stopped first and resumed with that intent.
 */
package com.allano.view;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.allano.AppTestBase;
import com.allano.R;
import com.allano.entity.ShipList;
import com.allano.widget.ShipListSelectDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShipListActivityTest extends AppTestBase {

    private static String shipAt(ListView list, int position) {
        return ((ShipList.LShipName) list.getAdapter().getItem(position)).Ship_Name;
    }

    @Test
    public void typesSearchAndPickedShipShowsOnMainScreen() throws Exception {
        ActivityController<MainActivity> mainController = openMain(1, 1, "远望一号");
        // Main is paused and stopped as if the ship list covered it, so it can later be restarted
        // with the picked ship.
        mainController.pause().stop();
        final ShipListActivity activity = Robolectric.setupActivity(ShipListActivity.class);
        final TextView type = (TextView) activity.findViewById(R.id.ship_list_title_tv);
        final ListView list = (ListView) activity.findViewById(R.id.ship_list_lv);
        // Once loaded, the title shows the default type and the list holds the user's two ships.
        waitUntil(() -> "全部".equals(type.getText().toString()) && list.getAdapter().getCount() == 2);

        EditText search = (EditText) activity.findViewById(R.id.ship_list_et);
        search.setText("海巡");
        // Pressing enter in the search box runs the search, and this name fragment leaves one
        // ship.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("海巡二号", shipAt(list, 0));

        // Tapping the row starts MainActivity with that ship; ship id 2 replaces 1, while the user
        // id stays 1.
        list.performItemClick(list, 0, 0);
        Intent picked = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), picked.getComponent().getClassName());
        // MainActivity is singleTask: it takes the new intent and comes back to the front.
        mainController.newIntent(picked).restart().resume();
        MainActivity main = mainController.get();
        assertEquals("海巡二号", ((TextView) main.findViewById(R.id.fragment_ship_title_tv)).getText().toString());
        assertEquals(2, main.getIntent().getIntExtra("Ship_ID", 0));
        assertEquals(1, main.getIntent().getIntExtra("U_ID", 0));
    }

    @Test
    public void typePopupFiltersByTheChosenType() throws Exception {
        openMain(1, 1, "远望一号");
        final ShipListActivity activity = Robolectric.setupActivity(ShipListActivity.class);
        final ListView list = (ListView) activity.findViewById(R.id.ship_list_lv);
        waitUntil(() -> list.getAdapter().getCount() == 2);
        click(activity.findViewById(R.id.ship_list_title_tv));
        // The type popup is a ShipListSelectDialog whose content is a ScrollView around a column
        // of type rows; choosing row 2 narrows the list to one ship and puts that type in the
        // title.
        ShipListSelectDialog popup = ReflectionHelpers.getField(activity, "popWindow");
        assertTrue(popup.isShowing());
        LinearLayout rows = (LinearLayout) ((ScrollView) popup.getContentView()).getChildAt(0);
        assertEquals("集装箱船", ((TextView) rows.getChildAt(2)).getText().toString());
        click(rows.getChildAt(2));
        waitUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("海巡二号", shipAt(list, 0));
        assertEquals("集装箱船", ((TextView) activity.findViewById(R.id.ship_list_title_tv)).getText().toString());
    }
}
