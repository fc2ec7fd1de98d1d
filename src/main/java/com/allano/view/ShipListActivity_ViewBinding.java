/*
 * Fills ShipListActivity's three bound view fields and routes taps on the back image to backClick;
 * unbind undoes both.
 */
package com.allano.view;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.allano.R;

public class ShipListActivity_ViewBinding<T extends ShipListActivity> implements Unbinder {
  protected T target;

  private View backIvView;

  /**
   * Each lookup is required, so a layout missing one of these IDs fails here instead of leaving a
   * null field. The back image gets a debouncing listener, which drops a click that follows
   * another too closely.
   */
  public ShipListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.typeTv = finder.findRequiredViewAsType(source, R.id.ship_list_title_tv, "field 'typeTv'", TextView.class);
    target.re = finder.findRequiredViewAsType(source, R.id.ship_list_title_re, "field 're'", RelativeLayout.class);
    target.editText = finder.findRequiredViewAsType(source, R.id.ship_list_et, "field 'editText'", EditText.class);
    view = finder.findRequiredView(source, R.id.ship_list__back_iv, "method 'backClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.typeTv = null;
    target.re = null;
    target.editText = null;

    // Detaching the listener stops the back image from calling back into the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;

    this.target = null;
  }
}
