/*
 * Launches the app against a StandInServer and prints the visible screen. If SplashScene shows a
 * dialog, that dialog is printed; otherwise the run follows into MainActivity and prints that. The
 * latest toast is printed too, and the server is stopped even if a step fails.
 */
package com.zalterel.android.act.royaltracking;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zalterel.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as its host does: SplashScene with the stand-in server up, then prints what the
 * screen shows. Run by name: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		StandInServer server = new StandInServer();
		try {
			SplashScene splash = AppRunner.startSplash(null);
			// Waiting ends when the splash either finishes and hands over or stops on a dialog
			// such as an update prompt.
			AppRunner.idleUntil(() -> splash.isFinishing() || ShadowDialog.getLatestDialog() != null);
			Dialog dialog = ShadowDialog.getLatestDialog();
			// A dialog that was already dismissed is not printed, and the run follows into
			// MainActivity instead.
			if (dialog != null && dialog.isShowing()) {
				print("SplashScene, dialog", dialog.getWindow().getDecorView());
			} else {
				Activity main = AppRunner.follow(splash, MainActivity.class);
				print(main.getClass().getSimpleName(), main.getWindow().getDecorView());
			}
			if (ShadowToast.getTextOfLatestToast() != null)
				System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
		} finally {
			// Stopping in finally ensures the server stops even when the run throws.
			server.stop();
		}
	}

	private static void print(String title, View root) {
		System.out.println("== " + title);
		printViews(root, "  ");
	}

	private static void printViews(View view, String indent) {
		// Hidden or gone views and all their children are left out.
		if (view.getVisibility() != View.VISIBLE)
			return;
		// Adapter views are checked before ViewGroup because lists are ViewGroups; rows come from
		// the adapter, so rows not laid out still print.
		if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
			AdapterView<?> list = (AdapterView<?>) view;
			for (int i = 0; i < list.getAdapter().getCount(); i++)
				printViews(list.getAdapter().getView(i, null, list), indent + "  ");
		} else if (view instanceof WebView) {
			// A WebView prints the data it was last given to load.
			System.out.println(indent + view.getClass().getSimpleName() + ": " + shadowOf((WebView) view).getLastLoadData().data);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				printViews(((ViewGroup) view).getChildAt(i), indent);
		} else if (view instanceof TextView) {
			TextView textView = (TextView) view;
			// An empty field prints its hint in parentheses instead of blank text.
			String text = textView.getText().length() > 0 ? textView.getText().toString() : "(" + textView.getHint() + ")";
			System.out.println(indent + textView.getClass().getSimpleName() + ": " + text);
		}
	}
}
