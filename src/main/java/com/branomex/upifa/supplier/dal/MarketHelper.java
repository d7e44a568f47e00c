/*
 * Stores the market list for a user in the local markets table and fetches it from the server.
 * Local rows are keyed on market id plus user id. insert, update and isExist take the user id from
 * User.getCurrentUser(), while getMarkets and delete take it as a parameter. The network overload
 * of getMarkets only queues a Volley request, and its response is delivered to the listener.
 */
package com.branomex.upifa.supplier.dal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.android.volley.Response;
import com.google.gson.JsonDeserializer;
import com.branomex.upifa.supplier.model.MarketItem;
import com.branomex.upifa.supplier.model.MarketModel;
import com.branomex.upifa.supplier.model.MarketModel.MarketItemDeserializer;
import com.branomex.upifa.supplier.model.MarketModel.MarketModelDeserializer;
import com.branomex.volley.extend.GsonRequest;
import com.branomex.volley.extend.NetworkHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MarketHelper {
    public static final String TABLE_MARKETS = "markets";

    public static final String KEY_MARKET_ID = "market_id";
    public static final String KEY_NAME = "name";
    public static final String KEY_PROVIDER_NUM = "provider_num";
    public static final String KEY_PINYIN = "pinyin";
    public static final String KEY_LETTER = "letter";
    public static final String KEY_CITY = "city";
    public static final String KEY_AREA = "area";
    public static final String KEY_ADDRESS = "address";
    public static final String KEY_LONGITUDE = "longitude";
    public static final String KEY_LATITUDE = "latitude";
    /**
     * The constant is named for scope but holds the column name description, so MarketItem.scope
     * is stored in and read from the description column.
     */
    public static final String KEY_SCOPE = "description";
    public static final String KEY_USER_ID = "user_id";

    /**
     * The twelve columns selected by getMarkets; rows are read back by column name, so their order
     * here does not matter.
     */
    public static final String[] COLS = {KEY_MARKET_ID, KEY_NAME, KEY_PROVIDER_NUM, KEY_PINYIN, KEY_LETTER,
            KEY_CITY, KEY_AREA, KEY_ADDRESS, KEY_LONGITUDE, KEY_LATITUDE, KEY_SCOPE,KEY_USER_ID,};

    public static boolean insert(MarketItem marketItem) {
        boolean isDone = false;
        try {
            SQLiteDatabase database = DBHelper.getDatabase();
            ContentValues values = new ContentValues();
            values.put(KEY_MARKET_ID, marketItem.market_id);
            values.put(KEY_NAME, marketItem.name);
            values.put(KEY_PROVIDER_NUM, marketItem.provider_num);
            values.put(KEY_PINYIN, marketItem.pinyin);
            values.put(KEY_LETTER, marketItem.letter);
            values.put(KEY_CITY, marketItem.city);
            values.put(KEY_AREA, marketItem.area);
            values.put(KEY_ADDRESS, marketItem.address);
            values.put(KEY_LONGITUDE, marketItem.longitude);
            values.put(KEY_LATITUDE, marketItem.latitude);
            values.put(KEY_SCOPE, marketItem.scope);
            // The owner comes from the current user, not from the item.
            values.put(KEY_USER_ID, User.getCurrentUser().user_id);
            // insert returns the new row id, or -1 on failure, such as when the (market_id,
            // user_id) pair already exists, which makes this method return false instead of
            // replacing the row.
            long result = database.insert(TABLE_MARKETS, null, values);
            if (result > 0) {
                isDone = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isDone;
    }

    /**
     * Removes every market stored for that user; true even when no row matched, since
     * DALHelper.delete reports false only on an exception.
     */
    public static boolean delete(String user_id) {
        return DALHelper.delete(TABLE_MARKETS,KEY_USER_ID + "=?", new String[]{user_id});
    }

    /**
     * Checks only within the current user's rows, so the same market_id saved under another user
     * does not count.
     */
    public static boolean isExist(String market_id){
        return DALHelper.isExist(TABLE_MARKETS,KEY_MARKET_ID + "=? AND " + KEY_USER_ID + "=?",new String[]{market_id,User.getCurrentUser().user_id});
    }

    /**
     * Rewrites every field except the key pair, matching on market_id and the current user; a
     * missing row gives 0 affected rows, which still returns true, so the result does not tell
     * whether anything changed.
     */
    public static boolean update(MarketItem marketItem) {
        boolean isDone = false;
        try {
            SQLiteDatabase database = DBHelper.getDatabase();
            ContentValues values = new ContentValues();
            values.put(KEY_NAME, marketItem.name);
            values.put(KEY_PROVIDER_NUM, marketItem.provider_num);
            values.put(KEY_PINYIN, marketItem.pinyin);
            values.put(KEY_LETTER, marketItem.letter);
            values.put(KEY_CITY, marketItem.city);
            values.put(KEY_AREA, marketItem.area);
            values.put(KEY_ADDRESS, marketItem.address);
            values.put(KEY_LONGITUDE, marketItem.longitude);
            values.put(KEY_LATITUDE, marketItem.latitude);
            values.put(KEY_SCOPE, marketItem.scope);

            long result = database.update(TABLE_MARKETS, values, KEY_MARKET_ID + "=? AND " + KEY_USER_ID + "=?",
                    new String[]{marketItem.market_id,User.getCurrentUser().user_id});
            if (result >= 0) {
                isDone = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isDone;
    }

    /**
     * Reads all rows for the given user; returns an empty list, never null, when none match, and
     * on an error keeps the items built before it.
     */
    public static List<MarketItem> getMarkets(String user_id) {
        SQLiteDatabase database = DBHelper.getDatabase();
        List<MarketItem> list = new ArrayList<MarketItem>();

        Cursor c = null;
        try {
            c = database.query(false, TABLE_MARKETS, COLS, KEY_USER_ID + "=?", new String[]{user_id},
                    null, null, null, null);
            if (c != null) {
                int size = c.getCount();
                if (size > 0) {
                    c.moveToFirst();
                    // Walks exactly getCount() rows, advancing after each copy; the user_id column
                    // is selected but not copied onto the item.
                    for (int i = 0; i < size; i++) {
                        MarketItem item = new MarketItem();
                        item.market_id = c.getString(c.getColumnIndex(KEY_MARKET_ID));
                        item.name = c.getString(c.getColumnIndex(KEY_NAME));
                        item.provider_num = c.getInt(c.getColumnIndex(KEY_PROVIDER_NUM));
                        item.pinyin = c.getString(c.getColumnIndex(KEY_PINYIN));
                        item.letter = c.getString(c.getColumnIndex(KEY_LETTER));
                        item.city = c.getString(c.getColumnIndex(KEY_CITY));
                        item.area = c.getString(c.getColumnIndex(KEY_AREA));
                        item.address = c.getString(c.getColumnIndex(KEY_ADDRESS));
                        item.longitude = c.getDouble(c.getColumnIndex(KEY_LONGITUDE));
                        item.latitude = c.getDouble(c.getColumnIndex(KEY_LATITUDE));
                        item.scope = c.getString(c.getColumnIndex(KEY_SCOPE));
                        list.add(item);
                        c.moveToNext();
                    }
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(c!=null && !c.isClosed()){
                c.close();
            }
        }

        return list;
    }

    /**
     * Server-side market list from Provider_Get_Market, with suffix appended to the URL and the
     * request queued without a tag; the model and item deserializers let Gson build the nested
     * list.
     */
    public static void getMarkets(String suffix, Response.Listener<MarketModel> listener, Response.ErrorListener errorListener){
        HashMap<Class<?>,JsonDeserializer<?>> hashMap = new HashMap<>();
        hashMap.put(MarketModel.class,new MarketModelDeserializer());
        hashMap.put(MarketItem.class,new MarketItemDeserializer());
        GsonRequest<MarketModel> request = new GsonRequest<>(ApiManager.Api.Provider_Get_Market + suffix,MarketModel.class,hashMap,listener,errorListener);
        NetworkHelper.getInstance().addToRequestQueue(request);
    }
}
