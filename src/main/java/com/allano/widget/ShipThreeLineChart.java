/*
 * A LinearLayout that inflates a line chart with three tappable labels and keeps three series at
 * data-set indexes 0, 1 and 2 of the chart's LineData. createThreeLineChart resets the chart to
 * empty data, caches each series as an Entry list and has LineChartManager build and add the data
 * sets. The setters later refill a cached list and swap it into its data set. Tapping a label
 * clears its data set if it has points, or refills it from the cached list if it is empty, so the
 * cached lists are what survive hiding.
 */
package com.allano.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allano.R;
import com.jn.chart.charts.LineChart;
import com.jn.chart.data.Entry;
import com.jn.chart.data.LineData;
import com.jn.chart.data.LineDataSet;

import java.util.ArrayList;

public class ShipThreeLineChart extends LinearLayout implements View.OnClickListener {
    private LineChart mLineChart;
    private TextView zuoTv, youTv, hengTv;
    private ArrayList<String> xValues;
    private ArrayList<Float> zuoData;
    private ArrayList<Float> youData;
    private ArrayList<Float> hengData;
    private int zhedian =5;
    /**
     * Indexes 0, 1 and 2 are used for the zuo, you and heng series in every call below, matching
     * the argument order given to initThreeLineDataSet.
     */
    private static final int ZUO_INDEX = 0;
    private static final int YOU_INDEX = 1;
    private static final int HENG_INDEX = 2;

    /**
     * Cached entries per series, with x index equal to the position in the source list;
     * addLineChart copies these back when a hidden series is shown again.
     */
    private ArrayList<Entry> zuoValue = new ArrayList<>();
    private ArrayList<Entry> youValue = new ArrayList<>();
    private ArrayList<Entry> hengValue = new ArrayList<>();

    private LayoutInflater inflater;
    private Context mContext;

    public ShipThreeLineChart(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public ShipThreeLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public ShipThreeLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ShipThreeLineChart(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView();

    }

    public LineChart getLineChart() {
        return mLineChart;
    }

    public ArrayList<Float> getZuoData() {
        return zuoData;
    }

    /**
     * Replaces the series with this data and caches its entries in zuoValue so a later tap can
     * restore the series after it has been hidden; data must not be null.
     */
    public void setZuoData(ArrayList<Float> zuoData) {
        this.zuoData = zuoData;
        dataSwitch(zuoValue,zuoData);
        updateLineChart(ZUO_INDEX,zuoValue);
        mLineChart.notifyDataSetChanged();
        mLineChart.invalidate();
    }

    public ArrayList<Float> getYouData() {
        return youData;
    }

    /**
     * Same flow as setZuoData, for data-set index 1.
     */
    public void setYouData(ArrayList<Float> youData) {
        this.youData = youData;
        dataSwitch(youValue,youData);
        updateLineChart(YOU_INDEX,youValue);
        mLineChart.notifyDataSetChanged();
        mLineChart.invalidate();
    }

    public ArrayList<Float> getHengData() {
        return hengData;
    }

    /**
     * Same flow as setZuoData, for data-set index 2.
     */
    public void setHengData(ArrayList<Float> hengData) {
        this.hengData = hengData;
        dataSwitch(hengValue,hengData);
        updateLineChart(HENG_INDEX,hengValue);
        mLineChart.notifyDataSetChanged();
        mLineChart.invalidate();
    }

    public int getZhedian() {
        return zhedian;
    }

    public void setZhedian(int zhedian) {
        this.zhedian = zhedian;
    }

    private void initView() {
        inflater = LayoutInflater.from(mContext);

        LayoutParams lp1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The layout is inflated with a null parent, so its size comes from lp1 when it is added
        // below and it fills this view; the three labels share this class as click listener and
        // onClick tells them apart by id.
        LinearLayout view=(LinearLayout)inflater.inflate(R.layout.ship_three_line_chart,null);
        mLineChart=(LineChart)view.findViewById(R.id.three_line_chart);
        zuoTv=(TextView)view.findViewById(R.id.ship_right_qian_zuo);
        youTv=(TextView)view.findViewById(R.id.ship_right_qian_you);
        hengTv=(TextView)view.findViewById(R.id.ship_right_qian_heng);
        zuoTv.setOnClickListener(this);
        youTv.setOnClickListener(this);
        hengTv.setOnClickListener(this);
        mLineChart.setDescription("");
        addView(view, lp1);
    }

    /**
     * 创建展示图视图
     *
     */
    public void createThreeLineChart(ArrayList<Float> dataZuo,ArrayList<Float> dataYou,ArrayList<Float> dataHeng) {
        // Replaces any earlier chart data with an empty LineData before the new sets are added.
        setEmptyLineData();
        // 缓存各线数据，点击标签隐藏后可再显示
        zuoValue = getEntry(dataZuo);
        youValue = getEntry(dataYou);
        hengValue = getEntry(dataHeng);
        // Fresh entry lists are built again for the chart, so its data sets do not share lists
        // with the cached zuoValue, youValue and hengValue, and removing points from a set leaves
        // the cache intact.
        LineChartManager.getInstance().initThreeLineDataSet(mContext, mLineChart,getEntry(dataZuo),getEntry(dataYou),getEntry(dataHeng));//初始化数据集
        LineChartManager.getInstance().addThreeDataSet(mLineChart);
    }

    /**
     * 动态一组数据时用空的LineData数据完成初始化操作。
     */
    public void setEmptyLineData() {
        mLineChart.setData(new LineData());
        mLineChart.invalidate();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ship_right_qian_zuo:
                hiddenDisplay(ZUO_INDEX,zuoValue);
                break;
            case R.id.ship_right_qian_you:
                hiddenDisplay(YOU_INDEX,youValue);
                break;
            case R.id.ship_right_qian_heng:
                hiddenDisplay(HENG_INDEX,hengValue);
                break;
            default:
                break;
        }
    }

