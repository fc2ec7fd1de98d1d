/*
 * Drives PagingListView through paging. A layout that brings the last row into view asks for a
 * page once, and onFinishLoading appends that page and allows the next request. A finish that
 * reports no more data removes the footer.
 */
package com.allano.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PagingListViewTest {

    /**
     * A fixed 480 by 800 measure and layout makes the list lay out its rows, which is when it
     * checks for the end.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    @Test
    public void asksForNextPageAtEndAndAppendsIt() {
        Context context = RuntimeEnvironment.getApplication();
        PagingListView list = new PagingListView(context);
        PagingListAdapter<String> adapter = new PagingListAdapter<String>(context) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = new TextView(parent.getContext());
                row.setText(getItem(position));
                return row;
            }
        };
        adapter.setItems(Arrays.asList("远望一号", "海巡二号"));
        final int[] pages = {0};
        list.setPagingView(new TextView(context));
        list.setAdapter(adapter);
        list.setOnPagingListener(new OnPagingListener() {
            @Override
            public void onPaging() {
                pages[0]++;
            }
        });

        layout(list);
        // Both rows fit in 800 px, so the end is in view on the first layout.
        assertEquals(1, pages[0]);
        layout(list);
        // A second layout before onFinishLoading does not ask again.
        assertEquals(1, pages[0]);

        list.onFinishLoading(true, Arrays.asList("东方三号"));
        assertEquals(3, adapter.getCount());
        assertEquals("东方三号", adapter.getItem(2));
        layout(list);
        assertEquals(2, pages[0]);

        list.onFinishLoading(false, null);
        // Finishing with false accepts a null list and removes the paging footer.
        assertEquals(0, list.getFooterViewsCount());
    }
}
