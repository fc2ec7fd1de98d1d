/*
 * Shows one announcement passed in the launching intent: its title, formatted release time, source
 * and content. ButterKnife.bind only wires the back icon to backClick. The four text views are
 * looked up directly with findViewById.
 */
package com.allano.view.my;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allano.R;
import com.allano.entity.MessageNotice;
import com.allano.util.Utils;

/**
 * 公告详情页
 */

public class NoticeDetailsActivity extends AppCompatActivity {

    /**
     * Filled once in onCreate and not bound by ButterKnife.
     */
    private TextView titleTv;
    private TextView timeTv;
    private TextView sourceTv;
    private TextView contentTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_details);
        ButterKnife.bind(this);
        // The announcement arrives as a Serializable extra under MessageNoticeActivity's key.
        MessageNotice.LAnnouncementEntity lAnnouncementEntity = (MessageNotice.LAnnouncementEntity) getIntent().getSerializableExtra(MessageNoticeActivity.NOTICE_DETAILS_ENTITY);
        titleTv = (TextView) findViewById(R.id.notice_details_title);
        timeTv = (TextView) findViewById(R.id.notice_details_time);
        sourceTv = (TextView) findViewById(R.id.notice_details_source);
        contentTv = (TextView) findViewById(R.id.notice_details_content);
        // Without the extra, the text views keep whatever the layout gives them.
        if (lAnnouncementEntity != null) {
            titleTv.setText(lAnnouncementEntity.Title);
            timeTv.setText(Utils.substringTime(lAnnouncementEntity.Release_Time));
            // The operator name is shown after a fixed source label.
            sourceTv.setText("来源：" + lAnnouncementEntity.Operator);
            contentTv.setText(lAnnouncementEntity.Announcement_Content);
        }
    }

    @OnClick(R.id.notice_details_back_iv)
    protected void backClick() {
        finish();
    }
}
