/*
 * Holds the intent extra key for a handed-in tracking number and the URL template for a tracking
 * request.
 */
package com.zalterel.android.act.royaltracking;

import com.zalterel.base.data.BaseData;

public class AppData {
	public static final String INPUT_LASTRACKING_ITEM = "INPUT_LASTRACKING_ITEM";
	/**
	 * The %s is filled with the tracking number by String.format in MainActivity.requestTracking.
	 */
	public static final String TRACKING_URL = BaseData.BASE_DOMAIN + "/royal.ajax?track_id=%s";
}
