/*
 * PagerAdapter that inflates one image page per banner item and hands each item's image to
 * ImageLoader. The inflated layout itself is returned as the page key, which is why
 * isViewFromObject can compare by identity and destroyItem can remove the key directly.
 */
package com.branomex.upifa.supplier;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.branomex.image.cache.ImageLoader;
import com.branomex.upifa.supplier.model.HomeModel;

import java.util.List;

final class BannerPagerAdapter extends PagerAdapter {

	List<HomeModel.BannerItem> banners;
	final HomeActivity home;

	public BannerPagerAdapter(HomeActivity home, List banners) {
		this.home = home;
		this.banners = banners;
	}

	/**
	 * The object here is the layout returned by instantiateItem, so it can be removed as a View.
	 */
	public final void destroyItem(ViewGroup container, int position, Object view) {
		container.removeView((View) view);
	}

	public final int getCount() {
		return banners.size();
	}

	public final int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

	public final Object instantiateItem(ViewGroup container, int position) {
		HomeModel.BannerItem bi = banners.get(position);

		View layout = LayoutInflater.from(home.context).inflate(
				R.layout.banner_image_item, container, false);

		// The layout is inflated with attachToRoot false, so it has to be added to the container
		// here.
		container.addView(layout);

		ImageView iv = (ImageView) layout.findViewById(R.id.iv_image);

		ImageLoader
				.getInstance(home.context).DisplayImage(bi.image, iv, false);

		return layout;
	}

	/**
	 * Identity works because instantiateItem returns the same layout it added.
	 */
	public final boolean isViewFromObject(View layout, Object object) {
		return layout == object;
	}
}
