/*
 * Screen where a parcel number is typed or scanned, fetched from the server, stored, and shown as
 * a list of events. onCreate reopens the number handed in the intent, or else the last tracked
 * one, from the stored history. A Track press calls requestTracking, which runs the request
 * asynchronously; on an OK reply saveTracking writes a cache row, a history row and the
 * last-tracked number, reports the number, and then calls showTracking. The chooser and edit
 * dialogs answer through onListen, with the id of the view that opened them as the type.
 * showTracking sets shownTrackingId, and the rename dialog uses it.
 */
package com.zalterel.android.act.royaltracking;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.zalterel.android.act.royaltracking.adapter.MenuEditAdapter;
import com.zalterel.android.act.royaltracking.adapter.MyTrackAdapter;
import com.zalterel.android.act.royaltracking.fragment.DialogChooser;
import com.zalterel.android.act.royaltracking.fragment.EditDialog;
import com.zalterel.android.act.royaltracking.fragment.HistoryChooser;
import com.zalterel.android.act.royaltracking.fragment.LipCustomDialog;
import com.zalterel.android.act.royaltracking.ob.TrackingItem;
import com.zalterel.barcodereader.BarcodeCaptureActivity;
import com.zalterel.base.ads.AdsUtils;
import com.zalterel.base.ads.BannerAds;
import com.zalterel.base.ads.LipConst;
import com.zalterel.base.biz.INetWorkBiz;
import com.zalterel.base.biz.INetWorkListener;
import com.zalterel.base.biz.ReportNetWorkBiz;
import com.zalterel.base.data.MsgConst;
import com.zalterel.base.db.CacheDataSource;
import com.zalterel.base.db.CacheFile;
import com.zalterel.base.db.HistotyDataSource;
import com.zalterel.base.db.TrackingIdItem;
import com.zalterel.base.entity.BaseEntity;
import com.zalterel.base.entity.NetWorkItem;
import com.zalterel.base.entity.PackageItem;
import com.zalterel.base.listener.DialogListener;
import com.zalterel.base.pref.AppPref;
import com.zalterel.base.utils.HistoryHelper;
import com.zalterel.base.utils.ToastUtils;

