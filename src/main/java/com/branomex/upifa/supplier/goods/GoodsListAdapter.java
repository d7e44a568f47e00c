/*
 * Backs the goods list of GoodsManagerActivity, choosing one of three row layouts by the
 * activity's goodsType (1, 0, or any other value) and filling only the views that layout has.
 * Every row gets a thumbnail and a name whose last word is tinted; type 0 rows add sales, base
 * price and a status icon, other-type rows add a tappable price. Tapping that price runs
 * BuyDialogClickListener, whose confirm ends in updateGroupPrice here; GroupPriceResponseListener
 * then writes the new price into the item and redraws the list.
 */
package com.branomex.upifa.supplier.goods;

import android.annotation.SuppressLint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.branomex.image.cache.ImageLoader;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.dal.GoodHelper;
import com.branomex.upifa.supplier.model.GoodItem;
import com.branomex.util.DensityUtil;

import java.util.List;

@SuppressLint("InflateParams")
final class GoodsListAdapter extends BaseAdapter {

	final GoodsManagerActivity activity;
	List<GoodItem> goods;
	/**
	 * Square thumbnail edge in pixels, 96dp converted once for the current screen density.
	 */
	int imageSize;

	public GoodsListAdapter(GoodsManagerActivity goodsManagerActivity,
			List goods) {
		this.activity = goodsManagerActivity;
		this.imageSize = DensityUtil.dip2px(this.activity.context,
				96.0F);
		this.goods = goods;
	}

	protected final void updateGroupPrice(GoodItem item, String groupId,
			String purchasePrice) {
		// The waiting indicator is cleared by GroupPriceResponseListener or
		// GroupPriceErrorListener, whichever the request ends with.
		activity.showWaiting();
		StringBuilder args = new StringBuilder("");
		// Example: goods_id 88, group 5 and price 12.5 give the argument string
		// goods_id=88&group_id=5&purchase_price=12.5.
		args.append("goods_id=").append(item.goods_id).append("&group_id=")
				.append(groupId).append("&purchase_price=")
				.append(purchasePrice);
		GoodHelper.updateGroupPrice(args.toString(),
				new GroupPriceResponseListener(this, item, purchasePrice),
				new GroupPriceErrorListener(this));
	}

	public final void setGoods(List<GoodItem> goods) {
		this.goods = goods;
	}

	@Override
	public final int getCount() {
		return goods.size();
	}

	@Override
	public final Object getItem(int position) {
		return goods.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		final GoodItem goodItem = goods.get(position);
		GoodsViewHolder holder;
		if (convertView == null) {
			holder = new GoodsViewHolder(this);
			// goodsType is read only when a row is first built, so a holder has just the views of
			// that layout and its other fields stay null.
			if (activity.goodsType == 1) {
				convertView = LayoutInflater.from(activity.context)
						.inflate(R.layout.row_upifa_group_good, null);
				holder.name = (TextView) convertView
						.findViewById(R.id.good_name);
				holder.extraText = (TextView) convertView
						.findViewById(R.id.group_good_extra_text);
			} else if (activity.goodsType == 0) {
				convertView = LayoutInflater.from(activity.context)
						.inflate(R.layout.row_single_buy_goods, null);
				holder.name = (TextView) convertView
						.findViewById(R.id.good_name);
				holder.sales = (TextView) convertView
						.findViewById(R.id.single_buy_good_sales);
				holder.statusIcon = (ImageView) convertView
						.findViewById(R.id.single_buy_good_status_icon);
				holder.basePrice = (TextView) convertView
						.findViewById(R.id.single_buy_good_base_price);
			} else {
				convertView = LayoutInflater.from(activity.context)
						.inflate(R.layout.row_upifa_settled_good, null);
				holder.name = (TextView) convertView
						.findViewById(R.id.good_name);
				holder.price = (TextView) convertView
						.findViewById(R.id.upifa_settled_good_price);
			}
			holder.thumb = (ImageView) convertView.findViewById(R.id.good_thumb);
			convertView.setTag(holder);
		} else {
			holder = (GoodsViewHolder) convertView.getTag();
		}
		// The placeholder is set before loading so a recycled row does not keep the previous
		// item's picture while the new one loads.
		holder.thumb.setImageResource(R.drawable.default_bg_good);
		ImageLoader
				.getInstance(activity.context)
				.DisplayImage(goodItem.thumb, holder.thumb, imageSize,
						imageSize, false);
		String goodName = goodItem.name;
		try {
			// Wraps the text from the last space on in a red font tag. Example: "Fuji Apple 5kg"
			// becomes "Fuji Apple<font color='#f13a4c'> 5kg</font>"; a name with no space, or only
			// a leading one, stays plain.
			int index = goodName.lastIndexOf(" ");
			if (index > 0) {
				goodName = goodName.substring(0, index) + "<font color='"
						+ "#f13a4c" + "'>" + goodName.substring(index)
						+ "</font>";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		holder.name.setText(Html.fromHtml(goodName));
		// Type 1 rows show only the thumbnail and name; extraText is looked up but not filled
		// here.
		if (activity.goodsType != 1) {
			if (activity.goodsType == 0) {
				holder.sales.setText(Html.fromHtml("销量"
						+ activity.getGoodsNumber(goodItem.sale)));
				holder.basePrice.setText("￥" + goodItem.basic_purchase_price);
				// Status 1 hides the icon; 2, 0 and any other value each show a different icon.
				if (goodItem.status == 1) {
					holder.statusIcon.setVisibility(View.GONE);
				} else {
					holder.statusIcon.setVisibility(View.VISIBLE);
					if (goodItem.status == 2) {
						holder.statusIcon
								.setImageResource(R.drawable.good_status_icon_optimized);
					} else if (goodItem.status == 0) {
						holder.statusIcon
								.setImageResource(R.drawable.good_status_icon_substitute);
					} else {
						holder.statusIcon
								.setImageResource(R.drawable.good_status_icon_unshelve);
					}
				}
			} else {
				String strGoodPrice = String.valueOf(goodItem.goods_price);
				// Whole prices drop the decimal part: 12.0 shows as 12, while 12.5 stays 12.5.
				if (goodItem.goods_price % 1.0D == 0.0D) {
					strGoodPrice = String.valueOf((long) goodItem.goods_price);
				}
				holder.price.setText(strGoodPrice);
				// A new listener per bind keeps a recycled price view tied to this row's item.
				holder.price.setOnClickListener(new BuyDialogClickListener(
						this, goodItem));
			}
		}
		return convertView;
	}
}
