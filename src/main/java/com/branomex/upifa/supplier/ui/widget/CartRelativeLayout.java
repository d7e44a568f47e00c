/*
 * Lets the user drag the first child around by scrolling the layout itself, keeping the scroll
 * within limits taken from the child's edges, the screen width and the layout height.
 * onInterceptTouchEvent takes a gesture from inner views once a press over the child moves past
 * the touch slop, and onTouchEvent then pans on each move. Both handlers share the press fields
 * and read contentView, so a layout pass with at least one child must come before any touch.
 */
package com.branomex.upifa.supplier.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import com.branomex.util.DensityUtil;
import com.branomex.util.Util;

public class CartRelativeLayout extends RelativeLayout {

	/**
	 * Press point in view coordinates; onTouchEvent moves it after every step, so it serves as the
	 * last anchor.
	 */
	private float downX;
	private float downY;
	int downScrollX;
	int downScrollY;
	int touchSlop;
	View contentView;

	public CartRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean result = false;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			downScrollX = getScrollX();
			downScrollY = getScrollY();
			Util.LogE("DownXY", "onInterceptTouchEvent Down ");
			break;
		case MotionEvent.ACTION_MOVE:
			// The press counts only when it lies strictly inside the child's bounds shifted by the
			// scroll at press time; presses elsewhere are never intercepted.
			if (downX > contentView.getLeft() - downScrollX
					&& downX < contentView.getRight() - downScrollX
					&& downY > contentView.getTop() - downScrollY
					&& downY < contentView.getBottom() - downScrollY) {
				// Either axis past the slop is enough: with a slop of 16, a 20 px horizontal move
				// intercepts, and later events go to onTouchEvent.
				if((Math.abs(ev.getX() - downX) > touchSlop) || (Math.abs(ev.getY() - downY) > touchSlop)){
					Util.LogE("DownXY", "onInterceptTouchEvent Move true ");
					result = true;
				}else{
					Util.LogE("DownXY", "onInterceptTouchEvent Move false ");
				}
			}else{
				Util.LogE("DownXY", "onInterceptTouchEvent Move false ");
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			Util.LogE("DownXY", "onInterceptTouchEvent UP ");
			break;
		}
		return result;
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Refreshed after every layout so that the touch bounds follow the child's current
		// position.
		contentView = getChildAt(0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean result = true;
		
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			downScrollX = getScrollX();
			downScrollY = getScrollY();

			// Returning false for a press outside the child makes the platform stop sending the
			// rest of that gesture here; every other event returns true.
			if (downX + downScrollX > contentView.getLeft()
					&& downX + downScrollX < contentView.getRight()
					&& downY + downScrollY > contentView.getTop()
					&& downY + downScrollY < contentView.getBottom()) {
				Util.LogE("DownXY", "onTouchEvent Down true");
			} else {
				result = false;
				Util.LogE("DownXY", "onTouchEvent Down false");
			}
			break;
		case MotionEvent.ACTION_MOVE:
			Util.LogE("DownXY", "onTouchEvent Move ");
			// moveX is positive when the finger moves left, which scrolls the view right. Moving
			// from x 100 to 89.4 gives 10.6; scrollBy moves 10 px and the new anchor keeps the
			// 0.6.
			float moveX = downX - event.getX();
			float moveY = downY - event.getY();
			// Horizontal scroll stays between the child's right edge minus the screen width and
			// its left edge. Vertical scroll stays between its bottom minus the layout height and
			// its top. Only the first bound crossed is handled, so on that event the other axis
			// does not move.
			if (getScrollX() + moveX < contentView.getRight()
					- DensityUtil.getScreenSize().screenWidth) {
				scrollTo(contentView.getRight()
						- DensityUtil.getScreenSize().screenWidth, getScrollY());
				Util.LogE("DownXY", "onTouchEvent Move right edge");
			} else if (getScrollX() + moveX > contentView.getLeft()) {
				scrollTo(contentView.getLeft(), getScrollY());
				Util.LogE("DownXY", "onTouchEvent Move left edge");
			} else if (getScrollY() + moveY > contentView.getTop()) {
				scrollTo(getScrollX(), contentView.getTop());
				Util.LogE("DownXY", "onTouchEvent Move top edge");
			} else if (getScrollY() + moveY < contentView.getBottom()
					- getHeight()) {
				scrollTo(getScrollX(), contentView.getBottom() - getHeight());
				Util.LogE("DownXY", "onTouchEvent Move bottom edge");
			} else {
				scrollBy((int) moveX, (int) moveY);
				Util.LogE("DownXY", "onTouchEvent Move middle screen"
						+ ", scrollX:" + getScrollX() + ", scrollY:"
						+ getScrollY() + ", left:" + contentView.getLeft()
						+ ", top:" + contentView.getTop());
			}
			// Resets the anchor so the next move scrolls by the step since this event plus any
			// fraction of a pixel not yet scrolled.
			downX = event.getX() + (moveX - (int) moveX);
			downY = event.getY() + (moveY - (int) moveY);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			downScrollX = getScrollX();
			downScrollY = getScrollY();
			Util.LogE("DownXY", "onTouchEvent UP" + ", currentX:"
					+ (event.getX() + downScrollX) + ", currentY:"
					+ (event.getY() + downScrollY));
			int showWidth = contentView.getRight()
					- DensityUtil.getScreenSize().screenWidth + downScrollX;
			int disappearWidth = contentView.getLeft() + downScrollX;
			int showHeight = contentView.getTop() + downScrollY;
			int disappearHeight = contentView.getBottom() - getHeight()
					+ downScrollY;
			break;
		}
		return result;
	}
}
