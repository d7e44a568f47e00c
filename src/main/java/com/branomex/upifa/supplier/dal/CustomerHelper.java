/*
 * Serves two kinds of customer data access. Most methods build a Volley request against an
 * ApiManager endpoint, usually with one caller string appended, and queue it on the shared
 * NetworkHelper. The request is a GsonRequest for typed models, a JSONRequest or JSONBaseRequest
 * for raw JSON, or a MapParamRequest for a field map. Two Sync variants instead block on a
 * RequestFuture and return the parsed result. The remaining methods read and write the local
 * yellow_page SQLite table through DBHelper.getDatabase and DALHelper. The column-name constants
 * at the top are the shared contract that keeps getCustomers, insert and update in step.
 */
package com.branomex.upifa.supplier.dal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.RequestFuture;
import com.google.gson.JsonDeserializer;
import com.branomex.upifa.supplier.model.BusinessLocation;
import com.branomex.upifa.supplier.model.BusinessLocationModel;
import com.branomex.upifa.supplier.model.CustomerItem;
import com.branomex.upifa.supplier.model.CustomerModel;
import com.branomex.upifa.supplier.model.DeliveryModel;
import com.branomex.upifa.supplier.model.GroupItem;
import com.branomex.upifa.supplier.model.GroupModel;
import com.branomex.upifa.supplier.model.ModelBase;
import com.branomex.upifa.supplier.model.ProviderItem;
import com.branomex.upifa.supplier.model.ProviderModel;
import com.branomex.volley.extend.GsonRequest;
import com.branomex.volley.extend.JSONBaseObject;
import com.branomex.volley.extend.JSONBaseRequest;
import com.branomex.volley.extend.JSONRequest;
import com.branomex.volley.extend.NetworkHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

public class CustomerHelper {
	/**
	 * Name of the local table that caches customer rows; every local query, insert, update, delete
	 * and existence check in this class targets it.
	 */
	public static final String TABLE_YELLOW_PAGE = "yellow_page";
	public static final String KEY_CUSTOMER_ID = "customer_id";
	public static final String KEY_NAME = "name";
	public static final String KEY_GROUP_ID = "group_id";
	public static final String KEY_IMAGE = "image";
	public static final String KEY_GROUP_NAME = "group_name";
	/**
	 * This column stores CustomerItem.delivery_amount_config. insert and update write it, and
	 * getCustomers reads it back as a double.
	 */
	public static final String KEY_START_LINE = "start_line";
	/**
	 * getCustomers sorts by this column, so the order of the returned list follows the stored
	 * first_ch values.
	 */
	public static final String KEY_FIRST_CH = "first_ch";
	public static final String KEY_ADDRESS = "address";
	public static final String KEY_CONTACT = "contact";
	public static final String KEY_MOBILE = "mobile";
	/**
	 * Holds the ten column names in the same order as the constants declared above.
	 */
	public static final String[] COLS = { KEY_CUSTOMER_ID, KEY_NAME, KEY_GROUP_ID, KEY_IMAGE, KEY_GROUP_NAME,
			KEY_START_LINE, KEY_FIRST_CH, KEY_ADDRESS, KEY_CONTACT, KEY_MOBILE };

	/* get customer default area */
	public static void getCustomerDefaultArea(String tag, String customer_id,
			Listener<BusinessLocationModel> listener, ErrorListener errListener) {
		// customer_id is appended with no separator or encoding added here. The reply is parsed by
		// the single BusinessLocationModel deserializer.
		GsonRequest<BusinessLocationModel> webRequest = new GsonRequest<BusinessLocationModel>(
				ApiManager.Api.Delivery_Area_Default_Area + customer_id,
				BusinessLocationModel.class, new BusinessLocationModel.BusinessLocationModelDeserializer(),
				listener, errListener);
		NetworkHelper.getInstance().addToRequestQueue(webRequest,tag);
	}

