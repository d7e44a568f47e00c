package com.branomex.photoview;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.branomex.image.cache.ImageLoader;

/**
 * Shows a page's loaded image and hides its progress view; on failure only the progress view goes.
 */
final class PagerImageLoadListener implements ImageLoader.OnImageLoadListener {
	final View loading;

	PagerImageLoadListener(View loading) {
		this.loading = loading;
	}

	@Override
	public void onLoadingComplete(View imageView, Bitmap bitmap, String pictureDir) {
		((ImageView) imageView).setImageBitmap(bitmap);
		// The progress view is hidden only after the bitmap is set.
		loading.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingFailed(View imageView, String pictureDir) {
		// The image view keeps whatever it already showed.
		loading.setVisibility(View.GONE);
	}
}
