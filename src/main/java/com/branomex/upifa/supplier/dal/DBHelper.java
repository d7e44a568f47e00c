/*
 * Keeps one process-wide SQLiteOpenHelper for the local database file upifa.supplier.db and
 * creates its tables on first open. Callers go through getDatabase(), which lazily builds the
 * helper from AppContext.getContext() and returns the writable database. The helper instance is
 * then reused for the life of the process. closeDatabase() closes the open connection but keeps
 * the instance, so a later getDatabase() reopens it through the same helper.
 */
package com.branomex.upifa.supplier.dal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.branomex.upifa.supplier.util.AppContext;

public class DBHelper extends SQLiteOpenHelper {
    /**
     * The single shared helper; created on first use and never reset to null.
     */
    private static DBHelper instance = null;

    private DBHelper(Context context) {
        super(context, "upifa.supplier.db", null, 1);
    }

    /**
     * Synchronized so two threads calling at once cannot each build a helper; the context of the
     * first call is the one kept, and later contexts are ignored.
     */
    public synchronized static DBHelper getInstance(Context context){
        if(instance==null){
            instance = new DBHelper(context);
        }
        return instance;
    }

    public synchronized static void closeDatabase(){
        if(instance!=null){
            instance.close();
        }
    }

    /**
     * Opens, or creates and opens, the database on each call; the first open on a new install runs
     * onCreate before returning.
     */
    public static SQLiteDatabase getDatabase(){
        return DBHelper.getInstance(AppContext.getContext()).getWritableDatabase();
    }

    /**
     * Runs once, when the database file does not exist yet, and creates nine tables; the IF NOT
     * EXISTS clauses make each statement a no-op for a table already present.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql_createTable_users = "CREATE TABLE IF NOT EXISTS users (" +
                "user_id varchar(50) primary key, mobile varchar(50), address varchar(100), name nvarchar(50)," +
                " contact nvarchar(50), image varchar(500), gender integer, " +
                "last_login long, token varchar(500))";

        // Keyed on the (provider_id, user_id) pair, so one provider can be linked to many users
        // and one user to many providers.
        String sql_createTable_user_provider = "CREATE TABLE IF NOT EXISTS user_provider (" +
                "user_id varchar(50), provider_id varchar(50), distance double, " +
                "is_delivery integer default 1, is_self integer, delivery_avg_time varchar(50), delivery_amount_config double, " +
                "constraint pk_user_provider primary key (provider_id, user_id))";

        String sql_createTable_providers = "CREATE TABLE IF NOT EXISTS providers (" +
                "provider_id varchar(50) primary key, name varchar(50), goods_num integer, pinyin varchar(100)," +
                " letter varchar(20), city nvarchar(50), area nvarchar(50), address varchar(500), " +
                "longitude double, latitude double, scope varchar(100), category varchar(4000), " +
                "contact varchar(100), mobile varchar(50), delivery_avg_time varchar(20), delivery_amount_config double, " +
                "market_id varchar(50))";

        String sql_createTable_category_provider = "CREATE TABLE IF NOT EXISTS category_provider (" +
                "category_id varchar(50), provider_id varchar(50), " +
                "constraint pk_category_provider primary key (provider_id, category_id))";

        String sql_createTable_categories = "CREATE TABLE IF NOT EXISTS categories (" +
                "id integer primary key, name varchar(50), parent_id integer, sort integer, " +
                "visibility integer, image varchar(500))";

        // Market rows are keyed on (market_id, user_id), so the same market is stored once per
        // user; MarketHelper scopes its inserts, reads, updates, deletes and existence checks to a
        // user id to match.
        String sql_createTable_markets = "CREATE TABLE IF NOT EXISTS markets (" +
                "market_id varchar(50), name varchar(50), provider_num integer, pinyin varchar(100)," +
                " letter varchar(20), city nvarchar(50), area nvarchar(50), address varchar(500), " +
                "longitude double, latitude double, description varchar(100), user_id varchar(50), constraint pk_market_user primary key (market_id, user_id))";

        // The cart table declares no primary key, so inserting the same goods twice for a user
        // produces two separate rows.
        String sql_createTable_cart = "CREATE TABLE IF NOT EXISTS user_cart (" +
                "user_id varchar(50), provider_id varchar(50), is_delivery integer, goods_id varchar(50), " +
                "goods_name varchar(50), goods_no varchar(50), goods_image varchar(500),  " +
                "goods_num integer, goods_price double, sell_price double, " +
                "is_promotion integer, promotion_price double, promotion_display_price double, promotion_discount double," +
                " self_time integer, is_attach integer, ctime long)";

        String sql_createTable_user_address = "CREATE TABLE IF NOT EXISTS user_address (" +
                "address_id varchar(50), user_id varchar(50), address varchar(500), " +
                "phone_number varchar(50), comment varchar(500), user_name varchar(50), " +
                "is_default integer default 0, create_time long, " +
                "constraint pk_user_address primary key (address_id, user_id))";

        String sql_createTable_yellow_page = "CREATE TABLE IF NOT EXISTS yellow_page (" +
                "customer_id varchar(50) primary key, name varchar(50), address varchar(500), " +
                "contact varchar(100), mobile varchar(50), image varchar(500), " +
                "group_id varchar(50), group_name varchar(50), start_line double, first_ch varchar(5))";

        // None of the tables declares a foreign key, so this order carries no dependency between
        // them.
        db.execSQL(sql_createTable_users);
        db.execSQL(sql_createTable_user_provider);
        db.execSQL(sql_createTable_providers);
        db.execSQL(sql_createTable_category_provider);
        db.execSQL(sql_createTable_categories);
        db.execSQL(sql_createTable_markets);
        db.execSQL(sql_createTable_cart);
        db.execSQL(sql_createTable_user_address);
        db.execSQL(sql_createTable_yellow_page);
    }

    /**
     * Called only when the version passed to the constructor (1 here) is higher than the stored
     * one; the empty body leaves existing tables as they are, so edits to onCreate reach only new
     * installs.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