	public static void getCustomerDelivery(String tag, Listener<DeliveryModel> listener, ErrorListener errListener) {
		HashMap<Class<?>, JsonDeserializer<?>> deserializers = new HashMap<Class<?>, JsonDeserializer<?>>();
		deserializers.put(DeliveryModel.class, new DeliveryModel.DeliveryModelDeserializer());
		// BusinessLocation values in this reply use the deserializer declared inside
		// BusinessLocationModel, so changing that class's parsing changes this call too.
		deserializers.put(BusinessLocation.class, new BusinessLocationModel.BussinessLocationDeserializer());

		// The list endpoint takes no caller value, so the URL is the constant alone.
		GsonRequest<DeliveryModel> webRequest = new GsonRequest<DeliveryModel>(ApiManager.Api.Delivery_Area_List,
				DeliveryModel.class, deserializers, listener, errListener);
		NetworkHelper.getInstance().addToRequestQueue(webRequest, tag);
	}

	/* get customer detail */
	public static void getCustomerDetail(String tag, String customer_id, Listener<CustomerModel> listener,
			ErrorListener errListener) {
		HashMap<Class<?>, JsonDeserializer<?>> deserializers = new HashMap<Class<?>, JsonDeserializer<?>>();
		// The argument 1 given to CustomerModelDeserializer is shared with getCustomerDetailSync,
		// while getCustomerList uses the no-argument form.
		deserializers.put(CustomerModel.class, new CustomerModel.CustomerModelDeserializer(1));
		deserializers.put(CustomerItem.class, new CustomerModel.CustomerItemDeserializer());
		GsonRequest<CustomerModel> webRequest = new GsonRequest<CustomerModel>(
				ApiManager.Api.Customer_Detail + customer_id, CustomerModel.class, deserializers, listener, errListener);
		NetworkHelper.getInstance().addToRequestQueue(webRequest, tag);
	}

	public static CustomerModel getCustomerDetailSync(String customer_id)
			throws InterruptedException, ExecutionException {

		HashMap<Class<?>, JsonDeserializer<?>> deserializers = new HashMap<Class<?>, JsonDeserializer<?>>();
		deserializers.put(CustomerModel.class, new CustomerModel.CustomerModelDeserializer(1));
		deserializers.put(CustomerItem.class, new CustomerModel.CustomerItemDeserializer());

		// The future serves as both the listener and the error listener, so either outcome of the
		// request completes it.
		RequestFuture<CustomerModel> requestFuture = RequestFuture.newFuture();
		GsonRequest<CustomerModel> webRequest = new GsonRequest<CustomerModel>(
				ApiManager.Api.Customer_Detail + customer_id, CustomerModel.class, deserializers, requestFuture,
				requestFuture);
		NetworkHelper.getInstance().addToRequestQueue(webRequest);
		// get blocks the calling thread with no timeout until the reply is parsed. A failed
		// request surfaces as an ExecutionException wrapping the Volley error, and an interrupted
		// wait surfaces as InterruptedException.
		return requestFuture.get();
	}

	public static void getCustomerDistanceConfig(Listener<JSONObject> listener, ErrorListener errListener) {
		JSONRequest webRequest = new JSONRequest(ApiManager.Api.Delivery_Distance, listener, errListener);
		NetworkHelper.getInstance().addToRequestQueue(webRequest);
	}

	/**
	 * This uses the same endpoint as getCustomerDistanceConfig but returns the reply as a
	 * JSONBaseObject through JSONBaseRequest instead of a raw JSONObject.
	 */
	public static void getCustomerDistanceConfigNew(Listener<JSONBaseObject> listener, ErrorListener errListener) {
		JSONBaseRequest webRequest = new JSONBaseRequest(ApiManager.Api.Delivery_Distance, listener, errListener);
		NetworkHelper.getInstance().addToRequestQueue(webRequest);
	}

