/*
 * Lists QuickMenu entries as selectable text views and keeps the selection on the items themselves
 * through their isSelect flag. A click flips the flag of the tapped item and redraws the list.
 * getSelecteList collects the flagged items so a caller can pass them to deleteItem.
 */
package com.zalterel.android.act.royaltracking.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zalterel.android.act.royaltracking.R;
import com.zalterel.base.adapter.BaseArrayAdapter;
import com.zalterel.base.entity.QuickMenu;

import java.util.ArrayList;
import java.util.List;

public class MenuEditAdapter extends BaseArrayAdapter<QuickMenu> {
	
	public MenuEditAdapter(Activity context, int resItemId,
			List<QuickMenu> objects) {
		super(context, resItemId, objects);
	}

	@Override
	protected ViewHolderBase getViewHolder() {
		return new ViewHolder();
	}
	
	public List<QuickMenu> getSelecteList(){
		List<QuickMenu> ret = new ArrayList<>();
		for (QuickMenu m : getListData()) {
			if(m.isSelect)
				ret.add(m);
		}
		
		return ret;
	}
	
	public void deleteItem(List<QuickMenu> removeList){
		for (QuickMenu m : removeList) {
			remove(m);
		}
		
		notifyDataSetChanged();
	}
	
	
	class ViewHolder implements ViewHolderBase,View.OnClickListener{
		
		TextView tvLenny;

		@Override
		public void findViews(View view) {
			tvLenny = (TextView) view.findViewById(R.id.tvLenny);
			tvLenny.setOnClickListener(this);
		}

		@Override
		public void setData(int position) {
			QuickMenu item = getItem(position);
			tvLenny.setText(item.name);
			// The position is stored as the tag so onClick knows which item the tapped view
			// belongs to.
			tvLenny.setTag(position);
			
			if(item.isSelect)
				tvLenny.setSelected(true);
			else 
				tvLenny.setSelected(false);
		}

		@Override
		public void onClick(View view) {
			// The tag is the position set in setData; the cast unboxes the stored Integer.
			int position = (int) view.getTag();
			if(position >= 0){
				boolean isSelected = getItem(position).isSelect;
				getItem(position).isSelect = !isSelected;
				notifyDataSetChanged();
			}
			
		}
		
	}
	
}
