/*
 * Binds a list of CacheFile entries to rows through the ViewHolder pattern of BaseArrayAdapter,
 * showing each entry's id in a single text view. getViewHolder supplies a fresh holder: its
 * findViews looks up the text view, and its setData fills it with the item at a given position.
 */
package com.zalterel.android.act.royaltracking.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zalterel.android.act.royaltracking.R;
import com.zalterel.base.adapter.BaseArrayAdapter;
import com.zalterel.base.db.CacheFile;

import java.util.List;

public class CacheAdapter extends BaseArrayAdapter<CacheFile>{

	public CacheAdapter(Activity context, int resItemId, List<CacheFile> objects) {
		super(context, resItemId, objects);
	}

	@Override
	protected ViewHolderBase getViewHolder() {
		return new ViewHolder();
	}

	private class ViewHolder implements ViewHolderBase{
		TextView textView;
		@Override
		public void findViews(View view) {
			textView = (TextView) view.findViewById(R.id.text1);
		}

		@Override
		public void setData(final int position) {
			CacheFile item = getItem(position);
			if(item.id != null)
				textView.setText(item.id);
			else 
				textView.setText(item.id);
		}
		
	}
	
}
