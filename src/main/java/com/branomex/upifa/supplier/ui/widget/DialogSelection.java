/*
 * A chooser dialog whose list rows are built at runtime inside a LinearLayout container. onCreate
 * must run before any method that touches views, since they all use views found there. Each list
 * setter clears the container and inflates one row per item, attaching a click listener that
 * carries this dialog and that item. Those listeners, like the action-row listener wired in
 * onCreate, reach the caller through the package-visible onItemClickListener field set by
 * setOnItemClickListener. The cancel row is given a SelectionDismissClickListener built with this
 * dialog.
 */
package com.branomex.upifa.supplier.ui.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.model.CategoryItem;
import com.branomex.upifa.supplier.model.GroupItem;
import com.branomex.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class DialogSelection extends Dialog {
	
	private View actionView;
	private TextView actionTextView;
	private View cancelView;
	/**
	 * Package-visible so the row and action listeners in this package can read it at click time;
	 * it stays null until setOnItemClickListener is called.
	 */
	DialogSelectionOnItemClickListener onItemClickListener;
	private LinearLayout container;
	private String actionText;
    private String title;
    private TextView titleView;
    List<String> items = new ArrayList<String>();

    /**
     * Chains to the three-argument constructor, so the buyDialogStyle theme applies; only the
     * int-theme constructor uses a different theme.
     */
    public DialogSelection(Context context) {
        this(context,null,null);
    }
    
    public DialogSelection(Context context, int theme) {
        super(context, theme);
    }
    
    public DialogSelection(Context context, String title) {
        this(context,title,null);
    }
    
    public DialogSelection(Context context, String title,String actionText) {
    	super(context, R.style.buyDialogStyle);
    	this.title = title;
        this.actionText = actionText;
    }
    
    public View getActionView() {
		return actionView;
	}
    
    public View getCancelButton() {
		return cancelView;
	}
    
    /**
     * Throws NullPointerException if called before onCreate, because actionView is still null
     * then.
     */
    public void hideAction() {
 		actionView.setVisibility(View.GONE);
 	}
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.dialog_selection);
    	container = (LinearLayout) findViewById(R.id.container);
		titleView = (TextView)findViewById(R.id.selection_title);
		if(title != null) {
	        titleView.setText(title);
		}
		
		actionTextView = (TextView)findViewById(R.id.dialog_action);
		// setFlags replaces every paint flag, so anti-aliasing is set together with the underline
		// rather than being lost.
		actionTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		if(actionText != null) {
	        actionTextView.setText(actionText);
		}
		actionView = findViewById(R.id.selection_action);
		actionView.setOnClickListener(new SelectionActionClickListener(DialogSelection.this));
		cancelView = findViewById(R.id.selection_cancel);
		cancelView.setOnClickListener(new SelectionDismissClickListener(DialogSelection.this));
    }
    
    public void setActionText(String text) {
        actionTextView.setText(text);
    }
    
    @SuppressLint("InflateParams")
	public void setActionsList(String[] actionsList) {
		// The action and cancel rows are hidden so the list is the only content. setGroupData and
		// setStartLineData leave those rows as they are.
		actionView.setVisibility(View.GONE);
		cancelView.setVisibility(View.GONE);
		container.removeAllViews();
		int count = 0;
		for(String item: actionsList) {
			View tmpView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_item, null);
			container.addView(tmpView);
			View tmpLayoutView = tmpView.findViewById(R.id.item_root);
			TextView tmpTextView = (TextView) tmpView.findViewById(R.id.item_name);
			View tmpBottomLine = tmpView.findViewById(R.id.item_bottom_line);
			// The last row drops its divider, gets a fixed 40dp height and 5dp more top padding;
			// e.g. with three items this is the row at index 2, and with one item it is the only
			// row.
			if(count == actionsList.length -1) {
				tmpBottomLine.setVisibility(View.GONE);
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)tmpLayoutView.getLayoutParams();
				params.height = DensityUtil.dip2px(getContext(), 40);
				tmpLayoutView.setLayoutParams(params);
				tmpLayoutView.setPadding(tmpLayoutView.getPaddingLeft(), tmpLayoutView.getPaddingTop() + DensityUtil.dip2px(getContext(), 5), 
						tmpLayoutView.getPaddingRight(), tmpLayoutView.getPaddingBottom());
			}
			tmpTextView.setText(item);
			// The listener holds the item's own string, so a tap reports that text rather than a
			// position.
			tmpLayoutView.setOnClickListener(new StringItemClickListener(DialogSelection.this, item));
			count++;
		}

    }
    
    /**
     * Shows the check icon on each row whose category_id equals selectId, using equals, so a null
     * selectId checks no row while a null category_id throws. Like setActionsList, it hides the
     * action and cancel rows.
     */
    @SuppressLint("InflateParams")
 	public void setCategoryData(List<CategoryItem> categoryList, String selectId) {
        actionView.setVisibility(View.GONE);
     	cancelView.setVisibility(View.GONE);
     	container.removeAllViews();
     	for(CategoryItem item: categoryList) {
     		View tmpView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_selection_item, null);
 			container.addView(tmpView);
 			View tmpLayoutView = tmpView.findViewById(R.id.item_root);
 			TextView tmpTextView = (TextView) tmpView.findViewById(R.id.item_name);
 			ImageView tmpCheckView = (ImageView) tmpView.findViewById(R.id.item_check);
 			if(item.category_id.equals(selectId)) {
 				tmpCheckView.setVisibility(View.VISIBLE);
 			}else {
 				tmpCheckView.setVisibility(View.GONE);
 			}
     		tmpTextView.setText(item.name);
     		tmpLayoutView.setOnClickListener(new CategoryItemClickListener(DialogSelection.this, item));
     	}
 	}
    
    /**
     * Works like setCategoryData but matches on group_id, and leaves the action and cancel rows'
     * visibility untouched.
     */
    @SuppressLint("InflateParams")
	public void setGroupData(List<GroupItem> gameList, String selectId) {
      	container.removeAllViews();
      	for(GroupItem item: gameList) {
      		View tmpView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_selection_item, null);
  			container.addView(tmpView);
  			View tmpLayoutView = tmpView.findViewById(R.id.item_root);
  			TextView tmpTextView = (TextView) tmpView.findViewById(R.id.item_name);
  			ImageView tmpCheckView = (ImageView) tmpView.findViewById(R.id.item_check);
  			if(item.group_id.equals(selectId)) {
  				tmpCheckView.setVisibility(View.VISIBLE);
  			}else {
  				tmpCheckView.setVisibility(View.GONE);
  			}
      		tmpTextView.setText(item.name);
      		tmpLayoutView.setOnClickListener(new GroupItemClickListener(DialogSelection.this, item));
      	}
	}
    
    /**
     * Can be called before or after the rows are built, since the listeners read the field only
     * when clicked.
     */
    public void setOnItemClickListener(DialogSelectionOnItemClickListener onItemClickListener) {
    	this.onItemClickListener = onItemClickListener;
    }
    
    /**
     * Matches rows by numeric value, so a null selected throws when the first row is compared.
     */
    @SuppressLint("InflateParams")
    public void setStartLineData(List<Double> items, Double selected) {
       	container.removeAllViews();
       	for(Double item: items) {
       		View tmpView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_selection_item, null);
   			container.addView(tmpView);
   			View tmpLayoutView = tmpView.findViewById(R.id.item_root);
   			TextView tmpTextView = (TextView) tmpView.findViewById(R.id.item_name);
   			ImageView tmpCheckView = (ImageView) tmpView.findViewById(R.id.item_check);
   			// doubleValue comparison means 3.0 matches 3.0 exactly, while values like 2.9999 and
   			// 3.0 do not.
   			if(item.doubleValue() == selected.doubleValue()) {
   				tmpCheckView.setVisibility(View.VISIBLE);
   			}else {
   				tmpCheckView.setVisibility(View.GONE);
   			}
       		// The label is the truncated integer; e.g. 2.7 shows "2", while the listener still
       		// carries 2.7.
       		tmpTextView.setText(item.intValue()+"");
       		tmpLayoutView.setOnClickListener(new DoubleItemClickListener(DialogSelection.this, item));
       	}
 	}
    
    /**
     * Like setActionText, this needs onCreate to have found titleView first.
     */
    public void setTitleText(String text) {
        titleView.setText(text);
    }
}
