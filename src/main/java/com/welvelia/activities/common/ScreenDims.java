/*
 * Holds fixed layout sizes in density-independent pixels and, once init has run, their pixel
 * equivalents for the current display in public static fields that other activities read directly.
 * init must be called before any *_PX or DEVICE_DISPLAY_* field is read; until then those fields
 * hold 0.
 */
package com.welvelia.activities.common;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Display;

public class ScreenDims {
	// Common dimensions in DIP:
	public final static int NORMAL_SCREEN_WIDTH_DIP = 320;						// Not screen-dependent
	public final static int STATUS_BAR_HEIGHT_DIP = 25;							// Not screen-dependent
	public final static int TAB_HEIGHT_DIP = 55;								// Not screen-dependent
	public final static int TAB_WIDTH_DIP = 64;									// Not screen-dependent
	public final static int BANNER_HEIGHT_DIP = 50;								// Not screen-dependent
	public final static int TITLE_HEIGHT_DIP = 44;								// Not screen-dependent
	public final static int TITLE_RAW_IMAGE_HEIGHT_PX = 40;						// Not screen-dependent
	public final static int SUBTITLE_HEIGHT_DIP = 44;							// Not screen-dependent
	public final static int SUBTITLE_RAW_IMAGE_HEIGHT_PX = 40;					// Not screen-dependent
	public final static int DEFAULT_MENUITEM_ROW_HEIGHT_DIP = 44;				// Not screen-dependent
	public final static int DEFAULT_MENUITEM_ROW_THUMBNAIL_IMAGE_WIDTH_DIP = 60;// Not screen-dependent
	public final static int NAVBAR_BUTTON_WIDTH_DIP = 60;						// Not screen-dependent
	public final static int MAX_NUM_TABS = 5;	
	/**
	 * The default is tied to MAX_NUM_TABS, so changing the maximum changes the default as well.
	 */
	public final static int DEFAULT_NUM_TABS = MAX_NUM_TABS;// At most 5 tabs allowed.

	
	// General dimension related screen-dependent in PIXELs:
	public static int DEVICE_DISPLAY_WIDTH;
	public static int DEVICE_DISPLAY_HEIGHT;
	public static int STATUS_BAR_HEIGHT_PX;
	public static int TAB_HEIGHT_PX;
	public static int TAB_WIDTH_PX;
	public static int BANNER_HEIGHT_PX;
	public static int TITLE_HEIGHT_PX;
	public static int SUBTITLE_HEIGHT_PX;
	public static int DEFAULT_MENUITEM_ROW_HEIGHT_PX;
	public static int DEFAULT_MENUITEM_ROW_THUMBNAIL_IMAGE_WIDTH_PX;
	public static int NAVBAR_BUTTON_WIDTH_PX;
	/**
	 * Kept from init; only init reads it here.
	 */
	private static Resources res = null;

	/**
	 * Reads the display size, then converts each *_DIP constant with TypedValue.applyDimension
	 * using the resources' display metrics, so pixels equal dip times density. The int cast
	 * truncates: at density 1.5, TAB_HEIGHT_DIP 55 gives 82.5, stored as 82. A repeat call
	 * overwrites every value with the new figures. NORMAL_SCREEN_WIDTH_DIP and the two
	 * *_RAW_IMAGE_HEIGHT_PX constants get no converted counterpart.
	 */
	public static void init(Resources _res,Display _display) {
		ScreenDims.DEVICE_DISPLAY_WIDTH = _display.getWidth();		//width in px (device dependent).
		ScreenDims.DEVICE_DISPLAY_HEIGHT = _display.getHeight();	//height in px (device dependent).
		res = _res;
		STATUS_BAR_HEIGHT_PX = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, STATUS_BAR_HEIGHT_DIP, res.getDisplayMetrics());
		TAB_HEIGHT_PX = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TAB_HEIGHT_DIP, res.getDisplayMetrics());
		TAB_WIDTH_PX = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TAB_WIDTH_DIP, res.getDisplayMetrics());
		BANNER_HEIGHT_PX = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, BANNER_HEIGHT_DIP, res.getDisplayMetrics());
		TITLE_HEIGHT_PX = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TITLE_HEIGHT_DIP, res.getDisplayMetrics());
		SUBTITLE_HEIGHT_PX = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, SUBTITLE_HEIGHT_DIP, res.getDisplayMetrics());
		DEFAULT_MENUITEM_ROW_HEIGHT_PX = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_MENUITEM_ROW_HEIGHT_DIP, res.getDisplayMetrics());
		DEFAULT_MENUITEM_ROW_THUMBNAIL_IMAGE_WIDTH_PX = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_MENUITEM_ROW_THUMBNAIL_IMAGE_WIDTH_DIP, res.getDisplayMetrics());
		NAVBAR_BUTTON_WIDTH_PX = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, NAVBAR_BUTTON_WIDTH_DIP, res.getDisplayMetrics());
	}
	

}
