/*
 * Hooks for ErrorView: supplying a custom view, adjusting it after setup, and two click callbacks
 * that each receive the clicked view.
 */
package com.branomex.upifa.supplier.ui.widget;

import android.view.View;

/**
 * @description: 页面的异常处理接口
 */

public interface ErrorViewLoadErrorListener {
    public View getErrorView();
    public void onInitialErrorView(View root);
    public void onLoadErrorClicked(View v);
    public void onActionClicked(View v);
}
