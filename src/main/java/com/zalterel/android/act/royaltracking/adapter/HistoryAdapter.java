/*
 * Binds TrackingIdItem entries to a two-line list row. The first line shows the item's name, or
 * its tracking id when no name is set, and the second line shows the stored summary. DialogChooser
 * uses it to list saved tracking ids.
 */
package com.zalterel.android.act.royaltracking.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zalterel.android.act.royaltracking.R;
import com.zalterel.base.adapter.BaseArrayAdapter;
import com.zalterel.base.db.TrackingIdItem;

import java.util.List;

public class HistoryAdapter extends BaseArrayAdapter<TrackingIdItem>{

	public HistoryAdapter(Activity context, int resItemId, List<TrackingIdItem> objects) {
		super(context, resItemId, objects);
	}

	@Override
	protected ViewHolderBase getViewHolder() {
		return new ViewHolder();
	}

	private class ViewHolder implements ViewHolderBase{
		TextView textView;
		TextView textViewSumary;
		@Override
		public void findViews(View view) {
			textView = (TextView) view.findViewById(R.id.text1);
			textViewSumary = (TextView) view.findViewById(R.id.text2);
		}

		@Override
		public void setData(final int position) {
			TrackingIdItem item = getItem(position);
			if(item.getName() != null)
				textView.setText(item.getName());
			else 
				textView.setText(item.getTrack_id());
			
			// The summary line is hidden with GONE, so rows without a summary take no space for
			// it. A reused row is set back to VISIBLE by the first branch.
			if(item.track_sumary != null){
				textViewSumary.setVisibility(View.VISIBLE);
				textViewSumary.setText("Last Update: " + item.track_sumary);
			}else 
				textViewSumary.setVisibility(View.GONE);
		}
		
	}
	
}
