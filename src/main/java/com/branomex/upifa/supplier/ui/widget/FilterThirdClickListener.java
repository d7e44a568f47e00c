/*
 * Handles taps on FilterView's third checkbox by notifying the filter listener with index 2, then
 * recording that checkbox as lastFilter.
 */
package com.branomex.upifa.supplier.ui.widget;

import android.view.View;

final class FilterThirdClickListener
		implements View.OnClickListener {
	final FilterView filterView;

	FilterThirdClickListener(FilterView filterView) {
		this.filterView = filterView;
	}

	public final void onClick(View v) {
		if (filterView.onFilterItemClickListener != null) {
			filterView.onFilterItemClickListener.onFilterItemClick(2, filterView.checkBox3, v);
		}
		// Runs after the callback, so the listener still sees the previous lastFilter.
		filterView.lastFilter = filterView.checkBox3;
	}
}
