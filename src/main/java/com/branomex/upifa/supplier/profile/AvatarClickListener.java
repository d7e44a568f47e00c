/*
 * Opens a chooser dialog for the avatar source and hands the picked label to
 * AvatarSourceItemClickListener, which decides by comparing the label text.
 */
package com.branomex.upifa.supplier.profile;

import android.view.View;

import com.branomex.upifa.supplier.ui.widget.DialogSelection;

final class AvatarClickListener implements View.OnClickListener {
	
	final UserProfileActivity activity;

	AvatarClickListener(UserProfileActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View v) {
		DialogSelection chooseDialog = new DialogSelection(activity.context,
				"上传头像");
		chooseDialog.show();

		// The first label must match the string that AvatarSourceItemClickListener compares
		// against.
		chooseDialog.setActionsList(new String[] { "从本地相册选择",
				"使用照相机拍摄" });

		chooseDialog.setOnItemClickListener(new AvatarSourceItemClickListener(
				this, chooseDialog));
	}
}
