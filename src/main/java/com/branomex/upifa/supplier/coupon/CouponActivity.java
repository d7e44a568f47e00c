/*
 * Hosts the coupon screen: two tabs above a ViewPager fed by CouponPagerAdapter, plus a close
 * button and a rules button. A tab click moves the pager to the index held in that tab's tag.
 * selectTab recolors the tabs and tracks the current one in selectedTab and selectedTabLabel,
 * which onCreate must set before any tab change.
 */
package com.branomex.upifa.supplier.coupon;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.branomex.upifa.supplier.R;

/**
 * 代金券
 */
public class CouponActivity extends FragmentActivity implements
		View.OnClickListener {

	ImageView backButton;
	ImageView helpButton;

	View applyTab;
	TextView applyTabLabel;
	View paidTab;
	TextView paidTabLabel;
	View selectedTab;
	TextView selectedTabLabel;

	ViewPager viewPager;
	CouponApplyFragment applyFragment;
	CouponPaidFragment paidFragment;

	// Highlights the tab at the given index and resets the previously selected one
	void selectTab(int index) {
		View tab = null;
		TextView label;
		switch (index) {
		case 0:
			label = applyTabLabel;
			tab = applyTab;
			break;
		case 1:
			label = paidTabLabel;
			tab = paidTab;
			break;
		default:
			label = null;
			break;
		}
		// The old tab is reset before the new one is colored, so selecting the current tab again
		// still leaves it highlighted.
		selectedTab.setBackgroundColor(getResources().getColor(R.color.transparent));
		tab.setBackgroundColor(getResources().getColor(R.color.uzhu_text_red));
		selectedTabLabel.setTextColor(getResources().getColor(
				R.color.uzhu_text_red));
		label.setTextColor(getResources().getColor(R.color.white));
		selectedTabLabel = label;
		selectedTab = tab;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coupon);

		backButton = (ImageView) findViewById(R.id.imgCloseButton);
		helpButton = (ImageView) findViewById(R.id.imgActionButton);
		backButton.setOnClickListener(new CouponCloseClickListener(this));
		helpButton.setVisibility(View.VISIBLE);
		helpButton.setImageResource(R.drawable.coupon_rules);
		helpButton.setOnClickListener(new CouponRulesClickListener(this));

		applyTab = findViewById(R.id.layoutTab1);
		paidTab = findViewById(R.id.layoutTab2);
		// Starts on the apply tab to match the pager's first page; selectTab dereferences both
		// fields, so they must be set here.
		selectedTab = applyTab;
		applyTabLabel = (TextView) findViewById(R.id.txtTab1);
		paidTabLabel = (TextView) findViewById(R.id.txtTab2);
		selectedTabLabel = applyTabLabel;
		// These tags are the page indexes that onClick reads back.
		applyTab.setTag(0);
		paidTab.setTag(1);
		applyTab.setOnClickListener(this);
		paidTab.setOnClickListener(this);

		viewPager = (ViewPager) findViewById(R.id.pager);
		CouponPagerAdapter adapter = new CouponPagerAdapter(this,
				getSupportFragmentManager());
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(new CouponPageChangeListener(this));

	}

	@Override
	public void onClick(View view) {
		// Only moves the pager; the tab colors are not changed here.
		int index = (Integer) view.getTag();
		viewPager.setCurrentItem(index);
	}
}
