/*
 * Wires OrderNeedActivity's views and clicks, and undoes that on unbind. The constructor assigns
 * the target's five view fields and attaches debouncing click listeners that forward the submit
 * and back views to submitBtnClick and backClick. Those two clickable views are kept in fields so
 * unbind can detach their listeners. unbind nulls the view fields, removes the listeners and drops
 * the target, so it may be called only once.
 */
package com.allano.view.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.allano.R;

public class OrderNeedActivity_ViewBinding<T extends OrderNeedActivity> implements Unbinder {
  protected T target;

  private View submitView;

  private View backView;

  public OrderNeedActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is absent from the source
    // or its view has a different type, so a layout mismatch shows up at bind time.
    target.orderNeedTitleTv = finder.findRequiredViewAsType(source, R.id.ordrr_need_title_tv, "field 'orderNeedTitleTv'", TextView.class);
    target.orderNeedShipname = finder.findRequiredViewAsType(source, R.id.order_need_shipname, "field 'orderNeedShipname'", EditText.class);
    target.orderNeedPartName = finder.findRequiredViewAsType(source, R.id.order_need_shipowner, "field 'orderNeedPartName'", EditText.class);
    target.orderNeedModel = finder.findRequiredViewAsType(source, R.id.order_need_model, "field 'orderNeedModel'", EditText.class);
    target.orderNeedQuantity = finder.findRequiredViewAsType(source, R.id.order_need_tel, "field 'orderNeedQuantity'", EditText.class);
    view = finder.findRequiredView(source, R.id.order_need_submit, "method 'submitBtnClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ordrr_need_back_iv, "method 'backClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderNeedTitleTv = null;
    target.orderNeedShipname = null;
    target.orderNeedPartName = null;
    target.orderNeedModel = null;
    target.orderNeedQuantity = null;

    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
