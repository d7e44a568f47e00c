/*
 * Confirm action of the delete-photo dialog. It finds the photo whose path equals the image view's
 * tag, deletes the file, removes the path and the thumbnail at the same index, recycles that
 * bitmap, and then redraws the images.
 */
package com.branomex.upifa.supplier.goods;

import android.graphics.Bitmap;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.branomex.upifa.supplier.ui.widget.DialogCommonReverse;

import java.io.File;

final class ImageDeleteClickListener implements OnClickListener {
	private final DialogCommonReverse dialog;
	private final ImageView imageView;
	
	ImageDeleteClickListener(GoodNewActivity activity, DialogCommonReverse dialog, ImageView imageView) {
		this.activity = activity;
		this.dialog = dialog;
		this.imageView = imageView;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		int len = activity.photoPaths.size();
		// photoPaths and photoThumbnails are parallel lists, so index i names the same photo in
		// both. The loop breaks right after its one removal, so a stale len is never used.
		for (int i = 0; i < len; i++) {
			if (activity.photoPaths.get(i).equals(imageView.getTag().toString())) {
				File file = new File(activity.photoPaths.get(i));
				file.delete();
				activity.photoPaths.remove(i);
				Bitmap bitmap = activity.photoThumbnails.remove(i);
				bitmap.recycle();
				break;
			}
		}
		activity.setImages();
	}
	
	final GoodNewActivity activity;
}
