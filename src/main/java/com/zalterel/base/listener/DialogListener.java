/*
 * Callback with three onListen overloads for list, text-input and generic dialog results.
 */
package com.zalterel.base.listener;

public interface DialogListener {
	public void onListen(String[] items, int[] uncheckeds);

	public void onListen(String title, String hint, int type);

	public void onListen(Object object, int type);
}
