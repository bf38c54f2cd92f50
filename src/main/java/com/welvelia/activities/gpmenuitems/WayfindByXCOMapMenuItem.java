/*
 * Reuses the map intro page as a menu item. The static execute method picks an intro page id from
 * the menu item or, when that is zero, from a lookup for the MAP type. It then either starts this
 * activity with that id or shows a no-content toast. onCreate takes the id from the intent and
 * then restyles the inherited controls so that both buttons close the screen.
 */
package com.welvelia.activities.gpmenuitems;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.welvelia.activities.common.IntroPageType;
import com.welvelia.activities.common.ScreenDims;
import com.welvelia.activities.intropages.map.MapIntroPage;
import com.welvelia.business.objects.CGPMenuItem;
import com.welvelia.dataaccess.db.row.IntroPageRow;
import com.welvelia.zaldevel.R;

public class WayfindByXCOMapMenuItem extends MapIntroPage{
		
	   
	    public void onCreate(Bundle savedInstanceState) {
	    	// Assigned before super.onCreate so the field already holds the intent's value while
	    	// the parent's onCreate runs.
	    	introPageID = getIntent().getExtras().getLong("IntroPageID");
	        super.onCreate(savedInstanceState);
	        initilize();
	       
	    }
	     public void initilize(){
	    	 backbtn.setText(R.string.txtBack);
	    	 backbtn.setBackgroundResource(R.drawable.backbtnsmall);
	    	 // The title width is the device display width minus 120.
	    	 Title.setWidth(ScreenDims.DEVICE_DISPLAY_WIDTH-120);
	    	 // INVISIBLE keeps the button's space in the layout; it still gets the same closing
	    	 // handler as back.
	    	 nextbtn.setVisibility(View.INVISIBLE);
	  	    nextbtn.setOnClickListener(new View.OnClickListener() {				
				public void onClick(View arg0) {
					finish();
					overridePendingTransition(R.anim.slide_right1,R.anim.slide_left1);
				}
			});
	 	    backbtn.setOnClickListener(new View.OnClickListener() {				
				public void onClick(View arg0) {
					finish();
					overridePendingTransition(R.anim.slide_right1,R.anim.slide_left1);
								}
			});
	     }
	    /**
	     * Returns true only when an intro page id was found and the activity was started;
	     * otherwise it shows the toast and returns false.
	     */
	    public static boolean execute(Activity currentActivity, CGPMenuItem menuItem, String currentTitle)
	 	{
	 		boolean status = false;
	 		
	 		long introPageID = menuItem.introPageID;
			if (introPageID == 0)
				introPageID = IntroPageRow.doesIntroPageExist(IntroPageType.MAP);
	 		
	 		if (introPageID != 0)
			{
				status = true;
				Intent map_intent = new Intent(currentActivity, WayfindByXCOMapMenuItem.class);
				// Passing the menueItemID to this menu item page...
				map_intent.putExtra("MenuItemID", menuItem.menuItemID);											
				map_intent.putExtra("PreviousTitle", currentTitle);
				map_intent.putExtra("IntroPageID", introPageID);
				
				currentActivity.startActivity(map_intent);
				currentActivity.overridePendingTransition(R.anim.slide_left,R.anim.slide_right);		
			}
			else
				Toast.makeText(currentActivity.getBaseContext(), currentActivity.getResources().getString(R.string.strNoContent), Toast.LENGTH_SHORT).show();
	 		
	 		return status;
	 	}
	    
	   
}
