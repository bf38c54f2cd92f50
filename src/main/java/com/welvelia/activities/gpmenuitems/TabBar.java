/*
 * Builds the program's bottom tab bar and shows the selected tab's content in the middle area.
 * Each tab button restarts TabBar on that tab. The tab rows, menu items and tour menu items are
 * read from the database. Each list is then read back only from a Vector in the shared
 * CApplicationData, which is reset just before its parser is constructed. Subclass screens reuse
 * the bar and menu code, but only TabBar itself picks and shows a tab in onCreate. The static
 * tabIndex, flag, subMenuStack and the screen counter are shared by every instance and by other
 * screens.
 */
package com.welvelia.activities.gpmenuitems;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welvelia.activities.common.GPMenuItemType;
import com.welvelia.activities.common.ScreenDims;
import com.welvelia.activities.controls.ShowGuide;
import com.welvelia.activities.controls.ShowWebView;
import com.welvelia.activities.controls.XCOMediaPlayer;
import com.welvelia.activities.live.XCOExecuteNotification;
import com.welvelia.activities.live.XCONotificationSupport;
import com.welvelia.activities.tourmenuitems.ObjectDetailView;
import com.welvelia.activities.tourmenuitems.ObjectListByIsInMyTour;
import com.welvelia.activities.tourmenuitems.ObjectListByObjectTag;
import com.welvelia.activities.tourmenuitems.TourByAdHocObjectList;
import com.welvelia.activities.tourmenuitems.TourByArtist;
import com.welvelia.activities.tourmenuitems.TourByPresetTourTag;
import com.welvelia.activities.tourmenuitems.TourByPromptedTourOrObjectTag;
import com.welvelia.activities.tourmenuitems.ToursList;
import com.welvelia.business.objects.AppConstants;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CGPMenuItem;
import com.welvelia.business.objects.CNotification;
import com.welvelia.business.objects.CProgram;
import com.welvelia.business.objects.CTab;
import com.welvelia.business.objects.CTourMenuItem;
import com.welvelia.dataaccess.db.parsers.GPMenuItemDatabaseParser;
import com.welvelia.dataaccess.db.parsers.TabDatabaseParser;
import com.welvelia.dataaccess.db.parsers.TourMenuItemDatabaseParser;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.utilities.DictionaryEntry;
import com.welvelia.utilities.FilesStorage;
import com.welvelia.zaldevel.R;

import java.util.Vector;

/**
 * The program's tab bar (CM_TAB rows of its tab bar) under every menu screen, and the first screen after
 * the intro pages. Tab type 2 shows a general menu: the n-th general tab of the bar shows the program's
 * n-th menu (Scores, News, Search, Team, More). Type 1 shows the program's tour menu, type 3 the objects
 * in the visitor's tour. A menu item opens the screen of its type.
 */
public class TabBar extends Base {
	/** Id of the tab bar view; Base and the screens find it by this number. */
	private static final int TAB_BAR_ID = Base.BASE_LAYOUT_ID;
	/**
	 * Indexed by how many general-menu tabs come before the shown tab, clamped to the last entry.
	 * For example, with tab types 1,2,2,3,2, tab index 4 has two general tabs before it and reads
	 * CM_PROGRAM_SEARCHMENU, and a sixth general tab would also read CM_PROGRAM_MOREMENU.
	 */
	private static final String[] GP_MENU_TABLES = { "CMTEAM_PROGRAM_SCORESMENU", "CM_PROGRAM_NEWSMENU",
			"CM_PROGRAM_SEARCHMENU", "CMTEAM_PROGRAM_TEAMMENU", "CM_PROGRAM_MOREMENU" };

	/** True when TabBar is started to show a tab (from the intro pages, a submenu or a notification). */
	public static boolean flag = false;
	/** The highlighted tab. */
	public static int tabIndex = 0;
	/** Number of tab bar screens alive; push alerts show in the app while above 0. */
	public static int tabBarC2DM_AppIsExecuting = 0;
	/** Depth of the submenus opened from the current tab. */
	public static int subMenuStack = 0;

