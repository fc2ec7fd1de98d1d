/*
 * Binds ChangePasswordActivity's three password inputs and its title view, and connects the submit
 * button and the back image to submitClick and backClick; unbind reverses all of it.
 */
package com.allano.view.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.allano.R;

public class ChangePasswordActivity_ViewBinding<T extends ChangePasswordActivity> implements Unbinder {
  protected T target;

  private View submitBtView;

  private View backIvView;

  /**
   * All six IDs are required, so a layout lacking any of them fails here. The local view is reused
   * for both clickable views, and each is kept in its own field so unbind can detach it.
   * Debouncing listeners drop a click that follows another too closely.
   */
  public ChangePasswordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.changePasswordOld = finder.findRequiredViewAsType(source, R.id.change_password_old, "field 'changePasswordOld'", EditText.class);
    target.changePasswordNew = finder.findRequiredViewAsType(source, R.id.change_password_new, "field 'changePasswordNew'", EditText.class);
    target.changePasswordAgain = finder.findRequiredViewAsType(source, R.id.change_password_again, "field 'changePasswordAgain'", EditText.class);
    target.changePasswordTitleTv = finder.findRequiredViewAsType(source, R.id.ahange_password_title_tv, "field 'changePasswordTitleTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.change_password_submit_bt, "method 'submitClick'");
    submitBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submitClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ahange_password_back_iv, "method 'backClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // target is cleared at the end, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.changePasswordOld = null;
    target.changePasswordNew = null;
    target.changePasswordAgain = null;
    target.changePasswordTitleTv = null;

    // Both listeners are removed so the buttons stop calling into the activity.
    submitBtView.setOnClickListener(null);
    submitBtView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;

    this.target = null;
  }
}
