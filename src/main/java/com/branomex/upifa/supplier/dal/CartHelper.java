/*
 * Keeps each user's shopping cart in the local SQLite table user_cart, where a row is identified
 * by user, provider, delivery mode and goods id, or by goods name when the goods id is null.
 * insert runs isExist first, then either adds the stored quantity from getItemNum and rewrites the
 * row through updateNum, or adds a new row through insertReal. The read methods join user_cart
 * with providers and user_provider to build CartItem or ProviderItem objects, splitting the
 * provider's category string into CategoryItem entries. Other queries sum quantities and price
 * times quantity per provider or for the whole cart. Most methods catch and print their
 * exceptions, so callers see false, 0 or empty collections instead. Some methods take the user id
 * from the item or a parameter, others from User.getCurrentUser().
 */
package com.branomex.upifa.supplier.dal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.branomex.upifa.supplier.model.CartItem;
import com.branomex.upifa.supplier.model.CategoryItem;
import com.branomex.upifa.supplier.model.ProviderItem;
import com.branomex.util.MathUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 购物车 DAL including insert, delete, query etc.
 */
public class CartHelper {

	/**
	 * Only this table is written here; providers and user_provider are only read, through joins.
	 */
	public static final String TABLE_USER_CART = "user_cart";
	public static final String KEY_USER_ID = "user_id";
    public static final String KEY_GOODS_ID = "goods_id";
    public static final String KEY_GOODS_NAME = "goods_name";
    public static final String KEY_GOODS_NO = "goods_no";
    public static final String KEY_GOODS_IMAGE = "goods_image";
    public static final String KEY_GOODS_PRICE = "goods_price";
    public static final String KEY_GOODS_NUM = "goods_num";
    public static final String KEY_SELL_PRICE = "sell_price";
    public static final String KEY_IS_PROMOTION = "is_promotion";
    public static final String KEY_PROMOTION_PRICE = "promotion_price";
    public static final String KEY_PROMOTION_DISPLAY_PRICE = "promotion_display_price";
    public static final String KEY_PROMOTION_DISCOUNT = "promotion_discount";
    public static final String KEY_PROVIDER_ID = "provider_id";
    /**
     * Rows stored with is_attach equal to "1" are the attachment rows that isExistBTW,
     * deleteAttach and getBTW select; the read methods turn the stored value back into a boolean
     * by comparing it with 1.
     */
    public static final String KEY_IS_ATTACH="is_attach";
    public static final String KEY_SELF_TIME="self_time";
    public static final String KEY_IS_DELIVERY="is_delivery";
    /**
     * Written only by insertReal as System.currentTimeMillis(), and used to list rows newest
     * first; updates leave it unchanged.
     */
    public static final String KEY_CREATE_TIME="ctime";

	/**
	 * Lists the cart columns without ctime.
	 */
	public static final String[] COLS = new String[] {KEY_USER_ID, KEY_GOODS_ID, KEY_GOODS_NAME, KEY_GOODS_NO, KEY_GOODS_IMAGE, KEY_GOODS_PRICE, KEY_GOODS_NUM,
		KEY_SELL_PRICE, KEY_IS_PROMOTION, KEY_PROMOTION_PRICE, KEY_PROMOTION_DISPLAY_PRICE,
		KEY_PROMOTION_DISCOUNT, KEY_PROVIDER_ID, KEY_IS_ATTACH,KEY_SELF_TIME,KEY_IS_DELIVERY};

