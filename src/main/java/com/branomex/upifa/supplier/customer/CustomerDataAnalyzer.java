/*
 * Builds the customer detail list from two results: a parsed customer model and a raw JSON order
 * summary. It runs as a task handed the activity, so its writes land in the activity's shared
 * customerItem and orderItems. The customer is applied first, because the order totals are then
 * written onto that object.
 */
package com.branomex.upifa.supplier.customer;

import com.branomex.model.ReturnModel;
import com.branomex.upifa.supplier.model.CustomerModel;
import com.branomex.upifa.supplier.model.OrderItem;
import com.branomex.upifa.supplier.util.BroadcastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class CustomerDataAnalyzer implements Runnable {
	final CustomerDetailActivity activity;

    private final CustomerModel model;
    private final JSONObject response;
    
    CustomerDataAnalyzer(CustomerDetailActivity activity, CustomerModel model, JSONObject response) {
    	this.activity = activity;
        this.model = model;
        this.response = response;
    }

	@Override
	public final void run() {
		// The waiting indicator is cleared before any check, so it goes away even when both inputs
		// are null.
		activity.hideWaiting();
		// A null model or a nonzero errno leaves the previous customerItem in place.
		if (model != null)
		{
			if (model.errno == 0)
			{
				activity.customerItem = model.customer;
			}
		}
		// One item with type 0 is added ahead of the parsed orders; the adapter picks its row
		// layout from this type.
		OrderItem value = new OrderItem();
		value.type = 0;
		activity.orderItems.add(value);
		if (response != null)
		{
			try{
				int errno = response.getInt("errno");
				String errMsg = response.getString("errmsg");
				// Only errno 0 is parsed. Other codes except the relogin one add nothing beyond
				// that first item.
				if (errno == 0)
				{
					JSONObject dataObject = response.getJSONObject("data");
					JSONObject orderObject = dataObject.getJSONObject("orders");
					// Totals are read as ints, so a fractional amount is cut off; 99.5 is stored
					// as 99.
					activity.customerItem.total_order_num = orderObject.getInt("total_order_num");
					activity.customerItem.total_order_amount = orderObject.getInt("total_order_amount");
					JSONArray orderArray = orderObject.getJSONArray("list");
					for (int n=0;n<orderArray.length();n++)
					{
						JSONObject orderTemp = orderArray.getJSONObject(n);
						OrderItem orderItem = new OrderItem();
						orderItem.order_no = orderTemp.getString("order_no");
						orderItem.order_time_notes = orderTemp.getString("order_time");
						orderItem.total_amount = orderTemp.getDouble("order_amount");
						activity.orderItems.add(orderItem);
					}
				}else if (errno == ReturnModel.NEED_RELOGIN)
				{
					BroadcastUtil.refreshNeedLogin();
				}
			}catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
