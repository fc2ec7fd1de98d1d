/*
 * Lists strings in a popup and keeps one row marked as selected, in single-choice style. Each row
 * stores its position as its tag. Clicking a row records that position in selectedId and moves the
 * selected state from the last clicked TextView (oldView) to the new one. The row at selectedId,
 * which starts at 0, is clicked in code when it is built.
 */
package com.allano.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allano.R;
import com.allano.base.BaseListAdapter;

public class PopWindowAdapter extends BaseListAdapter<String> {

    private TextView nameTV;
    private int selectedId = 0;
    private View oldView;

    public PopWindowAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is not reused, so each row gets
        // its own tag and click listener.
        View popItem = getLayoutInflater().inflate(R.layout.popwindow_order_intention_item, parent, false);
        nameTV = (TextView) popItem.findViewById(R.id.popwindow_item_name);
        nameTV.setText(items.get(position));
        popItem.setTag(position);
        popItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv = (TextView) v.findViewById(R.id.popwindow_item_name);
                selectedId = (int) v.getTag();
                if (oldView == null) {
                    oldView = tv;
                    tv.setSelected(true);
                } else {
                    oldView.setSelected(false);
                    tv.setSelected(true);
                    oldView = tv;
                }
            }
        });
        // performClick runs the listener above right away, so the row holding the stored selection
        // is marked again whenever it is rebuilt.
        if (position == selectedId) {
            popItem.performClick();
        }
        return popItem;
    }
}