	public static void getCustomerGroup(String tag, Listener<GroupModel> listener, ErrorListener errListener) {
		// GroupModel and GroupItem each get their own deserializer in one map, following the same
		// pattern as the customer calls.
		HashMap<Class<?>, JsonDeserializer<?>> deserializers = new HashMap<Class<?>, JsonDeserializer<?>>();
		deserializers.put(GroupModel.class, new GroupModel.GroupModelDeserializer());
		deserializers.put(GroupItem.class, new GroupModel.GroupItemDeserializer());
		GsonRequest<GroupModel> webRequest = new GsonRequest<GroupModel>(ApiManager.Api.Custom_Group_List,
				GroupModel.class, deserializers, listener, errListener);
		NetworkHelper.getInstance().addToRequestQueue(webRequest, tag);
	}

	/* get customer list */
	public static void getCustomerList(String tag, String user_id, Listener<CustomerModel> listener, ErrorListener errListener) {
		HashMap<Class<?>, JsonDeserializer<?>> deserializers = new HashMap<Class<?>, JsonDeserializer<?>>();
		deserializers.put(CustomerModel.class, new CustomerModel.CustomerModelDeserializer());
		deserializers.put(CustomerItem.class, new CustomerModel.CustomerItemDeserializer());
		GsonRequest<CustomerModel> webRequest = new GsonRequest<CustomerModel>(
				ApiManager.Api.Customer_List + user_id, CustomerModel.class, deserializers, listener, errListener);
		NetworkHelper.getInstance().addToRequestQueue(webRequest, tag);
	}

	/* get customers from local database */
	public static List<CustomerItem> getCustomers() {
		// The cursor starts as null so the finally block can tell whether rawQuery ever opened
		// one.
		Cursor c = null;
		List<CustomerItem> customers = new ArrayList<CustomerItem>();
		SQLiteDatabase sdb = DBHelper.getDatabase();
		try {
			// Rows come back sorted by first_ch. With an empty table the count is 0, the loop is
			// skipped and an empty list is returned.
			c = sdb.rawQuery("SELECT * FROM " + TABLE_YELLOW_PAGE + " ORDER BY " + KEY_FIRST_CH, null);
			// A null cursor yields an empty list instead of an exception.
			if (c == null)
				return customers;
			int count = c.getCount();
			if (count > 0) {
				c.moveToFirst();
				// The loop runs exactly count times from the first row and does not check
				// moveToNext's result. For example, three rows give three items in first_ch order.
				for (int i = 0; i < count; i++) {
					CustomerItem item = new CustomerItem();
					item.customer_id = c.getString(c.getColumnIndex(KEY_CUSTOMER_ID));
					item.name = c.getString(c.getColumnIndex(KEY_NAME));
					item.image = c.getString(c.getColumnIndex(KEY_IMAGE));
					item.first_ch = c.getString(c.getColumnIndex(KEY_FIRST_CH));
					item.address = c.getString(c.getColumnIndex(KEY_ADDRESS));
					item.mobile = c.getString(c.getColumnIndex(KEY_MOBILE));
					item.contact = c.getString(c.getColumnIndex(KEY_CONTACT));
					item.group_id = c.getString(c.getColumnIndex(KEY_GROUP_ID));
					item.group_name = c.getString(c.getColumnIndex(KEY_GROUP_NAME));
					// start_line is read with getDouble, matching how insert and update store
					// delivery_amount_config.
					item.delivery_amount_config = c.getDouble(c.getColumnIndex(KEY_START_LINE));
					customers.add(item);
					c.moveToNext();
				}
			}
		} catch (SQLException e) {
			// Any failure is printed and the items read so far are returned. A caller therefore
			// gets a partial or empty list, with no exception to tell it from a short table.
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The cursor is closed on every path, including the early return and both exception
			// branches.
			if (c != null && !c.isClosed())
				c.close();
		}
		return customers;
	}

	public static void getNotice(String tag, String user_id, Listener<JSONObject> listener, ErrorListener errResponse) {
		JSONRequest webRequest = new JSONRequest(ApiManager.Api.Operate_Get_Notice, listener, errResponse);
		NetworkHelper.getInstance().addToRequestQueue(webRequest);
	}

