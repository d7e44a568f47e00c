/*
 * Processes the category reply, which drives the whole screen. Each primary category gets a
 * leading "全部" sub-entry that points at the category itself, and its sub-entries are grouped into
 * rows of three in categoryMap. If the previous selection no longer exists, the first category is
 * selected. On the first load this listener starts the goods and brand requests, because both need
 * primaryCategoryId. An empty first load shows an empty view with a mode-specific action button,
 * and a failed reply marks categories for reload.
 */
package com.branomex.upifa.supplier.goods;

import android.view.Gravity;
import android.view.View;

import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.model.CategoryItem;
import com.branomex.upifa.supplier.model.CategoryModel;

public class GoodsManagerActivity$CategoryResponseListener implements com.android.volley.Response.Listener<CategoryModel> {
	
	final GoodsManagerActivity activity;

	public GoodsManagerActivity$CategoryResponseListener(GoodsManagerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResponse(CategoryModel response) {
		if (response != null && response.errno == 0) {
			if (response.categoryItems != null && response.categoryItems.size() > 0) {
				activity.categoryItems = response.categoryItems;
				
				boolean isSelectedCategory = true;
				
				for (CategoryItem category : activity.categoryItems) {
					// The inserted entry has parent_id equal to its own category_id. That equality
					// is what makes onCategorySelected treat it as the whole primary category
					// rather than a sub-category.
					CategoryItem allItem = new CategoryItem();
					allItem.name = "全部";
					allItem.showName = category.name;
					allItem.category_id = category.category_id;
					allItem.parent_id = category.category_id;
					category.subItems.add(0, allItem);
					activity.categoryMap.put(category.category_id,
							activity.handleCategory(category.subItems, 3));
					
					// isSelectedCategory stays true only when no category in the new list matches
					// the current selection, which includes the case where nothing was selected
					// yet.
					if (activity.selectedCategory != null
							&& category.category_id
									.equals(activity.selectedCategory.category_id)) { // 还能找到原来选中的
						isSelectedCategory = false;
					}
				}

				if (isSelectedCategory) { // 没有默认分类
					CategoryItem defaultItem = activity.categoryItems.get(0);
					defaultItem.loadedNum++;
					defaultItem.isSelected = true;
					activity.selectedCategory = defaultItem;
					activity.primaryCategoryId = defaultItem.category_id;
					activity.filterView.getCB1().setText(defaultItem.name);

					// On reloads after the first one, switching to the default selection drops any
					// sub-category filter and refetches brands and goods for the new primary
					// category.
					if (!activity.isFirstCategoryLoad) {
						activity.isSubCategory = false;
						activity.subCategoryId = null;
						activity.loadBrands();
						activity.loadGoods(true);
					}
				}

				// On the first pass loadData's earlier goods and brand calls returned early
				// because primaryCategoryId was still null, so they are issued here now that it is
				// set.
				if (activity.isFirstCategoryLoad) {
					activity.isFirstCategoryLoad = false;
					activity.loadGoods(true);
					activity.loadBrands();
				}
			} else {
				// An empty category list on the first load means there is nothing to filter.
				// Shelves and group modes get a "上货" button and rest mode gets a "呼叫" button, each
				// with its own click listener.
				if (activity.isFirstCategoryLoad) {
					activity.hideWaiting();
					if (activity.goodsType == activity.goodsTypeShelves
							|| activity.goodsType == activity.goodsTypeGroup) {
						activity.showEmptyView(R.string.goods_empty);
						activity.loadErrorActionButton = activity
								.getLoadErrorView().getActionButton();
						activity.loadErrorActionButton
								.setVisibility(View.VISIBLE);
						activity.loadErrorActionButton.setText("上货");
						activity.loadErrorActionButton
								.setOnClickListener(new CategoryToolbarClickListener(
										this));
					} else {
						activity.showEmptyView(R.string.goods_rest_empty);
						activity.loadErrorActionButton = activity
								.getLoadErrorView().getActionButton();
						activity.getLoadErrorView().getTextView()
								.setGravity(Gravity.CENTER);
						activity.loadErrorActionButton
								.setVisibility(View.VISIBLE);
						activity.loadErrorActionButton.setText("呼叫");
						activity.loadErrorActionButton
								.setOnClickListener(new CategoryCallClickListener(
										this));
					}
				}
			}
		} else {
			activity.needReloadCategories = true;
			if (activity.isFirstCategoryLoad) {
				activity.hideWaiting();
				activity.showErrorView();
			}
		}
	}
}
