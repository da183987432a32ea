/*
 * Performs a GET on a caller-given URL in the background and turns the JSON reply into a
 * NetWorkItem holding the raw text, msgNo and data. onPreExecute records a missing connection and,
 * after setAsyn(true), shows a progress dialog. doInBackground skips the request if no connection
 * was recorded. onPostExecute dismisses the dialog only while its hosting Activity is alive, then
 * calls INetWorkListener.onSucces with the item or onFail with the ErrorCode field, which carries
 * failures across these steps.
 */
package com.zalterel.base.biz;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.zalterel.base.data.MsgConst;
import com.zalterel.base.entity.NetWorkItem;
import com.zalterel.base.utils.AppHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class INetWorkBiz extends AsyncTask<String, Void, NetWorkItem>{

	INetWorkListener mCallback;
	Context mContext;
	int ErrorCode;
	boolean isAsyn;

	ProgressDialog mProgress; 

	public INetWorkBiz(Context context, INetWorkListener Callback ){
		mCallback = Callback;
		mContext =	context;
	}

	public void setAsyn(boolean isAsyn){
		this.isAsyn = isAsyn;
	}

	@Override
	protected NetWorkItem doInBackground(String... params) {


		// 1: no internet connection
		if(ErrorCode != MsgConst.MSG_NO_INTERNET){
			NetWorkItem   ret = null;
			// Only the first param, the full request URL, is used.
			String theUrl = params[0];
			try {
				InputStream input = execute(theUrl);
				String tmp = this.convertStreamToString( input );
				// An empty body leaves ret null, so the caller gets onFail; a body that is not
				// valid JSON still yields an item, whose msgNo toNetWorkItem sets to
				// MSG_EXCEPTION.
				if (tmp != null && !tmp.isEmpty()){
					Log.e("ret", tmp);
					ret = toNetWorkItem(tmp);
				} 

			} catch (Exception e) {
				ErrorCode = MsgConst.MSG_EXCEPTION;
				Log.e("doInBackground", e.toString());
				e.printStackTrace();
			}

			return ret;
		}
		return null;

	}

	@Override
	protected void onPreExecute() {
		if(!AppHelper.isInternetConnected(mContext))
			ErrorCode = MsgConst.MSG_NO_INTERNET;

		// The dialog needs a non-null context and setAsyn(true) before execute; otherwise none is
		// shown and onPostExecute skips dismissal.
		if(mContext != null && isAsyn){
			mProgress = new ProgressDialog(mContext);
			mProgress.setTitle("Getting data...");
			mProgress.setMessage("Please wait....");
			mProgress.show();
		}

	}	

	/**
	 * Prints and swallows any exception from dismiss, so a failed dismissal cannot stop
	 * onPostExecute before the callback runs.
	 */
	public void dismissWithTryCatch(Dialog dialog) {
		try {
			dialog.dismiss();
		} 
		catch (final IllegalArgumentException e) {
			e.printStackTrace();

		} 
		catch (final Exception e) {
			e.printStackTrace();

		}
	}

	@Override
	protected void onPostExecute(NetWorkItem result) {
		if(mProgress != null && mProgress.isShowing()){
			// The cast expects the dialog's context to be a ContextWrapper; its base context
			// decides whether an Activity lifecycle check is needed.
			Context baseContext = ((ContextWrapper)mProgress.getContext()).getBaseContext();
			if(baseContext instanceof Activity){

				// isDestroyed exists only from API 17, so older devices check isFinishing alone.
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
					if(!((Activity)baseContext).isFinishing() && !((Activity)baseContext).isDestroyed()){
						dismissWithTryCatch(mProgress);
					}
				} else {
					if(!((Activity)baseContext).isFinishing()){
						dismissWithTryCatch(mProgress);
					}
				}

			} else {
				dismissWithTryCatch(mProgress);
			}

		}

		if(mCallback != null){
			if(result != null){
				mCallback.onSucces(result);
			}else{
				mCallback.onFail(ErrorCode);
			}
		}
	}

	private InputStream execute(String theUrl) {
		try {
			Log.e("execute", theUrl);
			URL url = new URL( theUrl );
			HttpURLConnection conn = (HttpURLConnection)url.openConnection();
			conn.setReadTimeout(10000); // milliseconds
			conn.setConnectTimeout(15000); // milliseconds
			conn.setRequestMethod("GET");
			conn.setDoInput(true);
			conn.setDoOutput(true);
			try {
				return conn.getInputStream();
			} catch (IOException e) {
				ErrorCode =  MsgConst.MSG_EXCEPTION;
				Log.e("IOException", e.toString());
				e.printStackTrace();
			}



		} catch (Exception e) {
			ErrorCode =  MsgConst.MSG_TIMEOUT;
			Log.e("Exception", e.toString());
			e.printStackTrace();
		}

		return null;
	}

	public String convertStreamToString(InputStream inputStream) throws IOException {
		if (inputStream != null) {
			Writer writer = new StringWriter();

			char[] buffer = new char[1024];
			try {
				Reader reader = new BufferedReader(
						new InputStreamReader(inputStream, "UTF-8"), 1024);
				int n;
				while ((n = reader.read(buffer)) != -1) {
					writer.write(buffer, 0, n);
				}
			} finally {
				inputStream.close();
			}
			return writer.toString();
		} else {
			return "";
		}
	}

	/**
	 * The raw text is kept even when parsing fails; a missing or mistyped msgNo or data key leaves
	 * the item carrying MSG_EXCEPTION.
	 */
	private NetWorkItem toNetWorkItem(String input){
		Log.e("toNetWorkItem", input);
		NetWorkItem ret = new NetWorkItem();
		ret.raw = input;
		try{
			JSONObject json = new JSONObject(input);
			ret.setMsgNo(json.getInt("msgNo"));
			ret.setData(json.getString("data"));
		} catch(Exception e){
			e.printStackTrace();
			Log.e("toNetWorkItem", e.toString());
			ret.setMsgNo(MsgConst.MSG_EXCEPTION);
		}

		return ret;
	}

}
