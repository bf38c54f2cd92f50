package com.welvelia.activities.gpmenuitems;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CGPMenuItem;
import com.welvelia.business.objects.CPlayer;
import com.welvelia.business.objects.CTab;
import com.welvelia.business.objects.MenuItemStyle;
import com.welvelia.dataaccess.db.parsers.PlayerDatabaseParser;
import com.welvelia.dataaccess.db.row.GPMenuItemRow;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.DictionaryEntry;
import com.welvelia.utilities.Tools;

import java.util.ArrayList;
import java.util.Vector;

/** 
 * This class will list down all player name under category
 * and they will be clickable.
 */
public class PlayerRosterMenuItem extends TabBar {

	private TextView tvTitle;
	private TextView tvSubtitle;
	private LinearLayout llSubtitle;
	private LinearLayout llMiddle;
	private CGPMenuItem menuItem;
	private ArrayList<String> specifiedList;
	private CApplicationData appData = CApplicationData.getInstance();
	private ArrayList<PlayerCategoryCustomView> alPlayers = new ArrayList<PlayerCategoryCustomView>();
	private MenuItemStyle menuItemStyle = null; 
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// These inherited fields are assigned before super.onCreate runs, so the base class setup
		// happens after they hold this menu item's values.
		TabBar.flag = false;

		// The "MenuItemID" extra must be present; there is no fallback.
		long menuItemID = this.getIntent().getExtras().getLong("MenuItemID");
		menuItem = GPMenuItemRow.populateObject(menuItemID);
		
		if(menuItem != null ) {
			customTitleBackgroundImageFN = menuItem.customTitleBackgroundImageFN;
			if(menuItem.subType != null) {
				menuItemStyle = new MenuItemStyle(menuItem.subType);
			}
		}
			
		super.onCreate(savedInstanceState);
		super.showHighlightedTab(tabIndex);
		
		//Display the Banner Advertisement
		CTab currTab = appData.mTabVector.elementAt(tabIndex);
		super.showBannerForThisScreen(currTab.showBanner, 0);
			
		String previousPageTitle = getIntent().getExtras().getString("PreviousTitle");
		super.showBackButton(previousPageTitle);
		
		tvTitle = super.showTitle(menuItem.targetTitle, menuItem.suppressTitleSubtitleText, 0);
		tvSubtitle = super.showSubtitle(menuItem.targetDescription, menuItem.suppressTitleSubtitleText);
			
		this.llMiddle = (LinearLayout)findViewById(R.id.llMiddle);
		this.llMiddle.setBackgroundColor(0);
		if(this.llMiddle.getChildCount() != 0)
			this.llMiddle.removeAllViews();

