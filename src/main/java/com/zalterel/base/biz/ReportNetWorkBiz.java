/*
 * Sends a tracking-id GET request in the background and reports only whether a response stream
 * could be opened, not what it held. The stream is closed unread, so the Boolean given to
 * IUSPSNetWorkListener.onSucces is true when a stream was returned and false when any step failed.
 * An optional progress dialog follows the same setAsyn pattern as the other network tasks.
 */
package com.zalterel.base.biz;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.zalterel.android.act.royaltracking.listener.IUSPSNetWorkListener;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ReportNetWorkBiz extends AsyncTask<String, Void, Boolean> {

    IUSPSNetWorkListener mCallback;
    Context mContext;
    boolean isAsyn;

    ProgressDialog mProgress;

    int requestType;

    public ReportNetWorkBiz(Context context, IUSPSNetWorkListener Callback) {
        mCallback = Callback;
        mContext = context;
    }

    public void setAsyn(boolean isAsyn) {
        this.isAsyn = isAsyn;
    }

    public void setRequestType(int scanType) {
        this.requestType = scanType;
    }

    @Override
    protected Boolean doInBackground(String... strings) {

        // The params array is passed as format arguments, so only its first element fills %s, and
        // no params throws MissingFormatArgumentException; an id "AB 12" ends up as
        // "track_id=AB%2012" after toUrlRequestForm.
        String url = "http://parcel-status.example/fedex.ajax?track_id=%s";

        String formated = String.format(url, strings);
        InputStream ret = this.execute(toUrlRequestForm(formated));

        if (ret != null) {
            try {
                ret.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onPreExecute() {
        if (mContext != null && isAsyn) {
            mProgress = new ProgressDialog(mContext);
            mProgress.setTitle("Getting data...");
            mProgress.setMessage("Please wait....");
            mProgress.show();
        }

    }

    @Override
    protected void onPostExecute(Boolean result) {
        if (mProgress != null) {
            mProgress.cancel();
            mProgress = null;
        }

        if (mCallback != null) {
            if (result != null) {
                mCallback.onSucces(result);
            } else {
                mCallback.onFail(1);
            }
        }
    }

    /**
     * Returns the open response stream, or null when the URL is malformed, the connection fails or
     * an error status makes getInputStream throw; errors are only printed.
     */
    private InputStream execute(String theUrl) {
        try {
            Log.e("execute", theUrl);
            URL url = new URL(theUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(10000); // milliseconds
            conn.setConnectTimeout(15000); // milliseconds
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            conn.setDoOutput(true);

            try {
                return conn.getInputStream();
            } catch (IOException e) {

                e.printStackTrace();
            }

        } catch (Exception e) {

            e.printStackTrace();
        }

        return null;
    }

    /**
     * Replaces each run of spaces with one %20, so "a  b" becomes "a%20b"; other characters are
     * left as they are.
     */
    public static String toUrlRequestForm(String url) {
        return url.replaceAll("([ ]+)", "%20");
    }

}
