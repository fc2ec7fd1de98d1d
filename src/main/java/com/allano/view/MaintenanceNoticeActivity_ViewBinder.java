/*
 * Creates a MaintenanceNoticeActivity_ViewBinding for the target and source, and returns it as the
 * Unbinder that later releases the activity's bindings.
 */
package com.allano.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MaintenanceNoticeActivity_ViewBinder implements ViewBinder<MaintenanceNoticeActivity> {
  @Override public Unbinder bind(Finder finder, MaintenanceNoticeActivity target, Object source) {
    return new MaintenanceNoticeActivity_ViewBinding<>(target, finder, source);
  }
}
