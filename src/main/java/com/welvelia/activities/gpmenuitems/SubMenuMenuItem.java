/*
 * Shows one level of a nested menu inside the tab bar screen and tracks its depth in the inherited
 * counter subMenuStack. Going forward, the intent carries the menu item ID and titles, which are
 * stored in a static cache at position depth minus one. Going back, the screen is started with no
 * extras and rebuilds that level from the cache instead. The back button and the Back key both
 * lower the depth, then either reopen this activity for the level above or return to TabBar at
 * depth 0. If no menu item can be found, the screen falls back to TabBar.
 */
package com.welvelia.activities.gpmenuitems;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvelia.activities.common.MiscFormatter;
import com.welvelia.business.objects.AppConstants;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CGPMenuItem;
import com.welvelia.business.objects.CTab;
import com.welvelia.dataaccess.db.row.GPMenuItemRow;
import com.welvelia.zaldevel.R;

import java.util.ArrayList;
import java.util.List;

public class SubMenuMenuItem extends TabBar {

	private static final String TAG = SubMenuMenuItem.class.getSimpleName();
	private CApplicationData appData = CApplicationData.getInstance();
	
	/**
	 * Per-depth snapshots shared by every instance: index n holds depth n+1, and the raw list is
	 * read back by casting to SubmenuValues.
	 */
	private static List submenuCache = null;
	
	/**
	 * Holds everything needed to rebuild one menu level without intent extras.
	 */
	private static class SubmenuValues{
		
		CGPMenuItem menuItem = null;
		int tabIndex = 0;
		int TabId = 0;
		String CurrentTitle = null;
		String CurrentSubtitle = null;
		String previousPageTitle;
		
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		CGPMenuItem tempMenuItem = null;
		
		CurrentTitle = null;
		CurrentSubtitle = null;
		String previousPageTitle = null;

		if (this.getIntent().getExtras() != null) {
			
			Bundle bundle = this.getIntent().getExtras();
			
			// E.g. entering at depth 1 from the tab bar starts an empty cache, so that level is
			// stored at index 0.
			if (subMenuStack <= 1)
				submenuCache = new ArrayList(); 

			long menuItemID = this.getIntent().getExtras().getLong("MenuItemID");
			tempMenuItem = GPMenuItemRow.populateObject(menuItemID);
			
			tabIndex = bundle.getInt("TabIndex");
			TabId = bundle.getInt("TabID");
			CurrentTitle = bundle.getString("PreviousTitle");
			CurrentSubtitle = bundle.getString("PreviousSubtitle");
			previousPageTitle = bundle.getString("PreviousTitle");	
			
			// Appends when deeper than the cache. Revisiting a cached depth replaces the stored
			// entry, e.g. depth 2 with one entry adds entry index 1.
			if( subMenuStack > 0 )
			{
				SubmenuValues values = new SubmenuValues();
				values.menuItem = tempMenuItem;
				values.tabIndex = tabIndex;
				values.TabId = TabId;
				values.CurrentTitle = CurrentTitle;
				values.CurrentSubtitle = CurrentSubtitle;
				values.previousPageTitle = previousPageTitle;
				
				if( subMenuStack > submenuCache.size() )
					submenuCache.add(values);
				else
					submenuCache.set(subMenuStack - 1, values);
			}
		}
		else
		{
			// No extras means a back navigation, so the level comes from the cache.
			System.gc();
			
			// With no cache yet, tempMenuItem stays null and the TabBar fallback below runs; depth
			// 0 is logged and read as entry 0.
			if(null != submenuCache)
			{			
				if( subMenuStack == 0 )
				{
					Log.e("Submenu","Stack is 0");
				}
				
				SubmenuValues values = (SubmenuValues) 
						submenuCache.get( subMenuStack > 0 ? subMenuStack - 1 : 0 );
				
				tempMenuItem = values.menuItem;
				tabIndex = values.tabIndex;
				TabId = values.TabId;
				CurrentTitle = values.CurrentTitle;
				CurrentSubtitle = values.CurrentSubtitle;
				previousPageTitle = values.previousPageTitle;
				
			}				
		}
		
		final CGPMenuItem menuItem = tempMenuItem;
		
