/*
 * Callback for DialogSelection: one method for the action row's anchor view, and one for a chosen
 * row as a title and value pair.
 */
package com.branomex.upifa.supplier.ui.widget;

import android.view.View;

public interface DialogSelectionOnItemClickListener {
	public void onActionClick(View anchor);
	public void onItemClick(String title, String value);
}
