/*
 * Gives a second accessor to the same cache table as CacheDataSource, with its own DBHelper and
 * database handle, shared through getInstance. Unlike CacheDataSource it catches nothing, so
 * SQLite errors from update, delete and get reach the caller. insert also does not clear an
 * existing row with the same id first.
 */
package com.zalterel.base.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class CacheMapper {

	private static final String TAG = "CacheMapper";
	
	private SQLiteDatabase database;

	private DBHelper dbHelper;

	private String[] allColumns = { CacheFileScheme.FIELD_ID, CacheFileScheme.FIELD_DATA, CacheFileScheme.FIELD_DATE, CacheFileScheme.FIELD_TYPE }; 
    public static CacheMapper instance;

	/**
	 * Private, so getInstance is the only way to build one, and the database opens here.
	 */
	private CacheMapper(Context context) {
		dbHelper = new DBHelper(context);
		open();
	} 
	
	public static CacheMapper getInstance(Context context){
		// Later calls return the first instance whatever context they pass.
		if(instance == null)instance = new CacheMapper(context);
		return instance;
	}

	public void open() throws SQLException {
		database = dbHelper.getWritableDatabase();
	}

	public void close() {
		dbHelper.close();
	}

	public void insert(CacheFile token) {
		ContentValues values = new ContentValues();
		values.put(CacheFileScheme.FIELD_ID, token.id);
		values.put(CacheFileScheme.FIELD_DATA, token.data);
		values.put(CacheFileScheme.FIELD_DATE ,token.createdate);
		values.put(CacheFileScheme.FIELD_TYPE, token.type);
		// With no prior delete, an id that already exists breaks the primary key;
		// SQLiteDatabase.insert then returns -1, which is dropped here, and the old row stays.
		database.insert(CacheFileScheme.TABLE_NAME, null, values);
    }

	public void update(CacheFile token){
		ContentValues values = new ContentValues();
		values.put(CacheFileScheme.FIELD_ID, token.id);
		values.put(CacheFileScheme.FIELD_DATA, token.data);
		values.put(CacheFileScheme.FIELD_DATE ,token.createdate);
		values.put(CacheFileScheme.FIELD_TYPE, token.type);
		// Matches rows by id, so an id with no row changes nothing.
		database.update(CacheFileScheme.TABLE_NAME, values, CacheFileScheme.FIELD_ID + " = ?", new String[]{String.valueOf(token.id)});
	}
	
	/**
	 * Removes all cache rows.
	 */
	public void delete(){
		database.delete(CacheFileScheme.TABLE_NAME, null, null);
	}
	
	
	/**
	 * Returns null when no row has this id; because id is the primary key, the loop reads at most
	 * one row.
	 */
	public CacheFile get(String id) {
		CacheFile resval = null;
		Cursor cursor = database.query(CacheFileScheme.TABLE_NAME, allColumns, CacheFileScheme.FIELD_ID + " = ?", new String[]{String.valueOf(id)}, null, null, null);
		int count = cursor.getCount();
		if (count != 0) {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				resval = cursorToToken(cursor);
				cursor.moveToNext();
			}
		}else
			resval = null;
		cursor.close();
		return resval;
	}

	  
	/**
	 * Column indexes follow the order of allColumns.
	 */
	private CacheFile cursorToToken(Cursor cursor) {
		CacheFile token = new CacheFile();
		token.id = cursor.getString(0);
		token.data = cursor.getString(1);
		token.createdate = cursor.getLong(2);
		token.type = cursor.getString(3);
		return token;
	}  

}
