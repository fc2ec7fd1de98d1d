/*
 * A ListView that calls an OnPagingListener when scrolling reaches the end of the list, and passes
 * loaded items to its adapter. It listens to its own scroll events and forwards them to any
 * listener set from outside. setPagingView must run before setAdapter. Each onPaging call should
 * be answered by onFinishLoading, which clears the paging flag.
 */
package com.allano.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.List;

public class PagingListView extends ListView implements OnScrollListener {
	private OnScrollListener otherOnScrollListener = null;
	private OnPagingListener pagingListener = null;
	private View footerView;
	/**
	 * Set when onPaging fires and cleared by onFinishLoading or setPaging, so repeated scroll
	 * events at the end send only one request.
	 */
	private boolean isPaging = false;
	private boolean hasMoreItems = true;
	private boolean patchHeight = false;

	public PagingListView(Context context) {
		super(context);
		initPagingListView();
	}

	public PagingListView(Context context, AttributeSet as) {
		super(context, as);
		initPagingListView();
	}

	public PagingListView(Context context, AttributeSet as, int defStyle) {
		super(context, as, defStyle);
		initPagingListView();
	}

	private void initPagingListView() {
		// Goes through super because the overridden setOnScrollListener only stores an outside
		// listener.
		super.setOnScrollListener(this);

	}

	public void setPagingView(View v) {
		footerView = v;
	}

	public void onFinishLoading(boolean hasMoreItems, List<? extends Object> newItems) {
		isPaging = false;
		setHasMoreItems(hasMoreItems);
		if (newItems != null && newItems.size() > 0) {
			// With a footer added, getAdapter returns the HeaderViewListAdapter wrapper, so the
			// caller's adapter is unwrapped before the cast.
			if (getAdapter() instanceof HeaderViewListAdapter) {
				HeaderViewListAdapter adapter = (HeaderViewListAdapter) getAdapter();
				((PagingListAdapter) adapter.getWrappedAdapter()).addItems(newItems);
			}else{
				((PagingListAdapter) getAdapter()).addItems(newItems);
			}

		}
	}

	public void setHasMoreItems(boolean hasMoreItems) {
		this.hasMoreItems = hasMoreItems;
		if (this.hasMoreItems == false) {
			this.removeFooterView(this.footerView);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (otherOnScrollListener != null) {
			otherOnScrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (otherOnScrollListener != null) {
			otherOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}

		// For example, first 15, visible 5 and total 20 give 20 >= 20, so the request fires;
		// without a paging listener the flag stays false.
		if (!isPaging && hasMoreItems && (firstVisibleItem + visibleItemCount >= totalItemCount)) {
			if (pagingListener != null) {
				isPaging = true;
				pagingListener.onPaging();
			}
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}

	/**
	 * Integer.MAX_VALUE >> 2 keeps the size clear of the two high bits that MeasureSpec uses for
	 * the mode.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// let the list grow to its full content height
		heightMeasureSpec = patchHeight ? MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST)
				: heightMeasureSpec;
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public boolean isPatchHeight() {
		return patchHeight;
	}

	public void setPatchHeight(boolean patchHeight) {
		this.patchHeight = patchHeight;
	}

	public boolean isPaging() {
		return isPaging;
	}

	public void setPaging(boolean isPaging) {
		this.isPaging = isPaging;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// Adding the footer before super.setAdapter lets the list wrap the adapter with footer
		// support.
		if (this.footerView != null) {
			this.addFooterView(this.footerView);
		}else{
			throw new NullPointerException("footer view is not null.");
		}
		super.setAdapter(adapter);
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {

		otherOnScrollListener = l;
	}

	public void setOnPagingListener(OnPagingListener pagingListener) {
		this.pagingListener = pagingListener;
	}

}
