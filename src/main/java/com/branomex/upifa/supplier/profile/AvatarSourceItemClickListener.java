/*
 * Dismisses the avatar source dialog and starts a gallery pick or a camera capture, storing the
 * capture path on UserProfileActivity, whose onActivityResult picks the result up by request code.
 */
package com.branomex.upifa.supplier.profile;

import android.view.View;

import com.branomex.upifa.supplier.ui.widget.DialogSelection;
import com.branomex.upifa.supplier.ui.widget.DialogSelectionOnItemClickListener;
import com.branomex.util.IOHelper;
import com.branomex.util.SysUtil;
import com.branomex.util.Util;

final class AvatarSourceItemClickListener implements
		DialogSelectionOnItemClickListener {

	final AvatarClickListener listener;
	private final DialogSelection chooseDialog;

	AvatarSourceItemClickListener(AvatarClickListener listener,
			DialogSelection chooseDialog) {
		this.listener = listener;
		this.chooseDialog = chooseDialog;
	}

	@Override
	public final void onActionClick(View v) {

	}

	public final void onItemClick(String item, String url) {
		chooseDialog.dismiss();

		// Any label other than the first one is treated as the camera choice.
		if (item.equals("从本地相册选择"))
			SysUtil.photoLoading(listener.activity.context,
					listener.activity.requestGalleryPick);
		else {
			listener.activity.takenPhotoPath = IOHelper.GuanjiaCameraCache
					+ Util.getRandomStringByTime() + ".jpg";
			// The stored path ends up as the cache prefix plus the decimal hashCode of the first
			// candidate path, without the .jpg suffix.
			listener.activity.takenPhotoPath = IOHelper.GuanjiaCameraCache
					+ listener.activity.takenPhotoPath.hashCode();
			SysUtil.photoTaking(listener.activity.context,
					listener.activity.takenPhotoPath,
					listener.activity.requestCameraCapture);
		}
	}
}
