/*
 * Stores tracking history rows in TBL_HISTORY through one shared instance, in the same pattern as
 * CacheDataSource but with no exceptions caught. save looks the tracking id up with get and then
 * calls update or insert. list feeds getRawHistoryArray, which turns the rows with the highest
 * created_date into a plain array of ids. Rows map to TrackingIdItem by column position, following
 * allColumns.
 */
package com.zalterel.base.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zalterel.base.entity.QuickMenu;

import java.util.ArrayList;
import java.util.List;

public class HistotyDataSource {
    /**
     * The constructor also assigns this, so building an instance directly replaces the shared one.
     */
    public static HistotyDataSource instance;
    private SQLiteDatabase database;
    private DBHelper dbHelper;
    /**
     * This order sets the indexes 0 to 5 used in cursorToToken.
     */
    private String[] allColumns = {"track_id", "name", "status",
            "data", "track_sumary", "created_date"};
    private final static String TAG = "LOG_TOKEN_DATASOURCE";

    public HistotyDataSource(Context context) {
        dbHelper = new DBHelper(context);
        open();
        instance = this;
    }

    public static HistotyDataSource getInstance(Context context) {
        if (instance == null)
            instance = new HistotyDataSource(context);
        return instance;
    }

    public void open() throws SQLException {
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
        dbHelper.close();
    }

    /**
     * Returns 0 without writing when track_id or name is null; otherwise returns the new row id,
     * or -1 if SQLiteDatabase.insert fails, for example on a duplicate track_id.
     */
    public long insert(TrackingIdItem token) {
        long resval = 0;
        if (token.getTrack_id() != null && token.getName() != null) {
            ContentValues values = new ContentValues();
            values.put("track_id", token.track_id);
            // Only an empty name reaches this, because null was rejected above; the empty name is
            // replaced by the tracking id, and the change also lands on the caller's object.
            if(token.name == null || token.name.isEmpty()){
                token.name = token.track_id;
            }
            values.put("name", token.name);
            values.put("status", token.status);
            values.put("data", token.data);
            values.put("track_sumary", token.track_sumary);
            values.put("created_date", token.created_date);
            resval = database.insert("TBL_HISTORY", null, values);
        }
        return resval;
    }

    /**
     * The return means different things by branch: the number of rows changed (normally 1) after
     * update, or a row id, 0 or -1 after insert.
     */
    public long save(TrackingIdItem item) {
        long resval = 0;

        TrackingIdItem dbItem = get(item.track_id);
        if (dbItem != null) {
            resval = update(item);
        } else
            resval = insert(item);
        return resval;
    }

    public long update(TrackingIdItem token) {
        Log.e("update", token.getName() + "||" + token.getTrack_id());
        ContentValues values = new ContentValues();
        values.put("track_id", token.track_id);
        values.put("name", token.name);
        values.put("status", token.status);
        values.put("data", token.data);
        values.put("track_sumary", token.track_sumary);
        values.put("created_date", token.created_date);
        // Matches rows by track_id and returns 0 when no row has it.
        int resval = database.update("TBL_HISTORY", values, "track_id = ?", new String[]{String.valueOf(token.track_id)});
        Log.e("update", token.getName() + "||" + resval);
        return resval;
    }

    public void delete() {
        database.delete("TBL_HISTORY", null, null);
    }

    /**
     * Deletes one history row per menu entry, using each entry's value as the tracking id.
     */
    public void deleteby(List<QuickMenu> ret) {
        for (QuickMenu item : ret) {
            deleteby(item.value);
        }
    }

    public void deleteby(String paramId) {
        database.delete("TBL_HISTORY", "track_id = ?", new String[]{String.valueOf(paramId)});
    }

    /**
     * Returns null when the id is absent; because track_id is the primary key, at most one row is
     * read.
     */
    public TrackingIdItem get(String paramId) {
        TrackingIdItem resval = null;
        Cursor cursor = database.query("TBL_HISTORY", allColumns,
                "track_id = ?", new String[]{String.valueOf(paramId)}, null, null, null);
        int count = cursor.getCount();
        if (count != 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                resval = cursorToToken(cursor);
                cursor.moveToNext();
            }
        } else
            resval = null;
        cursor.close();
        return resval;
    }

    private TrackingIdItem cursorToToken(Cursor cursor) {
        TrackingIdItem token = new TrackingIdItem();
        token.track_id = cursor.getString(0);
        token.name = cursor.getString(1);
        token.status = cursor.getInt(2);
        token.data = cursor.getString(3);
        token.track_sumary = cursor.getString(4);
        token.created_date = cursor.getLong(5);
        return token;
    }

    /**
     * Rows are sorted by created_date ascending, then read from the last row back, so the result
     * starts with the highest created_date and holds at most MAX_RECORD = 50 rows. Returns null,
     * not an empty list, when the table is empty.
     */
    public List<TrackingIdItem> list() {
        List<TrackingIdItem> resval = null;
        String OrderBy = "created_date ASC";
        Cursor cursor = database.query("TBL_HISTORY", allColumns, "1 = 1", null, null, null, OrderBy);
        int count = cursor.getCount();
        if (count != 0) {
            resval = new ArrayList<TrackingIdItem>(count);
            cursor.moveToLast();
            int counter = 0;
            while (!cursor.isBeforeFirst() && counter < DBHelper.MAX_RECORD) {
                TrackingIdItem token = cursorToToken(cursor);
                resval.add(token);

                cursor.moveToPrevious();
                counter++;
            }
        }
        cursor.close();

        return resval;
    }

    /**
     * Returns the tracking ids in list order, or an empty array, never null, when there is no
     * history. With 60 rows, only 50 ids come back.
     */
    public String[] getRawHistoryArray() {
        String[] historyarray = null;
        List<TrackingIdItem> quicklinks = list();
        if (quicklinks == null) {
            historyarray = new String[0];
        } else {
            historyarray = new String[quicklinks.size()];
            int counter = 0;
            for (TrackingIdItem item : quicklinks) {
                historyarray[counter] = item.track_id;
                counter++;
            }
        }

        return historyarray;
    }

    /**
     * Counts every row, unlike list, which stops at 50.
     */
    public int count() {
        return (int) DatabaseUtils.queryNumEntries(database, "TBL_HISTORY");
    }
}
