package com.branomex.upifa.supplier.goods;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the views of one brand row: four text slots with three dividers between them, kept in slot
 * order in the lists.
 */
final class BrandViewHolder 
{
	TextView text1;
	TextView text2;
	TextView text3;
	TextView text4;
	List<TextView> textViews;
	List<View> dividers;
	View divider1;
	View divider2;
	View divider3;
	final BrandListAdapter adapter;
	
	public BrandViewHolder(BrandListAdapter brandListAdapter) 
	{
		adapter = brandListAdapter;
		textViews = new ArrayList<TextView>();
		dividers = new ArrayList<View>();
	}
}
