/*
 * Shows the stabilising-fin record of one ship, read from a remote service, in a screen of
 * labelled text views. onCreate binds the views, reads the ship id and name from the launching
 * Intent, then starts the request in initData. The request runs on an IO thread and delivers its
 * result on the main thread, where initView writes each field into its view. The subscription is
 * kept so onDestroy can cancel a request that has not finished yet.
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
import com.allano.entity.RayReductionFin;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RayReductionFinActivity extends AppCompatActivity {

    @BindView(R.id.ray_reduction_name_tv)
    TextView rayReductionNameTv;
    @BindView(R.id.ray_reduction_id_tv)
    TextView rayReductionIdTv;
    @BindView(R.id.ray_reduction_structure_tv)
    TextView rayReductionStructureTv;
    @BindView(R.id.ray_reduction_type_tv)
    TextView rayReductionTypeTv;
    @BindView(R.id.ray_reduction_shape_tv)
    TextView rayReductionShapeTv;
    @BindView(R.id.ray_reduction_area_tv)
    TextView rayReductionAreaTv;
    @BindView(R.id.ray_reduction_corner_tv)
    TextView rayReductionCornerTv;
    @BindView(R.id.ray_reduction_mapno_tv)
    TextView rayReductionMapnoTv;
    @BindView(R.id.ray_reduction_number_tv)
    TextView rayReductionNumberTv;
    @BindView(R.id.ray_reduction_unit_tv)
    TextView rayReductionUnitTv;
    @BindView(R.id.ray_reduction_equipment_tv)
    TextView rayReductionEquipmentTv;
    @BindView(R.id.ray_reduction_perform_tv)
    TextView rayReductionPerformTv;
    @BindView(R.id.ray_reduction_diameter_tv)
    TextView rayReductionDiameterTv;
    @BindView(R.id.ray_reduction_radius_tv)
    TextView rayReductionRadiusTv;
    @BindView(R.id.ray_reduction_trunnion_tv)
    TextView rayReductionTrunnionTv;
    @BindView(R.id.ray_reduction_installation_tv)
    TextView rayReductionInstallationTv;
    /**
     * Ship id sent to the service; it stays 0 when the launching Intent carries no "Ship_ID"
     * extra.
     */
    private int Ship_ID;
    private Subscription subscription;//资料请求，离开界面时取消
    /**
     * Name shown in the header; it comes only from the Intent, because the fin record itself
     * carries no name field here.
     */
    private String Ship_Name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ray_reduction_fin);
        ButterKnife.bind(this);
        // The current field value, 0 at this point, is the default, so a missing extra asks for
        // ship 0.
        Ship_ID=getIntent().getIntExtra("Ship_ID",Ship_ID);
        // The key here is "Ship_NAME", unlike "Ship_ID" above, so the caller must use exactly this
        // spelling; without it the name is null.
        Ship_Name=getIntent().getStringExtra("Ship_NAME");
        initData();
    }

    private void initData() {
        // subscribeOn runs the network call on an IO thread, and observeOn moves onNext to the
        // main thread, the only thread where the TextViews may be changed.
        subscription = HttpMethod.getInstance().getIService().getRayReductionFin(Ship_ID).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<RayReductionFin>(RayReductionFinActivity.this,false) {
                    @Override
                    public void onNext(RayReductionFin rayReductionFin) {
                        // Views are filled only when the service reports success; otherwise they
                        // keep their layout text.
                        if (rayReductionFin.Message.Success){
                            initView(rayReductionFin.FinRays);
                        }
                    }
                });

    }

    /**
     * Must run on the main thread after ButterKnife.bind, since it writes to the bound views; the
     * "" + prefix turns each value, number or not, into text, and a null field shows as "null".
     */
    private void initView(RayReductionFin.FinRaysEntity finRays) {
        rayReductionNameTv.setText("船名："+ Ship_Name);
        rayReductionIdTv.setText("船舶ID："+finRays.Ship_ID);
        rayReductionStructureTv.setText(""+finRays.Ship_Structural_Form);
        rayReductionTypeTv.setText(""+finRays.Ship_System_Hydraulic);
        rayReductionShapeTv.setText(""+finRays.Ship_Figure_Number);
        rayReductionAreaTv.setText(""+finRays.Ship_Fin_area);
        rayReductionCornerTv.setText(""+finRays.Ship_Fin_design_angle);
        rayReductionMapnoTv.setText(""+finRays.Ship_Fin_Pair_Num);
        rayReductionNumberTv.setText(""+finRays.Ship_Product_Number);
        rayReductionUnitTv.setText(""+finRays.Ship_Hydraulic_unit_model);
        rayReductionEquipmentTv.setText(""+finRays.Ship_Type_of_electric_control_equipment);
        rayReductionPerformTv.setText(""+finRays.Ship_Mechanical_parts_model);
        rayReductionDiameterTv.setText(""+finRays.Ship_Fin_rotation_cylinder_bore);
        rayReductionRadiusTv.setText(""+finRays.Ship_Fin_handle_radius);
        rayReductionTrunnionTv.setText(""+finRays.Ship_Shaft_diameter);
        rayReductionInstallationTv.setText(""+finRays.Ship_Fin_Installation_Position);
    }

    @Override
    protected void onDestroy() {
        // Cancels a request still in flight, so onNext cannot call initView on a finished
        // activity; the null check covers the case where initData never assigned it.
        if (subscription != null) subscription.unsubscribe();
        super.onDestroy();
    }

    /**
     * The view id is spelled "rey" here, and it must match the layout and the binding class
     * exactly.
     */
    @OnClick(R.id.rey_reduction_back_iv)
    protected void backClick() {
        finish();
    }
}
