/*
 * Shows the signed-in user's name and a menu of rows, each of which opens another screen.
 * onCreateView first reads the user prefs and the host activity's intent extras, then inflates the
 * layout. It then has initView look up the rows and register this fragment as their shared click
 * listener. onClick picks the target activity from the clicked row's id and passes the user id
 * along to some screens. The ids are read before initView runs, so any row click already sees them
 * set.
 */
package com.allano.view.my;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allano.R;
import com.allano.view.LoginActivity;
import com.allano.view.MaintenanceNoticeActivity;
import com.allano.view.MyApplication;
import com.allano.view.ShipListActivity;

/**
 * 我的Fragment
 */

public class MyFragment extends Fragment implements View.OnClickListener {

    private TextView nameTv;
    private RelativeLayout listRL;
    private RelativeLayout orderRL;
    private RelativeLayout maintenanceRL;
    private RelativeLayout needRL;
    private RelativeLayout noticeRL;
    private RelativeLayout passwordRL;
    private RelativeLayout setRL;
    private RelativeLayout weiXiuRL;
    private View view;
    /**
     * Opened in onCreateView and used by initView to read the stored user name.
     */
    private SharedPreferences sharedPreferences;
    /**
     * User id taken from the host activity's intent. It stays 0 when the extra is absent, because
     * the field's default is passed as the fallback.
     */
    private int U_ID;
    private int Ship_ID;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        sharedPreferences = getActivity().getSharedPreferences(MyApplication.USER_INFO, Context.MODE_PRIVATE);
        Ship_ID = getActivity().getIntent().getIntExtra("Ship_ID", Ship_ID);
        U_ID = getActivity().getIntent().getIntExtra("U_ID", U_ID);
        // Inflated without a parent, so the layout params of fragment_my's root element are not
        // resolved against container.
        view = inflater.inflate(R.layout.fragment_my, null);
        initView();
        return view;
    }

    private void initView() {
        listRL = (RelativeLayout) view.findViewById(R.id.fragment_my_list_rl);
        orderRL = (RelativeLayout) view.findViewById(R.id.fragment_my_order_rl);
        maintenanceRL = (RelativeLayout) view.findViewById(R.id.fragment_my_maintenance_rl);
        needRL = (RelativeLayout) view.findViewById(R.id.fragment_my_need_rl);
        noticeRL = (RelativeLayout) view.findViewById(R.id.fragment_my_notice_rl);
        passwordRL = (RelativeLayout) view.findViewById(R.id.fragment_my_password_rl);
        setRL = (RelativeLayout) view.findViewById(R.id.fragment_my_set_rl);
        weiXiuRL = (RelativeLayout) view.findViewById(R.id.fragment_my_weixiu_rl);
        nameTv = (TextView) view.findViewById(R.id.activity_my_set_name);
        // Falls back to the text "Admin" when no user name is stored under the login key.
        nameTv.setText(sharedPreferences.getString(LoginActivity.USER_NAME, "Admin"));
        // All eight rows share this fragment as their listener, and onClick tells them apart by
        // view id.
        listRL.setOnClickListener(this);
        orderRL.setOnClickListener(this);
        maintenanceRL.setOnClickListener(this);
        needRL.setOnClickListener(this);
        noticeRL.setOnClickListener(this);
        passwordRL.setOnClickListener(this);
        setRL.setOnClickListener(this);
        weiXiuRL.setOnClickListener(this);
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
    }


    @Override
    public void onClick(View view) {
        Intent intent;
        // Only the ship list, repair notice, password and settings screens receive U_ID. The
        // order, maintenance, need and message notice screens get an intent with no extras. A
        // click whose id is not listed here does nothing.
        switch (view.getId()){
            case R.id.fragment_my_list_rl:
                intent = new Intent(getActivity(), ShipListActivity.class);
                intent.putExtra("U_ID", U_ID);
                startActivity(intent);
                break;
            case R.id.fragment_my_order_rl:
                intent = new Intent(getActivity(), OrderIntentionActivity.class);
                startActivity(intent);
                break;
            case R.id.fragment_my_maintenance_rl:
                intent = new Intent(getActivity(), ShipMaintenanceActivity.class);
                startActivity(intent);
                break;
            case R.id.fragment_my_need_rl:
                intent = new Intent(getActivity(), OrderNeedActivity.class);
                startActivity(intent);
                break;
            case R.id.fragment_my_notice_rl:
                intent = new Intent(getActivity(), MessageNoticeActivity.class);
                startActivity(intent);
                break;
            case R.id.fragment_my_weixiu_rl:
                intent = new Intent(getActivity(), MaintenanceNoticeActivity.class);
                intent.putExtra("U_ID", U_ID);
                startActivity(intent);
                break;
            case R.id.fragment_my_password_rl:
                intent = new Intent(getActivity(), ChangePasswordActivity.class);
                intent.putExtra("U_ID", U_ID);
                startActivity(intent);
                break;
            case R.id.fragment_my_set_rl:
                intent = new Intent(getActivity(), MySetActivity.class);
                intent.putExtra("U_ID", U_ID);
                startActivity(intent);
                break;
        }
    }
}
