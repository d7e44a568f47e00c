/*
 * Callback receiving the 1–6 slot number of the tapped row in DialogSelfTime.
 */
package com.branomex.upifa.supplier.ui.widget;

/**
 * @description: 用于对选择时间弹窗时间点击的监听接口
 */
public interface DialogSelfTimeOnItemClickListener {
	public void onItemClick(int position);
}
