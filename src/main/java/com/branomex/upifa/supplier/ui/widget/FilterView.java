/*
 * A filter bar inflated into the given container at full width and wrap-content height. initViews
 * runs from both constructors: it finds three filter cells, their check boxes and a selection
 * icon, and attaches click listeners built with this object to the cells. Those listeners can
 * reach the package-visible check boxes, lastFilter and onFilterItemClickListener. showSelectIcon
 * positions the icon from the screen width. The other methods toggle the visibility of the bar,
 * the icon and the third filter's group, tip and check box.
 */
package com.branomex.upifa.supplier.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.branomex.upifa.supplier.R;
import com.branomex.util.DensityUtil;

/**
 * @description: 筛选菜单自定义控件
 */
public class FilterView {
	
    private View rootView;
    private ImageView selectIcon;
    private View firstFilter;
    private View secondFilter;
    private View thirdFilter;
    CheckBox checkBox1;
    CheckBox checkBox2;
    CheckBox checkBox3;
    /**
     * Starts as checkBox1. It is package-visible, so listeners in this package can change which
     * box it refers to.
     */
    CheckBox lastFilter;
    
    private View thirdFilterGroup;
    private View thirdFilterTip;

    private String[] filterNames;
    private Context context;
    private ViewGroup container;
    /**
     * Null until setOnFilterItemClick is called.
     */
    FilterViewFilterItemClickListener onFilterItemClickListener;
    
    public FilterView(Context context, ViewGroup containerParent) {
        this.context = context;
        container = containerParent;
        initViews();
    }
    
    public FilterView(Context context, ViewGroup containerParent, String[] filters) {
        this.context = context;
        container = containerParent;
        filterNames = filters;
        initViews();
    }
    
    private void initViews() {
        rootView = LayoutInflater.from(context).inflate(R.layout.filter_view, null);
        // Inflating with a null root leaves the root without layout params, so they are supplied
        // here when it is added.
        container.addView(rootView,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        
        firstFilter = rootView.findViewById(R.id.filterFirst);
        secondFilter = rootView.findViewById(R.id.filterSecond);
        thirdFilter = rootView.findViewById(R.id.filterThird);
        thirdFilterGroup = rootView.findViewById(R.id.filterThirdGroup);
        thirdFilterTip = rootView.findViewById(R.id.filterThirdTip); 
        
        checkBox1 = (CheckBox)rootView.findViewById(R.id.filter_cb_first);
        checkBox2 = (CheckBox)rootView.findViewById(R.id.filter_cb_second);
        checkBox3 = (CheckBox)rootView.findViewById(R.id.filter_cb_third);
        
        selectIcon = (ImageView)rootView.findViewById(R.id.filterSelectedIcon);
        
        lastFilter = checkBox1;
        
        firstFilter.setOnClickListener(new FilterFirstClickListener(FilterView.this));
        secondFilter.setOnClickListener(new FilterSecondClickListener(FilterView.this));
        thirdFilter.setOnClickListener(new FilterThirdClickListener(FilterView.this));
    }
    
    public CheckBox getCB1() {
    	return checkBox1;
    }
    
    public CheckBox getCB2() {
    	return checkBox2;
    }
    
    public CheckBox getCB3() {
    	return checkBox3;
    }
    
    public CheckBox getLastFilter() {
    	return lastFilter;
    }

    public void hideFilterView() {
        rootView.setVisibility(View.GONE);
    }
    
    public void hideSelection() {
        selectIcon.setVisibility(View.GONE);
    }

    /**
     * Hides only the tip and makes checkBox3 visible; the group's visibility is not changed.
     */
    public void hideThirdFilter(){
    	thirdFilterTip.setVisibility(View.GONE);
    	checkBox3.setVisibility(View.VISIBLE);
    }
    
    public void setOnFilterItemClick(FilterViewFilterItemClickListener listener) {
        onFilterItemClickListener = listener;
    }
    
    public void showFilterView() {
        rootView.setVisibility(View.VISIBLE);
    }
    
    /**
     * Requires RelativeLayout params on the icon, or the cast throws. Integer maths: on a 1080px
     * screen, position 0 gives (540·1−20)/2 = 260 and position 1 gives (540·2−20)/2 = 530.
     */
    public void showSelectIcon(int filterItemPos) {
        int density = (DensityUtil.getScreenSize().screenWidth/2) * (filterItemPos + 1) - 20;
        int leftMargin = density /2;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)(selectIcon.getLayoutParams());
        params.leftMargin = leftMargin;
        selectIcon.setLayoutParams(params);
        selectIcon.setVisibility(View.VISIBLE);
    }
    
    public void showThirdFilter(){
    	thirdFilterGroup.setVisibility(View.VISIBLE);
    	checkBox3.setVisibility(View.VISIBLE);
  
    }
}
