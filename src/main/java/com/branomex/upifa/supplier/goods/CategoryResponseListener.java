/*
 * Takes a category reply for the new-goods screen and stores its list on the activity only when
 * errno is 0 and the list has at least one entry.
 */
package com.branomex.upifa.supplier.goods;

import com.android.volley.Response;
import com.branomex.upifa.supplier.model.CategoryModel;

final class CategoryResponseListener implements Response.Listener<CategoryModel> {
	final GoodNewActivity activity;

	CategoryResponseListener(GoodNewActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResponse(CategoryModel event) {
		if (event != null && event.errno == 0) {
			// A null or empty list leaves any categories already stored untouched, and errors pass
			// silently here.
			if (event.categoryItems != null && event.categoryItems.size() > 0) {
				activity.categories = event.categoryItems;
			}
		}
	}
}
