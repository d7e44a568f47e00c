/*
 * Reports a click on a group row to the DialogSelection's item listener as the group's id and
 * name, and does nothing if no listener is set.
 */
package com.branomex.upifa.supplier.ui.widget;

import android.view.View;

import com.branomex.upifa.supplier.model.GroupItem;

final class GroupItemClickListener
		implements View.OnClickListener {
	final DialogSelection selection;
	private final GroupItem item;

	GroupItemClickListener(DialogSelection selection, GroupItem item) {
		this.selection = selection;
		this.item = item;
	}

	public final void onClick(View v) {
		if (selection.onItemClickListener != null) {
			selection.onItemClickListener.onItemClick(this.item.group_id, this.item.name);
		}
	}
}
