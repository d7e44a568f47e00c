/*
 * Reports a failed list request as a toast, but only while the fragment is attached, so a reply
 * that arrives after it is removed shows nothing.
 */
package com.branomex.upifa.supplier.order;

import com.android.volley.VolleyError;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.volley.extend.ResponseError;

final class OrderFragmentErrorListener extends ResponseError {
	final OrderFragment fragment;
	
	OrderFragmentErrorListener(OrderFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onError(VolleyError error) {
		if (fragment.isAdded()) {
			CustomToast.showToast(R.string.list_error);
		}
	}
}
