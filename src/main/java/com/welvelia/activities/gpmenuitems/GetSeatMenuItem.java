/*
 * Opens the team seat intro page as a menu screen, with Save in place of Next. execute() resolves
 * the page ID, falling back to the ID IntroPageRow.doesIntroPageExist returns for TEAM_GET_SEAT,
 * and launches this activity. onCreate sets introPageID before super.onCreate, then reads the
 * caller's title, then initilize() rewires the buttons.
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
import com.welvelia.activities.intropages.GetSeatIntroPage;
import com.welvelia.business.objects.CGPMenuItem;
import com.welvelia.dataaccess.db.row.IntroPageRow;
import com.welvelia.zaldevel.R;

public class GetSeatMenuItem extends GetSeatIntroPage{
	String PreviousPage;
	
	/**
	 * introPageID is set before super.onCreate because the parent's onCreate runs with whatever
	 * value the field holds at that point.
	 */
	public void onCreate(Bundle icicle) {
		//pull members from Intent
		introPageID = this.getIntent().getExtras().getLong("IntroPageID");

		super.onCreate(icicle);
		PreviousPage = this.getIntent().getExtras().getString("PreviousTitle");
		initilize();
	}

	/**
	 * Called only after super.onCreate, when the layout with nextbtn and tourbtn is in place.
	 */
	public void initilize() {

		MiscFormatter fmt = new MiscFormatter();
		fmt.formatBackButton(backbtn, PreviousPage,program.isBackButtonTextBack);
		((ImageButton)findViewById(R.id.nextbtn)).setVisibility(View.GONE);
		Button sb = ((Button)findViewById(R.id.tourbtn));
		sb.setVisibility(View.VISIBLE);
		sb.setText(R.string.txtSave);
		// Unlike the email screen, Save also plays the reverse slide. saveSeatInfo() runs before
		// finish() so the seat data is written first.
		sb.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				saveSeatInfo();
				finish();
				overridePendingTransition(R.anim.slide_right1, R.anim.slide_left1);
			}
		});

		backbtn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.slide_right1, R.anim.slide_left1);
			}
		});
	}

	
	
	/**
	 * A configured introPageID wins; 0 triggers the type lookup. If both are 0, the user sees a
	 * "no content" toast and false is returned so the caller knows nothing opened.
	 */
	public static boolean execute(Activity currentActivity,CGPMenuItem menuItem, String currentTitle){
		long getSeatID = menuItem.introPageID;
		boolean isSucess = true;
		if(getSeatID == 0)
			getSeatID = IntroPageRow.doesIntroPageExist(IntroPageType.TEAM_GET_SEAT);
		if(getSeatID != 0){
			Intent i = new Intent(currentActivity, GetSeatMenuItem.class);
			i.putExtra("IntroPageID", getSeatID);
			i.putExtra("PreviousTitle", currentTitle );
			i.putExtra("MenuItemID", menuItem.menuItemID);
			currentActivity.startActivity(i);
			currentActivity.overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
		}else{
			isSucess = false;
			Toast.makeText(currentActivity.getBaseContext(),currentActivity.getResources().getString(R.string.strNoContent), Toast.LENGTH_SHORT).show();
		}
		return isSucess;
	}
	
	
	
}
