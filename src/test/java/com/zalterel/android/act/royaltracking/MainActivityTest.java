/*
 * Drives MainActivity against a StandInServer. Each test starts a fresh server and reaches the
 * main screen through SplashScene, and tearDown stops the server and clears statics. The track,
 * shownEvent and chooserList helpers press buttons, read rows and find dialog lists. The tests
 * cover tracking, error messages, reopening at start, the choosers, renaming, deleting, scanning,
 * ad counting and the exit prompt.
 */
package com.zalterel.android.act.royaltracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Frame;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.zalterel.android.act.royaltracking.ob.TrackingItem;
import com.zalterel.barcodereader.BarcodeCaptureActivity;
import com.zalterel.base.ads.AdsUtils;
import com.zalterel.base.ads.BannerAds;
import com.zalterel.base.ads.LipConst;
import com.zalterel.base.db.CacheDataSource;
import com.zalterel.base.db.HistotyDataSource;
import com.zalterel.base.pref.AppPref;
import com.zalterel.base.utils.HistoryHelper;
import com.zalterel.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.ByteBuffer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * The server answers these two numbers with different events: DELIVERED starts with Delivered,
	 * IN_TRANSIT with Item received at the delivery office.
	 */
	static final String DELIVERED = "RR123456785GB";
	static final String IN_TRANSIT = "JD000022340009876543";
	StandInServer server;
	MainActivity main;

	@Before
	public void setUp() throws IOException {
		server = new StandInServer();
		// Starting with no number handed in means the screen opens on the last tracked one, or
		// empty.
		main = AppRunner.startMain(null);
	}

	@After
	public void tearDown() {
		server.stop();
		AppRunner.forgetStatics();
	}

	private void track(String trackId) {
		((EditText) main.findViewById(R.id.etTrackingId)).setText(trackId);
		main.findViewById(R.id.btnTrack).performClick();
		// Waiting ends on success or on any toast, so failures and empty input return too.
		AppRunner.idleUntil(() -> trackId.equals(main.shownTrackingId) || ShadowToast.getTextOfLatestToast() != null);
	}

	private String shownEvent(int position) {
		// Rows are TrackingItem.Track objects; position 0 is the first event the server sent.
		return ((TrackingItem.Track) ((ListView) main.findViewById(R.id.lvTrack)).getAdapter().getItem(position)).msg;
	}

	private ListView chooserList(String tag) {
		// The dialog fragment is added asynchronously, so the helper waits for its tag before
		// reading its list.
		AppRunner.idleUntil(() -> main.getFragmentManager().findFragmentByTag(tag) != null);
		return (ListView) ((DialogFragment) main.getFragmentManager().findFragmentByTag(tag)).getDialog().findViewById(R.id.lvDialog);
	}

	@Test
	public void trackingKnownNumberListsEventsAndSavesIt() {
		track(DELIVERED);
		// Events keep the server's order: Delivered first, We've got it third.
		assertEquals("Delivered", shownEvent(0));
		assertEquals("We've got it", shownEvent(2));
		// A first tracking names the history entry by its own number.
		assertEquals(DELIVERED, HistotyDataSource.instance.get(DELIVERED).getName());
		assertEquals("Delivered", HistotyDataSource.instance.get(DELIVERED).track_sumary);
		assertEquals(DELIVERED, CacheDataSource.instance.get(DELIVERED).id);
		assertEquals(DELIVERED, AppPref.myPref.getLastTrackingId());
		// The report is sent separately, so the test waits for the server to record it.
		AppRunner.idleUntil(() -> server.reported().contains(DELIVERED));
	}

	@Test
	public void emptyUnknownOrOfflineNumberGivesMessageAndSavesNothing() {
		// Spaces only are trimmed to empty, which gives the prompt with no request.
		track("  ");
		assertEquals("Please enter your tracking number", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		// The server does not know this number, and the app shows its generic error text.
		track("XX000000000GB");
		assertEquals("An exception has occured", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		// a Wi-Fi-only device with its Wi-Fi off
		shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		// With no network the request fails before reaching the server.
		track(DELIVERED);
		assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
		// None of the three failures stored history, cache rows or a last-tracked number.
		assertNull(HistoryHelper.getHistoryList());
		assertNull(CacheDataSource.getInstance(main).list());
		assertEquals("", AppPref.myPref.getLastTrackingId());
	}

	@Test
	public void startOpensOnHandedNumberElseOnLastTracked() {
		track(DELIVERED);
		track(IN_TRANSIT);
		// A handed number wins even though IN_TRANSIT was tracked last.
		main = AppRunner.startMain(DELIVERED);
		assertEquals(DELIVERED, ((EditText) main.findViewById(R.id.etTrackingId)).getText().toString());
		assertEquals("Delivered", shownEvent(0));
		main = AppRunner.startMain(null);
		// With no number handed in, the most recently tracked IN_TRANSIT is reopened.
		assertEquals(IN_TRANSIT, main.shownTrackingId);
		assertEquals("Item received at the delivery office", shownEvent(0));
	}

	@Test
	public void historyChooserShowsChosenParcel() {
		main.findViewById(R.id.btnHistory).performClick();
		// Before any tracking the history button only shows a toast.
		assertEquals("No tracking history", ShadowToast.getTextOfLatestToast());
		track(DELIVERED);
		track(IN_TRANSIT);
		main.findViewById(R.id.btnHistory).performClick();
		ListView list = chooserList("history");
		assertEquals(2, list.getAdapter().getCount());
		// Position 1 holds DELIVERED, so history lists the most recently tracked entry first.
		list.performItemClick(null, 1, 0);
		assertEquals(DELIVERED, main.shownTrackingId);
		assertEquals("Delivered", shownEvent(0));
	}

	@Test
	public void recentChooserShowsChosenResult() {
		main.findViewById(R.id.btnRecent).performClick();
		assertEquals("No recent results", ShadowToast.getTextOfLatestToast());
		track(IN_TRANSIT);
		track(DELIVERED);
		main.findViewById(R.id.btnRecent).performClick();
		// Recent results also list newest first, so position 1 is the earlier IN_TRANSIT.
		chooserList("recent").performItemClick(null, 1, 0);
		assertEquals(IN_TRANSIT, main.shownTrackingId);
		assertEquals("Item received at the delivery office", shownEvent(0));
	}

	@Test
	public void renameIsSavedAndKeptWhenTrackedAgain() {
		track(DELIVERED);
		main.findViewById(R.id.btnRename).performClick();
		AppRunner.idleUntil(() -> main.getFragmentManager().findFragmentByTag("rename") != null);
		Dialog dialog = ((DialogFragment) main.getFragmentManager().findFragmentByTag("rename")).getDialog();
		((EditText) dialog.findViewById(R.id.tvConfrim)).setText("Birthday present");
		// The confirm button comes back to onListen as btnActive, which saves the renamed item.
		dialog.findViewById(R.id.btnActive).performClick();
		track(DELIVERED);
		// Tracking the number again keeps the saved name rather than resetting it to the number.
		assertEquals("Birthday present", HistoryHelper.getHistoryList().get(0).getName());
		main.findViewById(R.id.btnHistory).performClick();
		ListView list = chooserList("history");
		TextView name = list.getAdapter().getView(0, null, list).findViewById(R.id.text1);
		assertEquals("Birthday present", name.getText().toString());
	}

	@Test
	public void deleteRemovesOnlySelectedParcels() {
		track(DELIVERED);
		track(IN_TRANSIT);
		main.findViewById(R.id.btnDelete).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		ListView list = (ListView) shadowOf(dialog).getView();
		// Clicking the row's tvLenny view selects it; row 0 is IN_TRANSIT, the newest.
		list.getAdapter().getView(0, null, list).findViewById(R.id.tvLenny).performClick();
		assertTrue(list.getAdapter().getView(0, null, list).findViewById(R.id.tvLenny).isSelected());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppRunner.idleUntil(() -> !dialog.isShowing());
		assertNull(HistotyDataSource.instance.get(IN_TRANSIT));
		// Only the selected parcel is removed, leaving DELIVERED.
		assertEquals(1, HistotyDataSource.instance.count());
	}

	@Test
	public void scannedBarcodeIsTracked() {
		main.findViewById(R.id.btnScan).performClick();
		Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
		BarcodeCaptureActivity scanner = Robolectric.buildActivity(BarcodeCaptureActivity.class, scan).setup().get();
		BitMatrix matrix = new Code128Writer().encode(IN_TRANSIT, BarcodeFormat.CODE_128, 480, 120);
		// An NV21 frame is 480 by 120 luminance bytes plus half as many chroma bytes, 86400 in
		// all.
		byte[] nv21 = new byte[480 * 120 * 3 / 2];
		for (int i = 0; i < nv21.length; i++)
			nv21[i] = i >= 480 * 120 ? (byte) 128 : matrix.get(i % 480, i / 480) ? 0 : (byte) 255;
		CameraSource.supplyFrame(new Frame.Builder().setImageData(ByteBuffer.wrap(nv21), 480, 120, ImageFormat.NV21).build());
		// Detection finishes the scanner during the call, before any idling.
		assertTrue(scanner.isFinishing());
		// The scanner's result is handed back to the main screen as if the scanner had closed.
		shadowOf(main).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
		AppRunner.idleUntil(() -> IN_TRANSIT.equals(main.shownTrackingId));
		assertEquals("Item received at the delivery office", shownEvent(0));
	}

	@Test
	public void trackPressesAreCountedAndBannerShows() {
		track(DELIVERED);
		track(DELIVERED);
		// Each Track press is counted, even for the same number.
		assertEquals(2, AppPref.myPref.getClickCount());
		// The served configuration enables ads, so a banner is the first child of the ads area.
		assertTrue(((LinearLayout) main.findViewById(R.id.llAds)).getChildAt(0) instanceof BannerAds);
	}

	@Test
	public void rewardedVideoIsShownAgainAfterOneIsClosed() {
		AdsUtils ads = LipConst.getCurrentAdsUils();
		ads.createRewardVideoAds();
		// Setting the count to the package's click_count reaches the threshold at which ads are
		// shown.
		AdsUtils.setCount(LipConst.getCurrentPackage().getClick_count());
		assertTrue(ads.showAdsCombo());
		// A second call still shows an ad, so one ad does not block the next.
		assertTrue(ads.showAdsCombo());
	}

	@Test
	public void backAsksAndFirstButtonCloses() {
		main.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Close applications", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
		// The second button only closes the dialog and keeps the screen.
		dialog.findViewById(R.id.lip_dialog_btn2).performClick();
		assertFalse(main.isFinishing());
		main.onBackPressed();
		// The first button reaches onListen as lip_dialog_btn1 and finishes the activity.
		ShadowDialog.getLatestDialog().findViewById(R.id.lip_dialog_btn1).performClick();
		assertTrue(main.isFinishing());
	}
}
