/*
 * Creates the ShipListActivity_ViewBinding that connects a ShipListActivity to its views, for the
 * given finder and source.
 */
package com.allano.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShipListActivity_ViewBinder implements ViewBinder<ShipListActivity> {
  @Override public Unbinder bind(Finder finder, ShipListActivity target, Object source) {
    return new ShipListActivity_ViewBinding<>(target, finder, source);
  }
}
