/*
 * Fills the @BindView fields of RayReductionFinActivity and wires its back button, and later
 * undoes both. The constructor looks up each view by id inside source and stores it into the
 * target's package-visible fields. It also attaches a debouncing click listener that calls
 * backClick. unbind sets every field back to null and detaches the listener, and it may run only
 * once.
 */
package com.allano.view.ship;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.allano.R;

public class RayReductionFinActivity_ViewBinding<T extends RayReductionFinActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; clearing it marks the binding as used up.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener from the same view.
   */
  private View backView;

  public RayReductionFinActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not a TextView; the
    // quoted text names the field in that error.
    target.rayReductionNameTv = finder.findRequiredViewAsType(source, R.id.ray_reduction_name_tv, "field 'rayReductionNameTv'", TextView.class);
    target.rayReductionIdTv = finder.findRequiredViewAsType(source, R.id.ray_reduction_id_tv, "field 'rayReductionIdTv'", TextView.class);
    target.rayReductionStructureTv = finder.findRequiredViewAsType(source, R.id.ray_reduction_structure_tv, "field 'rayReductionStructureTv'", TextView.class);
    target.rayReductionTypeTv = finder.findRequiredViewAsType(source, R.id.ray_reduction_type_tv, "field 'rayReductionTypeTv'", TextView.class);
    target.rayReductionShapeTv = finder.findRequiredViewAsType(source, R.id.ray_reduction_shape_tv, "field 'rayReductionShapeTv'", TextView.class);
    target.rayReductionAreaTv = finder.findRequiredViewAsType(source, R.id.ray_reduction_area_tv, "field 'rayReductionAreaTv'", TextView.class);
    target.rayReductionCornerTv = finder.findRequiredViewAsType(source, R.id.ray_reduction_corner_tv, "field 'rayReductionCornerTv'", TextView.class);
    target.rayReductionMapnoTv = finder.findRequiredViewAsType(source, R.id.ray_reduction_mapno_tv, "field 'rayReductionMapnoTv'", TextView.class);
    target.rayReductionNumberTv = finder.findRequiredViewAsType(source, R.id.ray_reduction_number_tv, "field 'rayReductionNumberTv'", TextView.class);
    target.rayReductionUnitTv = finder.findRequiredViewAsType(source, R.id.ray_reduction_unit_tv, "field 'rayReductionUnitTv'", TextView.class);
    target.rayReductionEquipmentTv = finder.findRequiredViewAsType(source, R.id.ray_reduction_equipment_tv, "field 'rayReductionEquipmentTv'", TextView.class);
    target.rayReductionPerformTv = finder.findRequiredViewAsType(source, R.id.ray_reduction_perform_tv, "field 'rayReductionPerformTv'", TextView.class);
    target.rayReductionDiameterTv = finder.findRequiredViewAsType(source, R.id.ray_reduction_diameter_tv, "field 'rayReductionDiameterTv'", TextView.class);
    target.rayReductionRadiusTv = finder.findRequiredViewAsType(source, R.id.ray_reduction_radius_tv, "field 'rayReductionRadiusTv'", TextView.class);
    target.rayReductionTrunnionTv = finder.findRequiredViewAsType(source, R.id.ray_reduction_trunnion_tv, "field 'rayReductionTrunnionTv'", TextView.class);
    target.rayReductionInstallationTv = finder.findRequiredViewAsType(source, R.id.ray_reduction_installation_tv, "field 'rayReductionInstallationTv'", TextView.class);
    View view;
    // This view has no field in the activity; it is looked up only to attach the click handler.
    view = finder.findRequiredView(source, R.id.rey_reduction_back_iv, "method 'backClick'");
    backView = view;
    // The debouncing listener drops repeat clicks arriving in quick succession, so finish is not
    // called twice from one double tap.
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
    // A second unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rayReductionNameTv = null;
    target.rayReductionIdTv = null;
    target.rayReductionStructureTv = null;
    target.rayReductionTypeTv = null;
    target.rayReductionShapeTv = null;
    target.rayReductionAreaTv = null;
    target.rayReductionCornerTv = null;
    target.rayReductionMapnoTv = null;
    target.rayReductionNumberTv = null;
    target.rayReductionUnitTv = null;
    target.rayReductionEquipmentTv = null;
    target.rayReductionPerformTv = null;
    target.rayReductionDiameterTv = null;
    target.rayReductionRadiusTv = null;
    target.rayReductionTrunnionTv = null;
    target.rayReductionInstallationTv = null;

    // Removing the listener drops the anonymous class, which still references the activity through
    // target.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
