/*
 * Caches one category row's three text views and two dividers; getView fills the lists in slot
 * order so slot i and the divider before it can be reached by index.
 */
package com.branomex.upifa.supplier.goods;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

final class CategoryViewHolder {

	TextView text1;
	TextView text2;
	TextView text3;
	List<TextView> textViews;
	List<View> dividers;
	View divider1;
	View divider2;
	final CategoryListAdapter adapter;

	public CategoryViewHolder(CategoryListAdapter categoryListAdapter) {
		this.adapter = categoryListAdapter;
		this.textViews = new ArrayList<TextView>();
		this.dividers = new ArrayList<View>();
	}

}
