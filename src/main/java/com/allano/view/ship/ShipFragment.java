/*
 * Shows live ship-attitude and fin-stabilizer data for one ship across two tabs, fed by a socket
 * connection and one HTTP call. onResume opens the socket through connSocket, fires the HTTP
 * fin-configuration request and schedules handler messages. These messages poll every second for
 * Type 5 data, and every 0.5 or 10 seconds for Type 4 data. onPause sends a Type 10 request,
 * cancels those messages and disconnects. Socket replies reach the handler as
 * STATE_FROM_SERVER_OK, are parsed into a SocketResponse and routed to loadShipLeft, loadShipRight
 * and loadType4. The application-wide open-data flag gates chart updates and chart views, and the
 * HTTP reply sets axis ranges and the angle passed to every RotatingZoom call.
 */
package com.allano.view.ship;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allano.R;
import com.allano.adapter.ShipLeftAdapter;
import com.allano.adapter.ShipViewPager;
import com.allano.api.HttpMethod;
import com.allano.api.ProgressSubscriber;
import com.allano.base.Android;
import com.allano.entity.RayReductionFin;
import com.allano.entity.ShipAttitudeInformation;
import com.allano.entity.ShipDataAttitudeStatistical;
import com.allano.entity.ShipFinStabilizerOperationInformation;
import com.allano.entity.SocketResponse;
import com.allano.entity.Type4;
import com.allano.socket.ConnManager;
import com.allano.util.JsonAnalysis;
import com.allano.util.RotatingZoom;
import com.allano.util.Utils;
import com.allano.view.MainActivity;
import com.allano.view.MyApplication;
import com.allano.view.ShipListActivity;
import com.allano.widget.LineChartManager;
import com.allano.widget.ShipSingleLineChart;
import com.jn.chart.charts.LineChart;
import com.jn.chart.data.Entry;
import com.jude.rollviewpager.RollPagerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShipFragment extends Fragment implements View.OnClickListener {
    //第四类数据已收到的标志
    private static final String FLAG = "未收到";
    /**
     * Static, so the last parsed reply is shared by every instance of this fragment; it is
     * overwritten on each STATE_FROM_SERVER_OK message and read only inside the handler.
     */
    private static SocketResponse socketResponse;
    @BindView(R.id.fragment_ship_alarm_iv)
    ImageView fragmentShipAlarmIv;
    @BindView(R.id.fragment_ship_information_iv)
    ImageView fragmentShipInformationIv;
    @BindView(R.id.fragment_ship_on_iv)
    ImageView fragmentShipOnIv;
    @BindView(R.id.fragment_ship_search_iv)
    ImageView fragmentShipSearchIv;
    @BindView(R.id.fragment_ship_title_tv)
    TextView fragmentShipTitleTv;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.vp_view)
    ViewPager vpView;
    /**
     * Red dot on the alarm icon. It is looked up from fragmentView in initShipLeft, shown by
     * Alert_Receiver, and hidden again by alarmClick or by a broadcast whose data extra is 0.
     */
    private View fragment_ship_alarm_dot;
    /**
     * Kept across onCreateView calls so the views, listeners, receiver and chart state are built
     * only once per instance; later calls detach it from its old parent and return it again.
     */
    protected View fragmentView;
    private MyApplication myApplication;
    //为了显示加载空白页
    private ImageView iv;
    /**
     * Cast from getActivity() in onCreateView. It supplies the shared popup window, its inflater
     * and the loading image iv, so this fragment must be hosted by MainActivity.
     */
    private MainActivity mainActivity;
    private RollPagerView leftViewPager;
    private ShipLeftAdapter shipLeftAdapter;
    private TextView courseTv;
    private TextView speedTv;
    private TextView windDirectionTv;
    private TextView windSpeedTv;
    /**
     * The four pages of the auto-scrolling left pager, in the order course, speed, wind direction,
     * wind speed; initLeftViewPager fills it before ShipLeftAdapter is built from it.
     */
    private List<View> views;
    private ConnManager connManager;
    //初始化所需socket通信的数据
    private int Ship_ID;
    /**
     * Ship_name is reread from the intent in onCreateView and onResume, and shown as the title
     * only when non-null. Ship_ID and U_ID use their current value as the intent default, so a
     * missing extra keeps the previous value (0 before the first read). Both go into every socket
     * request built by getJsonString.
     */
    private String Ship_name;
    private int U_ID;
    private RelativeLayout hengrl;
    private RelativeLayout zongrl;
    private RelativeLayout chuirl;
    private TextView hengtv;
    private TextView zongtv;
    private TextView chuitv;
    private TextView hengQxTv;
    private TextView zongQxTv;
    private TextView chuiQxTv;
    private TextView hengAngleTv;
    private TextView hengMaxTv;
    private TextView hengPeriodTv;
    private TextView zongAngleTv;
    private TextView zongMaxTv;
    private TextView zongPeriodTv;
    private TextView chuiSpeedTv;
    private TextView chuiMaxTv;
    private ShipSingleLineChart hengChart;
    private ShipSingleLineChart zongChart;
    private ShipSingleLineChart chuiChart;
    private LinearLayout hengLL;
    private LinearLayout zongLL;
    private LinearLayout chuiLL;
    private LineChart qianLineChart;
    private LineChart houLineChart;
    private LinearLayout qianTuLL;
    private LinearLayout houTuLL;
    private LinearLayout qianCharLL;
    private LinearLayout houCharLL;
    private ImageView beforeDiscIv;
    private ImageView afterDiscIv;
    private TextView qianTv;
    private TextView houTv;
    private TextView qianzouTv;
    private TextView qianyouTv;
    private TextView houzouTv;
    private TextView houyouTv;
    private TextView qianQiTv;
    private TextView qianZqTv;
    private TextView qianYqTv;
    private RelativeLayout rl;
    private FrameLayout fl;
    private TextView zuoQiQianTv;
    private TextView youQiQianTv;
    private TextView hengYaoQianTv;
    private TextView zuoQiHouTv;
    private TextView youQiHouTv;
    private TextView hengYaoHouTv;
    private TextView runTimeTv;
    private ImageView qianZuoIv;
    private ImageView qianYouIv;
    private ImageView houZuoIv;
    private ImageView houYouIv;
    private View leftView;
    private View rightView;
    /**
     * Tab titles and pages for the ViewPager, added pairwise in initTabView so index 0 is the
     * attitude page and index 1 the fin page; informationClick relies on that order.
     */
    private List<String> mTitleList = new ArrayList<>();
    private List<View> mViewList = new ArrayList<>();
    //旋转度数
    private float zoomAngle = 90f;
    //切换上一次的度数
    private float qianZuoStart = 0;
    /**
     * Each *Start field holds the angle its fin indicator was last animated to. loadType4 uses it
     * as the starting angle of the next animation and resets it to 0 when a Type 4 reply has no
     * records.
     */
    private float qianYouStart = 0;
    private float houZuoStart = 0;
    private float houYouStart = 0;
    /**
     * Each pair records the last indicator transition as {from, to}. loadType4 writes it and
     * onResume replays it with RotatingZoom.rotate; before any Type 4 data it is {0, 0}.
     */
    private float[] qianZuoF = new float[2];
    private float[] qianYouF = new float[2];
    private float[] houZuoF = new float[2];
    private float[] houYouF = new float[2];
    /**
     * Set to FLAG once a Type 4 reply arrives, which stretches the TYPE4_WHAT poll from 500 ms to
     * 10 s. onPause resets it to empty, so polling is fast again after a resume.
     */
    private String dataFlag = "";
    /**
     * Title (msg) and body (s1) of the latest alert broadcast, filled by Alert_Receiver and shown
     * by myAlertDialog. Inside handleMessage the parameter named msg hides this field.
     */
    String msg = null;
    String s1 = null;
    Alert_Receiver alert_receiver;
    /**
     * Becomes true after a broadcast with a non-zero data extra and false after one with 0.
     * alarmClick opens the dialog only while it is true, and clicking does not reset it.
     */
    boolean isMSG = false;
    private View popWindowView;
    private View curveWindowView;
    //以下是用来取得socket连接的服务器数据的type字段
    private static final int HENG_INDEX = 2;
    /**
     * ZUO_INDEX, YOU_INDEX and HENG_INDEX are not request types. They are the positions of the
     * left, right and roll series in the fin charts, matching the order in which loadShipRight
     * hands the series to addDataSet.
     */
    private static final int ZUO_INDEX = 0;
    private static final int YOU_INDEX = 1;
    /**
     * TYPE4 and TYPE are the two polled request types. OPEN_TYPE is sent after each successful
     * connect or network recovery, and OFF_TYPE is sent from onPause.
     */
    private static final int TYPE4 = 4;
    private static final int TYPE = 5;
    private static final int OPEN_TYPE = 9;
    private static final int OFF_TYPE = 10;
    //每次取得数据的数量
    private static final int COUNT = 40;
    /**
     * COUNT asks for 40 records per TYPE request, so each chart holds up to 40 points. COUNT4 asks
     * for one Type 4 record, and loadType4 reads only the first element it gets.
     */
    private static final int COUNT4 = 1;
    /**
     * Fin chart series. loadShipRight rebuilds them as new lists on every call, and the series
     * toggle clicks in onClick read them back to pass to hiddenDisplay.
     */
    private ArrayList<Float> qianZuoValue;
    private ArrayList<Float> qianYouValue;
    private ArrayList<Float> qianhengValue;
    private ArrayList<Float> houZuoValue;
    private ArrayList<Float> houYouValue;
    private ArrayList<Float> houhengValue;
    /**
     * Handler code that hides the loading image, scheduled START_PAGE_TIME (5 s) after each
     * onResume. TIME_DELAY (1) is the base unit of the other delays: 1000 ms for WHAT and
     * TYPE4_WHAT, and 500 ms for a NETWORKING retry from connSocket.
     */
    private final int START_PAGE = 293;
    //第四类数据的请求间隔(秒)
    private static final int TIME_TYPE4 = 10;
    private final int START_PAGE_TIME = 5;
    private final int TIME_DELAY = 1;
    //连接服务器所用的handler标志
    public static final int WHAT = 291;
    //网络重连时的handler标志
    public static final int NETWORKING = 295;
    //获得第四类数据的handler标志
    public static final int TYPE4_WHAT = 297;
    /**
     * Reads the ids and name on every call, but inflates and wires the layout only while
     * fragmentView is null. As a result, the init methods and register run once per instance.
     * leftView and rightView must be inflated before initTabView puts them into the pager.
     * ButterKnife must bind before initTitleView uses fragmentShipOnIv.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        myApplication = (MyApplication) getActivity().getApplication();
        //初始化所需socket通信的数据
        Ship_ID = getActivity().getIntent().getIntExtra("Ship_ID",Ship_ID);
        U_ID =  getActivity().getIntent().getIntExtra("U_ID",U_ID);
        Ship_name = getActivity().getIntent().getStringExtra("Ship_NAME");

        if (fragmentView == null) {
            //避免重复添加View
            fragmentView = inflater.inflate(R.layout.fragment_ship, null);
            ButterKnife.bind(this, fragmentView);
            if (Ship_name != null)
                fragmentShipTitleTv.setText(Ship_name);
            leftView = inflater.inflate(R.layout.ship_left, null);
            rightView = inflater.inflate(R.layout.ship_right, null);
            initTitleView();
            initTabView();
            initShipLeft();
            initShipRight();
            register();
            // mainActivity and iv are assigned only after all init calls and register, so none of
            // those calls may use them yet.
            mainActivity = (MainActivity) getActivity();
            iv = mainActivity.getIv();
        }

        // A cached view may still be attached to the container of an earlier creation; removing it
        // first avoids adding a view that already has a parent.
        ViewGroup parent = (ViewGroup) fragmentView.getParent();
        if (parent != null) {
            parent.removeView(fragmentView);
        }
        // Binds again on every call, including right after the first inflation, so the @BindView
        // fields and @OnClick handlers always point into the returned fragmentView.
        ButterKnife.bind(this, fragmentView);
        return fragmentView;
    }
    //标题
    private void initTitleView() {
        // Only mirrors the application-wide open-data flag in the icon; the flag itself is changed
        // by shipOnClick, onClick and curveDataDialog.
        if (myApplication.isOpenData())
            fragmentShipOnIv.setImageResource(R.mipmap.sj_on);
        else
            fragmentShipOnIv.setImageResource(R.mipmap.sj_off);
    }
    //初始化tablayout
    private void initTabView() {

        // Pages and titles are added at matching indices: 0 is the attitude page and 1 is the fin
        // stabilizer page.
        mViewList.add(leftView);
        mViewList.add(rightView);
        mTitleList.add("船舶姿态");
        mTitleList.add("减摇鳍");
        tabs.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < mTitleList.size(); i++) {
            tabs.addTab(tabs.newTab().setText(mTitleList.get(i)));
        }
        shipViewPager = new ShipViewPager(mTitleList, mViewList);
        vpView.setAdapter(shipViewPager);
        tabs.setupWithViewPager(vpView);
    }

    private ShipViewPager shipViewPager;
    private void initShipLeft() {
        // The left page holds the rolling summary pager and three summary/chart pairs (heng, zong,
        // chui), which loadShipLeft fills with roll, pitch and heave values. Every toggle label
        // here routes its click to this fragment's onClick.
        leftViewPager = (RollPagerView) leftView.findViewById(R.id.ship_left_vp);
        // Auto-scroll interval of 5000 ms between the four pages built by initLeftViewPager.
        leftViewPager.setPlayDelay(5000);
        hengLL = (LinearLayout) leftView.findViewById(R.id.ship_left_heng_ll);
        zongLL = (LinearLayout) leftView.findViewById(R.id.ship_left_zong_ll);
        chuiLL = (LinearLayout) leftView.findViewById(R.id.ship_left_chui_ll);
        hengrl = (RelativeLayout) leftView.findViewById(R.id.ship_line_heng_rl);
        zongrl = (RelativeLayout) leftView.findViewById(R.id.ship_line_zong_rl);
        chuirl = (RelativeLayout) leftView.findViewById(R.id.ship_line_chui_rl);
        hengtv = (TextView) leftView.findViewById(R.id.ship_line_heng_get_back);
        zongtv = (TextView) leftView.findViewById(R.id.ship_line_zong_get_back);
        chuitv = (TextView) leftView.findViewById(R.id.ship_line_chui_get_back);
        hengQxTv = (TextView) leftView.findViewById(R.id.ship_left_heng_qx);
        zongQxTv = (TextView) leftView.findViewById(R.id.ship_left_zong_qx);
        chuiQxTv = (TextView) leftView.findViewById(R.id.ship_left_chui_qx);
        hengAngleTv = (TextView) leftView.findViewById(R.id.ship_cross_tv);
        hengMaxTv = (TextView) leftView.findViewById(R.id.ship_cross_max_tv);
        hengPeriodTv = (TextView) leftView.findViewById(R.id.ship_cross_period_tv);
        zongAngleTv = (TextView) leftView.findViewById(R.id.ship_longitudinal_tv);
        zongMaxTv = (TextView) leftView.findViewById(R.id.ship_longitudinal_max_tv);
        zongPeriodTv = (TextView) leftView.findViewById(R.id.ship_longitudinal_period_tv);
        chuiSpeedTv = (TextView) leftView.findViewById(R.id.ship_speed_tv);
        chuiMaxTv = (TextView) leftView.findViewById(R.id.ship_speed_max_tv);
        // Looked up in fragmentView, not leftView, so fragmentView must already be inflated when
        // initShipLeft runs.
        fragment_ship_alarm_dot = fragmentView.findViewById(R.id.fragment_ship_alarm_dot);
        hengChart = (ShipSingleLineChart) leftView.findViewById(R.id.ship_line_heng_chart);
        zongChart = (ShipSingleLineChart) leftView.findViewById(R.id.ship_line_zong_chart);
        chuiChart = (ShipSingleLineChart) leftView.findViewById(R.id.ship_line_chui_chart);
        hengtv.setOnClickListener(this);
        zongtv.setOnClickListener(this);
        chuitv.setOnClickListener(this);
        hengQxTv.setOnClickListener(this);
        zongQxTv.setOnClickListener(this);
        chuiQxTv.setOnClickListener(this);

        // views must be filled before ShipLeftAdapter is created from it.
        initLeftViewPager();
        shipLeftAdapter = new ShipLeftAdapter(views);
        leftViewPager.setAdapter(shipLeftAdapter);
        leftViewPager.setHintView(null);
    }

    //初始化滚动图片
    private void initLeftViewPager() {
        // Each page is inflated without a parent, and its value TextView is kept in a field so
        // loadShipLeft can write into it. Speed and wind speed start with unit-only text.
        views = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View courseView = inflater.inflate(R.layout.ship_left_vp_course, null);
        courseTv = (TextView) courseView.findViewById(R.id.ship_left_vp_course_value);
        View speedView = inflater.inflate(R.layout.ship_left_vp_speed, null);
        speedTv = (TextView) speedView.findViewById(R.id.ship_left_vp_speed_value);
        speedTv.setText("kn");
        View windDirectionView = inflater.inflate(R.layout.ship_left_vp_wind, null);
        windDirectionTv = (TextView) windDirectionView.findViewById(R.id.ship_left_vp_wind_value);
        View windSpeedView = inflater.inflate(R.layout.ship_left_vp_ws, null);
        windSpeedTv = (TextView) windSpeedView.findViewById(R.id.ship_left_vp_ws_value);
        windSpeedTv.setText("km/h");
        views.add(courseView);
        views.add(speedView);
        views.add(windDirectionView);
        views.add(windSpeedView);
    }

    private void initShipRight() {
        // Finds the fin tab views and routes the two curve labels and six series labels to
        // onClick. qianLineChart and houLineChart are the two fin charts that loadShipRight fills.
        qianLineChart = (LineChart) rightView.findViewById(R.id.qing_line_chart);
        houLineChart = (LineChart) rightView.findViewById(R.id.hou_line_chart);
        qianLineChart.setDescription("");
        houLineChart.setDescription("");
        runTimeTv = (TextView) rightView.findViewById(R.id.ship_right_run_time_tv);
        qianTuLL = (LinearLayout) rightView.findViewById(R.id.ship_right_qian_tu_ll);
        houTuLL = (LinearLayout) rightView.findViewById(R.id.ship_right_hou_tu_ll);
        qianCharLL = (LinearLayout) rightView.findViewById(R.id.ship_right_qian_chart_ll);
        houCharLL = (LinearLayout) rightView.findViewById(R.id.ship_right_hou_chart_ll);
        qianTv = (TextView) rightView.findViewById(R.id.ship_right_qian_quxian);
        houTv = (TextView) rightView.findViewById(R.id.ship_right_hou_quxian);
        qianzouTv = (TextView) rightView.findViewById(R.id.ship_right_qianzou);
        qianyouTv = (TextView) rightView.findViewById(R.id.ship_right_qianyou);
        houzouTv = (TextView) rightView.findViewById(R.id.ship_right_houzou);
        houyouTv = (TextView) rightView.findViewById(R.id.ship_right_houyou);
        qianTv.setOnClickListener(this);
        houTv.setOnClickListener(this);
        qianZuoIv = (ImageView) rightView.findViewById(R.id.ship_right_qian_zuo_bpzz);
        qianYouIv = (ImageView) rightView.findViewById(R.id.ship_right_qian_you_bpzz);
        houZuoIv = (ImageView) rightView.findViewById(R.id.ship_right_hou_zuo_bpzz);
        houYouIv = (ImageView) rightView.findViewById(R.id.ship_right_hou_you_bpzz);
        beforeDiscIv = (ImageView) rightView.findViewById(R.id.ship_right_before_disc);
        afterDiscIv = (ImageView) rightView.findViewById(R.id.ship_right_after_disc);

        qianQiTv = (TextView) rightView.findViewById(R.id.qian_qi_tv1);
        qianZqTv = (TextView) rightView.findViewById(R.id.ship_right_qian_zq_tv);
        qianYqTv = (TextView) rightView.findViewById(R.id.ship_right_qian_yq_tv);
        rl = (RelativeLayout) rightView.findViewById(R.id.ship_right_hou_rl);
        fl = (FrameLayout) rightView.findViewById(R.id.ship_right_hou_fl);


        zuoQiQianTv = (TextView) rightView.findViewById(R.id.ship_right_qian_zuo);
        youQiQianTv = (TextView) rightView.findViewById(R.id.ship_right_qian_you);
        hengYaoQianTv = (TextView) rightView.findViewById(R.id.ship_right_qian_heng);
        zuoQiHouTv = (TextView) rightView.findViewById(R.id.ship_right_hou_zuo);
        youQiHouTv = (TextView) rightView.findViewById(R.id.ship_right_hou_you);
        hengYaoHouTv = (TextView) rightView.findViewById(R.id.ship_right_hou_heng);
        zuoQiQianTv.setOnClickListener(this);
        youQiQianTv.setOnClickListener(this);
        hengYaoQianTv.setOnClickListener(this);
        zuoQiHouTv.setOnClickListener(this);
        youQiHouTv.setOnClickListener(this);
        hengYaoHouTv.setOnClickListener(this);

        // Initial rotate with from and to angles both 0. zoomAngle still holds 90 here, because
        // the HTTP reply that changes it is requested only later, in onResume.
        RotatingZoom.rotate(qianZuoIv,0,0,zoomAngle);
        RotatingZoom.rotate(qianYouIv,0,0,zoomAngle);
        RotatingZoom.rotate(houZuoIv,0,0,zoomAngle);
        RotatingZoom.rotate(houYouIv,0,0,zoomAngle);
    }

    //显示socket返回的左侧船艏数据
    private void loadShipLeft(List<ShipDataAttitudeStatistical> shipDataAttitudeStatistical, List<ShipAttitudeInformation> shipAttitudeInformation) {
        // Any socket reply carrying attitude data hides the loading image, even before the
        // START_PAGE timeout fires.
        iv.setVisibility(View.GONE);
        // 船艏姿态统计遍历,没有数据直接一个单位
        if (shipDataAttitudeStatistical != null && shipDataAttitudeStatistical.size() > 0) {
            // Only the first statistics record is shown; an empty or null list leaves each field
            // with just its unit.
            ShipDataAttitudeStatistical shipDataAttitudeStatistical1 = shipDataAttitudeStatistical.get(0);
            hengAngleTv.setText(shipDataAttitudeStatistical1.Ship_Roll_angle + "°");
            hengMaxTv.setText(shipDataAttitudeStatistical1.Ship_Roll_Angle_MAX + "°");
            hengPeriodTv.setText(shipDataAttitudeStatistical1.Ship_Rolling_average_period + "s");
            zongAngleTv.setText(shipDataAttitudeStatistical1.Ship_Pitching_Angle + "°");
            zongMaxTv.setText(shipDataAttitudeStatistical1.Ship_Pitching_Angle_MAX + "°");
            zongPeriodTv.setText(shipDataAttitudeStatistical1.Ship_Pitch_Average_period + "s");
            chuiSpeedTv.setText(shipDataAttitudeStatistical1.Ship_Heave_Acceleration + "m/s²");
            chuiMaxTv.setText(shipDataAttitudeStatistical1.Ship_Heave_Acceleration_MAX + "m/s²");
            courseTv.setText(shipDataAttitudeStatistical1.Ship_course + "º");
            speedTv.setText(shipDataAttitudeStatistical1.Ship_Speed + "kn");
            windDirectionTv.setText(shipDataAttitudeStatistical1.Ship_wind_direction + "º");
            windSpeedTv.setText(shipDataAttitudeStatistical1.Ship_wind_speed + "m/s");
        } else {
            hengAngleTv.setText("°");
            hengMaxTv.setText("°");
            hengPeriodTv.setText("s");
            zongAngleTv.setText("°");
            zongMaxTv.setText("°");
            zongPeriodTv.setText("s");
            chuiSpeedTv.setText("m/s²");
            chuiMaxTv.setText("m/s²");
            courseTv.setText("º");
            speedTv.setText("kn");
            windDirectionTv.setText("º");
            windSpeedTv.setText("m/s");
        }

        //船艏姿态遍历
        if (shipAttitudeInformation != null && myApplication.isOpenData()) {
            // Charts are refreshed only while the open-data flag is on. With the flag off, the
            // summaries still update but the charts keep their last data.
            loadLeftChartData(shipAttitudeInformation);
        }
    }

    //解析遍历折线图左侧的数据
    private void loadLeftChartData(List<ShipAttitudeInformation> shipAttitudeInformation) {
        // Walks the list from the last index to the first, so the last record lands at x index 0.
        // The three series and the time labels stay aligned because one pass appends to all of
        // them. Example: records [a, b, c] are plotted as c, b, a.
        ArrayList<Float> hengValue = new ArrayList<>();
        ArrayList<Float> zongValue = new ArrayList<>();
        ArrayList<Float> chuiValue = new ArrayList<>();
        ArrayList<String> xValue = new ArrayList<>();
        for (int i = shipAttitudeInformation.size() - 1; i >= 0; i--) {
            hengValue.add(shipAttitudeInformation.get(i).Ship_Roll_Angle);
            zongValue.add(shipAttitudeInformation.get(i).Ship_Pitching_Angle);
            chuiValue.add(shipAttitudeInformation.get(i).Ship_Heave_Acceleration);
            xValue.add(Utils.getTimeString(shipAttitudeInformation.get(i).Ship_Createtime));
        }
        // One label list is shared by all three charts. Labels are set first, then showLineChart,
        // then the single data series of each chart.
        hengChart.setxValues(xValue);
        zongChart.setxValues(xValue);
        chuiChart.setxValues(xValue);
        hengChart.showLineChart();
        zongChart.showLineChart();
        chuiChart.showLineChart();
        hengChart.setSingleData(hengValue);
        zongChart.setSingleData(zongValue);
        chuiChart.setSingleData(chuiValue);
    }

    //解析减摇鳍折线图的数据
    private void loadShipRight(List<ShipFinStabilizerOperationInformation> shipFinStabilizerOperationInformation, List<ShipAttitudeInformation> shipAttitudeInformation) {
        // The six series fields are replaced on every call, even when the open-data flag is off;
        // in that case they stay empty until the next call made with the flag on.
        qianZuoValue = new ArrayList<>();
        qianYouValue = new ArrayList<>();
        qianhengValue = new ArrayList<>();
        houZuoValue = new ArrayList<>();
        houYouValue = new ArrayList<>();
        houhengValue = new ArrayList<>();
        // The loop length is the shorter of the two lists, because both lists are indexed with the
        // same i. Example: 40 fin records and 38 attitude records give size 38, so i runs from 37
        // down to 0 and fin records 38 and 39 are not plotted.
        int j = shipFinStabilizerOperationInformation.size();
        int k = shipAttitudeInformation.size();
        int size;
        if (j < k) {
            size = j;
        } else {
            size = k;
        }
        ArrayList<String> qianString = new ArrayList<>();
        ArrayList<String> houString = new ArrayList<>();
        if (myApplication.isOpenData()) {
            //减摇鳍遍历
            for (int i = size - 1; i >= 0; i--) {
                // Reversed like loadLeftChartData. The front chart's labels come from the fin
                // records' times and the rear chart's labels from the attitude records' times. The
                // same roll angle series is added to both charts.
                qianZuoValue.add(shipFinStabilizerOperationInformation.get(i).Ship_Front_left_fin_angle);
                qianYouValue.add(shipFinStabilizerOperationInformation.get(i).Ship_Front_right_fin_angle);
                qianhengValue.add(shipAttitudeInformation.get(i).Ship_Roll_Angle);
                qianString.add(Utils.getTimeString(shipFinStabilizerOperationInformation.get(i).Ship_Createtime));
                houZuoValue.add(shipFinStabilizerOperationInformation.get(i).Ship_Posterior_left_fin_angle);
                houYouValue.add(shipFinStabilizerOperationInformation.get(i).Ship_Posterior_right_fin_angle);
                houhengValue.add(shipAttitudeInformation.get(i).Ship_Roll_Angle);
                houString.add(Utils.getTimeString(shipAttitudeInformation.get(i).Ship_Createtime));
            }
            // Each chart is emptied before its three series are added, in the order left, right,
            // roll that ZUO_INDEX, YOU_INDEX and HENG_INDEX assume.
            LineChartManager.getInstance().setEmptyLineData(qianLineChart);
            LineChartManager.getInstance().addDataSet(qianLineChart, getActivity(), qianString, getEntry(qianZuoValue), getEntry(qianYouValue), getEntry(qianhengValue));
            LineChartManager.getInstance().setEmptyLineData(houLineChart);
            LineChartManager.getInstance().addDataSet(houLineChart, getActivity(), houString, getEntry(houZuoValue), getEntry(houYouValue), getEntry(houhengValue));
        }
    }

    //解析获取第四类减摇鳍工作运行状态数据,统计至界面
    private void loadType4(List<Type4> shipDataFinStabilizerOperationStatistics) {
        // Uses only the first record. It sets the run time and four angle texts, animates each
        // indicator from its previous angle to the new one, stores {previous, new} for onResume,
        // and makes the new angle the next start. Example: qianZuoStart 0 and a front-left angle
        // of 12 animate from 0 to 12, store {0, 12} and leave qianZuoStart at 12; a later 5
        // animates from 12 to 5.
        if (shipDataFinStabilizerOperationStatistics != null && shipDataFinStabilizerOperationStatistics.size() > 0) {
            runTimeTv.setText("运行时间：" + shipDataFinStabilizerOperationStatistics.get(0).Ship_Fin_stabilizer_running_time + "小时");
            qianzouTv.setText(shipDataFinStabilizerOperationStatistics.get(0).Ship_Front_left_fin_angle + "°");
            qianyouTv.setText(shipDataFinStabilizerOperationStatistics.get(0).Ship_Front_right_fin_angle + "°");
            houzouTv.setText(shipDataFinStabilizerOperationStatistics.get(0).Ship_Posterior_left_fin_angle + "°");
            houyouTv.setText(shipDataFinStabilizerOperationStatistics.get(0).Ship_Posterior_right_fin_angle + "°");
            RotatingZoom.start(qianZuoIv, qianZuoStart, shipDataFinStabilizerOperationStatistics.get(0).Ship_Front_left_fin_angle, zoomAngle);
            RotatingZoom.start(qianYouIv, qianYouStart, shipDataFinStabilizerOperationStatistics.get(0).Ship_Front_right_fin_angle, zoomAngle);
            RotatingZoom.start(houZuoIv, houZuoStart, shipDataFinStabilizerOperationStatistics.get(0).Ship_Posterior_left_fin_angle, zoomAngle);
            RotatingZoom.start(houYouIv, houYouStart, shipDataFinStabilizerOperationStatistics.get(0).Ship_Posterior_right_fin_angle, zoomAngle);
            qianZuoF[0] = qianZuoStart;
            qianZuoF[1] = shipDataFinStabilizerOperationStatistics.get(0).Ship_Front_left_fin_angle;
            qianYouF[0] = qianYouStart;
            qianYouF[1] = shipDataFinStabilizerOperationStatistics.get(0).Ship_Front_right_fin_angle;
            houZuoF[0] = houZuoStart;
            houZuoF[1] = shipDataFinStabilizerOperationStatistics.get(0).Ship_Posterior_left_fin_angle;
            houYouF[0] = houYouStart;
            houYouF[1] = shipDataFinStabilizerOperationStatistics.get(0).Ship_Posterior_right_fin_angle;
            qianZuoStart = qianZuoF[1];
            qianYouStart = qianYouF[1];
            houZuoStart = houZuoF[1];
            houYouStart = houYouF[1];
        } else {
            // With no record the texts drop to units only. Each indicator is rotated from its last
            // angle back to 0, the transition is recorded as {last, 0}, and every start angle is
            // reset to 0.
            runTimeTv.setText("运行时间：");
            qianzouTv.setText("°");
            qianyouTv.setText("°");
            houzouTv.setText("°");
            houyouTv.setText("°");

            RotatingZoom.rotate(qianZuoIv,qianZuoStart,0,zoomAngle);
            RotatingZoom.rotate(qianYouIv,qianYouStart,0,zoomAngle);
            RotatingZoom.rotate(houZuoIv,houZuoStart,0,zoomAngle);
            RotatingZoom.rotate(houYouIv,houYouStart,0,zoomAngle);

            qianZuoF[0] = qianZuoStart;
            qianZuoF[1] = 0;
            qianYouF[0] = qianYouStart;
            qianYouF[1] = 0;
            houZuoF[0] = houZuoStart;
            houZuoF[1] = 0;
            houYouF[0] = houYouStart;
            houYouF[1] = 0;
            qianZuoStart = 0;
            qianYouStart = 0;
            houZuoStart = 0;
            houYouStart = 0;
        }
    }

    /**
     * Turns values into chart entries whose x index is the list position. Example: [1.5, -2.0]
     * gives Entry(1.5, 0) and Entry(-2.0, 1). The list must be non-null.
     */
    private ArrayList<Entry> getEntry(ArrayList<Float> floatArrayList) {
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < floatArrayList.size(); i++) {
            entries.add(new Entry(floatArrayList.get(i), i));
        }
        return entries;
    }

    /**
     * Rereads Ship_ID and the title; U_ID is read only in onCreateView. Requests the fin
     * configuration over HTTP, replays the last indicator transitions, then connects and restarts
     * polling. WHAT and TYPE4_WHAT are removed before being scheduled 1 s ahead, so each keeps one
     * pending message. START_PAGE is not removed, so each resume queues another hide of the
     * loading image 5 s later.
     */
    @Override
    public void onResume() {
        super.onResume();
        Ship_ID = getActivity().getIntent().getIntExtra("Ship_ID",Ship_ID);
        Ship_name = getActivity().getIntent().getStringExtra("Ship_NAME");
        if (Ship_name != null)
            fragmentShipTitleTv.setText(Ship_name);
        getRayReductionFinHttp();
        // Replays the {from, to} pair stored by loadType4 so the indicators show the last reported
        // angles. It uses zoomAngle as it stands, because the HTTP reply requested above arrives
        // asynchronously.
        RotatingZoom.rotate(qianZuoIv,qianZuoF[0],qianZuoF[1],zoomAngle);
        RotatingZoom.rotate(qianYouIv,qianYouF[0],qianYouF[1],zoomAngle);
        RotatingZoom.rotate(houZuoIv,houZuoF[0],houZuoF[1],zoomAngle);
        RotatingZoom.rotate(houYouIv,houYouF[0],houYouF[1],zoomAngle);

        connSocket();
        handler.removeMessages(WHAT);
        handler.sendEmptyMessageDelayed(WHAT,TIME_DELAY * 1000);
        handler.removeMessages(TYPE4_WHAT);
        handler.sendEmptyMessageDelayed(TYPE4_WHAT,TIME_DELAY * 1000);
        handler.sendEmptyMessageDelayed(START_PAGE,START_PAGE_TIME * 1000);
    }

    //不需要再继续接收data,减少socket服务器发送的数据量
    @Override
    public void onPause() {
        super.onPause();
        // Clearing dataFlag makes the next resume poll Type 4 at the fast 500 ms rate until a
        // reply arrives. The OFF_TYPE request is queued before disConnect is called. Every
        // scheduled message type except START_PAGE is removed, so nothing polls while paused.
        dataFlag = "";
        connManager.putRequest(getJsonString(Ship_ID, OFF_TYPE, 1,U_ID));
        handler.removeMessages(ConnManager.STATE_FROM_SERVER_OK);
        handler.removeMessages(WHAT);
        handler.removeMessages(TYPE4_WHAT);
        handler.removeMessages(NETWORKING);//onResume 重连时再安排
        connManager.disConnect();

    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
    }

    //socket长连接
    private void connSocket() {
        // ConnManager is a singleton fetched on each call. connect receives this fragment's
        // handler, and handleMessage reads STATE_FROM_SERVER_OK messages with a String payload in
        // obj.
        connManager = ConnManager.getInstance();
        if (connManager.connect(handler)) {
            // On success, the open request is followed at once by one TYPE request for 40 records
            // and one Type 4 request for 1 record, so data can arrive before the first timed poll.
            connManager.putRequest(getJsonString(Ship_ID, OPEN_TYPE, 1,U_ID));
            connManager.putRequest(getJsonString(Ship_ID, TYPE, COUNT,U_ID));
            connManager.putRequest(getJsonString(Ship_ID, TYPE4, COUNT4,U_ID));
        } else {
            // On failure one NETWORKING retry is scheduled 500 ms ahead (TIME_DELAY * 500).
            // Pending ones are removed first, so retries do not pile up.
            handler.removeMessages(NETWORKING);
            handler.sendEmptyMessageDelayed(NETWORKING, TIME_DELAY * 500);
        }
    }

    /**
     * Builds a request body with Ship_ID, Type, Count, U_ID and an Interval that is TIME_TYPE4
     * (10) whatever the type. Example: getJsonString(7, 5, 40, 3) yields an object with Ship_ID 7,
     * Type 5, Count 40, Interval 10 and U_ID 3. A JSONException is only printed, and the string of
     * whatever was put so far is returned.
     */
    private String getJsonString(int Ship_ID, int type, int count,int U_ID) {
        JSONObject json = new JSONObject();
        try {
            json.put("Ship_ID", Ship_ID);
            json.put("Type", type);
            json.put("Count", count);
            json.put("Interval", TIME_TYPE4);
            json.put("U_ID",U_ID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("发送数据", json.toString());
        return json.toString();
    }

    //监听点击事件
    @OnClick(R.id.fragment_ship_alarm_iv)
    protected void alarmClick() {
        // A click always hides the dot. The dialog opens only once a non-zero alert has been
        // received, and it shows the latest msg and s1.
        fragment_ship_alarm_dot.setVisibility(View.GONE);
        if (isMSG)
            myAlertDialog();
    }

    @OnClick(R.id.fragment_ship_search_iv)
    protected void searchClick() {
        Intent intent = new Intent(getActivity(), ShipListActivity.class);
        intent.putExtra("U_ID",U_ID);
        startActivity(intent);
    }

    @OnClick(R.id.fragment_ship_information_iv)
    protected void informationClick() {
        // The target depends on the tab index set up in initTabView: 0 opens the overall screen
        // with Ship_ID, and 1 opens the fin screen with Ship_ID and Ship_name.
        if (vpView.getCurrentItem() == 0) {
            Intent intent = new Intent(getActivity(), ShipOverallActivity.class);
            intent.putExtra("Ship_ID", Ship_ID);
            startActivity(intent);
        } else if (vpView.getCurrentItem() == 1) {
            Intent intent = new Intent(getActivity(), RayReductionFinActivity.class);
            intent.putExtra("Ship_ID", Ship_ID);
            intent.putExtra("Ship_NAME", Ship_name);
            startActivity(intent);
        }
    }

    //实时数据开关
    @OnClick(R.id.fragment_ship_on_iv)
    protected void shipOnClick() {
        // Turning data off is immediate, with no dialog. Turning it on goes through
        // realTimeDataDialog, whose confirm button is handled in onClick; the argument is the flag
        // value just read as false.
        if (myApplication.isOpenData()) {
            fragmentShipOnIv.setImageResource(R.mipmap.sj_off);
            myApplication.setOpenData(false);
        } else {
            realTimeDataDialog(myApplication.isOpenData());
        }
    }

    private void realTimeDataDialog(boolean hasOpen) {
        // The popup width is the screen width minus the margin on both sides. Example: a 1080 px
        // screen and a 40 px margin give a 1000 px window. Its cancel and confirm buttons are
        // handled by this fragment's onClick through the popwindow_ship ids.
        int width = Android.getScreenWidthHeight(mainActivity)[0];
        mainActivity.setPopWindowWidth(width - getResources().getDimensionPixelSize(R.dimen.ship_popwindow_margin) * 2);
        popWindowView = mainActivity.inflater.inflate(R.layout.popwindow_ship, null);
        mainActivity.initPopWindow(popWindowView);
        mainActivity.popWindow.showAtLocation(mainActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        TextView cancelTv = (TextView) popWindowView.findViewById(R.id.popwindow_ship_cancel);
        TextView confirmTv = (TextView) popWindowView.findViewById(R.id.popwindow_ship_confirm);
        TextView contact1Tv = (TextView) popWindowView.findViewById(R.id.popwindow_ship_contact1);
        TextView contact2Tv = (TextView) popWindowView.findViewById(R.id.popwindow_ship_contact2);
        if (hasOpen) {
            contact1Tv.setVisibility(View.GONE);
            contact2Tv.setText("您确定要关闭吗？");
        } else {
            contact1Tv.setText("开启实时数据将会耗费流量");
            contact2Tv.setText("您确定要开启吗");
        }
        cancelTv.setOnClickListener(this);
        confirmTv.setOnClickListener(this);
    }

    /**
     * Handles the realTimeDataDialog buttons and every label registered in initShipLeft and
     * initShipRight. Confirm flips the open-data flag and its icon. The left curve labels swap a
     * summary layout for its chart layout, or ask through curveDataDialog when the flag is off.
     * The right curve labels act on their own text, and the series labels show or hide one series
     * through hiddenDisplay.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.popwindow_ship_confirm:
                // Only the realTimeDataDialog popup reaches here. curveDataDialog sets its own
                // listeners, so its buttons never arrive at this switch.
                if (myApplication.isOpenData()) {
                    fragmentShipOnIv.setImageResource(R.mipmap.sj_off);
                    myApplication.setOpenData(false);
                    mainActivity.popWindow.dismiss();
                } else {
                    fragmentShipOnIv.setImageResource(R.mipmap.sj_on);
                    myApplication.setOpenData(true);
                    mainActivity.popWindow.dismiss();
                }
                break;
            case R.id.popwindow_ship_cancel:
                mainActivity.popWindow.dismiss();
                break;
            // With data off the dialog is shown. Its confirm re-clicks this view, so the flag is
            // then on and the else branch opens the chart.
            case R.id.ship_left_heng_qx:
                if (!myApplication.isOpenData()) {
                    curveDataDialog(v);
                } else {
                    hengLL.setVisibility(View.GONE);
                    hengrl.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ship_line_heng_get_back:
                hengrl.setVisibility(View.GONE);
                hengLL.setVisibility(View.VISIBLE);
                break;
            case R.id.ship_left_zong_qx:
                if (!myApplication.isOpenData()) {
                    curveDataDialog(v);
                } else {
                    zongLL.setVisibility(View.GONE);
                    zongrl.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ship_line_zong_get_back:
                zongrl.setVisibility(View.GONE);
                zongLL.setVisibility(View.VISIBLE);
                break;
            case R.id.ship_left_chui_qx:
                if (!myApplication.isOpenData()) {
                    curveDataDialog(v);
                } else {
                    chuiLL.setVisibility(View.GONE);
                    chuirl.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ship_line_chui_get_back:
                chuirl.setVisibility(View.GONE);
                chuiLL.setVisibility(View.VISIBLE);
                break;
            case R.id.ship_right_qian_quxian:
                // The label text is the state: "查看实时曲线" means the summary is showing, and "返回数据"
                // means the chart is. Going back needs no flag check. Opening needs the flag on;
                // otherwise the dialog appears, and its confirm re-clicks this label.
                if (myApplication.isOpenData() && "查看实时曲线".equals(((TextView) v).getText().toString())) {
                    qianTuLL.setVisibility(View.GONE);
                    qianCharLL.setVisibility(View.VISIBLE);
                    ((TextView) v).setText("返回数据");
                } else if ("返回数据".equals(((TextView) v).getText().toString())) {
                    qianTuLL.setVisibility(View.VISIBLE);
                    qianCharLL.setVisibility(View.GONE);
                    ((TextView) v).setText("查看实时曲线");

                } else {
                    if (!myApplication.isOpenData()) {
                        curveDataDialog(v);
                    }
                }
                break;
            case R.id.ship_right_qian_zuo:
                // Series indices 0, 1 and 2 match the add order in loadShipRight. The current
                // values of the matching series field are passed along with the index.
                LineChartManager.getInstance().hiddenDisplay(qianLineChart, ZUO_INDEX, getEntry(qianZuoValue));
                break;
            case R.id.ship_right_qian_you:
                LineChartManager.getInstance().hiddenDisplay(qianLineChart, YOU_INDEX, getEntry(qianYouValue));
                break;
            case R.id.ship_right_qian_heng:
                LineChartManager.getInstance().hiddenDisplay(qianLineChart, HENG_INDEX, getEntry(qianhengValue));
                break;
            case R.id.ship_right_hou_quxian:
                if (myApplication.isOpenData() && "查看实时曲线".equals(((TextView) v).getText().toString())) {
                    houTuLL.setVisibility(View.GONE);
                    houCharLL.setVisibility(View.VISIBLE);
                    ((TextView) v).setText("返回数据");
                } else if ("返回数据".equals(((TextView) v).getText().toString())) {
                    houTuLL.setVisibility(View.VISIBLE);
                    houCharLL.setVisibility(View.GONE);
                    ((TextView) v).setText("查看实时曲线");
                } else {
                    if (!myApplication.isOpenData()) {
                        curveDataDialog(v);
                    }
                }
                break;
            case R.id.ship_right_hou_zuo:
                LineChartManager.getInstance().hiddenDisplay(houLineChart, ZUO_INDEX, getEntry(houZuoValue));
                break;
            case R.id.ship_right_hou_you:
                LineChartManager.getInstance().hiddenDisplay(houLineChart, YOU_INDEX, getEntry(houYouValue));
                break;
            case R.id.ship_right_hou_heng:
                LineChartManager.getInstance().hiddenDisplay(houLineChart, HENG_INDEX, getEntry(houhengValue));
                break;
        }
    }

    //自定义实时曲线对话框
    private void curveDataDialog(final View view) {
        // Builds the same popup layout as realTimeDataDialog but wires its buttons directly.
        // Cancel turns the data flag and icon off. Confirm turns them on and then calls
        // performClick on the view that opened the dialog, so onClick runs again for that view
        // with the flag already on.
        int width = Android.getScreenWidthHeight(mainActivity)[0];
        mainActivity.setPopWindowWidth(width - getResources().getDimensionPixelSize(R.dimen.ship_popwindow_margin) * 2);
        curveWindowView = mainActivity.inflater.inflate(R.layout.popwindow_ship, null);
        mainActivity.initPopWindow(curveWindowView);
        mainActivity.popWindow.showAtLocation(mainActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        TextView cancelTv = (TextView) curveWindowView.findViewById(R.id.popwindow_ship_cancel);
        TextView confirmTv = (TextView) curveWindowView.findViewById(R.id.popwindow_ship_confirm);
        TextView contactTv = (TextView) curveWindowView.findViewById(R.id.popwindow_ship_contact1);
        TextView nameTv = (TextView) curveWindowView.findViewById(R.id.popwindow_ship_contact2);
        contactTv.setText("查看实时曲线图将会开启实时数据");
        nameTv.setText("您确定要查看吗？");
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentShipOnIv.setImageResource(R.mipmap.sj_off);
                myApplication.setOpenData(false);
                mainActivity.popWindow.dismiss();
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentShipOnIv.setImageResource(R.mipmap.sj_on);
                myApplication.setOpenData(true);
                // performClick runs before dismiss, so the chart for the original label opens
                // while the popup is still showing.
                view.performClick();
                mainActivity.popWindow.dismiss();
            }
        });
    }

    /**
     * Fetches the fin configuration for Ship_ID on an io thread and applies it on the main thread.
     * On a successful reply, a pair count of 2 shows the rear fin section and front labels, and
     * any other count hides it. A structural form equal to "固定式" selects disc image bp_a,
     * zoomAngle 35 and a ±40 range on all five charts; any other form selects bp_b, 25 and ±30. A
     * reply without success changes nothing.
     */
    private void getRayReductionFinHttp() {
        HttpMethod.getInstance().getIService().getRayReductionFin(Ship_ID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<RayReductionFin>(getActivity(), false) {
                    @Override
                    public void onNext(RayReductionFin rayReductionFin) {
                        if (rayReductionFin.Message.Success) {
                            if (rayReductionFin.FinRays.Ship_Fin_Pair_Num == 2) {
                                rl.setVisibility(View.VISIBLE);
                                fl.setVisibility(View.VISIBLE);
                                qianQiTv.setText("前鳍");
                                qianZqTv.setText("前左鳍");
                                qianYqTv.setText("前右鳍");
                            } else {
                                rl.setVisibility(View.GONE);
                                fl.setVisibility(View.GONE);
                                qianQiTv.setText("鳍状态");
                                qianZqTv.setText("左鳍角");
                                qianYqTv.setText("右鳍角");
                            }

                            // The new zoomAngle applies only to RotatingZoom calls made after this
                            // point; indicators already rotated keep their earlier setting until
                            // their next update.
                            if (rayReductionFin.FinRays.Ship_Structural_Form.equals("固定式")) {

                                beforeDiscIv.setImageResource(R.mipmap.bp_a);
                                afterDiscIv.setImageResource(R.mipmap.bp_a);
                                zoomAngle = 35;
                                hengChart.setYMaxMinValue(40, -40);
                                zongChart.setYMaxMinValue(40, -40);
                                chuiChart.setYMaxMinValue(40, -40);
                                LineChartManager.getInstance().setYMaxMinValue(qianLineChart, 40, -40);
                                LineChartManager.getInstance().setYMaxMinValue(houLineChart, 40, -40);
                            } else {
                                beforeDiscIv.setImageResource(R.mipmap.bp_b);
                                afterDiscIv.setImageResource(R.mipmap.bp_b);
                                zoomAngle = 25;
                                hengChart.setYMaxMinValue(30, -30);
                                zongChart.setYMaxMinValue(30, -30);
                                chuiChart.setYMaxMinValue(30, -30);
                                LineChartManager.getInstance().setYMaxMinValue(qianLineChart, 30, -30);
                                LineChartManager.getInstance().setYMaxMinValue(houLineChart, 30, -30);
                            }
                        }
                    }
                });
    }

    //连接服务器的handler,如果服务器断开则重新连接
    Handler handler = new Handler() {
        // One handler serves socket replies (STATE_FROM_SERVER_OK), the loading timeout
        // (START_PAGE), the two poll timers (WHAT, TYPE4_WHAT) and connection retries
        // (NETWORKING). Timer messages reschedule themselves before sending, so polling continues
        // until onPause removes them. Every message reaches connManager.isNetwork(), so
        // connManager must already be set; connSocket does this in onResume before anything is
        // scheduled.
        @Override
        public void handleMessage(Message msg) {
            // msg here is the Message parameter, not the alert title field.
            if (msg.what == ConnManager.STATE_FROM_SERVER_OK) {
                String json = (String) msg.obj;
                Log.e("收到数据", json);
                socketResponse = JsonAnalysis.parseDiffJson(json);
                // The left tab needs both statistics and attitude lists. The right tab needs fin
                // records, attitude records and the fin statistics list, though only the first two
                // are passed on. Any of these parts can be absent from a reply.
                if (socketResponse.shipDataAttitudeStatisticals != null && socketResponse.shipAttitudeInformations != null)
                    loadShipLeft(socketResponse.shipDataAttitudeStatisticals, socketResponse.shipAttitudeInformations);
                if (socketResponse.shipFinStabilizerOperationInformations != null && socketResponse.shipAttitudeInformations != null
                        && socketResponse.shipDataFinStabilizerOperationStatisticses != null)
                    loadShipRight(socketResponse.shipFinStabilizerOperationInformations, socketResponse.shipAttitudeInformations);
                // Any Type 4 reply, even one with an empty list, sets dataFlag and so slows the
                // Type 4 poll to 10 s.
                if(socketResponse.type4s != null) {
                    loadType4(socketResponse.type4s);
                    dataFlag = FLAG;
                }
            }
            //关闭转转转
            if (msg.what == START_PAGE)
                iv.setVisibility(View.GONE);
            //每秒请求一次数据
            if (msg.what == WHAT)
                handler.sendEmptyMessageDelayed(WHAT, TIME_DELAY * 1000);
            // Before the first Type 4 reply the poll repeats every TIME_TYPE4 * 50 = 500 ms;
            // afterwards it repeats every TIME_TYPE4 * 1000 = 10000 ms.
            if(msg.what == TYPE4_WHAT){
                if(dataFlag.equals(FLAG))
                    handler.sendEmptyMessageDelayed(TYPE4_WHAT,TIME_TYPE4 * 1000);
                else
                    handler.sendEmptyMessageDelayed(TYPE4_WHAT, TIME_TYPE4 * 50);

            }
            // Requests are sent only while connected. A WHAT tick while disconnected calls
            // connSocket again, with a toast only when the data flag is on. Because WHAT fires
            // every second, this adds a reconnect attempt once per second on top of any NETWORKING
            // retry.
            if (connManager.isNetwork()) {
                if (msg.what == WHAT)
                    connManager.putRequest(getJsonString(Ship_ID, TYPE, COUNT,U_ID));
                if(msg.what == TYPE4_WHAT)
                    connManager.putRequest(getJsonString(Ship_ID, TYPE4, COUNT4,U_ID));
            } else {
                if (msg.what == WHAT) {
                    if (!connManager.isNetwork()) {
                        if(myApplication.isOpenData())
                            Toast.makeText(getContext(), "网络连接异常", Toast.LENGTH_LONG).show();
                        connSocket();
                    }
                }
            }
            //网络恢复后重新发送请求,否则500毫秒后重试
            if (msg.what == NETWORKING) {
                // Only one NETWORKING message is ever pending, because it is removed before each
                // reschedule. It sends the same three requests as a successful connSocket, and
                // onPause cancels it.
                if (connManager.isNetwork()) {
                    connManager.putRequest(getJsonString(Ship_ID, OPEN_TYPE, 1,U_ID));
                    connManager.putRequest(getJsonString(Ship_ID, TYPE, COUNT,U_ID));
                    connManager.putRequest(getJsonString(Ship_ID, TYPE4, COUNT4,U_ID));
                } else {
                    handler.removeMessages(NETWORKING);
                    handler.sendEmptyMessageDelayed(NETWORKING, 500);
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        // Pairs with register, which runs once, on the first onCreateView. Unregistering uses the
        // same activity that registered the receiver.
        if (alert_receiver != null)
            getActivity().unregisterReceiver(alert_receiver);
        super.onDestroy();
    }

    //接收推送自定义对话框
    private void register() {
        // Reuses an existing receiver object, but each call registers it again. It is called only
        // from the first-inflation branch of onCreateView.
        if (alert_receiver == null)
            alert_receiver = new Alert_Receiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.baidu.push");
        getActivity().registerReceiver(alert_receiver, filter);
    }

    /**
     * Reads the int extra data: 0 clears isMSG and hides the alarm dot; anything else shows the
     * dot and stores the msg and s1 string extras for the dialog. It is registered without a
     * Handler, so onReceive runs on the main thread and can update views directly.
     */
    private class Alert_Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The dot is made visible first and then set again by the branch below, so only the
            // branch decides its final state.
            fragment_ship_alarm_dot.setVisibility(View.VISIBLE);
            int i = intent.getIntExtra("data", 0);
            if (i == 0) {
                isMSG = false;
                fragment_ship_alarm_dot.setVisibility(View.GONE);
            } else {
                fragment_ship_alarm_dot.setVisibility(View.VISIBLE);
                msg = intent.getStringExtra("msg");
                s1 = intent.getStringExtra("s1");
                isMSG = true;
            }
        }
    }

    /**
     * Shows the stored alert with msg as title and s1 as body, plus a single button that only
     * dismisses it. Either string is null if the broadcast carried no such extra.
     */
    private void myAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(s1);
        builder.setTitle(msg);
        builder.setPositiveButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
