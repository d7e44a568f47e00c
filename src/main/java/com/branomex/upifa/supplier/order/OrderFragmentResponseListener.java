/*
 * Applies a refreshed single order to an OrderFragment's list. On a successful reply it replaces
 * the entry whose order_no matches the number given at construction, in the same position, and
 * redraws. A null or failed reply shows a toast instead. Nothing happens once the fragment is
 * detached.
 */
package com.branomex.upifa.supplier.order;

import com.android.volley.Response.Listener;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.model.OrderItem;
import com.branomex.upifa.supplier.model.OrderModel;

final class OrderFragmentResponseListener implements Listener<OrderModel> {
	final OrderFragment fragment;
	private final String orderNo;

	OrderFragmentResponseListener(OrderFragment fragment,String orderNo) {
		this.fragment = fragment;
		this.orderNo=orderNo;
	}

	@Override
	public final void onResponse(OrderModel response) {
		if (fragment.isAdded()) {

			if (response != null && response.errno == 0) {

				int index = 0;
				for (OrderItem order : fragment.orders) {
					if (orderNo.equals(order.order_no)) {
						// The loop breaks right after changing the list, so the for-each iterator
						// is not advanced over a modified list.
						fragment.orders.remove(index);
						fragment.orders.add(index, response.orderItem);
						break;
					} else
						index++;
				}

				fragment.showOrders(fragment.orders);
			} else {
				CustomToast.showToast(R.string.list_error);
			}
		}
	}
}
