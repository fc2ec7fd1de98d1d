/*
 * Creates the binding that attaches MySetActivity's views and click handlers, and returns it as
 * the Unbinder that later detaches them.
 */
package com.allano.view.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MySetActivity_ViewBinder implements ViewBinder<MySetActivity> {
  @Override
  public Unbinder bind(Finder finder, MySetActivity target, Object source) {
    return new MySetActivity_ViewBinding<>(target, finder, source);
  }
}
