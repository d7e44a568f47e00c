/*
 * Selects a category in GoodsManagerActivity when clicked. The isSelected flag moves from the
 * previous selectedCategory to this item, and the item's subcategories from categoryMap are shown,
 * or an empty list if there are none. The category panel is then refilled.
 */
package com.branomex.upifa.supplier.goods;

import android.view.View;
import android.view.View.OnClickListener;

import com.branomex.upifa.supplier.model.CategoryItem;

import java.util.ArrayList;
import java.util.List;

final class CategoryClickListener implements OnClickListener {
	final GoodsManagerActivity activity;
	private final CategoryItem item;
	
	CategoryClickListener(GoodsManagerActivity activity, CategoryItem item) {
		this.activity = activity;
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		// 判断品类是否选定状态
		if (activity.selectedCategory == null || item == null
				|| item.category_id == null
				|| !item.category_id.equals(activity.selectedCategory.category_id)) {
			if (activity.selectedCategory != null) {
				activity.selectedCategory.isSelected = false;
			}
			item.isSelected = true;
			activity.selectedCategory = item;
			// 查看该分类下的子品类
			List<CategoryItem> categories = activity.categoryMap.get(item.category_id);
			if (categories != null && categories.size() > 0) {
				activity.setCategoryAdapter(categories); // 设置列表数据
			} else {
				activity.setCategoryAdapter(new ArrayList<CategoryItem>());
			}
			
			activity.fillCategoryPanel();
			
			// On the first selection of this item, loadedNum goes from 0 to 1.
			if (item.loadedNum == 0) {
				item.loadedNum ++;
			} else if (categories != null) {
				categories.size();
			}
		}
	}
}
