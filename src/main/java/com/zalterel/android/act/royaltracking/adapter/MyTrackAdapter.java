/*
 * Binds TrackingItem.Track entries to rows, showing each entry's time and message. The constructor
 * passes R.layout.track_row to the base class in place of the resItemId argument, so callers
 * cannot change the row layout.
 */
package com.zalterel.android.act.royaltracking.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zalterel.android.act.royaltracking.R;
import com.zalterel.android.act.royaltracking.ob.TrackingItem;
import com.zalterel.base.adapter.BaseArrayAdapter;

import java.util.List;

public class MyTrackAdapter extends BaseArrayAdapter<TrackingItem.Track>{

	public MyTrackAdapter(Activity context, int resItemId, List<TrackingItem.Track> objects) {
		super(context, R.layout.track_row, objects);
	}

	@Override
	protected ViewHolderBase getViewHolder() {
		return new ViewHolder();
	}

	private class ViewHolder implements ViewHolderBase{
		TextView tvTime,tvDate,tvAddress,tvStatus;
		@Override
		public void findViews(View view) {
			// Only the time and status views are looked up, and setData fills just these two.
			tvTime = (TextView) view.findViewById(R.id.tvTime);
			tvStatus = (TextView) view.findViewById(R.id.tvStatus);
		}

		@Override
		public void setData(final int position) {
			TrackingItem.Track item = getItem(position);
			tvTime.setText(item.time);
			tvStatus.setText(item.msg);
		}
		
	}
	
}
