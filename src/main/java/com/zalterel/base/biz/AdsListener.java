/*
 * Callback pair receiving AdsBiz's response text or its error code.
 */
package com.zalterel.base.biz;

public interface AdsListener{
	void onSucces(String result);

	void onFail(int ErrorCode);
}
