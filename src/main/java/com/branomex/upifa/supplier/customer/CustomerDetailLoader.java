/*
 * Fetches a customer's detail and one page of that customer's order summary by blocking calls, one
 * after the other. Both results, either of which may be null, then go to the activity's
 * analyzeData. The customer id, page and page size are read from the activity when run starts.
 */
package com.branomex.upifa.supplier.customer;

import com.branomex.upifa.supplier.dal.CustomerHelper;
import com.branomex.upifa.supplier.model.CustomerModel;

import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

final class CustomerDetailLoader implements Runnable {
	final CustomerDetailActivity activity;

    CustomerDetailLoader(CustomerDetailActivity activity) {
    	this.activity = activity;
    }
    
	@Override
	public final void run() {
		// The body is a single form field, e.g. "user_id=42".
		StringBuilder customerDetail = new StringBuilder();
		customerDetail.append("user_id=");
		customerDetail.append(activity.customerItem.customer_id);
		CustomerModel customerModel = null;
		// An interrupted or failed call is only printed, and customerModel stays null. The order
		// request still runs.
		try {
			customerModel = CustomerHelper.getCustomerDetailSync(customerDetail.toString());
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (ExecutionException e) {
			e.printStackTrace();
		}
		
		// With id 42, page 1 and perPage 20 the body is
		// "user_id=42&paginate[page]=1&paginate[perPage]=20".
		StringBuilder orderSummurry = new StringBuilder();
		orderSummurry.append("user_id=");
		orderSummurry.append(activity.customerItem.customer_id);
		orderSummurry.append("&paginate[page]=");
		orderSummurry.append(activity.page);
		orderSummurry.append("&paginate[perPage]=");
		orderSummurry.append(activity.perPage);
		JSONObject orderObjet = null;
		try {
			orderObjet = CustomerHelper.getOrderSummurySync(orderSummurry.toString());
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (ExecutionException e) {
			e.printStackTrace();
		}
		// Called once with whatever both requests returned, nulls included.
		activity.analyzeData(customerModel, orderObjet);
	}
}
