/*
 * Hooks MaintenanceDetailsActivity's back icon to backClick through a debouncing listener and
 * keeps that view so unbind can detach the listener. No fields are assigned, since the activity
 * finds its text views itself.
 */
package com.allano.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.allano.R;

public class MaintenanceDetailsActivity_ViewBinding<T extends MaintenanceDetailsActivity> implements Unbinder {
  protected T target;

  private View backView;

  public MaintenanceDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.notice_details_back_iv, "method 'backClick'");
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
    // Calling unbind twice throws, as target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
