/*
 * Holds the supplier app's user record plus static helpers around it: a lazily loaded current
 * user, the local SQLite users table, and Volley calls to user endpoints. The current user lives
 * in the static cUser. getCurrentUser fills it on first use from the userId saved through
 * SPManager and its table row, or else with an anonymous placeholder, and isLogin reads its flag.
 * Table access goes through DBHelper and DALHelper using the KEY_ column names. Network methods
 * append the caller's addition to an endpoint constant, queue a GsonRequest, and answer only
 * through the given listeners.
 */
package com.branomex.upifa.supplier.dal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.google.gson.JsonDeserializer;
import com.branomex.upifa.supplier.dal.ApiManager.Api;
import com.branomex.upifa.supplier.dal.ApiManager.ApiLogout;
import com.branomex.upifa.supplier.model.ModelBase;
import com.branomex.upifa.supplier.model.ModelBase.ModelBaseDeserializer;
import com.branomex.upifa.supplier.model.UserModel;
import com.branomex.upifa.supplier.model.UserStoreItem;
import com.branomex.upifa.supplier.model.UserStoreModel;
import com.branomex.upifa.supplier.util.SPManager;
import com.branomex.volley.extend.GsonRequest;
import com.branomex.volley.extend.NetworkHelper;

import java.util.HashMap;

/**
 * 用户功能
 */
public class User implements Parcelable {
	/**
	 * 当前用户
	 */
	public static User cUser = null;

	public final static String TABLE_USERS = "users";
	
	public final static String KEY_UID = "user_id";
	public final static String KEY_MOBILE = "mobile";
	public final static String KEY_ADDRESS = "address";
	public final static String KEY_NAME = "name";
	public final static String KEY_CONTACT = "contact";
	public final static String KEY_IMAGE = "image";
	public final static String KEY_GENDER = "gender";
	public final static String KEY_LAST_LOGIN = "last_login";
	public final static String KEY_TOKEN = "token";
	
	/**
	 * Column list used by both reads and by insert. It leaves out the store, group, location and
	 * auth_code fields, so this class never saves those locally.
	 */
	public final static String[] COLS = new String[] { KEY_UID, KEY_MOBILE,
			KEY_ADDRESS, KEY_NAME, KEY_CONTACT,KEY_IMAGE,KEY_GENDER,KEY_LAST_LOGIN, KEY_TOKEN };

	/**
	 * 用户ID
	 */
	public String user_id;
	/**
	 * 当前登录用户所属供应商分店ID
	 */
	public String store_id;
	/**
	 * 当前登录用户所属供应商分店名称
	 */
	public String store_name;
	/**
	 * 当前登录用户所属供应商分店联系人
	 */
	public String store_contact;
	/**
	 * 当前登录用户所属供应商分店地址
	 */
	public String store_address;
	public String group_id;
	public String group_name;
	public String mobile;
	public String contact;
	public String name;
	public String address;
	/**
	 * 纬度
	 */
	public double latitude;
	/**
	 * 经度
	 */
	public double longitude;
	/**
	 * 头像路径
	 */
	public String image;
	public int gender;
	public String auth_code;
	public long last_login;
	public String token;

	/**
	 * Starts as true for every new User, including one rebuilt from a Parcel. resetCurrentUser
	 * sets it to false for placeholder users.
	 */
	public boolean isLogin = true;

