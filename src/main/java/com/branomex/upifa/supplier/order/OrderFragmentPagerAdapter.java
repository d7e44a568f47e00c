/*
 * Supplies four OrderFragment pages, each built fresh with an int Type argument; arguments survive
 * the pager destroying and recreating a fragment, unlike constructor parameters.
 */
package com.branomex.upifa.supplier.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

final class OrderFragmentPagerAdapter extends FragmentStatePagerAdapter {
	final OrderFragmentActivity activity;
	
	public OrderFragmentPagerAdapter(OrderFragmentActivity activity,FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}
	
	@Override
	public final int getCount() {
		return 4;
	}
	
	@Override
	public final Fragment getItem(int index) {
		OrderFragment orderFragment = new OrderFragment();
		Bundle arg = new Bundle();
		// Page order differs from type order: pages 0, 1, 2 and 3 get Type 3, 0, 1 and 2, and any
		// index above 3 also gets 2.
		if (index == 0) {
			arg.putInt("Type", 3);
		} else if (index == 1) {
			arg.putInt("Type", 0);
		} else if (index == 2) {
			arg.putInt("Type", 1);
		} else {
			arg.putInt("Type", 2);
		}

		orderFragment.setArguments(arg);
		return orderFragment;
	}

}
