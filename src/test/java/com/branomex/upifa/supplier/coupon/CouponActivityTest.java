/*
 * Checks the two-tab header of the voucher screen: once both lists have loaded, a tap on the
 * second tab moves the pager, and moving the pager back moves the highlight. Each state is checked
 * on both tabs by background colour and label colour.
 */
package com.branomex.upifa.supplier.coupon;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import com.branomex.upifa.supplier.R;

/** CouponActivity: two tabs over a pager (apply for settlement, settled); the highlighted tab follows taps and swipes. */
public class CouponActivityTest extends CouponTest {
	/**
	 * Opaque ARGB values as returned by ColorDrawable.getColor and getCurrentTextColor; CLEAR, 0,
	 * is a fully transparent background.
	 */
	static final int RED = 0xFFF13A4C, WHITE = 0xFFFFFFFF, CLEAR = 0;

	/**
	 * tab 0 means the first tab and any other value the second; the cast fails if the tab's
	 * background is not a ColorDrawable.
	 */
	static void assertTab(CouponActivity a, int tab, int background, int label) {
		View v = a.findViewById(tab == 0 ? R.id.layoutTab1 : R.id.layoutTab2);
		assertEquals(background, ((ColorDrawable) v.getBackground()).getColor());
		assertEquals(label, ((TextView) a.findViewById(tab == 0 ? R.id.txtTab1 : R.id.txtTab2)).getCurrentTextColor());
	}

	@Test
	public void tabsFollowPagerAndTaps() {
		CouponActivity coupons = openCoupons("13800000001", "123456");
		waitFor("both lists", () -> coupons.applyFragment.adapter != null && coupons.paidFragment.adapter != null);
		assertEquals(0, coupons.viewPager.getCurrentItem());
		screenshot(coupons, "coupon_apply");

		click(coupons, R.id.layoutTab2);
		assertEquals(1, coupons.viewPager.getCurrentItem());
		assertTab(coupons, 1, RED, WHITE);
		assertTab(coupons, 0, CLEAR, RED);
		// The tab colours change at once, but the page itself needs time to scroll before the
		// screenshot.
		pass(1000); // the pager scrolls to the page
		screenshot(coupons, "coupon_paid");

		coupons.viewPager.setCurrentItem(0); // a swipe back
		assertTab(coupons, 0, RED, WHITE);
		assertTab(coupons, 1, CLEAR, RED);
	}
}
