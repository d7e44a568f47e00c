/*
 * Caches the views of one goods row; only the fields matching the layout chosen by goodsType are
 * set, the rest stay null.
 */
package com.branomex.upifa.supplier.goods;

import android.widget.ImageView;
import android.widget.TextView;

final class GoodsViewHolder {

	ImageView thumb;
	TextView name;
	TextView sales;
	TextView extraText;
	TextView price;
	TextView basePrice;
	ImageView statusIcon;
	final GoodsListAdapter adapter;

	GoodsViewHolder(GoodsListAdapter goodsListAdapter) {
		adapter = goodsListAdapter;
	}
}
