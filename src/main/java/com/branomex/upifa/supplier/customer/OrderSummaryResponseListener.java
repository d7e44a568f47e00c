/*
 * Parses the order summary JSON into the activity. It sets the customer's order totals and appends
 * one OrderItem per listed order. It adds the empty view when the orders block is missing, when
 * errno is a nonzero code other than relogin, or when parsing fails. The list is then redrawn in
 * every case except relogin.
 */
package com.branomex.upifa.supplier.customer;

import com.android.volley.Response;
import com.branomex.model.ReturnModel;
import com.branomex.upifa.supplier.model.OrderItem;
import com.branomex.upifa.supplier.util.BroadcastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class OrderSummaryResponseListener implements Response.Listener {
	final CustomerDetailActivity activity;
	
	OrderSummaryResponseListener(CustomerDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onResponse(Object response) {
			JSONObject json = (JSONObject)response;
			// The waiting indicator is cleared before parsing, so it goes away on every path.
			activity.hideWaiting();
			if (json != null)
			{
				try{
					int errno = json.getInt("errno");
					String errMsg = json.getString("errmsg");
					if (errno == 0)
					{
						JSONObject dataObject = json.getJSONObject("data");
						// Only a missing "orders" key shows the empty view. An orders block whose
						// list is empty adds no rows and no empty view.
						if (dataObject.has("orders"))
						{
							JSONObject orderObject = dataObject.getJSONObject("orders");
							activity.customerItem.total_order_num = orderObject.getInt("total_order_num");
							activity.customerItem.total_order_amount = orderObject.getInt("total_order_amount");
							JSONArray orderArray = orderObject.getJSONArray("list");
							// Orders are appended after the items already in the list. Nothing is
							// cleared first.
							for (int n=0;n<orderArray.length();n++)
							{
								JSONObject orderTemp = orderArray.getJSONObject(n);
								OrderItem orderItem = new OrderItem();
								orderItem.order_no = orderTemp.getString("order_no");
								orderItem.order_time_notes = orderTemp.getString("order_time");
								// If the order amount is missing or not a number, getDouble
								// throws, and the catch below shows the empty view. Orders added
								// before that one stay in the list.
								orderItem.total_amount = orderTemp.getDouble("order_amount");
								activity.orderItems.add(orderItem);
							}
						} else
						{
							activity.addEmptyView();
						}
					}else if (errno == ReturnModel.NEED_RELOGIN)
					{
						BroadcastUtil.refreshNeedLogin();
						// The early return skips refreshAdapter, leaving the list as it was.
						return;
					}else{
						activity.addEmptyView();
					}
				}catch (JSONException e) {
					e.printStackTrace();
					activity.addEmptyView();
				}
			}
			// Also reached when json is null, so a null response just redraws the current list.
			activity.refreshAdapter();
		}
		
	}
