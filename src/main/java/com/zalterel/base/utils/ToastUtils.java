/*
 * Shows short toasts either from given text or from a MsgConst code mapped to fixed English text.
 */
package com.zalterel.base.utils;

import android.content.Context;
import android.widget.Toast;

import com.zalterel.base.data.MsgConst;

public class ToastUtils {
	public static void show(Context context, int msgNo){
		Toast.makeText(context, msgValue(msgNo), Toast.LENGTH_SHORT).show();
	}
	public static void show(Context context, String msgValue){
		Toast.makeText(context, msgValue, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Maps known codes to messages. MSG_NO_4 and any unmatched code fall back to "Success". The
	 * cases must be compile-time constants for this switch to compile.
	 */
	private static String msgValue(int msgNo){
		String ret;
		switch (msgNo) {
		case MsgConst.MSG_OKE:
			ret = "Success";
			break;
		case MsgConst.MSG_NO_INTERNET:
			ret = "No internet connection";
			break;
		case MsgConst.MSG_TIMEOUT:
			ret = "Request timeout";
			break;
		case MsgConst.MSG_EXCEPTION:
			ret = "An exception has occured";
			break;
		case MsgConst.MSG_NO_4:
			ret = "Success";
			break;
		default:
			ret = "Success";
			break;
		}
		return ret;
	}
}
