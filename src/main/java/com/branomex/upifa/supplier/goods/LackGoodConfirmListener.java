/*
 * Confirm button of the out-of-stock dialog. It closes the dialog, clears the stored record in
 * SPManager, and then passes the goods captured at construction to setLackGood.
 */
package com.branomex.upifa.supplier.goods;

import android.view.View;
import android.view.View.OnClickListener;

import com.branomex.upifa.supplier.util.SPManager;

import java.util.HashMap;

final class LackGoodConfirmListener implements OnClickListener {
	final GoodsManagerActivity activity;
	private final HashMap lackGoods;
	
	LackGoodConfirmListener(GoodsManagerActivity activity, HashMap lackGoods) {
		this.activity = activity;
		this.lackGoods = lackGoods;
	}
	
	@Override
	public void onClick(View v) {
		activity.goodLackDialog.dismiss();
		// 清空缺货商品信息
		SPManager.put("goodLackTime", 0L);
		SPManager.put("goodLack", null);
		// lackGoods was captured when this listener was built, so clearing the stored record just
		// before does not change what is applied.
		activity.setLackGood(lackGoods);
	}
}
