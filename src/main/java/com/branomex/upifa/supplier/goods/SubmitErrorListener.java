/*
 * Reports a failed shelving request with the network connection error toast; there is no waiting
 * indicator to hide, since the submit click never shows one.
 */
package com.branomex.upifa.supplier.goods;

import com.android.volley.VolleyError;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.volley.extend.ResponseError;

final class SubmitErrorListener extends ResponseError {

	final SubmitClickListener submitListener;

	SubmitErrorListener(SubmitClickListener submitClickListener) {
		this.submitListener = submitClickListener;
	}

	@Override
	public final void onError(VolleyError error) {
		CustomToast.showToast(R.string.net_connection_error, 2000);
	}
}
