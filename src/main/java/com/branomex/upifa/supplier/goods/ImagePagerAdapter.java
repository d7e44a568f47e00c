/*
 * Supplies a ViewPager on the goods detail screen with one full-screen page per string in the
 * image list. Each page is inflated only when the pager asks for it. It shows a loading mask, then
 * hands its string to the shared ImageLoader. Destroyed pages are removed from the container. The
 * page count is read straight from the list, so the list must be set before the pager uses the
 * adapter.
 */
package com.branomex.upifa.supplier.goods;

import android.annotation.SuppressLint;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.branomex.image.cache.ImageLoader;
import com.branomex.upifa.supplier.R;

import java.util.List;

final class ImagePagerAdapter extends PagerAdapter {
	final GoodDetailActivity activity;
	List<String> images;

	public ImagePagerAdapter(GoodDetailActivity activity, List<String> images) {
		super();
		this.activity = activity;
		this.images = images;
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as the key object, so an identity check is
		// enough.
		return view == object;
	}

	@Override
	@SuppressLint("InflateParams")
	public Object instantiateItem(ViewGroup container, int position) {
		// The view is inflated with a null parent, so the addView call below is its only attach,
		// and the same view is returned as the page key.
		View view = LayoutInflater.from(activity.context).inflate(R.layout.fullscreen_view, null);
		container.addView(view);
		ImageView imageView = (ImageView) view.findViewById(R.id.fullscreen_photo_view);
		// The mask is set before the load starts, so the page shows it until the loader puts in
		// the real image.
		imageView.setImageResource(R.drawable.google_image_loading_mask);
		ImageLoader.getInstance(activity.context).DisplayImage(images.get(position), imageView, false);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}
}
