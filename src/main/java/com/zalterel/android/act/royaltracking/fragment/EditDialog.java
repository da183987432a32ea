/*
 * Lets the user rename a TrackingIdItem in a small dialog with a text field and two buttons. The
 * caller supplies the item, a DialogListener and a view id, and onCreateView pre-fills the field
 * with the current name. On the active button, the trimmed text is checked, written into the item
 * with setName and reported to the listener together with the button id.
 */
package com.zalterel.android.act.royaltracking.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.zalterel.android.act.royaltracking.R;
import com.zalterel.base.db.TrackingIdItem;
import com.zalterel.base.listener.DialogListener;
import com.zalterel.base.utils.ToastUtils;

public class EditDialog extends DialogFragment implements View.OnClickListener{
	TextView tvActive,tvDeactive;
	EditText tvConfrim;
	DialogListener listenner;
	int viewId;
	String title;

	public static final int TIME_REMIND = 1;
	public static final int DIALOG_TYPE = 2;
	public static final int FRIEND = 3;

	TrackingIdItem historyItem;
	
	public void setDialogListen(DialogListener listenner) {
		this.listenner = listenner;
	}

	public void setViewId(int viewId) {
		this.viewId = viewId;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
	public void setHistoryItem(TrackingIdItem item){
		this.historyItem = item;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.city_name_dialog, container, false);
		tvDeactive = (TextView) v.findViewById(R.id.btnDeactive);
		tvActive = (TextView) v.findViewById(R.id.btnActive);
		tvConfrim = (EditText) v.findViewById(R.id.tvConfrim);
		tvDeactive.setOnClickListener(this);
		tvActive.setOnClickListener(this);
		tvConfrim.setHint("Enter Your Package Name");
		// With no item, or an item without a name, the field keeps the hint; otherwise it shows
		// the name with the cursor placed after it.
		if(historyItem != null){
			if(historyItem.getName() == null){
				tvConfrim.setHint("Enter Your Package Name");
			}else {
				tvConfrim.setText(historyItem.getName());
				tvConfrim.setSelection(historyItem.getName().length());
			}
		}
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		
		return v;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnActive:
			String packageName = tvConfrim.getText().toString().trim();
			// Each failed check shows a toast and breaks out, leaving the dialog open so the user
			// can correct the input. For example, an entry of only spaces trims to an empty string
			// and is rejected.
			if(historyItem == null){
				ToastUtils.show(getContext(), "Error, please try again");
				break;
			}else if(packageName.isEmpty()){
				ToastUtils.show(getContext(), "Please enter your package name");
				break;
			}else if(packageName.length() > 50){
				ToastUtils.show(getContext(), "Your package name is too long, max lenght is 30");
				break;
			}
			
			historyItem.setName(packageName);
			
			if(listenner != null){
				listenner.onListen(historyItem, v.getId());
			}
		// A valid save falls through into this branch, so both buttons end by dismissing the
		// dialog.
		default:
			dismissAllowingStateLoss();
			break;
		}
	}

	@Override
	public void onResume() {
		// The window layout is set in onResume, once the window exists, so the dialog spans the
		// screen width.
		getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		super.onResume();
	}
	
}