	public User() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The write order must match the read order in User(Parcel) exactly. latitude, longitude, the
	 * group fields and isLogin are not written, so a copy read back has zero coordinates, null
	 * groups and isLogin true.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(user_id);
		dest.writeString(mobile);
		dest.writeString(contact);
		dest.writeString(name);
		dest.writeString(address);
		dest.writeString(image);
		dest.writeInt(gender);
		dest.writeString(auth_code);
		dest.writeLong(last_login);
		dest.writeString(token);
		dest.writeString(store_id);
		dest.writeString(store_name);
		dest.writeString(store_contact);
		dest.writeString(store_address);
	}

	/**
	 * Android finds this static field by name when it rebuilds a User from a Parcel.
	 */
	public final static Creator<User> CREATOR = new UserParcelCreator();

	public User(Parcel source) {
		user_id = source.readString();
		mobile = source.readString();
		contact = source.readString();
		name = source.readString();
		address = source.readString();
		image = source.readString();
		gender = source.readInt();
		auth_code = source.readString();
		last_login = source.readLong();
		token = source.readString();

		store_id = source.readString();
		store_name = source.readString();
		store_contact = source.readString();
		store_address = source.readString();
	}

	/**
	 * 供应商使用
	 * 
	 * @param listener
	 * @param errorListener
	 */
	public static void getStaffInfoByMobile(String mobile,
			Listener<UserModel> listener, ErrorListener errorListener) {
		// The mobile number is appended to the endpoint as is, with no encoding.
		GsonRequest<UserModel> request = new GsonRequest<UserModel>(
				ApiLogout.User_Verify_Staff + mobile, UserModel.class,
				new UserModel.UserModelDeserializer(), listener, errorListener);
		NetworkHelper.getInstance().addToRequestQueue(request);
	}

	/**
	 * 意见反馈
	 * 
	 * @param addition
	 * @param listener
	 * @param errorListener
	 */
	public static void feedback(String addition,
			Listener<ModelBase> listener, ErrorListener errorListener) {
		// Like the other network calls here, this returns at once; the result arrives later only
		// through listener or errorListener.
		GsonRequest<ModelBase> request = new GsonRequest<ModelBase>(
				Api.User_Feedback + addition, ModelBase.class,
				new ModelBaseDeserializer(), listener, errorListener);
		NetworkHelper.getInstance().addToRequestQueue(request);
	}

	/**
	 * 修改密码
	 * 
	 * @param addition
	 * @param listener
	 * @param errorListener
	 */
	public static void modifyPassword(String addition,
			Listener<ModelBase> listener, ErrorListener errorListener) {
		GsonRequest<ModelBase> request = new GsonRequest<ModelBase>(
				Api.User_Modify_Pwd + addition, ModelBase.class,
				new ModelBaseDeserializer(), listener, errorListener);
		NetworkHelper.getInstance().addToRequestQueue(request);
	}

	/**
	 * 推送注册
	 * 
	 * @param addition
	 */
	public static void registerPush(String addition,Listener<ModelBase> listener, ErrorListener errorListener) {
		GsonRequest<ModelBase> request = new GsonRequest<ModelBase>(
				Api.Index_Register + addition, ModelBase.class,
				new ModelBase.ModelBaseDeserializer(), listener, errorListener);
		NetworkHelper.getInstance().addToRequestQueue(request);
	}

	/**
	 * 获取匿名用户ID
	 * 
	 * @return
	 */
	public static String getAnonymousUser() {
		// Fixed id given to the placeholder user when no userId has been saved.
		return "upifa_mall_provider_anonymous";
	}

	/**
	 * 获取当前用户信息
	 * 
	 * @return
	 */
	public static User getCurrentUser() {
		// Calls resetCurrentUser first so the user is loaded lazily. Once cUser is set, the same
		// object is returned until setCurrentUser replaces it.
		resetCurrentUser();
		return cUser;
	}

	/**
	 * 设置当前用户信息
	 * 
	 * @param user
	 */
	public static void setCurrentUser(User user) {
		// Passing null makes the next getCurrentUser rebuild the user from the saved id and the
		// table.
		cUser = user;
	}

	/**
	 * 重置当前用户信息
	 */
	public static void resetCurrentUser() {
		try{
			// Does work only while cUser is null, so repeated calls cost nothing once a user is
			// set.
			if (cUser == null) {
				String userId = SPManager.get("userId", null);
				// A saved id with no table row still gives a user holding just that id, marked not
				// logged in. A found row is marked logged in.
				if (userId != null) {
					User dbUser = User.getUserByUid(userId);
					if (dbUser == null) {
						dbUser = new User();
						dbUser.user_id = userId;
						dbUser.isLogin = false;
					} else {
						dbUser.isLogin = true;
					}
	
					setCurrentUser(dbUser);
				} else {
					// With no saved id, an anonymous placeholder is used, so cUser is filled
					// unless something above throws.
					User user = new User();
					user.isLogin = false;
					user.user_id = getAnonymousUser();
					setCurrentUser(user);
				}
			}
		}catch(Exception e){
			// Any exception is printed and leaves cUser as it was.
			e.printStackTrace();
		}
	}

	public static User getUserByUid(String uid) {
		User user = null;
		SQLiteDatabase db = DBHelper.getDatabase();
		// String.valueOf turns a null uid into the text "null", which then matches only a row
		// whose user_id is that text.
		Cursor cursor = db.query(true, TABLE_USERS, COLS, KEY_UID + "=?",
				new String[] { String.valueOf(uid) }, null, null, null, null);
		try {
			// Only the first row is read; an empty result leaves user null.
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				user = new User();
				user.user_id = cursor.getString(cursor.getColumnIndex(KEY_UID));
				user.mobile = cursor.getString(cursor.getColumnIndex(KEY_MOBILE));
				user.contact = cursor.getString(cursor.getColumnIndex(KEY_CONTACT));
				user.name = cursor.getString(cursor.getColumnIndex(KEY_NAME));
				user.address = cursor.getString(cursor.getColumnIndex(KEY_ADDRESS));
				user.image = cursor.getString(cursor.getColumnIndex(KEY_IMAGE));
				user.gender = cursor.getInt(cursor.getColumnIndex(KEY_GENDER));
				user.last_login = cursor.getLong(cursor.getColumnIndex(KEY_LAST_LOGIN));
				user.token = cursor.getString(cursor.getColumnIndex(KEY_TOKEN));
			}
		} catch (SQLException e) {
			e.printStackTrace();
			// A failure while reading drops the partly filled user and returns null.
			user = null;
		} catch (Exception e) {
			e.printStackTrace();
			user = null;
		} finally {
			// The cursor is closed on every path, including after an exception.
			if (cursor != null && !cursor.isClosed())
				cursor.close();
		}

		return user;
	}

	public static User getUserBylastLogin() {
		User user = null;
		SQLiteDatabase db = DBHelper.getDatabase();
		// Sorting by last_login descending puts the most recent login first, so the returned user
		// is the last one to log in.
		Cursor cursor = db.query(false, TABLE_USERS, COLS, null,
				null, null, null, KEY_LAST_LOGIN + " DESC", null);
		try {
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				user = new User();
				user.user_id = cursor.getString(cursor.getColumnIndex(KEY_UID));
				user.mobile = cursor.getString(cursor.getColumnIndex(KEY_MOBILE));
				user.contact = cursor.getString(cursor.getColumnIndex(KEY_CONTACT));
				user.name = cursor.getString(cursor.getColumnIndex(KEY_NAME));
				user.address = cursor.getString(cursor.getColumnIndex(KEY_ADDRESS));
				user.image = cursor.getString(cursor.getColumnIndex(KEY_IMAGE));
				user.gender = cursor.getInt(cursor.getColumnIndex(KEY_GENDER));
				user.last_login = cursor.getLong(cursor.getColumnIndex(KEY_LAST_LOGIN));
				user.token = cursor.getString(cursor.getColumnIndex(KEY_TOKEN));
			}
		} catch (SQLException e) {
			e.printStackTrace();
			user = null;
		} catch (Exception e) {
			e.printStackTrace();
			user = null;
		} finally {
			if (cursor != null && !cursor.isClosed())
				cursor.close();
		}

		return user;
	}

	public boolean isExist() {
		return DALHelper.isExist(TABLE_USERS, KEY_UID + "=?", new String[] {this.user_id});
	}

	public static boolean isExist(String uid) {
		return DALHelper.isExist(TABLE_USERS, KEY_UID + "=?", new String[] {uid});
	}
	
	/**
	 * Writes the nine COLS values. SQLiteDatabase.insert returns the new row id, or -1 on failure,
	 * so only a positive id counts as success and any other outcome returns false.
	 */
	public static boolean insert(User user) {
		boolean result = false;
		SQLiteDatabase db = null;
		try {
			db = DBHelper.getDatabase();
			ContentValues values = new ContentValues();
			values.put(KEY_UID, user.user_id);
			values.put(KEY_MOBILE, user.mobile);
			values.put(KEY_ADDRESS, user.address);
			values.put(KEY_NAME, user.name);
			values.put(KEY_CONTACT, user.contact);
			values.put(KEY_IMAGE, user.image);
			values.put(KEY_GENDER, user.gender);
			values.put(KEY_LAST_LOGIN, user.last_login);
			values.put(KEY_TOKEN, user.token);

			if (db.insert(TABLE_USERS, null, values) > 0)
				return true;

		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Only non-empty strings and a positive last_login are written, so blank fields keep their
	 * stored values; a user with name "" leaves the stored name alone. gender is always written,
	 * so 0 overwrites it.
	 */
	public static boolean update(User user) {
		boolean result = true;
		try {
			SQLiteDatabase db = DBHelper.getDatabase();
			ContentValues values = new ContentValues();
			if (user.mobile != null && !"".equals(user.mobile))
				values.put(KEY_MOBILE, user.mobile);
			if (user.address != null && !"".equals(user.address))
				values.put(KEY_ADDRESS, user.address);
			if (user.name != null && !"".equals(user.name))
				values.put(KEY_NAME, user.name);
			if (user.contact != null && !"".equals(user.contact))
				values.put(KEY_CONTACT, user.contact);		
			if (user.image != null && !"".equals(user.image))
				values.put(KEY_IMAGE, user.image);		
			values.put(KEY_GENDER, user.gender);
			if (user.last_login > 0)
				values.put(KEY_LAST_LOGIN, user.last_login);
			if (user.token != null && !"".equals(user.token))
				values.put(KEY_TOKEN, user.token);

			// update returns the number of rows changed, which is never negative. This method
			// therefore returns true even when no row has the given user_id.
			if (db.update(TABLE_USERS, values, KEY_UID + "=?",new String[] {user.user_id}) < 0)
				result = false;

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

		return result;
	}

	public static boolean delete(String uid) {
		return DALHelper.delete(TABLE_USERS, KEY_UID + "=?", new String[] {uid});
	}

	/**
	 * 判断当前用户是否已登录
	 * 
	 * @return
	 */
	public static boolean isLogin() {
		// Goes through getCurrentUser, so the first call also loads the current user.
		return getCurrentUser().isLogin;
	}

	/**
	 * 用户是否有UserId
	 * 
	 * @return
	 */
	public static boolean hasUserId() {
		// Gives the same answer as isLogin. An anonymous placeholder and an id with no stored row
		// both give false.
		return isLogin();
	}

	/**
	 * 校验验证码
	 * 
	 * @param addition
	 */
	public static void checkCode(String addition,
			Listener<ModelBase> listener, ErrorListener errorListener) {
		GsonRequest<ModelBase> request = new GsonRequest<ModelBase>(
				ApiLogout.User_Check_Captcha + addition, ModelBase.class,
				new ModelBaseDeserializer(), listener, errorListener);
		NetworkHelper.getInstance().addToRequestQueue(request);
	}

	/**
	 * 用户登录
	 * 
	 * @param addition
	 * @param listener
	 * @param errorListener
	 */
	public static void login(String addition, Listener<UserModel> listener,
			ErrorListener errorListener) {
		// Registers two deserializers, one for the outer UserModel and one for the User nested
		// inside it.
		HashMap<Class<?>, JsonDeserializer<?>> deserializers = new HashMap<Class<?>, JsonDeserializer<?>>();
		deserializers.put(UserModel.class, new UserModel.UserModelDeserializer());
		deserializers.put(User.class, new UserModel.UserDeserializer());

		GsonRequest<UserModel> request = new GsonRequest<UserModel>(
				ApiLogout.User_Login + addition, UserModel.class, deserializers,
				listener, errorListener);

		NetworkHelper.getInstance().addToRequestQueue(request);
	}

	/**
	 * 设置密码
	 * 
	 * @param addition
	 * @param listener
	 * @param errorListener
	 */
	public static void setPassword(String addition,
			Listener<ModelBase> listener, ErrorListener errorListener) {
		GsonRequest<ModelBase> request = new GsonRequest<ModelBase>(
				ApiLogout.User_Set_Pwd + addition, ModelBase.class,
				new ModelBaseDeserializer(), listener, errorListener);

		NetworkHelper.getInstance().addToRequestQueue(request);
	}

	/**
	 * 获取供应商门店列表
	 * 
	 * @param addition
	 * @param listener
	 * @param errorListener
	 * @return
	 */
	public static boolean getStores(String addition,
			Listener<UserStoreModel> listener, ErrorListener errorListener) {
		// Returns true as soon as the request is queued, before any reply, and false only if
		// building or queuing it throws.
		try {

			HashMap<Class<?>, JsonDeserializer<?>> deserializers = new HashMap<Class<?>, JsonDeserializer<?>>();
			deserializers.put(UserStoreModel.class,
					new UserStoreModel.UserStoreModelDeserializer());
			deserializers.put(UserStoreItem.class,
					new UserStoreModel.UserStoreItemDeserializer());

			GsonRequest<UserStoreModel> request = new GsonRequest<UserStoreModel>(
					Api.User_Get_Stores + addition, UserStoreModel.class,
					deserializers, listener, errorListener);

			NetworkHelper.getInstance().addToRequestQueue(request);

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

		return true;
	}

	/**
	 * 获取供应商详细信息
	 * 
	 * @param listener
	 * @param errorListener
	 */
	public static void getInfo(Listener<UserModel> listener,
			ErrorListener errorListener) {

		HashMap<Class<?>, JsonDeserializer<?>> deserializers = new HashMap<Class<?>, JsonDeserializer<?>>();
		deserializers.put(UserModel.class, new UserModel.UserModelDeserializer());
		deserializers.put(User.class, new UserModel.UserDeserializer());

		// Sends no addition, only the fixed endpoint.
		GsonRequest<UserModel> request = new GsonRequest<UserModel>(
				ApiManager.Api.User_Get_Provider_Info, UserModel.class,
				deserializers, listener, errorListener);
		NetworkHelper.getInstance().addToRequestQueue(request);

	}
}
