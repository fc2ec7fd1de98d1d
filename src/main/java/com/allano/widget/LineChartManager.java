/*
 * Configures line charts from the com.jn.chart library and moves their data in and out. One
 * process-wide instance styles a chart, builds one or three styled LineDataSets, and attaches,
 * fills or empties them. Line names are static and are read when a set is constructed, so
 * setLineName, setLineName1 and setLineName2 must run before the init methods.
 * initThreeLineDataSet keeps its three sets in fields and in lineDataSets, which addDataSet and
 * addThreeDataSet then attach. initSingleLineChart and initThreeLineChart instead install new
 * empty sets directly, and the add, delete and hiddenDisplay methods work on a set by its index in
 * the chart's current LineData.
 */
package com.allano.widget;

import android.content.Context;
import android.graphics.Color;

import com.allano.R;
import com.jn.chart.charts.LineChart;
import com.jn.chart.components.Legend;
import com.jn.chart.components.XAxis;
import com.jn.chart.components.YAxis;
import com.jn.chart.data.Entry;
import com.jn.chart.data.LineData;
import com.jn.chart.data.LineDataSet;
import com.jn.chart.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;

/**
 *  实现折线图的单条折线和三条折线，实现数据的增加和删除
 */

public class LineChartManager {
    /**
     * Sets last built by initThreeLineDataSet, in first, second, third line order; addThreeDataSet
     * attaches exactly these, and the list is cleared and refilled on each build.
     */
    ArrayList<LineDataSet> lineDataSets = new ArrayList<>();// 线数据集合
    private int zhedian = 5;
    /**
     * Static, so the names are shared by every chart this manager styles; a set keeps the label it
     * was built with, so changing a name later does not rename lines that already exist.
     */
    private  static String lineName = null;
    private static String lineName1 = null;
    private static String lineName2 = null;
    /**
     * Set only through the int setters below, so a bound such as 12.5 cannot be stored even though
     * the getters return float.
     */
    private float yMaxValue;
    private float yMinValue;
    /**
     * Filled by initThreeLineDataSet and attached by addDataSet; initSingleLineChart and
     * initThreeLineChart declare locals of the same names and leave these fields untouched.
     */
    LineDataSet dataSet;
    LineDataSet dataSet1;
    LineDataSet dataSet2;
    /**
     * Private, so the only instance is the one SingletonHolder creates.
     */
    private LineChartManager(){}

    public float getyMaxValue() {
        return yMaxValue;
    }

    public void setyMaxValue(int yMaxValue) {
        this.yMaxValue = yMaxValue;
    }

    public float getyMinValue() {
        return yMinValue;
    }

    public void setyMinValue(int yMinValue) {
        this.yMinValue = yMinValue;
    }

    /**
     * Styles the chart and installs one empty blue set, with xValues as the x labels, replacing
     * any data the chart had. Entries are added later through addLineChart or the owning view, and
     * the set is labelled with lineName as it stands at this call.
     */
    public void initSingleLineChart(Context context, LineChart mLineChart, ArrayList<String> xValues) {
        initDataStyle(context, mLineChart);

        ArrayList<Entry> singleValue = new ArrayList<>();
        LineDataSet dataSet = new LineDataSet(singleValue, lineName);
        dataSet.setColor(Color.parseColor("#178FF2"));
        dataSet.setCircleColor(Color.parseColor("#178FF2"));
        dataSet.setDrawValues(false);// 设置数据点的数值不可见
        dataSet.setDrawFilled(false);//设置不填充区域颜色
        dataSet.setFillColor(Color.parseColor("#178FF2"));//填充区域颜色
        dataSet.setLineWidth(3);         //设置线宽
        dataSet.setCircleRadius(0);      // 设置数据点的大小
        dataSet.setDrawCircleHole(true); // 空心点
        dataSet.setDrawCubic(true);      //设置折线为圆滑曲线
        dataSet.setValueTextSize(9);     //设置数值字体的大小
        dataSet.setDrawHorizontalHighlightIndicator(false);//不绘制水平线
        dataSet.setDrawVerticalHighlightIndicator(false);//不绘制垂直线

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);

