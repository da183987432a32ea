/*
 * Settings record that Gson fills from JSON through the SerializedName keys. It carries ad flags
 * and IDs, package details, a click count and a delay. Getters and setters only copy values and
 * apply no checks. Some accessor names differ from the field they touch, so a maintainer changing
 * a key must follow the pairs shown below.
 */
package com.zalterel.base.entity;

import com.google.gson.annotations.SerializedName;

public class PackageItem {
    /**
     * Gson uses this no-argument constructor when it builds the object. A JSON document without
     * "delay_second" therefore keeps 2000 (2 * 1000) rather than 0.
     */
    public PackageItem() {
        delay_second = 2 * 1000;
    }

    /**
     * The int argument is not read here, so every field stays at its Java default and delay_second
     * is 0 instead of 2000.
     */
    public PackageItem(int def) {
    }

    /**
     * The "show_sudden" value is read by getShowAdsSudden and written by setSuddenAds. The
     * show_exit and show_back pairs below follow the same naming pattern.
     */
    @SerializedName("show_sudden")
    private int show_sudden;

    public int getShowAdsSudden() {
        return show_sudden;
    }

    /**
     * Read and written through getDelaySecond and setDelaySecond. The value is passed through as
     * is, with no unit conversion or range check.
     */
    @SerializedName("delay_second")
    private int delay_second;

    public void setDelaySecond(int delay) {
        this.delay_second = delay;
    }

    public int getDelaySecond() {
        return this.delay_second;
    }

    public void setSuddenAds(int suddenAds) {
        this.show_sudden = suddenAds;
    }

    @SerializedName("show_exit")
    private int show_exit;

    public int getShowAdsExit() {
        return show_exit;
    }

    public void setExitAds(int exitAds) {
        this.show_exit = exitAds;
    }

    @SerializedName("show_back")
    private int show_back;

    public int getShowAdsBack() {
        return show_back;
    }

    public void setBackAds(int backAds) {
        this.show_back = backAds;
    }

    /**
     * The remaining fields are plain JSON-mapped values. Each has a get and set pair named after
     * the field with underscores kept, such as getAds_id. Text fields are null and ints are 0 when
     * their key is missing from the JSON.
     */
    @SerializedName("reward_ads")
    private String reward_ads;

    @SerializedName("click_count")
    private int click_count;

    @SerializedName("domain")
    private String domain;

    @SerializedName("alt_url")
    private String alt_url;

    @SerializedName("show_ads")
    private int show_ads;

    @SerializedName("id")
    private int id;

    @SerializedName("sys_id")
    private int sys_id;

    @SerializedName("package_name")
    private String package_name;

    @SerializedName("ads_id")
    private String ads_id;

    @SerializedName("ads_interstitial_id")
    private String ads_interstitial_id;

    @SerializedName("chplay_link")
    private String chplay_link;

    /**
     * Stored as an int, so the JSON value must be numeric for Gson to parse it.
     */
    @SerializedName("lastest_version")
    private int lastest_version;

    @SerializedName("package_id")
    private String package_id;

    @SerializedName("description")
    private String description;

    @SerializedName("image")
    private String image;

    public String getReward_ads() {
        return reward_ads;
    }

    public void setReward_ads(String reward_ads) {
        this.reward_ads = reward_ads;
    }

    public int getId() {
        return id;
    }

    public int getClick_count() {
        return click_count;
    }

    public void setClick_count(int click_count) {
        this.click_count = click_count;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSys_id() {
        return sys_id;
    }

    public void setSys_id(int sys_id) {
        this.sys_id = sys_id;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public String getAds_id() {
        return ads_id;
    }

    public void setAds_id(String ads_id) {
        this.ads_id = ads_id;
    }

    public String getAds_interstitial_id() {
        return ads_interstitial_id;
    }

    public void setAds_interstitial_id(String ads_interstitial_id) {
        this.ads_interstitial_id = ads_interstitial_id;
    }

    public String getChplay_link() {
        return chplay_link;
    }

    public void setChplay_link(String chplay_link) {
        this.chplay_link = chplay_link;
    }

    public int getLastest_version() {
        return lastest_version;
    }

    public void setLastest_version(int lastest_version) {
        this.lastest_version = lastest_version;
    }

    public String getPackage_id() {
        return package_id;
    }

    public void setPackage_id(String package_id) {
        this.package_id = package_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getShow_ads() {
        return show_ads;
    }

    public void setShow_ads(int show_ads) {
        this.show_ads = show_ads;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getAlt_url() {
        return alt_url;
    }

    public void setAlt_url(String alt_url) {
        this.alt_url = alt_url;
    }
}
