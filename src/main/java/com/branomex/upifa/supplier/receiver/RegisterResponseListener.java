/*
 * Receives the server reply to push registration, casts it to ModelBase and compares errno with 0;
 * neither outcome changes any state.
 */
package com.branomex.upifa.supplier.receiver;

import com.branomex.upifa.supplier.model.ModelBase;
import com.branomex.volley.extend.ResponseListener;
import com.branomex.volley.extend.ResultBase;

final class RegisterResponseListener extends ResponseListener {

	@Override
	public final void response(ResultBase result) {
		final ModelBase item = (ModelBase) result;
		if (item != null) {
			if (item.errno == 0) {
			}
		}
	}
}
