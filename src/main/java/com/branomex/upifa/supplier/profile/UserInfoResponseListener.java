/*
 * Applies the fetched user info: it inserts or updates the user in local storage, reloads the
 * current user, and refreshes the contact, mobile and avatar fields. It then builds storeItem from
 * the reply and only at that point makes the store name and address rows clickable. Errors show
 * errmsg or a network-error toast.
 */
package com.branomex.upifa.supplier.profile;

import com.android.volley.Response.Listener;
import com.branomex.image.cache.ImageLoader;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.dal.User;
import com.branomex.upifa.supplier.model.UserModel;
import com.branomex.upifa.supplier.model.UserStoreItem;

final class UserInfoResponseListener implements Listener<UserModel> {
	
	final UserProfileActivity activity;

	UserInfoResponseListener(UserProfileActivity activity) {
		this.activity = activity;
	}

	public final void onResponse(final UserModel response) {
		if (response != null && response.errno == 0 && response.user != null) {
			if (User.isExist(response.user.user_id))
				User.update(response.user);
			else
				User.insert(response.user);

			User.setCurrentUser(null);
			User.getCurrentUser();
			activity.contactText.setText(User.getCurrentUser().contact);

			// The avatar is reloaded only when the image URL is nonempty; otherwise whatever
			// onCreate showed stays.
			if (User.getCurrentUser().image != null
					&& !"".equals(User.getCurrentUser().image))
				ImageLoader.getInstance(activity.context).DisplayImage(
						User.getCurrentUser().image, activity.avatarImage,
						false);

			activity.mobileText.setText(User.getCurrentUser().mobile);

			// storeItem takes its name and address from the reply itself, and the click listeners
			// set just below read it, so store clicks depend on this success path having run.
			activity.storeItem = new UserStoreItem();
			activity.storeItem.name = response.user.name;
			activity.storeItem.address = response.user.address;

			activity.storeNameText.setText(activity.storeItem.name);
			activity.storeAddressText.setText(activity.storeItem.address);

			activity.storeNameLayout
					.setOnClickListener(new StoreNameClickListener(this));
			activity.storeAddressLayout
					.setOnClickListener(new StoreAddressClickListener(this));

		} else {
			if (response != null && response.errmsg != null
					&& !"".equals(response.errmsg))
				CustomToast.showToast(response.errmsg, 2000);
			else
				CustomToast.showToast(R.string.network_error, 2000);
		}
	}
}
