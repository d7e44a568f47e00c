package com.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Pull-to-refresh around a ListView. The layout tag's attributes (divider, cacheColorHint …) go to
 * the ListView. The OnLastItemVisibleListener is called when scrolling comes to rest with the last
 * item on screen.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> implements AbsListView.OnScrollListener {

	/**
	 * Registered by setOnLastItemVisibleListener; stays null until then, and onScrollStateChanged
	 * checks for that.
	 */
	OnLastItemVisibleListener onLastItemVisibleListener;
	/**
	 * Written by every onScroll and read when the scroll comes to rest, so it reflects the last
	 * scroll position reported.
	 */
	boolean lastItemVisible;

	public PullToRefreshListView(Context context) {
		super(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView listView = new ListView(context, attrs);
		// The tag's own id stays with this layout, so findViewById finds it and not the list.
		listView.setId(android.R.id.list);
		listView.setOnScrollListener(this);
		return listView;
	}

	@Override
	protected boolean isReadyForPull() {
		ListView listView = getRefreshableView();
		if (listView.getChildCount() == 0) {
			return true;
		}
		// An empty list counts as ready. Otherwise the first adapter row must be on screen and its
		// top not above the list's top padding.
		return listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() >= listView.getPaddingTop();
	}

	public void setAdapter(ListAdapter adapter) {
		getRefreshableView().setAdapter(adapter);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		getRefreshableView().setOnItemClickListener(listener);
	}

	/** Shows emptyView in the list's place while its adapter is empty. */
	public final void setEmptyView(View emptyView) {
		// The ListView itself shows the empty view and hides the list while the adapter is empty.
		setEmptyViewInternal(emptyView);
		getRefreshableView().setEmptyView(emptyView);
	}

	public final void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
		onLastItemVisibleListener = listener;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// A list with no items never counts, whatever the positions.
		lastItemVisible = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount - 1;
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		// Fires on every rest while the flag is set, not once per reaching the end.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && onLastItemVisibleListener != null && lastItemVisible) {
			onLastItemVisibleListener.onLastItemVisible();
		}
	}
}
