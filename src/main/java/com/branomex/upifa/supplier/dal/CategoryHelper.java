/*
 * Caches product categories in the local SQLite table categories, with one row per category
 * holding its parent id, sort key, visibility flag and image. Reads build CategoryItem objects
 * from cursors and close the cursor in finally. Inserts and updates go through
 * DBHelper.getDatabase() directly, while deletes and existence checks go through DALHelper.
 * insertAll stores a two-level tree in one transaction, and insert and update handle single rows.
 * Failures are printed and become false, null or a possibly partial list rather than being thrown.
 */
package com.branomex.upifa.supplier.dal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.branomex.upifa.supplier.model.CategoryItem;
import com.branomex.util.Util;

import java.util.ArrayList;
import java.util.List;

public class CategoryHelper
{
  /**
   * This is the projection for both reads. The KEY_ constants repeat these names, but the methods
   * use string literals, so a column rename has to change both.
   */
  public static final String[] COLS = { "id", "name", "parent_id", "sort", "visibility", "image" };
  public static final String KEY_ID = "id";
  public static final String KEY_IMAGE = "image";
  public static final String KEY_NAME = "name";
  public static final String KEY_PARENT_ID = "parent_id";
  public static final String KEY_SORT = "sort";
  public static final String KEY_VISIBILITY = "visibility";
  public static final String TABLE_CATEGORIES = "categories";

  public static boolean delete(String id)
  {
    return DALHelper.delete("categories", "id=?", new String[] { id });
  }

  public static boolean deleteAll()
  {
    // Passes no selection or arguments, the table-wide form of the delete.
    return DALHelper.delete("categories", null, null);
  }

  public static List<CategoryItem> getAllCachedItem()
  {
    SQLiteDatabase database = DBHelper.getDatabase();
    Cursor cursor = null;
    List<CategoryItem> list = new ArrayList<CategoryItem>();
    try
    {
      // Distinct rows ordered by sort descending, so a sort of 5 comes before a sort of 2.
      cursor = database.query(true, "categories", COLS, null, null, null, null, "sort DESC", null);
      if (cursor == null)
        return null;
      int count = cursor.getCount();
      if (count > 0)
      {
        cursor.moveToFirst();
        // Walks exactly getCount rows from the first. An exception mid-loop is caught below and
        // the items read so far are still returned.
        for (int i = 0; i < count; i++)
        {
          CategoryItem item = new CategoryItem();
          item.category_id = cursor.getString(cursor.getColumnIndex("id"));
          item.name = cursor.getString(cursor.getColumnIndex("name"));
          item.parent_id = cursor.getString(cursor.getColumnIndex("parent_id"));
          item.sort = cursor.getInt(cursor.getColumnIndex("sort"));
          item.image = cursor.getString(cursor.getColumnIndex("image"));
          item.visibility = cursor.getInt(cursor.getColumnIndex("visibility"));
          // showName is filled only here; getCachedItem leaves it unset.
          item.showName = item.name;
          list.add(item);
          Util.LogE("Category", "CategoryId:" + item.category_id + ", ParentId:" + item.parent_id + ", Name:" + item.name);
          cursor.moveToNext();
        }
      }
    }
    catch (SQLException e)
    {
      e.printStackTrace();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      // Runs even when a row read throws, so the cursor is not left open.
      if ((cursor != null) && (!cursor.isClosed()))
        cursor.close();
    }
    return list;
  }

