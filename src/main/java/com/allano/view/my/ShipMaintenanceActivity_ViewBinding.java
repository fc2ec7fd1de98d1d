/*
 * Wires ShipMaintenanceActivity's thirteen view fields and three click targets, and undoes that on
 * unbind. The constructor looks up each field by id and assigns it into the target. It then
 * attaches debouncing click listeners that forward the type row, the submit button and the back
 * view to drop, submitBtnClick and backClick. Those three clickable views are kept in fields
 * because unbind must detach their listeners after it clears the target's view fields.
 */
package com.allano.view.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.allano.R;

public class ShipMaintenanceActivity_ViewBinding<T extends ShipMaintenanceActivity> implements Unbinder {
  /**
   * Cleared at the end of unbind; its null value marks the binding as already undone.
   */
  protected T target;

  private View pullDownView;

  private View submitView;

  private View backView;

  public ShipMaintenanceActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is missing from the source or its
    // view is of another type, so a layout mismatch fails at bind time rather than later as a null
    // field.
    target.pullDownIv = finder.findRequiredViewAsType(source, R.id.ship_maitenance_pull_down, "field 'pullDownIv'", ImageView.class);
    target.typeTv = finder.findRequiredViewAsType(source, R.id.ship_maitenance_type, "field 'typeTv'", TextView.class);
    target.ll = finder.findRequiredViewAsType(source, R.id.ship_maitenance_ll, "field 'll'", LinearLayout.class);
    target.bgTv = finder.findRequiredViewAsType(source, R.id.ship_maitenance_bg, "field 'bgTv'", TextView.class);
    target.shipMaitenanceTitleTv = finder.findRequiredViewAsType(source, R.id.ship_maitenance_title_tv, "field 'shipMaitenanceTitleTv'", TextView.class);
    target.shipMaitenanceShipname = finder.findRequiredViewAsType(source, R.id.ship_maitenance_shipname, "field 'shipMaitenanceShipname'", EditText.class);
    target.shipMaitenanceShipowner = finder.findRequiredViewAsType(source, R.id.ship_maitenance_shipowner, "field 'shipMaitenanceShipowner'", EditText.class);
    target.shipMaitenanceContact = finder.findRequiredViewAsType(source, R.id.ship_maitenance_contact, "field 'shipMaitenanceContact'", EditText.class);
    target.shipMaitenanceTel = finder.findRequiredViewAsType(source, R.id.ship_maitenance_tel, "field 'shipMaitenanceTel'", EditText.class);
    target.shipMaitenanceFax = finder.findRequiredViewAsType(source, R.id.ship_maitenance_fax, "field 'shipMaitenanceFax'", EditText.class);
    target.shipMaitenanceOverall = finder.findRequiredViewAsType(source, R.id.ship_maitenance_overall, "field 'shipMaitenanceOverall'", EditText.class);
    target.shipMaitenanceShipyard = finder.findRequiredViewAsType(source, R.id.ship_maitenance_shipyard, "field 'shipMaitenanceShipyard'", EditText.class);
    target.shipMaitenanceFaultDescription = finder.findRequiredViewAsType(source, R.id.ship_maitenance_shiplong, "field 'shipMaitenanceFaultDescription'", EditText.class);
    // The type row is only a click target and is not assigned to any activity field, so its view
    // is held in pullDownView for unbind.
    view = finder.findRequiredView(source, R.id.ship_maitenance_rl, "method 'drop'");
    pullDownView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives in the same main-thread frame
    // as the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.drop();
      }
    });
    view = finder.findRequiredView(source, R.id.ship_maitenance_submit_btn, "method 'submitBtnClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ship_maitenance_back_iv, "method 'backClick'");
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
    // A second unbind call ends here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pullDownIv = null;
    target.typeTv = null;
    target.ll = null;
    target.bgTv = null;
    target.shipMaitenanceTitleTv = null;
    target.shipMaitenanceShipname = null;
    target.shipMaitenanceShipowner = null;
    target.shipMaitenanceContact = null;
    target.shipMaitenanceTel = null;
    target.shipMaitenanceFax = null;
    target.shipMaitenanceOverall = null;
    target.shipMaitenanceShipyard = null;
    target.shipMaitenanceFaultDescription = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // callbacks into the activity.
    pullDownView.setOnClickListener(null);
    pullDownView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