	public static void getOrderSummury(String tag, String params, Listener<JSONObject> listener, ErrorListener errListener) {
		// params is appended verbatim, so the caller must pass it already formatted for the URL.
		JSONRequest webRequest = new JSONRequest(ApiManager.Api.Customer_Orders + params, listener, errListener);
		NetworkHelper.getInstance().addToRequestQueue(webRequest, tag);
	}

	public static JSONObject getOrderSummurySync(String params) throws InterruptedException, ExecutionException {
		// This is the blocking form of getOrderSummury. The future completes or fails as in
		// getCustomerDetailSync, and the raw JSONObject is returned.
		RequestFuture<JSONObject> requestFuture = RequestFuture.newFuture();
		JSONRequest webRequest = new JSONRequest(ApiManager.Api.Customer_Orders + params, requestFuture,
				requestFuture);
		NetworkHelper.getInstance().addToRequestQueue(webRequest);
		return requestFuture.get();
	}

	public static void getProvidersFromServer(String user_id, Listener<ProviderModel> listener, ErrorListener errListener) {
		// ProviderModel and ProviderItem are paired with their own deserializers, and the request
		// is queued without a tag.
		HashMap<Class<?>, JsonDeserializer<?>> deserializers = new HashMap<Class<?>, JsonDeserializer<?>>();
		deserializers.put(ProviderModel.class, new ProviderModel.ProviderModelDeserializer());
		deserializers.put(ProviderItem.class, new ProviderModel.ProviderDeserializer());
		GsonRequest<ProviderModel> webRequest = new GsonRequest<ProviderModel>(
				ApiManager.Api.Message_Provider_List + user_id, ProviderModel.class, deserializers, listener,
				errListener);
		NetworkHelper.getInstance().addToRequestQueue(webRequest);
	}

	public static void addDelivery(String params, Listener<ModelBase> listener, ErrorListener errListener) {
		// params is appended to the add endpoint as given, and the reply is parsed as a plain
		// ModelBase.
		GsonRequest<ModelBase> webRequest = new GsonRequest<ModelBase>(ApiManager.Api.Delivery_Add + params,
				ModelBase.class, new ModelBase.ModelBaseDeserializer(), listener, errListener);
		NetworkHelper.getInstance().addToRequestQueue(webRequest);
	}

	public static void addGroup(String params, Listener<ModelBase> listener, ErrorListener errListener) {
		GsonRequest<ModelBase> webRequest = new GsonRequest<ModelBase>(ApiManager.Api.Customer_User_Group + params,
				ModelBase.class, new ModelBase.ModelBaseDeserializer(), listener, errListener);
		NetworkHelper.getInstance().addToRequestQueue(webRequest);
	}

	public static void addNotice(String tag, String params, Listener<ModelBase> listener, ErrorListener errListener) {
		// Like addDelivery, except that this request is queued under the caller's tag.
		GsonRequest<ModelBase> webRequest = new GsonRequest<ModelBase>(ApiManager.Api.Operate_Add_Notice + params,
				ModelBase.class, new ModelBase.ModelBaseDeserializer(), listener, errListener);
		NetworkHelper.getInstance().addToRequestQueue(webRequest, tag);
	}

	public static void addStartLine(String params, Listener<ModelBase> listener, ErrorListener errListener) {
		GsonRequest<ModelBase> webRequest = new GsonRequest<ModelBase>(
				ApiManager.Api.Customer_Delivery_Amount + params, ModelBase.class,
				new ModelBase.ModelBaseDeserializer(), listener, errListener);
		NetworkHelper.getInstance().addToRequestQueue(webRequest);
	}

	/* delete a delivery area */
	public static void delDelivery(String params, Listener<ModelBase> listener, ErrorListener errListener) {
		// The caller's params string alone selects what to delete, since it is appended to the
		// delete endpoint as is.
		GsonRequest<ModelBase> webRequest = new GsonRequest<ModelBase>(ApiManager.Api.Delivery_Delete + params,
				ModelBase.class, new ModelBase.ModelBaseDeserializer(), listener, errListener);
		NetworkHelper.getInstance().addToRequestQueue(webRequest);
	}

