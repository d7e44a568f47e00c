/*
 * A ScrollView that takes a gesture away from its children only when the finger lifts, and only if
 * the travel was mostly vertical. Each intercepted event is first passed to onTouchEvent, so the
 * view scrolls while children still get the events. Travel is summed per gesture in totalDx and
 * totalDy.
 */
package com.branomex.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class TolerantScrollView extends ScrollView {
	private int touchSlop;
	private int downX;
	private int downY;
	private int totalDy;
	private int totalDx;

	public TolerantScrollView(Context context) {
		super(context);
		initTouchSlop();
	}

	public TolerantScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initTouchSlop();
	}

	public TolerantScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initTouchSlop();
	}

	private void initTouchSlop() {
		touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean result = false;
		// Passing the event to onTouchEvent here lets the ScrollView follow the gesture while the
		// event still goes down to the child.
		onTouchEvent(ev);

		switch (ev.getAction()) {
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// With slop 8, a vertical total of 40 and a horizontal total of 3 intercept. Otherwise
			// the totals are cleared.
			if (totalDy > touchSlop && totalDx < touchSlop) {
				result = true;
				Log.d("View", "intercepted");
			} else {
				totalDx = 0;
				totalDy = 0;
			}
			break;
		case MotionEvent.ACTION_DOWN:
			totalDx = 0;
			totalDy = 0;
			downX = (int) ev.getX();
			downY = (int) ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Each move adds its absolute delta from the previous point, which then moves forward,
			// so back-and-forth motion still adds up.
			int dx = Math.abs((int) (downX - ev.getX()));
			downX = (int) ev.getX();
			totalDx += dx;
			int dy = Math.abs((int) (downY - ev.getY()));
			downY = (int) ev.getY();
			totalDy += dy;
			break;
		default:
			break;
		}

		return result;
	}
}
