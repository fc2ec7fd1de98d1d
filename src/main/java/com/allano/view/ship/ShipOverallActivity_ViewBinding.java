/*
 * Fills the @BindView fields of ShipOverallActivity and connects its back button to backClick,
 * then reverses this in unbind. The constructor looks up every view by id in source and stores
 * each one in the activity's fields. The back button is kept only in this class, so unbind can
 * remove its listener. unbind clears every field and target, so calling it a second time throws.
 */
package com.allano.view.ship;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.allano.R;

public class ShipOverallActivity_ViewBinding<T extends ShipOverallActivity> implements Unbinder {
  /**
   * Holds the activity between binding and unbind; null afterwards.
   */
  protected T target;

  /**
   * The back button has no field in the activity, so this reference is the only way to detach its
   * listener.
   */
  private View backView;

  public ShipOverallActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // A lookup throws if the id is absent or the view is not a TextView; the quoted text names the
    // field in the error message.
    target.shipOverallTitleTv = finder.findRequiredViewAsType(source, R.id.ship_overall_title_tv, "field 'shipOverallTitleTv'", TextView.class);
    target.shipOverallShiplong = finder.findRequiredViewAsType(source, R.id.ship_overall_shiplong, "field 'shipOverallShiplong'", TextView.class);
    target.shipOverallDraft = finder.findRequiredViewAsType(source, R.id.ship_overall_draft, "field 'shipOverallDraft'", TextView.class);
    target.shipOverallTypeDeep = finder.findRequiredViewAsType(source, R.id.ship_overall_type_deep, "field 'shipOverallTypeDeep'", TextView.class);
    target.shipOverallTypeWide = finder.findRequiredViewAsType(source, R.id.ship_overall_type_wide, "field 'shipOverallTypeWide'", TextView.class);
    target.shipOverallGm = finder.findRequiredViewAsType(source, R.id.ship_overall_gm, "field 'shipOverallGm'", TextView.class);
    target.shipOverallGravity = finder.findRequiredViewAsType(source, R.id.ship_overall_gravity, "field 'shipOverallGravity'", TextView.class);
    target.shipOverallDisplacement1 = finder.findRequiredViewAsType(source, R.id.ship_overall_displacement1, "field 'shipOverallDisplacement1'", TextView.class);
    target.shipOverallWaterSurface = finder.findRequiredViewAsType(source, R.id.ship_overall_water_surface, "field 'shipOverallWaterSurface'", TextView.class);
    target.shipOverallCoefficient = finder.findRequiredViewAsType(source, R.id.ship_overall_coefficient, "field 'shipOverallCoefficient'", TextView.class);
    target.shipOverallArea = finder.findRequiredViewAsType(source, R.id.ship_overall_area, "field 'shipOverallArea'", TextView.class);
    target.shipOverallDesignSpeed = finder.findRequiredViewAsType(source, R.id.ship_overall_design_speed, "field 'shipOverallDesignSpeed'", TextView.class);
    target.shipOverallMaxSpeed = finder.findRequiredViewAsType(source, R.id.ship_overall_max_speed, "field 'shipOverallMaxSpeed'", TextView.class);
    target.shipOverallCross = finder.findRequiredViewAsType(source, R.id.ship_overall_cross, "field 'shipOverallCross'", TextView.class);
    target.shipOverallEndlong = finder.findRequiredViewAsType(source, R.id.ship_overall_endlong, "field 'shipOverallEndlong'", TextView.class);
    target.shipOverallSeaState = finder.findRequiredViewAsType(source, R.id.ship_overall_sea_state, "field 'shipOverallSeaState'", TextView.class);
    // The name and id views are bound last here, but the order has no effect, because each lookup
    // is independent.
    target.shipOverallNameTv = finder.findRequiredViewAsType(source, R.id.ship_overall_name_tv, "field 'shipOverallNameTv'", TextView.class);
    target.shipOverallIdTv = finder.findRequiredViewAsType(source, R.id.ship_overall_id_tv, "field 'shipOverallIdTv'", TextView.class);
    View view;
    // This is found without a type check, because only setOnClickListener from View is needed.
    view = finder.findRequiredView(source, R.id.ship_overall_back_iv, "method 'backClick'");
    backView = view;
    // The debouncing listener ignores taps that follow too closely, so backClick and finish run
    // once per burst.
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
    // Fails when called again after a first unbind, because target was set to null then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields lets the views be collected, even if the activity object outlives its
    // layout.
    target.shipOverallTitleTv = null;
    target.shipOverallShiplong = null;
    target.shipOverallDraft = null;
    target.shipOverallTypeDeep = null;
    target.shipOverallTypeWide = null;
    target.shipOverallGm = null;
    target.shipOverallGravity = null;
    target.shipOverallDisplacement1 = null;
    target.shipOverallWaterSurface = null;
    target.shipOverallCoefficient = null;
    target.shipOverallArea = null;
    target.shipOverallDesignSpeed = null;
    target.shipOverallMaxSpeed = null;
    target.shipOverallCross = null;
    target.shipOverallEndlong = null;
    target.shipOverallSeaState = null;
    target.shipOverallNameTv = null;
    target.shipOverallIdTv = null;

    // The listener's anonymous class references target, so it is removed before the view reference
    // is dropped.
    backView.setOnClickListener(null);
    backView = null;

    // Clearing target last marks this binding as spent for the check at the top of unbind.
    this.target = null;
  }
}