	public static boolean delete(String id) {
		return DALHelper.delete(TABLE_YELLOW_PAGE, null, null);
	}

	/**
	 * check if the item exist in db.
	 */
	public static boolean isExist(String id) {
		// customer_id is matched through a bound argument rather than by concatenating the id into
		// the clause.
		return DALHelper.isExist(TABLE_YELLOW_PAGE, KEY_CUSTOMER_ID + "=?", new String[] { id });
	}

	/**
	 * Add a new item to localdb.
	 */
	public static boolean insert(CustomerItem item) {
		// flag stays false unless SQLite returns a positive row id. SQLiteDatabase.insert returns
		// -1 on failure, and an exception also leaves flag false.
		boolean flag = false;
		try {
			SQLiteDatabase sdb = DBHelper.getDatabase();
			ContentValues cv = new ContentValues();
			// All ten columns are written, including customer_id. No check for an existing row
			// with that id is made here, and isExist offers that lookup.
			cv.put(KEY_CUSTOMER_ID, item.customer_id);
			cv.put(KEY_NAME, item.name);
			cv.put(KEY_GROUP_ID, item.group_id);
			cv.put(KEY_IMAGE, item.image);
			cv.put(KEY_GROUP_NAME, item.group_name);
			cv.put(KEY_START_LINE, item.delivery_amount_config);
			cv.put(KEY_FIRST_CH, item.first_ch);
			cv.put(KEY_ADDRESS, item.address);
			cv.put(KEY_CONTACT, item.contact);
			cv.put(KEY_MOBILE, item.mobile);
			long id = sdb.insert(TABLE_YELLOW_PAGE, null, cv);
			if (id > 0) {
				flag = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}

	/**
	 * Update local item information.
	 */
	public static boolean update(CustomerItem item) {
		// Unlike insert, flag starts true and turns false only on a negative result or an
		// exception. An update that matches no row therefore still returns true.
		boolean flag = true;
		try {
			SQLiteDatabase sdb = DBHelper.getDatabase();
			ContentValues cv = new ContentValues();
			// customer_id is left out of the values because it serves only as the match key in the
			// where clause.
			cv.put(KEY_NAME, item.name);
			cv.put(KEY_GROUP_ID, item.group_id);
			cv.put(KEY_IMAGE, item.image);
			cv.put(KEY_GROUP_NAME, item.group_name);
			cv.put(KEY_START_LINE, item.delivery_amount_config);
			cv.put(KEY_FIRST_CH, item.first_ch);
			cv.put(KEY_ADDRESS, item.address);
			cv.put(KEY_CONTACT, item.contact);
			cv.put(KEY_MOBILE, item.mobile);
			long id = sdb.update(TABLE_YELLOW_PAGE, cv, KEY_CUSTOMER_ID + "=?", new String[] { item.customer_id });
			if (id < 0) {
				flag = false;
			}
		} catch (Exception e) {
			flag = false;
			e.printStackTrace();
		}
		return flag;
	}

	public static void updateDelivery(HashMap<String, String> params, Listener<ModelBase> listener, ErrorListener errListener) {
		// The fields travel as a map given to MapParamRequest rather than being appended to the
		// URL, and the reply is parsed as ModelBase.
		MapParamRequest webRequest = new MapParamRequest(ApiManager.Api.Delivery_Area_Update_Group,
				ModelBase.class, new ModelBase.ModelBaseDeserializer(), listener, errListener, params);
		NetworkHelper.getInstance().addToRequestQueue(webRequest);
	}

	public static void updateNotice(String tag, String params, Listener<ModelBase> listener, ErrorListener errListener) {
		// params is appended to the notice status endpoint, and the request is queued under the
		// caller's tag.
		GsonRequest<ModelBase> webRequest = new GsonRequest<ModelBase>(
				ApiManager.Api.Operate_Update_Notice_Status + params, ModelBase.class,
				new ModelBase.ModelBaseDeserializer(), listener, errListener);
		NetworkHelper.getInstance().addToRequestQueue(webRequest, tag);
	}
}
