/*
 * Validates the new-good form on submit and then starts the upload. Checks run in this order: the
 * trimmed name is non-empty and at least two characters, a category is chosen, there is at least
 * one photo, and every group price is non-empty. The first failing check shows a toast and stops.
 * Group ids and prices are then joined, in groups order, into two bracketed comma-separated lists
 * for uploadGood.
 */
package com.branomex.upifa.supplier.goods;

import android.view.View;

import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.model.GroupItem;

import java.io.IOException;

final class SubmitGoodClickListener implements View.OnClickListener {
	final GoodNewActivity activity;

	SubmitGoodClickListener(GoodNewActivity goodNewActivity) {
		this.activity = goodNewActivity;
	}

	@Override
	public final void onClick(View v){
		String goodName = activity.nameEdit.getText().toString().trim();
		if("".equals(goodName)){
			CustomToast.showToast("商品名称不能为空", 2000);
		}else if(goodName.length()<2){
			CustomToast.showToast("商品名称不能少于2个字", 2000);
		}else if(activity.categoryId == null){
			CustomToast.showToast("请选择分类", 2000);
		}else{
			
			if(activity.photoPaths.size()>0){
				StringBuilder gids = new StringBuilder();
				StringBuilder prices = new StringBuilder();
				gids.append("[");
				prices.append("[");
				for(GroupItem group : activity.groups){
					// One empty price aborts the whole submit before any upload starts.
					if(group.price == null || "".equals(group.price)){
						CustomToast.showToast("价格不能为空", 2000);
						return;
					}else{
						gids.append(group.group_id);
						gids.append(",");
						prices.append(group.price);
						prices.append(",");
					}
				}

				// Dropping the last character removes the trailing comma; for example, groups 3
				// and 5 priced 10 and 12 give "[3,5]" and "[10,12]".
				String groupIds = gids.substring(0, gids.length()-1)+"]";
				String groupPrice = prices.substring(0, prices.length()-1)+"]";
				
				try {
					GoodNewActivity.uploadGood(activity, goodName, activity.categoryId, groupIds, groupPrice, activity.photoPaths);
				} catch (IOException e) {
					e.printStackTrace();
				}

			}else{
				CustomToast.showToast("请至少上传一张照片", 2000);
			}


		}
	}
}
