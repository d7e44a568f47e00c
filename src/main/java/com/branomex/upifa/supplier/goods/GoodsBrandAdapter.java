/*
 * Supplies GoodsManagerActivity's brand list. Each BrandItem becomes one row of up to four brand
 * cells, and a tap on a cell sends that brand to the activity through BrandClickListener. Row
 * views are inflated once, and their text views and dividers are cached in a BrandViewHolder
 * stored as the view tag. On each bind, the cell matching activity.brandId gets gray text; when
 * brandId is null, the cell whose own id is null gets it instead. All other cells get orange text
 * on a white selector background.
 */
package com.branomex.upifa.supplier.goods;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.model.BrandItem;
import com.branomex.util.DensityUtil;

import java.util.List;

final class GoodsBrandAdapter extends BaseAdapter {

	public GoodsBrandAdapter(GoodsManagerActivity activity, List brands) {
		this.activity = activity;
		this.brands = brands;
	}
	
	/**
	 * Only swaps the reference, so the caller must call notifyDataSetChanged for the list to
	 * redraw.
	 */
	public void setBrands(List<BrandItem> brands) {
		this.brands = brands;
	}

	@Override
	public int getCount() {
		return brands.size();
	}

	@Override
	public Object getItem(int position) {
		return brands.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id names a row only while the list stays
		// unchanged.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		BrandViewHolder holder;
		BrandItem brandRow = brands.get(position);
		if (convertView == null) {
			holder = new BrandViewHolder(this);
			convertView = LayoutInflater.from(activity.context).inflate(
					R.layout.list_row_four_textviews_solid, null);
			holder.firstText = (TextView) convertView.findViewById(R.id.ralone0);
			holder.secondText = (TextView) convertView.findViewById(R.id.ralone1);
			holder.thirdText = (TextView) convertView.findViewById(R.id.ralone2);
			holder.fourthText = (TextView) convertView.findViewById(R.id.ralone3);
			holder.firstDivider = convertView.findViewById(R.id.vdivider0);
			holder.secondDivider = convertView.findViewById(R.id.vdivider1);
			holder.thirdDivider = convertView.findViewById(R.id.vdivider2);
			holder.textViews.add(holder.firstText);
			holder.textViews.add(holder.secondText);
			holder.textViews.add(holder.thirdText);
			holder.textViews.add(holder.fourthText);
			holder.dividers.add(holder.firstDivider);
			holder.dividers.add(holder.secondDivider);
			holder.dividers.add(holder.thirdDivider);
			convertView.setTag(holder);
		} else {
			holder = (BrandViewHolder) convertView.getTag();
		}

		int bnum = brandRow.brandItems.size();
		for (int i = 0; i < 4; i++) {
			if (i < bnum) {
				holder.textViews.get(i).setVisibility(View.VISIBLE);
				holder.textViews.get(i).setText(brandRow.brandItems.get(i).name);
				holder.textViews.get(i).setOnClickListener(new BrandClickListener(
						this, brandRow, i));
				
				if (activity.brandId == null) {
					if (brandRow.brandItems.get(i).id == null) {
						holder.textViews.get(i).setTextColor(activity.getResources().getColor(
								R.color.gray));
					} else {
						holder.textViews.get(i).setBackgroundDrawable(activity.getResources().
								getDrawable(R.drawable.button_flow_white_selector));
						holder.textViews.get(i).setTextColor(activity.getResources().getColor(
								R.color.orange));
					}
				} else {
					// equals is called on brandId, so in this branch a cell with a null id is
					// never gray.
					if (activity.brandId.equals(brandRow.brandItems.get(i).id)) {
						holder.textViews.get(i).setTextColor(activity.getResources().getColor(
								R.color.gray));
					} else {
						holder.textViews.get(i).setBackgroundDrawable(activity.getResources().
								getDrawable(R.drawable.button_flow_white_selector));
						holder.textViews.get(i).setTextColor(activity.getResources().getColor(
								R.color.orange));
					}
				}
				
				// Divider i-1 sits between cells i-1 and i, so it shows only when cell i holds a
				// brand. With 3 brands, dividers 0 and 1 show and divider 2 is hidden.
				if (i > 0) {
					holder.dividers.get(i - 1).setVisibility(View.VISIBLE);
				}
			} else {
				// INVISIBLE keeps the empty cell's slot in the row instead of letting the other
				// cells take its space.
				holder.textViews.get(i).setVisibility(View.INVISIBLE);
				if (i > 0) {
					holder.dividers.get(i - 1).setVisibility(View.INVISIBLE);
				}
			}
		}
		
		// Only the last row gets 12dp of bottom padding, converted to pixels by DensityUtil. Every
		// other row is reset to 0 because views are recycled.
		if (position == (brands.size() - 1)) { // 加底边距
			convertView.setPadding(convertView.getPaddingLeft(), convertView
				.getPaddingTop(), convertView.getPaddingRight(),
				DensityUtil.dip2px(activity.context, 12));			
		} else { // 去除底边距
			convertView.setPadding(convertView.getPaddingLeft(), convertView
					.getPaddingTop(), convertView.getPaddingRight(), 0);
		}
		
		return convertView;
	}

	/**
	 * Holds the caller's list directly, so later changes to that list need notifyDataSetChanged.
	 */
	private List<BrandItem> brands;
	final GoodsManagerActivity activity;
}
