package com.branomex.upifa.supplier.model;

import java.util.List;

/**
 * A goods category; a primary category holds its sub categories in subItems.
 */
public class CategoryItem {
	public String category_id;
	public String name;
	public String parent_id;
	public int sort;
	public int visibility;
	public String image;
	/**
	 * Null until set; CategoryItemDeserializer always gives a list.
	 */
	public List<CategoryItem> subItems;

	/* only for display */
	public String showName;
	/**
	 * The selection and load count are never read from JSON and start false and 0.
	 */
	public boolean isSelected = false;
	public int loadedNum = 0;

	public CategoryItem() {
	}
}
