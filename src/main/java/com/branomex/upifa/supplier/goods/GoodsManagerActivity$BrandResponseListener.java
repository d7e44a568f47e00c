/*
 * Handles a hot-brand reply. It puts a leading entry with a null id at the front of the list. When
 * the page was full, it turns the last brand into a "-1" entry. It then groups the brands into
 * rows of four and refreshes the brand list if that panel exists. A failed reply marks brands for
 * reload.
 */
package com.branomex.upifa.supplier.goods;

import com.branomex.upifa.supplier.model.BrandItem;
import com.branomex.upifa.supplier.model.BrandModel;

public class GoodsManagerActivity$BrandResponseListener implements com.android.volley.Response.Listener<BrandModel> {
	final GoodsManagerActivity activity;

	public GoodsManagerActivity$BrandResponseListener(GoodsManagerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResponse(BrandModel response) {
		if (response != null && response.errno == 0) {
			if (response.brandItems != null && response.brandItems.size() > 0) {
				activity.brandItems = response.brandItems;
				BrandItem brand = new BrandItem();
				brand.id = null;
				brand.name = "全部品牌";
				activity.brandItems.add(0, brand);

				// activity.brandItems and response.brandItems are the same list, so the inserted
				// entry counts here. loadBrands asks for 27 brands, so a full page gives 27 + 1 =
				// 28, and the last brand becomes the "-1" entry that onBrandSelected treats
				// specially.
				if (response.brandItems.size() >= 28) {
					brand = activity.brandItems.get(activity.brandItems.size() - 1);
					brand.id = "-1";
					brand.name = "更多 >>";
				}

				activity.handleBrands(response.brandItems, 4);

				if (activity.brandPanel != null) {
					activity.setBrandAdapter();
				}
			}
		} else {
			activity.needReloadBrands = true;
		}
	}
}
