/*
 * Feeds the category grid of GoodsManagerActivity: each row shows up to three sub-categories of
 * one CategoryItem, with dividers between them. The sub-category matching the id set through
 * setSelectedCategoryId is drawn in red, the others in black on a background drawable. Tapping a
 * sub-category goes through SubCategoryClickListener back to the activity. The list can be swapped
 * with setCategories; neither setter notifies the adapter, so callers must do that themselves.
 */
package com.branomex.upifa.supplier.goods;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.model.CategoryItem;
import com.branomex.util.DensityUtil;

import java.util.List;

final class CategoryListAdapter extends BaseAdapter {

	final GoodsManagerActivity activity;
	private List<CategoryItem> categories;
	/**
	 * Null means no sub-category has been chosen; getView then highlights the sub-item whose
	 * category_id is null instead.
	 */
	private String selectedCategoryId;

	public CategoryListAdapter(GoodsManagerActivity goodsManagerActivity,
			List categories) {
		this.activity = goodsManagerActivity;
		this.categories = categories;
	}

	public final void setSelectedCategoryId(String selectedId) {
		this.selectedCategoryId = selectedId;
	}

	public final void setCategories(List<CategoryItem> categories) {
		this.categories = categories;
	}

	@Override
	public final int getCount() {
		return categories.size();
	}

	@Override
	public final Object getItem(int position) {
		return categories.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The row position doubles as the id, so ids do not follow items across setCategories.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CategoryViewHolder holder;
		final CategoryItem category = categories.get(position);
		// Views are inflated and looked up only for a fresh row; a recycled convertView carries
		// its holder in the tag.
		if (convertView == null) {
			holder = new CategoryViewHolder(this);
			convertView = LayoutInflater.from(activity.context)
					.inflate(R.layout.row_group_category, null);
			holder.text1 = (TextView) convertView
					.findViewById(R.id.row_group_category_text1);
			holder.text2 = (TextView) convertView
					.findViewById(R.id.row_group_category_text2);
			holder.text3 = (TextView) convertView
					.findViewById(R.id.row_group_category_text3);
			holder.divider1 = convertView
					.findViewById(R.id.row_group_category_divider1);
			holder.divider2 = convertView
					.findViewById(R.id.row_group_category_divider2);
			// Filling the lists in slot order lets the loop below reach text view i and the
			// divider i-1 before it by index.
			holder.textViews.add(holder.text1);
			holder.textViews.add(holder.text2);
			holder.textViews.add(holder.text3);
			holder.dividers.add(holder.divider1);
			holder.dividers.add(holder.divider2);
			convertView.setTag(holder);
		} else {
			holder = (CategoryViewHolder) convertView.getTag();
		}
		int length = category.subItems.size();
		// Each row has exactly three slots. Example: with two sub-items, slots 0 and 1 and divider
		// 0 are shown, while slot 2 and divider 1 become INVISIBLE and still take up their space.
		for (int i = 0; i < 3; i++) {
			if (i < length) {
				holder.textViews.get(i).setVisibility(View.VISIBLE);
				holder.textViews.get(i).setText(category.subItems.get(i).name);
				// A new listener is set on every bind so a recycled view points at this row's
				// category and slot.
				holder.textViews.get(i).setOnClickListener(
						new SubCategoryClickListener(this, category, i));
				if (selectedCategoryId == null) {
					if (category.subItems.get(i).category_id == null) // 未选择任何一项
					{
						holder.textViews
								.get(i)
								.setTextColor(
										activity.getResources().getColor(
												R.color.font_red));
					} else
					{
						holder.textViews.get(i).setBackgroundDrawable(
								activity.getResources().getDrawable(
										R.drawable.bg_all_category_subitem));
						holder.textViews
								.get(i)
								.setTextColor(
										activity.getResources().getColor(
												R.color.font_black));
					}
				} else {
					if (selectedCategoryId
							.equals(category.subItems.get(i).category_id)) {
						holder.textViews
								.get(i)
								.setTextColor(
										activity.getResources().getColor(
												R.color.font_red));
					} else {
						holder.textViews.get(i).setBackgroundDrawable(
								activity.getResources().getDrawable(
										R.drawable.bg_all_category_subitem));
						holder.textViews
								.get(i)
								.setTextColor(
										activity.getResources().getColor(
												R.color.font_black));
					}
				}
				if (i > 0) {
					// A divider appears only to the left of a visible slot, so slot 0 never
					// touches the divider list.
					holder.dividers.get(i - 1).setVisibility(View.VISIBLE);
				}
			} else {
				holder.textViews.get(i).setVisibility(View.INVISIBLE);
				if (i > 0) {
					holder.dividers.get(i - 1).setVisibility(View.INVISIBLE);
				}
			}
		}
		// 最后一行加下边距
		if (position == categories.size() - 1) {
			// Padding is set on both branches so a recycled view does not keep the last row's 12dp
			// bottom padding.
			convertView.setPadding(convertView.getPaddingLeft(),
					convertView.getPaddingTop(), convertView.getPaddingRight(),
					DensityUtil.dip2px(activity.context, 12.0F));
		} else {
			convertView.setPadding(convertView.getPaddingLeft(),
					convertView.getPaddingTop(), convertView.getPaddingRight(),
					0);
		}
		return convertView;
	}
}
