/*
 * Wires LoginActivity's form fields and click handlers: the constructor looks up every view by id
 * in the source and stores it on the target, and unbind reverses that. Each lookup is required, so
 * a layout missing one of these ids fails at bind time, with the quoted field or method name in
 * the message. The forgot-password and login views are also kept here, because unbind must remove
 * their listeners after the target's fields are already null.
 */
package com.allano.view;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.allano.R;
import com.allano.widget.ValidationCode;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View forgetPasswordView;

  private View loginView;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.activityLoginEtName = finder.findRequiredViewAsType(source, R.id.activity_login_et_name, "field 'activityLoginEtName'", EditText.class);
    target.activityLoginEtPassword = finder.findRequiredViewAsType(source, R.id.activity_login_et_password, "field 'activityLoginEtPassword'", EditText.class);
    target.activityLoginEtCode = finder.findRequiredViewAsType(source, R.id.activity_login_et_code, "field 'activityLoginEtCode'", EditText.class);
    target.activityLoginIvCode = finder.findRequiredViewAsType(source, R.id.activity_login_iv_code, "field 'activityLoginIvCode'", ValidationCode.class);
    target.activityLoginTvLogin = finder.findRequiredViewAsType(source, R.id.activity_login_tv_login, "field 'activityLoginTvLogin'", TextView.class);
    // A view with a click handler is looked up once and serves both the field, cast to its type
    // separately, and the listener.
    view = finder.findRequiredView(source, R.id.activity_login_tv_forget, "field 'activityLoginTvForget' and method 'forgetPasswordClick'");
    target.activityLoginTvForget = finder.castView(view, R.id.activity_login_tv_forget, "field 'activityLoginTvForget'", TextView.class);
    forgetPasswordView = view;
    // The debouncing listener ignores a repeat click that arrives right after the first, so a
    // double tap cannot open the popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPasswordClick();
      }
    });
    view = finder.findRequiredView(source, R.id.activity_login_bt_login, "field 'activityLoginBtLogin' and method 'loginClick'");
    target.activityLoginBtLogin = finder.castView(view, R.id.activity_login_bt_login, "field 'activityLoginBtLogin'", Button.class);
    loginView = view;
    // The login button goes through the same debouncing, so a quick double tap sends one login
    // request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick();
      }
    });
    target.automaticLoginLL = finder.findRequiredViewAsType(source, R.id.activity_login_ll_login, "field 'automaticLoginLL'", LinearLayout.class);
    target.automaticLoginIV = finder.findRequiredViewAsType(source, R.id.activity_login_iv_login, "field 'automaticLoginIV'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind is an error rather than a no-op, because target is cleared at the end of the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityLoginEtName = null;
    target.activityLoginEtPassword = null;
    target.activityLoginEtCode = null;
    target.activityLoginIvCode = null;
    target.activityLoginTvLogin = null;
    target.activityLoginTvForget = null;
    target.activityLoginBtLogin = null;
    target.automaticLoginLL = null;
    target.automaticLoginIV = null;

    // Listeners are detached so the views stop referencing this binding and, through it, the
    // activity.
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    loginView.setOnClickListener(null);
    loginView = null;

    this.target = null;
  }
}
