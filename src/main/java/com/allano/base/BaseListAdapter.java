/*
 * Keeps the rows in the protected items list, which subclasses read in getView. Count, item and id
 * all come from that list, and setItems replaces it with a copy and then refreshes the list.
 */
package com.allano.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：子类只需实现 getView
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected List<T> items = new ArrayList<>();
    private final LayoutInflater layoutInflater;

    public BaseListAdapter(Context ctx) {
        layoutInflater = LayoutInflater.from(ctx);
    }

    public LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }

    /**
     * 以 items 的副本替换全部数据并刷新列表；null 当作空列表
     */
    public void setItems(List<T> items) {
        // Because of the copy, later changes to the caller's list do not reach the adapter until
        // setItems is called again.
        this.items = items != null ? new ArrayList<>(items) : new ArrayList<T>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