	/**
	 * Returns true when the row was added or its quantity was raised; any exception from the
	 * lookup or write gives false.
	 */
	public static boolean insert(CartItem item) {

		boolean result = false;
		try {
			//判断是否已经存在，如果是更新商品数量，如果否则插入数据
			if (isExist(item)) {
				// The stored quantity is added onto the caller's item before writing, so the item
				// itself is changed: with 2 stored and item.goods_num 3, the item now holds 5 and
				// updateNum writes 5.
				item.goods_num += getItemNum(item);
				result = updateNum(item);
			} else {
				result = insertReal(item);
 			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * True when the current user already has an attachment row for this provider in the same
	 * delivery mode; is_delivery is matched as its decimal string.
	 */
	public static boolean isExistBTW(ProviderItem provider) {

        return DALHelper.isExist(TABLE_USER_CART,
				KEY_USER_ID + "=? AND " + KEY_PROVIDER_ID + "=? AND " + KEY_IS_ATTACH + "=? AND "+KEY_IS_DELIVERY+"=?",
				new String[] { User.getCurrentUser().user_id, provider.provider_id,"1",String.valueOf(provider.is_delivery) });
	}

	/**
	 * Matches on goods_id, or on goods_name when goods_id is null, so items without an id are told
	 * apart only by name; the user comes from item.user, not from the current user.
	 */
	public static boolean isExist(CartItem item) {
	    return item.goods.goods_id==null?DALHelper.isExist(TABLE_USER_CART, KEY_USER_ID + "=? AND " + KEY_PROVIDER_ID + "=? AND " + KEY_GOODS_NAME + "=? AND "+
                        KEY_IS_DELIVERY+"=?",
                new String[] { item.user.user_id, item.provider.provider_id, item.goods.name ,  String.valueOf(item.provider.is_delivery)}):
                DALHelper.isExist(TABLE_USER_CART, KEY_USER_ID + "=? AND " + KEY_PROVIDER_ID + "=? AND " + KEY_GOODS_ID + "=? AND "+ KEY_IS_DELIVERY+"=?",
                        new String[] { item.user.user_id, item.provider.provider_id, item.goods.goods_id  , String.valueOf(item.provider.is_delivery)});
	}

	/**
	 * Writes a fresh row with no duplicate check; goods_no and the promotion columns are not set
	 * here.
	 */
	public static boolean insertReal(CartItem item) {

		boolean result = false;
		try {
			SQLiteDatabase db = DBHelper.getDatabase();
			ContentValues initialValues = new ContentValues();
			initialValues.put(KEY_USER_ID, item.user.user_id);
			initialValues.put(KEY_PROVIDER_ID, item.provider.provider_id);
			initialValues.put(KEY_IS_DELIVERY, item.provider.is_delivery);

			initialValues.put(KEY_GOODS_ID, item.goods.goods_id);
			initialValues.put(KEY_GOODS_NAME, item.goods.name);
			initialValues.put(KEY_GOODS_IMAGE, item.goods.thumb);
			initialValues.put(KEY_GOODS_PRICE, item.goods.goods_price);
			initialValues.put(KEY_SELL_PRICE, item.goods.sell_price);

			initialValues.put(KEY_GOODS_NUM, item.goods_num);

			initialValues.put(KEY_IS_ATTACH,item.isAttach);
			initialValues.put(KEY_SELF_TIME,item.self_time);
			initialValues.put(KEY_CREATE_TIME, System.currentTimeMillis());
			// SQLiteDatabase.insert returns the new row id or -1 on failure, so only a positive id
			// counts as success.
			if (db.insert(TABLE_USER_CART, null, initialValues) > 0)
				result = true;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * 查询商品存在购物车的数量，在同一个provider下
	 */
	public static int getItemNum(CartItem item) {
		// Stays 0 when no matching row exists or the query fails.
		int num = 0;
		SQLiteDatabase db = DBHelper.getDatabase();
		Cursor cur = null;
		try {
			// Uses the same goods id or name key as isExist, but takes the user from
			// User.getCurrentUser() rather than item.user, so the two agree only when item.user is
			// the current user.
			cur = item.goods.goods_id==null?db.query(true, TABLE_USER_CART, new String[] {KEY_GOODS_NUM }, KEY_GOODS_NAME + "=? AND " + KEY_PROVIDER_ID + "=? AND "
					+ KEY_USER_ID + "=? AND "+   KEY_IS_DELIVERY+"=?",
					new String[] { item.goods.name, item.provider.provider_id, User.getCurrentUser().user_id  ,  String.valueOf(item.provider.is_delivery)}, null, null, null,
					null):
                    db.query(true, TABLE_USER_CART, new String[] {KEY_GOODS_NUM }, KEY_GOODS_ID + "=? AND " + KEY_PROVIDER_ID + "=? AND "
                                    + KEY_USER_ID + "=? AND "+  KEY_IS_DELIVERY+"=?",
                            new String[] { item.goods.goods_id, item.provider.provider_id, User.getCurrentUser().user_id  , String.valueOf(item.provider.is_delivery) }, null, null, null,
                            null);
			if (cur == null)
				return num;

			if (cur.getCount() > 0) {
				cur.moveToFirst();
				// Only the first matching row is read; the quantity is 0 if the cursor is empty.
				num = cur.getInt(cur.getColumnIndex(KEY_GOODS_NUM));
			}

		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null && !cur.isClosed()) {
				cur.close();
			}
		}

		return num;
	}

	/**
	 * Returns an empty list when the user has no rows, and a partial list if reading stops on an
	 * exception partway through.
	 */
	public static List<CartItem> getCachedCartItems(String userId) {

		Cursor cur = null;
		SQLiteDatabase db = DBHelper.getDatabase();
		List<CartItem> items = new ArrayList<CartItem>();
		try {
			// The inner joins drop cart rows whose provider is missing from providers or
			// user_provider. The ordering groups rows by delivery mode and then by provider, puts
			// non-attachment rows (0) before attachment rows (1), and lists the newest first
			// inside each group.
			cur = db.rawQuery("SELECT a.*, b.name, b.category, c.delivery_avg_time, c.delivery_amount_config FROM user_cart a INNER JOIN providers b ON a.provider_id=b.provider_id INNER JOIN user_provider c ON c.provider_id=b.provider_id WHERE a."+KEY_USER_ID+"=? ORDER BY a.is_delivery, a.provider_id,is_attach, "+KEY_CREATE_TIME+" DESC",
					new String[] { userId });
			if (cur == null)
				return items;

			// getCount is taken once and the loop advances the cursor by hand with moveToNext, so
			// the loop count and the cursor position move together.
			int num = cur.getCount();
			if (num > 0) {
				cur.moveToFirst();
				for (int i = 0; i < num; i++) {
					CartItem item = new CartItem();
					item.user.user_id = cur.getString(cur.getColumnIndex(KEY_USER_ID));
					item.goods.goods_id = cur.getString(cur.getColumnIndex(KEY_GOODS_ID));
					item.goods.name = cur.getString(cur.getColumnIndex(KEY_GOODS_NAME));
					item.goods.goods_no = cur.getString(cur.getColumnIndex(KEY_GOODS_NO));
					item.goods.thumb=cur.getString(cur.getColumnIndex(KEY_GOODS_IMAGE));
					item.goods.goods_price=cur.getDouble(cur.getColumnIndex(KEY_GOODS_PRICE));
					item.goods.sell_price=cur.getDouble(cur.getColumnIndex(KEY_SELL_PRICE));

					item.provider.provider_id = cur.getString(cur.getColumnIndex(KEY_PROVIDER_ID));
					// name, category, delivery_avg_time and delivery_amount_config come from the
					// joined tables and are looked up by their bare column names.
					item.provider.name = cur.getString(cur.getColumnIndex("name"));
					item.provider.is_delivery = cur.getInt(cur.getColumnIndex(KEY_IS_DELIVERY));
					item.provider.delivery_avg_time = cur.getString(cur.getColumnIndex("delivery_avg_time"));
					item.provider.delivery_amount_config = cur.getDouble(cur.getColumnIndex("delivery_amount_config"));
                    item.self_time=cur.getInt(cur.getColumnIndex(KEY_SELF_TIME));
					//Get categories string (category entries separated by ;)
					item.provider.category=cur.getString(cur.getColumnIndex("category"));
					if(item.provider.category!=null){
						// A value such as "3,Fruit;7,Drinks" becomes two CategoryItem entries, (3,
						// Fruit) and (7, Drinks).
						String[] categoryArray = item.provider.category.split(";");
						item.provider.categories = new ArrayList<CategoryItem>();
						for(int j=0;j<categoryArray.length;j++){
							CategoryItem subItem = new CategoryItem();
							//category id and its name separated by ,
							String[] categoryString=categoryArray[j].split(",");
							subItem.category_id=categoryString[0];
							// An entry without a comma makes index 1 throw; the generic catch
							// below swallows it, so the list returned holds only the rows read
							// before that one.
							subItem.name=categoryString[1];
							item.provider.categories.add(subItem);
						}
					}

					item.goods_num=cur.getInt(cur.getColumnIndex(KEY_GOODS_NUM));
					// Any stored value other than 1 reads back as false.
					item.isAttach=cur.getInt(cur.getColumnIndex(KEY_IS_ATTACH))==1;	
					items.add(item);

					cur.moveToNext();
				}

			}

		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null && !cur.isClosed()) {
				cur.close();
			}
		}

		return items;
	}
	
	/**
	 * Maps rows the same way as getCachedCartItems, but for one provider; delivery mode is not
	 * filtered, so rows of both modes for that provider come back together.
	 */
	public static List<CartItem> getCachedCartItemsWithProviderId(String userId, String providerId) {

		Cursor cur = null;
		SQLiteDatabase db = DBHelper.getDatabase();
		List<CartItem> items = new ArrayList<CartItem>();
		try {
			// Ordering puts non-attachment rows first, then the newest first within each group.
			cur = db.rawQuery("SELECT a.*, b.name, b.category, c.delivery_avg_time, c.delivery_amount_config FROM user_cart a INNER JOIN providers b ON a.provider_id=b.provider_id INNER JOIN user_provider c ON c.provider_id=b.provider_id WHERE a."+KEY_USER_ID+"=? AND a."+KEY_PROVIDER_ID+"=? ORDER BY is_attach, "+KEY_CREATE_TIME+" DESC",
					new String[] { userId, providerId });
			if (cur == null)
				return items;

			int num = cur.getCount();
			if (num > 0) {
				cur.moveToFirst();
				for (int i = 0; i < num; i++) {
					CartItem item = new CartItem();
					item.user.user_id = cur.getString(cur.getColumnIndex(KEY_USER_ID));
					item.goods.goods_id = cur.getString(cur.getColumnIndex(KEY_GOODS_ID));
					item.goods.name = cur.getString(cur.getColumnIndex(KEY_GOODS_NAME));
					item.goods.goods_no = cur.getString(cur.getColumnIndex(KEY_GOODS_NO));
					item.goods.thumb=cur.getString(cur.getColumnIndex(KEY_GOODS_IMAGE));
					item.goods.goods_price=cur.getDouble(cur.getColumnIndex(KEY_GOODS_PRICE));
					item.goods.sell_price=cur.getDouble(cur.getColumnIndex(KEY_SELL_PRICE));

					item.provider.provider_id = cur.getString(cur.getColumnIndex(KEY_PROVIDER_ID));
					item.provider.name = cur.getString(cur.getColumnIndex("name"));
					item.provider.is_delivery = cur.getInt(cur.getColumnIndex(KEY_IS_DELIVERY));
					item.provider.delivery_avg_time = cur.getString(cur.getColumnIndex("delivery_avg_time"));
					item.provider.delivery_amount_config = cur.getDouble(cur.getColumnIndex("delivery_amount_config"));
                    item.self_time=cur.getInt(cur.getColumnIndex(KEY_SELF_TIME));
					//Get categories string (category entries separated by ;)
					item.provider.category=cur.getString(cur.getColumnIndex("category"));
					if(item.provider.category!=null){
						String[] categoryArray = item.provider.category.split(";");
						item.provider.categories = new ArrayList<CategoryItem>();
						for(int j=0;j<categoryArray.length;j++){
							CategoryItem subItem = new CategoryItem();
							//category id and its name separated by ,
							String[] categoryString=categoryArray[j].split(",");
							subItem.category_id=categoryString[0];
							subItem.name=categoryString[1];
							item.provider.categories.add(subItem);
						}
					}

					item.goods_num=cur.getInt(cur.getColumnIndex(KEY_GOODS_NUM));
					item.isAttach=cur.getInt(cur.getColumnIndex(KEY_IS_ATTACH))==1;	
					items.add(item);

					cur.moveToNext();
				}

			}

		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null && !cur.isClosed()) {
				cur.close();
			}
		}

		return items;
	}

 	/**
	 *按店铺分组获取商品
	 */
	public static List<ProviderItem> getCachedCartItemsGroupByProvider(String userId) {

		// Returns one ProviderItem per provider and delivery-mode pair, with the summed quantity
		// and cost of that pair's rows.
		Cursor cur = null;
		SQLiteDatabase db = DBHelper.getDatabase();
		List<ProviderItem> items = new ArrayList<ProviderItem>();
		try {
			// TotalCost sums goods_price times goods_num per row; for example, rows 2.5 × 4 and
			// 1.0 × 3 give TotalCost 13.0 and TotalNum 7. self_time and the other columns that are
			// not summed take the value of one row of the group, as SQLite does for bare columns
			// beside aggregates.
			cur = db.rawQuery("SELECT sum(a."+KEY_GOODS_NUM+") TotalNum, sum(a."+KEY_GOODS_PRICE+"*a."+KEY_GOODS_NUM+") as TotalCost, a.provider_id, a.is_delivery, a.self_time, b.name, b.category, b.contact, b.mobile, b.address, c.delivery_avg_time, c.delivery_amount_config FROM user_cart a INNER JOIN providers b ON a.provider_id=b.provider_id INNER JOIN user_provider c ON c.provider_id=b.provider_id " +
							"WHERE a."+KEY_USER_ID+"=? GROUP BY  a.provider_id, a.is_delivery",
					new String[] { userId });
			if (cur == null)
				return items;

			int num = cur.getCount();
			if (num > 0) {
				cur.moveToFirst();
				for (int i = 0; i < num; i++) {
					ProviderItem item = new ProviderItem();

					item.provider_id = cur.getString(cur.getColumnIndex(KEY_PROVIDER_ID));
					item.name = cur.getString(cur.getColumnIndex("name"));
					item.contact = cur.getString(cur.getColumnIndex("contact"));
					item.mobile=cur.getString(cur.getColumnIndex("mobile"));
					item.address = cur.getString(cur.getColumnIndex("address"));
					item.is_delivery = cur.getInt(cur.getColumnIndex(KEY_IS_DELIVERY));
					item.delivery_avg_time = cur.getString(cur.getColumnIndex("delivery_avg_time"));
					item.delivery_amount_config = cur.getDouble(cur.getColumnIndex("delivery_amount_config"));
                    item.self_time=cur.getInt(cur.getColumnIndex(KEY_SELF_TIME));
					//Get categories string (category entries separated by ;)
					item.category=cur.getString(cur.getColumnIndex("category"));
					if(item.category!=null){
						String[] categoryArray = item.category.split(";");
						item.categories = new ArrayList<CategoryItem>();
						for(int j=0;j<categoryArray.length;j++){
							CategoryItem subItem = new CategoryItem();
							//category id and its name separated by ,
							String[] categoryString=categoryArray[j].split(",");
							subItem.category_id=categoryString[0];
							subItem.name=categoryString[1];
							item.categories.add(subItem);
						}
					}
					// The summed cost goes through MathUtil.round with scale 1 and
					// BigDecimal.ROUND_HALF_UP before it is stored on the item.
					item.totalCost=MathUtil.round(cur.getDouble(cur.getColumnIndex("TotalCost")),1,BigDecimal.ROUND_HALF_UP);
					item.totalNum=cur.getInt(cur.getColumnIndex("TotalNum"));
					items.add(item);

					cur.moveToNext();
				}

			}

		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null && !cur.isClosed()) {
				cur.close();
			}
		}

		return items;
	}
 
	/**
	 * Counts units across all of the current user's rows, not distinct goods: 3 of one item and 2
	 * of another give 5.
	 */
	public static int getCartNumber() {

		int num = 0;
		SQLiteDatabase db = DBHelper.getDatabase();
		Cursor cur = null;
		try {
			// An aggregate without GROUP BY always yields one row; with an empty cart the sum is
			// NULL, which getInt reads as 0.
			cur = db.rawQuery("SELECT sum(" + KEY_GOODS_NUM + ") as Number FROM " + TABLE_USER_CART + " WHERE " + KEY_USER_ID + "=?",
					new String[] { User.getCurrentUser().user_id });
			if (cur == null)
				return num;

			if (cur.getCount() > 0) {
				cur.moveToFirst();
				num =  cur.getInt(cur.getColumnIndex("Number"));
			}

		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null && !cur.isClosed()) {
				cur.close();
			}
		}

		return num;
	}

