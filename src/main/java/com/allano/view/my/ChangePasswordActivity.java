/*
 * Lets the logged-in user change the password. On submit, the fields are checked in order: none
 * may be blank, the new and repeated entries must match, and the old entry must equal the password
 * stored in shared preferences at login. Only then is the new password sent with the user id. On
 * success the new password replaces the stored one and the screen closes.
 */
package com.allano.view.my;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allano.R;
import com.allano.api.HttpMethod;
import com.allano.api.ProgressSubscriber;
import com.allano.entity.ChangePassword;
import com.allano.view.LoginActivity;
import com.allano.view.MyApplication;
import com.allano.widget.MToast;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangePasswordActivity extends AppCompatActivity {

    @BindView(R.id.change_password_old)
    EditText changePasswordOld;//原密码
    @BindView(R.id.change_password_new)
    EditText changePasswordNew;//新密码
    @BindView(R.id.change_password_again)
    EditText changePasswordAgain;//再次输入新密码
    @BindView(R.id.ahange_password_title_tv)
    TextView changePasswordTitleTv;
    private MToast mToast;
    /**
     * Used only when the intent has no "U_ID" extra.
     */
    private int U_ID=1;
    private String U_PWD = "";//密码
    /**
     * Prompts for the three fields, indexed in the same order isEmpty checks them.
     */
    private String[] strings = {"原密码","新密码","再次输入新密码"};
    private SharedPreferences sharedPreferences;//登录成功时保存的用户名和密码
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        U_ID = getIntent().getIntExtra("U_ID",U_ID);
        sharedPreferences = getSharedPreferences(MyApplication.USER_INFO, Context.MODE_PRIVATE);
    }

    /*
    * 获取密码
    * */
    private void getParameter() {
        U_PWD = changePasswordNew.getText().toString();//新密码
    }

    @OnClick(R.id.change_password_submit_bt)
    protected void submitClick(){
        // && stops at the first failure, so a blank field shows only its own prompt and never the
        // mismatch toast as well.
        if (isEmpty()&&isEqual()){
            //原密码须与登录时服务器校验过的密码一致
            if (!changePasswordOld.getText().toString().equals(sharedPreferences.getString(LoginActivity.PASSWORD, null))) {
                Toast.makeText(ChangePasswordActivity.this,"原密码不正确", Toast.LENGTH_LONG).show();
                return;
            }
            // U_PWD must keep the submitted value until onNext, which saves it.
            getParameter();
            HttpMethod.getInstance().getIService().changePassword(U_ID,U_PWD)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<ChangePassword>(ChangePasswordActivity.this) {
                        @Override
                        public void onNext(ChangePassword changePassword) {
                            if (changePassword.Message.Success){
                                //自动登录和下次修改用新密码
                                sharedPreferences.edit().putString(LoginActivity.PASSWORD, U_PWD).commit();
                                Toast.makeText(ChangePasswordActivity.this,changePassword.Message.Message, Toast.LENGTH_LONG).show();
                                ChangePasswordActivity.this.finish();//跳出界面
                            }else {
                                Toast.makeText(ChangePasswordActivity.this,"输入参数有误", Toast.LENGTH_LONG).show();
                            }

                        }
                    });
        }
    }

    /**
     * Returns true only when all three fields hold non-blank text. The test trims, so "  " prompts
     * for that field, while " ab" passes and is later compared and sent with its spaces. A new
     * MToast is built on each call.
     */
    private Boolean isEmpty(){
        mToast = new MToast(ChangePasswordActivity.this);
        Boolean bool = false;
        if (changePasswordOld.getText().toString() == null||"".equals(changePasswordOld.getText().toString().trim())){
            mToast.show(changePasswordOld,strings[0]);
        }else if (changePasswordNew.getText().toString() == null||"".equals(changePasswordNew.getText().toString().trim())){
            mToast.show(changePasswordNew,strings[1]);
        }else if (changePasswordAgain.getText().toString() == null||"".equals(changePasswordAgain.getText().toString().trim())){
            mToast.show(changePasswordAgain,strings[2]);
        }else bool = true;
        return bool;
    }

    /**
     * Compares the untrimmed text exactly, so "abc" and "abc " differ and show the mismatch toast.
     */
    private Boolean isEqual(){
        Boolean bool = false;
        if (changePasswordNew.getText().toString() != null&&changePasswordAgain.getText().toString() != null)
            bool = changePasswordNew.getText().toString().equals(changePasswordAgain.getText().toString());
        if (!bool) Toast.makeText(ChangePasswordActivity.this,"密码输入不一致", Toast.LENGTH_LONG).show();
        return bool;
    }

    private void MToast(View v,int position){
        Toast.makeText(ChangePasswordActivity.this,strings[position], Toast.LENGTH_LONG).show();
    }

    @OnClick(R.id.ahange_password_back_iv)
    protected void backClick(){
        this.finish();
    }
}
