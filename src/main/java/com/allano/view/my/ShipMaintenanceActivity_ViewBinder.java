/*
 * Creates the binding for ShipMaintenanceActivity, forwarding the finder and source so the views
 * are looked up during bind.
 */
package com.allano.view.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShipMaintenanceActivity_ViewBinder implements ViewBinder<ShipMaintenanceActivity> {
  @Override public Unbinder bind(Finder finder, ShipMaintenanceActivity target, Object source) {
    return new ShipMaintenanceActivity_ViewBinding<>(target, finder, source);
  }
}
