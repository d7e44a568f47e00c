/*
 * Holds references to one brand-list row's four text views and three dividers, plus two lists,
 * empty at first, for reaching them by index.
 */
package com.branomex.upifa.supplier.goods;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

final class BrandListViewHolder
{
	TextView firstText;
	TextView secondText;
	TextView thirdText;
	TextView fourthText;
	List<TextView> textViews;
	List<View> dividers;
	View firstDivider;
	View secondDivider;
	View thirdDivider;
	final BrandListAdapter adapter;
	
	public BrandListViewHolder(BrandListAdapter brandListAdapter) 
	{
		adapter = brandListAdapter;
		textViews = new ArrayList<TextView>();
		dividers = new ArrayList<View>();
	}
}