    /*用户获取购物车中含有此商铺的所有已加入购物车的数量+id对，方便修改加入购物车界面中商品的数量*/
	public static HashMap<String,Integer> getGoodsNum(ProviderItem provider) {
          //用HashMap来存，比较方便
          HashMap<String,Integer> goodsNum =new HashMap<String,Integer>();

		  // Keyed by goods_id and limited to the current user, the provider and its delivery mode.
		  SQLiteDatabase db = DBHelper.getDatabase();
		  Cursor cur = null;
		  try {
			cur = db.rawQuery("SELECT "+KEY_GOODS_ID+","+KEY_GOODS_NUM+ " FROM " + TABLE_USER_CART + " WHERE " +KEY_USER_ID + "=? AND " +KEY_PROVIDER_ID + "=? AND " + KEY_IS_DELIVERY+"=?",
					new String[] { User.getCurrentUser().user_id,provider.provider_id,String.valueOf(provider.is_delivery)});
			if (cur == null)
				return goodsNum;

			int num = cur.getCount();
			if (num > 0) {
				cur.moveToFirst();
				for (int i = 0; i < num; i++) {
					String goods_id = cur.getString(cur.getColumnIndex(KEY_GOODS_ID));
					//goods_id and goods_num
					if(goods_id!=null&&!"".equals(goods_id))
					goodsNum.put(goods_id,cur.getInt(cur.getColumnIndex(KEY_GOODS_NUM)));
                    cur.moveToNext();
                }
			}

		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null && !cur.isClosed()) {
				cur.close();
			}
		}
		return goodsNum;
	}

	/**
	 * get total cost and goods number of the current user's cart for a provider
	 */
	public static double[] getTotalCost(ProviderItem provider) {
		// The query runs outside the try block, so an exception thrown while querying reaches the
		// caller instead of being printed.
		SQLiteDatabase db = DBHelper.getDatabase();

		// Index 0 holds the cost and index 1 the total quantity; both stay 0 when nothing matches.
		double totalCost[] = new double[2];

		// Both sums are limited to the current user, the provider and the provider's delivery
		// mode, and attachment rows are included.
		Cursor cur = db.query(TABLE_USER_CART, new String[] { "sum(" + KEY_GOODS_PRICE + "*" + KEY_GOODS_NUM + ") as Cost, sum("+KEY_GOODS_NUM+") as Num" }, KEY_USER_ID + "=? AND " + KEY_PROVIDER_ID + "=? AND "+ KEY_IS_DELIVERY + "=?",
				new String[] { User.getCurrentUser().user_id, provider.provider_id,String.valueOf(provider.is_delivery) }, null, null, null);
		if (cur == null) {
			if (cur != null && !cur.isClosed()) {
				cur.close();
			}
			return totalCost;
		}
		try {
			int count = cur.getCount();
			cur.moveToFirst();
			if (count == 1) {
				// With no matching rows the single aggregate row holds NULL, which getDouble reads
				// as 0.
				totalCost[0] = MathUtil.round(cur.getDouble(cur.getColumnIndex("Cost")),1,BigDecimal.ROUND_HALF_UP);
				// The unit count is returned as a double, because it shares the array with the
				// cost.
				totalCost[1] = cur.getDouble(cur.getColumnIndex("Num"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null && !cur.isClosed()) {
				cur.close();
			}
		}

		return totalCost;
	}

	/**
	 * Sets self_time on every row of the provider in the given delivery mode, not only the row for
	 * the item's goods.
	 */
	public static boolean updateSelfTime(CartItem item) {

		boolean result = true;
		try {
			SQLiteDatabase db = DBHelper.getDatabase();
			ContentValues initialValues = new ContentValues();
			
			initialValues.put(KEY_SELF_TIME, item.self_time);

			// Update record
			if (db.update(TABLE_USER_CART, initialValues, KEY_USER_ID+"=? AND "+KEY_PROVIDER_ID+"=?" + " AND "+KEY_IS_DELIVERY +"=?", 
			        new String[] {item.user.user_id, item.provider.provider_id,String.valueOf(item.provider.is_delivery)}) < 0)
				result = false;
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		}

		return result;
	}

	/**
	 * Writes item.goods_num as the new absolute quantity rather than adding to it; insert relies
	 * on this after it has added the stored amount.
	 */
	public static boolean updateNum(CartItem item) {

		boolean result = true;
		try {
			SQLiteDatabase db = DBHelper.getDatabase();
			ContentValues initialValues = new ContentValues();

			initialValues.put(KEY_GOODS_ID, item.goods.goods_id);
			initialValues.put(KEY_GOODS_NAME, item.goods.name);
			initialValues.put(KEY_GOODS_IMAGE, item.goods.thumb);
			initialValues.put(KEY_GOODS_PRICE, item.goods.goods_price);
			initialValues.put(KEY_SELL_PRICE, item.goods.sell_price);

			initialValues.put(KEY_GOODS_NUM, item.goods_num);

            initialValues.put(KEY_IS_ATTACH,item.isAttach);
			// A self_time of 0 or less leaves the stored value untouched instead of clearing it.
			if(item.self_time>0)
				initialValues.put(KEY_SELF_TIME,item.self_time);


            //更新策略
			// Update record
			if (item.goods.goods_id==null){
                if (db.update(TABLE_USER_CART, initialValues,
                        KEY_USER_ID + "=? AND " + KEY_PROVIDER_ID + "=? AND " + KEY_GOODS_NAME + "=? AND "+KEY_IS_DELIVERY+"=?",
                        new String[]{item.user.user_id, item.provider.provider_id, item.goods.name, String.valueOf(item.provider.is_delivery)}) < 0)
                    result = false;
            }else{
                if (db.update(TABLE_USER_CART, initialValues,
                        KEY_USER_ID + "=? AND " + KEY_PROVIDER_ID + "=? AND " + KEY_GOODS_ID + "=? AND "+KEY_IS_DELIVERY+"=?",
                        new String[]{item.user.user_id, item.provider.provider_id, item.goods.goods_id,  String.valueOf(item.provider.is_delivery)}) < 0)
                    result = false;
            }

		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		}

		return result;
	}


    /**
     * Writes the same columns under the same id-or-name key as updateNum, so the result is the
     * same for the same item.
     */
    public static boolean update(CartItem item) {

        boolean result = true;
        try {
            SQLiteDatabase db = DBHelper.getDatabase();
            ContentValues initialValues = new ContentValues();

            initialValues.put(KEY_GOODS_ID, item.goods.goods_id);
            initialValues.put(KEY_GOODS_NAME, item.goods.name);
            initialValues.put(KEY_GOODS_IMAGE, item.goods.thumb);
            initialValues.put(KEY_GOODS_PRICE, item.goods.goods_price);
            initialValues.put(KEY_SELL_PRICE, item.goods.sell_price);

            initialValues.put(KEY_GOODS_NUM, item.goods_num);

            initialValues.put(KEY_IS_ATTACH,item.isAttach);
            // As in updateNum, only a positive self_time overwrites the stored one.
            if(item.self_time>0)
                initialValues.put(KEY_SELF_TIME,item.self_time);


            if (item.goods.goods_id==null){
                if (db.update(TABLE_USER_CART, initialValues,
                        KEY_USER_ID + "=? AND " + KEY_PROVIDER_ID + "=? AND " + KEY_GOODS_NAME + "=? AND "+KEY_IS_DELIVERY+"=?",
                        new String[]{item.user.user_id, item.provider.provider_id, item.goods.name, String.valueOf(item.provider.is_delivery)}) < 0)
                    result = false;
            }else{
                if (db.update(TABLE_USER_CART, initialValues,
                        KEY_USER_ID + "=? AND " + KEY_PROVIDER_ID + "=? AND " + KEY_GOODS_ID + "=? AND "+KEY_IS_DELIVERY+"=?",
                        new String[]{item.user.user_id, item.provider.provider_id, item.goods.goods_id,  String.valueOf(item.provider.is_delivery)}) < 0)
                    result = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }

        return result;
    }

	public static void addToCart(CartItem item) {
	}

	public static boolean delete(CartItem item) {
		// Deletes by the same key isExist uses: goods_id when present, otherwise goods_name,
		// together with the user, provider and delivery mode.
		return item.goods.goods_id==null?DALHelper.delete(TABLE_USER_CART, KEY_USER_ID + "=? AND " + KEY_PROVIDER_ID + "=? AND " +KEY_GOODS_NAME +"=? AND "+ KEY_IS_DELIVERY+"=?",
				new String[] { item.user.user_id, item.provider.provider_id, item.goods.name, String.valueOf(item.provider.is_delivery)}):
                DALHelper.delete(TABLE_USER_CART, KEY_USER_ID + "=? AND " + KEY_PROVIDER_ID + "=? AND " +KEY_GOODS_ID +"=? AND "+KEY_IS_DELIVERY+"=?",
                        new String[] { item.user.user_id, item.provider.provider_id, item.goods.goods_id,String.valueOf(item.provider.is_delivery)});
	}

	public static boolean deleteAll(String userId, ProviderItem item) {

		// Removes every row of the provider in this delivery mode for the given user, attachment
		// rows included.
		return DALHelper.delete(TABLE_USER_CART, KEY_USER_ID + "=? AND " + KEY_PROVIDER_ID + "=? AND " +KEY_IS_DELIVERY+"=?",
                new String[] { userId, item.provider_id,String.valueOf(item.is_delivery)});
	}

	public static boolean deleteAttach(ProviderItem item) {

		// Removes only the current user's attachment rows for the provider in its delivery mode,
		// the same rows that isExistBTW checks for.
		return DALHelper.delete(TABLE_USER_CART, KEY_USER_ID + "=? AND " + KEY_PROVIDER_ID + "=? AND " +KEY_IS_ATTACH+"=? AND "+KEY_IS_DELIVERY+"=?",
				new String[] { User.getCurrentUser().user_id, item.provider_id,"1",String.valueOf(item.is_delivery)});
	}
    /*
    *Get attachment by provider
    * */
	public static List<CartItem> getBTW(ProviderItem item) {
		// Unlike isExistBTW and deleteAttach, this query does not filter on delivery mode, so
		// attachment rows of both modes for the provider are returned.
		SQLiteDatabase db = DBHelper.getDatabase();
		Cursor cur = null;
		List<CartItem> items = new ArrayList<CartItem>();
		try {
			// There is no join, so provider name, categories and delivery settings stay unset on
			// the returned items; only user_cart columns are mapped.
			cur = db.rawQuery("SELECT * FROM user_cart WHERE " + KEY_USER_ID + "=? AND " + KEY_PROVIDER_ID + "=? AND " +KEY_IS_ATTACH+"=? ORDER BY "+KEY_CREATE_TIME+" DESC",
					new String[] { User.getCurrentUser().user_id, item.provider_id,"1"});
			if (cur == null)
				return items;

			int num = cur.getCount();
			if (num > 0) {
				cur.moveToFirst();
				for (int i = 0; i < num; i++) {
					CartItem search = new CartItem();
					search.user.user_id = cur.getString(cur.getColumnIndex(KEY_USER_ID));
					search.goods.goods_id = cur.getString(cur.getColumnIndex(KEY_GOODS_ID));
					search.goods.name = cur.getString(cur.getColumnIndex(KEY_GOODS_NAME));
					search.goods.goods_no = cur.getString(cur.getColumnIndex(KEY_GOODS_NO));
					search.goods.thumb=cur.getString(cur.getColumnIndex(KEY_GOODS_IMAGE));
					search.goods.goods_price=cur.getDouble(cur.getColumnIndex(KEY_GOODS_PRICE));
					search.goods.sell_price=cur.getDouble(cur.getColumnIndex(KEY_SELL_PRICE));

					search.provider.provider_id = cur.getString(cur.getColumnIndex(KEY_PROVIDER_ID));
					search.provider.is_delivery = cur.getInt(cur.getColumnIndex(KEY_IS_DELIVERY));
                    search.self_time=cur.getInt(cur.getColumnIndex(KEY_SELF_TIME));

					search.goods_num=cur.getInt(cur.getColumnIndex(KEY_GOODS_NUM));
					// The flag is read from the row, although the query has already limited the
					// result to rows whose is_attach is "1".
					search.isAttach=cur.getInt(cur.getColumnIndex(KEY_IS_ATTACH))==1;
					items.add(search);

					cur.moveToNext();
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null && !cur.isClosed()) {
				cur.close();
			}
		}

		return items;
	}
}
