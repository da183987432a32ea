/*
 * Callback pair for a network task: a boolean result, or an error code.
 */
package com.zalterel.android.act.royaltracking.listener;

public interface IUSPSNetWorkListener {
	void onSucces(Boolean result);

	void onFail(int ErrorCode);
}
