package com.branomex.upifa.supplier.coupon;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;


import com.google.gson.Gson;
import com.pulltorefresh.library.PullToRefreshListView;
import com.branomex.upifa.supplier.AppTest;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.model.OrderItem;

import stubserver.Data;

/** The way to the vouchers: sign in, the orders tab, its title button "代金券结算". */
abstract class CouponTest extends AppTest {
	static CouponActivity openCoupons(String mobile, String password) {
		return openCoupons(openTab(signIn(mobile, password), "ORDER"));
	}

	static CouponActivity openCoupons(Activity orders) {
		TextView button = (TextView) orders.findViewById(R.id.tView_right);
		// Checks the title button's label first, so landing on the wrong tab fails here.
		org.junit.Assert.assertEquals("代金券结算", button.getText().toString());
		click(orders, R.id.tView_right);
		return follow(orders);
	}

	/** The row the list shows for its item at index (headers counted), laid out as on screen. */
	static View row(PullToRefreshListView list, int index) {
		ListView lv = list.getRefreshableView();
		// Callers count the adapter's items; header views are skipped by adding their count.
		return row(lv, index + lv.getHeaderViewsCount());
	}

	static String orderNo(Activity order) {
		// The class loader must be set before reading the parcelable, so OrderItem can be rebuilt.
		order.getIntent().setExtrasClassLoader(OrderItem.class.getClassLoader());
		return ((OrderItem) order.getIntent().getParcelableExtra("OrderItem")).order_no;
	}

	/** Taps the row and starts the activity it opens. */
	static <T extends Activity> T tapItem(Activity from, PullToRefreshListView list, int index) {
		ListView lv = list.getRefreshableView();
		lv.performItemClick(row(list, index), index + lv.getHeaderViewsCount(), 0);
		return follow(from);
	}

	/** Adds n copies of the supplier's order (new numbers), with that status and batch. */
	Data.Order[] copyOrders(String orderNo, int n, int status, String batchId) {
		Data.Supplier me = server.data().suppliers.get(0);
		Data.Order from = null;
		// The last match wins; an unknown orderNo leaves from null and the copying throws
		// NullPointerException.
		for (Data.Order o : me.orders) if (o.order_no.equals(orderNo)) from = o;
		Data.Order[] out = new Data.Order[n];
		Gson gson = new Gson();
		for (int i = 0; i < n; i++) {
			// A JSON round trip gives each copy its own objects, so changing a copy leaves the
			// original alone.
			Data.Order o = out[i] = gson.fromJson(gson.toJson(from), Data.Order.class);
			o.order_no = orderNo + "-" + (i + 1);
			o.status = status;
			o.batch_id = batchId;
			me.orders.add(o);
		}
		return out;
	}
}
