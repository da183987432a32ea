/*
 * Static helpers for the preferences file name, a database name, screen size in pixels, and
 * dp-to-pixel conversion.
 */
package com.zalterel.base.utils;

import android.content.Context;

import com.zalterel.base.ads.LipConst;

public class GlobalUtils {
	public static String getPrefName(Context context) {
		return LipConst.APP_SHARED_PREFENCE_NAME;
	}

	public static String getDataBaseName(Context context) {
		// For the package com.zalterel.android.act.royaltracking this gives
		// com.zalterel.android.act.royaltracking.db.
		return context.getPackageName() + ".db";
	}

	public static float width(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static float height(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	public static float convertDpToPixel(float dp, Context context) {
		// With a density of 2.0, 16 dp becomes 32 pixels.
		return dp * context.getResources().getDisplayMetrics().density;
	}
}
