/*
 * Keeps a local SQLite cache of providers, their category links and per-user provider settings,
 * and also fetches provider lists from the server. The providers table holds one row per provider,
 * category_provider links providers to categories, and user_provider stores a user's distance,
 * delivery and self-pickup flags and delivery settings for each provider. Write methods turn a
 * ProviderItem into ContentValues. Read methods walk a cursor into ProviderItem objects, expanding
 * the stored category string into CategoryItem entries. Deletes and existence checks go through
 * DALHelper, every database call takes its instance from DBHelper.getDatabase(), and the two
 * network methods queue a GsonRequest and return at once.
 */
package com.branomex.upifa.supplier.dal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.android.volley.Response;
import com.google.gson.JsonDeserializer;
import com.branomex.upifa.supplier.model.CategoryItem;
import com.branomex.upifa.supplier.model.ProviderItem;
import com.branomex.upifa.supplier.model.ProviderModel;
import com.branomex.volley.extend.GsonRequest;
import com.branomex.volley.extend.NetworkHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All members are static and the class holds no state of its own; each method fetches the shared
 * database at the moment it runs.
 */
public class ProviderHelper {

	public static final String TABLE_PROVIDERS = "providers";
	/**
	 * Rows here are matched by user_id and provider_id together in every query of this class.
	 */
	public static final String TABLE_USER_PROVIDERS = "user_provider";
	/**
	 * A provider with several categories has several rows here, which is why the join queries
	 * below can return one provider more than once.
	 */
	public static final String TABLE_CATEGORY_PROVIDERS = "category_provider";

	public static final String KEY_PROVIDER_ID = "provider_id";
	public static final String KEY_NAME = "name";
	public static final String KEY_GOODS_NUM = "goods_num";
	public static final String KEY_PINYIN = "pinyin";
	public static final String KEY_LETTER = "letter";
	public static final String KEY_CITY = "city";
	public static final String KEY_AREA = "area";
	public static final String KEY_ADDRESS = "address";
	public static final String KEY_LATITUDE = "latitude";
	public static final String KEY_LONGITUDE = "longitude";
	public static final String KEY_SCOPE = "scope";
	public static final String KEY_MOBILE = "mobile";
	public static final String KEY_CONTACT = "contact";
	public static final String KEY_CATEGORY = "category";
	public static final String KEY_MARKET_ID = "market_id";

	/**
	 * This and KEY_USER_PROVIDER_ID name the same column as KEY_PROVIDER_ID, so the join
	 * conditions below compare provider_id in one table with provider_id in the next.
	 */
	public static final String KEY_CATEGORY_PROVIDER_ID = "provider_id";
	public static final String KEY_CATEGORY_ID = "category_id";

	public static final String KEY_USER_PROVIDER_USER_ID = "user_id";
	public static final String KEY_USER_PROVIDER_ID = "provider_id";
	public static final String KEY_USER_PROVIDER_DISTANCE = "distance";
	public static final String KEY_USER_PROVIDER_IS_DELIVERY = "is_delivery";
	public static final String KEY_USER_PROVIDER_IS_SELF = "is_self";
	public static final String KEY_USER_DELIVERY_AVG_TIME = "delivery_avg_time";
	public static final String KEY_USER_DELIVERY_AMOUNT_CONFIG = "delivery_amount_config";

	/**
	 * Projection for the market query. Rows are read by column name through getColumnIndex, so the
	 * order here does not change how fields are mapped.
	 */
	public static final String[] COLS = new String[] { KEY_PROVIDER_ID, KEY_NAME, KEY_GOODS_NUM, KEY_PINYIN, KEY_LETTER, KEY_CITY, KEY_AREA, KEY_ADDRESS, KEY_LONGITUDE, KEY_LATITUDE, KEY_SCOPE, KEY_CONTACT, KEY_MOBILE, KEY_CATEGORY, KEY_MARKET_ID };

