/*
 * Shows announcements on two swipeable tab pages. The left page shows the details of the first
 * announcement; the right page lists them all and opens NoticeDetailsActivity for the tapped one.
 * A single request, started while the right page is built, fills both pages, and its subscription
 * is cancelled in onDestroy. Back, by button or key, finishes the screen, first opening
 * LoginActivity when the intent's notify type is "Notice".
 */
package com.allano.view.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allano.R;
import com.allano.adapter.MessageNoticeAdapter;
import com.allano.adapter.ShipViewPager;
import com.allano.api.HttpMethod;
import com.allano.api.ProgressSubscriber;
import com.allano.entity.MessageNotice;
import com.allano.util.Utils;
import com.allano.view.LoginActivity;
import com.allano.view.PushTestReceiver;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageNoticeActivity extends AppCompatActivity {

    //左侧页面控件
    private View leftView;
    private TextView leftTitle;
    private TextView leftTime;
    private TextView leftContent;
    private TextView leftSource;
    //右侧页面控件
    private View rightView;
    private ListView rightLV;
    private LayoutInflater inflater;
    private MessageNoticeAdapter rightAdapter;
    private List<MessageNotice.LAnnouncementEntity> lAnnouncementEntities;
    /**
     * Bundle key under which the tapped announcement is passed to NoticeDetailsActivity.
     */
    public static final String NOTICE_DETAILS_ENTITY = "公告详情";
    @BindView(R.id.message_notice_back_iv)
    ImageView messageNoticeBackIv;
    @BindView(R.id.message_notice_title_tv)
    TextView messageNoticeTitleTv;
    @BindView(R.id.message_notice_tabs)
    TabLayout messageNoticeTabs;
    @BindView(R.id.message_notice_vp_view)
    ViewPager messageNoticeVpView;
    private ShipViewPager shipViewPager;
    private Subscription subscription;//公告请求，离开界面时取消
    private List<String> mTitleList = new ArrayList<>();//页卡标题集合
    private List<View> mViewList = new ArrayList<>();//页卡集合
    /**
     * Read from the extra stored under PushTestReceiver.TAG; it is null when that extra is absent.
     */
    private String notifyType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_notice);
        ButterKnife.bind(this);

        inflater = LayoutInflater.from(this);
        notifyType = getIntent().getStringExtra(PushTestReceiver.TAG);

        //初始化两个页面
        initLeftView();
        initRightView();

        //将页面添加到集合中辨识，将按钮文字添加到集合中辨识
        mViewList.add(leftView);
        mViewList.add(rightView);
        mTitleList.add("当前公告");
        mTitleList.add("历史公告");

        //tab的标题居中
        messageNoticeTabs.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < mTitleList.size(); i++) {
            messageNoticeTabs.addTab(messageNoticeTabs.newTab().setText(mTitleList.get(i)));
        }
        // The adapter gets the same two lists, so the page order matches the title order.
        shipViewPager = new ShipViewPager(mTitleList, mViewList);
        messageNoticeVpView.setAdapter(shipViewPager);
        messageNoticeTabs.setupWithViewPager(messageNoticeVpView);//将TabLayout和ViewPager连接起来
        messageNoticeTabs.setTabsFromPagerAdapter(shipViewPager);//给Tabs设置适配器

    }

    //初始化左侧页面
    private void initLeftView() {
        leftView = inflater.inflate(R.layout.message_notice_left, null);
        leftTitle = (TextView) leftView.findViewById(R.id.message_notice_left_title);
        leftTime = (TextView) leftView.findViewById(R.id.message_notice_left_time);
        leftContent = (TextView) leftView.findViewById(R.id.message_notice_left_content);
        leftSource = (TextView) leftView.findViewById(R.id.message_notice_left_source);
    }

    //初始化右侧页面
    private void initRightView() {
        rightView = inflater.inflate(R.layout.message_notice_right, null);
        rightAdapter = new MessageNoticeAdapter(MessageNoticeActivity.this);
        rightLV = (ListView) rightView.findViewById(R.id.message_notice_right_lv);
        rightLV.setAdapter(rightAdapter);
        // This one request also fills the left page, so no other page loads its own data.
        initData();
        rightLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MessageNoticeActivity.this, NoticeDetailsActivity.class);
                Bundle mBundle = new Bundle();
                // position indexes lAnnouncementEntities, the same list the adapter was given.
                // putSerializable requires the entity type to be Serializable.
                mBundle.putSerializable(NOTICE_DETAILS_ENTITY, lAnnouncementEntities.get(position));
                intent.putExtras(mBundle);
                startActivity(intent);
            }
        });
    }

    //返回
    @OnClick(R.id.message_notice_back_iv)
    protected void backClick() {
        back();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean bool = false;
        // Only the first back-key event is routed to back() and consumed; auto-repeats and all
        // other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            back();
            bool = true;
        } else
            bool = super.onKeyDown(keyCode, event);
        return bool;
    }

    private void back() {
        // When the screen was opened with notify type "Notice", back leads to the login screen
        // instead of only closing.
        if (notifyType != null && notifyType.equals("Notice")) {
            Intent intent = new Intent(MessageNoticeActivity.this, LoginActivity.class);
            startActivity(intent);
        }
        this.finish();
    }

    private void initData() {
        subscription = HttpMethod.getInstance().getIService().getCurrentNotice()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<MessageNotice>(MessageNoticeActivity.this, false) {
                    @Override
                    public void onNext(MessageNotice messageNotice) {
                        // A failed reply leaves both pages unchanged.
                        if (messageNotice.Message.Success) {
                            lAnnouncementEntities = messageNotice.L_Announcement;
                            rightAdapter.setItems(lAnnouncementEntities);
                            // The left page is filled only when at least one announcement came
                            // back, and then always from the first one.
                            if (lAnnouncementEntities != null && !lAnnouncementEntities.isEmpty())
                                setLeftViewValue(messageNotice.L_Announcement.get(0));
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops a late reply from writing into this screen's views after it is
        // destroyed.
        if (subscription != null) subscription.unsubscribe();
        super.onDestroy();
    }

    /**
     * @param lAnnouncementEntity 数据
     *                            设置左侧试图数据
     */
    private void setLeftViewValue(MessageNotice.LAnnouncementEntity lAnnouncementEntity) {
        // Prefixing an empty string turns each field into text. The time goes through
        // Utils.substringTime, and the source line gets the "来源：" label.
        leftTitle.setText("" + lAnnouncementEntity.Title);
        leftTime.setText(Utils.substringTime(lAnnouncementEntity.Release_Time));
        leftContent.setText("" + lAnnouncementEntity.Announcement_Content);
        leftSource.setText("来源：" + lAnnouncementEntity.Operator);
    }
}
