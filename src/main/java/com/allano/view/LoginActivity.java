/*
 * Logs a user in against the remote login service and, on success, opens MainActivity with the
 * user and ship identifiers. onCreate chooses between a silent login, using credentials saved in
 * the userInfo preferences, and showing the login form. The form's views are inflated and bound
 * only in initView, so every bound field stays null until that runs. Both paths go through
 * validateUser, whose result arrives on the main thread. A manual success saves the credentials
 * and the auto-login choice, while a failed silent attempt falls back to initView; the
 * forgot-password link shows a centred popup sized from the screen width.
 */
package com.allano.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allano.R;
import com.allano.api.HttpMethod;
import com.allano.api.ProgressSubscriber;
import com.allano.base.Android;
import com.allano.base.BaseActivity;
import com.allano.entity.Login;
import com.allano.widget.ValidationCode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginActivity extends BaseActivity {

    private int U_ID;
    private int Ship_ID;
    /**
     * Never reassigned, so it acts as a constant: silent logins pass true (automaticLogin) and
     * manual logins pass false (!automaticLogin) as validateUser's isAutoLogin.
     */
    private boolean automaticLogin = true;

    @BindView(R.id.activity_login_bt_login)
    Button activityLoginBtLogin;
    @BindView(R.id.activity_login_et_code)
    EditText activityLoginEtCode;
    @BindView(R.id.activity_login_et_name)
    EditText activityLoginEtName;
    @BindView(R.id.activity_login_et_password)
    EditText activityLoginEtPassword;
    @BindView(R.id.activity_login_iv_code)
    ValidationCode activityLoginIvCode;
    @BindView(R.id.activity_login_tv_forget)
    TextView activityLoginTvForget;
    @BindView(R.id.activity_login_tv_login)
    TextView activityLoginTvLogin;
    @BindView(R.id.activity_login_iv_login)
    CheckBox automaticLoginIV;
    @BindView(R.id.activity_login_ll_login)
    LinearLayout automaticLoginLL;

    /**
     * Popup content inflated once in initView and reused by every forgot-password click.
     */
    private View popWindowView;
    private String Ship_name = "";
    private String U_Channel_Id = "";
    private SharedPreferences sharedPreferences;
    /**
     * Keys shared by the userInfo preferences and the extras handed to MainActivity; NOTIFICATION
     * is also the extra this activity reads from its own Intent.
     */
    public static final String USER_NAME = "user_name";
    public static final String PASSWORD = "password";
    public static final String UID = "U_ID";
    public static final String SHIP_ID = "Ship_ID";
    public static final String NOTIFICATION = "notification";
    public static final String SHIP_NAME = "Ship_NAME";
    public static final String AUTO_ISCHECK = "AUTO_ISCHECK";
    public static final String AUTOMATIC_LOGIN = "automaticLogin";
    private String notification;

    private String usernameString = "";
    private String passwordString = "";
    private String codeString = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sharedPreferences = getSharedPreferences(MyApplication.USER_INFO, Context.MODE_PRIVATE);
        //接收返回的值
        Intent intent = getIntent();
        notification = intent.getStringExtra(NOTIFICATION);
        //判断是否 自动登录，用户名、密码是否存在
        if (notification != null || sharedPreferences.getBoolean(AUTO_ISCHECK, !automaticLogin)) {
            // A notification extra forces the silent path even when auto-login was never ticked.
            // AUTO_ISCHECK defaults to false (!automaticLogin), and missing credentials fall back
            // to empty strings. No layout is set on this path until initView runs after a failed
            // attempt.
            usernameString = sharedPreferences.getString(USER_NAME, "");
            passwordString = sharedPreferences.getString(PASSWORD, "");
            U_Channel_Id = MyApplication.U_Channel_Id;
            validateUser(usernameString, passwordString, U_Channel_Id, automaticLogin);
        } else {
            initView();
        }

    }

    private void initView() {
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        findViewById(R.id.activity_login_ll).setVisibility(View.VISIBLE);
        // Inflated with a null parent because the view is later handed to the popup window instead
        // of being attached to this layout.
        popWindowView = inflater.inflate(R.layout.popwindow_login, null);
    }

    @OnClick(R.id.activity_login_bt_login)
    protected void loginClick() {
        usernameString = activityLoginEtName.getText().toString();
        passwordString = activityLoginEtPassword.getText().toString();
        // Only the code is trimmed; the user name and password are sent exactly as typed.
        codeString = activityLoginEtCode.getText().toString().trim();
        //先校验验证码，不正确时不把用户名密码发给服务器
        if (!activityLoginIvCode.isEqualsIgnoreCase(codeString)) {
            Toast.makeText(LoginActivity.this, "验证码不正确", Toast.LENGTH_SHORT).show();
            return;
        }
        U_Channel_Id = MyApplication.U_Channel_Id;
        validateUser(usernameString, passwordString, U_Channel_Id, !automaticLogin);
    }

    //校验用户名密码并登录
    private void validateUser(String usernameString, String passwordString, String U_Channel_Id, Boolean isAutoLogin) {
        // Runs the request on the IO scheduler and delivers the Login result on the main thread,
        // because onNext and onError touch views and start activities.
        HttpMethod.getInstance().getIService().login(usernameString, passwordString, U_Channel_Id, true).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<Login>(LoginActivity.this, !isAutoLogin) {
                    @Override
                    public void onNext(Login myLogin) {
                        if (myLogin.Message.Success) {
                            //手动登录成功后才保存用户名、密码和自动登录
                            if (!isAutoLogin) {
                                // Only a manual login reaches here, and that is the only path
                                // where the checkbox is bound, so a silent login never rewrites
                                // the stored values. Unticking the box does not clear an earlier
                                // AUTO_ISCHECK, since only true is ever written.
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putString(USER_NAME, usernameString);
                                editor.putString(PASSWORD, passwordString);
                                if (automaticLoginIV.isChecked()) {
                                    editor.putBoolean(AUTO_ISCHECK, true);
                                }
                                // commit writes synchronously, so the values are stored before
                                // MainActivity starts.
                                editor.commit();
                            }
                            //登录成功后获取用户 ID
                            U_ID = myLogin.U_ID;
                            MyApplication myApplication = (MyApplication) getApplication();
                            // Also kept on the shared MyApplication instance, which outlives this
                            // activity once finish runs.
                            myApplication.user_id = U_ID;
                            //登录成功后获取船舶 ID
                            Ship_ID = myLogin.Ship_ID;
                            Ship_name = myLogin.Ship_Name;
                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                            // MainActivity learns whether this was a silent login, plus the user
                            // id, ship id and ship name, under the keys above.
                            intent.putExtra(AUTOMATIC_LOGIN, isAutoLogin);
                            intent.putExtra(UID, U_ID);
                            intent.putExtra(SHIP_ID, Ship_ID);
                            intent.putExtra(SHIP_NAME, Ship_name);
                            // The notification text is forwarded only when this activity was
                            // opened with one. Both branches finish, so going back from
                            // MainActivity does not land on the login screen.
                            if (notification != null) {
                                intent.putExtra(NOTIFICATION, notification);
                                startActivity(intent);
                                finish();
                            } else {
                                startActivity(intent);
                                finish();
                            }

                        } else {
                            // A rejected silent login has no layout yet, so the form is built
                            // before the toast; a rejected manual login keeps the form as it is.
                            if (isAutoLogin) {
                                initView();
                            }
                            Toast.makeText(LoginActivity.this, "用户名或密码不存在", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the parent's error handling, a silent attempt that failed outright
                        // ends on the form, like a rejected one.
                        super.onError(e);
                        //自动登录请求失败(如无网络)时显示登录界面
                        if (isAutoLogin) {
                            initView();
                        }
                    }
                });
    }

    @OnClick(R.id.activity_login_tv_forget)
    protected void forgetPasswordClick() {
        // 对popWindow的初始化
        int[] wh = Android.getScreenWidthHeight(this);
        // Popup width is the screen width less the margin on both sides: a 1080 px screen with a
        // 40 px margin gives 1080 - 80 = 1000 px.
        int winWidth = wh[0] - getResources().getDimensionPixelSize(R.dimen.login_popwindow_margin) * 2;
        setPopWindowWidth(winWidth);
        initPopWindow(popWindowView);

        popWindow.showAtLocation(
                getWindow().getDecorView(), Gravity.CENTER, 0, 0
        );
        //设置内部的事件监听
        TextView confirmTv = (TextView) popWindowView.findViewById(R.id.popwindow_login_confirm);
        // Each open sets a new listener in place of the previous one; confirming only dismisses
        // the popup.
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
    }
}
