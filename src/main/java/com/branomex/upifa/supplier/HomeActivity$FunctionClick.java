/*
 * Handles a click on one home-screen function tile. Inner-type items open a fixed screen chosen by
 * the item's resource key, and items of any other type open the web view with the resource as its
 * url.
 */
package com.branomex.upifa.supplier;

import android.content.Intent;
import android.view.View;

import com.branomex.upifa.supplier.customer.CustomerDeliveryActivity;
import com.branomex.upifa.supplier.customer.CustomerGroupActivity;
import com.branomex.upifa.supplier.goods.GoodsManagerActivity;
import com.branomex.upifa.supplier.model.HomeModel;
import com.branomex.upifa.supplier.profile.AnnouncementActivity;

public class HomeActivity$FunctionClick implements View.OnClickListener {
	final HomeActivity activity;
	HomeModel.FunctionItem item;
	
	public HomeActivity$FunctionClick(HomeActivity activity, HomeModel.FunctionItem item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// An inner item whose resource matches none of the four keys does nothing.
		if(item.type == HomeModel.FunctionItem.TYPE_INNER) {
			if(HomeModel.FunctionItem.RESOURCE_GOOD.equals(item.resource)) {
				activity.goTo(GoodsManagerActivity.class);// 商品管家
			}else if(HomeModel.FunctionItem.RESOURCE_PULISH.equals(item.resource)) {
				activity.goTo(AnnouncementActivity.class);//商家发布
			}else if(HomeModel.FunctionItem.RESOURCE_DELIVERY.equals(item.resource)) {
				activity.goTo(CustomerDeliveryActivity.class);// 客户管理-优先配送
			}else if(HomeModel.FunctionItem.RESOURCE_GROUP.equals(item.resource)) {
				activity.goTo(CustomerGroupActivity.class);// 客户管理-客户分组-优先配送
			}
		}else {
			// For non-inner items the resource is a page address, passed under the "url" extra.
			Intent intent = new Intent(activity.context, WebViewActivity.class);
			intent.putExtra("url", item.resource);
			activity.startActivity(intent);
		}
	}
}
