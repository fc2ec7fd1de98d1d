/*
 * Shows one repair notice passed in by MaintenanceNoticeActivity. onCreate reads the serialized
 * GetRepairNotice under that activity's NOTICE_DETAILS_ENTITY key and fills the title, time,
 * source and body views. The text views are looked up by hand, and only the back click goes
 * through the binding.
 */
package com.allano.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allano.R;
import com.allano.entity.GetRepairNotice;
import com.allano.util.Utils;

/*维修详情类*/
public class MaintenanceDetailsActivity extends AppCompatActivity{

    private TextView titleTv;
    private TextView timeTv;
    private TextView sourceTv;
    private TextView contentTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        /*接收值方法*/
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_details);
        ButterKnife.bind(this);

        GetRepairNotice repairNotice = (GetRepairNotice) getIntent().getSerializableExtra(MaintenanceNoticeActivity.NOTICE_DETAILS_ENTITY);

        titleTv = (TextView) findViewById(R.id.notice_details_title);
        timeTv = (TextView) findViewById(R.id.notice_details_time);
        sourceTv = (TextView) findViewById(R.id.notice_details_source);
        contentTv = (TextView) findViewById(R.id.notice_details_content);

        // Without the extra, the views keep whatever text the layout gives them.
        if (repairNotice != null){
            titleTv.setText(repairNotice.PushType);
            timeTv.setText(Utils.substringTime(repairNotice.CreateTime));
            sourceTv.setText("来源：" + repairNotice.OptionName);
            contentTv.setText(repairNotice.PushBody);
        }
    }

    @OnClick(R.id.notice_details_back_iv)
    protected void backClick(){
        finish();
    }

}
