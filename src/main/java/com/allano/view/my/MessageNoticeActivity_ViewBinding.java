/*
 * Connects MessageNoticeActivity's back icon, title text, tab strip and view pager to their layout
 * views, and sends back-icon clicks to backClick. The constructor does every lookup at once.
 * unbind reverses that work by clearing the four target fields and the click listener, so it may
 * run only once per binding.
 */
package com.allano.view.my;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.allano.R;

public class MessageNoticeActivity_ViewBinding<T extends MessageNoticeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from the back icon.
   */
  private View messageNoticeBackView;

  public MessageNoticeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this field and method if the layout lacks the
    // id. The same view is used both as the field and as the click source.
    view = finder.findRequiredView(source, R.id.message_notice_back_iv, "field 'messageNoticeBackIv' and method 'backClick'");
    target.messageNoticeBackIv = finder.castView(view, R.id.message_notice_back_iv, "field 'messageNoticeBackIv'", ImageView.class);
    messageNoticeBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    target.messageNoticeTitleTv = finder.findRequiredViewAsType(source, R.id.message_notice_title_tv, "field 'messageNoticeTitleTv'", TextView.class);
    target.messageNoticeTabs = finder.findRequiredViewAsType(source, R.id.message_notice_tabs, "field 'messageNoticeTabs'", TabLayout.class);
    target.messageNoticeVpView = finder.findRequiredViewAsType(source, R.id.message_notice_vp_view, "field 'messageNoticeVpView'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.messageNoticeBackIv = null;
    target.messageNoticeTitleTv = null;
    target.messageNoticeTabs = null;
    target.messageNoticeVpView = null;

    messageNoticeBackView.setOnClickListener(null);
    messageNoticeBackView = null;

    this.target = null;
  }
}
