/*
 * Creates the binding for NoticeDetailsActivity, which wires its back icon's click, and returns it
 * as the Unbinder used to undo that.
 */
package com.allano.view.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoticeDetailsActivity_ViewBinder implements ViewBinder<NoticeDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, NoticeDetailsActivity target, Object source) {
    return new NoticeDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
