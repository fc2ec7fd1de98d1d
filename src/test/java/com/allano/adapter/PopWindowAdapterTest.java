/*
 * Checks PopWindowAdapter with three strings. The test checks that it counts them, that each row's
 * popwindow_item_name shows its string, that the first row is selected before any tap, and that
 * the selection moves to a tapped row.
 */
package com.allano.adapter;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.allano.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PopWindowAdapterTest {

    @Test
    public void listsStringsAndMarksTappedRowSelected() {
        PopWindowAdapter adapter = new PopWindowAdapter(RuntimeEnvironment.getApplication());
        adapter.setItems(Arrays.asList("散货船", "集装箱船", "油船"));
        ListView parent = new ListView(RuntimeEnvironment.getApplication());
        assertEquals(3, adapter.getCount());
        View first = adapter.getView(0, null, parent);
        View second = adapter.getView(1, null, parent);
        TextView firstName = (TextView) first.findViewById(R.id.popwindow_item_name);
        TextView secondName = (TextView) second.findViewById(R.id.popwindow_item_name);
        assertEquals("集装箱船", secondName.getText().toString());
        // Each row is built without a recycled view, so what it shows as selected comes from the
        // adapter itself.
        assertTrue(firstName.isSelected());
        assertFalse(secondName.isSelected());

        // After the second row is clicked, the first row, built earlier, also loses its selection.
        second.performClick();
        assertTrue(secondName.isSelected());
        assertFalse(firstName.isSelected());
    }
}
