/*
 * Shows each ship entity's Ship_Name as one row, reusing recycled rows when the list passes one.
 */
package com.allano.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allano.base.BaseListAdapter;
import com.allano.entity.ShipList;

/**
 * 船舶列表：每行一个船名
 */
public class ShipListAdapter extends BaseListAdapter<ShipList.LShipName> {

    public ShipListAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The platform's one-line layout holds a single TextView with id android.R.id.text1,
            // which the next line fills.
            convertView = getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(items.get(position).Ship_Name);
        return convertView;
    }
}
