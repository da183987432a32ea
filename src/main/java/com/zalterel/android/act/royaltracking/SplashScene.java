/*
 * Shows a splash screen and decides whether to fetch remote package settings before opening
 * MainActivity. initData either opens MainActivity at once or runs an INetWorkBiz request. On a
 * successful reply, handlerData parses it, stores it through LipConst and AppPref, and offers an
 * update when the server reports a newer version code. Each path ends in openMainActivity, which
 * finishes this activity, or in opening the store and finishing.
 */
package com.zalterel.android.act.royaltracking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalterel.android.act.royaltracking.fragment.LipCustomDialog;
import com.zalterel.base.ads.LipConst;
import com.zalterel.base.biz.INetWorkBiz;
import com.zalterel.base.biz.INetWorkListener;
import com.zalterel.base.biz.JSONBiz;
import com.zalterel.base.db.HistotyDataSource;
import com.zalterel.base.entity.BaseEntity;
import com.zalterel.base.entity.MyDate;
import com.zalterel.base.entity.NetWorkItem;
import com.zalterel.base.entity.PackageItem;
import com.zalterel.base.listener.DialogListener;
import com.zalterel.base.pref.AppPref;
import com.zalterel.base.utils.AppHelper;

public class SplashScene extends Activity implements View.OnClickListener {
	/**
	 * Value read from AppPref.getLastday; zero means no check has been saved yet.
	 */
	long lastDate;
	/**
	 * Set once the network request has failed or succeeded; until then taps on the logo do
	 * nothing.
	 */
	boolean isEndProcess;
	final String PER_PAR = "7";
	boolean firstInit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_activity);

		findViewById(R.id.imLogo).setOnClickListener(this);

		lastDate = AppPref.getInstance(getApplicationContext()).getLastday();
		HistotyDataSource.getInstance(this);

		AppPref.myPref.putBroadcast(System.currentTimeMillis());

		initData(lastDate);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imLogo:
			if (isEndProcess)
				openMainActivity();
			break;

		}
	}

	private void initData(long lastDay) {
		final long currentDay = MyDate.getInstance().toDateIdenty() - 5;
		// The request is skipped when a value was saved and currentDay has not passed it. For
		// example, with a saved 100, an identity of 104 gives 99 and opens MainActivity directly,
		// while 106 gives 101 and sends the request.
		if (lastDay != 0 && currentDay <= lastDay) {
			openMainActivity();
			return;
		}

		String requestUrl = "";
		PackageItem currentPack = LipConst.getCurrentPackage();
		// The domain comes from the package LipConst already holds, or from AppPref when it holds
		// none.
		if (currentPack == null) {
			requestUrl += AppPref.myPref.getRequestDomain();
		} else {
			requestUrl += LipConst.getCurrentPackage().getDomain();
		}

		String url = LipConst.getRequestUrl(requestUrl, this
				.getApplicationContext().getPackageName());

		INetWorkBiz biz = new INetWorkBiz(this, new INetWorkListener() {

			@Override
			public void onFail(int msgNo) {
				openMainActivity();
				isEndProcess = true;
			}

			@Override
			public void onSucces(BaseEntity data) {
				// Saving currentDay before the reply is handled means later launches skip the
				// request until the identity grows past it, even if the reply cannot be parsed.
				AppPref.getInstance(getApplicationContext()).putLastDay(
						currentDay);
				handlerData((NetWorkItem) data);
				isEndProcess = true;
			}
		});

		biz.execute(url);
	}

	private void handlerData(NetWorkItem data) {
		final PackageItem packageItem = JSONBiz.toPackageItem(data
				.getData());
		if (packageItem == null) {
			openMainActivity();
			return;
		}
		int current_version = LipConst.getVersionCode(SplashScene.this);
		
		LipConst.updatePackage(packageItem);
		AppPref.myPref.putPackageItem(data.getData());
		AppPref.myPref.putBroadcast(System.currentTimeMillis());
		LipConst.initHelper(getApplicationContext());
		// A version code of 0 skips the update check, but the new package has already been stored
		// by this point.
		if (current_version == 0) {
			openMainActivity();
			return;
		}

		if (packageItem.getLastest_version() > current_version) {
			LipCustomDialog dia = new LipCustomDialog(this, "Update Application",
					"Your app has newer version, would you like to update ?",
					"Update", "Later", new DialogListener() {
						@Override
						public void onListen(Object obj, int id) {
							// LipCustomDialog passes true only for its first button, which is
							// labelled Update here.
							Boolean active = (Boolean) obj;
							if(active){
								
									AppHelper.gotoPlayStore(
											getApplicationContext(),
										packageItem.getPackage_id());
									finish();
							}else {
								openMainActivity();
							}
							
						}
						@Override
						public void onListen(String value, String key, int id) {
						}
						@Override
						public void onListen(String[] values, int[] ids) {
						}
					});
			dia.show();
		} else {
			openMainActivity();
		}


	}


	private void openMainActivity() {
		LipConst.initHelper(getApplicationContext());
		Intent intent = new Intent(this.getApplicationContext(),
				MainActivity.class);

		// Forwards the tracking id extra when the launching intent carries one, so MainActivity
		// receives it.
		if (getIntent().getExtras() != null) {
			String track_id = getIntent().getExtras().getString(
					AppData.INPUT_LASTRACKING_ITEM);
			if (track_id != null) {
				intent.putExtra(AppData.INPUT_LASTRACKING_ITEM, track_id);
			}
		}
		startActivity(intent);
		finish();
	}

}
