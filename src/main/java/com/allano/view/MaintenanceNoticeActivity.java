/*
 * Lists repair notices fetched from the server and opens MaintenanceDetailsActivity for a tapped
 * one. onCreate binds the list and remembers the push extra. initView attaches the adapter before
 * starting the request, and the result both feeds the adapter and becomes the list that item
 * clicks index into. The back icon and the hardware back key share one exit path, which first
 * opens LoginActivity when the push extra reads Private letter.
 */
package com.allano.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allano.R;
import com.allano.adapter.MaintenanceNoticeAdapter;
import com.allano.api.HttpMethod;
import com.allano.api.ProgressSubscriber;
import com.allano.entity.GetRepairNotice;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MaintenanceNoticeActivity extends AppCompatActivity {

    /**
     * Extra key for the tapped notice; MaintenanceDetailsActivity reads it with the same constant.
     */
    public static final String NOTICE_DETAILS_ENTITY = "维修详情";

    @BindView(R.id.maintenance_notice_lv)
    ListView maintenanceNoticeLv;

    private MaintenanceNoticeAdapter maintenanceNoticeAdapter;
    /**
     * Set only when the request succeeds; item positions map straight to indexes in this list.
     */
    private List<GetRepairNotice> mGetRepairNotices;
    private String pushMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance_notice);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Null when the activity is started without the push extra, which back treats as a normal
        // exit.
        pushMessage = intent.getStringExtra(PushTestReceiver.TAG);
        initView();
    }

    private void initView() {
        maintenanceNoticeAdapter = new MaintenanceNoticeAdapter(this);
        // The adapter is in place before initData runs, so the result can go straight into it.
        maintenanceNoticeLv.setAdapter(maintenanceNoticeAdapter);
        initData();
        maintenanceNoticeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(MaintenanceNoticeActivity.this, MaintenanceDetailsActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable(NOTICE_DETAILS_ENTITY, mGetRepairNotices.get(i));
                intent.putExtras(mBundle);
                startActivity(intent);
            }
        });
    }

    private void initData() {
        //显示维修列表
        HttpMethod.getInstance().getIService().getRepairNotice().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<List<GetRepairNotice>>(MaintenanceNoticeActivity.this,false) {
                    @Override
                    public void onNext(List<GetRepairNotice> getRepairNotices) {
                        mGetRepairNotices = getRepairNotices;
                        maintenanceNoticeAdapter.setItems(mGetRepairNotices);
                    }
                });
    }

    @OnClick(R.id.maintenance_notice_back_iv)
    protected void backClick() {
        back();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down event is handled, so holding back does not run back several
        // times. Returning true stops the default back handling from finishing the activity a
        // second time.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void back() {
        // A null extra just finishes; only the exact text Private letter opens LoginActivity
        // before finishing.
        if (pushMessage != null && pushMessage.equals("Private letter")){
            Intent intent = new Intent(MaintenanceNoticeActivity.this, LoginActivity.class);
            startActivity(intent);
        }
        finish();
    }

}
