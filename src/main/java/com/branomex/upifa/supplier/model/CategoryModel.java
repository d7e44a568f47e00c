/*
 * Turns category JSON into CategoryItem trees and collects the top-level list in CategoryModel.
 * CategoryItemDeserializer reads each object and calls itself on every element of its "sub" array,
 * so a tree of any depth comes back as nested subItems lists. CategoryModelDeserializer hands the
 * categories array to the Gson context and copies the result into a list.
 */
package com.branomex.upifa.supplier.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.branomex.volley.extend.BaseDeserializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CategoryModel extends ModelBase {
	public List<CategoryItem> categoryItems;

	/**
	 * category_id and name are required; parent_id, sort, visibility, image and the sub category
	 * list "sub" may be absent. subItems is always a list, and a sub category without parent_id
	 * gets its parent's id.
	 */
	public static class CategoryItemDeserializer implements JsonDeserializer<CategoryItem> {
		@Override
		public CategoryItem deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
			JsonObject object = element.getAsJsonObject();
			CategoryItem result = new CategoryItem();
			result.category_id = object.get("category_id").getAsString();
			result.name = object.get("name").getAsString();
			// showName starts as the server name, so display code can change it without touching
			// name.
			result.showName = result.name;
			// A top-level category without parent_id gets "0"; for a sub category without one, the
			// loop below replaces this default.
			result.parent_id = object.get("parent_id") != null ? object.get("parent_id").getAsString() : "0";
			if (object.get("sort") != null) {
				result.sort = object.get("sort").getAsInt();
			}
			if (object.get("visibility") != null) {
				result.visibility = object.get("visibility").getAsInt();
			}
			if (object.get("image") != null) {
				result.image = object.get("image").getAsString();
			}
			result.subItems = new ArrayList<CategoryItem>();
			JsonElement sub = object.get("sub");
			if (sub != null) {
				for (JsonElement subElement : sub.getAsJsonArray()) {
					CategoryItem subItem = deserialize(subElement, type, context);
					// Checks the raw JSON rather than subItem.parent_id, because the recursive
					// call has already set the "0" default; for example, a child under category 12
					// with no parent_id ends with parent_id 12.
					if (subElement.getAsJsonObject().get("parent_id") == null) {
						subItem.parent_id = result.category_id;
					}
					result.subItems.add(subItem);
				}
			}
			return result;
		}
	}

	/**
	 * Categories are read from data.categories, only when errno is 0.
	 */
	public static class CategoryModelDeserializer extends BaseDeserializer<CategoryModel> {
		@Override
		public CategoryModel deserialize(ModelBase res, JsonObject object, Type type, JsonDeserializationContext context) {
			CategoryModel result = new CategoryModel();
			// categoryItems stays null when errno is not 0, or when reading fails before the list
			// is made; the exception is only printed, so callers must check the field.
			if (res.errno == 0) {
				try {
					CategoryItem[] items = context.deserialize(object.get("categories").getAsJsonArray(), CategoryItem[].class);
					result.categoryItems = new ArrayList<CategoryItem>();
					for (CategoryItem item : items) {
						result.categoryItems.add(item);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return result;
		}
	}
}
