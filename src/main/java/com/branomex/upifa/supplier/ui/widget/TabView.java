/*
 * Builds a row of tabs inside a given container and keeps one tab highlighted. The constructor
 * inflates the host layout plus one item view per TabItem, and it falls back to four placeholder
 * tabs when items is null. It stores one ViewHolder per tab in holders, in item order. Each tab's
 * OnTabClick moves the highlight through setCurrentItem, then reports the new index to the
 * registered TabItemClickListener, and both of them read and update currentIndex. Tip badges are
 * filled, shown and hidden by index, and indices at or past the tab count are ignored there.
 */
package com.branomex.upifa.supplier.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branomex.upifa.supplier.R;

import java.util.ArrayList;
import java.util.List;

public class TabView
{
	Context context;
	TabItem[] items;
	/**
	 * Index of the highlighted tab; it starts at 0 to match the first tab that initViews styles as
	 * selected.
	 */
	int currentIndex = 0;
	View rootView;
	ViewGroup container;
	/**
	 * One holder per tab in the same order as items, so tab i maps to holders.get(i).
	 */
	List<ViewHolder> holders;

	public TabView(Context context, ViewGroup container, TabItem[] items)
	{
		this.context = context;
		this.container = container;
		this.items = items;
		initViews();
	}

	private void initViews()
	{
		// Builds the views only while rootView is still null; otherwise it just makes the existing
		// bar visible.
		if (rootView == null)
		{
			LayoutInflater factory = LayoutInflater.from(context);
			rootView = factory.inflate(R.layout.view_customtabhost, null);
			LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			container.addView(rootView, params);
			if (items == null)
			{
				items = new TabView.TabItem[] { new TabItem("未命名1"), new TabItem("未命名2"),
						new TabView.TabItem("未命名3"), new TabItem("未命名4") };
			}
			holders = new ArrayList<ViewHolder>();
			ViewGroup viewContainer = (ViewGroup) rootView.findViewById(R.id.lLayout_container);
			for (int i=0;i< items.length;i++)
			{
				final TabItem item=items[i];
				// Inflated with attachToRoot false so the params come from viewContainer, and the
				// view is added explicitly once its holder is set up.
				View itemView = factory.inflate(R.layout.view_customtabhost_item, viewContainer, false);
				ViewHolder holder = new ViewHolder();
				holder.itemView=itemView.findViewById(R.id.lLayout_content);
				holder.tipView=(TextView)itemView.findViewById(R.id.tView_tip);
				holder.nameView=(TextView)itemView.findViewById(R.id.tView_name);
				holder.indicatorView=itemView.findViewById(R.id.view_indicator);
				holder.dividerView=itemView.findViewById(R.id.view_divider);
				holders.add(holder);
				holder.nameView.setText(item.name);
				// Each tab gets its own OnTabClick that carries its position i.
				holder.itemView.setOnClickListener(new OnTabClick(this,i));
				// Only the first tab starts green with its indicator shown, which matches
				// currentIndex being 0; the others keep the layout's default look.
				if (i == 0)
				{
					holder.nameView.setTextColor(context.getResources().getColor(R.color.app_green));
					holder.indicatorView.setVisibility(View.VISIBLE);
				}
				viewContainer.addView(itemView);
			}
		} else
		{
			rootView.setVisibility(View.VISIBLE);
		}
	}
	public void hide()
	{
		if (rootView != null)
		{
			rootView.setVisibility(View.GONE);
		}
	}
	public void hideTip(int index){
		// Indices at or past the number of holders are skipped silently.
		if(holders!=null&& holders.size()>index){
			holders.get(index).tipView.setVisibility(View.GONE);
		}
	}

	/**
	 * Moves the highlight from the tab stored in currentIndex to index.
	 */
	public void setCurrentItem(int index)
	{
		setCurrentItem(currentIndex, index);
	}

	/**
	 * Greys the old tab and hides its indicator, then greens the new tab and shows its indicator,
	 * and only then stores curIndex. Both indices must be valid positions in holders. If they are
	 * equal, the tab ends up green and marked, because the calls for the new tab come last.
	 */
	public void setCurrentItem(int lastIndex, int curIndex)
	{
		holders.get(lastIndex).nameView.setTextColor(context.getResources().getColor(R.color.app_gray));
		holders.get(curIndex).nameView.setTextColor(context.getResources().getColor(R.color.app_green));
		holders.get(lastIndex).indicatorView.setVisibility(View.GONE);
		holders.get(curIndex).indicatorView.setVisibility(View.VISIBLE);
		currentIndex=curIndex;
	}

	public void setOnTabItemClick(TabItemClickListener tabItemClickListener)
	{
		this.tabItemClickListener = tabItemClickListener;
	}
	/**
	 * Only sets the badge text; showTip and hideTip control whether it is visible.
	 */
	public void setTip(int index,String data){
		if(holders!=null&& holders.size()>index){
			holders.get(index).tipView.setText(data);
		}
		
	}
	public void show()
	{
		if (rootView != null)
		{
			rootView.setVisibility(View.VISIBLE);
		}
	}
	public void showTip(int index){
		if(holders!=null&& holders.size()>index){
			holders.get(index).tipView.setVisibility(View.VISIBLE);
		}
	}

	TabItemClickListener tabItemClickListener;

	public static interface TabItemClickListener
	{
		public void onTabItemClick(View container, int index, int totalCount);

		public View initial(int index, View convertView, ViewGroup parent);
	}

	public static class TabItem
	{
		public TabItem(String name)
		{
			this.name = name;
		}

		public String name;
		public String res;
	}
	public static class ViewHolder
	{
		View itemView;
		TextView tipView;
		TextView nameView;
		View indicatorView;
		View dividerView;
	}
	public static class OnTabClick implements View.OnClickListener{
		final TabView tabView;
		int index=0;
		public OnTabClick(TabView tabView,int index){
			this.tabView=tabView;
			this.index=index;
		}
		@Override
		public void onClick(View v)
		{
			// A click on the tab that is already selected does nothing, so the listener fires only
			// when the selection changes.
			if (index != tabView.currentIndex)
			{
				tabView.setCurrentItem(tabView.currentIndex,index);
				if (tabView.tabItemClickListener!= null)
				{
					// setCurrentItem has already stored the clicked index in currentIndex, so that
					// index is passed here; the count argument is the constant 0.
					tabView.tabItemClickListener.onTabItemClick(v, tabView.currentIndex, 0);
				}
			}
		}
	}
}
