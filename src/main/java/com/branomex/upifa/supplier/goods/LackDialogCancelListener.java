/*
 * When the out-of-stock dialog is cancelled, clears goodLackTime and goodLack in SPManager. This
 * is the same reset that DismissLackDialogListener performs.
 */
package com.branomex.upifa.supplier.goods;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

import com.branomex.upifa.supplier.util.SPManager;

final class LackDialogCancelListener implements OnCancelListener {
	final GoodsManagerActivity activity;

	LackDialogCancelListener(GoodsManagerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		// 清空缺货商品信息
		SPManager.put("goodLackTime", 0L);
		SPManager.put("goodLack", null);
	}
}
