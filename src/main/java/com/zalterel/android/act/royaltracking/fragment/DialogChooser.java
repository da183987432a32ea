/*
 * Shows the saved tracking ids from HistotyDataSource in an untitled dialog list and reports the
 * one the user taps. The caller sets a DialogListener and a view id before showing it. onItemClick
 * passes the chosen TrackingIdItem and that view id to the listener, then dismisses.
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
import com.zalterel.android.act.royaltracking.adapter.HistoryAdapter;
import com.zalterel.base.db.HistotyDataSource;
import com.zalterel.base.db.TrackingIdItem;
import com.zalterel.base.listener.DialogListener;

import java.util.List;

public class DialogChooser extends DialogFragment implements AdapterView.OnItemClickListener{
	ListView lvDialog;
	DialogListener listenner;
	String[] values;
	int viewId,dialogType;
	public static final int TIME_REMIND = 1;
	public static final int EVENT_TYPE = 2;
	public static final int FRIEND = 3;

	List<TrackingIdItem> listItem;
	
	public void setList(List<TrackingIdItem> list){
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
		// The list is read here each time the view is built, replacing any list given through
		// setList. Because the adapter uses this same list, positions in onItemClick match it.
		listItem = HistotyDataSource.instance.list();
		HistoryAdapter adapter = new HistoryAdapter(this.getActivity(), R.layout.my_list_item, listItem);
		lvDialog.setAdapter(adapter);
		lvDialog.setItemChecked(1, true);
		lvDialog.setOnItemClickListener(this);
		// The no-title feature is requested while the view is being built, before the dialog
		// window gets its content.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		return v;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if(listenner != null){
			TrackingIdItem item = listItem.get(position);
			listenner.onListen(item, viewId);
		}
		// The dialog closes whether or not a listener is set. dismissAllowingStateLoss lets it
		// close even after the host has saved its state.
		dismissAllowingStateLoss();
	}
}
