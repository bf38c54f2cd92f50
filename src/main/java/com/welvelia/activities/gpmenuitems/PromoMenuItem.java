package com.welvelia.activities.gpmenuitems;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.welvelia.activities.common.IntroPageNavigationManager;
import com.welvelia.activities.common.IntroPageType;
import com.welvelia.activities.common.ScreenDims;
import com.welvelia.activities.intropages.PromoIntroPage;
import com.welvelia.business.objects.CGPMenuItem;
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.XCOToast;

/**
 * Promo intro pages shown from a menu item. When launched as a single promo,
 * the next and back buttons both close the page.
 */
public class PromoMenuItem extends PromoIntroPage 
{
	/**
	 * Shared by every instance. The launch helpers set it before startActivity. The single promo
	 * launch also passes it as an intent extra, which initilize reads when the page is created.
	 */
	private static boolean enableMenuItemButtons = false;
	
	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Runs after super.onCreate because it uses the inherited backbtn, nextbtn and Title.
		initilize();
	}
	
	public void initilize()
	{
		if( getIntent().getBooleanExtra("EnableMenuItemButtons", false) )
		{
			backbtn.setText( R.string.txtBack );
			backbtn.setBackgroundResource(R.drawable.backbtnsmall);			
			// The title is the display width less 120. For example, a 480 wide display gives a 360
			// wide title.
			Title.setWidth( ScreenDims.DEVICE_DISPLAY_WIDTH - 120 );
			
			//Here we call the intropage next button instead of tabbar
			nextbtn.setOnClickListener( new View.OnClickListener() {
				public void onClick(View v) {
                    finish();
                    overridePendingTransition(R.anim.slide_right1, R.anim.slide_left1);
				}
			});
			//Overrides the tab bar back button
			backbtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					finish();
					overridePendingTransition(R.anim.slide_right1, R.anim.slide_left1);
				}
			});
		}
	}
	/**Static function to launch all active Promo objects from desired activity.
	 * Shows a "no content" toast when there are no promos.
	 * @param currentActivity Activity to start the promo pages from.
	 * @param menuItem Requested menu item.
	 * @param currentTitle Title passed on as the previous title, may be null.
	 * @return true if the promo pages were started.
	 */
	public static boolean executeAllActivePromos( Activity currentActivity, CGPMenuItem menuItem, String currentTitle )
	{	
		boolean rc = true;
		// rc holds the comparison result. A count of zero or less returns false and shows the
		// toast instead.
		if ( ( rc = ( IntroPageNavigationManager.initPromoTargetSeq(  ) > 0 ) )) //Loads list of all promos
		{	
			// Resets the shared index so the sequence starts from the first promo.
			IntroPageNavigationManager.currentPageIndex = 0; //Resetter
			// Sequence mode keeps the parent page's own button handlers.
			enableMenuItemButtons = false;
			Intent promo_intent = new Intent(currentActivity, PromoMenuItem.class);	
			promo_intent.putExtra("IntroPageType", IntroPageType.PROMOTION);
			if (currentTitle != null)
			promo_intent.putExtra("PreviousTitle", currentTitle);
			currentActivity.startActivity(promo_intent);
			currentActivity.overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
		}
		else
		{
			Resources res = currentActivity.getResources();
			String notificationText = res.getString(R.string.strNoContent);					
			XCOToast.show(currentActivity, notificationText , Toast.LENGTH_SHORT);	
		}
		return rc;
	}
	
	/**Launches ONLY one promo screen based on ID.
	 * @param currentActivity Activity to start the promo from.
	 * @param promoIntroPageID ID of the promo intro page to show.
	 * @param currentTitle String title to pass to the next activity, may be null.
	 * @param transit_anim boolean to play the transition animation.
	 * @return always true
	 */	
	public static boolean executeOnePromo( Activity currentActivity, long promoIntroPageID, String currentTitle, boolean transit_anim )
	{
		enableMenuItemButtons = true;
		Intent promo_intent = new Intent(currentActivity, PromoMenuItem.class);	
		promo_intent.putExtra("IntroPageID", promoIntroPageID); 
		promo_intent.putExtra("EnableMenuItemButtons", true);
		if (currentTitle != null)
		promo_intent.putExtra("PreviousTitle", currentTitle);
		currentActivity.startActivity(promo_intent);
		// When transit_anim is false, no custom animation is set and the default transition plays.
		if( transit_anim == false )
			;
		else
		currentActivity.overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
		return true;
	}
}
