/*
 * Callback for FilterView cells: initial takes a position, icon and group and returns a View,
 * while onFilterItemClick takes a position, icon and content view.
 */
package com.branomex.upifa.supplier.ui.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * @description: 该接口用于对筛选菜单点击时的监听
 */
public interface FilterViewFilterItemClickListener {
    public View initial(int position, View filterIcon, ViewGroup filterGroup);
    public void onFilterItemClick(int position, View filterIcon, View filterContent);
}
