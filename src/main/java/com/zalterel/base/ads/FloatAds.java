/*
 * Full-screen overlay that fetches ad HTML through AdsBiz and, once content arrives, adds itself
 * to the window manager above the app. init builds a match-parent WebView with JavaScript enabled
 * and a 50 dp close image pinned top-right, then requests the ad using the full screen width and
 * height. On non-empty data it sets adsLoaded, loads the HTML, registers a script bridge named ok
 * and calls show; empty data or a failure only sets the view GONE. Clicks on the close image, the
 * WebView or the layout remove the overlay from the window manager, while the bridge call only
 * hides it.
 */
package com.zalterel.base.ads;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalterel.android.act.royaltracking.R;
import com.zalterel.base.biz.AdsBiz;
import com.zalterel.base.biz.AdsListener;
import com.zalterel.base.utils.GlobalUtils;

public class FloatAds extends RelativeLayout implements View.OnClickListener {

    private int ADS_TYPE;
    private int ADS_POSITION;
    /**
     * Set only when non-empty ad data arrives; it stays false after an empty reply or a failure,
     * and nothing clears it once set.
     */
    private boolean adsLoaded;

    public boolean adsLoaded() {
        return adsLoaded;
    }

    public void setAdsType(int adsType){
        ADS_TYPE = adsType;
    }

    private WebView mWebview;
    private ImageView mClose;
    public FloatAds(Context context,String adsId) {
        super(context);
        init(adsId);
    }
    public FloatAds(Context context, AttributeSet attrs,String adsId) {
        super(context, attrs);
        init(adsId);
    }
    public FloatAds(Context context, AttributeSet attrs, int defStyleAttr,String adsId) {
        super(context, attrs, defStyleAttr);
        init(adsId);
    }
    /**
     * The WebView is added before the close image, so the image draws on top of it. Because the
     * request starts inside init, all three constructors fetch an ad immediately.
     */
    public void init(String adsId) {
        mWebview = new WebView(getContext());
        mWebview.setLayoutParams(getParams());
        mClose = new ImageView(getContext());
        mClose.setImageResource(R.drawable.close);
        int w = (int) GlobalUtils.convertDpToPixel(50f, getContext());
        int h = w;
        LayoutParams params = new LayoutParams(w,h);
        params.addRule(ALIGN_PARENT_RIGHT,1);
        params.addRule(ALIGN_PARENT_TOP,1);
        mClose.setLayoutParams(params);
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        this.addView(mWebview);
        this.addView(mClose);

        mClose.setOnClickListener(this);
        mWebview.setOnClickListener(this);
        WebSettings ws = mWebview.getSettings();
        ws.setJavaScriptEnabled(true);
        requestAds(adsId);

    }
    public void requestAds(String adsId){
        AdsBiz biz = new AdsBiz(this.getContext(), new AdsListener() {
            @Override
            public void onSucces(String data) {
                if(data != null && !data.equalsIgnoreCase("")) {
                    adsLoaded = true;
                    loadData(data);
                }else{
                    toVisible(false);
                }
            }

            @Override
            public void onFail(int msgNo) {
                Log.e("AdsBiz Float ads onFail",""+msgNo);
                toVisible(false);
            }
        });
        // Unlike BannerAds, the requested height is the full screen height in pixels, cast to int.
        biz.execute(adsId,String.valueOf((int) GlobalUtils.width(getContext())),
                String.valueOf((int)GlobalUtils.height(getContext())));

        // Reapplies the match-parent params that init already set, so calling requestAds again
        // leaves the size unchanged.
        setOnClickListener(this);
        this.setLayoutParams(getParams());
    }
    private ViewGroup.LayoutParams getParams(){
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
    /**
     * Shared by the close image, the WebView and the layout itself. If the view was never added,
     * for example because show failed, the removal throws and the exception is only logged.
     */
    @Override
    public void onClick(View v) {
        try {

            final WindowManager wmManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            wmManager.removeViewImmediate(this);
        } catch (Exception e) {
            Log.e("show", e.toString());
        }
    }
    public void loadData(String data) {
        mWebview.loadData(data, "text/html", "utf-8");
        // Page script can call ok.performClick() to hide the overlay through dismiss.
        mWebview.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void performClick() {
                dismiss();
            }
        }, "ok");
        // The view is added to the window only on this success path, so a failed or empty request
        // never shows anything.
        show();
    }

    public void toVisible(boolean visible) {
        if(visible){
            this.setVisibility(View.VISIBLE);
        }else{
            this.setVisibility(View.GONE);
        }
    }
    /**
     * Adds a WRAP_CONTENT window of type TYPE_PHONE with the full-screen flag and translucent
     * pixels. Any exception from the window manager is caught and logged, and nothing is shown.
     */
    public void show() {

        try {

            final WindowManager wmManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

            final WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN, PixelFormat.TRANSLUCENT);
            wmManager.addView(this, params);
        } catch (Exception e) {
            Log.e("show", e.toString());
        }
    }


    /**
     * Only sets GONE; the view stays attached to the window manager until onClick removes it.
     */
    private void dismiss() {
        this.setVisibility(View.GONE);

    }
}
