/*
 * ListView that measures itself at the full height of its rows, so it can sit inside a scrolling
 * parent and show every row.
 */
package com.branomex.upifa.supplier.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class ScrollViewListView extends ListView {

	public ScrollViewListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onMeasure(int widthMeasureSpec,
			int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 is 536870911, which fits the 30 size bits a MeasureSpec keeps
		// below its 2 mode bits; AT_MOST lets ListView sum its rows' heights.
		heightMeasureSpec = View.MeasureSpec
				.makeMeasureSpec(Integer.MAX_VALUE >> 2,
						View.MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
