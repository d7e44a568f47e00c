/*
 * Supplies the rows of the brand list in GoodBrandActivity. Each BrandItem in brands becomes
 * either a label row with a single text, or a row of up to four brand cells whose taps go to
 * BrandItemClickListener. getView inflates one of two layouts by view type and caches the row's
 * views in a BrandListViewHolder stored as the view tag for reuse. Only the last row gets extra
 * bottom padding.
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

final class BrandListAdapter extends BaseAdapter {

	public BrandListAdapter(GoodBrandActivity activity, List brands) {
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
		return 0;
	}
	
	@Override
	public int getViewTypeCount() {
		// With two view types, label rows and cell rows are recycled separately, so a convertView
		// handed back always matches the layout of its type.
		return 2;
	}
	
	@Override
	public int getItemViewType(int position) {
		// An id equal to the string "-1" gives type 0, the label row. Any other id, including
		// null, gives type 1.
		if ("-1".equals(brands.get(position).id)) {
			return 0;			
		} else {
			return 1;
		}
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		BrandListViewHolder holder;
		BrandItem brandRow = brands.get(position);
		int type = getItemViewType(position);
		if (convertView == null) {
			holder = new BrandListViewHolder(this);
			if (type == 0) {
				convertView = LayoutInflater.from(activity.context).inflate(
						R.layout.list_row_label_right, null);
				holder.firstText = (TextView) convertView.findViewById(R.id.roverlayer);
			} else {
				convertView = LayoutInflater.from(activity.context).inflate(
						R.layout.list_row_four_textviews, null);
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
			}
			convertView.setTag(holder);
		} else {
			holder = (BrandListViewHolder) convertView.getTag();
		}

		if (type == 0) {
			holder.firstText.setText(brandRow.name);
			return convertView;
		}
		
		// Empty slots are made INVISIBLE rather than GONE, so the row keeps all four positions.
		// With 2 brands, cells 0 and 1 and divider 0 show, while cells 2 and 3 and dividers 1 and
		// 2 are hidden.
		int bnum = brandRow.brandItems.size();
		for (int i = 0; i < 4; i++) {
			if (i < bnum) {
				holder.textViews.get(i).setVisibility(View.VISIBLE);
				holder.textViews.get(i).setText(brandRow.brandItems.get(i).name);
				// A new listener on every bind replaces whatever listener a recycled view carried
				// from its previous row.
				holder.textViews.get(i).setOnClickListener(new BrandItemClickListener(
						this, brandRow, i));
				
				if (i > 0) {
					holder.dividers.get(i - 1).setVisibility(View.VISIBLE);
				}
			} else {
				holder.textViews.get(i).setVisibility(View.INVISIBLE);
				// Clearing the listener stops a hidden cell from still firing for a brand of a row
				// that was bound earlier.
				holder.textViews.get(i).setOnClickListener(null);
				if (i > 0) {
					holder.dividers.get(i - 1).setVisibility(View.INVISIBLE);
				}
			}
		}
		
		// Padding is set in both branches because a recycled view may carry the last row's 12dp
		// bottom padding into another position.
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

	public List<BrandItem> brands;
	final GoodBrandActivity activity;
}
