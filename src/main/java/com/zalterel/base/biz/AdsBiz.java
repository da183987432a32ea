/*
 * Fetches an ad response off the UI thread. onPreExecute flags a missing connection, and
 * doInBackground builds a GET URL from an id, width and height and reads the body as UTF-8 text.
 * onPostExecute then passes a non-empty body to AdsListener.onSucces, or otherwise the ErrorCode
 * field to onFail. That field is written by several steps, and it stays at its default 0 if only
 * the stream read fails.
 */
package com.zalterel.base.biz;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.zalterel.base.data.MsgConst;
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

public class AdsBiz extends AsyncTask<String, Void, String>{

	AdsListener mCallback;
	Context mContext;
	int ErrorCode;
	boolean isAsyn;



	public AdsBiz(Context context, AdsListener Callback ){
		mCallback = Callback;
		mContext =	context;

	}

	public void setAsyn(boolean isAsyn){
		this.isAsyn = isAsyn;
	}

	@Override
	protected String doInBackground(String... params) {
		// 1: no internet connection
		if(ErrorCode == MsgConst.MSG_NO_INTERNET)
			return null;
		String   ret = null;
		// Expects three params in order: ad id, width, height; fewer than three throws
		// ArrayIndexOutOfBoundsException.
		String theUrl = params[0];
		String width = params[1];
		String height = params[2];

		try {
			InputStream input = execute(theUrl,width,height);
			ret = this.convertStreamToString( input );
			// An empty body, including the "" returned for a null stream, becomes null so
			// onPostExecute reports failure.
			if (ret != null && !ret.isEmpty()){
				Log.e("doInBackground", ret);
			} else {
				ret = null;
			}

		} catch (Exception e) {
			Log.e("doInBackground", e.toString());
			e.printStackTrace();
		}

		return ret;
	}

	@Override
	protected void onPreExecute() {
		// Runs on the UI thread before doInBackground, so the flag is set before the background
		// check reads it.
		if(!AppHelper.isInternetConnected(mContext))
			ErrorCode = MsgConst.MSG_NO_INTERNET;

	}	

	@Override
	protected void onPostExecute(String result) {
		if(mCallback != null){
			if(result != null){
				mCallback.onSucces(result);
			}else{
				mCallback.onFail(ErrorCode);
			}
		}
	}

	private InputStream execute(String theUrl, String width, String height ) {
		// For id "abc", width "320" and height "50" the query ends "?id=abc&w=320&h=50"; values
		// are concatenated as given, without URL encoding.
		String requestUrl = "http://app-service.example/request-ads.ajax?id="+theUrl+"&w="+width+"&h="+height;
		try {
			Log.e("execute", requestUrl);
			URL url = new URL( requestUrl );
			HttpURLConnection conn = (HttpURLConnection)url.openConnection();
			conn.setReadTimeout(10000); // milliseconds
			conn.setConnectTimeout(15000); // milliseconds
			conn.setRequestMethod("GET");
			conn.setDoInput(true);
			conn.setDoOutput(true);
			// A failure opening the response stream sets MSG_EXCEPTION, while failures earlier in
			// setup reach the outer catch and set MSG_TIMEOUT; both return null.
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

	/**
	 * Reads the whole stream in 1024-char chunks decoded as UTF-8 and closes it even if reading
	 * throws; a null stream yields "".
	 */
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

}
