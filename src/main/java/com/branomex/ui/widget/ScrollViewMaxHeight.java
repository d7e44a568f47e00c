/*
 * Caps the scroll view's height by swapping the parent's height constraint for an AT_MOST limit
 * before the normal ScrollView measuring runs.
 */
package com.branomex.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.branomex.util.DensityUtil;

/**
 * 限制最大高度为300dp
 */
public class ScrollViewMaxHeight extends ScrollView {

	public ScrollViewMaxHeight(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// This discards the parent's height spec entirely, so even an EXACTLY constraint becomes
		// the same fixed upper bound from DensityUtil.dip2px.
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(DensityUtil.dip2px(getContext(), 300), MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