		RunPlayer rp = new RunPlayer(this);
		Handler handler = new Handler();
		// The Handler is created on the UI thread, so the category list is built on that thread in
		// a later message, after onCreate has returned.
		handler.post(rp);
	}//end of oncreate

	/**
	 * @param playerCategoryCustomView
	 * @param nextClass
	 * @param PreviousPageTitle
	 * @param playerID
	 */
	public void showTempActivity(PlayerCategoryCustomView playerCategoryCustomView, Class<?> nextClass, String PreviousPageTitle, long playerID) {
		Intent playerDetails = new Intent(PlayerRosterMenuItem.this,nextClass);
		playerDetails.putExtra("PreviousPage",PreviousPageTitle);
		playerDetails.putExtra("PlayerID", playerID);
		startActivity(playerDetails);
		overridePendingTransition(R.anim.slide_left,R.anim.slide_right);
	}

	/**
	 * @param searchCategory
	 * @param hasSpecifiedList
	 * @return the players of the category, or null if none were read
	 */
	public Vector<CPlayer> filterPlayersByCategory(String searchCategory, boolean hasSpecifiedList)
	{
		Vector<CPlayer> vtrPlayers = null;
		
		// this organization sorts players by tags first
		String order = "ORDER BY LastName";
		// getOrganizationID() must hold a numeric string, or parseLong throws
		// NumberFormatException.
		if(Long.parseLong(CApplicationData.getInstance().appSettings.getOrganizationID()) == 1387581)
			order = "ORDER BY Tags, LastName";

		DictionaryEntry[][] PlayerData = null; 

		// players without a position category
		if(searchCategory == null) {
			PlayerData = DatabaseHelper
				.get("SELECT * FROM cmteam_player cp ,cm_program_cmteam_player cpm where cp.playerid = cpm.playerid and cpm.programid=" +
							appData.getProgramId() +
							" and PositionCategory IS NULL " + order);
		}
		// specified list: the category is contained in the position category
		else if(searchCategory != null && hasSpecifiedList) {
			// Doubling single quotes keeps a category name containing an apostrophe inside the SQL
			// string literal. With LIKE, any % or _ in the name also acts as a wildcard.
			PlayerData = DatabaseHelper
					.get("SELECT * FROM cmteam_player cp ,cm_program_cmteam_player cpm where cp.playerid = cpm.playerid and cpm.programid=" +
							appData.getProgramId() +
							" and PositionCategory LIKE '%"+searchCategory.replace("'", "''") +"%' " + order);
		} 
		// no specified list: the position category matches exactly
		else if(searchCategory != null && !hasSpecifiedList) {
			PlayerData = DatabaseHelper
					.get("SELECT * FROM cmteam_player cp ,cm_program_cmteam_player cpm where cp.playerid = cpm.playerid and cpm.programid=" +
							appData.getProgramId() +
							" and PositionCategory = '"+searchCategory.replace("'", "''") +"' " + order);
		}

		// The returned Vector is appData.m_Player itself, and every call clears and refills it.
		if(PlayerData != null) {
			if(appData.m_Player!=null) {
				  appData.m_Player.clear();
			}
			new PlayerDatabaseParser(PlayerData);
			vtrPlayers = appData.m_Player;
		}

		return vtrPlayers;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	
	/**
	 * As per the specified condition it will show category.
	 */
	class RunPlayer implements Runnable {
	
	    Context context ;
	    
	    public RunPlayer(Context context) {
	        this.context = context;
	    }

	    public void run() {
	    	// List the categories from the menu item's list, if any
			Vector<CPlayer> vtrPlayers;
			PlayerCategoryCustomView tempPCCV;
			String categoryList = menuItem.list;
			
			// Menu item categories are separated by "|"; specifiedList stays null when the menu
			// item has no list.
			if(categoryList != null) {
				String [] list = Tools.splitStringWithSeparator(categoryList, "|");
				specifiedList = new ArrayList<String>();
				for(int i = 0 ; i<list.length ; i++){
					specifiedList.add(list[i]);
				}
			}
			
			if(specifiedList != null) {
				for(int i = 0; i<specifiedList.size();i++) {
				
					// filter players by specified category and set custom view
					vtrPlayers = filterPlayersByCategory(specifiedList.get(i), true);
					// A category is skipped only when the query returns null, not when it returns
					// no players.
					if(vtrPlayers != null) {
						//Take the Menuitem title for particular position category
						tempPCCV = new PlayerCategoryCustomView(this.context,specifiedList.get(i), vtrPlayers,menuItem.targetTitle,BGcolor,menuItemStyle);
						alPlayers.add(tempPCCV);
						llMiddle.addView(tempPCCV);
					}
				
				}
			}
			else {
				// When no list is given, every distinct non-null position category in the program
				// gets its own section, in alphabetical order.
				DictionaryEntry[][] PositionCategory = DatabaseHelper
				.get("SELECT distinct positioncategory FROM cmteam_player cp ,cm_program_cmteam_player cpm WHERE PositionCategory IS NOT NULL AND cp.playerid = cpm.playerid and cpm.programid=" +
						appData.getProgramId() +
						" ORDER BY PositionCategory");
			if(PositionCategory != null) {
				for(int i = 0; i< PositionCategory.length; i++) {
					// Ignore it if null data received.
					if(PositionCategory[i][0].value == null)
						continue;
					
					// The query uses the full stored value, prefix included; only the shown label
					// has the prefix removed.
					vtrPlayers = filterPlayersByCategory(PositionCategory[i][0].value.toString(), false);
					
					// Create custom view for each category and it's players.
					// A leading digit is a sort prefix and is cut off with the character after it.
					String category = PositionCategory[i][0].value.toString(); 
					if(Character.isDigit(category.charAt(0))) {
						category = category.substring(2,category.length());
					}
					
					if(vtrPlayers != null) {
						//Take the Menuitem title for particular position category
						tempPCCV = new PlayerCategoryCustomView(this.context,category, vtrPlayers,menuItem.targetTitle,BGcolor,menuItemStyle);
						alPlayers.add(tempPCCV);
						llMiddle.addView(tempPCCV);
					}	
				}
			} else {
				// When the category query returns null, players without a position category are
				// listed under "Other". This view is not added to alPlayers.
				vtrPlayers = filterPlayersByCategory(null, false);
				if(vtrPlayers != null) {
					llMiddle.addView(new PlayerCategoryCustomView(this.context, "Other", vtrPlayers,menuItem.targetTitle,BGcolor,menuItemStyle));
				}
				}
			}
			// An empty 100 px view adds space below the last category.
			TextView text = new TextView(this.context);
			text.setHeight(100);
			llMiddle.addView(text);
	    }
	}
}
