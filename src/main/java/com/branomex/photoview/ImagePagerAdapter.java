package com.branomex.photoview;

import android.annotation.SuppressLint;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.branomex.image.cache.ImageLoader;
import com.branomex.util.R;

/**
 * Pages the images of ImagePagerActivity, one url a page. Where a profile url is given for the
 * page, that image is shown at once if it is already cached, until the full image has loaded.
 */
final class ImagePagerAdapter extends PagerAdapter {
	final ImagePagerActivity activity;
	final String[] images;
	final String[] profileImages;

	ImagePagerAdapter(ImagePagerActivity activity, String[] images) {
		this(activity, images, null);
	}

	ImagePagerAdapter(ImagePagerActivity activity, String[] images, String[] profileImages) {
		super();
		this.activity = activity;
		this.images = images;
		this.profileImages = profileImages;
	}

	@Override
	public int getCount() {
		return images.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	@SuppressLint("InflateParams")
	public Object instantiateItem(ViewGroup container, int position) {
		// The parent is null here because the container gets the view by hand on the next line.
		View view = LayoutInflater.from(activity).inflate(R.layout.item_pager_image, null);
		container.addView(view);
		ImageView imageView = (ImageView) view.findViewById(R.id.image);
		View loading = view.findViewById(R.id.loading);
		ImageLoader loader = ImageLoader.getInstance(activity);
		// When profileImages is given, it must be at least as long as images, since both are read
		// at the same position.
		if (profileImages != null) {
			// This is called before the full-image load, so the full image replaces it when it
			// arrives.
			loader.DisplayImage(profileImages[position], imageView, true);
		}
		loader.DisplayImage(images[position], imageView, false, new PagerImageLoadListener(loading));
		// The page view itself is the key object, which matches the identity check in
		// isViewFromObject.
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
