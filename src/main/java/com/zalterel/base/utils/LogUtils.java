/*
 * Android logging helpers that prefix every tag with a shared marker. A null message is logged as
 * the text "null".
 */
package com.zalterel.base.utils;

import android.util.Log;

import com.zalterel.base.db.CacheFile;

public class LogUtils {
	private static final String myTag="-chip-";
	public static void e(String tag, String msg) {
		msg=msg==null?"null":msg;
		Log.e(myTag + tag, msg);
	}
	
	public static void ep(CacheFile file) {
		Log.e(myTag, "id=> " + file.id);
		Log.e(myTag, "createdate=> " + file.createdate);
		Log.e(myTag, "type=> " + file.type);
				
	}
}
