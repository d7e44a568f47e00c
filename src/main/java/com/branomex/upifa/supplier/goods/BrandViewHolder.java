/*
 * Caches the four text views and three dividers of one brand row, so GoodsBrandAdapter can skip
 * findViewById when a row is reused. textViews and dividers hold the same views in slot order for
 * indexed access.
 */
package com.branomex.upifa.supplier.goods;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

final class BrandViewHolder {

	public BrandViewHolder(GoodsBrandAdapter activity) {
		this.adapter = activity;
		textViews = new ArrayList<TextView>();
		dividers = new ArrayList<View>();
	}
	
	TextView firstText;
	TextView secondText;
	TextView thirdText;
	TextView fourthText;
	View firstDivider;
	View secondDivider;
	View thirdDivider;
	final GoodsBrandAdapter adapter;
	List<TextView> textViews;
	List<View> dividers;
}
