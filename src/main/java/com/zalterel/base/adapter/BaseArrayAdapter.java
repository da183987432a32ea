/*
 * Base list adapter that inflates one row layout and leaves binding to a per-row holder made by
 * subclasses. getView inflates a row only when no recycled view is offered, keeps the holder in
 * the view's tag and reuses it on recycling. The search and check-all flags are plain state for
 * subclasses and callers.
 */
package com.zalterel.base.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseArrayAdapter<T> extends ArrayAdapter<T> {
	protected Activity mActivity;
	private int resId;
	private LayoutInflater mLayoutInflater;
	private boolean inSearchMode;
	private boolean checkAllMode;
	public void setSearchMode(boolean b) {
		inSearchMode = b;
	}

	public boolean isSearchMode() {
		return inSearchMode;
	}

	public boolean isCheckAllMode() {
		return checkAllMode;
	}

	public void setCheckAllMode(boolean checkAllMode) {
		this.checkAllMode = checkAllMode;
	}

	public BaseArrayAdapter(Activity context, int resItemId, List<T> objects) {
		super(context, resItemId, objects);
		resId = resItemId;
		mActivity = context;
		mLayoutInflater = mActivity.getLayoutInflater();
	}
	/**
	 * Copies the items the adapter currently reports, after any ArrayAdapter filtering, into a new
	 * list; an empty adapter gives an empty list.
	 */
	public List<T> getListData(){
		List<T> l = new ArrayList<T>();
		int c = getCount();
		for (int i = 0; i < c; i++) {
			l.add(getItem(i));
		}
		return l;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolderBase viewHolder;
		if (convertView == null) {
			// Inflating with a null root drops the layout params declared on the row's root
			// element in XML.
			convertView = mLayoutInflater.inflate(resId, null);
			// findViews runs once per inflated row, and its holder travels with the view in its
			// tag for later reuse.
			viewHolder = getViewHolder();
			viewHolder.findViews(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolderBase) convertView.getTag();
		}
		// Binding runs on every call, new or recycled, and gets only the position, so the holder
		// looks up the item itself.
		viewHolder.setData(position);
		return convertView;
	}

	/**
	 * Called once per newly inflated row; it must return a fresh holder each time, because each
	 * holder is stored in that row's tag.
	 */
	protected abstract ViewHolderBase getViewHolder();

	public interface ViewHolderBase {
		public void findViews(View view);

		public void setData(int position);
	}
}
