/*
 * Switches three fragments under three bottom tabs by index, with tabs in the same order as
 * fragments. onClick finds the clicked tab's index, and showTab adds, shows and hides the
 * fragments in one transaction. The activity also takes ship extras from a relaunch, exposes the
 * cover image, and finishes when settings call updateFinish.
 */
package com.allano.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allano.R;
import com.allano.base.BaseActivity;
import com.allano.view.alert.AlertFragment;
import com.allano.view.my.MyFragment;
import com.allano.view.my.MySetActivity;
import com.allano.view.ship.ShipFragment;

/**
 * 主界面：底部三个标签切换船舶、报警、我的三个页面
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, MySetActivity.SubmitClickListener {

    //加载数据时遮住船舶页，由 ShipFragment 隐藏
    private ImageView coverIv;
    private TextView[] tabs;
    /**
     * The fragments are created once per activity instance and are then only shown or hidden, so
     * each keeps its views and state across tab switches.
     */
    private final Fragment[] fragments = {new ShipFragment(), new AlertFragment(), new MyFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        coverIv = (ImageView) findViewById(R.id.main_cover_iv);
        tabs = new TextView[]{(TextView) findViewById(R.id.main_tab_ship),
                (TextView) findViewById(R.id.main_tab_alert), (TextView) findViewById(R.id.main_tab_my)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        showTab(0);
        //设置里退出登录时关闭主界面
        MySetActivity.submitClickListener = this;
    }

    public ImageView getIv() {
        return coverIv;
    }

    //从船舶列表选船回到主界面：换船，保留已登录用户
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Extras of the new intent overwrite same-named keys in the original intent, and keys the
        // new intent lacks stay, so code that reads getIntent sees the new ship.
        getIntent().putExtras(intent);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                showTab(i);
            }
        }
    }

    //页面第一次显示时才加入
    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            tabs[i].setSelected(i == index);
            if (i == index) {
                if (fragments[i].isAdded()) {
                    transaction.show(fragments[i]);
                } else {
                    transaction.add(R.id.main_container, fragments[i]);
                }
            } else if (fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
        }
        // commitNow runs the transaction at once, so isAdded is already true at the next switch
        // and no fragment is added twice.
        transaction.commitNow();
        if (index != 0) {
            // The cover is only ever hidden here, so going back to tab 0 does not show it again.
            coverIv.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateFinish() {
        finish();
    }
}