	/***
	 * 
	 * 添加实体对象
	 * 
	 */
	public static boolean insert(ProviderItem item) {
		// 声明初始返回值
		boolean flag = false;
		try {
			// 获取DB实例
			SQLiteDatabase db = DBHelper.getDatabase();
			// Every column is written from the item, provider_id included, so the caller supplies
			// the key; the parsed categories list is not stored, only the raw category string it
			// is rebuilt from on read.
			ContentValues insertValues = new ContentValues();
			insertValues.put(KEY_PROVIDER_ID, item.provider_id);
			insertValues.put(KEY_NAME, item.name);
			insertValues.put(KEY_GOODS_NUM, item.goods_num);
			insertValues.put(KEY_PINYIN, item.pinyin);
			insertValues.put(KEY_LETTER, item.letter);
			insertValues.put(KEY_CITY, item.city);
			insertValues.put(KEY_AREA, item.area);
			insertValues.put(KEY_ADDRESS, item.address);
			insertValues.put(KEY_LONGITUDE, item.longitude);
			insertValues.put(KEY_LATITUDE, item.latitude);
			insertValues.put(KEY_SCOPE, item.scope);
			insertValues.put(KEY_CONTACT, item.contact);
			insertValues.put(KEY_MOBILE, item.mobile);
			insertValues.put(KEY_CATEGORY, item.category);
			insertValues.put(KEY_MARKET_ID, item.market_id);
			// SQLiteDatabase.insert returns the new row id or -1 on failure, such as a constraint
			// clash, so only a positive id counts as success.
			long re = db.insert(TABLE_PROVIDERS, null, insertValues);
			if (re > 0) {
				flag = true;
			}
		} catch (Exception e) {
			// The exception is logged and not rethrown; the caller sees only false.
			e.printStackTrace();
		}

		return flag;
	}

	/***
	 * 
	 * 删除实体对象
	 * 
	 */
	public static boolean delete(String provider_id) {
		// This touches only the providers table; links in category_provider and user_provider have
		// their own delete methods below.
		return DALHelper.delete(TABLE_PROVIDERS, KEY_PROVIDER_ID + "=?", new String[] { provider_id });

	}

	/***
	 * 
	 * 根据id判断实体对象是否存在
	 * 
	 */
	public static boolean isExist(String provider_id) {

		return DALHelper.isExist(TABLE_PROVIDERS, KEY_PROVIDER_ID + "=?", new String[] { provider_id });
	}

