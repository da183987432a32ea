/*
 * WebView banner that asks AdsBiz for ad HTML and shows it, or collapses itself when nothing
 * arrives. Every constructor calls requestAds at once, passing the ad id, the screen width in
 * pixels and a 50 dp height. The listener loads a non-empty result as HTML and sets the view GONE
 * when the data is null, empty or the request fails. The view also gives itself match-parent width
 * and a fixed height from getParams.
 */
package com.zalterel.base.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zalterel.base.biz.AdsBiz;
import com.zalterel.base.biz.AdsListener;
import com.zalterel.base.utils.GlobalUtils;

public class BannerAds extends WebView implements View.OnClickListener {
    /**
     * Read by getParams. Constructors call requestAds before setAdsType can run, so the first
     * layout uses the default 0.
     */
    private int ADS_TYPE;
    private int ADS_POSITION;

    public void setAdsType(int adsType){
        ADS_TYPE = adsType;
    }

    public void setAdsPostion(int adsPosition){

    }
    public BannerAds(Context context,String adsId) {
        super(context);
        requestAds(adsId);
    }
    public BannerAds(Context context, AttributeSet attrs,String adsId) {
        super(context, attrs);
        requestAds(adsId);
    }
    public BannerAds(Context context, AttributeSet attrs, int defStyleAttr,String adsId) {
        super(context, attrs, defStyleAttr);
        requestAds(adsId);
    }
    /**
     * Each call starts a new request and replaces the layout params; null data or an empty string
     * counts as no ad.
     */
    public void requestAds(String adsId){
        AdsBiz biz = new AdsBiz(this.getContext(), new AdsListener() {
            @Override
            public void onSucces(String data) {
                if(data != null && !data.equalsIgnoreCase("")) {
                    loadData(data);
                }else{
                    toVisible(false);
                }
            }

            @Override
            public void onFail(int msgNo) {
                Log.e("AdsBiz onFail",""+msgNo);
                toVisible(false);
            }
        });
        // Both sizes are sent as whole-pixel strings; the int casts drop any fractional pixels.
        biz.execute(adsId,String.valueOf((int)GlobalUtils.width(getContext())),
                String.valueOf((int)GlobalUtils.convertDpToPixel(50f, getContext())));

        setOnClickListener(this);
        this.setLayoutParams(getParams());
    }
    private ViewGroup.LayoutParams getParams(){
        int height;
        // Every branch gives 50 dp, so ADS_TYPE does not change the height.
        switch (ADS_TYPE){
            case 1:
                height = (int)GlobalUtils.convertDpToPixel(50f, getContext());
                break;
            case 2:
                height = (int)GlobalUtils.convertDpToPixel(50f, getContext());
                break;
            case 3:
                height = (int)GlobalUtils.convertDpToPixel(50f, getContext());
                break;
            default:
                height = (int)GlobalUtils.convertDpToPixel(50f, getContext());
                break;
        }
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,height);
    }
    @Override
    public void onClick(View v) {

    }
    public void loadData(String data) {
        // The three-argument call goes to WebView.loadData, not back to this overload, with an
        // HTML mime type and utf-8 as the encoding argument.
        this.loadData(data, "text/html", "utf-8");
    }

    /**
     * Uses GONE rather than INVISIBLE, so a banner with no ad takes no layout space.
     */
    public void toVisible(boolean visible) {
        if(visible){
            this.setVisibility(View.VISIBLE);
        }else{
            this.setVisibility(View.GONE);
        }
    }
}
