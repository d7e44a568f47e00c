/*
 * Handles taps on FilterView's first checkbox by notifying the filter listener with index 0, then
 * recording that checkbox as lastFilter.
 */
package com.branomex.upifa.supplier.ui.widget;

import android.view.View;

final class FilterFirstClickListener
		implements View.OnClickListener {
	final FilterView filterView;

	FilterFirstClickListener(FilterView filterView) {
		this.filterView = filterView;
	}

	public final void onClick(View v) {
		if (filterView.onFilterItemClickListener != null) {
			filterView.onFilterItemClickListener.onFilterItemClick(0, filterView.checkBox1, v);
		}
		// Runs after the callback, so the listener still sees the previous lastFilter.
		filterView.lastFilter = filterView.checkBox1;
	}
}