    /**
     * Refills value with data, the x index counting from 0.
     */
    private void dataSwitch(ArrayList<Entry> value,ArrayList<Float> data){
        // Clearing first means a shorter new list leaves no old entries behind, e.g. 5 cached
        // points replaced by 3 values gives exactly 3 entries.
        value.clear();
        for (int i = 0; i < data.size(); i++) {
            value.add(new Entry(data.get(i),i));
        }
    }

    /**
     * Same mapping as dataSwitch, but into a new list: [2.5, 4.0] gives entries (2.5, x 0) and
     * (4.0, x 1).
     */
    private ArrayList<Entry> getEntry(ArrayList<Float> data){
        ArrayList<Entry> yVals = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            yVals.add(new Entry(data.get(i),i));
        }
        return yVals;
    }

    /**
     * Example: a series with 5 points loses all 5 on the first tap, and the next tap re-adds the 5
     * cached entries; with no LineData only the refresh runs.
     */
    private void hiddenDisplay(int index,ArrayList<Entry> value){
        LineData lineData=mLineChart.getLineData();
        if (lineData!=null && lineData.getDataSetByIndex(index).getEntryCount() == 0) {
            Log.d("getEntryCount()==",""+lineData.getDataSetByIndex(index).getEntryCount());
            addLineChart(index,value);
        }else if (lineData!=null && lineData.getDataSetByIndex(index).getEntryCount() >0){
            deleteLineChart(index);
        }
        // notifyDataSetChanged lets the chart recompute its ranges after the entry count changed,
        // and invalidate redraws it.
        mLineChart.notifyDataSetChanged();
        mLineChart.invalidate();
    }

    /**
     * Appends each entry to data set index in list order through LineData.addEntry; it does
     * nothing without chart data or a set at that index, and it does not clear first, so callers
     * empty the set before calling it.
     */
    public void addLineChart(int index, ArrayList<Entry> value) {
        LineData data=mLineChart.getLineData();
        if (data != null) {
            LineDataSet set=(LineDataSet)data.getDataSetByIndex(index);
            int length=value.size();
            if (set != null) {
                for(int i=0;i<length;i++) {
                    data.addEntry(value.get(i), index);
                }
            }

        }
    }

    /**
     * 删除图表上所有点
     */
    public void deleteLineChart(int index){
        LineData data=mLineChart.getLineData();
        if (data != null) {
            LineDataSet set=(LineDataSet)data.getDataSetByIndex(index);
            if (set != null) {
                // The count is read once, then each pass removes the entry at x index count-1 of
                // the shrinking set; with x indexes 0..n-1 from getEntry or dataSwitch this is the
                // current last point, e.g. 3 points remove x 2, then x 1, then x 0.
                int length=set.getEntryCount();
                for(int i=0;i<length;i++) {
                    Entry e = set.getEntryForXIndex(set.getEntryCount() - 1);
                    data.removeEntry(e, index);
                }
            }
        }
    }

    /**
     * Clearing before adding leaves the set holding exactly value's entries.
     */
    public void updateLineChart(int index,ArrayList<Entry> value) {
        deleteLineChart(index);
        addLineChart(index,value);
    }
}
