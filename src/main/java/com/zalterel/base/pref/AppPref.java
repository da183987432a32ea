/*
 * Stores app settings in a private SharedPreferences file through one shared AppPref object.
 * getInstance builds it on first use and later calls return the same object. Each put writes
 * immediately with commit, and each get supplies a default when the key is absent. toPackageItem
 * turns the stored package JSON back into a PackageItem.
 */
package com.zalterel.base.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalterel.base.biz.JSONBiz;
import com.zalterel.base.entity.PackageItem;
import com.zalterel.base.utils.GlobalUtils;

public class AppPref extends BasePreference {


    /**
     * Holds the shared object; it is created by the first getInstance call.
     */
    public static AppPref myPref;

    public SharedPreferences mSharedPreferences;

    @Override
    public String getKeyDomain() {
        return null;
    }

    @Override
    public void putKeydomain(String keydomain) {
        // commit writes to storage synchronously before returning, so every put here blocks the
        // caller until the write finishes.
        mSharedPreferences.edit().putString(KEY_DOMAIN, keydomain).commit();
    }

    @Override
    public String getAdsId() {
        // Returns an empty string when no ID has been stored.
        return mSharedPreferences.getString(KEY_ADS_ID, "");
    }

    @Override
    public void putAdsId(String id) {
        mSharedPreferences.edit().putString(KEY_ADS_ID, id).commit();
    }

    @Override
    public long getLastday() {
        return mSharedPreferences.getLong(KEY_LAST_DAY, 0);
    }

    @Override
    public void putLastDay(long lastday) {
        mSharedPreferences.edit().putLong(KEY_LAST_DAY, lastday).commit();
    }

    @Override
    public String getPackageItem() {
        // Returns the raw JSON text saved by putPackageItem, or an empty string if none was saved.
        return mSharedPreferences.getString(KEY_PACKAGE, "");
    }

    @Override
    public void putPackageItem(String packages) {
        mSharedPreferences.edit().putString(KEY_PACKAGE, packages).commit();
    }

    @Override
    public int getClickCount() {
        return mSharedPreferences.getInt(KEY_CLICK_COUNT, 0);
    }


    @Override
    public void putClickcount(int no) {
        mSharedPreferences.edit().putInt(KEY_CLICK_COUNT, no).commit();
    }

    @Override
    public int getScolldelay() {
        return mSharedPreferences.getInt(KEY_SCROLL_DELAY, 0);
    }

    @Override
    public void putScrolldelay(int scrolldelay) {
        mSharedPreferences.edit().putInt(KEY_SCROLL_DELAY, scrolldelay).commit();
    }


    @Override
    public PackageItem toPackageItem() {
        String jsonData = getPackageItem();
        // Parsing is delegated to JSONBiz.toPackageItem, so what comes back for empty or malformed
        // text depends on that method.
        return JSONBiz.toPackageItem(jsonData);
    }

    /**
     * Only the first caller's context picks the preferences file; contexts passed to later calls
     * are ignored.
     */
    public static AppPref getInstance(Context context) {
        if (myPref == null) {
            myPref = new AppPref(context);
        }
        return myPref;
    }

    private AppPref(Context context) {
        // The file name comes from GlobalUtils.getPrefName, and MODE_PRIVATE limits access to this
        // app.
        String prefName = GlobalUtils.getPrefName(context);
        mSharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    public void putBroadcast(long timer) {
        mSharedPreferences.edit().putLong(KEY_BROADCAST, timer).commit();
    }

    public long getBroadcast() {
        // If nothing is stored, the default is computed on every call as the current time plus
        // 86,400,000 ms, which is 24 hours.
        return mSharedPreferences.getLong(KEY_BROADCAST, System.currentTimeMillis() + 24 * 60 * 60 * 1000);
    }

    public void putDelayTime(long delayTime) {
        // Zero or negative values are replaced with 10,000 ms before saving, matching the default
        // used by getDelayTime.
        if (delayTime <= 0) {
            delayTime = 10 * 1000;
        }
        mSharedPreferences.edit().putLong(KEY_DELAYTIME, delayTime).commit();
    }

    public long getDelayTime() {
        return mSharedPreferences.getLong(KEY_DELAYTIME, 10 * 1000);
    }

    public void putLastTrackingId(String trackingid) {
        mSharedPreferences.edit().putString(KEY_LASTTRACKING_ID, trackingid).commit();
    }

    public String getLastTrackingId() {
        return mSharedPreferences.getString(KEY_LASTTRACKING_ID, "");
    }
}
