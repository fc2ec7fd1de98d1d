/*
 * Builds the view binding for RayReductionFinActivity when ButterKnife.bind is given that
 * activity.
 */
package com.allano.view.ship;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RayReductionFinActivity_ViewBinder implements ViewBinder<RayReductionFinActivity> {
  @Override public Unbinder bind(Finder finder, RayReductionFinActivity target, Object source) {
    return new RayReductionFinActivity_ViewBinding<>(target, finder, source);
  }
}
