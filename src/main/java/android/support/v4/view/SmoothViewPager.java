package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The ViewPager of the full-screen image pager (ImagePagerActivity), used from its layout.
 */
public class SmoothViewPager extends ViewPager {

	public SmoothViewPager(Context context) {
		super(context);
	}

	/**
	 * Inflating from a layout uses this two-argument constructor.
	 */
	public SmoothViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