	/***
	 * 
	 * 更新实体对象
	 * 
	 */
	public static boolean update(ProviderItem item) {
		// 声明初始返回值
		boolean flag = true;
		try {
			// 获取DB实例
			SQLiteDatabase db = DBHelper.getDatabase();
			// provider_id is left out of the values because it is the match key in the where
			// clause.
			ContentValues insertValues = new ContentValues();
			insertValues.put(KEY_NAME, item.name);
			insertValues.put(KEY_GOODS_NUM, item.goods_num);
			insertValues.put(KEY_PINYIN, item.pinyin);
			insertValues.put(KEY_LETTER, item.letter);
			insertValues.put(KEY_CITY, item.city);
			insertValues.put(KEY_AREA, item.area);
			insertValues.put(KEY_ADDRESS, item.address);
			insertValues.put(KEY_LONGITUDE, item.longitude);
			insertValues.put(KEY_LATITUDE, item.latitude);
			insertValues.put(KEY_SCOPE, item.scope);
			insertValues.put(KEY_CONTACT, item.contact);
			insertValues.put(KEY_MOBILE, item.mobile);
			insertValues.put(KEY_CATEGORY, item.category);
			insertValues.put(KEY_MARKET_ID, item.market_id);
			int re = db.update(TABLE_PROVIDERS, insertValues, KEY_PROVIDER_ID + "=?", new String[] { item.provider_id });
			// update returns the number of changed rows, which is never negative, so the result
			// stays true even when no row has this provider_id; only a thrown exception makes it
			// false.
			if (re < 0) {
				flag = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			flag = false;
		}
		return flag;
	}

	/**
	 * Reads the cached providers of one market; the overload with listeners asks the server
	 * instead. The result is never null: an empty list comes back when nothing matches or the
	 * query fails.
	 */
	public static List<ProviderItem> getProviderByMarketId(String market_id) {
		SQLiteDatabase db = DBHelper.getDatabase();
		List<ProviderItem> list = new ArrayList<ProviderItem>();
		Cursor cursor = null;
		try {
			cursor = db.query(false, TABLE_PROVIDERS, COLS, KEY_MARKET_ID + "=?", new String[] { market_id }, null, null, null, null);
			if (cursor == null) {
				return list;
			}
			// The count is taken once and the cursor is advanced by hand, one moveToNext per pass,
			// keeping the loop index and cursor position in step.
			int n = cursor.getCount();
			if (n > 0) {
				cursor.moveToFirst();
				for (int i = 0; i < n; i++) {
					ProviderItem item = new ProviderItem();
					item.provider_id = cursor.getString(cursor.getColumnIndex(KEY_PROVIDER_ID));
					item.name = cursor.getString(cursor.getColumnIndex(KEY_NAME));
					item.goods_num = cursor.getInt(cursor.getColumnIndex(KEY_GOODS_NUM));
					item.pinyin = cursor.getString(cursor.getColumnIndex(KEY_PINYIN));
					item.city = cursor.getString(cursor.getColumnIndex(KEY_CITY));
					item.area = cursor.getString(cursor.getColumnIndex(KEY_AREA));
					item.address = cursor.getString(cursor.getColumnIndex(KEY_ADDRESS));
					item.longitude = cursor.getDouble(cursor.getColumnIndex(KEY_LONGITUDE));
					item.latitude = cursor.getDouble(cursor.getColumnIndex(KEY_LATITUDE));
					item.scope = cursor.getString(cursor.getColumnIndex(KEY_SCOPE));
					item.mobile = cursor.getString(cursor.getColumnIndex(KEY_MOBILE));
					item.contact = cursor.getString(cursor.getColumnIndex(KEY_CONTACT));
					item.market_id = cursor.getString(cursor.getColumnIndex(KEY_MARKET_ID));

					// category
					item.category = cursor.getString(cursor.getColumnIndex(KEY_CATEGORY));

					if (item.category != null) {
						// Entries are separated by semicolons and each holds an id and a name
						// split by a comma; "3,Vegetables;7,Fruit" gives two CategoryItems, (3,
						// Vegetables) and (7, Fruit). An entry with no comma, an empty string
						// included, makes strarray[1] throw, and after the catch logs it the items
						// already added are returned.
						String[] categories = item.category.split(";");
						item.categories = new ArrayList<CategoryItem>();

						for (int j = 0; j < categories.length; j++) {
							CategoryItem ci = new CategoryItem();
							String[] strarray = categories[j].split(",");
							ci.category_id = strarray[0];
							ci.name = strarray[1];
							item.categories.add(ci);
						}
					}

					list.add(item);
					cursor.moveToNext();
				}
			}

			return list;
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The finally block runs on every exit, the returns inside try included, so the cursor
			// is closed before the list reaches the caller.
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}

		return list;
	}

	/***
	 * 
	 * 根据用户id获取配送的供应商列表
	 * 
	 */
	public static List<ProviderItem> getProviderByUserId(String user_id) {
		SQLiteDatabase db = DBHelper.getDatabase();
		List<ProviderItem> list = new ArrayList<ProviderItem>();
		Cursor cursor = null;
		try {
			// Joins each provider with this user's user_provider row and with its
			// category_provider rows, keeps rows with is_delivery=1 and sorts by category_id, so a
			// provider linked to two categories yields two items, each with one category_id.
			cursor = db.rawQuery("SELECT * FROM " + TABLE_PROVIDERS + " a INNER JOIN " + TABLE_USER_PROVIDERS + " b ON a." + KEY_PROVIDER_ID + "= b." + KEY_PROVIDER_ID + " INNER JOIN " + TABLE_CATEGORY_PROVIDERS + " c ON b." + KEY_USER_PROVIDER_ID + "=c." + KEY_CATEGORY_PROVIDER_ID + " WHERE b." + KEY_USER_PROVIDER_USER_ID + "=? AND is_delivery=1 ORDER BY c." + KEY_CATEGORY_ID, new String[] { user_id });
			if (cursor == null) {
				return list;
			}
			int n = cursor.getCount();
			if (n > 0) {
				cursor.moveToFirst();
				for (int i = 0; i < n; i++) {
					ProviderItem item = new ProviderItem();
					item.provider_id = cursor.getString(cursor.getColumnIndex(KEY_PROVIDER_ID));
					item.name = cursor.getString(cursor.getColumnIndex(KEY_NAME));
					item.goods_num = cursor.getInt(cursor.getColumnIndex(KEY_GOODS_NUM));
					item.pinyin = cursor.getString(cursor.getColumnIndex(KEY_PINYIN));
					item.city = cursor.getString(cursor.getColumnIndex(KEY_CITY));
					item.area = cursor.getString(cursor.getColumnIndex(KEY_AREA));
					item.address = cursor.getString(cursor.getColumnIndex(KEY_ADDRESS));
					item.longitude = cursor.getDouble(cursor.getColumnIndex(KEY_LONGITUDE));
					item.latitude = cursor.getDouble(cursor.getColumnIndex(KEY_LATITUDE));
					item.scope = cursor.getString(cursor.getColumnIndex(KEY_SCOPE));
					item.mobile = cursor.getString(cursor.getColumnIndex(KEY_MOBILE));
					item.contact = cursor.getString(cursor.getColumnIndex(KEY_CONTACT));

					// These two values come from the user_provider row, so they are per-user
					// settings rather than provider-wide ones.
					item.delivery_avg_time = cursor.getString(cursor.getColumnIndex(KEY_USER_DELIVERY_AVG_TIME));
					item.delivery_amount_config = cursor.getDouble(cursor.getColumnIndex(KEY_USER_DELIVERY_AMOUNT_CONFIG));
					item.market_id = cursor.getString(cursor.getColumnIndex(KEY_MARKET_ID));

					// category
					item.category = cursor.getString(cursor.getColumnIndex(KEY_CATEGORY));

					if (item.category != null) {
						String[] categories = item.category.split(";");
						item.categories = new ArrayList<CategoryItem>();

						for (int j = 0; j < categories.length; j++) {
							CategoryItem ci = new CategoryItem();
							String[] strarray = categories[j].split(",");
							ci.category_id = strarray[0];
							ci.name = strarray[1];
							item.categories.add(ci);
						}
					}

					// user provider

					item.is_delivery = cursor.getInt(cursor.getColumnIndex(KEY_USER_PROVIDER_IS_DELIVERY));
					item.distance = cursor.getDouble(cursor.getColumnIndex(KEY_USER_PROVIDER_DISTANCE));
					// category_id is the single category of this joined row, while categories
					// holds every pair parsed from the provider's own category string.
					item.category_id = cursor.getString(cursor.getColumnIndex(KEY_CATEGORY_ID));
					list.add(item);
					cursor.moveToNext();
				}
			}

			return list;
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}

		return list;
	}

	/***
	 * 
	 * 根据用户id和市场id获取自提的供应商列表
	 * 
	 */
	public static List<ProviderItem> getProviderNoSendByUserId(String user_id, String market_id) {
		SQLiteDatabase db = DBHelper.getDatabase();
		List<ProviderItem> list = new ArrayList<ProviderItem>();
		Cursor cursor = null;
		try {
			// Same join as getProviderByUserId but filtered on is_self=1 and on the provider's
			// market; the two placeholders are bound in order, user_id then market_id.
			cursor = db.rawQuery("SELECT * FROM " + TABLE_PROVIDERS + " a INNER JOIN " + TABLE_USER_PROVIDERS + " b ON a." + KEY_PROVIDER_ID + "= b." + KEY_PROVIDER_ID + " INNER JOIN " + TABLE_CATEGORY_PROVIDERS + " c ON b." + KEY_USER_PROVIDER_ID + "=c." + KEY_CATEGORY_PROVIDER_ID + " WHERE b." + KEY_USER_PROVIDER_USER_ID + "=? AND is_self=1 AND a." + KEY_MARKET_ID + "=? ORDER BY c." + KEY_CATEGORY_ID, new String[] { user_id, market_id });
			if (cursor == null) {
				return list;
			}
			int n = cursor.getCount();
			if (n > 0) {
				cursor.moveToFirst();
				for (int i = 0; i < n; i++) {
					ProviderItem item = new ProviderItem();
					item.provider_id = cursor.getString(cursor.getColumnIndex(KEY_PROVIDER_ID));
					item.name = cursor.getString(cursor.getColumnIndex(KEY_NAME));
					item.goods_num = cursor.getInt(cursor.getColumnIndex(KEY_GOODS_NUM));
					item.pinyin = cursor.getString(cursor.getColumnIndex(KEY_PINYIN));
					item.city = cursor.getString(cursor.getColumnIndex(KEY_CITY));
					item.area = cursor.getString(cursor.getColumnIndex(KEY_AREA));
					item.address = cursor.getString(cursor.getColumnIndex(KEY_ADDRESS));
					item.longitude = cursor.getDouble(cursor.getColumnIndex(KEY_LONGITUDE));
					item.latitude = cursor.getDouble(cursor.getColumnIndex(KEY_LATITUDE));
					item.scope = cursor.getString(cursor.getColumnIndex(KEY_SCOPE));
					item.mobile = cursor.getString(cursor.getColumnIndex(KEY_MOBILE));
					item.contact = cursor.getString(cursor.getColumnIndex(KEY_CONTACT));

					item.delivery_avg_time = cursor.getString(cursor.getColumnIndex(KEY_USER_DELIVERY_AVG_TIME));
					item.delivery_amount_config = cursor.getDouble(cursor.getColumnIndex(KEY_USER_DELIVERY_AMOUNT_CONFIG));
					// category
					item.category = cursor.getString(cursor.getColumnIndex(KEY_CATEGORY));

					if (item.category != null) {
						String[] categories = item.category.split(";");
						item.categories = new ArrayList<CategoryItem>();

						for (int j = 0; j < categories.length; j++) {
							CategoryItem ci = new CategoryItem();
							String[] strarray = categories[j].split(",");
							ci.category_id = strarray[0];
							ci.name = strarray[1];
							item.categories.add(ci);
						}
					}
					item.market_id = cursor.getString(cursor.getColumnIndex(KEY_MARKET_ID));
					// user provider

					item.is_delivery = cursor.getInt(cursor.getColumnIndex(KEY_USER_PROVIDER_IS_DELIVERY));
					item.distance = cursor.getDouble(cursor.getColumnIndex(KEY_USER_PROVIDER_DISTANCE));
					item.category_id = cursor.getString(cursor.getColumnIndex(KEY_CATEGORY_ID));
					list.add(item);
					cursor.moveToNext();
				}
			}

			return list;
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}

		return list;
	}

	/***
	 * 
	 * 添加实体对象
	 * 
	 */
	public static boolean insertCategoryProvider(CategoryItem category_item, ProviderItem provider_item) {
		// 声明初始返回值
		boolean flag = false;
		try {
			// 获取DB实例
			SQLiteDatabase db = DBHelper.getDatabase();
			ContentValues insertValues = new ContentValues();
			// One link row per call; no check for an existing pair happens here, which
			// isCategoryProviderExist can provide beforehand.
			insertValues.put(KEY_CATEGORY_ID, category_item.category_id);
			insertValues.put(KEY_CATEGORY_PROVIDER_ID, provider_item.provider_id);
			long re = db.insert(TABLE_CATEGORY_PROVIDERS, null, insertValues);
			if (re > 0) {
				flag = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return flag;
	}

	/***
	 * 
	 * 根据id判断实体对象是否存在
	 * 
	 */
	public static boolean isCategoryProviderExist(String category_id, String provider_id) {

		// The selection names provider_id first, so the arguments go provider then category, the
		// reverse of the parameter order; keep the two in step when editing.
		return DALHelper.isExist(TABLE_CATEGORY_PROVIDERS, KEY_CATEGORY_PROVIDER_ID + "=? AND " + KEY_CATEGORY_ID + "=?", new String[] { provider_id, category_id });
	}

	/***
	 * 
	 * 删除实体对象
	 * 
	 */
	public static boolean deleteCategoryProvider(String category_id, String provider_id) {
		// Argument order follows the selection, provider first, as in isCategoryProviderExist.
		return DALHelper.delete(TABLE_CATEGORY_PROVIDERS, KEY_CATEGORY_PROVIDER_ID + "=? AND " + KEY_CATEGORY_ID + "=?", new String[] { provider_id, category_id });

	}

	/**
	 * The category id is appended straight onto the endpoint string; the method returns at once
	 * and the parsed model or the failure arrives later through listener or errorListener.
	 */
	public static void getProviderByCategory(String category_id, Response.Listener<ProviderModel> listener, Response.ErrorListener errorListener) {
		HashMap<Class<?>, JsonDeserializer<?>> deserializers = new HashMap<Class<?>, JsonDeserializer<?>>();
		// Deserializers are registered for both the wrapper ProviderModel and ProviderItem and
		// handed to GsonRequest for parsing the response.
		deserializers.put(ProviderModel.class, new ProviderModel.ProviderModelDeserializer());
		deserializers.put(ProviderItem.class, new ProviderModel.ProviderDeserializer());
		GsonRequest<ProviderModel> request = new GsonRequest<ProviderModel>(ApiManager.Api.Provider_Get_Deliver_Provider + category_id, ProviderModel.class, deserializers, listener, errorListener);
		NetworkHelper.getInstance().addToRequestQueue(request);
	}

	/**
	 * Server counterpart of the cached market query, with market_id appended to the endpoint;
	 * nothing here writes the response into the local tables.
	 */
	public static void getProviderByMarketId(String market_id, Response.Listener<ProviderModel> listener, Response.ErrorListener errorListener) {
		HashMap<Class<?>, JsonDeserializer<?>> deserializers = new HashMap<Class<?>, JsonDeserializer<?>>();
		deserializers.put(ProviderModel.class, new ProviderModel.ProviderModelDeserializer());
		deserializers.put(ProviderItem.class, new ProviderModel.ProviderDeserializer());
		GsonRequest<ProviderModel> request = new GsonRequest<ProviderModel>(ApiManager.Api.Provider_Get_Provider + market_id, ProviderModel.class, deserializers, listener, errorListener);
		NetworkHelper.getInstance().addToRequestQueue(request);
	}

	/***
	 * 
	 * 添加实体对象
	 * 
	 */
	public static boolean insertUserProvider(String user_id, ProviderItem item) {
		// 声明初始返回值
		boolean flag = false;
		try {
			// 获取DB实例
			SQLiteDatabase db = DBHelper.getDatabase();
			ContentValues insertValues = new ContentValues();
			// Creates the per-user row with every user_provider column, both flags included; the
			// two update methods below then change one flag at a time.
			insertValues.put(KEY_USER_PROVIDER_ID, item.provider_id);
			insertValues.put(KEY_USER_PROVIDER_USER_ID, user_id);
			insertValues.put(KEY_USER_PROVIDER_DISTANCE, item.distance);
			insertValues.put(KEY_USER_PROVIDER_IS_DELIVERY, item.is_delivery);
			insertValues.put(KEY_USER_PROVIDER_IS_SELF, item.is_self);
			insertValues.put(KEY_USER_DELIVERY_AVG_TIME, item.delivery_avg_time);
			insertValues.put(KEY_USER_DELIVERY_AMOUNT_CONFIG, item.delivery_amount_config);
			long re = db.insert(TABLE_USER_PROVIDERS, null, insertValues);
			if (re > 0) {
				flag = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return flag;
	}

	/***
	 * 
	 * 根据id判断实体对象是否存在
	 * 
	 */
	public static boolean isUserProviderExist(String user_id, ProviderItem item) {

		// Only the item's provider_id is used; together with user_id it identifies the row.
		return DALHelper.isExist(TABLE_USER_PROVIDERS, KEY_USER_PROVIDER_USER_ID + "=? AND " + KEY_USER_PROVIDER_ID + "=?", new String[] { user_id, item.provider_id });
	}

	/***
	 * 
	 * 删除实体对象
	 * 
	 */
	public static boolean deleteUserProvider(String user_id, ProviderItem item) {
		return DALHelper.delete(TABLE_USER_PROVIDERS, KEY_USER_PROVIDER_USER_ID + "=? AND " + KEY_USER_PROVIDER_ID + "=?", new String[] { user_id, item.provider_id });

	}

	/***
	 * 
	 * 更新实体对象
	 * 
	 */
	public static boolean updateUserProviderDelivery(String user_id, ProviderItem item) {
		// 声明初始返回值
		boolean flag = true;
		try {
			// 获取DB实例
			SQLiteDatabase db = DBHelper.getDatabase();
			ContentValues insertValues = new ContentValues();
			// A distance of zero or less leaves the stored distance unchanged; an item with
			// distance 0.0, empty average time and amount 0.0 updates only is_delivery.
			if (item.distance > 0.0) {
				insertValues.put(KEY_USER_PROVIDER_DISTANCE, item.distance);
			}
			// is_delivery is written on every call, so this method switches delivery on or off for
			// the user while is_self stays as stored.
			insertValues.put(KEY_USER_PROVIDER_IS_DELIVERY, item.is_delivery);
			// Null or empty keeps the stored average time; calling equals on the literal means a
			// null value reaches the null test without throwing.
			if (!"".equals(item.delivery_avg_time) && item.delivery_avg_time != null) {
				insertValues.put(KEY_USER_DELIVERY_AVG_TIME, item.delivery_avg_time);
			}
			// An amount of zero or less keeps the stored delivery amount.
			if (item.delivery_amount_config > 0.0) {
				insertValues.put(KEY_USER_DELIVERY_AMOUNT_CONFIG, item.delivery_amount_config);
			}
			// As in update, the changed-row count is never negative, so true comes back even when
			// no row exists for this user and provider.
			int re = db.update(TABLE_USER_PROVIDERS, insertValues, KEY_USER_PROVIDER_USER_ID + "=? AND " + KEY_USER_PROVIDER_ID + "=?", new String[] { user_id, item.provider_id });
			if (re < 0) {
				flag = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			flag = false;
		}
		return flag;
	}

	/***
	 * 
	 * 更新实体对象
	 * 
	 */
	public static boolean updateUserProviderSelf(String user_id, ProviderItem item) {
		// 声明初始返回值
		boolean flag = true;
		try {
			// 获取DB实例
			SQLiteDatabase db = DBHelper.getDatabase();
			ContentValues insertValues = new ContentValues();
			// Mirrors updateUserProviderDelivery with the same optional fields, except that
			// is_self is always written and is_delivery is left alone.
			if (item.distance > 0.0) {
				insertValues.put(KEY_USER_PROVIDER_DISTANCE, item.distance);
			}
			insertValues.put(KEY_USER_PROVIDER_IS_SELF, item.is_self);
			if (!"".equals(item.delivery_avg_time) && item.delivery_avg_time != null) {
				insertValues.put(KEY_USER_DELIVERY_AVG_TIME, item.delivery_avg_time);
			}
			if (item.delivery_amount_config > 0.0) {
				insertValues.put(KEY_USER_DELIVERY_AMOUNT_CONFIG, item.delivery_amount_config);
			}
			int re = db.update(TABLE_USER_PROVIDERS, insertValues, KEY_USER_PROVIDER_USER_ID + "=? AND " + KEY_USER_PROVIDER_ID + "=?", new String[] { user_id, item.provider_id });
			if (re < 0) {
				flag = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			flag = false;
		}
		return flag;
	}
}
