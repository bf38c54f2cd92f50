/*
 * Map intro page opened from a menu, locked to portrait, with a plain Back button and no Next.
 * execute() resolves the intro page ID, falling back to the first MAP page, and records in a
 * static flag whether transitions animate. It then starts the activity with optional title and
 * single-location extras, and the Back listener in onCreate reads that flag.
 */
package com.welvelia.activities.gpmenuitems;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.welvelia.activities.common.IntroPageType;
import com.welvelia.activities.common.ScreenDims;
import com.welvelia.activities.intropages.map.MapIntroPage;
import com.welvelia.dataaccess.db.row.IntroPageRow;
import com.welvelia.zaldevel.R;

public class LocationMap extends MapIntroPage {
	/**
	 * Static, so it is written by execute() and read by the Back listener of the next instance;
	 * the most recent execute() call decides for all instances.
	 */
	private static boolean isAnimated = false;
	
	public void onCreate(Bundle icicle) {

		super.onCreate(icicle);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		//configure buttons
		nextbtn.setVisibility(View.INVISIBLE);
		backbtn.setText(R.string.txtBack);
		backbtn.setBackgroundResource(R.drawable.backbtnsmall);
		backbtn.setOnClickListener(null);
		//Device Display Width - (Back Button Size + Padding)
		Title.setWidth(ScreenDims.DEVICE_DISPLAY_WIDTH - 112 );
		backbtn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				finish();
				if(isAnimated)
					overridePendingTransition(R.anim.slide_right1, R.anim.slide_left1);
			}
		});
		
	}
	
	/**
	 * A null currentTitle or oneLocationName is left out of the extras entirely. If no MAP page
	 * exists, a toast is shown and false is returned.
	 */
	public static boolean execute(Activity currentActivity, long introPageID,String oneLocationName, String currentTitle, boolean isAnimatedMap){
		isAnimated = isAnimatedMap;
		if(introPageID == 0)
			introPageID = IntroPageRow.getFirstIntroPageWithThisType(IntroPageType.MAP);
		boolean isSucess = true;
		if(introPageID != 0){
			Intent map_intent = new Intent(currentActivity, LocationMap.class);
			map_intent.putExtra("IntroPageID", introPageID);
			if(currentTitle != null)
			map_intent.putExtra("PreviousTitle",currentTitle);
			if(oneLocationName != null)
				map_intent.putExtra("ShowOneLocation", oneLocationName);
			currentActivity.startActivity(map_intent);
			if(isAnimated)
				currentActivity.overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
		}else{
			isSucess = false;
			Toast.makeText(currentActivity.getBaseContext(),currentActivity.getResources().getString(R.string.strNoContent), Toast.LENGTH_SHORT).show();
		}
		return isSucess;
	} 
}
