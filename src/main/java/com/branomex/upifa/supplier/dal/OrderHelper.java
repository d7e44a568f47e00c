/*
 * Static wrappers for the order endpoints: each builds a URL from an ApiManager.Api base, picks a
 * request type according to how the reply is read, and enqueues it without a tag on the shared
 * NetworkHelper queue. The outcome reaches the caller only through its listener pair. changePrice
 * reads raw JSON, completeOrder and confirmOrder parse a ModelBase, and the detail and list calls
 * share an OrderModel parser built with different constructor arguments.
 */
package com.branomex.upifa.supplier.dal;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.google.gson.JsonDeserializer;
import com.branomex.upifa.supplier.dal.ApiManager.Api;
import com.branomex.upifa.supplier.model.ModelBase;
import com.branomex.upifa.supplier.model.ModelBase.ModelBaseDeserializer;
import com.branomex.upifa.supplier.model.OrderItem;
import com.branomex.upifa.supplier.model.OrderModel;
import com.branomex.upifa.supplier.model.OrderModel$OrderItemDeserializer;
import com.branomex.upifa.supplier.model.OrderModel$OrderModelDeserializer;
import com.branomex.volley.extend.GsonRequest;
import com.branomex.volley.extend.JSONRequest;
import com.branomex.volley.extend.NetworkHelper;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OrderHelper {
	/**
	 * The reply arrives as an org.json JSONObject with no model mapping, so callers read its
	 * fields themselves.
	 */
	public static void changePrice(String chainId, Listener<JSONObject> listener, ErrorListener errorListener){
		String url = Api.Order_Change_Price + chainId;
		JSONRequest request = new JSONRequest(url, listener, errorListener);
		NetworkHelper.getInstance().addToRequestQueue(request);
	}
	
	/**
	 * Parses the reply into a ModelBase, the same way the message send and status calls do.
	 */
	public static void completeOrder(String chainId, Listener<ModelBase> listener, ErrorListener errorListener){
		String url = Api.Order_Complete + chainId;
		GsonRequest<ModelBase> request = new GsonRequest<ModelBase>(url,
				ModelBase.class, new ModelBaseDeserializer(), listener, errorListener);
		NetworkHelper.getInstance().addToRequestQueue(request);
	}
	
	/**
	 * This is the only order call with no id in the URL: the fixed Order_Confirm address is used,
	 * and the params map goes to MapParamRequest together with the ModelBase parser.
	 */
	public static void confirmOrder(HashMap<String, String> params, Listener<ModelBase> listener, ErrorListener errorListener){
		MapParamRequest request = new MapParamRequest(Api.Order_Confirm,
				ModelBase.class, new ModelBaseDeserializer(), listener, errorListener, params);
		NetworkHelper.getInstance().addToRequestQueue(request);
	}
	
	public static void getOrderDetail(String tag, String chainId, Listener<OrderModel> listener, ErrorListener errorListener){
		HashMap<Class<?>, JsonDeserializer<?>> typeAdapterMap = new HashMap<Class<?>, JsonDeserializer<?>>();
        // The detail call builds OrderModelDeserializer with 1, while the list call builds it with
        // 0; the item deserializer is the same in both.
        typeAdapterMap.put(OrderModel.class, new OrderModel$OrderModelDeserializer(1));
        typeAdapterMap.put(OrderItem.class, new OrderModel$OrderItemDeserializer());
        
		String url = Api.Order_Detail + chainId;
		GsonRequest<OrderModel> request = new GsonRequest<OrderModel>(url,
				OrderModel.class, typeAdapterMap, listener, errorListener);
		NetworkHelper.getInstance().addToRequestQueue(request);
	}
	
	public static void getOrderList(String params, Listener<OrderModel> listener, ErrorListener errorListener){
		 HashMap<Class<?>, JsonDeserializer<?>> typeAdapterMap = new HashMap<Class<?>, JsonDeserializer<?>>();
         typeAdapterMap.put(OrderModel.class, new OrderModel$OrderModelDeserializer(0));
         typeAdapterMap.put(OrderItem.class, new OrderModel$OrderItemDeserializer());
         
		// params is a query string such as ?page=1&sts=0&limit=15
		String url = Api.Order_List + params;
		// With the example above, the URL is Api.Order_List followed immediately by
		// "?page=1&sts=0&limit=15", so params must supply its own leading '?'.
		GsonRequest<OrderModel> request = new GsonRequest<OrderModel>(url,
				OrderModel.class, typeAdapterMap, listener, errorListener);
		NetworkHelper.getInstance().addToRequestQueue(request);
	}
}
