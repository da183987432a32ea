package com.zalterel.base.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
	public static void show(Context context, int msgNo){
		Toast.makeText(context, msgValue(msgNo), Toast.LENGTH_SHORT).show();
	}
	public static void show(Context context, String msgValue){
		Toast.makeText(context, msgValue, Toast.LENGTH_SHORT).show();
	}
	
	private static String msgValue(int msgNo){
		String ret;
		switch (msgNo) {
		case 0:
			ret = "Success";
			break;
		case 1:
			ret = "No internet connection";
			break;
		case 2:
			ret = "Request timeout";
			break;
		case 3:
			ret = "An exception has occured";
			break;
		case 4:
			ret = "Success";
			break;
		default:
			ret = "Success";
			break;
		}
		return ret;
	}
}
