/*
 * Forwards a click on an area row to the owning DialogArea's item listener, if one is set, passing
 * the location bound at construction.
 */
package com.branomex.upifa.supplier.ui.widget;

import android.view.View;

import com.branomex.upifa.supplier.model.BusinessLocation;

final class AreaItemClickListener
		implements View.OnClickListener {
	final DialogArea area;
	private final BusinessLocation location;

	AreaItemClickListener(DialogArea area, BusinessLocation location) {
		this.area = area;
		this.location = location;
	}

	public final void onClick(View v) {
		if (area.itemClickListener != null) {
			// The index argument is the constant 0, so only the location tells rows apart.
			area.itemClickListener.onItemClick(0, this.location);
		}
	}
}
