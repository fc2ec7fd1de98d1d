/*
 * Fills one list row per alarm entity: getView reuses the recycled row when the list passes one,
 * otherwise inflates message_notice_item, then writes the title, the creation time as received and
 * the ship name into it.
 */
package com.allano.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allano.R;
import com.allano.base.BaseListAdapter;
import com.allano.entity.Alert;

/**
 * 报警列表：每行报警标题、时间和船名
 */
public class AlertAdapter extends BaseListAdapter<Alert.LAlarmNotificationEntity> {

    public AlertAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing parent with attachToRoot false gives the row the list's layout params
            // without adding it; the ListView adds the row itself.
            convertView = getLayoutInflater().inflate(R.layout.message_notice_item, parent, false);
        }
        Alert.LAlarmNotificationEntity item = items.get(position);
        ((TextView) convertView.findViewById(R.id.message_notice_item_title)).setText(item.Title);
        ((TextView) convertView.findViewById(R.id.message_notice_item_time)).setText(item.Createtime);
        ((TextView) convertView.findViewById(R.id.message_notice_item_source)).setText("船名：" + item.Ship_Name);
        return convertView;
    }
}
