/*
 * Reads and writes rows of the tbl_cache table through one shared instance, whose writable
 * database is opened once in the constructor. save chooses between update and insert by looking
 * the id up with get, and insert first removes any row with the same id, so it acts as a replace.
 * cursorToToken maps each row to a CacheFile, using the column positions set by allColumns. Every
 * method except list catches its own exceptions, so a failed write or read gives the caller no
 * exception.
 */
package com.zalterel.base.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class CacheDataSource {
    private SQLiteDatabase database;
    private DBHelper dbHelper;
    /**
     * This order fixes the indexes 0 to 3 read in cursorToToken, so reordering it means changing
     * both.
     */
    private String[] allColumns = { CacheFileScheme.FIELD_ID, CacheFileScheme.FIELD_DATA, CacheFileScheme.FIELD_DATE, CacheFileScheme.FIELD_TYPE };
    /**
     * The constructor also assigns this, so building an instance directly replaces whatever
     * getInstance returned before.
     */
    public static CacheDataSource instance;

    public CacheDataSource(Context context) {
        dbHelper = new DBHelper(context);
        open();
        instance = this;
    }

    /**
     * Creates the instance only on the first call; later calls ignore the context passed in.
     */
    public static CacheDataSource getInstance(Context context) {
        if (instance == null)
            instance = new CacheDataSource(context);
        return instance;
    }

    public void open() throws SQLException {
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
        dbHelper.close();
    }

    public void insert(CacheFile  token){
        try {
            // Deleting by id before inserting keeps the primary key unique, so a second insert
            // with the same id replaces the row instead of failing.
            delete(token.id);
            ContentValues values = new ContentValues();
            values.put(CacheFileScheme.FIELD_ID, token.id);
            values.put(CacheFileScheme.FIELD_DATA, token.data);
            values.put(CacheFileScheme.FIELD_DATE, token.createdate);
            values.put(CacheFileScheme.FIELD_TYPE, token.type);

            long insertId = database.insert(CacheFileScheme.TABLE_NAME, null, values);

            // insertId is the new row id, or -1 when SQLiteDatabase.insert fails.
            Log.e("insert", insertId + "");
        } catch (Exception e) {
        }

    }

    public void update(CacheFile token){
        try {
            ContentValues values = new ContentValues();
            values.put(CacheFileScheme.FIELD_ID, token.id);
            values.put(CacheFileScheme.FIELD_DATA, token.data);
            values.put(CacheFileScheme.FIELD_DATE, token.createdate);
            values.put(CacheFileScheme.FIELD_TYPE, token.type);

            database.update(CacheFileScheme.TABLE_NAME, values, CacheFileScheme.FIELD_ID + " = ?", new String[]{String.valueOf(token.id)});
        } catch (Exception e) {

        }
    }

    /**
     * Example: id "a" with a stored row goes to update, while a null or empty id, or an id with no
     * row yet, goes to insert.
     */
    public void save(CacheFile token) {
        if (token.id != null && !token.id.isEmpty() && get(token.id) != null) {
            update(token);
        } else {
            insert(token);
        }
    }

    /**
     * Removes every cache row.
     */
    public void delete() {
        try {
            database.delete(CacheFileScheme.TABLE_NAME, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void delete(String paramId) {
        try {
            database.delete(CacheFileScheme.TABLE_NAME, CacheFileScheme.FIELD_ID + " = ?", new String[]{String.valueOf(paramId)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public CacheFile get(String paramId) {
        CacheFile resval = null;
        try {
            // The id is the primary key, so at most one row matches, and the loop keeps the last
            // row it reads.
            Cursor cursor = database.query(CacheFileScheme.TABLE_NAME, allColumns, CacheFileScheme.FIELD_ID + " = ?", new String[]{String.valueOf(paramId)}, null, null, null);
            Log.e("get file", cursor.getCount() + "");
            if (cursor.getCount() == 0) {
                resval = null;
            } else {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    resval = cursorToToken(cursor);
                    cursor.moveToNext();
                }
            }
            cursor.close();
        } catch (Exception e) {
            // Any query or read error is reported the same way as a missing row.
            resval = null;
        }

        return resval;
    }

    private CacheFile cursorToToken(Cursor cursor) {
        CacheFile token = new CacheFile();
        token.id = cursor.getString(0);
        token.data = cursor.getString(1);
        token.createdate = cursor.getLong(2);
        token.type = cursor.getString(3);
        return token;
    }

    /**
     * Returns null, not an empty list, when the table is empty. Rows are read from the cursor's
     * last position backward, so the result reverses the query order and is capped at MAX_RECORD /
     * 2 = 25 entries; with 40 rows, 25 come back.
     */
    public List<CacheFile> list() {
        List<CacheFile> resval = null;
        Cursor cursor = database.query(CacheFileScheme.TABLE_NAME, allColumns, "1 = 1", null, null, null, null, null);
        int count = cursor.getCount();
        if (count != 0) {
            resval = new ArrayList<CacheFile>(count);
            cursor.moveToLast();
            int counter = 0;
            while (!cursor.isBeforeFirst() && counter < DBHelper.MAX_RECORD / 2) {
                CacheFile token = cursorToToken(cursor);
                resval.add(token);
                cursor.moveToPrevious();
                counter++;
            }
        }
        cursor.close();

        return resval;
    }
}
