/*
 * Connects OrderIntentionActivity to its layout. The constructor looks up each annotated view by
 * id, casts it and stores it in the matching target field. It also wires the submit, drop-down and
 * back views to their click methods, keeping those three views so that unbind can later remove
 * their listeners. unbind clears every bound field and the target reference, and a second call
 * throws.
 */
package com.allano.view.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.allano.R;

public class OrderIntentionActivity_ViewBinding<T extends OrderIntentionActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  protected T target;

  /**
   * Held only so that unbind can detach this view's click listener.
   */
  private View submitView;

  private View pullDownView;

  private View backView;

  /**
   * source is the object searched for views and finder knows how to search it; each description
   * string names the field or method in the error raised when a required view is missing or has
   * the wrong type.
   */
  public OrderIntentionActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // One lookup serves both the submitBtn field and the click method, so castView reuses the
    // found view instead of searching again.
    view = finder.findRequiredView(source, R.id.order_intention_submit_btn, "field 'submitBtn' and method 'submitBtnClick'");
    target.submitBtn = finder.castView(view, R.id.order_intention_submit_btn, "field 'submitBtn'", Button.class);
    submitView = view;
    // DebouncingOnClickListener drops repeated clicks arriving in quick succession, which limits
    // duplicate submits from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the final constructor parameter, so the listener keeps the activity
        // reachable until unbind removes it.
        target.submitBtnClick();
      }
    });
    // Views without click methods are found and cast in a single call.
    target.pullDownIv = finder.findRequiredViewAsType(source, R.id.order_intention_pull_down, "field 'pullDownIv'", ImageView.class);
    target.typeTv = finder.findRequiredViewAsType(source, R.id.order_intention_type, "field 'typeTv'", TextView.class);
    target.ll = finder.findRequiredViewAsType(source, R.id.order_intention_ll, "field 'll'", LinearLayout.class);
    target.bgTv = finder.findRequiredViewAsType(source, R.id.order_intention_bg, "field 'bgTv'", TextView.class);
    target.orderIntentionDate = finder.findRequiredViewAsType(source, R.id.order_intention_date, "field 'orderIntentionDate'", TextView.class);
    target.orderIntentionShipowner = finder.findRequiredViewAsType(source, R.id.order_intention_shipowner, "field 'orderIntentionShipowner'", EditText.class);
    target.orderIntentionContact = finder.findRequiredViewAsType(source, R.id.order_intention_contact, "field 'orderIntentionContact'", EditText.class);
    target.orderIntentionTel = finder.findRequiredViewAsType(source, R.id.order_intention_tel, "field 'orderIntentionTel'", EditText.class);
    target.orderIntentionFax = finder.findRequiredViewAsType(source, R.id.order_intention_fax, "field 'orderIntentionFax'", EditText.class);
    target.orderIntentionOverall = finder.findRequiredViewAsType(source, R.id.order_intention_overall, "field 'orderIntentionOverall'", EditText.class);
    target.orderIntentionShipyard = finder.findRequiredViewAsType(source, R.id.order_intention_shipyard, "field 'orderIntentionShipyard'", EditText.class);
    target.orderIntentionShiplong = finder.findRequiredViewAsType(source, R.id.order_intention_shiplong, "field 'orderIntentionShiplong'", EditText.class);
    target.orderIntentionDraft = finder.findRequiredViewAsType(source, R.id.order_intention_draft, "field 'orderIntentionDraft'", EditText.class);
    target.orderIntentionDeep = finder.findRequiredViewAsType(source, R.id.order_intention_deep, "field 'orderIntentionDeep'", EditText.class);
    target.orderIntentionWide = finder.findRequiredViewAsType(source, R.id.order_intention_wide, "field 'orderIntentionWide'", EditText.class);
    target.orderIntentionGm = finder.findRequiredViewAsType(source, R.id.order_intention_gm, "field 'orderIntentionGm'", EditText.class);
    target.orderIntentionGravity = finder.findRequiredViewAsType(source, R.id.order_intention_gravity, "field 'orderIntentionGravity'", EditText.class);
    target.orderIntentionDrainage = finder.findRequiredViewAsType(source, R.id.order_intention_drainage, "field 'orderIntentionDrainage'", EditText.class);
    target.orderIntentionSurface = finder.findRequiredViewAsType(source, R.id.order_intention_surface, "field 'orderIntentionSurface'", EditText.class);
    target.orderIntentionSquare = finder.findRequiredViewAsType(source, R.id.order_intention_square, "field 'orderIntentionSquare'", EditText.class);
    target.orderIntentionArea = finder.findRequiredViewAsType(source, R.id.order_intention_area, "field 'orderIntentionArea'", EditText.class);
    target.orderIntentionService = finder.findRequiredViewAsType(source, R.id.order_intention_service, "field 'orderIntentionService'", EditText.class);
    target.orderIntentionMax = finder.findRequiredViewAsType(source, R.id.order_intention_max, "field 'orderIntentionMax'", EditText.class);
    target.orderIntentionCross = finder.findRequiredViewAsType(source, R.id.order_intention_cross, "field 'orderIntentionCross'", EditText.class);
    target.orderIntentionLongitudinal = finder.findRequiredViewAsType(source, R.id.order_intention_longitudinal, "field 'orderIntentionLongitudinal'", EditText.class);
    target.orderIntentionSeaState = finder.findRequiredViewAsType(source, R.id.order_intention_sea_state, "field 'orderIntentionSeaState'", EditText.class);
    target.orderIntentionUnabated = finder.findRequiredViewAsType(source, R.id.order_intention_unabated, "field 'orderIntentionUnabated'", EditText.class);
    target.orderIntentionAbated = finder.findRequiredViewAsType(source, R.id.order_intention_abated, "field 'orderIntentionAbated'", EditText.class);
    // The rl container, not the pull-down icon, receives the drop-down click.
    view = finder.findRequiredView(source, R.id.order_intention_rl, "field 'rl' and method 'pullDownClick'");
    target.rl = finder.castView(view, R.id.order_intention_rl, "field 'rl'", RelativeLayout.class);
    pullDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pullDownClick();
      }
    });
    target.sc = finder.findRequiredViewAsType(source, R.id.order_intention_sc, "field 'sc'", ScrollView.class);
    target.titleRl = finder.findRequiredViewAsType(source, R.id.order_intention_title_rl, "field 'titleRl'", RelativeLayout.class);
    // The back view is bound for its click only; no field on the target receives it.
    view = finder.findRequiredView(source, R.id.order_intention_back_iv, "method 'backClick'");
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
    // Stops a second unbind, which would otherwise call setOnClickListener on view references that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only annotated fields are cleared here; popWindow, mToast and the activity's other plain
    // fields keep their values.
    target.submitBtn = null;
    target.pullDownIv = null;
    target.typeTv = null;
    target.ll = null;
    target.bgTv = null;
    target.orderIntentionDate = null;
    target.orderIntentionShipowner = null;
    target.orderIntentionContact = null;
    target.orderIntentionTel = null;
    target.orderIntentionFax = null;
    target.orderIntentionOverall = null;
    target.orderIntentionShipyard = null;
    target.orderIntentionShiplong = null;
    target.orderIntentionDraft = null;
    target.orderIntentionDeep = null;
    target.orderIntentionWide = null;
    target.orderIntentionGm = null;
    target.orderIntentionGravity = null;
    target.orderIntentionDrainage = null;
    target.orderIntentionSurface = null;
    target.orderIntentionSquare = null;
    target.orderIntentionArea = null;
    target.orderIntentionService = null;
    target.orderIntentionMax = null;
    target.orderIntentionCross = null;
    target.orderIntentionLongitudinal = null;
    target.orderIntentionSeaState = null;
    target.orderIntentionUnabated = null;
    target.orderIntentionAbated = null;
    target.rl = null;
    target.sc = null;
    target.titleRl = null;

    // Listeners are removed before the view references are dropped, so these views no longer call
    // into the activity.
    submitView.setOnClickListener(null);
    submitView = null;
    pullDownView.setOnClickListener(null);
    pullDownView = null;
    backView.setOnClickListener(null);
    backView = null;

    // Marks this binding as released for the guard at the top of unbind.
    this.target = null;
  }
}
