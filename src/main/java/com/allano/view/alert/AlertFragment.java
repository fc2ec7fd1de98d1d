/*
 * Shows the alarm notifications for one ship and one user in a list. onCreateView reads both ids
 * from the host activity's intent, sets up the adapter and sends a single request; only a
 * successful reply fills the list.
 */
package com.allano.view.alert;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.allano.R;
import com.allano.adapter.AlertAdapter;
import com.allano.api.HttpMethod;
import com.allano.api.ProgressSubscriber;
import com.allano.entity.Alert;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AlertFragment extends Fragment {

    private ListView alertLV;
    private AlertAdapter alertAdapter;
    private List<Alert.LAlarmNotificationEntity> alerts;
    private int Ship_ID;
    private int U_ID;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If an extra is missing, the field's current value is kept, which is 0 on a fresh
        // fragment. "Ship_ID" is the same key ShipListActivity puts on its MainActivity intent.
        Ship_ID = getActivity().getIntent().getIntExtra("Ship_ID",Ship_ID);
        U_ID = getActivity().getIntent().getIntExtra("U_ID",U_ID);
        View view = inflater.inflate(R.layout.fragment_alert,null);
        //初始化列表
        alertAdapter = new AlertAdapter(getActivity());
        alertLV = (ListView)view.findViewById(R.id.fragment_alert_lv);
        alertLV.setAdapter(alertAdapter);
        //初始化数据
        initData();

        return view;
    }

    private void initData() {
        HttpMethod.getInstance().getIService().alert(U_ID,Ship_ID).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<Alert>(getActivity(),false) {
                    @Override
                    public void onNext(Alert alert) {
                        // A failed reply leaves the list as it was, which is empty on the first
                        // load.
                        if (alert.Message.Success){
                            alerts = alert.L_AlarmNotification;
                            alertAdapter.setItems(alerts);
                        }
                    }
                });
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);

    }
}
