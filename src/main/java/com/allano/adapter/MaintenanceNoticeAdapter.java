/*
 * Binds each GetRepairNotice in the inherited items list to a message_notice_item row, showing
 * only the formatted creation time and a source line. A new row is inflated once and its three
 * TextViews are cached in a ViewHolder stored as the view tag. A recycled row gets that holder
 * back through getTag, so later binds skip the findViewById lookups.
 */
package com.allano.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allano.R;
import com.allano.base.BaseListAdapter;
import com.allano.entity.GetRepairNotice;
import com.allano.util.Utils;

public class MaintenanceNoticeAdapter extends BaseListAdapter<GetRepairNotice> {

    public MaintenanceNoticeAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = getLayoutInflater()
                    .inflate(R.layout.message_notice_item, parent, false);
            viewHolder.titleTV = (TextView) convertView.findViewById(R.id.message_notice_item_title);
            viewHolder.timeTV = (TextView) convertView.findViewById(R.id.message_notice_item_time);
            viewHolder.sourceTV = (TextView) convertView.findViewById(R.id.message_notice_item_source);
            convertView.setTag(viewHolder);
        } else {

            viewHolder = (ViewHolder) convertView.getTag();
        }
        GetRepairNotice item = items.get(position);
        // The title is hidden on every bind, including binds of reused rows, so this layout never
        // shows a headline for repair notices.
        viewHolder.titleTV.setVisibility(View.GONE);
        viewHolder.timeTV.setText(Utils.substringTime(item.CreateTime));
        // The source line is a fixed prefix followed by OptionName.
        viewHolder.sourceTV.setText("来源：" + item.OptionName);
        return convertView;
    }

    class ViewHolder {
        TextView titleTV; // 通告主题
        TextView timeTV; // 发布时间
        TextView sourceTV; // 来源
    }

}
