/*
 * Shows a form for requesting a ship order, loads the ship type choices from a service, checks the
 * required fields and sends a filled ShipParameter back to the service. onCreate binds the views,
 * reads the user and ship ids from the launching intent, shows today's date and starts the type
 * request. The type picker and its listener exist only after that request succeeds. A submit click
 * runs addEditText, isEmpty, getParameter and submitData in that order, stopping at the first
 * failing step. Both network calls run on an IO thread and deliver their results on the main
 * thread, where they update views or close the screen.
 */
package com.allano.view.my;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allano.R;
import com.allano.api.HttpMethod;
import com.allano.api.ProgressSubscriber;
import com.allano.entity.OrderMessage;
import com.allano.entity.ShipParameter;
import com.allano.entity.ShipType;
import com.allano.widget.MToast;
import com.allano.widget.TextSelectDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderIntentionActivity extends Activity {

    @BindView(R.id.order_intention_submit_btn)
    Button submitBtn;
    @BindView(R.id.order_intention_pull_down)
    ImageView pullDownIv;
    @BindView(R.id.order_intention_type)
    TextView typeTv;
    /**
     * Anchor below which the type picker drops down.
     */
    @BindView(R.id.order_intention_ll)
    LinearLayout ll;
    //选择框
    private TextSelectDialog popWindow;
    /**
     * Full-screen shade made visible while the type picker is open and hidden again by the
     * picker's dismiss listener.
     */
    @BindView(R.id.order_intention_bg)
    TextView bgTv;
    @BindView(R.id.order_intention_date)
    TextView orderIntentionDate;
    @BindView(R.id.order_intention_shipowner)
    EditText orderIntentionShipowner;
    @BindView(R.id.order_intention_contact)
    EditText orderIntentionContact;
    @BindView(R.id.order_intention_tel)
    EditText orderIntentionTel;
    @BindView(R.id.order_intention_fax)
    EditText orderIntentionFax;
    @BindView(R.id.order_intention_overall)
    EditText orderIntentionOverall;
    @BindView(R.id.order_intention_shipyard)
    EditText orderIntentionShipyard;
    @BindView(R.id.order_intention_shiplong)
    EditText orderIntentionShiplong;
    @BindView(R.id.order_intention_draft)
    EditText orderIntentionDraft;
    @BindView(R.id.order_intention_deep)
    EditText orderIntentionDeep;
    @BindView(R.id.order_intention_wide)
    EditText orderIntentionWide;
    @BindView(R.id.order_intention_gm)
    EditText orderIntentionGm;
    @BindView(R.id.order_intention_gravity)
    EditText orderIntentionGravity;
    @BindView(R.id.order_intention_drainage)
    EditText orderIntentionDrainage;
    @BindView(R.id.order_intention_surface)
    EditText orderIntentionSurface;
    @BindView(R.id.order_intention_square)
    EditText orderIntentionSquare;
    @BindView(R.id.order_intention_area)
    EditText orderIntentionArea;
    @BindView(R.id.order_intention_service)
    EditText orderIntentionService;
    @BindView(R.id.order_intention_max)
    EditText orderIntentionMax;
    @BindView(R.id.order_intention_cross)
    EditText orderIntentionCross;
    @BindView(R.id.order_intention_longitudinal)
    EditText orderIntentionLongitudinal;
    @BindView(R.id.order_intention_sea_state)
    EditText orderIntentionSeaState;
    @BindView(R.id.order_intention_unabated)
    EditText orderIntentionUnabated;
    @BindView(R.id.order_intention_abated)
    EditText orderIntentionAbated;

    @BindView(R.id.order_intention_rl)
    RelativeLayout rl;
    /**
     * Reused buffer filled by getLocationOnScreen in isEmpty: index 0 holds x and index 1 holds y,
     * in screen pixels.
     */
    final int location[] = new int[2];
    @BindView(R.id.order_intention_sc)
    ScrollView sc;
    @BindView(R.id.order_intention_title_rl)
    RelativeLayout titleRl;

    private int y;
    private int x;
    private MToast mToast;
    /**
     * Labels for the required fields, indexed in step with the list built by addEditText;
     * reordering one list without the other would show the wrong label for an empty field.
     */
    private String[] strings = {"联系人", "电话", "传真", "总体所", "船长", "吃水", "型深", "型宽", "GM"};
    private List<EditText> editTexts;

    /**
     * The defaults of 1 and 2 stay in effect when the launching intent carries no matching extra;
     * U_ID also keys the ship type request.
     */
    private int U_ID = 1;
    private int Ship_ID = 2;
    /**
     * Type names in server order; both the initial selection and the picker's OnUpdate index read
     * from this list.
     */
    public List<String> shipTypes;

    private ShipParameter shipParameter;
    /**
     * Filled once in onCreate, so the shown date and CreateTime both reflect when the screen
     * opened, not when it was submitted; mMonth counts from 1.
     */
    private int mYear, mMonth, mDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_intention);
        ButterKnife.bind(this);

        U_ID = getIntent().getIntExtra("U_ID", U_ID);
        Ship_ID = getIntent().getIntExtra("Ship_ID", Ship_ID);

        // Must run before the date text is built, or all three parts would still be 0.
        getCurrentTime();
        // No zero padding, so month 3 and day 5 print as .../3/5.
        orderIntentionDate.setText(mYear + "/" + mMonth + "/" + mDay);
        initType();
    }

    /**
     * Call only after isEmpty returns true. Length, draft, deep, wide and GM are then non-empty,
     * and Float.parseFloat still throws NumberFormatException for text that is not a number,
     * which submitBtnClick catches.
     */
    private void getParameter() {
        // A new object on each attempt; if a parse below throws, this partly filled object stays
        // in the field, but submitData is not reached.
        shipParameter = new ShipParameter();
        shipParameter.ID = U_ID;
        shipParameter.Order_Ship_ID = Ship_ID;
        shipParameter.Order_Ship_Type = typeTv.getText().toString();
        shipParameter.Order_Ship_Shipowner = orderIntentionShipowner.getText().toString().trim();
        shipParameter.Order_Ship_Contacts = orderIntentionContact.getText().toString().trim();
        shipParameter.Order_Ship_General_Institute = orderIntentionOverall.getText().toString().trim();
        shipParameter.Order_Ship_Telephone = orderIntentionTel.getText().toString().trim();
        shipParameter.Order_Ship_Fax = orderIntentionFax.getText().toString().trim();
        shipParameter.Order_Ship_The_Shipyard = orderIntentionShipyard.getText().toString().trim();
        shipParameter.Order_Ship_Length = Float.parseFloat(orderIntentionShiplong.getText().toString().trim());
        shipParameter.Order_Ship_Draft = Float.parseFloat(orderIntentionDraft.getText().toString().trim());
        shipParameter.Order_Ship_Deep = Float.parseFloat(orderIntentionDeep.getText().toString().trim());
        shipParameter.Order_Ship_Type_Width = Float.parseFloat(orderIntentionWide.getText().toString().trim());
        shipParameter.Order_Ship_GM = Float.parseFloat(orderIntentionGm.getText().toString().trim());
        // From here on, values are sent as trimmed text with no number check, and they may be
        // empty.
        shipParameter.Order_Ship_High_Gravity_Center = orderIntentionGravity.getText().toString().trim();
        shipParameter.Order_Ship_Water_Displacement = orderIntentionDrainage.getText().toString().trim();
        shipParameter.Order_Ship_Waterplane_Coefficient = orderIntentionSurface.getText().toString().trim();
        shipParameter.Order_Ship_Square_System = orderIntentionSquare.getText().toString().trim();
        shipParameter.Order_Ship_Bilge_Keel_Area = orderIntentionArea.getText().toString().trim();
        shipParameter.Order_Ship_Service_Speed = orderIntentionService.getText().toString().trim();
        shipParameter.Order_Ship_Maximum_Service_Speed = orderIntentionMax.getText().toString().trim();
        shipParameter.Order_Ship_Rolling_Cycle = orderIntentionCross.getText().toString().trim();
        shipParameter.Order_Ship_Pitch_Period = orderIntentionLongitudinal.getText().toString().trim();
        shipParameter.Order_Ship_Sea = orderIntentionSeaState.getText().toString().trim();
        shipParameter.Order_Ship_The_Third_Roll_Angle = orderIntentionUnabated.getText().toString().trim();
        shipParameter.Order_Ship_Roll_After_Roll = orderIntentionAbated.getText().toString().trim();
        // Uses dashes, unlike the slash format shown on screen.
        shipParameter.CreateTime = mYear + "-" + mMonth + "-" + mDay;
    }

    /**
     * Builds the type picker only after a successful response; until then popWindow stays null and
     * the drop-down click does nothing.
     */
    private void initType() {
        HttpMethod.getInstance().getIService().getType(U_ID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<ShipType>(this) {
                    @Override
                    public void onNext(ShipType shipType) {
                        // On a reply without Success nothing changes: the type text keeps its
                        // layout value and popWindow stays null.
                        if (shipType.Message.Success) {
                            shipTypes = new ArrayList<>();
                            for (int i = 0; i < shipType.L_ShipType.size(); i++) {
                                shipTypes.add(shipType.L_ShipType.get(i).Ship_TypeName);
                            }
                            popWindow = new TextSelectDialog(OrderIntentionActivity.this, shipTypes);
                            // onUpdateListener is a field initialised at construction, so it is
                            // already set when this response arrives.
                            popWindow.setOnUpdateListener(onUpdateListener);
                            // Preselects the first type, so a submit made without opening the
                            // picker still sends a type name.
                            typeTv.setText(shipTypes.get(0));
                        }
                    }
                });
    }

    /**
     * 获取当前时间
     */
    private void getCurrentTime() {
        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 turns January's 0 into 1.
        mMonth = c.get(Calendar.MONTH) + 1;
        mDay = c.get(Calendar.DAY_OF_MONTH);//获得天
    }

    @OnClick(R.id.order_intention_rl)
    protected void pullDownClick() {
        //跳出阴影
        pullDownShadow();
        // Until initType succeeds, the click does nothing, because pullDownShadow makes the same
        // check.
        if (popWindow != null) {
            popWindow.showAsDropDown(ll);
        }
    }

    /**
     * The shade shows only once the picker exists, whose dismiss listener hides it again.
     */
    public void pullDownShadow() {
        if (popWindow != null) {
            bgTv.setVisibility(View.VISIBLE);
            // Registered again on every open; each listener only hides the shade, so replacing it
            // does no harm.
            popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    bgTv.setVisibility(View.GONE);
                }
            });
        }
    }

    @OnClick(R.id.order_intention_back_iv)
    protected void backClick() {
        finish();
    }

    TextSelectDialog.OnUpdateListener onUpdateListener = new TextSelectDialog.OnUpdateListener() {
        @Override
        public void OnUpdate(int id) {
            // id is a position in shipTypes, the same list the picker was built from.
            typeTv.setText(shipTypes.get(id));
        }
    };

    @OnClick(R.id.order_intention_submit_btn)
    protected void submitBtnClick() {
        // The list is rebuilt on every click, and its order must match strings.
        addEditText();
        // isEmpty returns true only when every required field has text, and only then is the form
        // read and sent.
        if (isEmpty(editTexts, strings)) {
            try {
                getParameter();
            } catch (NumberFormatException e) {
                Toast.makeText(this, "船长、吃水、型深、型宽和GM须填数字", Toast.LENGTH_LONG).show();
                return;
            }
            submitData();
        }
    }

    /**
     * 添加到list集合
     */

    private void addEditText() {
        editTexts = new ArrayList<>();
        editTexts.add(orderIntentionContact);
        editTexts.add(orderIntentionTel);
        editTexts.add(orderIntentionFax);
        editTexts.add(orderIntentionOverall);
        editTexts.add(orderIntentionShiplong);
        editTexts.add(orderIntentionDraft);
        editTexts.add(orderIntentionDeep);
        editTexts.add(orderIntentionWide);
        editTexts.add(orderIntentionGm);

    }

    /**
     * 检查必填项是否都已填写，有空项时提示并返回false
     */
    private Boolean isEmpty(List<EditText> editTexts, String[] strings) {
        mToast = new MToast(this);
        // An empty list counts as all filled and returns true.
        if (editTexts.size() != 0) {
            for (int i = 0; i < editTexts.size(); i++) {
                // Whitespace-only input trims to an empty string and so counts as unfilled.
                if (editTexts.get(i).getText().toString().trim() == null
                        || "".equals(editTexts.get(i).getText().toString().trim())) {
                    editTexts.get(i).getLocationOnScreen(location);//获取视图在屏幕的位置
                    y = location[1];
                    x = location[0];
                    // A field whose top lies above the bottom of the status bar plus the title bar
                    // is hidden, and scrollTo sets an absolute offset. For example, a 60 px status
                    // bar and a 120 px title give a threshold of 180, so a field at y 100 scrolls
                    // the view to y 380.
                    if (y < getStatusBarHeight() + titleRl.getHeight()) {
                        sc.scrollTo(x, getStatusBarHeight() + titleRl.getHeight() + 200);
                    }
                    // Passes MToast the field and the label at the same index, then stops at the
                    // first unfilled field.
                    mToast.show(editTexts.get(i), strings[i]);
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name; if it is absent, resourceId
        // is 0 and the method returns 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 提交数据
     */

    private void submitData() {
        HttpMethod.getInstance().getIService().submit(shipParameter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<OrderMessage>(this){
                    @Override
                    public void onNext(OrderMessage maintainMessage) {
                        // On success the server's own message is shown and the screen closes;
                        // otherwise a fixed message is shown and the form stays open for another
                        // try.
                        if (maintainMessage.Message.Success) {
                            Toast.makeText(OrderIntentionActivity.this, maintainMessage.Message.Message, Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            Toast.makeText(OrderIntentionActivity.this, "参数错误", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }
}
