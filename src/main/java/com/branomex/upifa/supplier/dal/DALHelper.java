/*
 * Static helpers that run count and delete statements against the shared database from
 * DBHelper.getDatabase(). The existence and count methods query a single aggregate column aliased
 * as count, read it from the row SQLite returns, and close the cursor in a finally block. Any
 * exception is printed and turns into false or 0 instead of reaching the caller.
 */
package com.branomex.upifa.supplier.dal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

public class DALHelper {

    /**
     * 检测记录是否已经存在
     *
     * @param table         表
     * @param whereClause   where
     * @param selectionArgs 参数
     * @return true已经存在,false不存在
     */
    public static boolean isExist(String table, String whereClause,String[] selectionArgs) {
        // An aggregate with no GROUP BY yields exactly one row even when nothing matches, so the
        // aliased count is read from that row; zero matches gives 0 and thus false.
        Cursor cursor = DBHelper.getDatabase().query(table,new String[]{"count(1) as count"},
                whereClause, selectionArgs,null,null,null);
        boolean isExist = false;
        try {
            int count = cursor.getCount();
            cursor.moveToFirst();
            if (count == 1 && cursor.getInt(cursor.getColumnIndex("count")) > 0) {
                isExist = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(cursor!=null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return isExist;
    }

    /**
     * 检测记录是否已经存在(多条件)<br>
     * 注:SQL语句类似:where key1=value1 AND key2=value2 AND ...
     * @param table 表
     * @param conditions 存储条件的HashMap
     * @return true已经存在,false不存在
     */
    public static boolean isExist(String table,HashMap<String,String> conditions){
        boolean isExist = false;
        SQLiteDatabase db = DBHelper.getDatabase();

        // The clause follows the map's iteration order and the arguments are filled in the same
        // loop, so each ? lines up with its value; for {a=1, b=2} the loop builds "a=? AND b=? AND
        // ".
        String whereClause = "";
        String[] selectionArgs = new String[conditions.size()];
        int i = 0;
        for(Map.Entry<String,String> entry : conditions.entrySet()){
            whereClause += entry.getKey() + "=? AND ";
            selectionArgs[i] = entry.getValue();
            i++;
        }
        // Cuts the trailing "AND " (four characters), so the example becomes "a=? AND b=? " with a
        // harmless space; the map must hold at least one entry, since an empty map gives a
        // negative end index and throws before any query.
        whereClause = whereClause.substring(0,whereClause.length()-4);

        Cursor cursor = db.query(table,new String[]{"count(1) as count"},
                whereClause, selectionArgs,null,null,null);

        try {
            int count = cursor.getCount();
            cursor.moveToFirst();
            if (count == 1 && cursor.getInt(cursor.getColumnIndex("count")) > 0) {
                isExist = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(cursor!=null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return isExist;
    }

    /**
     * Returns the number of matching rows, or 0 when the query fails or the result is not a single
     * row.
     */
    public static int getCount(String table,String whereClause,String[] whereArgs){
        Cursor cursor = DBHelper.getDatabase().query(table
                ,new String[]{"count(1) as count"},whereClause,whereArgs,null,null,null);

        int count = 0;
        if(cursor!=null){
            try {
                int isExist = cursor.getCount();
                cursor.moveToFirst();

                if (isExist == 1) {
                    count = cursor.getInt(cursor.getColumnIndex("count"));
                }
            }catch(Exception e){
                e.printStackTrace();
            }finally {
                if(cursor!=null && !cursor.isClosed()){
                    cursor.close();
                }
            }
        }

        return count;
    }

    public static boolean delete(String table,String whereClause,String[] whereArgs){
        boolean isDone = false;
        try {
            int result = DBHelper.getDatabase().delete(table, whereClause, whereArgs);
            // SQLiteDatabase.delete returns the number of rows removed, so this is true even when
            // nothing matched; false comes only from an exception.
            if (result>=0){
                isDone =true;
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        return isDone;
    }
}
