/*
 * Pages get their views with no titles, so getPageTitle returns null for every page.
 */
package com.allano.adapter;

import android.view.View;

import java.util.List;

/**
 * 船舶姿态页滚动卡片(航向、航速、风向、风速)的适配器，页面无标题
 */
public class ShipLeftAdapter extends ShipViewPager {

    public ShipLeftAdapter(List<View> views) {
        super(null, views);
    }
}
