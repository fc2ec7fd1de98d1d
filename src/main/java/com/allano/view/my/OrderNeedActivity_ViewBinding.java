package com.allano.view.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.allano.R;

/**
 * Holds the target and the clicked views so unbind can clear them; each required view must exist
 * in the layout or lookup fails.
 */
public class OrderNeedActivity_ViewBinding<T extends OrderNeedActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the submit listener.
   */
  private View view2131558593;

  private View view2131558587;

  public OrderNeedActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.ordrrNeedTitleTv = finder.findRequiredViewAsType(source, R.id.ordrr_need_title_tv, "field 'ordrrNeedTitleTv'", TextView.class);
    target.orderNeedShipname = finder.findRequiredViewAsType(source, R.id.order_need_shipname, "field 'orderNeedShipname'", EditText.class);
    target.orderNeedShipowner = finder.findRequiredViewAsType(source, R.id.order_need_shipowner, "field 'orderNeedShipowner'", EditText.class);
    target.orderNeedModel = finder.findRequiredViewAsType(source, R.id.order_need_model, "field 'orderNeedModel'", EditText.class);
    target.orderIntentionTel = finder.findRequiredViewAsType(source, R.id.order_need_tel, "field 'orderIntentionTel'", EditText.class);
    view = finder.findRequiredView(source, R.id.order_need_submit, "method 'submitBtnClick'");
    view2131558593 = view;
    // The debouncing listener drops rapid repeat taps, which helps avoid duplicate submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ordrr_need_back_iv, "method 'backClick'");
    view2131558587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  /**
   * May be called once; a second call throws because target is already null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ordrrNeedTitleTv = null;
    target.orderNeedShipname = null;
    target.orderNeedShipowner = null;
    target.orderNeedModel = null;
    target.orderIntentionTel = null;

    // Listeners are removed before the view references are dropped so the views no longer hold the
    // activity.
    view2131558593.setOnClickListener(null);
    view2131558593 = null;
    view2131558587.setOnClickListener(null);
    view2131558587 = null;

    this.target = null;
  }
}
