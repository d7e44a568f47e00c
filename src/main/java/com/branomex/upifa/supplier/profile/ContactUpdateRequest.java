/*
 * Builds a POST request that sends a new contact value and the current user's session token as
 * form fields. NickNameSubmitListener creates it, and Volley calls getParams when it encodes the
 * body.
 */
package com.branomex.upifa.supplier.profile;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.branomex.upifa.supplier.dal.User;
import com.branomex.volley.extend.JSONRequest;

import java.util.HashMap;
import java.util.Map;

final class ContactUpdateRequest extends JSONRequest {
	
	ContactUpdateRequest(NickNameSubmitListener that, String url, Listener listener, ErrorListener errorListener, String contact) {
		super(Method.POST, url, listener, errorListener);
		submitListener = that;
		this.contact = contact;
		
	}
	final NickNameSubmitListener submitListener;
	private final String contact;

	@Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("contact", contact);
        // The token is read when the body is built, not at construction, so a current user must
        // exist at that moment.
        params.put("token", User.getCurrentUser().token);
        return params;
	}
}