	/**
	 * Passed on as PreviousTitle to opened screens and to the promo, survey and wayfinding
	 * handlers.
	 */
	public String CurrentTitle;
	/**
	 * Passed to a submenu screen as PreviousSubtitle.
	 */
	public String CurrentSubtitle;
	/**
	 * Set from the shown tab in showTab and passed to submenus as TabID.
	 */
	public int TabId;
	/**
	 * Only read while isSubMenu is true, to list that item's child menu items.
	 */
	public long parentMenuItemID = 0;
	/**
	 * When true, showGPMenuPage neither shows the title nor the subtitle, and lists children of
	 * parentMenuItemID instead of top-level items.
	 */
	public boolean isSubMenu = false;
	public int wc = LinearLayout.LayoutParams.WRAP_CONTENT;
	public ProgressDialog Progress;
	/** 1: the program's background colour behind the middle area, 0: the screen's own. */
	public int pageBackgroundType = 1;
	/**
	 * When true, no bar is built, the scroll area keeps the tab height, and onResume reports the
	 * bar as not visible.
	 */
	public boolean suppressTabBar = false;
	public Bitmap bmp3;

	private CApplicationData appData = CApplicationData.getInstance();
	/**
	 * Stays null when the bar is suppressed, which showHighlightedTab checks for.
	 */
	private LinearLayout llTabs;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Balanced by the decrement in onDestroy, so it counts live instances including subclass
		// screens.
		tabBarC2DM_AppIsExecuting++;
		CApplicationData.isTabBarVisible = true;
		// The tab bar screen itself reads the current program's tabs; the menu screens keep them.
		if (getClass() == TabBar.class || appData.mTabVector == null)
			loadTabs();
		if (pageBackgroundType == 1)
			findViewById(R.id.IntropageLayout).setBackgroundColor(BGcolor);
		if (!suppressTabBar)
			addTabBar();