public class MainActivity extends Activity implements View.OnClickListener, DialogListener {
	/**
	 * Request code that onActivityResult matches to know the result came from the scanner.
	 */
	static final int RC_BARCODE_CAPTURE = 9001;
	EditText etTrackingId;
	ListView lvTrack;
	/**
	 * Number whose events the list now shows; it is null until showTracking first runs.
	 */
	String shownTrackingId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);

		etTrackingId = (EditText) findViewById(R.id.etTrackingId);
		lvTrack = (ListView) findViewById(R.id.lvTrack);
		findViewById(R.id.btnTrack).setOnClickListener(this);
		findViewById(R.id.btnScan).setOnClickListener(this);
		findViewById(R.id.btnHistory).setOnClickListener(this);
		findViewById(R.id.btnRecent).setOnClickListener(this);
		findViewById(R.id.btnRename).setOnClickListener(this);
		findViewById(R.id.btnDelete).setOnClickListener(this);

		PackageItem currentPack = LipConst.getCurrentPackage();
		// The banner is added only when a current package exists and its show_ads is exactly 1;
		// with no package configured no ad is shown.
		if (currentPack != null && currentPack.getShow_ads() == 1) {
			((LinearLayout) findViewById(R.id.llAds)).addView(new BannerAds(this, currentPack.getAds_id()));
		}

		// A number handed in by the launching intent takes precedence over the stored last-tracked
		// one.
		String track_id = getIntent().getStringExtra(AppData.INPUT_LASTRACKING_ITEM);
		if (track_id == null) {
			track_id = AppPref.getInstance(getApplicationContext()).getLastTrackingId();
		}
		TrackingIdItem lastItem = HistotyDataSource.getInstance(this).get(track_id);
		// Only numbers with a history entry are shown at start, so a fresh install opens with an
		// empty list.
		if (lastItem != null) {
			showTracking(lastItem.track_id, lastItem.data);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnTrack:
			AdsUtils adsUtils = LipConst.getCurrentAdsUils();
			// The press is counted toward ads only when an ads helper is set; the count is then
			// saved to preferences.
			if (adsUtils != null) {
				adsUtils.permitshowAds();
				AppPref.myPref.putClickcount(AdsUtils.getCount());
			}
			// Trimming makes input of only spaces empty, so it gets the prompt instead of a
			// request.
			requestTracking(etTrackingId.getText().toString().trim());
			break;
		case R.id.btnScan:
			startActivityForResult(new Intent(this, BarcodeCaptureActivity.class), RC_BARCODE_CAPTURE);
			break;
		case R.id.btnHistory:
			// A null history list means nothing was tracked yet, so a toast is shown and no dialog
			// opens.
			if (HistoryHelper.getHistoryList() == null) {
				ToastUtils.show(this, "No tracking history");
				break;
			}
			DialogChooser dialogChooser = new DialogChooser();
			dialogChooser.setDialogListen(this);
			// The chooser passes this id back as the type in onListen, which picks the history
			// branch.
			dialogChooser.setViewId(R.id.btnHistory);
			dialogChooser.show(getFragmentManager(), "history");
			break;
		case R.id.btnRecent:
			if (CacheDataSource.getInstance(this).list() == null) {
				ToastUtils.show(this, "No recent results");
				break;
			}
			HistoryChooser historyChooser = new HistoryChooser();
			historyChooser.setDialogListen(this);
			historyChooser.setViewId(R.id.btnRecent);
			historyChooser.show(getFragmentManager(), "recent");
			break;
		case R.id.btnRename:
			EditDialog editDialog = new EditDialog();
			// The rename dialog edits the history entry of the shown number; its confirm button
			// comes back as btnActive in onListen and is saved there.
			editDialog.setHistoryItem(HistotyDataSource.instance.get(shownTrackingId));
			editDialog.setDialogListen(this);
			editDialog.show(getFragmentManager(), "rename");
			break;
		case R.id.btnDelete:
			showDeleteList();
			break;
		}
	}

	private void requestTracking(final String track_id) {
		// Empty input stops here, before any network call or storage.
		if (track_id.isEmpty()) {
			ToastUtils.show(this, "Please enter your tracking number");
			return;
		}

		INetWorkBiz biz = new INetWorkBiz(this, new INetWorkListener() {

			@Override
			public void onFail(int msgNo) {
				ToastUtils.show(MainActivity.this, msgNo);
			}

			@Override
			public void onSucces(BaseEntity data) {
				NetWorkItem item = (NetWorkItem) data;
				// A reply that arrives but carries a non-OK message number is shown as a toast and
				// nothing is stored.
				if (item.getMsgNo() != MsgConst.MSG_OKE) {
					ToastUtils.show(MainActivity.this, item.getMsgNo());
					return;
				}
				saveTracking(track_id, item.getData());
			}
		});
		// The listener runs later, so requestTracking returns before anything is saved or shown.
		biz.setAsyn(true);
		// For example the number RR123456785GB becomes the URL ending in track_id=RR123456785GB.
		biz.execute(String.format(AppData.TRACKING_URL, track_id));
	}

	private void saveTracking(String track_id, String data) {
		// The cache row is keyed by the number and marked with type "royal" and the time of
		// saving.
		CacheFile cacheFile = new CacheFile();
		cacheFile.id = track_id;
		cacheFile.data = data;
		cacheFile.createdate = System.currentTimeMillis();
		cacheFile.type = "royal";
		CacheDataSource.getInstance(this).insert(cacheFile);

		TrackingIdItem savedItem = HistotyDataSource.instance.get(track_id);
		// An existing history name is kept, so a renamed parcel keeps its name when tracked again;
		// a new one is named by its number.
		TrackingIdItem historyItem = new TrackingIdItem(track_id, savedItem != null ? savedItem.getName() : track_id);
		historyItem.data = data;
		// The summary is taken from the cache row just built, so history and cache agree.
		historyItem.track_sumary = cacheFile.getSumary();
		historyItem.created_date = cacheFile.createdate;
		HistotyDataSource.instance.save(historyItem);

		// onCreate reads this on the next start when no number is handed in.
		AppPref.myPref.putLastTrackingId(track_id);
		// Reporting passes no listener, so its outcome is not watched here.
		new ReportNetWorkBiz(this, null).execute(track_id);
		showTracking(track_id, data);
	}

	private void showTracking(String track_id, String data) {
		// The stored text is parsed as JSON into a summary and events, and the events feed the
		// list adapter.
		TrackingItem trackingItem = new Gson().fromJson(data, TrackingItem.class);
		shownTrackingId = track_id;
		etTrackingId.setText(track_id);
		lvTrack.setAdapter(new MyTrackAdapter(this, R.layout.track_row, trackingItem.tracks));
	}

	private void showDeleteList() {
		// With no history there is nothing to delete, so only a toast is shown.
		if (HistoryHelper.getHistoryListMenu() == null) {
			ToastUtils.show(this, "No tracking history");
			return;
		}
		final MenuEditAdapter adapter = new MenuEditAdapter(this, R.layout.menu_edit_item, HistoryHelper.getHistoryListMenu());
		ListView lvMenu = new ListView(this);
		lvMenu.setAdapter(adapter);
		new AlertDialog.Builder(this).setView(lvMenu).setNegativeButton(R.string.cancel, null)
				.setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The same selection is removed first from the store and then from the
						// adapter's rows.
						HistotyDataSource.instance.deleteby(adapter.getSelecteList());
						adapter.deleteItem(adapter.getSelecteList());
					}
				}).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled scan or a missing result intent leaves the screen unchanged.
		if (requestCode == RC_BARCODE_CAPTURE && resultCode == RESULT_OK && data != null) {
			String track_id = data.getStringExtra(BarcodeCaptureActivity.BarcodeObject);
			etTrackingId.setText(track_id);
			requestTracking(track_id);
		}
	}

	@Override
	public void onBackPressed() {
		// This activity is the listener, so the first button arrives in onListen as
		// lip_dialog_btn1 and finishes the screen.
		new LipCustomDialog(this, MsgConst.CONFIRM_TITLE, MsgConst.CONFIRM_MESSAGE, "Yes", "No", this).show();
	}

	@Override
	public void onListen(Object object, int type) {
		// The type is the id of the view that opened the dialog, which tells how to cast the
		// object.
		switch (type) {
		case R.id.btnHistory:
			TrackingIdItem historyItem = (TrackingIdItem) object;
			showTracking(historyItem.track_id, historyItem.data);
			break;
		case R.id.btnRecent:
			CacheFile cacheFile = (CacheFile) object;
			showTracking(cacheFile.id, cacheFile.data);
			break;
		case R.id.btnActive:
			// The rename dialog's confirm button hands back the edited history item, which is
			// saved as it is.
			HistotyDataSource.instance.save((TrackingIdItem) object);
			break;
		case R.id.lip_dialog_btn1:
			finish();
			break;
		}
	}

	@Override
	public void onListen(String title, String hint, int type) {
	}

	@Override
	public void onListen(String[] items, int[] uncheckeds) {
	}
}
