/*
 * Lists the current user's ships in pages of up to 20, filtered by a ship type picked from a
 * drop-down dialog and by a name typed into the search box, and opens MainActivity for the tapped
 * ship. onCreate binds the views and reads the user id. initView then wires the list and the
 * search box and fires two independent requests: initType fills the type dialog and initData fills
 * the list. Ship_Name and Ship_Type hold the current filters and are read by every initData call.
 * Choosing a type clears the search name and reloads.
 */
package com.allano.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allano.R;
import com.allano.adapter.ShipListAdapter;
import com.allano.api.HttpMethod;
import com.allano.api.ProgressSubscriber;
import com.allano.base.Android;
import com.allano.entity.ShipList;
import com.allano.entity.ShipType;
import com.allano.widget.ShipListSelectDialog;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShipListActivity extends AppCompatActivity implements View.OnClickListener {


    @BindView(R.id.ship_list_title_tv)
    TextView typeTv;//类型
    @BindView(R.id.ship_list_title_re)
    RelativeLayout re;//相对布局
    @BindView(R.id.ship_list_et)
    EditText editText;//搜索框
    private ListView shipLV;//列表
    private int Ship_ID;//船id
    private ShipListAdapter shipListAdapter;//适配器
    private List<ShipList.LShipName> shipNames;//船名
    private static final String ALL = "全部";
    private static final int PAGEINDEX = 1;
    private static final int PAGESIZE = 20;
    private String Ship_Name = "";//名字
    private String Ship_Type;//类别id
    private ShipListSelectDialog popWindow;
    public List<ShipType.LShipTypeEntity> shipTypes;
    private int User_ID;//当前用户id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ship_list);
        // Binding must come before initView, which uses editText and typeTv, and User_ID must be
        // read before it because both requests started there send that id.
        ButterKnife.bind(this);
        MyApplication m = (MyApplication) getApplication();
        User_ID = m.user_id;
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        /*
        * 列表
        * */
        shipLV = (ListView) findViewById(R.id.ship_list_lv);
        shipListAdapter = new ShipListAdapter(ShipListActivity.this);
        shipLV.setAdapter(shipListAdapter);
        /*
        * 输入搜索监听事件
        * */
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean flag = false;
                // Only the Enter key-down starts a search and returns true to consume the event;
                // every other key returns false and keeps its normal handling.
                if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                    Ship_Name = editText.getText().toString().trim();
                    // false keeps the name just typed, and the current type filter stays as it is.
                    initData(false);
                    flag = true;
                }
                return flag;
            }
        });
        // Both requests run asynchronously, so their replies may arrive in either order. Ship_Type
        // is still null here, the same value later sent for the all-types entry.
        initType();
        initData(true);
        shipLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ShipListActivity.this, MainActivity.class);
                // shipNames is the list most recently handed to the adapter, so the clicked
                // position indexes it directly.
                Ship_ID = shipNames.get(position).Ship_ID;
                Ship_Name = shipNames.get(position).Ship_Name;
                intent.putExtra("Ship_ID", Ship_ID);
                intent.putExtra("Ship_NAME", Ship_Name);
                startActivity(intent);
            }
        });
    }

    /**
     * @param bool 用以判断是否是重新选择船型
     *             初始化数据
     */
    private void initData(boolean bool) {
        // true comes from the first load or a type change, which drop any earlier search name;
        // false comes from the search box.
        if (bool)//选择的时候
            Ship_Name = "";//不考虑重新搜索
        // Always asks for page 1 with 20 rows, so only the first 20 matches are shown. The request
        // runs on the IO thread and onNext runs on the main thread.
        HttpMethod.getInstance().getIService().getAllShipList(User_ID, Ship_Name, Ship_Type, PAGEINDEX, PAGESIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<ShipList>(ShipListActivity.this, false) {
                    @Override
                    public void onNext(ShipList shipList) {
                        shipNames = shipList.LShipName;
                        // The adapter gets the list even when Success is false; the server's
                        // message is then shown as a toast.
                        shipListAdapter.setItems(shipNames);
                        if (!shipList.Message.Success)
                            Toast.makeText(ShipListActivity.this, shipList.Message.Message, Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * 初始化船型
     */
    private void initType() {
        HttpMethod.getInstance().getIService().getType(User_ID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<ShipType>(ShipListActivity.this) {
                    @Override
                    public void onNext(ShipType shipType) {
                        // The list is rebuilt on each reply with a local ALL entry first, whose ID
                        // is left unset. Server types follow it, so dialog index 1 is the first
                        // server type.
                        shipTypes = new ArrayList<>();
                        ShipType.LShipTypeEntity shipTypeEntity = new ShipType.LShipTypeEntity();
                        shipTypeEntity.Ship_TypeName = ALL;
                        shipTypes.add(shipTypeEntity);
                        if (shipType.Message.Success) {
                            for (int i = 0; i < shipType.L_ShipType.size(); i++)
                                shipTypes.add(shipType.L_ShipType.get(i));
                            // The dialog and the click handler are set up only on success.
                            // Otherwise typeTv gets no listener, so onClick can never run while
                            // popWindow is still null.
                            initPopWindow();
                            //选择类型
                            typeTv.setOnClickListener(ShipListActivity.this);
                        }

                    }
                });
    }

    /*
    * 初始化窗口
    * */
    private void initPopWindow() {
        popWindow = new ShipListSelectDialog(ShipListActivity.this, shipTypes);
        popWindow.setOnUpdateListener(onUpdateListener);
        // Index 0 is always the ALL entry, so the title starts as the all-types label.
        typeTv.setText(shipTypes.get(0).Ship_TypeName);
    }

    /**
     * id is an index into shipTypes. Picking ALL sends a null type; any other entry sends its ID
     * as text, so ID 3 becomes "3". Clearing the box and calling initData(true) also resets
     * Ship_Name, so a type change always lists by type alone.
     */
    ShipListSelectDialog.OnUpdateListener onUpdateListener = new ShipListSelectDialog.OnUpdateListener() {
        @Override
        public void OnUpdate(int id) {
            typeTv.setText(shipTypes.get(id).Ship_TypeName);
            if (ALL.equals(shipTypes.get(id).Ship_TypeName))
                Ship_Type = null;
            else
                Ship_Type = shipTypes.get(id).ID + "";
            editText.setText("");
            initData(true);
        }
    };

    /*
    * 返回
    * */
    @OnClick(R.id.ship_list__back_iv)
    protected void backClick() {
        finish();
    }

    /*
    * 点击事件(类型)
    * */
    @Override
    public void onClick(View v) {
        int[] xy = Android.getScreenWidthHeight(ShipListActivity.this);
        //弹窗横向偏移为屏宽的4/7的一半
        int width = (int) (xy[0] * 0.57142854f / 2.0f);
        popWindow.showAsDropDown(re, width, 0);
    }
}
