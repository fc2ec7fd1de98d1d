/*
 * Creates the MessageNoticeActivity_ViewBinding that binds a MessageNoticeActivity's views and
 * back-click handler for the given finder and source.
 */
package com.allano.view.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageNoticeActivity_ViewBinder implements ViewBinder<MessageNoticeActivity> {
  @Override public Unbinder bind(Finder finder, MessageNoticeActivity target, Object source) {
    return new MessageNoticeActivity_ViewBinding<>(target, finder, source);
  }
}