		// Subclass screens fill their own middle area, so only the tab bar screen resets submenu
		// depth and shows a tab.
		if (getClass() == TabBar.class) {
			subMenuStack = 0;
			// tabIndex is static and may come from a program with more tabs. For example, index 4
			// with three tabs falls back to 0; with no tabs it is 0 and showTab returns early.
			if (tabIndex >= appData.mTabVector.size())
				tabIndex = 0;
			// A missing extra gives 0, which means no notification to run.
			long notificationID = getIntent().getLongExtra("NotificationID", 0);
			// The tab is shown first so that the notification's screen opens over it.
			showTab(tabIndex);
			if (notificationID > 0) {
				// The ID only triggers the check; what runs is whatever notification support
				// returns as next.
				CNotification next = new XCONotificationSupport(this).getNextNotification();
				if (next != null)
					new XCOExecuteNotification().executeCurrentNotification(this, next, false);
			}
		}
	}

	/** Reads the tabs of the program's tab bar (its override, else the organisation's first) into mTabVector. */
	private void loadTabs() {
		// A null program leaves tabBarID 0, so the organisation's bar is used.
		CProgram program = appData.getProgramConfigDetailsForProgramId(appData.getProgramId());
		long tabBarID = program != null ? program.overrideTabBarID : 0;
		if (tabBarID == 0) {
			// Picks the lowest-numbered tab bar of the organisation. The aggregate gives a null
			// value when there is none, leaving tabBarID 0.
			DictionaryEntry[][] bar = DatabaseHelper.get("SELECT min(TabBarID) FROM CM_TABBAR WHERE OrganizationID = ?",
					String.valueOf(appData.appSettings.getOrganizationIDAsLong()));
			if (bar != null && bar[0][0].value != null)
				tabBarID = Long.parseLong(bar[0][0].value.toString());
		}
		// Reset before parsing so tabs of a previous program don't remain.
		appData.mTabVector = new Vector<CTab>();
		// TargetSequence order fixes the left-to-right button order and so the meaning of every
		// tab index.
		DictionaryEntry[][] tabs = DatabaseHelper.get("SELECT * FROM CM_TAB WHERE TabBarID = ? ORDER BY TargetSequence",
				String.valueOf(tabBarID));
		if (tabs != null)
			new TabDatabaseParser(tabs);
	}

	private void addTabBar() {
		RelativeLayout bar = new RelativeLayout(this);
		bar.setId(TAB_BAR_ID);
		bar.setBackgroundColor(Color.BLACK);
		llTabs = new LinearLayout(this);
		llTabs.setOrientation(LinearLayout.HORIZONTAL);
		bar.addView(llTabs, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenDims.TAB_HEIGHT_PX));
		for (int i = 0; i < appData.mTabVector.size(); i++) {
			// Each listener needs its own final copy of the loop index.
			final int index = i;
			Button tab = new Button(this);
			tab.setText(appData.mTabVector.elementAt(i).targetTitle);
			tab.setTextSize(11);
			tab.setGravity(Gravity.CENTER);
			tab.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// The static fields carry the chosen tab into the TabBar that is about to
					// start, whose onCreate reads tabIndex.
					tabIndex = index;
					flag = true;
					subMenuStack = 0;
					Intent intent = new Intent(TabBar.this, TabBar.class);
					// Removes any screens above an existing TabBar in the task, so submenus opened
					// from the old tab close.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					// A subclass screen also finishes itself; the TabBar screen is handled by
					// CLEAR_TOP.
					if (TabBar.this.getClass() != TabBar.class)
						finish();
				}
			});
			// Zero width with weight 1 gives every tab an equal share of the bar.
			llTabs.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
		}
		RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ScreenDims.TAB_HEIGHT_PX);
		p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// The bar goes into the root view of the screen's layout. The bottom rule only takes
		// effect if that root is a RelativeLayout.
		ViewGroup root = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
		root.addView(bar, p);
	}

	/**
	 * Marks the button at index as selected in white and all others grey. An index outside the bar
	 * leaves every button grey.
	 */
	public void showHighlightedTab(int index) {
		if (llTabs == null)
			return;
		for (int i = 0; i < llTabs.getChildCount(); i++) {
			Button b = (Button) llTabs.getChildAt(i);
			b.setSelected(i == index);
			b.setTextColor(i == index ? Color.WHITE : Color.GRAY);
		}
	}

	public void hideTabBar() {
		// Hides the bar and frees its space. setupMiddleScrollArea still subtracts the tab height
		// unless suppressTabBar is set.
		View bar = findViewById(TAB_BAR_ID);
		if (bar != null)
			bar.setVisibility(View.GONE);
	}

	/** Sizes the scroll area between the title bars and the tab bar, less the banner when one is shown. */
	public void setupMiddleScrollArea(boolean showBanner) {
		ScrollView sv = (ScrollView) findViewById(R.id.sv);
		// If, for example, the display is 800 px, the status bar 25, title 50, subtitle 30, tab 50
		// and banner 50, the scroll area gets 595 px.
		int height = ScreenDims.DEVICE_DISPLAY_HEIGHT - ScreenDims.STATUS_BAR_HEIGHT_PX - ScreenDims.TITLE_HEIGHT_PX
				- ScreenDims.SUBTITLE_HEIGHT_PX - (suppressTabBar ? 0 : ScreenDims.TAB_HEIGHT_PX)
				- (showBanner ? ScreenDims.BANNER_HEIGHT_PX : 0);
		ViewGroup.LayoutParams lp = sv.getLayoutParams();
		lp.height = height;
		sv.setLayoutParams(lp);
	}

	/** The table watermark image named in the settings, from the image folder, or null. */
	public Drawable guideWatermarkDrawable() {
		String fn = appData.appSettings.getTableWatermarkBackground();
		// Returns null when no file is named or there is no image folder.
		if (fn == null || FilesStorage.IMAGES_DIR == null)
			return null;
		// decodeFile gives null for a missing or unreadable file, and so does this method.
		Bitmap b = BitmapFactory.decodeFile(FilesStorage.IMAGES_DIR + fn);
		return b == null ? null : new BitmapDrawable(getResources(), b);
	}

	private void showTab(int index) {
		// Highlighting comes before the empty check, so an empty bar still gets its buttons
		// updated.
		showHighlightedTab(index);
		if (appData.mTabVector.isEmpty())
			return;
		// index must be below the tab count; onCreate clamps it before calling.
		CTab tab = appData.mTabVector.elementAt(index);
		TabId = (int) tab.tabID;
		customTitleBackgroundImageFN = tab.customTitleBackgroundImageFN;
		// Top-level tabs have nothing to go back to.
		backBtn.setVisibility(View.INVISIBLE);
		if (tab.type == AppConstants.TAB_TYPE_GPMENU) {
			showGPMenuPage(index, tab.targetTitle, tab.targetDescription, tab.menuItemStyle, tab.showBanner,
					tab.bannerID, tab.suppressTitleSubtitleText);
		} else if (tab.type == AppConstants.TAB_TYPE_TOUR_MENU) {
			showTourMenuPage(tab);
		} else {
			Intent intent = new Intent(this, ObjectListByIsInMyTour.class);
			intent.putExtra("Title", tab.targetTitle);
			startActivity(intent);
		}
	}

	/**
	 * Lists the general menu items of the current tab (or, in a submenu, the children of parentMenuItemID)
	 * for the current program; a click opens the item's screen.
	 */
	public void showGPMenuPage(int tabIndex, String title, String description, String subType, Boolean showBanner,
			Long bannerID, boolean suppress) {
		CurrentTitle = title;
		CurrentSubtitle = description;
		// Submenus keep their own title and subtitle.
		if (!isSubMenu) {
			showTitle(title, suppress, 0);
			showSubtitle(description, suppress);
		}
		// A null showBanner counts as no banner, and a null bannerID as 0.
		boolean banner = showBanner != null && showBanner.booleanValue();
		selectBannerForThisScreen(banner, bannerID == null ? 0 : bannerID.longValue());
		showBannerForThisScreen(banner, bannerID == null ? 0 : bannerID.longValue());

		// Counts general-menu tabs before tabIndex to pick the menu table; other tab types don't
		// advance it.
		int gpTab = 0;
		for (int i = 0; i < tabIndex && i < appData.mTabVector.size(); i++)
			if (appData.mTabVector.elementAt(i).type == AppConstants.TAB_TYPE_GPMENU)
				gpTab++;
		String table = GP_MENU_TABLES[Math.min(gpTab, GP_MENU_TABLES.length - 1)];
		appData.m_CGPMenuitem = new Vector<CGPMenuItem>();
		// ifnull maps top-level rows with no parent to 0. Its result has no column affinity, so
		// the string-bound parameter must be CAST to INTEGER, or it would never compare equal.
		DictionaryEntry[][] items = DatabaseHelper.get("SELECT GP.* FROM CM_GPMENUITEM GP, " + table
				+ " M WHERE GP.GPMenuItemID = M.GPMenuItemID AND M.ProgramID = ? AND ifnull(M.ParentGPMenuItemID, 0) = CAST(? AS INTEGER)"
				+ " ORDER BY M.TargetSequence", String.valueOf(appData.getProgramId()),
				String.valueOf(isSubMenu ? parentMenuItemID : 0));
		if (items != null)
			new GPMenuItemDatabaseParser(items);

		LinearLayout llMiddle = (LinearLayout) findViewById(R.id.llMiddle);
		// Cleared first, so calling this again replaces the list instead of appending.
		llMiddle.removeAllViews();
		for (int i = 0; i < appData.m_CGPMenuitem.size(); i++) {
			// The position in the list is passed on as MenuItemIndex.
			final int menuItemIndex = i;
			final CGPMenuItem item = appData.m_CGPMenuitem.elementAt(i);
			llMiddle.addView(menuRow(item.targetTitle, new View.OnClickListener() {
				public void onClick(View v) {
					executeGPMenuItem(item, menuItemIndex);
				}
			}));
		}
	}

	private void showTourMenuPage(CTab tab) {
		// Unlike general menus, tour menus always show their title and subtitle.
		showTitle(tab.targetTitle, tab.suppressTitleSubtitleText, 0);
		showSubtitle(tab.targetDescription, tab.suppressTitleSubtitleText);
		// Reset before parsing so only the current program's tour menu items are listed.
		appData.mCmmza_TourMenuItem = new Vector<CTourMenuItem>();
		DictionaryEntry[][] items = DatabaseHelper.get("SELECT T.* FROM CMMZA_TOURMENUITEM T, CMMZA_PROGRAM_TOURMENU M"
				+ " WHERE T.TourMenuItemID = M.TourMenuItemID AND M.ProgramID = ? ORDER BY M.TargetSequence",
				String.valueOf(appData.getProgramId()));
		if (items != null)
			new TourMenuItemDatabaseParser(items);
		LinearLayout llMiddle = (LinearLayout) findViewById(R.id.llMiddle);
		llMiddle.removeAllViews();
		for (final CTourMenuItem item : appData.mCmmza_TourMenuItem) {
			llMiddle.addView(menuRow(item.targetTitle, new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(TabBar.this, ToursList.class);
					intent.putExtra("Title", item.targetTitle);
					// The item's preset tag tells ToursList which tours to show.
					intent.putExtra("TourTag", item.presetTag);
					startActivity(intent);
					// Must follow startActivity to apply to that transition.
					overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
				}
			}));
		}
	}

	private TextView menuRow(String text, View.OnClickListener onClick) {
		TextView row = new TextView(this);
		row.setText(text);
		row.setTextColor(Textcolor);
		row.setTextSize(18);
		// Padding and minimum height are in pixels, with rows at least the configured menu row
		// height.
		row.setPadding(15, 0, 0, 0);
		row.setGravity(Gravity.CENTER_VERTICAL);
		row.setMinHeight(ScreenDims.DEFAULT_MENUITEM_ROW_HEIGHT_PX);
		row.setOnClickListener(onClick);
		return row;
	}

	/** Opens the screen of a menu item's type; types whose screens are not in the build do nothing. */
	protected void executeGPMenuItem(CGPMenuItem item, int menuItemIndex) {
		// Each item type either builds an intent that gets the shared extras below, acts at once
		// and returns, or leaves intent null and does nothing.
		Intent intent = null;
		switch (item.type) {
		case GPMenuItemType.GUIDE_GEN:
			// An item without a guide does nothing.
			if (item.guideID != 0) {
				intent = new Intent(this, ShowGuide.class);
				intent.putExtra("GuideID", item.guideID);
			}
			break;
		case GPMenuItemType.URL_GEN:
			// External links go to the system browser and skip the shared extras and the slide
			// transition.
			if (!item.useEmbeddedBrowser) {
				startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(item.url)));
				return;
			}
			// fall through: shown in the embedded web view
		case GPMenuItemType.SPORTSDIRECT_GEN:
			intent = new Intent(this, ShowWebView.class);
			intent.putExtra("WebContent", item.url);
			break;
		case GPMenuItemType.MEDIASTREAM_GEN:
			// A stream item without a URL does nothing.
			if (item.url != null) {
				intent = new Intent(this, XCOMediaPlayer.class);
				intent.putExtra("StreamURL", item.url);
				// The item's startSlideShow flag picks audio; otherwise the stream plays as video.
				intent.putExtra("MediaType", item.startSlideShow ? "audio" : "video");
				intent.putExtra("BackgroundImageFN", item.imageFN);
			}
			break;
		case GPMenuItemType.RSS_FEED_GEN:
		case GPMenuItemType.HOSTEDHTML_GEN:
		case GPMenuItemType.LOCALHTML_GEN:
			intent = new Intent(this, HTMLPageMenuItem.class);
			intent.putExtra("IsTabWithSingleMenuItem", "0");
			break;
		case GPMenuItemType.SUBMENU_GEN:
			// Depth rises before the submenu opens and is reset to 0 when TabBar is created or a
			// tab is clicked.
			subMenuStack++;
			intent = new Intent(this, SubMenuMenuItem.class);
			// The static tab index, not the loaded tab's position in a subclass.
			intent.putExtra("TabIndex", tabIndex);
			intent.putExtra("TabID", TabId);
			intent.putExtra("PreviousSubtitle", CurrentSubtitle);
			break;
		case GPMenuItemType.AUDIO_GEN:
			// Audio, video, gallery, promo, survey and map-wayfinding items act in this screen and
			// return before the shared extras.
			PlayAudio(item.audioID);
			return;
		case GPMenuItemType.VIDEO_GEN:
			playVideo(item.movieID);
			return;
		case GPMenuItemType.PHOTOGALLERY_GEN:
			showMenuItemPhotoGallery(item.menuItemID, item.targetTitle, item.targetDescription,
					item.customTitleBackgroundImageFN, item.suppressTitleSubtitleText, item.startSlideShow, 0);
			return;
		case GPMenuItemType.ACTIVITIES_GEN:
			intent = new Intent(this, ActivitiesMenuItem.class);
			break;
		case GPMenuItemType.SETTINGS_GEN:
			intent = new Intent(this, SettingsMenuItem.class);
			break;
		case GPMenuItemType.PROMOS_GEN:
			PromoMenuItem.executeAllActivePromos(this, item, CurrentTitle);
			return;
		case GPMenuItemType.SURVEY_GEN:
			SurveyMenuItem.execute(this, item, CurrentTitle);
			return;
		case GPMenuItemType.EMAIL_GEN:
			intent = new Intent(this, SendEmailMenuItem.class);
			intent.putExtra("Subject", item.targetTitle);
			break;
		case GPMenuItemType.GET_EMAIL_GEN:
		case GPMenuItemType.GETSEAT_GEN:
			// One case serves two item types, picking the screen class by type.
			intent = new Intent(this, item.type == GPMenuItemType.GET_EMAIL_GEN ? GetEmailAddressMenuItem.class : GetSeatMenuItem.class);
			intent.putExtra("IntroPageID", item.introPageID);
			break;
		case GPMenuItemType.WAYFINDBYXCOMAP_GEN:
			WayfindByXCOMapMenuItem.execute(this, item, CurrentTitle);
			return;
		case GPMenuItemType.SHARETWITTER_GEN:
			intent = new Intent(this, TwitterMenuItem.class);
			break;
		case GPMenuItemType.SENDTEXT_GEN:
			intent = new Intent(this, SendTextMenuItem.class);
			break;
		case GPMenuItemType.PLAYERS_GEN:
			intent = new Intent(this, PlayerRosterMenuItem.class);
			break;
		case GPMenuItemType.PHOTOSHARE_GEN:
		case GPMenuItemType.SHAREPHOTOBYEMAIL_GEN:
			intent = new Intent(this, SendPhotoMenuItem.class);
			break;
		case GPMenuItemType.POIMAP_GEN:
			intent = new Intent(this, POIMapMenuItem.class);
			intent.putExtra("TargetTitle", item.targetTitle);
			intent.putExtra("TargetDescription", item.targetDescription);
			intent.putExtra("Latitude", item.latitude);
			intent.putExtra("Longitude", item.longitude);
			intent.putExtra("MapSpan", item.mapSpan);
			intent.putExtra("List", item.list);
			intent.putExtra("HomePinImageFN", item.imageFN);
			intent.putExtra("CustomTitleBackgroundImageFN", item.customTitleBackgroundImageFN);
			intent.putExtra("SuppressTitleSubtitleText", item.suppressTitleSubtitleText);
			break;
		case GPMenuItemType.WAYFINDBYGOOGLEMAP_GEN:
			intent = new Intent(this, WayfindByGoogleMapMenuItem.class);
			intent.putExtra("ObjectID", item.objectID);
			break;
		case GPMenuItemType.SEARCHFORLOCATION_GEN:
		case GPMenuItemType.SEARCHFORARTIST_GEN:
		case GPMenuItemType.SEARCHFOROBJECT_GEN:
		case GPMenuItemType.SEARCHPLAYER_GEN:
			intent = new Intent(this, SearchXMenuItem.class);
			break;
		case GPMenuItemType.CONTEST_LIVEPOLL_GEN:
			intent = new Intent(this, ContestLivePollMenuItem.class);
			break;
		case GPMenuItemType.NOISEMAKER_GEN:
			intent = new Intent(this, NoiseMakerMenuItem.class);
			break;
		case GPMenuItemType.PROGRAMS_GEN:
			intent = new Intent(this, SelectProgramMenuItem.class);
			break;
		case GPMenuItemType.TOUR_BYPROMPTEDTOURTAG_GEN:
		case GPMenuItemType.TOUR_BYPROMPTEDOBJECTTAG_GEN:
			intent = new Intent(this, TourByPromptedTourOrObjectTag.class);
			break;
		case GPMenuItemType.TOUR_BYPRESETTOURTAG_GEN:
			intent = new Intent(this, TourByPresetTourTag.class);
			break;
		case GPMenuItemType.TOUR_BYPRESETOBJECTTAG_GEN:
			intent = new Intent(this, ObjectListByObjectTag.class);
			intent.putExtra("ObjectTag", item.subType);
			break;
		case GPMenuItemType.TOUR_BYARTIST_GEN:
			intent = new Intent(this, TourByArtist.class);
			break;
		case GPMenuItemType.TOUR_BYOBJECTLIST_GEN:
			intent = new Intent(this, TourByAdHocObjectList.class);
			break;
		case GPMenuItemType.SELECT_OBJECT:
		case GPMenuItemType.SHOW_OBJECT:
			intent = new Intent(this, ObjectDetailView.class);
			intent.putExtra("ObjectID", item.objectID);
			break;
		// Unknown types leave intent null and do nothing.
		default:
			break;
		}
		if (intent == null)
			return;
		// Every screen opened through an intent gets the item's ID, its list position and this
		// screen's title.
		intent.putExtra("MenuItemID", item.menuItemID);
		intent.putExtra("MenuItemIndex", menuItemIndex);
		intent.putExtra("PreviousTitle", CurrentTitle);
		startActivity(intent);
		overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onCreate always sets the bar visible; this corrects it for screens that suppress it,
		// each time one comes to the front.
		CApplicationData.isTabBarVisible = !suppressTabBar;
		// Another screen may have changed the static tabIndex while this one was hidden.
		showHighlightedTab(tabIndex);
	}

	@Override
	public void onDestroy() {
		// Decremented before super so the count drops even if the base teardown fails.
		tabBarC2DM_AppIsExecuting--;
		super.onDestroy();
	}
}
