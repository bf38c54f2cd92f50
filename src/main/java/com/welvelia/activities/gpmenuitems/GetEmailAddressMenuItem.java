/*
 * Shows an email-collection intro page as a menu screen, with a Save button in place of Next.
 * execute() picks the intro page ID and starts this activity with the ID and the caller's title as
 * extras. onCreate sets introPageID before super.onCreate, reads the title afterwards, and then
 * initilize() rewires the buttons.
 */
package com.welvelia.activities.gpmenuitems;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import com.welvelia.activities.common.IntroPageType;
import com.welvelia.activities.common.MiscFormatter;
import com.welvelia.activities.intropages.GetEmailIntroPage;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CGPMenuItem;
import com.welvelia.dataaccess.db.row.IntroPageRow;
import com.welvelia.zaldevel.R;

public class GetEmailAddressMenuItem extends GetEmailIntroPage {
	String PreviousPage;
	
	/**
	 * introPageID must be set before super.onCreate so the parent page code sees it when it runs.
	 */
	public void onCreate(Bundle icicle) {
		//pull members from Intent
		introPageID = this.getIntent().getExtras().getLong("IntroPageID");

		super.onCreate(icicle);
		// Read after super.onCreate because initilize() uses it for the back button text.
		PreviousPage = this.getIntent().getExtras().getString("PreviousTitle");
		initilize();
	}
	
	/**
	 * Runs after super.onCreate, once the layout holding nextbtn and tourbtn exists; it replaces
	 * the parent's button behaviour.
	 */
	public void initilize() {

		CApplicationData.getInstance();
		MiscFormatter fmt = new MiscFormatter();
		fmt.formatBackButton(backbtn, PreviousPage,program.isBackButtonTextBack);

		((ImageButton)findViewById(R.id.nextbtn)).setVisibility(View.GONE);
		// The tour button is reused as Save. saveCustomerData() runs before finish(), so the data
		// is stored before the screen closes.
		Button sb = ((Button)findViewById(R.id.tourbtn));
		sb.setVisibility(View.VISIBLE);
		sb.setText(R.string.txtSave);
		sb.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				saveCustomerData();
				finish();
			}
		});
		// Replaces any listener the parent set. overridePendingTransition follows finish() so the
		// closing uses the reverse slide.
		backbtn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.slide_right1, R.anim.slide_left1);
			}
		});
	}
	
	
	/**
	 * A menu item introPageID of 0 means none is configured, so the ID returned by
	 * IntroPageRow.doesIntroPageExist for GET_EMAIL_ADDRESS is used. If that is also 0, no
	 * activity starts, a "no content" toast appears and false is returned. MenuItemID is passed as
	 * an extra but is not read in this class.
	 */
	public static boolean execute(Activity currentActivity,CGPMenuItem menuItem, String currentTitle){
		long emailID = menuItem.introPageID;
		boolean isSucess = true;
		if(emailID == 0)
			emailID = IntroPageRow.doesIntroPageExist(IntroPageType.GET_EMAIL_ADDRESS);
		if(emailID != 0){
			Intent i = new Intent(currentActivity, GetEmailAddressMenuItem.class);
			i.putExtra("MenuItemID", menuItem.menuItemID);
			i.putExtra("PreviousTitle", currentTitle);
			i.putExtra("IntroPageID", emailID);
			currentActivity.startActivity(i);
			// Called right after startActivity so the new screen slides in.
			currentActivity.overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
		}else{
			isSucess = false;
			Toast.makeText(currentActivity.getBaseContext(),currentActivity.getResources().getString(R.string.strNoContent), Toast.LENGTH_SHORT).show();
		}
		return isSucess;
	}
	
	
	
}