		if( null != menuItem)				
		{
			customTitleBackgroundImageFN = menuItem.customTitleBackgroundImageFN;
		}
		else
		{
			// Nothing to restore, so return to the tab bar.
			super.onCreate(savedInstanceState);
			// super.onCreate runs before finish because Android requires every onCreate to call
			// it.
			finish();
			subMenuStack = 0;
			flag = true;
			startActivity(new Intent(this, TabBar.class));
			return;
		}
		
		flag = false;

		super.onCreate(savedInstanceState);
		super.showHighlightedTab(tabIndex);

		CTab currTab = null;
		// When the tab list is loaded, the tab at tabIndex supplies the banner setting; otherwise
		// the banner arguments become null and 0 below.
		if (appData.mTabVector != null) {
			currTab = appData.mTabVector.elementAt(tabIndex);
			super.showBannerForThisScreen(currTab.showBanner, 0);
		}

		final LinearLayout llTitle = (LinearLayout) findViewById(R.id.titlay);
		// The title row is rebuilt from scratch: a padded holder with the back button, then the
		// title text.
		llTitle.removeAllViews();
		llTitle.setGravity(Gravity.CENTER_VERTICAL);
		final LinearLayout llSub = new LinearLayout(this);
		llSub.setLayoutParams(new ViewGroup.LayoutParams(wc, wc));

		llSub.setPadding(5, 0, 0, 0);
		llTitle.addView(llSub);

		backBtn = new Button(this);

		MiscFormatter f = new MiscFormatter();

		f.formatBackButton(backBtn, previousPageTitle,
				appData.isBackButtonTextBack);

		llSub.addView(backBtn, new ViewGroup.LayoutParams(wc, wc));

		backBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				AppConstants.isDownloadCancel = true;
				finish();
				// E.g. depth 3 becomes 2, and the new instance restores cache entry 1.
				subMenuStack--;
				flag = true;

				if (subMenuStack <= 0) {
					subMenuStack = 0;
					final Intent tabBar = new Intent(SubMenuMenuItem.this,	TabBar.class);
					startActivity(tabBar);
				} else {
					final Intent submenu = new Intent(SubMenuMenuItem.this, SubMenuMenuItem.class);
					startActivity(submenu);
				}
				overridePendingTransition(R.anim.slide_right1, R.anim.slide_left1);

			}
		});

		final TextView tvTitle = new TextView(this);
		f.formatTitle(tvTitle, menuItem.targetTitle, menuItem.suppressTitleSubtitleText, 0);
		llTitle.addView(tvTitle);

		String subtitle = menuItem.targetDescription;

		Log.e(TAG, "Subtitle is:" + subtitle);

		// Only the shown subtitle falls back to the "choose one" string; showGPMenuPage still gets
		// the raw targetDescription.
		if (subtitle == null)
			subtitle = getString(R.string.txtPleaseChooseOne);

		final TextView tvSubtitle = (TextView) findViewById(R.id.subtitle);
		f.formatSubtitle(tvSubtitle, subtitle, menuItem.suppressTitleSubtitleText);
		
		parentMenuItemID = menuItem.menuItemID;

		isSubMenu = true;

		showGPMenuPage(tabIndex, menuItem.targetTitle,
				menuItem.targetDescription, menuItem.subType,
				(currTab != null) ? currTab.showBanner : null,
				(currTab != null) ? Long.valueOf(currTab.bannerID) : Long
						.valueOf(0), menuItem.suppressTitleSubtitleText);
	}

	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {

		// Hardware Back behaves like the on-screen back button but without its transition
		// animation; other keys go to TabBar.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AppConstants.isDownloadCancel = true;
			finish();
			subMenuStack--;
			TabBar.flag = true;
			
			// Like the on-screen back button, the key clamps a negative depth to 0.
			if (subMenuStack <= 0) {
				subMenuStack = 0;
				Intent tabBar = new Intent(this, TabBar.class);
				startActivity(tabBar);
			} else {
				Intent submenu = new Intent(this, SubMenuMenuItem.class);
				startActivity(submenu);
			}

			return (true);
		}
		return super.onKeyDown(keyCode, event);
	}
}
