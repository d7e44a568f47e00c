/*
 * Handles the pick made in the photo-source dialog on the new-goods screen. It dismisses the
 * dialog, then either opens the gallery picker with the gallery request code or starts the camera
 * with a newly named output file.
 */
package com.branomex.upifa.supplier.goods;

import android.view.View;

import com.branomex.upifa.supplier.ui.widget.DialogSelection;
import com.branomex.upifa.supplier.ui.widget.DialogSelectionOnItemClickListener;
import com.branomex.util.IOHelper;
import com.branomex.util.SysUtil;
import com.branomex.util.Util;

final class PhotoSourceListener implements DialogSelectionOnItemClickListener {
	final GoodNewActivity activity;
	private final DialogSelection selection;

	PhotoSourceListener(GoodNewActivity activity, DialogSelection selection) {
		super();
		this.activity = activity;
		this.selection = selection;
	}

	@Override
	public void onItemClick(String value, String extra) {
		selection.dismiss();
		// Any value other than this exact label, including an unexpected one, falls through to the
		// camera branch.
		if (value.equals("从本地相册选择")) {
			SysUtil.photoLoading(activity.context, activity.requestGallery);
		} else {
			// The output path is stored on the activity before the camera starts, so the activity
			// keeps it after this call.
			activity.takenPhotoPath = IOHelper.GuanjiaUserSaved + Util.getRandomStringByTime() + ".jpg";
			SysUtil.photoTaking(activity.context, activity.takenPhotoPath, activity.requestCamera);
		}
	}

	@Override
	public void onActionClick(View view) {
	}
}
