/*
 * Marker for the chart: the layout passed in must hold custom_marker_view_tv, and each
 * refreshContent writes the touched entry's value there without formatting.
 */
package com.allano.widget;

import android.content.Context;
import android.widget.TextView;

import com.allano.R;
import com.jn.chart.components.MarkerView;
import com.jn.chart.data.Entry;

/**
 * 折线图的标记：显示所点数据点的数值
 */
public class MyMakerView extends MarkerView {

    private final TextView valueTv;

    public MyMakerView(Context context, int layoutResource) {
        super(context, layoutResource);
        valueTv = (TextView) findViewById(R.id.custom_marker_view_tv);
    }

    @Override
    public void refreshContent(Entry e) {
        valueTv.setText(String.valueOf(e.getVal()));
    }
}
