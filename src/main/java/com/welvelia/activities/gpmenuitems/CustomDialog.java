/*
 * A title-less dialog showing either the customdialog layout or a caller-supplied view sized to w
 * by h.
 */
package com.welvelia.activities.gpmenuitems;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.welvelia.zaldevel.R;

public class CustomDialog extends Dialog {
	public CustomDialog(Context context) {
		super(context);
		// Requested before setContentView, as Android rejects window features requested after
		// content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.customdialog);
	}
	
	public CustomDialog(Context context, View dialogLayout, int w, int h) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(dialogLayout, new ViewGroup.LayoutParams(w, h));
	}
}
