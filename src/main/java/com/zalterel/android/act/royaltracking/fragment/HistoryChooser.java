/*
 * Shows the entries from CacheDataSource in an untitled dialog list, each labelled by its id, and
 * reports the one the user taps. The caller sets a DialogListener and a view id. onItemClick
 * passes the chosen CacheFile and that id to the listener before dismissing.
 */
package com.zalterel.android.act.royaltracking.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalterel.android.act.royaltracking.R;
import com.zalterel.android.act.royaltracking.adapter.CacheAdapter;
import com.zalterel.base.db.CacheDataSource;
import com.zalterel.base.db.CacheFile;
import com.zalterel.base.listener.DialogListener;

import java.util.List;

public class HistoryChooser extends DialogFragment implements AdapterView.OnItemClickListener{
	ListView lvDialog;
	DialogListener listenner;
	String[] values;
	int viewId,dialogType;
	public static final int TIME_REMIND = 1;
	public static final int EVENT_TYPE = 2;
	public static final int FRIEND = 3;

	List<CacheFile> listItem;
	
	public void setList(List<CacheFile> list){
		listItem = list;
	}
	
	public void setDialogListen(DialogListener listen) {
		this.listenner = listen;
	}

	public void setDialogType(int dialogType) {
		this.dialogType = dialogType;
	}
	
	public void setViewId(int viewId) {
		this.viewId = viewId;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.my_dialog_layout, container, false);
		lvDialog = (ListView) v.findViewById(R.id.lvDialog);
		// The list is loaded from CacheDataSource each time the view is built, replacing anything
		// set through setList. The same list backs the adapter, so positions in onItemClick line
		// up with it.
		listItem = CacheDataSource.getInstance(getContext()).list();
		CacheAdapter adapter = new CacheAdapter(this.getActivity(), R.layout.my_list_item, listItem);
		lvDialog.setAdapter(adapter);
		lvDialog.setItemChecked(1, true);
		lvDialog.setOnItemClickListener(this);
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		return v;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if(listenner != null){
			CacheFile item = listItem.get(position);
			listenner.onListen(item, viewId);
		}
		// The dialog closes whether or not a listener is set. dismissAllowingStateLoss avoids a
		// failure when the host has already saved its state.
		dismissAllowingStateLoss();
	}
}
