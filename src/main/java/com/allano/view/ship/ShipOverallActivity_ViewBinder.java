/*
 * Builds the view binding for ShipOverallActivity when ButterKnife.bind is given that activity.
 */
package com.allano.view.ship;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShipOverallActivity_ViewBinder implements ViewBinder<ShipOverallActivity> {
  @Override public Unbinder bind(Finder finder, ShipOverallActivity target, Object source) {
    return new ShipOverallActivity_ViewBinding<>(target, finder, source);
  }
}
