/*
 * Handles taps on FilterView's second checkbox by notifying the filter listener with index 1, then
 * recording that checkbox as lastFilter.
 */
package com.branomex.upifa.supplier.ui.widget;

import android.view.View;

final class FilterSecondClickListener
		implements View.OnClickListener {
	final FilterView filterView;

	FilterSecondClickListener(FilterView filterView) {
		this.filterView = filterView;
	}

	public final void onClick(View v) {
		if (filterView.onFilterItemClickListener != null) {
			filterView.onFilterItemClickListener.onFilterItemClick(1, filterView.checkBox2, v);
		}
		// Runs after the callback, so the listener still sees the previous lastFilter.
		filterView.lastFilter = filterView.checkBox2;
	}
}
