/*
 * Sets MaintenanceNoticeActivity's list view field and its back-button click in the constructor.
 * unbind undoes both and must be called only once, since a second call throws.
 */
package com.allano.view;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.allano.R;

public class MaintenanceNoticeActivity_ViewBinding<T extends MaintenanceNoticeActivity> implements Unbinder {
  protected T target;

  private View backView;

  public MaintenanceNoticeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.maintenanceNoticeLv = finder.findRequiredViewAsType(source, R.id.maintenance_notice_lv, "field 'maintenanceNoticeLv'", ListView.class);
    // Both lookups are required, so a missing id throws instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.maintenance_notice_back_iv, "method 'backClick'");
    backView = view;
    // The debouncing listener ignores further clicks until the main looper runs again, so a quick
    // double tap calls backClick once.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.maintenanceNoticeLv = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
