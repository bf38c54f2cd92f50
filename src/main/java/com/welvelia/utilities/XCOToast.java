/*
 * Shows a long toast using the app's custom toast layout, putting the text into its text view and
 * centring it vertically, shifted by yOffset pixels. It must be called with an activity whose
 * layout resources hold the toast view ids.
 */
package com.welvelia.utilities;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.welvelia.zaldevel.R;

public class XCOToast
{
	public static void show(Activity myActivity,String myText,int yOffset)
	{
		LayoutInflater inflater = myActivity.getLayoutInflater();
		View layout = inflater.inflate(R.layout.toast,(ViewGroup) myActivity.findViewById(R.id.toast_layout_root));

		TextView text = (TextView) layout.findViewById(R.id.toastText);
		text.setText(myText);

		Toast toast = new Toast(myActivity.getApplicationContext());

		toast.setView(layout);
		toast.setGravity(Gravity.CENTER_VERTICAL, 0,yOffset);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.show();
		
	}
}
