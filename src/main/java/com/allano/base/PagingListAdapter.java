/*
 * Keeps the earlier rows, adds each loaded page after them in addItems and refreshes the list; the
 * page must not be null.
 */
package com.allano.base;

import android.content.Context;

import java.util.List;

/**
 * PagingListView 的适配器：每页数据追加到列表末尾
 */
public abstract class PagingListAdapter<T> extends BaseListAdapter<T> {

    public PagingListAdapter(Context ctx) {
        super(ctx);
    }

    public void addItems(List<T> newItems) {
        items.addAll(newItems);
        notifyDataSetChanged();
    }
}
