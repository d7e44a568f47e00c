/*
 * A RelativeLayout that reads raw touch positions in dispatchTouchEvent to spot a swipe in one of
 * four directions. If the listener's preSwipe accepts it, the layout takes the rest of the gesture
 * from its children. Detection sets pendingIntercept, which the next onInterceptTouchEvent uses up
 * by returning true once. On ACTION_UP, a started swipe calls onSwipe, unless the finger came back
 * within both slops of the down point; then performClick runs instead. Thresholds come from the
 * system touch slop and are rescaled by the setter methods.
 */
package com.branomex.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import com.branomex.util.Util;

public class TouchLayout extends RelativeLayout {

	public static final int DIRECTION_TO_BOTTOM = 3;
	public static final int DIRECTION_TO_LEFT = 0;
	public static final int DIRECTION_TO_RIGHT = 1;
	public static final int DIRECTION_TO_TOP = 2;

	float downRawX;
	float downRawY;
	OnSwipeListener swipeListener;
	boolean swipeStarted = false;
	boolean pendingIntercept = false;
	int swipeDirection = 0;

	int xSlop;
	int ySlop;
	float swipeThreshold;
	int xSlopFactor = 2;
	int ySlopFactor = 2;
	int slopMultiplier = 4;

	public TouchLayout(Context context) {
		super(context);
	}

	public TouchLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// With system slop s, swipeThreshold becomes 4s, xSlop 2s and ySlop 4s. For example, s = 8
		// gives a threshold of 32, xSlop 16 and ySlop 32.
		xSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		swipeThreshold = xSlop * slopMultiplier;
		xSlop *= xSlopFactor;
		ySlop = xSlop * ySlopFactor;
	}

	private void processSwipe() {
		// With no listener, or when preSwipe returns false, nothing is marked and detection is
		// tried again on the next move.
		if (swipeListener != null && swipeListener.preSwipe(swipeDirection)) {
			swipeStarted = true;
			pendingIntercept = true;
			Util.LogE("TouchProcess", "processSwipe");
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		float rawX, rawY;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			swipeStarted = false;
			pendingIntercept = false;
			downRawX = ev.getRawX();
			downRawY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (!swipeStarted) {
				rawX = ev.getRawX() - downRawX;
				rawY = ev.getRawY() - downRawY;
				// The first matching branch wins. Horizontal needs xSlop of travel with vertical
				// drift under swipeThreshold, and vertical needs ySlop with horizontal drift under
				// it. With the numbers above, moving 20 left and 10 down picks left.
				if (-rawX >= xSlop && Math.abs(rawY) < swipeThreshold) {
					swipeDirection = DIRECTION_TO_LEFT;
					processSwipe();
				} else if (rawX >= xSlop && Math.abs(rawY) < swipeThreshold) {
					swipeDirection = DIRECTION_TO_RIGHT;
					processSwipe();
				} else if (Math.abs(rawX) < swipeThreshold && -rawY >= ySlop) {
					swipeDirection = DIRECTION_TO_TOP;
					processSwipe();
				} else if (Math.abs(rawX) < swipeThreshold && rawY >= ySlop) {
					swipeDirection = DIRECTION_TO_BOTTOM;
					processSwipe();
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			Util.LogE("TouchProcess", "MotionEvent.ACTION_UP");
			if (swipeStarted) {
				// A swipe that ends back inside both slops of the down point counts as a click.
				if (Math.abs(ev.getRawX() - downRawX) < xSlop
						&& Math.abs(ev.getRawY() - downRawY) < ySlop)
					performClick();
				else if (swipeListener != null)
					swipeListener.onSwipe(swipeDirection);
			}
			break;
		}
		// Every event is still dispatched normally. The flags only decide interception.
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean result = false;
		// Returns true once per accepted swipe, then clears the flag.
		if (pendingIntercept) {
			pendingIntercept = false;
			result = true;
		}
		return result;
	}

	public void setAnotherSlop(int multiplier) {
		// Divides out the old multiplier before applying the new one. For example, 32 / 4 * 6
		// gives 48.
		swipeThreshold /= slopMultiplier;
		swipeThreshold *= multiplier;
		slopMultiplier = multiplier;
	}

	public void setOnSwipeListener(OnSwipeListener swipeListener) {
		this.swipeListener = swipeListener;
	}

	public void setXSlop(int factor) {
		// Rescales only xSlop. ySlop was derived from xSlop only in the constructor, so change it
		// separately with setYSlop.
		xSlop /= xSlopFactor;
		xSlop *= factor;
		xSlopFactor = factor;
	}

	public void setYSlop(int factor) {
		ySlop /= ySlopFactor;
		ySlop *= factor;
		ySlopFactor = factor;
	}

	public interface OnSwipeListener {
		/**
		 * 
		 * @param direction
		 *            四个值：{@link TouchLayout#DIRECTION_TO_LEFT}
		 *            、{@link TouchLayout#DIRECTION_TO_RIGHT}、
		 *            {@link TouchLayout#DIRECTION_TO_TOP}、
		 *            {@link TouchLayout#DIRECTION_TO_BOTTOM}
		 */
		boolean preSwipe(int direction);

		/**
		 * 
		 * @param direction
		 *            四个值：{@link TouchLayout#DIRECTION_TO_LEFT}
		 *            、{@link TouchLayout#DIRECTION_TO_RIGHT}、
		 *            {@link TouchLayout#DIRECTION_TO_TOP}、
		 *            {@link TouchLayout#DIRECTION_TO_BOTTOM}
		 */
		void onSwipe(int direction);
	}
}
