/*
 * Closes the out-of-stock dialog and clears the stored out-of-stock record in SPManager, setting
 * goodLackTime to 0 and goodLack to null, without applying the record.
 */
package com.branomex.upifa.supplier.goods;

import android.view.View;
import android.view.View.OnClickListener;

import com.branomex.upifa.supplier.util.SPManager;

final class DismissLackDialogListener implements OnClickListener {
	final GoodsManagerActivity activity;
				
	DismissLackDialogListener(GoodsManagerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.goodLackDialog.dismiss();
		// 清空缺货商品信息
		SPManager.put("goodLackTime", 0L);
		SPManager.put("goodLack", null);
	}
}
