/*
 * Checks that asking to open an app whose package is not installed starts no activity.
 */
package com.zalterel.android.act.royaltracking;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.zalterel.base.utils.AppHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppHelperTest {

	@Test
	public void openAppForPackageNotInstalledStartsNothing() {
		Application context = RuntimeEnvironment.getApplication();
		AppHelper.openApp(context, "com.example.not.installed");
		// No started activity was recorded, so no intent went out.
		assertNull(shadowOf(context).getNextStartedActivity());
	}
}
