/*
 * Wraps a LineChart, inflated from ship_line_chart, in a LinearLayout and drives a single line
 * through LineChartManager. The expected order is setxValues, then showLineChart to install one
 * empty set at index 0 with those labels, then setSingleData. setSingleData turns each float into
 * an entry at its list position and replaces the line's entries before redrawing. If the chart has
 * no data yet, the add and delete steps do nothing.
 */
package com.allano.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.allano.R;
import com.jn.chart.charts.LineChart;
import com.jn.chart.data.Entry;
import com.jn.chart.data.LineData;
import com.jn.chart.data.LineDataSet;

import java.util.ArrayList;

/**
 *  单条线折线图，有加数据、删除数据、更新数据的方法
 */

public class ShipSingleLineChart extends LinearLayout {

    private Context mContext;
    private LineChart mLineChart;
    /**
     * The last list given to setSingleData, kept as passed and returned by getSingleData.
     */
    private ArrayList<Float> singleData;
    /**
     * Starts empty; setxValues must run before showLineChart, which hands the list current at that
     * call to the chart.
     */
    private ArrayList<String> xValues;
    private int zhedian = 5;

    public int getZhedian() {
        return zhedian;
    }

    public void setZhedian(int zhedian) {
        this.zhedian = zhedian;
    }

    private LayoutInflater inflater;
    public ShipSingleLineChart(Context context) {
        super(context);
        mContext= context;
        initView();
    }

    public ShipSingleLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }


    public ShipSingleLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }
    @TargetApi(21)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ShipSingleLineChart(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView();
    }

    public void setxValues(ArrayList<String> xValues) {
        this.xValues = xValues;
    }

    public LineChart getLineChart() {
        return mLineChart;
    }

    public ArrayList<Float> getSingleData() {
        return singleData;
    }

    public void setSingleData(ArrayList<Float> singleData) {
        this.singleData = singleData;
        // Set 0 is the only set that showLineChart installs.
        updateLineChart(0, dataSwitch(singleData));
        mLineChart.notifyDataSetChanged();
        mLineChart.invalidate();
    }

    private void initView() {
        inflater = LayoutInflater.from(mContext);
        LinearLayout.LayoutParams lp1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Inflated without a parent, then added with match-parent params so that the chart fills
        // this layout.
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.ship_line_chart, null);
        mLineChart = (LineChart) view.findViewById(R.id.line_chart);
        // Empty description text keeps the chart from drawing a description.
        mLineChart.setDescription("");
        xValues = new ArrayList<>();
        addView(view, lp1);
    }

    public void showLineChart() {
        LineChartManager.getInstance().initSingleLineChart(mContext, mLineChart, xValues);
    }

    public void setYMaxMinValue(float max, float min) {
        LineChartManager.getInstance().setYMaxMinValue(mLineChart, max, min);
    }

    /**
     *  数据类型转换
     * @param floats
     * @return
     */
    private ArrayList<Entry> dataSwitch(ArrayList<Float> floats) {
        // Each value becomes an Entry with its list position as x index; for example, [3.5, 7.0]
        // gives (3.5, 0) and (7.0, 1), matching the order of the x labels.
        ArrayList<Entry> entries = new ArrayList<>();
        for(int i = 0; i < floats.size(); i++) {
            entries.add(new Entry(floats.get(i), i));
        }
        return entries;
    }

    // 添加数据
    public void addLineChart(int index, ArrayList<Entry> entries) {
        LineData lineData = mLineChart.getLineData();

        if (lineData != null) {

            LineDataSet lastDataSet = (LineDataSet) lineData.getDataSetByIndex(index);
            int leg = entries.size();
            if (lastDataSet != null) {
                for (int i = 0; i < leg; i++) {
                    lineData.addEntry(entries.get(i), index);
                }
            }
        }
    }
    // 删除数据
    public void deleteLineChart(int index) {
        // Removes entries the same way as LineChartManager.deleteLineChart, last entry first,
        // found at x index count minus one, so x indexes must run from 0 to count-1, as dataSwitch
        // makes them.
        LineData lineData = mLineChart.getLineData();
        if (lineData != null) {

            LineDataSet lastDataSet = (LineDataSet) lineData.getDataSetByIndex(index);
            if (lastDataSet != null) {
                int leg = lastDataSet.getEntryCount();
                for (int i = 0; i < leg; i++) {
                    Entry lastEntry = lastDataSet.getEntryForXIndex(
                            lastDataSet.getEntryCount() - 1);
                    lineData.removeEntry(lastEntry, index);
                }
            }
        }
    }

    //更新数据
    public void updateLineChart(int index, ArrayList<Entry> entries) {
        // Deletes before adding, so the line holds only the new entries; neither step redraws, and
        // setSingleData does that afterwards.
        deleteLineChart(index);
        addLineChart(index, entries);
    }
}
