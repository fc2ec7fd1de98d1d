/*
 * Serves a fixed list of ready-built views as pages. When the pager needs a page, instantiateItem
 * adds that view to the container and returns the view itself as the page key, which
 * isViewFromObject compares by identity. destroyItem removes the view again.
 */
package com.allano.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 以现成的 View 作页面的 ViewPager 适配器，titles 为各页标题(TabLayout 显示)
 */
public class ShipViewPager extends PagerAdapter {

    private final List<String> titles;
    private final List<View> views;

    public ShipViewPager(List<String> titles, List<View> views) {
        this.titles = titles;
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removal is required so the same view can be added again later, because a view can have
        // only one parent.
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // When titles is given, it needs an entry for every page position.
        return titles != null ? titles.get(position) : null;
    }
}