  public static List<CategoryItem> getCachedItem(String id)
  {
    SQLiteDatabase database = DBHelper.getDatabase();
    Cursor cursor = null;
    List<CategoryItem> list = new ArrayList<CategoryItem>();
    try
    {
      // Matches by id with no ordering and returns a list, which is empty when no row matches.
      cursor = database.query(true, "categories", COLS, "id=?", new String[] { id }, null, null, null, null);
      if (cursor == null)
        return null;
      int count = cursor.getCount();
      if (count > 0)
      {
        cursor.moveToFirst();
        for (int i = 0; i < count; i++)
        {
          CategoryItem item = new CategoryItem();
          item.category_id = cursor.getString(cursor.getColumnIndex("id"));
          item.name = cursor.getString(cursor.getColumnIndex("name"));
          item.parent_id = cursor.getString(cursor.getColumnIndex("parent_id"));
          item.sort = cursor.getInt(cursor.getColumnIndex("sort"));
          item.image = cursor.getString(cursor.getColumnIndex("image"));
          item.visibility = cursor.getInt(cursor.getColumnIndex("visibility"));
          list.add(item);
          cursor.moveToNext();
        }
      }
    }
    catch (SQLException e)
    {
      e.printStackTrace();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      if ((cursor != null) && (!cursor.isClosed()))
        cursor.close();
    }
    return list;
  }

  public static boolean insert(CategoryItem item)
  {
    boolean inserted = false;
    try
    {
      SQLiteDatabase database = DBHelper.getDatabase();
      ContentValues values = new ContentValues();
      values.put("id", item.category_id);
      values.put("name", item.name);
      values.put("parent_id", item.parent_id);
      values.put("sort", Integer.valueOf(item.sort));
      values.put("visibility", Integer.valueOf(item.visibility));
      values.put("image", item.image);
      // SQLiteDatabase.insert returns -1 on failure instead of throwing, so only a positive row id
      // counts as inserted.
      if (database.insert("categories", null, values) > 0L)
        inserted = true;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return inserted;
  }

  public static void insertAll(List<CategoryItem> list)
  {
    SQLiteDatabase database = DBHelper.getDatabase();
    try
    {
      // One transaction covers the whole tree. An exception skips setTransactionSuccessful, and
      // endTransaction then rolls back every row written so far. A row that insert rejects with -1
      // does not throw, so that row is skipped while the rest commit.
      database.beginTransaction();
      for (CategoryItem item : list)
      {
        ContentValues values = new ContentValues();
        values.put("id", item.category_id);
        values.put("name", item.name);
        values.put("parent_id", item.parent_id);
        values.put("sort", Integer.valueOf(item.sort));
        values.put("visibility", Integer.valueOf(item.visibility));
        values.put("image", item.image);
        database.insert("categories", null, values);
        // Only one level of children is stored; the subItems of a sub item are never visited.
        if (item.subItems != null && item.subItems.size() > 0)
        {
          for (CategoryItem subItem : item.subItems)
          {
            // root-level entries are not stored again as sub items
            if (!"0".equals(subItem.parent_id))
            {
              ContentValues subValues = new ContentValues();
              subValues.put("id", subItem.category_id);
              subValues.put("name", subItem.name);
              subValues.put("parent_id", subItem.parent_id);
              subValues.put("sort", Integer.valueOf(subItem.sort));
              subValues.put("visibility", Integer.valueOf(subItem.visibility));
              subValues.put("image", subItem.image);
              database.insert("categories", null, subValues);
            }
          }
        }
      }
      database.setTransactionSuccessful();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      // Runs on every path to close the transaction opened above.
      database.endTransaction();
    }
  }

  public static boolean isExist(String id)
  {
    return DALHelper.isExist("categories", "id=?", new String[] { id });
  }

  public static boolean update(CategoryItem item)
  {
    // Becomes false only on a negative row count or an exception. An id that matches no row
    // updates 0 rows and still yields true.
    boolean updated = true;
    try
    {
      SQLiteDatabase database = DBHelper.getDatabase();
      ContentValues values = new ContentValues();
      values.put("name", item.name);
      values.put("parent_id", item.parent_id);
      values.put("sort", Integer.valueOf(item.sort));
      values.put("visibility", Integer.valueOf(item.visibility));
      values.put("image", item.image);
      // The id is not among the values, so it only selects the row and is never changed.
      long rows = database.update("categories", values, "id=?", new String[] { item.category_id });
      if (rows < 0L)
        updated = false;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      updated = false;
    }
    return updated;
  }
}
