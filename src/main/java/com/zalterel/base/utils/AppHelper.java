/*
 * Static Android helpers that query services, installed packages, icons and network state. Others
 * launch the Play Store, an installed app or a share chooser, and a few do small string and list
 * conversions. Most methods return false or null, or do nothing, when given a null context. Every
 * launcher here starts activities directly from the given context.
 */
package com.zalterel.base.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class AppHelper {
	/**
	 * Prefix that perfectNumber puts before single-digit values.
	 */
	private static final String PRE_O="0";

	/**
	 * Asks ActivityManager for all running services, using Integer.MAX_VALUE as the limit. It
	 * returns true on the first whose class name equals serviceClass's full name, and false for a
	 * null context or no match.
	 */
	public static boolean isMyServicesRunning(Context context, Class<?> serviceClass) {
		if(context == null){
			return false;
		}
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
			if (serviceClass.getName().equals(service.service.getClassName())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * getPackageInfo throws NameNotFoundException for an unknown package; that case is caught, so
	 * the method returns false instead of failing.
	 */
	public static boolean isPackageInstall(Context context, String package_name) {
		boolean found = false;
		if(context != null){
			PackageManager pm = context.getPackageManager();
			try {
				pm.getPackageInfo(package_name, PackageManager.GET_ACTIVITIES);
				found = true;
			} catch (PackageManager.NameNotFoundException e) {
			}	
		}
		return found;
		
	}

	/**
	 * Copies the array into a new ArrayList in the same order. A null array throws
	 * NullPointerException at array.length.
	 */
	public static List<String> getListGenerator(String[] array) {
		List<String> ret = new ArrayList<>(array.length);
		for (String s : array) {
			ret.add(s);
		}
		return ret;
	}

	/**
	 * Resolves every handler for a market link. If the Google Play app is one of them, the intent
	 * is pinned to that activity and started. Otherwise the same package opens on the Play Store
	 * website.
	 */
	public static void gotoPlayStore(Context context, String package_name) {

		if(context == null || package_name == null){
			return;
		}
		
	    Intent rateIntent = new Intent(Intent.ACTION_VIEW, 
	    		Uri.parse("market://details?id=" + package_name));
	    boolean marketFound = false;

	    // find all applications able to handle our rateIntent
	    final List<ResolveInfo> otherApps = context.getPackageManager().queryIntentActivities(rateIntent, 0);

	    for (ResolveInfo otherApp: otherApps) {
	      // look for Google Play application
	      if (otherApp.activityInfo.applicationInfo.packageName
	          .equals("com.android.vending")) {

	        ActivityInfo otherAppActivity = otherApp.activityInfo;
	        ComponentName componentName = new ComponentName(
	      		  	  otherAppActivity.applicationInfo.packageName,
	                  otherAppActivity.name
	                  );

	        // NEW_TASK lets startActivity work from a non-activity context. RESET_TASK_IF_NEEDED
	        // brings Play up in a fresh state if its task is already open.
	        rateIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
	                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
	        
	        rateIntent.setComponent(componentName);
	        context.startActivity(rateIntent);
	        marketFound = true;
	        // Stops after the first matching handler so only one activity starts.
	        break;

	      }
	    }

	    // if GP not present on device, open web browser
	    if (!marketFound) {
	      // Used only when no Google Play handler was found above.
	      Intent webIntent = new Intent(Intent.ACTION_VIEW,
	          Uri.parse("https://play.google.com/store/apps/details?id=" + package_name));
	      webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	      context.startActivity(webIntent);
	    }
	  
	}

	/**
	 * getLaunchIntentForPackage returns null when the package has no launchable activity, and then
	 * nothing starts.
	 */
	public static void openApp(Context context, String  package_name) {
		if(context != null){
			Intent app = context.getPackageManager().getLaunchIntentForPackage(
					package_name);
			if(app != null)
				context.startActivity(app);			
		}
	}
	
	/**
	 * Opens a chooser for a plain-text send intent with no text attached.
	 */
	public static void openChooser(Context context) {
		if(context != null){
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			context.startActivity(Intent.createChooser(sendIntent,"Choose Your Apps"));	
		}
	}

	/**
	 * Returns null when the context is null or when the package lookup throws.
	 */
	public static Drawable getIconWithPackageName(Context mContext,String packageName) { 
        Drawable dr = null; 
        try { 
        	if(mContext != null){
        		
                PackageManager pm = mContext.getPackageManager();
                
                // get app-icon by packagename
                dr = pm.getApplicationIcon(packageName); 
        	}
            
            
        } catch (Exception e) { 
            // package not found or no icon exists for it: return null
            e.printStackTrace();
        } 
        return dr; 
    } 

	/**
	 * Pads 0 to 9 to two characters: 7 becomes "07", while 12 stays "12".
	 */
	public static String perfectNumber(int in){
		return in < 10? PRE_O + in:String.valueOf(in);
	}

	/**
	 * Removes every literal occurrence of patten. This is plain text replacement, not a regex.
	 */
	public static String replaceString(String input, String patten) {
		return input.replace(patten, "");
	}

	/**
	 * Only Wi-Fi and mobile networks are checked. It returns true if either reports CONNECTED, and
	 * false otherwise or for a null context.
	 */
	public static boolean isInternetConnected(Context context){
		boolean result = false;
		if(context != null){
			ConnectivityManager conMgr =  (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo wifi = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			NetworkInfo mobile = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		    if ((wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED) ||
		        (mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED)) {

		        result = true;

		    }

		}
		return result;
	}

	
}
