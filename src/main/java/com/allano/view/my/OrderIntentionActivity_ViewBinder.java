/*
 * Gives ButterKnife a binder that binds an OrderIntentionActivity by creating its
 * OrderIntentionActivity_ViewBinding from the given finder and source.
 */
package com.allano.view.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderIntentionActivity_ViewBinder implements ViewBinder<OrderIntentionActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderIntentionActivity target, Object source) {
    return new OrderIntentionActivity_ViewBinding<>(target, finder, source);
  }
}
