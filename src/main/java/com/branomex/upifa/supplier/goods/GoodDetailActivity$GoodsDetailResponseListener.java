/*
 * Fills the good detail screen from a successful response. It stores the good on the activity,
 * sets bar visibility by type, colours the last word of the name, highlights the status button
 * matching the good's status, and adds the image pager, its dots and one price row per group. The
 * highlighted button is kept in selectedStatusView for the activity's onClick to switch later. A
 * failed response shows any server message as a toast and then the error view.
 */
package com.branomex.upifa.supplier.goods;

import android.text.Html;
import android.view.View;

import com.android.volley.Response.Listener;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.model.GoodModel;

public class GoodDetailActivity$GoodsDetailResponseListener implements
		Listener<GoodModel> {
	
	final GoodDetailActivity activity;

	public GoodDetailActivity$GoodsDetailResponseListener(
			GoodDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(GoodModel response) {
		this.activity.hideWaiting();

		if (response != null && response.errno == 0
				&& response.goodItem != null) {
			this.activity.hideErrorView();
			
			this.activity.goodItem = response.goodItem;
			this.activity.groupContainer.setVisibility(View.VISIBLE);
			this.activity.bottomBar.setVisibility(View.VISIBLE);
			// Only type 1 keeps the action bar and bottom bar. Any other type hides both,
			// overriding the line above.
			if(this.activity.type == 1){
				this.activity.actionBar.setVisibility(View.VISIBLE);
			}else{
				this.activity.actionBar.setVisibility(View.GONE);
				this.activity.bottomBar.setVisibility(View.GONE);
			}
			
			try{
				// Example: "Fresh Milk 500ml" has its last space at 10. It becomes "Fresh
				// Milk<font color='#f13a4c'> 500ml</font>", with the space inside the span. A name
				// with no space, or whose only space is at index 0, is left as is.
				int index = this.activity.goodItem.name.lastIndexOf(" ");
				if(index > 0){
					String first = this.activity.goodItem.name.substring(0, index);
					String last = this.activity.goodItem.name.substring(index);
					
					String target = first + "<font color='#f13a4c'>" + last + "</font>";
					// The stored name is replaced by the markup, so goodItem.name holds HTML from
					// here on.
					this.activity.goodItem.name = target;
				}
			}catch(Exception e){
				e.printStackTrace();
			}
			this.activity.nameText.setText(Html
					.fromHtml(this.activity.goodItem.name));
			if(this.activity.type != 1){
				// Status 0 leaves all three buttons unselected and selectedStatusView unchanged.
				// Statuses 1 and 2 select on sale and off sale, and any other value selects sold
				// out. This matches the tags 1, 2 and 3 set on these views in onCreate.
				if(this.activity.goodItem.status == 0){
	            	 this.activity.onSaleView.setTextColor(this.activity.getResources().getColor(R.color.blue12));
	            	 this.activity.onSaleView.setBackgroundResource(R.drawable.group_unselect);
	            	 this.activity.offSaleView.setTextColor(this.activity.getResources().getColor(R.color.blue12));
	            	 this.activity.offSaleView.setBackgroundResource(R.drawable.group_unselect);
	            	 this.activity.soldOutView.setTextColor(this.activity.getResources().getColor(R.color.blue12));
	            	 this.activity.soldOutView.setBackgroundResource(R.drawable.group_unselect);
	             }else if(this.activity.goodItem.status == 1){
	            	 this.activity.onSaleView.setTextColor(this.activity.getResources()
		                     .getColor(R.color.white));
	            	 this.activity.onSaleView.setBackgroundResource(R.drawable.group_select);
	            	 this.activity.selectedStatusView = this.activity.onSaleView;
	             }else if(this.activity.goodItem.status == 2){
	            	 this.activity.offSaleView.setTextColor(this.activity
			                     .getResources().getColor(R.color.white));
	            	 this.activity.offSaleView.setBackgroundResource(R.drawable.group_select);
	            	 this.activity.selectedStatusView = this.activity.offSaleView;
	             }else{
	            	 this.activity.soldOutView.setTextColor(this.activity.getResources()
		                     .getColor(R.color.white));
	            	 this.activity.soldOutView.setBackgroundResource(R.drawable.group_select);
	            	 this.activity.selectedStatusView = this.activity.soldOutView;
	             }
			}else{
				// Type 1 always starts with the on-sale button selected, whatever status the good
				// has.
				this.activity.onSaleView.setTextColor(this.activity
	                     .getResources().getColor(R.color.white));
				this.activity.onSaleView
                 .setBackgroundResource(R.drawable.group_select);
				this.activity.selectedStatusView = this.activity.onSaleView;
			}
			this.activity.salesText.setText("销量："
					+ this.activity.goodItem.sale);

			this.activity.addViewPagerItem(this.activity.goodItem);
			this.activity.addViewPagerNav(this.activity.goodItem);

			// Price rows are built only when the good has a group list, so addUserGroup never sees
			// a null list from here.
			if (this.activity.goodItem.groupItems != null)
				this.activity.addUserGroup();
			
			if (this.activity.goodItem.content != null){
				"".equals(this.activity.goodItem.content);
			}
		} else {
			// A toast appears only for a non-empty server message. The error view is shown either
			// way.
			if (response != null && response.errmsg != null
					&& !"".equals(response.errmsg)) {
				CustomToast.showToast(response.errmsg, 2000);
			}
			this.activity.showErrorView();
		}
	}

}
