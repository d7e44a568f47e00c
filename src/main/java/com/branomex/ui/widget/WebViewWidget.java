/*
 * A WebView that keeps an atEnd flag showing whether its bottom edge has reached the scaled
 * content height. The flag is refreshed on every scroll change and at the start of every touch.
 */
package com.branomex.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class WebViewWidget extends WebView {
	
	private boolean atEnd = false;

	public WebViewWidget(Context context) {
		this(context, null);
	}

	public WebViewWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 是否已拉到底部
	 */
	public boolean isAtEnd() {
		return atEnd;
	}
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// Content height scaled by getScale(). For example, 1000 × 1.5 = 1500, so a view 500 px
		// tall is at the end once scrollY reaches 1000.
		int webViewHeight = (int) Math.floor(getContentHeight() * getScale());
		if (getMeasuredHeight() + getScrollY() >= webViewHeight) {
			this.atEnd = true;
		}
		else {
			this.atEnd = false;
		}
		super.onScrollChanged(l, t, oldl, oldt);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Rechecks with unchanged positions on finger down, so isAtEnd stays current even when
			// content grew without scrolling.
			onScrollChanged(getScrollX(), getScrollY(), getScrollX(), getScrollY());
		}
		return super.onTouchEvent(event);
	}
}
