/*
 * Handles a failed brand list request. It clears the activity's loading flag, then either shows a
 * toast and a footer message when earlier pages are on screen or replaces the screen with the
 * error view on the first page.
 */
package com.branomex.upifa.supplier.goods;

import com.android.volley.VolleyError;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.volley.extend.ResponseError;

public class GoodBrandActivity$BrandErrorListener extends ResponseError {
	
	final GoodBrandActivity activity;

	public GoodBrandActivity$BrandErrorListener(GoodBrandActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(VolleyError error) {
		// Cleared before anything else so that a later loadBrands call, such as the retry from the
		// error view, is not ignored.
		this.activity.loading = false;

		if(this.activity.page > 1){
			CustomToast.showToast(R.string.network_unknow_error);
			GoodBrandActivity.showFooterMessage(this.activity, R.string.footer_load_success);
		}else{
			this.activity.showErrorView();
		}
	}
}
