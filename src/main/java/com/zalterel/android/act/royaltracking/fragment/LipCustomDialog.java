/*
 * A plain two-button dialog with a title and a message, used by SplashScene for its update prompt.
 * The texts and the listener come through the constructor and are applied in onCreate, together
 * with an optional typeface. A tap on either button reports to the listener and then dismisses the
 * dialog.
 */
package com.zalterel.android.act.royaltracking.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zalterel.android.act.royaltracking.R;
import com.zalterel.base.listener.DialogListener;

public class LipCustomDialog extends Dialog implements View.OnClickListener{
	Typeface mTypeFace;
	String btn1, btn2, title, msg, primarycolor;
	DialogListener listen;

	public LipCustomDialog(Context context) {
		super(context);
	}

	public LipCustomDialog(Context context, String title, String msg, String btn1, String btn2, DialogListener listen) {
		super(context);
		this.title = title;
		this.msg = msg;
		this.listen = listen;
		this.btn1 = btn1;
		this.btn2 = btn2;
	}

	public void setPrimaryColor(String color){
		this.primarycolor = color;
	}

	public void setTypeFace(Typeface mTypeFace) {
		this.mTypeFace = mTypeFace;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before setContentView, so the order of these
		// two calls matters.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.my_lip_dialog_layout);

		TextView tvTitle = (TextView) findViewById(R.id.dialog_title);
		TextView tvMsg = (TextView) findViewById(R.id.dialog_msg);

		tvTitle.setText(title);
		tvMsg.setText(msg);

		TextView btn1 = (TextView) findViewById(R.id.lip_dialog_btn1);
		TextView btn2 = (TextView) findViewById(R.id.lip_dialog_btn2);

		// The typeface is applied only if setTypeFace was called before the dialog was created;
		// otherwise the layout's own font stays.
		initTypeFace(tvTitle);
		initTypeFace(tvMsg);
		initTypeFace(btn1);
		initTypeFace(btn2);

		btn1.setText(this.btn1);
		btn2.setText(this.btn2);

		btn1.setOnClickListener(this);
		btn2.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The listener receives true for the first button and false for the second, boxed as a
		// Boolean, together with the id of the clicked view.
		boolean active = false;
		if (v.getId() == R.id.lip_dialog_btn1)
			active = true;

		if (listen != null) {
			listen.onListen(active, v.getId());
		}
		dismiss();
	}

	private void initTypeFace(TextView tv) {

		if (mTypeFace != null)
			tv.setTypeface(mTypeFace);

	}

}