        // create a data object with the datasets
        LineData lineData = new LineData(xValues,dataSets);
        // setData replaces the chart's whole LineData, so earlier sets and their entries are
        // dropped.
        mLineChart.setData(lineData);
    }

    /**
     * Works like initSingleLineChart but installs three empty sets at indexes 0, 1 and 2, colored
     * and named for the first, second and third line; those indexes are what hiddenDisplay,
     * addLineChart and deleteLineChart take.
     */
    public void initThreeLineChart(Context context, LineChart mLineChart, ArrayList<String> xValues) {
        initDataStyle(context, mLineChart);
        ArrayList<Entry> zuoValue = new ArrayList<>();
        // A local, not the field of the same name, so addDataSet and addThreeDataSet never see
        // this set.
        LineDataSet dataSet = new LineDataSet(zuoValue, lineName);
        dataSet.setColor(Color.parseColor("#419ADD"));
        dataSet.setCircleColor(Color.parseColor("#419ADD"));
        dataSet.setDrawValues(false);// 设置数据点的数值不可见
        dataSet.setDrawFilled(false);//设置不填充区域颜色
        dataSet.setFillColor(Color.parseColor("#419ADD"));//填充区域颜色
        dataSet.setLineWidth(3);         //设置线宽
        dataSet.setCircleRadius(0);      // 设置数据点的大小
        dataSet.setDrawCircleHole(true); // 空心点
        dataSet.setDrawCubic(true);      //设置折线为圆滑曲线
        dataSet.setValueTextSize(9);     //设置数值字体的大小
        dataSet.setDrawHorizontalHighlightIndicator(false);//不绘制水平线
        dataSet.setDrawVerticalHighlightIndicator(false);//不绘制垂直线

        ArrayList<Entry> youValue = new ArrayList<>();
        LineDataSet dataSet1 = new LineDataSet(youValue, lineName1);
        dataSet1.setColor(Color.parseColor("#46C5D3"));
        dataSet1.setCircleColor(Color.parseColor("#46C5D3"));
        dataSet1.setDrawValues(false);// 设置数据点的数值不可见
        dataSet1.setDrawFilled(false);//设置不填充区域颜色
        dataSet1.setFillColor(Color.parseColor("#46C5D3"));//填充区域颜色
        dataSet1.setLineWidth(3);         //设置线宽
        dataSet1.setCircleRadius(0);      // 设置数据点的大小
        dataSet1.setDrawCircleHole(true); // 空心点
        dataSet1.setDrawCubic(true);      //设置折线为圆滑曲线
        dataSet1.setValueTextSize(9);     //设置数值字体的大小
        dataSet1.setDrawHorizontalHighlightIndicator(false);//不绘制水平线
        dataSet1.setDrawVerticalHighlightIndicator(false);//不绘制垂直线

        ArrayList<Entry> hengValue = new ArrayList<>();
        LineDataSet dataSet2 = new LineDataSet(hengValue, lineName2);
        dataSet2.setColor(Color.parseColor("#A19ADE"));
        dataSet2.setCircleColor(Color.parseColor("#A19ADE"));
        dataSet2.setDrawValues(false);// 设置数据点的数值不可见
        dataSet2.setDrawFilled(false);//设置不填充区域颜色
        dataSet2.setFillColor(Color.parseColor("#A19ADE"));//填充区域颜色
        dataSet2.setLineWidth(3);         //设置线宽
        dataSet2.setCircleRadius(0);      // 设置数据点的大小
        dataSet2.setDrawCircleHole(true); // 空心点
        dataSet2.setDrawCubic(true);      //设置折线为圆滑曲线
        dataSet2.setValueTextSize(9);     //设置数值字体的大小
        dataSet2.setDrawHorizontalHighlightIndicator(false);//不绘制水平线
        dataSet2.setDrawVerticalHighlightIndicator(false);//不绘制垂直线
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);
        dataSets.add(dataSet1);
        dataSets.add(dataSet2);
        // create a data object with the datasets
        LineData lineData = new LineData(xValues,dataSets);
        mLineChart.setData(lineData);
    }

    /**
     * Adds every set from the last initThreeLineDataSet to the chart's current data and redraws.
     * It does nothing when the chart has no data yet, and with an empty list it only redraws.
     */
    public void addThreeDataSet(LineChart mLineChart) {
        LineData lineData = mLineChart.getLineData();

        if (lineData != null) {
            for (int i = 0; i < lineDataSets.size(); i++) {
                lineData.addDataSet(lineDataSets.get(i));
            }
            // The chart must be told its data changed before the redraw, so that its ranges take
            // the new sets into account.
            mLineChart.notifyDataSetChanged();
            mLineChart.invalidate();
        }
    }

    /**
     * Only builds the three sets and stores them in fields and in lineDataSets. They are not
     * attached to the chart; addDataSet or addThreeDataSet attaches them. It also reapplies the
     * chart style.
     */
    public void initThreeLineDataSet(Context context, LineChart mLineChart, ArrayList<Entry> zuoData, ArrayList<Entry> youData, ArrayList<Entry> hengData) {
        initDataStyle(context, mLineChart);

        // The caller's entry lists go straight into the sets, so each list's x indexes should line
        // up with the chart's x labels.
        dataSet = new LineDataSet(zuoData, lineName);
        dataSet.setColor(Color.parseColor("#419ADD"));
        dataSet.setCircleColor(Color.parseColor("#419ADD"));
        dataSet.setDrawValues(false);// 设置数据点的数值不可见
        dataSet.setDrawFilled(false);//设置不填充区域颜色
        dataSet.setFillColor(Color.parseColor("#419ADD"));//填充区域颜色
        dataSet.setLineWidth(3);         //设置线宽
        dataSet.setCircleRadius(0);      // 设置数据点的大小
        dataSet.setDrawCircleHole(true); // 空心点
        dataSet.setDrawCubic(true);      //设置折线为圆滑曲线
        dataSet.setValueTextSize(9);     //设置数值字体的大小
        dataSet.setDrawHorizontalHighlightIndicator(false);//不绘制水平线
        dataSet.setDrawVerticalHighlightIndicator(false);//不绘制垂直线


        dataSet1 = new LineDataSet(youData, lineName1);
        dataSet1.setColor(Color.parseColor("#46C5D3"));
        dataSet1.setCircleColor(Color.parseColor("#46C5D3"));
        dataSet1.setDrawValues(false);// 设置数据点的数值不可见
        dataSet1.setDrawFilled(false);//设置不填充区域颜色
        dataSet1.setFillColor(Color.parseColor("#46C5D3"));//填充区域颜色
        dataSet1.setLineWidth(3);         //设置线宽
        dataSet1.setCircleRadius(0);      // 设置数据点的大小
        dataSet1.setDrawCircleHole(true); // 空心点
        dataSet1.setDrawCubic(true);      //设置折线为圆滑曲线
        dataSet1.setValueTextSize(9);     //设置数值字体的大小
        dataSet1.setDrawHorizontalHighlightIndicator(false);//不绘制水平线
        dataSet1.setDrawVerticalHighlightIndicator(false);//不绘制垂直线

        dataSet2 = new LineDataSet(hengData, lineName2);
        dataSet2.setColor(Color.parseColor("#A19ADE"));
        dataSet2.setCircleColor(Color.parseColor("#A19ADE"));
        dataSet2.setDrawValues(false);// 设置数据点的数值不可见
        dataSet2.setDrawFilled(false);//设置不填充区域颜色
        dataSet2.setFillColor(Color.parseColor("#A19ADE"));//填充区域颜色
        dataSet2.setLineWidth(3);         //设置线宽
        dataSet2.setCircleRadius(0);      // 设置数据点的大小
        dataSet2.setDrawCircleHole(true); // 空心点
        dataSet2.setDrawCubic(true);      //设置折线为圆滑曲线
        dataSet2.setValueTextSize(9);     //设置数值字体的大小
        dataSet2.setDrawHorizontalHighlightIndicator(false);//不绘制水平线
        dataSet2.setDrawVerticalHighlightIndicator(false);//不绘制垂直线

        // addThreeDataSet 添加的就是这三条线
        lineDataSets.clear();
        lineDataSets.add(dataSet);
        lineDataSets.add(dataSet1);
        lineDataSets.add(dataSet2);
    }

    /**
     * Applies the shared style every init method uses: touch on with scaling off, a marker view
     * built from custom_marker_view, a zero-size legend form, and a bottom x axis with a white
     * zero-width line and no grid lines.
     */
    private void initDataStyle(Context context, LineChart mLineChart) {
        // enable touch gestures
        mLineChart.setTouchEnabled(true);
        // enable scaling and dragging
        mLineChart.setScaleEnabled(false);

        //以上方法设置图表的基本属性

        MyMakerView mv = new MyMakerView(context, R.layout.custom_marker_view);
        // 把 MarkerView 设置给 chart 对象
        mLineChart.setMarkerView(mv);

        Legend title = mLineChart.getLegend();
        //设置线条图例为空
        title.setFormSize(0f);
        title.setForm(Legend.LegendForm.LINE);

        /* ------------x轴数值属性--------------- */
        XAxis xAxis = mLineChart.getXAxis();
        // A white axis line of zero width leaves only the x labels visible along the bottom.
        xAxis.setAxisLineColor(Color.parseColor("#ffffff"));
        xAxis.setAxisLineWidth(0f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);

        xAxis.setEnabled(true);//显示X轴数值，false为不显示X轴数值
    }

    /**
     * 设置Y轴样式，max、min 暂未使用
     * @param max
     * @param min
     */
    public void setYMaxMinValue(LineChart mLineChart, float max, float min) {
        /* ------------y轴数值属性--------------- */
        // 左边的Y轴
        YAxis yAxisLeft = mLineChart.getAxisLeft();
        // The left axis draws grid lines across the plot and the right axis draws none; both axis
        // lines are white and zero width.
        yAxisLeft.setAxisLineColor(Color.parseColor("#ffffff"));
        yAxisLeft.setAxisLineWidth(0f);
        yAxisLeft.setDrawGridLines(true);
        // 右边的Y轴
        YAxis rightAxis = mLineChart.getAxisRight();
        rightAxis.setAxisLineColor(Color.parseColor("#FFFFFF"));
        rightAxis.setAxisLineWidth(0f);
        rightAxis.setDrawAxisLine(true);//绘制Y轴线
        rightAxis.setDrawGridLines(false);//是否绘制网格线
        // Transparent text hides the right axis numbers without disabling the axis itself.
        rightAxis.setTextColor(Color.TRANSPARENT);//字体颜色
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);//将Y轴数值绘制在折线外边
        rightAxis.setXOffset(6);//距离y轴的偏移
    }

    /*************************************自定义折线名称***************************************/
    // 第一条线
    public static void setLineName(String name){
        // Takes effect only for sets built after this call.
        lineName = name;
    }

    // 第二条线
    public static void setLineName1(String name){
        lineName1 = name;
    }

    // 第三条线
    public static void setLineName2(String name){
        lineName2 = name;
    }

    /**
     * The holder class is loaded on the first call, so the instance is created lazily and exactly
     * once, under the JVM's class initialization lock.
     */
    public static LineChartManager getInstance() {
        return LineChartManager.SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final LineChartManager INSTANCE = new LineChartManager();
    }

    /**
     * Rebuilds the three field sets from the given lists via initThreeLineDataSet, then adds them
     * to the chart's existing data and redraws. If the chart has no data at all, the sets are
     * built and the chart restyled, but nothing is attached.
     */
    public void addDataSet(LineChart mChart, Context context, ArrayList<String> strings, ArrayList<Entry> zuoData, ArrayList<Entry> youData, ArrayList<Entry> hengData) {
        // Read before the rebuild; initThreeLineDataSet restyles the chart but does not replace
        // its data, so this reference stays current.
        LineData lineData = mChart.getLineData();
        initThreeLineDataSet(context, mChart, zuoData, youData, hengData);
        if (lineData != null) {
            // X labels are added only when the data has none, so repeated calls keep the first
            // labels. Example: after setEmptyLineData the count is 0, so 7 labels in strings are
            // all added; a second call sees 7 and adds none.
            if (lineData.getXValCount() == 0) {
                for (int i = 0; i < strings.size(); i++) {
                    lineData.addXValue(strings.get(i));
                }
            }
            lineData.addDataSet(dataSet);
            lineData.addDataSet(dataSet1);
            lineData.addDataSet(dataSet2);

            mChart.notifyDataSetChanged();
            mChart.invalidate();
        }
    }

    /**
     *  折线图数据全部清空的情况下，利用此方法添加初始化一个空数据
     * @param mChart
     */
    public void setEmptyLineData(LineChart mChart) {
        // A non-null but empty LineData, so later addDataSet and addThreeDataSet calls pass their
        // null check and can attach sets.
        mChart.setData(new LineData());
        mChart.invalidate();
    }

    /**
     *  控制折线的隐藏显示
     * @param mLineChart
     * @param index
     * @param entries
     */
    public void hiddenDisplay(LineChart mLineChart, int index, ArrayList<Entry> entries) {
        // Toggles one line: an empty set at index is filled from entries, a non-empty one is
        // emptied, and the chart is redrawn either way. index must name a set already in the data.
        // Example: set 1 with 0 entries receives all of entries; a second call, with 7 entries now
        // in set 1, removes all 7.
        LineData lineData = mLineChart.getLineData();
        if(lineData != null && lineData.getDataSetByIndex(index).getEntryCount() == 0) {
            addLineChart(mLineChart, index, entries);
        }else if(lineData != null && lineData.getDataSetByIndex(index).getEntryCount() > 0) {
            deleteLineChart(mLineChart, index);
        }
        mLineChart.notifyDataSetChanged();
        mLineChart.invalidate();
    }
    // 添加数据
    public void addLineChart(LineChart mLineChart, int index, ArrayList<Entry> entries) {
        // Adds each entry to the set at index in list order without redrawing; hiddenDisplay does
        // the notify and invalidate. Nothing happens when the chart has no data or no set at
        // index.
        LineData lineData = mLineChart.getLineData();

        if (lineData != null) {

            LineDataSet lastDataSet = (LineDataSet) lineData.getDataSetByIndex(index);
            int length = entries.size();
            if (lastDataSet != null) {
                for (int i = 0; i < length; i++) {
                    lineData.addEntry(entries.get(i), index);
                }
            }
        }
    }
    // 删除数据
    public void deleteLineChart(LineChart mLineChart, int index) {
        // Empties the set at index by removing its last entry once per entry it had, looking each
        // one up at x index count minus one. This relies on the set's x indexes running from 0 to
        // count-1 without gaps: with x indexes 0, 1, 2 it removes x 2, then 1, then 0.
        LineData lineData = mLineChart.getLineData();
        if (lineData != null) {

            LineDataSet lastDataSet = (LineDataSet) lineData.getDataSetByIndex(index);
            if (lastDataSet != null) {
                // The count is taken once before the loop, because each removal shrinks the set.
                int length = lastDataSet.getEntryCount();
                for (int i = 0; i < length; i++) {
                    Entry lastEntry = lastDataSet.getEntryForXIndex(
                            lastDataSet.getEntryCount() - 1);
                    lineData.removeEntry(lastEntry, index);
                }
            }
        }
    }
}
