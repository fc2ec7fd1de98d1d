/*
 * Callback that PagingListView fires once scrolling reaches the end of its list.
 */
package com.allano.base;

public interface OnPagingListener {
	public void onPaging();
}
