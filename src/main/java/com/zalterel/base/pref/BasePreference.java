/*
 * Abstract contract for preference storage. It declares get and put pairs for the domain, ads ID,
 * last day, package JSON, click count and scroll delay, plus parsing the stored package. It also
 * fixes the key names that subclasses such as AppPref use.
 */
package com.zalterel.base.pref;

import com.zalterel.base.entity.PackageItem;

public abstract class BasePreference {

    /**
     * Returns a fixed address; a subclass may override it.
     */
    public String getRequestDomain(){
        return "http://request-domain.example";
    };

    public abstract String getKeyDomain();

    public abstract void putKeydomain(String keydomain);

    public abstract String getAdsId();

    public abstract void putAdsId(String adsId);

    public abstract long getLastday();

    public abstract void putLastDay(long lastday);

    public abstract String getPackageItem();

    public abstract void putPackageItem(String packages);

    public abstract int getClickCount();

    public abstract void putClickcount(int clickcount);

    public abstract int getScolldelay();

    public abstract void putScrolldelay(int scrolldelay);

    public abstract PackageItem toPackageItem();

    /**
     * These key strings name the stored entries. Changing one makes earlier saved values
     * unreachable under the new key.
     */
    public static final String KEY_ADS_ID = "KEY_ADS_ID";
    public static final String KEY_BROADCAST = "KEY_BROADCAST";
    public static final String KEY_CLICK_COUNT = "KEY_CLICK_COUNT";
    public static final String KEY_DELAYTIME = "KEY_DELAYTIME";
    public static final String KEY_DOMAIN = "KEY_DOMAIN";
    public static final String KEY_LASTTRACKING_ID = "KEY_LASTTRACKING_ID";
    public static final String KEY_LAST_DAY = "KEY_LAST_DAY";
    public static final String KEY_PACKAGE = "KEY_PACKAGE";
    public static final String KEY_SCROLL_DELAY = "KEY_SCROLL_DELAY";



}
