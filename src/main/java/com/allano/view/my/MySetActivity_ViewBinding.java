/*
 * Connects MySetActivity's switch image, logout button and version text to their layout views. It
 * wires three clicks: the switch to onOffClick, the button to submitClick and the back icon to
 * backClick. unbind clears the three fields, all three listeners and then the target, so a second
 * call throws.
 */
package com.allano.view.my;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.allano.R;

public class MySetActivity_ViewBinding<T extends MySetActivity> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept so unbind can remove their listeners. The back icon has no target
   * field and is held only here.
   */
  private View switchView;

  private View submitView;

  private View backView;

  public MySetActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.activity_my_set_switch_iv, "field 'activityMySetSwitchIv' and method 'onOffClick'");
    target.activityMySetSwitchIv = finder.castView(view, R.id.activity_my_set_switch_iv, "field 'activityMySetSwitchIv'", ImageView.class);
    switchView = view;
    // The debouncing listener drops a second click that arrives before its posted re-enable runs.
    // A quick double tap therefore calls onOffClick and sends the request only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOffClick();
      }
    });
    view = finder.findRequiredView(source, R.id.activity_my_set_submit_btn, "field 'activityMySetSubmitBtn' and method 'submitClick'");
    target.activityMySetSubmitBtn = finder.castView(view, R.id.activity_my_set_submit_btn, "field 'activityMySetSubmitBtn'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick();
      }
    });
    target.activityMySetCodeBtn = finder.findRequiredViewAsType(source, R.id.activity_my_set_code_btn, "field 'activityMySetCodeBtn'", TextView.class);
    view = finder.findRequiredView(source, R.id.my_set_back_iv, "method 'backClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run and released the views, so this call is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.activityMySetSwitchIv = null;
    target.activityMySetSubmitBtn = null;
    target.activityMySetCodeBtn = null;

    switchView.setOnClickListener(null);
    switchView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
