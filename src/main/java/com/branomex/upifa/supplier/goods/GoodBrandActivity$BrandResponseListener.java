/*
 * Applies a brand list response to GoodBrandActivity. A non-empty page is grouped by handleData
 * and appended to the shared brands list, the page counter advances and the letter index is
 * rebuilt. An empty or failed response shows a no-more message after page 1, or the empty view on
 * page 1. In every case the adapter is refreshed from the same list.
 */
package com.branomex.upifa.supplier.goods;

import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.model.BrandModel;
import com.branomex.util.Util;
import com.branomex.volley.extend.ResponseListener;

public class GoodBrandActivity$BrandResponseListener extends
		ResponseListener<BrandModel> {
	
	final GoodBrandActivity activity;

	public GoodBrandActivity$BrandResponseListener(GoodBrandActivity activity) {
		this.activity = activity;
	}

	@Override
	public void response(BrandModel response) {
		this.activity.loading = false;
		
		if(response != null && response.errno == 0 && response.brandItems != null 
				&& response.brandItems.size()>0){
			// The first page replaces the list. Clearing it before handleData runs means there is
			// no earlier row for handleData to keep filling.
			if(this.activity.page == 1){
				this.activity.brands.clear();
			}
			Util.LogE("BrandNumber", "Brand number:"+response.brandItems.size());
			// The page only advances on a non-empty result, so an empty or failed reply is asked
			// for again with the same page number.
			this.activity.page++;
			
			//为品牌分组
			this.activity.brands.addAll(this.activity.handleData(response.brandItems, 4));
			
			//重置字母表，便于点击
			this.activity.resetLetter(this.activity.brands);
		}else{
			// brands_no_more is one of the two ids that showFooterMessage shows unchanged.
			if(this.activity.page > 1){
				GoodBrandActivity.showFooterMessage(this.activity, R.string.brands_no_more);
			}else{
				this.activity.brands.clear();
				GoodBrandActivity.showEmptyView(this.activity);
			}
		}
		
		GoodBrandActivity.updateAdapter(this.activity, this.activity.brands);
	}

}
