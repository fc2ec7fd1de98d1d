/*
 * Creates the MaintenanceDetailsActivity_ViewBinding that hooks up a MaintenanceDetailsActivity's
 * back button, and returns it as the Unbinder for releasing it.
 */
package com.allano.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MaintenanceDetailsActivity_ViewBinder implements ViewBinder<MaintenanceDetailsActivity> {
  @Override public Unbinder bind(Finder finder, MaintenanceDetailsActivity target, Object source) {
    return new MaintenanceDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
