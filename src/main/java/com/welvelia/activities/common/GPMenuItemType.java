/*
 * Integer codes for the kinds of general menu item, which other code can compare against a menu
 * item's type. The codes run from 1 through 50 in one sequence with no gaps or duplicates, and
 * LAST_GPMENUITEM_TYPE names the highest of them.
 */
package com.welvelia.activities.common;

public class GPMenuItemType {

	/**
	 * Codes start at 1, so 0 matches no menu item type.
	 */
	public final static int PROMOS_GEN = 1;
	public final static int SURVEY_GEN = 2;
	public final static int LISTOFSURVEYS_GEN = 3;
	public final static int GUIDE_GEN = 4;
	public final static int URL_GEN = 5;
	public final static int EMAIL_GEN = 6;
	public final static int GET_EMAIL_GEN = 7;
	public final static int RSS_FEED_GEN = 8;
	public final static int PLAYERS_GEN = 9;
	public final static int SPORTSDIRECT_GEN = 10;
	public final static int PHOTOSHARE_GEN = 11;
	public final static int MEDIASTREAM_GEN = 12;
	public final static int SUBMENU_GEN = 13;
	public final static int POIMAP_GEN = 14;
	public final static int AUDIO_GEN = 15;
	public final static int VIDEO_GEN = 16;
	public final static int SENDTEXT_GEN = 17;
	public final static int GETSEAT_GEN = 18;
	public final static int SETTINGS_GEN = 19;
	public final static int SHAREPHOTOBYEMAIL_GEN = 20;
	public final static int SHARETWITTER_GEN = 21;
	public final static int WAYFINDBYGOOGLEMAP_GEN = 22;
	public final static int WAYFINDBYOBJPUBLICREF_GEN = 23;
	public final static int SEARCHFORLOCATION_GEN = 24;
	public final static int WAYFINDBYXCOMAP_GEN = 25;
	public final static int SEARCHFORARTIST_GEN = 26;
	public final static int SEARCHFOROBJECT_GEN = 27; // Search for Museum Object
	public final static int SEARCHPLAYER_GEN = 28;
	public final static int PHOTOGALLERY_GEN = 29;
	public final static int CONTEST_LIVEPOLL_GEN = 30;
	public final static int NOISEMAKER_GEN = 31;
	public final static int HOSTEDHTML_GEN = 32;
	public final static int LOCALHTML_GEN = 33;
	public final static int ACTIVITIES_GEN = 34;
	public final static int FINDAFRIEND_GEN = 35;
	public final static int PROGRAMS_GEN = 36;
	public final static int LAUNCHOTHERAPP_GEN = 37;
	public final static int QRCODE_GEN = 38;
	public final static int TOUR_BYPROMPTEDTOURTAG_GEN = 39;
	public final static int TOUR_BYPRESETTOURTAG_GEN = 40;
	public final static int TOUR_BYPROMPTEDOBJECTTAG_GEN = 41;
	public final static int TOUR_BYPRESETOBJECTTAG_GEN = 42;
	public final static int TOUR_BYARTIST_GEN = 43;
	public final static int TOUR_BYOBJECTLIST_GEN = 44;
	public final static int SELECT_OBJECT = 45;
	public final static int VIEW_PDF = 46;
	
	
	/**
	 * The blank lines above do not break the numbering: these continue at 47, so the codes stay
	 * consecutive.
	 */
	public final static int LIVE_PHOTO = 47;
	public final static int SHOW_PARTICIPANTS = 48;
	public final static int SHOW_OBJECT = 49;
	public final static int NOT_REGISTERED = 50;
	
	/**
	 * Aliases the highest code. A type added after NOT_REGISTERED needs this pointed at the new
	 * constant, or any range check bounded by it would leave the new type out.
	 */
	public final static int LAST_GPMENUITEM_TYPE = NOT_REGISTERED;
	

}
