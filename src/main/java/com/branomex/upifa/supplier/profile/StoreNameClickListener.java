/*
 * Works only after the user info has loaded, because UserInfoResponseListener attaches this
 * listener and builds storeItem just before. The current name is prefilled, and onActivityResult
 * then updates storeItem and the label.
 */
package com.branomex.upifa.supplier.profile;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Opens SetStoreActivity with the current store name; the result comes back as requestStoreName.
 */
final class StoreNameClickListener implements OnClickListener {

	final UserInfoResponseListener listener;

	StoreNameClickListener(UserInfoResponseListener listener) {
		this.listener = listener;
	}

	public final void onClick(final View view) {
		Intent intent = new Intent(listener.activity.context,
				SetStoreActivity.class);
		intent.putExtra("StoreName", listener.activity.storeItem.name);
		listener.activity.startActivityForResult(intent,
				listener.activity.requestStoreName);
	}

}
