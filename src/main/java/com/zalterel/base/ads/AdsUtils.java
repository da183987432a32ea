/*
 * Keeps one shared AdMob helper that owns a preloaded interstitial plus optional banner,
 * medium-rectangle and rewarded-video ads, and decides when to show them. The first getInstance
 * call builds the instance and starts loading an interstitial; later calls return it and ignore
 * their arguments. A static counter, raised by permitshowAds, gates display, so an interstitial
 * appears only when the count so far is a non-zero multiple of _ROUTIME; showAdsCombo applies the
 * same gate to rewarded video. Banner-style views record load state in their view tag: 0 after
 * success, -1 after failure.
 */
package com.zalterel.base.ads;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.zalterel.base.entity.BaseEntity;
import com.zalterel.base.entity.PackageItem;
import com.zalterel.base.utils.LogUtils;

public class AdsUtils extends BaseEntity implements
		RewardedVideoAdListener {
	/**
	 * Display interval used as a modulus by permitshowAds and showRewardedVideo, so it must not be
	 * 0. Because it is static, setRountimeAds on any instance changes it for all.
	 */
	static int _ROUTIME = 4;
	static int count;// number of ad checks so far in this run of the app
	/**
	 * Singleton slot filled by the first getInstance call; being public and static, it can also be
	 * read directly and may still be null.
	 */
	public static AdsUtils instance;
	private RewardedVideoAd mRewardedVideoAd;
	/**
	 * Guards the check-and-set of mIsRewardedVideoLoading in loadRewardedVideoAd.
	 */
	private final Object mLock = new Object();
	/**
	 * Set when a rewarded load starts and kept set by onRewardedVideoAdLoaded, so it means loading
	 * or loaded; it is cleared only on a failed load or when the video closes.
	 */
	private boolean mIsRewardedVideoLoading;
	String adsId, i_adsId, reward_ads;
	AdView adView,medium_rectangle,smartBanner;
	Context mContext;
	InterstitialAd mInterstitialAd;
	PackageItem adsItem;

	public static int getCount() {
		return count;
	}

	/**
	 * Seeds or resets the shared counter and so shifts when the next ad falls due; for example,
	 * setCount(3) with interval 4 makes the next permitshowAds skip and the one after it show, if
	 * an interstitial is loaded.
	 */
	public static void setCount(int count) {
		AdsUtils.count = count;
	}

	public void setRountimeAds(int count) {
		_ROUTIME = count;
	}

	public AdView getAdView() {
		return adView;
	}

	public void setAdView(AdView adView) {
		this.adView = adView;
	}

	public InterstitialAd getmInterstitialAd() {
		return mInterstitialAd;
	}

	public void setmInterstitialAd(InterstitialAd mInterstitialAd) {
		this.mInterstitialAd = mInterstitialAd;
	}

	public AdView getMedium_rectangle() {
		return medium_rectangle;
	}

	public void setMedium_rectangle(AdView medium_rectangle) {
		this.medium_rectangle = medium_rectangle;
	}

	public AdView getSmartBanner() {
		return smartBanner;
	}

	public void setSmartBanner(AdView smartBanner) {
		this.smartBanner = smartBanner;
	}

	/**
	 * Returns the existing instance if there is one; the context and ids are used only when the
	 * instance is first built.
	 */
	public static AdsUtils getInstance(Context mContext, String ads_id,
			String i_ads) {

		if (instance == null) {
			instance = new AdsUtils(mContext, ads_id, i_ads);
		}
		return instance;
	}
	public static AdsUtils getInstance(Context mContext, PackageItem item) {

		if (instance == null) {
			instance = new AdsUtils(mContext, item);
		}
		return instance;
	}

	private AdsUtils(Context context, String ads_id, String i_ads) {
		this.mContext = context;
		adsId = ads_id;
		this.i_adsId = i_ads;
		initAds();
	}
	/**
	 * Only this constructor stores adsItem, which createRewardVideoAds needs; it also takes the
	 * rewarded unit id from the item.
	 */
	private AdsUtils(Context context, PackageItem item) {
		this.mContext = context;
		adsItem = item;
		if(item != null){
			adsId = item.getAds_id();
			i_adsId = item.getAds_interstitial_id();
			reward_ads = item.getReward_ads();
		}
		initAds();
	}
	private AdsUtils(Context context, String ads_id, String i_ads,
			String reward_ads) {
		this.mContext = context;
		adsId = ads_id;
		this.i_adsId = i_ads;
		this.reward_ads = reward_ads;
		initAds();
	}

	/**
	 * Only the interstitial is created eagerly; banner and medium-rectangle views are not built
	 * here.
	 */
	private void initAds() {
		initInterstitailAds();
	}

	private void initBannerAds() {
		adView = new AdView(mContext);
		adView.setAdUnitId(adsId);
		adView.setAdSize(AdSize.SMART_BANNER);
		LogUtils.e("ads initBannerAds", adsId);
		requestBannerAds();
	}

	/**
	 * adView must already exist. Its tag is -1 from the moment the load starts, becomes 0 when the
	 * listener sees a load succeed, and returns to -1 on failure.
	 */
	public void requestBannerAds() {
		
		adView.loadAd(new AdRequest.Builder()
        .addTestDevice("07DA6E2D79B9B0E1B532624974AE3E0A")
        .addKeyword("insurance")
        .build());
		adView.setTag(-1);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {
				LogUtils.e("onAdFailedToLoad Banner",""+errorCode);
				adView.setTag(-1);
				super.onAdFailedToLoad(errorCode);
			};
			@Override
			public void onAdLoaded() {
				LogUtils.e("onAdLoaded Banner","onAdLoaded");
				adView.setTag(0);
				super.onAdLoaded();
			};
		});
	}

	private void initSmartBannerAds() {
		smartBanner = new AdView(mContext);
		smartBanner.setAdUnitId(adsId);
		smartBanner.setAdSize(AdSize.SMART_BANNER);
			
		LogUtils.e("ads initSmartBannerAds", adsId);
		requestSmartBannerAds();
	}

	/**
	 * Unlike the plain banner, the tag is 0 before any result arrives, so 0 here means not failed
	 * rather than loaded.
	 */
	public void requestSmartBannerAds() {
		
		smartBanner.loadAd(new AdRequest.Builder()
        .addTestDevice("07DA6E2D79B9B0E1B532624974AE3E0A")
        .build());
		smartBanner.setTag(0);
		smartBanner.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {
				smartBanner.setTag(-1);
				super.onAdFailedToLoad(errorCode);
			};
			@Override
			public void onAdLoaded() {
				LogUtils.e("smartBanner onAdLoaded","onAdLoaded");
				smartBanner.setTag(0);
				super.onAdLoaded();
			};
		});
	}

	/**
	 * Creates the interstitial on the i_adsId unit and starts its first load; the close handler
	 * requests a new one, so a fresh ad starts loading as soon as one is dismissed.
	 */
	private void initInterstitailAds() {
		mInterstitialAd = new InterstitialAd(mContext);
		mInterstitialAd.setAdUnitId(i_adsId);
		LogUtils.e("ads initInterstitailAds", i_adsId);
		requestNewInterstitial();
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// Load the next interstitial.
				LogUtils.e("initInterstitailAds", "onAdClosed");
				requestNewInterstitial();
				
			};

			@Override
			public void onAdLoaded() {
				LogUtils.e("initInterstitailAds", "onAdLoaded");
				super.onAdLoaded();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {

				super.onAdFailedToLoad(errorCode);
			};
		});

	}
	/**
	 * Uses the banner unit adsId at MEDIUM_RECTANGLE size; the tag starts at 0 and moves to -1
	 * only on a failed load.
	 */
	private void initMediumRectangle() {
		LogUtils.e("initMediumRectangle", "initMediumRectangle");
		medium_rectangle = new AdView(mContext);
		medium_rectangle.setAdUnitId(adsId);
		medium_rectangle.setAdSize(AdSize.MEDIUM_RECTANGLE);
		medium_rectangle.setTag(0);
		medium_rectangle.loadAd(new AdRequest.Builder().addKeyword("insurance").build());
		medium_rectangle.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {
				medium_rectangle.setTag(-1);
				LogUtils.e("initMediumRectangle", "onAdFailedToLoad "+errorCode);
				super.onAdFailedToLoad(errorCode);
			};

			@Override
			public void onAdLoaded() {
				LogUtils.e("initMediumRectangle", "onAdLoaded");
				medium_rectangle.setTag(0);
				super.onAdLoaded();
			}
		});
	}

	/**
	 * mInterstitialAd must exist here, which every constructor ensures through initAds.
	 */
	public void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice("07DA6E2D79B9B0E1B532624974AE3E0A").build();
		mInterstitialAd.loadAd(adRequest);
	}
	/**
	 * Static helper that works apart from the singleton: it builds a fresh standard BANNER for the
	 * given unit, with a 5 px left margin, and inserts it as the first child of view.
	 */
	public static void createBannerAds(LinearLayout view,Context context,String addId){
		AdView adView = new AdView(context);
		adView.setAdUnitId(addId);
		adView.setAdSize(AdSize.BANNER);
		LinearLayout.LayoutParams paras = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		paras.leftMargin = 5;
		adView.setLayoutParams(paras);
		adView.loadAd(new AdRequest.Builder().build());
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {
				LogUtils.e("onAdFailedToLoad",""+errorCode);
				super.onAdFailedToLoad(errorCode);
			};
			@Override
			public void onAdLoaded() {
				LogUtils.e("onAdLoaded","onAdLoaded");
				super.onAdLoaded();
			};
		});
		view.addView(adView,0);
	}
	public void addBannerAds(LinearLayout ads_layout,Context context) {
		// Adds the shared adView only into an empty layout, stretched to full width; an AdView can
		// have just one parent, so it must not already sit in another layout.
		if(ads_layout.getChildCount()<=0){
			ads_layout.removeAllViews();
			LinearLayout.LayoutParams paras = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			adView.setLayoutParams(paras);
			ads_layout.addView(adView, 0);
		}
	}
	// rewardvideo
	
	public void createRewardVideoAds() {
		// Does nothing for instances built from plain id strings, since only those built from a
		// PackageItem have adsItem. The rewarded instance comes from MobileAds and reports back to
		// this object's listener methods.
		if(adsItem != null){
			LogUtils.e("createRewardVideoAds", "start");
			MobileAds.initialize(mContext, adsItem.getPackage_id());
			mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(mContext);
			mRewardedVideoAd.setRewardedVideoAdListener(this);
			loadRewardedVideoAd();
		}
	}
	private void loadRewardedVideoAd() {
		if(mRewardedVideoAd != null){
			LogUtils.e("loadRewardedVideoAd", "start "+reward_ads);
			// Holding mLock makes the test and the set of the flag one step, so concurrent callers
			// start at most one load; nothing starts if a video is already loaded.
			synchronized (mLock) {
				if (!mIsRewardedVideoLoading && !mRewardedVideoAd.isLoaded()) {
					mIsRewardedVideoLoading = true;
					Bundle extras = new Bundle();
					extras.putBoolean("_noRefresh", true);
					AdRequest adRequest = new AdRequest.Builder()
							
							.addNetworkExtrasBundle(AdMobAdapter.class, extras)
							.build();
							// Loads into the reward_ads unit, which only the PackageItem and
							// four-argument constructors set.
							mRewardedVideoAd.loadAd(reward_ads,adRequest);
							
				}
				
			}
		}
	}

	/**
	 * Counts every call. With _ROUTIME 4 and an interstitial loaded, counts 0 to 3 only increment;
	 * at count 4 it increments to 5, shows the ad and returns true. If no interstitial is ready,
	 * it increments and starts a load, so that due turn passes without an ad.
	 */
	public boolean permitshowAds() {
		boolean b = false;
		
		LogUtils.e("ads permitshowAds", count + " vs " + _ROUTIME);

		if (getmInterstitialAd() != null && getmInterstitialAd().isLoaded()) {
			if ((count != 0) && (count % _ROUTIME == 0)) {
				this.increaseCount();
				this.showInterstitialAds();
				b = true;
			} else {
				this.increaseCount();
			}
		} else {
			this.increaseCount();
			requestNewInterstitial();

		}
		return b;
	}
	/**
	 * Ignores the counter: it shows at once if an interstitial is ready, and otherwise starts a
	 * load and returns false.
	 */
	public boolean permitshowAdsSuddenly() {
		boolean b = false;
		if (getmInterstitialAd() != null && getmInterstitialAd().isLoaded()) {
			this.showInterstitialAds();
			b = true;
		}else{
			requestNewInterstitial();
		}
		return b;
	}

	/**
	 * Does not check isLoaded itself; both callers above check it first.
	 */
	public void showInterstitialAds() {

		getmInterstitialAd().show();
	}

	public void increaseCount() {
		++count;
	}

	/**
	 * Uses the same gate as permitshowAds but never increments count, so it acts on every call
	 * while count stays on a multiple. With no load flagged it only starts one; if a load is
	 * flagged but not finished, loadRewardedVideoAd does nothing because the flag is set.
	 */
	private boolean showRewardedVideo(){
		boolean show = false;
		if ((count != 0) && (count % _ROUTIME == 0)) {
			
			if(!mIsRewardedVideoLoading){
				LogUtils.e("showRewardedVideo", "false");
				loadRewardedVideoAd();
			}else{
				if(mRewardedVideoAd.isLoaded()){
					LogUtils.e("showRewardedVideo", "ads load and show");
					mRewardedVideoAd.show();
					show = true;
				}else{
					loadRewardedVideoAd();
					LogUtils.e("showRewardedVideo", "ads not loaded and reload video");
				}
			}
			
		}
		return show;
	}
	public boolean showAdsCombo() {
		return showRewardedVideo();
	}
	
	// reward video 
		@Override
		public void onRewardedVideoStarted() {
			LogUtils.e("onRewardedVideoStarted", "onRewardedVideoStarted");
		}

		@Override
		public void onRewarded(RewardItem arg0) {

		}

		@Override
		public void onRewardedVideoAdOpened() {
			LogUtils.e("onRewardedVideoAdOpened", "onRewardedVideoAdOpened");
			// when the video ad is opened
		}

		@Override
		public void onRewardedVideoAdLoaded() {
			// Keeping the flag set after a load lets showRewardedVideo take the show branch and
			// stops loadRewardedVideoAd from reloading.
			mIsRewardedVideoLoading = true;
			LogUtils.e("onRewardedVideoAdLoaded", "onRewardedVideoAdLoaded");
		}

		@Override
		public void onRewardedVideoAdLeftApplication() {

		}

		/**
		 * Clearing the flag lets the next loadRewardedVideoAd or showRewardedVideo start a fresh
		 * request.
		 */
		@Override
		public void onRewardedVideoAdFailedToLoad(int arg0) {
			// called when loading the video failed
			mIsRewardedVideoLoading = false;
		}

		/**
		 * Clears the flag so a new video can load, starts that load, then shows an interstitial at
		 * once if one is ready.
		 */
		@Override
		public void onRewardedVideoAdClosed() {
			LogUtils.e("onRewardedVideoAdClosed", "onRewardedVideoAdClosed ");
			mIsRewardedVideoLoading = false;
			loadRewardedVideoAd();
			permitshowAdsSuddenly();
			// when the video is closed
		}
}
