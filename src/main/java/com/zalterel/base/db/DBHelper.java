/*
 * Creates and versions the SQLite database that holds the cache and history tables, with its file
 * name taken from GlobalUtils.getDataBaseName. Each data class builds its own DBHelper over this
 * database.
 */
package com.zalterel.base.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalterel.base.utils.GlobalUtils;

public class DBHelper extends SQLiteOpenHelper {

    /**
     * Caps list sizes: 50 history rows, and half that for cache lists.
     */
    public static final int MAX_RECORD = 50;
    private static final String TAG = "TEMP_TRACKING";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on an existing database.
     */
    public static final int DATABASE_VERSION = 4;
    /**
     * The type column has no declared type, so SQLite stores any value. createdate is TEXT, so
     * long dates are kept as text and read back with getLong.
     */
    private static final String CREATE_TBL_CACHE = "CREATE TABLE TBL_CACHE( "
            + "id TEXT PRIMARY KEY, " + "data  TEXT NOT NULL, " + "createdate TEXT NOT NULL, " + "type ) ";

    private static final String CREATE_TBL_HISTORY = "CREATE TABLE TBL_HISTORY( "
            + "track_id TEXT PRIMARY KEY, " + "name TEXT NOT NULL, " + "status INTEGER, " + "data TEXT, " + "track_sumary TEXT, " + "created_date TEXT )";
    public DBHelper(Context context) {
        super(context, GlobalUtils.getDataBaseName(context), null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TBL_CACHE);
        db.execSQL(CREATE_TBL_HISTORY);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops both tables and rebuilds them, so all cache and history rows
        // are lost.
        if (oldVersion != newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + CacheFileScheme.TABLE_NAME);
            db.execSQL("DROP TABLE IF EXISTS TBL_HISTORY");
            onCreate(db);
        }
    }
}
