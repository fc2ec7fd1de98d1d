/*
 * Builds the view binding for ShipFragment when ButterKnife binds a ShipFragment.
 */
package com.allano.view.ship;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShipFragment_ViewBinder implements ViewBinder<ShipFragment> {
  @Override public Unbinder bind(Finder finder, ShipFragment target, Object source) {
    return new ShipFragment_ViewBinding<>(target, finder, source);
  }
}
