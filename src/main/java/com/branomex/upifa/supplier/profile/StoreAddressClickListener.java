package com.branomex.upifa.supplier.profile;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Opens SetAddressActivity with the current store address; the result comes back to
 * UserProfileActivity as requestStoreAddress.
 */
final class StoreAddressClickListener implements OnClickListener {

	final UserInfoResponseListener listener;

	StoreAddressClickListener(UserInfoResponseListener listener) {
		this.listener = listener;
	}

	public final void onClick(final View view) {
		Intent intent = new Intent(listener.activity.context,
				SetAddressActivity.class);
		intent.putExtra("StoreAddress", listener.activity.storeItem.address);
		listener.activity.startActivityForResult(intent,
				listener.activity.requestStoreAddress);
	}

}
