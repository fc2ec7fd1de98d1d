/*
 * Fills the view fields of ShipFragment and connects four image buttons to its click methods, then
 * undoes this in unbind. Each of the four image views is found once and serves both as a field and
 * as a click source. The title text, the TabLayout and the ViewPager are bound as plain fields.
 * unbind nulls the fields, detaches each listener and clears target, so a second call throws.
 */
package com.allano.view.ship;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.allano.R;

public class ShipFragment_ViewBinding<T extends ShipFragment> implements Unbinder {
  protected T target;

  /**
   * These four fields keep the clicked views so unbind can detach their listeners after the
   * fragment's fields are nulled.
   */
  private View fragmentShipOnView;

  private View fragmentShipSearchView;

  private View fragmentShipInformationView;

  private View fragmentShipAlarmView;

  public ShipFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; castView then checks the type,
    // throwing if the view is not an ImageView.
    view = finder.findRequiredView(source, R.id.fragment_ship_on_iv, "field 'fragmentShipOnIv' and method 'shipOnClick'");
    target.fragmentShipOnIv = finder.castView(view, R.id.fragment_ship_on_iv, "field 'fragmentShipOnIv'", ImageView.class);
    fragmentShipOnView = view;
    // The debouncing listener ignores rapid repeat taps, so shipOnClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shipOnClick();
      }
    });
    // The title has no click handler, so a typed lookup is enough.
    target.fragmentShipTitleTv = finder.findRequiredViewAsType(source, R.id.fragment_ship_title_tv, "field 'fragmentShipTitleTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.fragment_ship_search_iv, "field 'fragmentShipSearchIv' and method 'searchClick'");
    target.fragmentShipSearchIv = finder.castView(view, R.id.fragment_ship_search_iv, "field 'fragmentShipSearchIv'", ImageView.class);
    fragmentShipSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClick();
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_ship_information_iv, "field 'fragmentShipInformationIv' and method 'informationClick'");
    target.fragmentShipInformationIv = finder.castView(view, R.id.fragment_ship_information_iv, "field 'fragmentShipInformationIv'", ImageView.class);
    fragmentShipInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.informationClick();
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_ship_alarm_iv, "field 'fragmentShipAlarmIv' and method 'alarmClick'");
    target.fragmentShipAlarmIv = finder.castView(view, R.id.fragment_ship_alarm_iv, "field 'fragmentShipAlarmIv'", ImageView.class);
    fragmentShipAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alarmClick();
      }
    });
    // The tab strip and pager are bound as plain fields; any linking between them is left to
    // ShipFragment.
    target.tabs = finder.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.vpView = finder.findRequiredViewAsType(source, R.id.vp_view, "field 'vpView'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fragmentShipOnIv = null;
    target.fragmentShipTitleTv = null;
    target.fragmentShipSearchIv = null;
    target.fragmentShipInformationIv = null;
    target.fragmentShipAlarmIv = null;
    target.tabs = null;
    target.vpView = null;

    // The listeners are removed after the fields are cleared, since these separate references
    // still point at the views.
    fragmentShipOnView.setOnClickListener(null);
    fragmentShipOnView = null;

    fragmentShipSearchView.setOnClickListener(null);
    fragmentShipSearchView = null;

    fragmentShipInformationView.setOnClickListener(null);
    fragmentShipInformationView = null;

    fragmentShipAlarmView.setOnClickListener(null);
    fragmentShipAlarmView = null;

    this.target = null;
  }
}
