/*
 * Collects a ship maintenance request and posts it to the server. onCreate binds the views and
 * calls initType, which fetches the ship type names for a fixed user id, builds a TextSelectDialog
 * from them and shows the first name in typeTv. Tapping the type row opens that dialog below ll,
 * with a background view shown until it is dismissed, and picking an entry writes that name into
 * typeTv. Submitting runs isEmpty over eight text fields, then getParameter, which copies them and
 * the type label into a new ShipMaintain, then submitData, which sends it and closes the screen on
 * success. The name list and the dialog stay null until the type request succeeds.
 */
package com.allano.view.my;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allano.R;
import com.allano.api.HttpMethod;
import com.allano.api.ProgressSubscriber;
import com.allano.entity.OrderMessage;
import com.allano.entity.ShipMaintain;
import com.allano.entity.ShipType;
import com.allano.widget.MToast;
import com.allano.widget.TextSelectDialog;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShipMaintenanceActivity extends AppCompatActivity {

    @BindView(R.id.ship_maitenance_pull_down)
    ImageView pullDownIv;
    @BindView(R.id.ship_maitenance_type)
    TextView typeTv;
    @BindView(R.id.ship_maitenance_ll)
    LinearLayout ll;
    @BindView(R.id.ship_maitenance_bg)
    TextView bgTv;
    @BindView(R.id.ship_maitenance_title_tv)
    TextView shipMaitenanceTitleTv;
    @BindView(R.id.ship_maitenance_shipname)
    EditText shipMaitenanceShipname;
    @BindView(R.id.ship_maitenance_shipowner)
    EditText shipMaitenanceShipowner;
    @BindView(R.id.ship_maitenance_contact)
    EditText shipMaitenanceContact;
    @BindView(R.id.ship_maitenance_tel)
    EditText shipMaitenanceTel;
    @BindView(R.id.ship_maitenance_fax)
    EditText shipMaitenanceFax;
    @BindView(R.id.ship_maitenance_overall)
    EditText shipMaitenanceOverall;
    @BindView(R.id.ship_maitenance_shipyard)
    EditText shipMaitenanceShipyard;
    @BindView(R.id.ship_maitenance_shiplong)
    EditText shipMaitenanceFaultDescription;

    /**
     * Labels for the eight required text fields, indexed in the order in which isEmpty checks
     * them.
     */
    private String[] strings = {"船名", "船东", "联系人", "电话", "传真", "总体所", "船厂", "故障描述"};
    private static final String ALL = "全部";
    private TextSelectDialog popWindow;
    /**
     * Fixed id sent with the ship type request in initType.
     */
    private int User_ID = 1;
    /**
     * Type names in server order; the dialog is built from this same list, so an index it reports
     * selects the matching name here.
     */
    private List<String> shipTypes;
    private ShipMaintain shipMaintain;
    private MToast mToast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ship_maintenance);
        ButterKnife.bind(this);
        // initType starts the type request asynchronously; until it succeeds popWindow is null and
        // tapping the type row does nothing.
        initType();
    }

    /*
    获取页面的参数
 */
    private void getParameter() {
        shipMaintain = new ShipMaintain();
        // Must run before submitData, which sends whatever object this field holds.
        shipMaintain.Ship_Maintenance_Name=shipMaitenanceShipname.getText().toString().trim();
        shipMaintain.Ship_Maintenance_Fault_Description=shipMaitenanceFaultDescription.getText().toString().trim();
        // The type is read from a label, not an input, and isEmpty does not check it, so it is
        // whatever initType or the picker last wrote there.
        shipMaintain.ShipType=typeTv.getText().toString().trim();
        shipMaintain.Ship_Shipowner=shipMaitenanceShipowner.getText().toString().trim();
        shipMaintain.Ship_Contacts=shipMaitenanceContact.getText().toString().trim();
        shipMaintain.Ship_Telephone=shipMaitenanceTel.getText().toString().trim();
        shipMaintain.Ship_Fax=shipMaitenanceFax.getText().toString().trim();
        shipMaintain.Ship_General_Institute=shipMaitenanceOverall.getText().toString().trim();
        shipMaintain.Ship_The_Shipyard=shipMaitenanceShipyard.getText().toString().trim();
    }


    /*
     弹出选择界面内容
  */
    private void initType() {
        // The request runs on the IO scheduler and onNext on the main thread, where the view and
        // dialog calls must run. On a non-success reply nothing is assigned, so popWindow and
        // shipTypes stay null.
        HttpMethod.getInstance().getIService().getType(User_ID).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<ShipType>(ShipMaintenanceActivity.this) {
                    @Override
                    public void onNext(ShipType type) {
                        if (type.Message.Success) {
                            shipTypes = new ArrayList<String>();
                            // Copies only each entry's Ship_TypeName and keeps the server order,
                            // so a dialog index matches a list index.
                            for (int i = 0; i < type.L_ShipType.size(); i++) {
                                shipTypes.add(type.L_ShipType.get(i).Ship_TypeName);
                            }
                            popWindow = new TextSelectDialog(ShipMaintenanceActivity.this, shipTypes);
                            popWindow.setOnUpdateListener(onUpdateListener);
                            // Preselects the first type and relies on the list holding at least
                            // one entry; with names A, B, C the label shows A until the user picks
                            // another.
                            typeTv.setText(shipTypes.get(0));
                        }

                    }
                });
    }

    /**
     * Instance field initializers run before onCreate, so this listener already exists when
     * initType's reply arrives and registers it. OnUpdate receives a position in shipTypes; for id
     * 2 with names A, B, C the label becomes C.
     */
    TextSelectDialog.OnUpdateListener onUpdateListener = new TextSelectDialog.OnUpdateListener() {

        @Override
        public void OnUpdate(int id) {
            typeTv.setText(shipTypes.get(id));
        }
    };


    /*
    下拉
 */
    @OnClick(R.id.ship_maitenance_rl)
    protected void drop() {
        // The shadow and its dismiss listener are set up before the dialog opens, so closing this
        // showing hides the shadow again.
        pullDownShadow();
        if (popWindow != null) {
            // Anchored to ll, so the list drops down beneath that row.
            popWindow.showAsDropDown(ll);
        }
    }


    /*
        弹框事件回调
     */
    public void pullDownShadow() {
        // Shown only once the picker exists, whose dismiss listener hides it again.
        if (popWindow != null) {
            bgTv.setVisibility(View.VISIBLE);
            popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    bgTv.setVisibility(View.GONE);
                }
            });
        }
    }


    /**
     * 反馈按钮点击事件
     */
    @OnClick(R.id.ship_maitenance_submit_btn)
    protected void submitBtnClick() {
        // No field is parsed, so getParameter cannot fail once isEmpty passes.
        if (isEmpty()) {
            getParameter();
            submitData();
        }
    }


    /*
        判断输入内容是否为空
     */
    private Boolean isEmpty() {
        // Checks run in field order and stop at the first blank field, handing it and its label to
        // the fresh MToast and returning false. A true result means all eight fields are
        // non-blank.
        mToast = new MToast(this);
        //船名
        if (shipMaitenanceShipname.getText().toString().trim() == null || "".equals(shipMaitenanceShipname.getText().toString().trim())) {
            mToast.show(shipMaitenanceShipname, strings[0]);
            return false;
        }
        //船东
        if (shipMaitenanceShipowner.getText().toString().trim() == null || "".equals(shipMaitenanceShipowner.getText().toString().trim())) {
            mToast.show(shipMaitenanceShipowner, strings[1]);
            return false;
        }
        //联系人
        if (shipMaitenanceContact.getText().toString().trim() == null || "".equals(shipMaitenanceContact.getText().toString().trim())) {
            mToast.show(shipMaitenanceContact, strings[2]);
            return false;
        }
        //电话
        if (shipMaitenanceTel.getText().toString().trim() == null || "".equals(shipMaitenanceTel.getText().toString().trim())) {
            mToast.show(shipMaitenanceTel, strings[3]);
            return false;
        }
        //传真
        if (shipMaitenanceFax.getText().toString().trim() == null || "".equals(shipMaitenanceFax.getText().toString().trim())) {
            mToast.show(shipMaitenanceFax, strings[4]);
            return false;
        }
        //总体所
        if (shipMaitenanceOverall.getText().toString().trim() == null || "".equals(shipMaitenanceOverall.getText().toString().trim())) {
            mToast.show(shipMaitenanceOverall, strings[5]);
            return false;
        }
        //船厂
        if (shipMaitenanceShipyard.getText().toString().trim() == null || "".equals(shipMaitenanceShipyard.getText().toString().trim())) {
            mToast.show(shipMaitenanceShipyard, strings[6]);
            return false;
        }
        //故障描述
        if (shipMaitenanceFaultDescription.getText().toString().trim() == null || "".equals(shipMaitenanceFaultDescription.getText().toString().trim())) {
            mToast.show(shipMaitenanceFaultDescription, strings[7]);
            return false;
        }
        return true;
    }


    //反馈事件
    private void submitData() {
        // Same reply handling as the order screen: success shows the server's message and closes
        // the activity, and any other reply shows a fixed toast and keeps the form open for
        // another try.
        HttpMethod.getInstance().getIService().submit(shipMaintain).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<OrderMessage>(ShipMaintenanceActivity.this) {
                    @Override
                    public void onNext(OrderMessage maintainMessage) {

                        if (maintainMessage.Message.Success) {
                            Toast.makeText(ShipMaintenanceActivity.this, maintainMessage.Message.Message, Toast.LENGTH_LONG).show();
                            finish();
                        }else{
                            Toast.makeText(ShipMaintenanceActivity.this, "参数错误",Toast.LENGTH_LONG).show();                        }

                    }
                });

    }

    /**
     * 返回按钮的点击事件
     */
    @OnClick(R.id.ship_maitenance_back_iv)
    protected void backClick() {
        // Leaves the screen without sending anything.
        finish();
    }

}
