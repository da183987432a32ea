/*
 * Holds the shared ad-service constants, builds the service request URLs, and keeps the current
 * package settings and ad helper in two static fields that every caller reads. initHelper is the
 * entry point: it loads the package from AppPref first, then builds the AdsUtils instance from it,
 * because the helper is only created once a package exists. updatePackage merges later data into
 * the same PackageItem object, so references taken earlier see the new values. The version helpers
 * read the app's own PackageInfo and fall back to fixed defaults on failure.
 */
package com.zalterel.base.ads;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

import com.zalterel.base.entity.PackageItem;
import com.zalterel.base.pref.AppPref;

/**
 * Khai bao cac hang so toan cuc
 */
public class LipConst {

    /**
     * Numeric type codes with distinct values from 1 to 4; compare against these names rather than
     * raw numbers.
     */
    public static final int TYPE_DOMAIN = 1;
    public static final int TYPE_ADS = 2;
    public static final int TYPE_UPDATE = 3;
    public static final int TYPE_DATA = 4;

    public static final String APP_SHARED_PREFENCE_NAME = "LENNY_SHARED";

    static final String _SLASH = "/";

    public static final int PLAY_STORE = 1;
    public static final int OTHER_STORE = 2;

    public static final String REQUEST_DOMAIN_DEF = "http://app-service.example";
    public static final String REQUEST_CONTROLLER = "ajax_ads.ajax";
    public static final String REQUEST_MORE_GAME_CONTROLLER = "ajax-moreapps.ajax";
    public static final String REQUEST_FEEDBACK_CONTROLLER = "ajax-feedback.ajax";
    /**
     * Format suffix with one %s slot, filled with the package id by getRequestUrl and getMoreUrl.
     */
    public static final String REQUEST_PARAMETER = "?package=%s";

    /**
     * Shared mutable state: null until initPackageItem or updatePackage sets it, and read back
     * through getCurrentPackage.
     */
    public static PackageItem packageItem = null;
    /**
     * Null until initAdsHelper creates it, which only happens after packageItem is set.
     */
    public static AdsUtils adsHelper = null;

    /**
     * Joins domain, slash, controller and query template, then fills the %s; for domain "d" and
     * package "p" the result is "d/ajax_ads.ajax?package=p".
     */
    static public String getRequestUrl(String requetsDomain, String packageid) {
        String url = requetsDomain + _SLASH + REQUEST_CONTROLLER
                + REQUEST_PARAMETER;
        return String.format(url, packageid);
    }

    static public String getMoreUrl(String requetsDomain, String packageid) {
        String url = requetsDomain + _SLASH + REQUEST_MORE_GAME_CONTROLLER
                + REQUEST_PARAMETER;
        return String.format(url, packageid);
    }

    /**
     * Always uses the default domain, unlike the two builders above, which take the domain as an
     * argument.
     */
    static public String getFeedBackUrl() {
        return REQUEST_DOMAIN_DEF + _SLASH + REQUEST_FEEDBACK_CONTROLLER;
    }

    /**
     * Get packege info of current app
     */
    public static PackageItem getCurrentPackage() {
        return packageItem;
    }

    public static AdsUtils getCurrentAdsUils() {
        return adsHelper;
    }

    /**
     * With no package held, the argument itself becomes the held object; otherwise the listed
     * fields are copied one by one, so the existing instance and every reference to it change in
     * place.
     */
    public static void updatePackage(PackageItem newpackage) {

        // A null argument throws NullPointerException here on the first getter, while in the else
        // branch it just leaves the field null.
        if (packageItem != null) {
            packageItem.setAds_id(newpackage.getAds_id());
            packageItem.setAds_interstitial_id(newpackage
                    .getAds_interstitial_id());
            packageItem.setId(newpackage.getId());
            packageItem.setImage(newpackage.getImage());
            packageItem.setChplay_link(newpackage.getChplay_link());
            packageItem.setPackage_id(newpackage.getPackage_id());
            packageItem.setDescription(newpackage.getDescription());
            packageItem.setDomain(newpackage.getDomain());
            packageItem.setLastest_version(newpackage.getLastest_version());
            packageItem.setAlt_url(newpackage.getAlt_url());
            packageItem.setShow_ads(newpackage.getShow_ads());
            packageItem.setSys_id(newpackage.getSys_id());
            packageItem.setSuddenAds(newpackage.getShowAdsSudden());
            packageItem.setBackAds(newpackage.getShowAdsBack());
            packageItem.setExitAds(newpackage.getShowAdsExit());
            packageItem.setDelaySecond(newpackage.getDelaySecond());

        } else {
            packageItem = newpackage;
        }
    }

    /**
     * Lay version code cat current package
     * 
     * @param context
     */
    public static final int getVersionCode(Context context) {
        // 0 is returned when the package lookup fails, so callers should read 0 as unknown.
        int versionCode = 0;
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);

            versionCode = pInfo.versionCode;
        } catch (Exception ex) {
            Log.e("getversion", ex.toString());
            ex.printStackTrace();
        }
        return versionCode;
    }

    public static final String getVersionName(Context context) {
        // Fallback "1.1" is returned if the lookup throws.
        String versionCode = "1.1";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);

            versionCode = pInfo.versionName;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Khoi tao helper noi su dung
     * 
     * @param context
     */
    public static void initHelper(Context context) {
        // Order matters: initAdsHelper does nothing while packageItem is null, so the package must
        // be loaded first.
        initPackageItem(context);

        initAdsHelper(context);

    }

    public static void initPackageItem(Context context) {
        // Loads from preferences only once; later calls keep whatever is held, including values
        // merged by updatePackage.
        if (packageItem == null) {
            AppPref appPref = AppPref.getInstance(context);
            packageItem = appPref.toPackageItem();
        }
    }

    /**
     * Thanh chung init ham init ads helper
     * 
     * @param context
     */
    public static void initAdsHelper(Context context) {
        // Both checks make this a one-time setup that needs a loaded package; a second call leaves
        // the first helper in place.
        if (packageItem != null && LipConst.adsHelper == null) {

            LipConst.adsHelper = AdsUtils.getInstance(context, packageItem);

            adsHelper.setRountimeAds(packageItem.getClick_count()); // truyen
                                                                    // so lan
                                                                    // click
                                                                    // sau bao
                                                                    // nhieu
                                                                    // thi
                                                                    // show
                                                                    // ads

            AdsUtils.setCount(AppPref.myPref.getClickCount()); // truyen
                                                               // count
                                                               // o
                                                               // lan
                                                               // truoc
                                                               // vao
                                                               // => gan
                                                               // lai
        }
    }
}
