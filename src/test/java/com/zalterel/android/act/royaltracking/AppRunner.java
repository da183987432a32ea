/*
 * Helpers shared by the app tests. They reset the static helpers between tests, pump the main
 * looper until a condition holds, and launch SplashScene and then the activity it starts.
 */
package com.zalterel.android.act.royaltracking;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.zalterel.base.ads.AdsUtils;
import com.zalterel.base.ads.LipConst;
import com.zalterel.base.db.CacheDataSource;
import com.zalterel.base.db.CacheMapper;
import com.zalterel.base.db.HistotyDataSource;
import com.zalterel.base.pref.AppPref;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Runs the app as its host does: SplashScene launched, the main looper idled while requests run. */
public class AppRunner {

	/** The app keeps its helpers in statics, which outlive one Robolectric application. */
	public static void forgetStatics() {
		// Nulling each static makes the next test build fresh helpers rather than reuse ones bound
		// to an earlier application.
		AppPref.myPref = null;
		HistotyDataSource.instance = null;
		CacheDataSource.instance = null;
		CacheMapper.instance = null;
		LipConst.packageItem = null;
		LipConst.adsHelper = null;
		AdsUtils.instance = null;
	}

	public static void idleUntil(BooleanSupplier done) {
		// Waiting gives up with an AssertionError after ten seconds.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Idling runs tasks queued on the main looper, such as network callbacks posted back
			// from worker threads.
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean())
				return;
			if (System.currentTimeMillis() > end)
				throw new AssertionError("the app did not get there in time");
			try {
				// The short sleep lets background threads make progress between idles.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	public static SplashScene startSplash(String trackId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashScene.class);
		// The extra is set only for a non-null number, so null launches the way an app icon would.
		if (trackId != null)
			intent.putExtra(AppData.INPUT_LASTRACKING_ITEM, trackId);
		// setup drives the activity through create, start and resume.
		return Robolectric.buildActivity(SplashScene.class, intent).setup().get();
	}

	/** Waits for the activity to start another and launches that one. */
	public static <T extends Activity> T follow(Activity from, Class<T> next) {
		// peek leaves the intent in place, so getNextStartedActivity can then take it to build the
		// next activity.
		idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
		return Robolectric.buildActivity(next, shadowOf(from).getNextStartedActivity()).setup().get();
	}

	public static MainActivity startMain(String trackId) {
		return follow(startSplash(trackId), MainActivity.class);
	}
}
