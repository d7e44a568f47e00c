/*
 * Static wrappers that build request URLs for the message, chat-chain and quotation endpoints by
 * appending an id to a base path from ApiManager.Api, wrap each URL in a typed request and put it
 * on the shared NetworkHelper queue. Nothing is returned: results and errors reach the caller only
 * through the listener pair it passes in. Acknowledgement-style calls parse the reply into
 * ModelBase, while list and detail calls register one deserializer for the model class and one for
 * its item class. No state is kept between calls, so they can be made in any order.
 */
package com.branomex.upifa.supplier.dal;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.google.gson.JsonDeserializer;
import com.branomex.upifa.supplier.dal.ApiManager.Api;
import com.branomex.upifa.supplier.model.MessageContentItem;
import com.branomex.upifa.supplier.model.MessageContentModel;
import com.branomex.upifa.supplier.model.MessageContentModel.MessageContentItemDeserializer;
import com.branomex.upifa.supplier.model.MessageContentModel.MessageContentModelDeserializer;
import com.branomex.upifa.supplier.model.MessageItem;
import com.branomex.upifa.supplier.model.MessageModel;
import com.branomex.upifa.supplier.model.MessageModel.MessageItemDeserializer;
import com.branomex.upifa.supplier.model.MessageModel.MessageModelDeserializer;
import com.branomex.upifa.supplier.model.ModelBase;
import com.branomex.upifa.supplier.model.ModelBase.ModelBaseDeserializer;
import com.branomex.upifa.supplier.model.PriceItem;
import com.branomex.upifa.supplier.model.PriceModel;
import com.branomex.upifa.supplier.model.PriceModel$PriceItemDeserializer;
import com.branomex.upifa.supplier.model.PriceModel$PriceModelDeserializer;
import com.branomex.volley.extend.GsonRequest;
import com.branomex.volley.extend.JSONBaseObject;
import com.branomex.volley.extend.JSONBaseRequest;
import com.branomex.volley.extend.NetworkHelper;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class MessageHelper {
	
	/**
	 * Only this method and getMessageContent hand the caller's tag to the queue along with the
	 * request; the other methods enqueue without one.
	 */
	public static void getChatId(String tag, String goodsId, Listener<ModelBase> listener, ErrorListener errorListener){
		// The id is concatenated as-is, with no encoding, and a null goodsId becomes the text
		// "null" in the URL.
		String url = Api.Message_Get_Chain_Id + goodsId;
		GsonRequest<ModelBase> request = new GsonRequest<ModelBase>(url,
				ModelBase.class, new ModelBaseDeserializer(), listener, errorListener);
		NetworkHelper.getInstance().addToRequestQueue(request, tag);
	}
	
	public static void getMessageContent(String tag, String goodsId, Listener<MessageContentModel> listener, ErrorListener errorListener){
		// Maps each target class to its own deserializer, so the top-level MessageContentModel and
		// each MessageContentItem are parsed by separate adapters.
		HashMap<Class<?>, JsonDeserializer<?>> typeAdapterMap = new HashMap<Class<?>, JsonDeserializer<?>>();
        typeAdapterMap.put(MessageContentModel.class, new MessageContentModelDeserializer());
        typeAdapterMap.put(MessageContentItem.class, new MessageContentItemDeserializer());
        
		// For goodsId "42" the URL is Api.Message_Detail followed directly by "42".
		String url = Api.Message_Detail + goodsId;
		GsonRequest<MessageContentModel> request = new GsonRequest<MessageContentModel>(url,
				MessageContentModel.class, typeAdapterMap, listener, errorListener);
		NetworkHelper.getInstance().addToRequestQueue(request, tag);
	}
	
	public static void getMessageList(String goodsId, Listener<MessageModel> listener, ErrorListener errorListener){
		HashMap<Class<?>, JsonDeserializer<?>> typeAdapterMap = new HashMap<Class<?>, JsonDeserializer<?>>();
        typeAdapterMap.put(MessageModel.class, new MessageModelDeserializer());
        typeAdapterMap.put(MessageItem.class, new MessageItemDeserializer());
        
        String url = Api.Message_Chain + goodsId;
        GsonRequest<MessageModel> request = new GsonRequest<MessageModel>(url,
                MessageModel.class, typeAdapterMap, listener, errorListener);
		// Enqueued without a tag, unlike the content call above.
		NetworkHelper.getInstance().addToRequestQueue(request);
	}
	
	public static void getMessageNum(String tag, Listener<JSONBaseObject> listener, ErrorListener errorListener){
		// Here tag is not a queue tag: it is appended to the badge URL as the id, and the request
		// itself is enqueued untagged.
		String url = Api.Message_Get_Badge +  tag;
		// The reply stays a JSONBaseObject rather than being mapped to a model class.
		JSONBaseRequest request = new JSONBaseRequest(url, listener, errorListener);
		NetworkHelper.getInstance().addToRequestQueue(request);
	}
	
	public static void getPrices(String goodsId, Listener<PriceModel> listener, ErrorListener errorListener){
		HashMap<Class<?>, JsonDeserializer<?>> typeAdapterMap = new HashMap<Class<?>, JsonDeserializer<?>>();
        // The same two-deserializer pattern, here pairing PriceModel with PriceItem.
        typeAdapterMap.put(PriceModel.class, new PriceModel$PriceModelDeserializer());
        typeAdapterMap.put(PriceItem.class, new PriceModel$PriceItemDeserializer());
        
        String url = Api.Quotation_Detail + goodsId;
        GsonRequest<PriceModel> request = new GsonRequest<PriceModel>(url,
                PriceModel.class, typeAdapterMap, listener, errorListener);
		NetworkHelper.getInstance().addToRequestQueue(request);
	}
	
	/**
	 * Send and status calls are keyed by chainId rather than goodsId, and both parse the reply
	 * into a ModelBase.
	 */
	public static void sendMessage(String chainId, Listener<ModelBase> listener, ErrorListener errorListener){
		String url = Api.Message_Send + chainId;
		GsonRequest<ModelBase> request = new GsonRequest<ModelBase>(url,
				ModelBase.class, new ModelBaseDeserializer(), listener, errorListener);
		NetworkHelper.getInstance().addToRequestQueue(request);
	}
	
	public static void setMessageStatus(String chainId, Listener<ModelBase> listener, ErrorListener errorListener){
		String url = Api.Message_Chain_Operate + chainId;
		GsonRequest<ModelBase> request = new GsonRequest<ModelBase>(url,
				ModelBase.class, new ModelBaseDeserializer(), listener, errorListener);
		NetworkHelper.getInstance().addToRequestQueue(request);
	}
}
