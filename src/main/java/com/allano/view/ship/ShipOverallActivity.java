/*
 * Shows the main hull and performance figures of one ship in labelled text views, using a ship id
 * taken from the launching Intent. onCreate binds the views, reads the id and calls initData,
 * which requests the ship message on an IO thread and handles the reply on the main thread.
 * initView copies the ship's name, id and measurements into the views. onDestroy cancels a request
 * still in progress.
 */
package com.allano.view.ship;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allano.R;
import com.allano.api.HttpMethod;
import com.allano.api.ProgressSubscriber;
import com.allano.entity.ShipOverallMessage;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShipOverallActivity extends AppCompatActivity {

    @BindView(R.id.ship_overall_title_tv)
    TextView shipOverallTitleTv;
    @BindView(R.id.ship_overall_shiplong)
    TextView shipOverallShiplong;
    @BindView(R.id.ship_overall_draft)
    TextView shipOverallDraft;
    @BindView(R.id.ship_overall_type_deep)
    TextView shipOverallTypeDeep;
    @BindView(R.id.ship_overall_type_wide)
    TextView shipOverallTypeWide;
    @BindView(R.id.ship_overall_gm)
    TextView shipOverallGm;
    @BindView(R.id.ship_overall_gravity)
    TextView shipOverallGravity;
    @BindView(R.id.ship_overall_displacement1)
    TextView shipOverallDisplacement1;
    @BindView(R.id.ship_overall_water_surface)
    TextView shipOverallWaterSurface;
    @BindView(R.id.ship_overall_coefficient)
    TextView shipOverallCoefficient;
    @BindView(R.id.ship_overall_area)
    TextView shipOverallArea;
    @BindView(R.id.ship_overall_design_speed)
    TextView shipOverallDesignSpeed;
    @BindView(R.id.ship_overall_max_speed)
    TextView shipOverallMaxSpeed;
    @BindView(R.id.ship_overall_cross)
    TextView shipOverallCross;
    @BindView(R.id.ship_overall_endlong)
    TextView shipOverallEndlong;
    @BindView(R.id.ship_overall_sea_state)
    TextView shipOverallSeaState;
    @BindView(R.id.ship_overall_name_tv)
    TextView shipOverallNameTv;
    @BindView(R.id.ship_overall_id_tv)
    TextView shipOverallIdTv;
    /**
     * Defaults to 0, and that value is sent when the Intent has no "Ship_ID" extra.
     */
    private int Ship_ID;
    private Subscription subscription;//资料请求，离开界面时取消

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ship_overall);
        ButterKnife.bind(this);
        // Passing the field as the default means a missing extra gives 0.
        Ship_ID = getIntent().getIntExtra("Ship_ID",Ship_ID);
        initData();
    }

    private void initData() {
        // The network call runs on an IO thread, while onNext runs on the main thread so initView
        // may touch the views.
        subscription = HttpMethod.getInstance().getIService().getMessage(Ship_ID).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<ShipOverallMessage>(ShipOverallActivity.this, false) {
                    @Override
                    public void onNext(ShipOverallMessage shipOverallMessage) {
                        // The views are filled only if the reply reports success; on failure they
                        // keep the text from the layout.
                        if (shipOverallMessage.Message.Success) {
                            initView(shipOverallMessage.Shipinfo);
                        }
                    }
                });
    }

    /**
     * Unlike the fin screen, the name and id come from the reply itself rather than from the
     * Intent.
     */
    private void initView(ShipOverallMessage.ShipinfoEntity shipinfo) {
        shipOverallNameTv.setText("船名：" + shipinfo.Ship_Name);
        shipOverallIdTv.setText("船舶ID：" + shipinfo.ID);
        // The "" + prefix turns numbers and other values into text; a null field is shown as
        // "null".
        shipOverallShiplong.setText("" + shipinfo.Ship_Length);
        shipOverallDraft.setText("" + shipinfo.Ship_Draft);
        shipOverallTypeDeep.setText("" + shipinfo.Ship_Deep);
        shipOverallTypeWide.setText("" + shipinfo.Ship_Type_Width);
        shipOverallGm.setText("" + shipinfo.Ship_GM);
        shipOverallGravity.setText("" + shipinfo.Ship_High_Gravity_Center);
        shipOverallDisplacement1.setText("" + shipinfo.Ship_Water_Displacement);
        shipOverallWaterSurface.setText("" + shipinfo.Ship_Waterplane_Coefficient);
        shipOverallCoefficient.setText("" + shipinfo.Ship_Square_Coefficient);
        shipOverallArea.setText("" + shipinfo.Ship_Bilge_keel_area);
        shipOverallDesignSpeed.setText("" + shipinfo.Ship_Service_Speed);
        shipOverallMaxSpeed.setText("" + shipinfo.Ship_Maximum_Service_Speed);
        shipOverallCross.setText("" + shipinfo.Ship_Pitch_Period);
        shipOverallEndlong.setText("" + shipinfo.Ship_Rolling_Cycle);
        shipOverallSeaState.setText("" + shipinfo.Ship_Sea);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a late reply from reaching initView after the activity is gone; null
        // means no request was started.
        if (subscription != null) subscription.unsubscribe();
        super.onDestroy();
    }

    /**
     * The click is wired by ShipOverallActivity_ViewBinding, which calls this method through the
     * debouncing listener.
     */
    @OnClick(R.id.ship_overall_back_iv)
    protected void backClick() {
        finish();
    }
}
