/*
 * Shows one order passed in through the intent as a list of rows, and lets the supplier confirm or
 * complete it. onCreate reads the OrderItem extra, wires the bars and buttons, then calls
 * loadOrderDetail, whose response and error listener objects receive the result. getFinalData
 * flattens the order into typed OrderDetailInfo rows in details, which updateAdapter hands to the
 * list. getGoodsJson later reads the same rows to build the confirm request. updateActionView
 * picks which action bar shows from the order's action, and couponValue and promotionFreeTotal are
 * summed while the rows are built.
 */
package com.branomex.upifa.supplier.order;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pulltorefresh.library.PullToRefreshBase.Mode;
import com.pulltorefresh.library.PullToRefreshListView;
import com.branomex.upifa.supplier.BaseActivity;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.dal.OrderHelper;
import com.branomex.upifa.supplier.dal.User;
import com.branomex.upifa.supplier.model.CouponItem;
import com.branomex.upifa.supplier.model.OrderDetailInfo;
import com.branomex.upifa.supplier.model.OrderItem;
import com.branomex.upifa.supplier.model.PromotionItem;
import com.branomex.upifa.supplier.util.LocationService;
import com.branomex.util.MathUtil;
import com.branomex.volley.extend.NetworkHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class OrderDetailActivity extends BaseActivity {

	/**
	 * The random suffix makes the tag unique per instance, so onDestroy cancels only the detail
	 * requests this screen sent with it.
	 */
	final String requestTag = OrderDetailActivity.class.getSimpleName() + UUID.randomUUID();

	OrderItem orderItem;

	final int typeDefault = 0;
	final int typeConfirm = 1;
	PullToRefreshListView listView;
	View confirmBar;
	View completeBar;
	Button confirmButton;
	Button completeButton;
	OrderDetailAdapter adapter;
	List<OrderDetailInfo> details = new ArrayList<OrderDetailInfo>();
	TextView amountText;
	TextView couponText;

	int selectedType = 0;

	int deliveryTime = 0;
	boolean flagUnused = false;
	// 代金卷优惠
	double couponValue = 0;
	// 商品优惠（包含商品打折总和）
	double promotionFreeTotal = 0;
	boolean allOutOfStock = false;

	/**
	 * Row kinds stored in OrderDetailInfo.type: goods rows use typeGoods, the attach-goods header
	 * typeAttach and each attach good typeDivider, and getGoodsJson tells them apart by these
	 * values.
	 */
	final int typeOrder = 0;
	final int typeGoods = 1;
	final int typeAttach = 2;
	final int typeDivider = 3;
	final int typePromotion = 4;
	final int typeCoupon = 5;

	// 拼接提交确认的商品 JSON，附加商品放在 attach_goods 中
	final String getGoodsJson() {
		String json = "{\"goods\":[";
		boolean flagIsAttach = false;
		for (OrderDetailInfo item : details) {
			// Only goods and attach-goods rows are written. The first typeDivider row drops the
			// goods array's trailing comma, closes it and opens attach_goods, which relies on
			// getFinalData placing every attach row after the goods.
			if (item.type == typeDivider || item.type == typeGoods) {
				if (item.type == typeDivider && !flagIsAttach) {
					json = json.substring(0, json.length() - 1);
					json += "], \"attach_goods\":[";
					flagIsAttach = true;
				}
				// A checked item is sent with quantity 0 and an unchecked attach good with 1;
				// otherwise the goods quantity is used, so an unchecked goods row with goods_num 3
				// sends 3.
				int goodNum = item.goodItem.isCheck ? 0 : item.type == typeDivider ? 1 : item.goodItem.goods_num;
				json += "{\"goods_id\":\"" + item.goodItem.goods_id + "\",\"goods_price\":" + item.goodItem.sell_price
						+ ",\"goods_num\":" + goodNum + "},";
			}
		}
		// Drops the comma after the last entry before closing; one goods row and one attach row
		// end as {"goods":[{...}], "attach_goods":[{...}]}.
		json = json.substring(0, json.length() - 1);

		json += "]}";

		return json;
	}

	long locationTime;
	double longitude = 0;
	double latitude = 0;

	private void loadOrderDetail() {
		showWaiting();

		// Queries with the signed-in user's id, while confirmOrder sends the id and group of the
		// order's own user.
		final String query = "order_no=" + orderItem.order_no + "&user_id=" + User.getCurrentUser().user_id;

		OrderHelper.getOrderDetail(requestTag, query, new OrderDetailResponseListener(this),
				new OrderDetailErrorListener(this));
	}

	void confirmOrder() {
		showWaiting();

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("user_id", orderItem.user.user_id);
		params.put("group_id", orderItem.user.group_id);
		params.put("order_no", orderItem.order_no);
		params.put("delivery_time", String.valueOf(deliveryTime));
		// The goods JSON is URI-encoded before it goes into the form parameters.
		params.put("order_goods", Uri.encode(getGoodsJson()));

		OrderHelper.confirmOrder(params, new ConfirmDeliveryResponseListener(this), new ConfirmDeliveryErrorListener(this));
	}

	void updateActionView() {
		// A confirm action shows the confirm bar and complete shows the complete bar, each
		// labelled with orderItem.button; a null or other action hides the container that holds
		// both bars.
		if (orderItem.action != null && "confirm".equals(orderItem.action)) {
			confirmBar.setVisibility(View.VISIBLE);
			completeBar.setVisibility(View.GONE);
			confirmButton.setText(orderItem.button);
		} else if (orderItem.action != null && "complete".equals(orderItem.action)) {
			completeBar.setVisibility(View.VISIBLE);
			confirmBar.setVisibility(View.GONE);
			completeButton.setText(orderItem.button);
		} else {
			((ViewGroup) completeBar.getParent()).setVisibility(View.GONE);
		}
	}

	void updateAdapter() {
		// The first call creates the adapter; later calls reuse it and only swap in and refresh
		// its rows.
		if (adapter == null) {
			adapter = new OrderDetailAdapter(this, details);
			listView.setAdapter(adapter);
		} else {
			adapter.setItems(details);
			adapter.notifyDataSetChanged();
		}
	}

	void startLocation() {
		// Records when the location request started; the position itself goes to LocationReceiver.
		locationTime = System.currentTimeMillis();
		LocationService.startLocation(new LocationReceiver(this));
	}

	protected void completeOrder(OrderItem orderItem) {
		showWaiting();

		// longitude and latitude are sent as currently held, which is 0 until something sets them.
		String query = "order_no=" + orderItem.order_no + "&longitude=" + longitude + "&latitude=" + latitude;

		OrderHelper.completeOrder(query, new CompleteOrderResponseListener(this), new CompleteOrderErrorListener(this));
	}

	/**
	 * Appends rows to details in a fixed order: the order header, each goods, then (if present) an
	 * attach header with its attach goods, a promotion row and a combined coupon row.
	 */
	protected List<OrderDetailInfo> getFinalData() {
		OrderDetailInfo item0 = new OrderDetailInfo();
		item0.orderItem = orderItem;
		item0.type = typeOrder;
		details.add(item0);

		for (int i = 0, count = orderItem.goodItems.size(); i < count; i++) {
			OrderDetailInfo item = new OrderDetailInfo();
			item.goodItem = orderItem.goodItems.get(i);
			item.type = typeGoods;
			details.add(item);
		}

		if (orderItem.attachItems != null && orderItem.attachItems.size() > 0) {
			// 附加商品标题
			OrderDetailInfo item = new OrderDetailInfo();
			item.type = typeAttach;
			details.add(item);

			// 附加商品
			for (int i = 0, count = orderItem.attachItems.size(); i < count; i++) {
				OrderDetailInfo item3 = new OrderDetailInfo();
				item3.goodItem = orderItem.attachItems.get(i);
				item3.type = typeDivider;
				details.add(item3);
			}
		}

		OrderDetailInfo item3 = null;
		if (orderItem.promotionItems != null && orderItem.promotionItems.size() > 0) {
			for (PromotionItem pItem : orderItem.promotionItems) {
				// Only the first type-1 promotion adds its free amount to promotionFreeTotal;
				// type-1 promotions freeing 3 and then 4 add 3 only.
				if (pItem.type == 1) {
					item3 = new OrderDetailInfo();
					item3.promotionItems = orderItem.promotionItems;
					promotionFreeTotal = MathUtil.sum(promotionFreeTotal, pItem.free);
					break;
				}
			}

			OrderDetailInfo promotionInfo = new OrderDetailInfo();
			promotionInfo.type = typePromotion;
			promotionInfo.orderItem = orderItem;
			promotionInfo.promotionItems = orderItem.promotionItems;
			details.add(promotionInfo);
		}
		// The coupon row also carries the promotions when a type-1 promotion exists, and is
		// created here if there are only coupons; couponValue sums every coupon_value, so coupons
		// of 5 and 10 give 15.
		if (orderItem.couponItems != null && orderItem.couponItems.size() > 0) {
			if (item3 == null) {
				item3 = new OrderDetailInfo();
			}
			item3.couponItems = orderItem.couponItems;

			for (CouponItem item : item3.couponItems) {
				couponValue += item.coupon_value;
			}
		}
		// The row is appended last, and only when a type-1 promotion or at least one coupon was
		// found.
		if (item3 != null) {
			item3.type = typeCoupon;

			details.add(item3);
		}

		return details;
	}

	public CharSequence getTimeText(long timeType) {
		// Codes 1 to 5 map to morning or afternoon of today, tomorrow or the day after; any other
		// value, 0 included, gets the last label.
		return timeType == 1 ? "今天上午" : timeType == 2 ? "今天下午" : timeType == 3 ? "明天上午"
				: timeType == 4 ? "明天下午" : timeType == 5 ? "后天上午" : "后天下午";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detail);

		// The extras need the app's class loader so the parcelable OrderItem can be unmarshalled.
		getIntent().setExtrasClassLoader(OrderItem.class.getClassLoader());
		orderItem = getIntent().getParcelableExtra("OrderItem");

		// A confirm action gets the confirm title; any other action gets the view-order title.
		if (orderItem.action != null && "confirm".equals(orderItem.action)) {
			getTitleManager().getTvSubject().setText("确认订单");
		} else {
			getTitleManager().getTvSubject().setText(R.string.view_order);
		}
		getTitleManager().getTvRight().setVisibility(View.VISIBLE);
		getTitleManager().getTvRight().setText("联系买家");
		getTitleManager().getTvRight().setOnClickListener(new ContactSellerClickListener(this));

		confirmBar = findViewById(R.id.confirm_view);
		confirmButton = (Button) findViewById(R.id.confirm_btn);
		amountText = (TextView) findViewById(R.id.confirm_amount);
		couponText = (TextView) findViewById(R.id.confirm_coupon);

		confirmButton.setOnClickListener(new ConfirmOrderClickListener(this));

		completeBar = findViewById(R.id.complete_view);
		completeButton = (Button) findViewById(R.id.complete_btn);

		completeButton.setOnClickListener(new ConfirmDeliveryClickListener(this));
		listView = (PullToRefreshListView) findViewById(R.id.list);
		// Pull to refresh is turned off; the list only shows the rows built for this order.
		listView.setMode(Mode.DISABLED);

		listView.setOnItemClickListener(new EmptyItemClickListener(this));

		loadOrderDetail();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		NetworkHelper.getInstance().cancelPendingRequests(requestTag);
	}

	@Override
	public void onLoadErrorClicked(View view) {
		// Retrying from the error view repeats the detail request.
		loadOrderDetail();
	}

}
