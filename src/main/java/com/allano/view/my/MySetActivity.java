/*
 * Settings screen for the push switch, logout and the app's version name. onCreate binds the views
 * and reads the user id and the stored push flag, then init draws the switch and the version.
 * Tapping the switch flips the image and the push field at once. switchHttp then sends the new
 * value to the server and stores it in the shared preferences only when the reply reports success.
 * Logout clears the auto-login flag, opens the login screen, notifies the static listener if one
 * is set, and closes this screen.
 */
package com.allano.view.my;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allano.R;
import com.allano.api.Consts;
import com.allano.api.HttpMethod;
import com.allano.api.ProgressSubscriber;
import com.allano.entity.MySet;
import com.allano.view.LoginActivity;
import com.allano.view.MyApplication;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的设置界面
 */

public class MySetActivity extends AppCompatActivity {

    @BindView(R.id.activity_my_set_switch_iv)
    ImageView activityMySetSwitchIv;
    @BindView(R.id.activity_my_set_submit_btn)
    Button activityMySetSubmitBtn;
    @BindView(R.id.activity_my_set_code_btn)
    TextView activityMySetCodeBtn;
    /**
     * Current push state shown by the switch. It is true unless the stored "push" value says
     * otherwise.
     */
    private boolean push = true;
    /**
     * Used when the intent carries no U_ID extra.
     */
    private int U_ID =1;
    private SharedPreferences sharedPreferences;
    /**
     * Static, so a listener set through any instance is seen by every instance and stays until it
     * is replaced.
     */
    public static SubmitClickListener submitClickListener;
    public void setSubmitClickListener(SubmitClickListener submitClickListener) {
        MySetActivity.submitClickListener = submitClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_set);
        ButterKnife.bind(this);
        U_ID = getIntent().getIntExtra("U_ID", U_ID);
        sharedPreferences = getSharedPreferences(MyApplication.USER_INFO, Context.MODE_PRIVATE);
        push = sharedPreferences.getBoolean("push", push);
        init();
    }

    // 初始化属性
    private void init() {
        if (push){
            activityMySetSwitchIv.setImageResource(R.mipmap.on);
        }else {
            activityMySetSwitchIv.setImageResource(R.mipmap.off);
        }
        // Shows the version name read from this app's package info.
        activityMySetCodeBtn.setText(getVersionName(this));
    }

    // 推送开关
    @OnClick(R.id.activity_my_set_switch_iv)
    protected void onOffClick() {
        if (push){
            activityMySetSwitchIv.setImageResource(R.mipmap.off);
            push = false;
        }else {
            activityMySetSwitchIv.setImageResource(R.mipmap.on);
            push = true;
        }
        switchHttp(U_ID, push);
    }

    // 提交推送开关设置
    private void switchHttp(int u_id, boolean push) {
        // The boolean is sent as one of the Consts flags rather than as true or false.
        int isPush;
        if (push)
            isPush = Consts.TRUE;
        else
            isPush = Consts.FALSE;

        Observable observable = HttpMethod.getInstance().getIService().mySet(u_id, isPush)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        observable.subscribe(new ProgressSubscriber<MySet>(this, false) {
            @Override
            public void onNext(MySet mySet) {
                if (mySet.Success) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // Saves the value this request sent, which the server has just accepted.
                    editor.putBoolean("push", push);
                    editor.commit();
                }
            }
        });
    }

    // 退出登录
    @OnClick(R.id.activity_my_set_submit_btn)
    protected void submitClick() {
        // commit writes the flag synchronously, so it is stored before the login screen starts.
        sharedPreferences.edit().putBoolean(LoginActivity.AUTO_ISCHECK, false).commit();
        Intent intents = new Intent(this, LoginActivity.class);
        startActivity(intents);
        // The listener runs after the login screen has been started and before this screen
        // finishes.
        if (submitClickListener != null){
            submitClickListener.updateFinish();
        }
        this.finish();
    }

    public interface SubmitClickListener{
        void updateFinish();
    }

    @OnClick(R.id.my_set_back_iv)
    protected void backClick(){
        finish();
    }

    // 获取版本号名称
    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    // 获取版本号
    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    /**
     * Looks up this app's own package. If the lookup throws, the stack trace is printed and null
     * is returned.
     */
    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;

        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);

            return pi;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return pi;
    }

}
