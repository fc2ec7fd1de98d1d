/*
 * Creates the binding for OrderNeedActivity, passing the finder and source through so the views
 * are looked up when bind is called.
 */
package com.allano.view.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderNeedActivity_ViewBinder implements ViewBinder<OrderNeedActivity> {
  @Override public Unbinder bind(Finder finder, OrderNeedActivity target, Object source) {
    return new OrderNeedActivity_ViewBinding<>(target, finder, source);
  }
}
