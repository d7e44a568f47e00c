/*
 * Issues the coupon-related server calls. Each method builds a GsonRequest whose URL is an
 * ApiManager coupon endpoint with one caller string appended. It gives the request the
 * deserializers for the reply type and queues it on the shared NetworkHelper under the caller's
 * tag. Replies reach the caller only through the listener or error listener passed in, and nothing
 * is stored here. The three CouponListModel calls share the same deserializer pairing. They differ
 * only in endpoint, in which id they append and in the flag passed to CouponListModelDeserializer.
 */
package com.branomex.upifa.supplier.dal;

import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.google.gson.JsonDeserializer;
import com.branomex.upifa.supplier.model.CouponBatchItem;
import com.branomex.upifa.supplier.model.CouponBatchModel;
import com.branomex.upifa.supplier.model.CouponListItem;
import com.branomex.upifa.supplier.model.CouponListModel;
import com.branomex.upifa.supplier.model.ModelBase;
import com.branomex.volley.extend.GsonRequest;
import com.branomex.volley.extend.NetworkHelper;

import java.util.HashMap;

public class CouponHelper {

	/**
	 * billNums is appended to the settle endpoint as is, with no separator or encoding added here.
	 * The reply is parsed by the single ModelBase deserializer rather than a class-keyed map.
	 */
	public static void ApplyForCoupon(String tag,String billNums,
			Response.Listener<ModelBase> listener, Response.ErrorListener errListener) {
		GsonRequest<ModelBase> webRequest = new GsonRequest<ModelBase>(
				ApiManager.Api.Coupons_Apply_Settle + billNums,
				ModelBase.class, new ModelBase.ModelBaseDeserializer(),
				listener, errListener);
		NetworkHelper.getInstance().addToRequestQueue(webRequest,tag);
	}

	public static void getCouponBatchList(String tag, String customer_id,
			Listener<CouponBatchModel> listener, ErrorListener errListener) {
		// The map pairs CouponBatchModel and CouponBatchItem with their own deserializers, and the
		// GsonRequest receives the whole map.
		HashMap<Class<?>, JsonDeserializer<?>> classes = new HashMap<Class<?>, JsonDeserializer<?>>();
		classes.put(CouponBatchModel.class,
				new CouponBatchModel.CouponBatchModelDeserializer());
		classes.put(CouponBatchItem.class, new CouponBatchModel.CouponBatchItemDeserializer());
		GsonRequest<CouponBatchModel> webRequest = new GsonRequest<CouponBatchModel>(
				ApiManager.Api.Coupons_Settled_Batch_List + customer_id,
				CouponBatchModel.class, classes, listener, errListener);
		NetworkHelper.getInstance().addToRequestQueue(webRequest,tag);
	}

	public static void getCouponListByBatchId(String tag, String batch_id,
			Listener<CouponListModel> listener, ErrorListener errListener) {
		HashMap<Class<?>, JsonDeserializer<?>> classes = new HashMap<Class<?>, JsonDeserializer<?>>();
		// false is passed here, the same as for the pre-settle list; only getCouponUnsettledList
		// passes true.
		classes.put(CouponListModel.class,
				new CouponListModel.CouponListModelDeserializer(false));
		classes.put(CouponListItem.class, new CouponListModel.CouponListItemDeserializer());
		GsonRequest<CouponListModel> webRequest = new GsonRequest<CouponListModel>(
				ApiManager.Api.Coupons_Settled_Batch_Detail + batch_id,
				CouponListModel.class, classes, listener, errListener);
		NetworkHelper.getInstance().addToRequestQueue(webRequest,tag);
	}

	/* get coupon pre settle list */
	public static void getCouponPreSettleList(String tag, String customer_id,
			Listener<CouponListModel> listener, ErrorListener errListener) {
		// This pairing matches getCouponListByBatchId exactly; only the endpoint and the appended
		// customer_id differ.
		HashMap<Class<?>, JsonDeserializer<?>> classes = new HashMap<Class<?>, JsonDeserializer<?>>();
		classes.put(CouponListModel.class,
				new CouponListModel.CouponListModelDeserializer(false));
		classes.put(CouponListItem.class, new CouponListModel.CouponListItemDeserializer());
		GsonRequest<CouponListModel> webRequest = new GsonRequest<CouponListModel>(
				ApiManager.Api.Coupons_Pre_Settle_List + customer_id,
				CouponListModel.class, classes, listener, errListener);
		NetworkHelper.getInstance().addToRequestQueue(webRequest,tag);
	}

	/* get coupon unsettled list */
	public static void getCouponUnsettledList(String tag, String customer_id,
			Listener<CouponListModel> listener, ErrorListener errListener) {
		HashMap<Class<?>, JsonDeserializer<?>> classes = new HashMap<Class<?>, JsonDeserializer<?>>();
		classes.put(CouponListModel.class,
				new CouponListModel.CouponListModelDeserializer(true));
		classes.put(CouponListItem.class, new CouponListModel.CouponListItemDeserializer());
		GsonRequest<CouponListModel> webRequest = new GsonRequest<CouponListModel>(
				ApiManager.Api.Coupons_Unsettled_List + customer_id,
				CouponListModel.class, classes, listener, errListener);
		NetworkHelper.getInstance().addToRequestQueue(webRequest,tag);
	}

}
