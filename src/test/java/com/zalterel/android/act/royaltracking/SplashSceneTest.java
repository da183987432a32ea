/*
 * Checks how SplashScene acts on the served app configuration. A newer latest version brings an
 * update dialog whose two buttons open the main screen or the store page. The same version saves
 * the configuration and opens the main screen with the handed number. A configuration without this
 * package still opens the main screen. Each test builds its own server, some from a packages file
 * in a temporary folder.
 */
package com.zalterel.android.act.royaltracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.zalterel.base.ads.LipConst;
import com.zalterel.base.pref.AppPref;
import com.zalterel.server.StandInServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

@RunWith(RobolectricTestRunner.class)
public class SplashSceneTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	StandInServer server;

	@After
	public void tearDown() {
		// Every test sets server, so stopping it here is always possible.
		server.stop();
		AppRunner.forgetStatics();
	}

	private void serve(String packages) throws IOException {
		// The packages text is written to a temporary file, which the server serves beside the
		// standard parcel data.
		Path file = folder.newFile("packages.json").toPath();
		Files.writeString(file, packages);
		server = new StandInServer(file, StandInServer.PARCELS);
	}

	private Intent pressOnUpdateDialog(int button) throws IOException {
		// The standard configuration is served with lastest_version raised from 1 to 2, so the app
		// sees a newer version.
		serve(Files.readString(StandInServer.PACKAGES).replace("\"lastest_version\": 1", "\"lastest_version\": 2"));
		SplashScene splash = AppRunner.startSplash(null);
		AppRunner.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Update Application", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
		// Nothing is launched until a button on the dialog is pressed.
		assertTrue(shadowOf(splash).peekNextStartedActivity() == null);
		dialog.findViewById(button).performClick();
		return shadowOf(splash).getNextStartedActivity();
	}

	@Test
	public void newerVersionLaterOpensMain() throws IOException {
		// The second button defers the update and goes on to the main screen.
		Intent next = pressOnUpdateDialog(R.id.lip_dialog_btn2);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void newerVersionUpdateOpensStorePage() throws IOException {
		// The first button opens the app's store page with a view intent.
		Intent next = pressOnUpdateDialog(R.id.lip_dialog_btn1);
		assertEquals(Intent.ACTION_VIEW, next.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.zalterel.android.act.royaltracking", next.getDataString());
	}

	@Test
	public void sameVersionStoresConfigurationAndOpensMainWithNumber() throws IOException {
		server = new StandInServer();
		SplashScene splash = AppRunner.startSplash("RR123456785GB");
		AppRunner.idleUntil(splash::isFinishing);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// The number handed to the splash is passed on to the main screen.
		assertEquals("RR123456785GB", next.getStringExtra(AppData.INPUT_LASTRACKING_ITEM));
		// The ads id from the served configuration is stored in preferences.
		assertEquals("royal-banner", AppPref.myPref.toPackageItem().getAds_id());
		assertTrue(LipConst.getCurrentAdsUils() != null);
	}

	@Test
	public void unknownPackageOpensMain() throws IOException {
		// An empty configuration has no entry for this package, so no current package is set, yet
		// the main screen still opens.
		serve("{}");
		SplashScene splash = AppRunner.startSplash(null);
		AppRunner.idleUntil(splash::isFinishing);
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(LipConst.getCurrentPackage() == null);
	}
}
