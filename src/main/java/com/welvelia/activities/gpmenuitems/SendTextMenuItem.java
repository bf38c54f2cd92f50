/*
 * Builds a screen from which the user can start a text message for one menu item. It loads the
 * menu item whose ID arrives with the launching intent and passes its title background image to
 * the base class before that class's onCreate runs. It then hides the tab bar and adds a back
 * button, title and subtitle. The middle area gets an optional program-wide background image from
 * the database, a fixed-size image button and a caption. Tapping the button checks the SIM state:
 * with no SIM it shows an alert, otherwise it opens the SMS screen with the menu item's subType as
 * the phone number.
 */
package com.welvelia.activities.gpmenuitems;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welvelia.activities.common.ScreenDims;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CGPMenuItem;
import com.welvelia.dataaccess.db.row.GPMenuItemRow;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.DictionaryEntry;

public class SendTextMenuItem extends TabBar
{
	private CApplicationData	appData = CApplicationData.getInstance();
	private LinearLayout		llMiddle;
	private ScrollView			scView;
	private ImageButton			ibText;
	private TextView			tvTitle, tvSubtitle, tvMiddle;
	private CGPMenuItem			menuItem;
	private Drawable custombackgroundImage;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{

		// The ID is read from the "MenuItemID" long extra of the launching intent.
		long menuItemID = this.getIntent().getExtras().getLong("MenuItemID");
		menuItem = GPMenuItemRow.populateObject(menuItemID);
		// The field is assigned before super.onCreate runs, so the base class's creation step sees
		// the menu item's image rather than the default.
		if (menuItem != null)
			customTitleBackgroundImageFN = menuItem.customTitleBackgroundImageFN;
		
		try
		{
			super.onCreate(savedInstanceState);
		}
		catch (Exception e)
		{
			// Any exception from the base class's creation ends the whole process with status 0.
			System.exit(0);
		}

		// find the tabbar and hide it
		RelativeLayout absTabLayout = (RelativeLayout)(this.findViewById(Base.BASE_LAYOUT_ID));
		absTabLayout.setVisibility(View.GONE);
		
		String previousPageTitle = getIntent().getExtras().getString("PreviousTitle");

		// show back button
		super.showBackButton(previousPageTitle);
		// suppressTitleSubtitleText goes to both calls, so the title and subtitle are hidden or
		// shown together.
		tvTitle = this.showTitle(menuItem.targetTitle, menuItem.suppressTitleSubtitleText, 0);
		tvSubtitle = this.showSubtitle(menuItem.targetDescription, menuItem.suppressTitleSubtitleText);

		// hack to disable scrollbar
		scView = (ScrollView)(this.findViewById(R.id.sv));
		scView.setVerticalScrollBarEnabled(false);
		scView.setHorizontalScrollBarEnabled(false);
		
		// llMiddle is set to the full display width and to the display height minus 88 pixels; a
		// 480x800 display, for example, gives 480x712.
		llMiddle = (LinearLayout) findViewById(R.id.llMiddle);
		//Size of llMiddle
		LinearLayout.LayoutParams newParams = new LinearLayout.LayoutParams(ScreenDims.DEVICE_DISPLAY_WIDTH, ScreenDims.DEVICE_DISPLAY_HEIGHT-88);
		llMiddle.setLayoutParams(newParams);
		
		// The nested select finds the program's CustomBackgroundImageID and reads that image's
		// LocalImageData; the first column of the first row is then used as a file path for the
		// drawable.
		DictionaryEntry[][] backgroundimg = DatabaseHelper.get("select LocalImageData from CM_IMAGE  where imageid =(select  CustomBackgroundImageID from CM_PROGRAM where ProgramID ="+	programConfig.programID+")");
		if(backgroundimg !=null)
		{
			// The background is applied only when the query returned at least one row; otherwise
			// llMiddle keeps the background from its layout.
			if(backgroundimg.length>0){
				custombackgroundImage = BitmapDrawable.createFromPath(backgroundimg[0][0].value.toString());
				llMiddle.setBackgroundDrawable(custombackgroundImage);
		}
		}
		
		// The wrapper's top padding of 50 pixels pushes the 100x40 button down, and its horizontal
		// centring keeps the button in the middle of the row.
		LinearLayout textLayout = new LinearLayout(this);
		textLayout.setPadding(0, 50, 0, 0);
		
		ibText = new ImageButton(this);
		textLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		//fix size of text button 
		ViewGroup.LayoutParams layoutParam = new ViewGroup.LayoutParams(100,40);
		ibText.setLayoutParams(layoutParam);
		//set background & add text button to middle layout
		ibText.setBackgroundResource(R.drawable.text);
		textLayout.addView(ibText);
		llMiddle.addView(textLayout);
		
		// The caption sits below the button, and its transparent background lets the llMiddle
		// background show through.
		tvMiddle = new TextView(this);
		tvMiddle.setText(R.string.strSendText);
		tvMiddle.setTextColor(Color.WHITE);
		tvMiddle.setTextSize(15.0f);
		tvMiddle.setPadding(30,20,30,20);
		tvMiddle.setBackgroundColor(Color.TRANSPARENT);
		tvMiddle.setGravity(Gravity.CENTER);
		llMiddle.addView(tvMiddle);
		
		
		
		ibText.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v)
		{
				TelephonyManager telMgr = (TelephonyManager)
                getSystemService(TELEPHONY_SERVICE);
	    	// Only SIM_STATE_ABSENT stops the message; every other state falls to the default
	    	// branch and opens the SMS screen.
	    	int simState = telMgr.getSimState();
	    	switch (simState) {
	    	    	case TelephonyManager.SIM_STATE_ABSENT:
	    	        	{
	    	        		// no SIM card, so no message can be sent
	    	        		alertbox("" , getResources().getString(R.string.SimError));
	    	        		break;
	    	        	}
	    	    	default:
	    	    	{
	    	    			Intent sendIntent = new Intent(SendTextMenuItem.this,
	    						SMS.class);
	    				// The menu item's subType is passed to the SMS activity as the
	    				// "PhoneNumber" extra.
	    				sendIntent.putExtra("PhoneNumber", menuItem.subType);
	    				SendTextMenuItem.this.startActivity(sendIntent);
	    				SendTextMenuItem.this.overridePendingTransition(
	    						R.anim.push_up_in, R.anim.push_up_out);
	    				
	    	        		break;
	    	        	}
	    	    	
	    	 
	    	    }
			}
			});

	}
	
	/**
	 * Shows a cancelable dialog with one OK button whose listener is empty, so tapping it only
	 * dismisses the dialog; callers pass "" for an empty title.
	 */
	protected void alertbox(String title, String mymessage)
    {
  	  new AlertDialog.Builder(this)
  	  .setMessage(mymessage)
  	  .setTitle(title)
  	  .setCancelable(true)
  	  .setNeutralButton(android.R.string.ok,
  	    new DialogInterface.OnClickListener() {
  	    public void onClick(DialogInterface dialog, int whichButton){}
  	    })
  	  .show();
    }	
}
