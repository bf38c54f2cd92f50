/*
 * Lists the organization's programs from the local database as tappable rows, optionally narrowed
 * by a segment bar ("All", up to four tags, favorites), over a screen-fitted watermark background.
 * Tapping a row whose stored OIR revision is zero reopens the tab bar right away. Any other row
 * starts a worker thread that parses the program config and then content services, while a bottom
 * popup shows progress. A 500 ms label updater and a 2-second timeout monitor run on the UI thread
 * beside that worker. They coordinate through the CApplicationData singleton (ProgramID,
 * mProgramVector) and static AppConstants flags such as IsRefreshProcessAborting, Isdownloading
 * and LastDownloadActivity.
 */
package com.welvelia.activities.gpmenuitems;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvelia.activities.common.BackgroundWork;
import com.welvelia.activities.common.OnRefreshCompleteListener;
import com.welvelia.activities.common.ScreenDims;
import com.welvelia.business.objects.AppConstants;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CGPMenuItem;
import com.welvelia.business.objects.CProgram;
import com.welvelia.business.objects.MenuItemStyle;
import com.welvelia.dataaccess.db.parsers.ProgramDatabaseParser;
import com.welvelia.dataaccess.db.row.GPMenuItemRow;
import com.welvelia.dataaccess.db.row.ProgramRow;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.dataaccess.xmlparsers.ParseProgram;
import com.welvelia.messaging.MessageSupport;
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.DictionaryEntry;
import com.welvelia.utilities.PRNMapSupport;
import com.welvelia.utilities.Tools;
import com.welvelia.utilities.URL;
import com.welvelia.utilities.Utilities;
import com.welvelia.utilities.xmlparsers.ParserManager;
import com.welvelia.utilities.xmlparsers.XMLParser;

import java.util.Date;
import java.util.Vector;

/**
 * Activity that inherits the tab bar chrome (backBtn, title and subtitle helpers) from TabBar and
 * passes itself as both activity and completion listener to BackgroundWork.
 */
public class SelectProgramMenuItem extends TabBar implements
        OnRefreshCompleteListener {
	/**
	 * Caps the tag segments; with "All" and favorites the bar holds at most six segments, matching
	 * the size of tvFilters.
	 */
	private static final int MAX_TAGS = 4;
	private TextView ProgramTitle;
	private TextView ProgramDescription;
	private String ProgramText;
	String progressText;
	CProgram ProgramDetails;
	private int titleTextColor;
	/**
	 * OIR revision number of the tapped program; after a successful refresh it is written back as
	 * that program's ProgramRevisionNumber.
	 */
	private static int CurrentPRNvalue;
	private ProgressBar RefreshBar;
	/**
	 * Last progress value pushed by updateProgressLabelsAndStatus; StartParsing applies it to the
	 * bar it creates.
	 */
	private float progressStatus = 0;
	/**
	 * ProgramID in effect before a row was tapped; handleConnectionFailure restores it so a failed
	 * refresh does not leave the new program selected.
	 */
	private long previousProgramID = 0;
	private long selectedProgramID = 0;
	PopupWindow bottomPopup;
	private boolean cameFromGPMenuItem = false;
	private boolean isTabWithSingleMenuItem = false;
	private boolean sortProgramsByName = false;
	private boolean promptForFavorite = false;
	private boolean startUpInLastProgram = false;
	/**
	 * Makes failure handling run once per refresh; startParsingContentServices clears it,
	 * handleConnectionFailure sets it.
	 */
	private boolean hasConnectionFailed;
	private Thread startRefresh;
	private LinearLayout llMiddle;
	private LinearLayout llMiddleNew;
	private Bitmap bmp;
	private Bitmap scaledBitmap;
	private TextView organisationtitle;
	private RelativeLayout horizontalview;
	/**
	 * Set to true when a refresh starts from this list.
	 */
	public static boolean isParsingFromMenuItems = false;
	private static int btnClicked;	
	private Handler connectionTimeoutMonitorHandler;
	/**
	 * Static, so the parsed row style is shared by every instance; it stays null unless onCreate
	 * finds a current menu item, and null selects the default row layout.
	 */
	private static MenuItemStyle menuItemStyle = null;
	private PopupWindow RemoveWindow;
	private static final int ALL_SEGMENT = 0;
	private CGPMenuItem menuItem;
	private TextView tvFilterByAll;
	private TextView tvFilterByMy;
	/**
	 * Tag segments plus one for "All", plus one more when favorites are prompted; computed in
	 * showSegmentControl.
	 */
	private int numSegments = 0;
	private int numTags = 0;
	private String tags[] = null;
	// "All" segment, up to MAX_TAGS tag segments and the favorites segment
	private TextView [] tvFilters = new TextView[MAX_TAGS + 2];
	private Vector<String> tagsVector = null;
	/**
	 * Static, so the chosen segment survives when the activity is recreated; showSegmentControl
	 * falls back to "All" if it no longer fits.
	 */
	private static int activeSegment = ALL_SEGMENT;
	private TextView tvFilterByTagOne;
	private TextView tvFilterByTagTwo;
	private TextView tvFilterByTagThree;
	/**
	 * Optional tag text from the launching intent; it narrows both the SQL program query and the
	 * list of tag segments.
	 */
	private String menuItemTagFilter = null;
	/**
	 * The timeout monitor keeps rescheduling itself while this is false.
	 */
	public boolean IsParsingCompleted = false;
	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The style must be built before super.onCreate, since titleTextColor and
		// customTitleBackgroundImageFN are set here first.
		CApplicationData mData = CApplicationData.getInstance();
		// determine style for the title bar of this tab
		if (mData.m_CGPMenuitem != null) {
			String strStyle = null;
			// With extras, the style and title image come from the menu item whose id was passed;
			// without them they come from the first type-36 menu item of the organization.
			if(getIntent().getExtras() != null){
				long id = getIntent().getExtras().getLong("MenuItemID");
				// get TagFilter from the previous activity
				menuItemTagFilter = getIntent().getExtras().getString("TagFilter");
				menuItem = GPMenuItemRow.populateObject(id);
				customTitleBackgroundImageFN = menuItem.customTitleBackgroundImageFN;
				strStyle = menuItem.subType;
			}
			else{
				// fetch the custom title bar image path
				DictionaryEntry[][] strMenuItemCustomTitleBackgroundImageFNPath = DatabaseHelper
						.get("select CustomTitleBackgroundImageFN from CM_GPMENUITEM where Type =36"
								+ " AND CustomTitleBackgroundImageFN IS NOT NULL AND OrganizationID ="
								+ CApplicationData.getInstance().appSettings
										.getOrganizationID());
				if (strMenuItemCustomTitleBackgroundImageFNPath != null
						&& strMenuItemCustomTitleBackgroundImageFNPath.length > 0)
					customTitleBackgroundImageFN = strMenuItemCustomTitleBackgroundImageFNPath[0][0].value
							.toString();
			}
			// fetch the subtype string to determine a style
			if (strStyle == null) // get the subtype for the first menu-item in
									// the system (program config level)
			{
				// Fallback when the passed menu item has no subtype or no extras were given: first
				// non-null SubType among type-36 items of the organization.
				DictionaryEntry[][] strMenuItemSubType = DatabaseHelper
						.get("select SubType from CM_GPMENUITEM where Type =36"
								+ " AND SubType IS NOT NULL AND OrganizationID ="
								+ CApplicationData.getInstance().appSettings
										.getOrganizationID());
				if (strStyle == null && strMenuItemSubType != null
						&& strMenuItemSubType.length > 0)
					strStyle = strMenuItemSubType[0][0].value.toString();
			}
			// build the style from the subtype string
			menuItemStyle = new MenuItemStyle(strStyle);
			// Row titles are returned to this color when a press ends, so it must agree with the
			// style used to draw them.
			titleTextColor = menuItemStyle.isActive ? menuItemStyle.titleColor
					: Color.BLACK;
		}
		// Any failure while the parent activity builds its views ends the whole process.
		try {
			super.onCreate(savedInstanceState);
			super.showHighlightedTab(tabIndex);
		}
		catch (Exception e) {
			System.exit(0);
		}
		// Flags come from the parent program row; any value above zero counts as true, and a null
		// column leaves the default false.
		DictionaryEntry[][] DBData = DatabaseHelper
				.get("select SortProgramsByName, PromptForFavorite, StartUpInLastProgram FROM CM_PROGRAM WHERE IsParentProgram=1");
		if (DBData != null && DBData.length > 0) {
			if (DBData[0][0].value != null)
				sortProgramsByName = Integer
						.parseInt(DBData[0][0].value.toString()) > 0;
			if (DBData[0][1].value != null)
				promptForFavorite = Integer
						.parseInt(DBData[0][1].value.toString()) > 0;
			if (DBData[0][2].value != null)
				startUpInLastProgram = Integer
						.parseInt(DBData[0][2].value.toString()) > 0;
		}
		// Both navigation flags are passed as the string "1"; any other value or a missing key
		// leaves them false.
		if (getIntent().getExtras() != null) {
			String flagExtra = getIntent().getExtras().getString(
					"CameFromGPMenuItem");
			if (flagExtra != null && flagExtra.equals("1"))
				cameFromGPMenuItem = true;
			flagExtra = getIntent().getExtras().getString("IsTabWithSingleMenuItem");
			if (flagExtra != null && flagExtra.equals("1"))
				isTabWithSingleMenuItem = true;
		}
		// Runs after the intent flags are read, because showNavBar picks the cancel button
		// behavior from them.
		showNavBar();
		tagsVector = ProgramRow.buildTagList(menuItemTagFilter);
		// Segment bar appears only when it has something to filter; otherwise the list always
		// shows every program.
		if (promptForFavorite || tagsVector.size() > 0)
			showSegmentControl();
		else
			activeSegment = ALL_SEGMENT;
		// prepareLayout must run first: it assigns llMiddle, which prepareProgramsList clears and
		// fills.
		prepareLayout();
		prepareProgramsList();
	}

	/**
	 * Responsible for preparing the page layout of this menu item
	 */
	private void prepareLayout() {
		llMiddle = (LinearLayout) findViewById(R.id.llMiddle);
		LinearLayout llMain = (LinearLayout) findViewById(R.id.IntropageLayout);
		// Reserves the screen height minus 100 px for the list area.
		llMiddle.setMinimumHeight(ScreenDims.DEVICE_DISPLAY_HEIGHT - 100);
		llMiddle.setBackgroundColor(0);
		llMain.setBackgroundColor(Color.WHITE);
		if (llMiddle.getChildCount() != 0)
			llMiddle.removeAllViews();
		LinearLayout ProgramListView = new LinearLayout(this);
		ProgramListView.setBackgroundColor(Color.WHITE);
		ProgramListView.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		// Watermark lookup is keyed on the current ProgramID; a null WatermarkImageID leaves the
		// plain white background.
		DictionaryEntry[][] strProgramWaterMarkImage = DatabaseHelper
				.get("select WatermarkImageID from CM_PROGRAM where ProgramID ="
						+ CApplicationData.getInstance().ProgramID);
		if (strProgramWaterMarkImage != null
				&& strProgramWaterMarkImage.length > 0)
			if (strProgramWaterMarkImage[0][0].value != null) {
				DictionaryEntry[][] strcropperimagePath = DatabaseHelper
						.get("select LocalImageData from CM_IMAGE  where imageid =(select  WatermarkImageID from CM_PROGRAM where ProgramID ="
								+ CApplicationData.getInstance().getProgramId()
								+ ")");
				// With no local image row, the watermark is requested through
				// downloadContentServices using the program config's image id, then the lookup is
				// repeated.
				if (strcropperimagePath == null) {
					String displayPic = String
							.valueOf(programConfig.watermarkImageID);
					CApplicationData.getInstance().downloadContentServices(
							2, displayPic, this);

					strcropperimagePath = DatabaseHelper
							.get("select LocalImageData from CM_IMAGE  where imageid =(select  WatermarkImageID from CM_PROGRAM where ProgramID ="
									+ CApplicationData.getInstance()
											.getProgramId() + ")");
				}
				if (strcropperimagePath != null
						&& strcropperimagePath.length > 0) {
					System.gc();
					String strWaterMarkId = strcropperimagePath[0][0].value
							.toString();
					System.gc();
					// Frees the previous watermark before decoding a new one so two full-size
					// bitmaps are not held at once.
					if (bmp != null)
						bmp.recycle();
					bmp = null;
					bmp = BitmapFactory.decodeFile(strWaterMarkId);
					int iWidth = bmp.getWidth();
					int iHeight = bmp.getHeight();

					int iNewWidth = 0;
					int iNewHeight = 0;

					float fWidthScale = 0;
					float fHeightScale = 0;
					float fScale = 0;
					float fScaledWidth = 0;
					float fScaledHeight = 0;
					float fScreenWidth = 0;
					float fScreenHeight = 0;

					fScaledWidth = iWidth;
					fScaledHeight = iHeight;

					fScreenWidth = ScreenDims.DEVICE_DISPLAY_WIDTH;
					fScreenHeight = ScreenDims.DEVICE_DISPLAY_HEIGHT;

					// Both factors are computed; the condition below keeps the smaller one so the
					// whole image fits on screen. Example: a 480x800 image on a 320x480 screen
					// gives 0.667 and 0.6, so 0.6 is used and it becomes 288x480.
					fWidthScale = fScreenWidth / fScaledWidth;
					fHeightScale = fScreenHeight / fScaledHeight;

					// scale to fit the screen keeping the aspect ratio
					if ((fScreenHeight / fScaledHeight) > (fScreenWidth / fScaledWidth))
						fScale = fWidthScale;
					else
						fScale = fHeightScale;

					iNewWidth = (int) (iWidth * fScale);
					iNewHeight = (int) (iHeight * fScale);

					Matrix matr = new Matrix();
					matr.postScale(fScale, fScale);

					scaledBitmap = null;
					// The scaled copy becomes the background; both it and the decoded original are
					// recycled in onDestroy.
					scaledBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(),
							bmp.getHeight(), matr, true);
					Drawable dWallpaper = new BitmapDrawable(scaledBitmap);

					llMain.refreshDrawableState();
					llMain.setBackgroundDrawable(dWallpaper);

				}
			}	
		llMiddle.addView(ProgramListView);
	}
	
	// Builds the filter segment control ("All", tags and favorites)
	private void showSegmentControl(){
			llMiddleNew = (LinearLayout) findViewById(R.id.llMiddleNew);
			llMiddleNew.setVisibility(View.VISIBLE);
			LinearLayout llFilters = new LinearLayout(this);
			llFilters.setPadding(10, 5, 10, 10);
			llFilters.setGravity(Gravity.CENTER);
			llFilters.setBackgroundColor(Color.WHITE);
			// Example: three tags with favorites on give numTags 3 and numSegments 5.
			numTags = ((tagsVector.size() >= 4) ? 4 : tagsVector.size());
			if(promptForFavorite)
				numSegments = numTags + 2;
			else
				numSegments = numTags + 1;
			// Guards against a saved index from a bar that had more segments, such as when the tag
			// list shrank.
			if (activeSegment >= numSegments)
				activeSegment = ALL_SEGMENT;
			// The 20 px matches the left and right padding of llFilters. Example: a 320 px screen
			// with 5 segments gives 60 px per segment.
			int tvWidth = (ScreenDims.DEVICE_DISPLAY_WIDTH - 20)/numSegments;
				for(int index = 0; index < numSegments; index++){
					tvFilters[index] = new TextView(this);
					if(activeSegment == index)
						setSegmentActiveBackground(index);
					else
						setSegmentInactiveBackground(index);
					// First segment is "All"; the last is favorites when prompted, shortened to
					// "My" when six segments leave little room; the rest take tags in order,
					// offset by one for "All".
					if(index == 0)
						tvFilters[index].setText("All");
					else if(index >= numSegments-1 && promptForFavorite)
						tvFilters[index].setText((numSegments > 5) ?"My": "Favorites");
					else
						tvFilters[index].setText(tagsVector.elementAt(index-1));
					tvFilters[index].setTextSize(12);
					tvFilters[index].setTextColor(Color.WHITE);
					tvFilters[index].setTypeface(Typeface.DEFAULT_BOLD);
					tvFilters[index].setGravity(Gravity.CENTER);
					// View id equals the segment index, so the click handler reads the segment
					// straight from v.getId().
					tvFilters[index].setId(index);
					llFilters.addView(tvFilters[index],new LinearLayout.LayoutParams(tvWidth, 35));
					tvFilters[index].setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							// Updates the shared segment, repaints every segment as inactive,
							// highlights the chosen one, then rebuilds the list with the new
							// filter.
							activeSegment = v.getId();
							for(int i=0;i<numSegments;i++)
								setSegmentInactiveBackground(i);
							setSegmentActiveBackground(activeSegment);
							prepareProgramsList();
						}
					});
				}
				llMiddleNew.addView(llFilters,new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 35));
	}
	
	/**
	 * First segment uses the left-rounded background, the last uses the right-rounded one, all
	 * others the middle one.
	 */
	private void setSegmentInactiveBackground(int index){
			if (index == ALL_SEGMENT)
				tvFilters[index].setBackgroundResource(R.drawable.left_sc_bg);
			else if (index >= numSegments - 1)
				tvFilters[index].setBackgroundResource(R.drawable.right_sc_bg);
			else
				tvFilters[index].setBackgroundResource(R.drawable.middle_sc_bg);
	}
	
	private void setSegmentActiveBackground(int index){
	 			if (index == ALL_SEGMENT)
					tvFilters[index].setBackgroundResource(R.drawable.left_sc_bg_hover);
				else if (index >= numSegments - 1)
					tvFilters[index].setBackgroundResource(R.drawable.right_sc_bg_hover);
				else
					tvFilters[index].setBackgroundResource(R.drawable.middle_sc_bg_hover);		 			
	}
	
	/**
	 * Row titles are given id row id plus 1000, so the title is found from the row view's id.
	 */
	private void setRowTitleColor(View row, int color) {
		TextView tvTitle = (TextView) findViewById(row.getId() + 1000);
		if (tvTitle != null)
			tvTitle.setTextColor(color);
	}
	
	@SuppressWarnings("deprecation")
	private void prepareProgramsList() {
		// Rebuilds the whole list each time; it also runs on every segment click and on favorite
		// toggles in the favorites segment.
		llMiddle.removeAllViews();
		CApplicationData mData = CApplicationData.getInstance();
		long strProgramTso = CApplicationData.getInstance().appSettings
				.getOrganizationIDAsLong();
		// Single quotes are doubled for SQL, so a filter like O'Brien becomes O''Brien inside the
		// LIKE pattern.
		String tagFilter = "";
		if(menuItemTagFilter != null)
			tagFilter = " Tags like '%" + menuItemTagFilter.replace("'", "''") + "%' AND ";
		// The loop below reads mProgramVector right after this query is passed to
		// ProgramDatabaseParser.
		mData.mProgramVector = null;
		new ProgramDatabaseParser(
				DatabaseHelper
						.get("SELECT programID, sortOrder,TargetProgramTitle, TargetProgramDescription, WelcomeImageID, OIR_ProgramRevisionNumber, ProgramRevisionNumber, Tags, IsFavorite "
								+ " FROM CM_PROGRAM WHERE "
								+ tagFilter
								+ "OrganizationID ="
								+ strProgramTso
								+ " order by "
								+ (sortProgramsByName ? "TargetProgramTitle, SortOrder"
										: "SortOrder, TargetProgramTitle")));

		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inSampleSize = 1;
		// RGB_565 uses two bytes per pixel, half of ARGB_8888, for the welcome images decoded per
		// row.
		opts.inPreferredConfig = Bitmap.Config.RGB_565;
		for (int i = 0; i < mData.mProgramVector.size(); i++) {
			CProgram multipleorganisation = mData.mProgramVector.elementAt(i);
			String imagepath = null;
			// Programs with sortOrder 0 are never listed.
			if (multipleorganisation.sortOrder != 0) {
				// In the favorites segment only favorites pass; in a tag segment the program's
				// whole Tags value must equal the tag, ignoring case; in "All" every program
				// passes. Example: Tags "sleep" passes the "Sleep" segment.
				if (promptForFavorite	&& activeSegment == numSegments - 1 ? multipleorganisation.isFavorite
						: ((activeSegment > ALL_SEGMENT) ? (tagsVector.elementAt(activeSegment-1)==null || (multipleorganisation.tags!=null && multipleorganisation.tags.equalsIgnoreCase(tagsVector.elementAt(activeSegment-1)))) : true)) {
					horizontalview = new RelativeLayout(this);
					horizontalview.setBackgroundResource(0);
					horizontalview.setClickable(true);
					// Row id is the index into mProgramVector, not the position on screen, so
					// hidden rows do not shift the lookup in the touch handler.
					horizontalview.setId(i); // Set id
					if (menuItemStyle != null && menuItemStyle.isActive) // check the style
					{
						menuItemStyle.convertRelativeToAbsolute(ScreenDims.DEVICE_DISPLAY_WIDTH);
						// add the image
						if (multipleorganisation.welcomeImageID != 0) {
							DictionaryEntry workDetails[][] = DatabaseHelper
									.get("select localimagedata from cm_image where imageid="
											+ multipleorganisation.welcomeImageID);
							if (workDetails != null && workDetails.length > 0) {
								System.gc();
								imagepath = workDetails[0][0].value.toString();
								if (imagepath != null
										&& imagepath.equalsIgnoreCase("null") == false) {
									ImageView ivImage = new ImageView(this);
									Bitmap bmpWelcome = BitmapFactory.decodeFile(imagepath,opts);
									if (bmpWelcome != null) {
									Matrix matr = new Matrix();
									// Width and height are scaled separately to fill the style's
									// image area exactly. Example: a 160x90 bitmap into an 80x60
									// area gives factors 0.5 and 0.667.
									float fWidth = (float) (1.0 * menuItemStyle.imageArea[2])/ bmpWelcome.getWidth();
									float fHeight = (float) (1.0 * menuItemStyle.imageArea[3])/ bmpWelcome.getHeight();
									
									
									int nImageWidth = menuItemStyle.imageArea[2];
									int nImagePaddingX = menuItemStyle.imageArea[0];
									
									matr.postScale(fWidth, fHeight);
									scaledBitmap = Bitmap.createBitmap(bmpWelcome, 0, 0,
											bmpWelcome.getWidth(), bmpWelcome.getHeight(),
											matr, true);
									
									ivImage.setImageBitmap(scaledBitmap);
									ivImage.setLayoutParams(new LinearLayout.LayoutParams(
											nImageWidth, menuItemStyle.rowHeight));
									ivImage.setPadding(nImagePaddingX, 0, 0, 0);
									
									horizontalview.addView(ivImage);
									}
								}
							}
						}
						// add the text
						{
							LinearLayout llTextDesc = new LinearLayout(this);
							llTextDesc.setGravity(Gravity.FILL_VERTICAL);
							llTextDesc.setOrientation(LinearLayout.VERTICAL);
							TextView tvRowTitle = new TextView(this);
							// Id matching setRowTitleColor's row id plus 1000 rule.
							tvRowTitle.setId(i + 1000);
							if (menuItemStyle.hasTitle) {
								tvRowTitle.setText(multipleorganisation.targetProgramTitle);
								tvRowTitle.setTextColor(menuItemStyle.titleColor);
								int nXPadding = menuItemStyle.titleArea[0];
								// When the image lies left of the title, the image's right edge is
								// taken off the title's x offset. Example: title x 100, image x 10
								// and width 80 leave 10 px padding.
								if(menuItemStyle.hasImage && menuItemStyle.imageArea[0] < menuItemStyle.titleArea[0]){
									nXPadding = nXPadding - (menuItemStyle.imageArea[0] + menuItemStyle.imageArea[2]);
								}
								tvRowTitle.setLayoutParams(new LinearLayout.LayoutParams(
										menuItemStyle.titleArea[2], menuItemStyle.titleArea[3]+menuItemStyle.titleArea[1]));
								tvRowTitle.setTextSize(menuItemStyle.titleTextSize);
								tvRowTitle.setSingleLine(menuItemStyle.titleNumLines == 1);
								tvRowTitle.setPadding(nXPadding, menuItemStyle.titleArea[1],0, 0);
								tvRowTitle.setTypeface(menuItemStyle.titleTypeface);
								llTextDesc.addView(tvRowTitle);
							} 
							TextView tvRowSubtitle = new TextView(this);
							String strSubTitle = multipleorganisation.targetProgramDescription;
							if (strSubTitle!= null && !strSubTitle.equalsIgnoreCase("")	&& !strSubTitle.equalsIgnoreCase("null")
											&& menuItemStyle.hasSubtitle) {
								tvRowSubtitle.setText(strSubTitle);
								tvRowSubtitle.setTextColor(menuItemStyle.subtitleColor);
								int nXPadding = menuItemStyle.subtitleArea[0];
								if(menuItemStyle.hasImage && menuItemStyle.imageArea[0] < menuItemStyle.subtitleArea[0]){
									nXPadding = nXPadding - (menuItemStyle.imageArea[0] + menuItemStyle.imageArea[2]);
								}
								tvRowSubtitle.setLayoutParams(new LinearLayout.LayoutParams(
										menuItemStyle.subtitleArea[2], menuItemStyle.rowHeight - menuItemStyle.titleArea[1] - menuItemStyle.titleArea[3]));
								tvRowSubtitle.setTextSize(menuItemStyle.subtitleTextSize);
								tvRowSubtitle.setSingleLine(menuItemStyle.subtitleNumLines == 1);
								tvRowSubtitle.setPadding(nXPadding, 0, 0, 0);
								tvRowSubtitle.setTypeface(menuItemStyle.subtitleTypeface);
							}
							// Added even when empty or unstyled, so each row keeps the same child
							// structure.
							llTextDesc.addView(tvRowSubtitle);
							horizontalview.addView(llTextDesc);
						}
						llMiddle.addView(horizontalview,
								new LinearLayout.LayoutParams(
										LayoutParams.FILL_PARENT,
										menuItemStyle.rowHeight));
					} else //inactive i.e default style
					{
						horizontalview.setPadding(0, 5, 0, 5);
						LinearLayout verticaltextview = new LinearLayout(this);
						verticaltextview.setOrientation(LinearLayout.VERTICAL);
						verticaltextview.setPadding(10, 0, 0, 0);
						organisationtitle = new TextView(this);
						organisationtitle.setTypeface(Typeface.DEFAULT_BOLD);
						organisationtitle
								.setText(multipleorganisation.targetProgramTitle);
						// Same id rule as the styled title, so the press highlight also works in
						// the default layout.
						organisationtitle.setId(i + 1000);
						organisationtitle.setTextColor(Color.BLACK);
						organisationtitle.setTextSize(16);
						verticaltextview.addView(organisationtitle);
						TextView organisationdescription = new TextView(this);
						if (multipleorganisation.targetProgramDescription != null)
							organisationdescription
									.setText(multipleorganisation.targetProgramDescription);
						else
							organisationdescription.setText("");
						organisationdescription.setTextColor(Color.DKGRAY);
						organisationdescription.setTextSize(14);
						verticaltextview.addView(organisationdescription);
						horizontalview.addView(verticaltextview,
								new LinearLayout.LayoutParams(
										LayoutParams.WRAP_CONTENT,
										LayoutParams.WRAP_CONTENT));
						llMiddle.addView(
								horizontalview,
								new LinearLayout.LayoutParams(
										ScreenDims.DEVICE_DISPLAY_WIDTH,
										LayoutParams.WRAP_CONTENT));
					}
					if (promptForFavorite) {
						// custom tick button for the favorite status
						Button favoriteButton = new Button(this);
						favoriteButton.setVisibility(Button.VISIBLE);
						// Button id is row index plus 2000, so the click handler recovers the
						// program from v.getId().
						favoriteButton.setId(i + 2000);
						favoriteButton.setPadding(5, 5, 20, 5);
						if (multipleorganisation.isFavorite)
							favoriteButton
									.setBackgroundResource(R.drawable.btn_tick);
						else
							favoriteButton
									.setBackgroundResource(R.drawable.btn_tick_grey);

						// align the button at the right end of the horizontal view
						RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);
						rl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
						horizontalview.addView(favoriteButton, rl);

						favoriteButton.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								CProgram ProgramValue = CApplicationData.getInstance().mProgramVector
										.elementAt(v.getId() - 2000);
								selectedProgramID = ProgramValue.programID;

								// Flips the in-memory flag and the tick image together, then
								// persists the new state for that program.
								if (ProgramValue.isFavorite) {
									((Button) findViewById(v.getId()))
											.setBackgroundResource(R.drawable.btn_tick_grey);
									ProgramValue.isFavorite = false;
								} else {
									((Button) findViewById(v.getId()))
											.setBackgroundResource(R.drawable.btn_tick);
									ProgramValue.isFavorite = true;
								}
								// save the favorite status into db
								ProgramRow.setFavorite(ProgramValue.isFavorite, ProgramValue.programID);
								//refresh the filtered list
								if(activeSegment == numSegments - 1)
									prepareProgramsList();
							}
						});
					}
					// Press highlights the row and whitens its title; release restores them and
					// acts on the program; cancel only restores. Returning true consumes every
					// touch on the row.
					horizontalview.setOnTouchListener(new OnTouchListener() {
						public boolean onTouch(View v, MotionEvent event) {
							if (event.getAction() == MotionEvent.ACTION_DOWN) {
								v.setBackgroundColor(Color.LTGRAY);
								setRowTitleColor(v, Color.WHITE);
							}
							if (event.getAction() == MotionEvent.ACTION_UP) {
								v.setBackgroundColor(0);
								setRowTitleColor(v, titleTextColor);
								// Remembered before ProgramID changes, so a failed refresh can put
								// it back.
								previousProgramID = CApplicationData
										.getInstance().ProgramID;

								CProgram ProgramValue = CApplicationData
										.getInstance().mProgramVector
										.elementAt(v.getId());
								selectedProgramID = ProgramValue.programID;
								// Sets the selected program globally before any refresh; the
								// worker and checkIfRefreshCompletedAndThenContinue both read this
								// value.
								CApplicationData.getInstance().ProgramID = selectedProgramID;
								CurrentPRNvalue = (int) ProgramValue.oirProgramRevisionNumber;
								// OIR revision is read fresh from the database rather than from
								// the in-memory row.
								DictionaryEntry workDetails[][] = DatabaseHelper
										.get("select OIR_ProgramRevisionNumber from CM_PROGRAM where ProgramID ="
												+ selectedProgramID
												+ " and OrganizationID ="
												+ CApplicationData
														.getInstance().appSettings
														.getOrganizationID());
								if (workDetails != null
										&& workDetails[0][0].value != null) {
									long oirprnValue = Long
											.parseLong(workDetails[0][0].value
													.toString());
									System.out.println("NO REFRESH NEEDED:"
											+ oirprnValue);
									// Zero means no newer revision is waiting, so the tab bar
									// opens straight away without a refresh, optionally saving
									// this program as the startup program.
									if (oirprnValue == 0) {
										TabBar.flag = true;
										TabBar.tabIndex = 0;
										AppConstants.isHostedHtml = true;
										finish();
										if (startUpInLastProgram) {
											String query = "StartUpProgramID="
													+ selectedProgramID;
											DatabaseHelper
													.updateTableValues(
															"XCO_SYSTEM",
															query,
															" WHERE SystemID=1");
										}
										Intent intent = new Intent(
												SelectProgramMenuItem.this,
												TabBar.class);
										startActivity(intent);
										overridePendingTransition(
												R.anim.push_up_out1,
												R.anim.push_up_in1);
									} else {
										// Back is disabled during the refresh; tabNav and
										// checkIfRefreshCompletedAndThenContinue enable it again.
										backBtn.setClickable(false);
										StartParsing(v.getId());
									}
								}
							}
							if (event.getAction() == MotionEvent.ACTION_CANCEL) {
								v.setBackgroundColor(0);
								setRowTitleColor(v, titleTextColor);
							}
							return true;
						}
					});
					// A 1 px separator follows every row except the one at the vector's last
					// index.
					if (i != CApplicationData.getInstance().mProgramVector
							.size() - 1) {
						TextView lineview = new TextView(this);
						lineview.setBackgroundResource(R.drawable.line);
						llMiddle.addView(lineview,
								new LinearLayout.LayoutParams(
										LayoutParams.FILL_PARENT, 1));
					}
				}
			}
		}
	}

	/**
	 * Show the title and subtitle on the page. The title and subtitle show the
	 * Root program's, TargetProgramSelectionTitle and
	 * TargetProgramSelectionDescription respectively.
	 */
	private void showNavBar() {
		backBtn.setBackgroundResource(R.drawable.programsbtn);
		backBtn.setLayoutParams(new LinearLayout.LayoutParams(
				60, 36));
		backBtn.setText(R.string.txtCancel);
		// A tab that holds only this menu item has nothing to return to, so the cancel button is
		// hidden.
		if (!isTabWithSingleMenuItem) {
			// Coming from a menu item slides back sideways; otherwise the screen is pushed down.
			if (cameFromGPMenuItem) {
				backBtn.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						finish();
						overridePendingTransition(R.anim.slide_right1,
								R.anim.slide_left1);
					}
				});
			} else {
				backBtn.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						finish();
						overridePendingTransition(R.anim.push_up_out1,
								R.anim.push_up_in1);
					}
				});
			}
		} else {
			backBtn.setVisibility(View.INVISIBLE);
		}
		DictionaryEntry[][] menuItemTargetTitleDescription = DatabaseHelper
				.get("select TargetProgramSelectionTitle, TargetProgramSelectionDescription from CM_PROGRAM where OrganizationID = "
						+ CApplicationData.getInstance().appSettings
								.getOrganizationID()
						+ " and IsParentProgram = 1");
		// Default values
		String pageTitle = getString(R.string.multiprogramTitle);
		String pageSubTitle = getString(R.string.multiprogramDescription);
		// Titles come from the parent program row; a value starting with "*" means the passed menu
		// item's own target title or description is used instead, and only when a menu item was
		// loaded from the intent.
		if (menuItemTargetTitleDescription != null
				&& menuItemTargetTitleDescription[0][0].value != null) {
			pageTitle = menuItemTargetTitleDescription[0][0].value.toString();
			if (pageTitle != null && this.menuItem != null
					&& pageTitle.startsWith("*")) {
				pageTitle = this.menuItem.targetTitle;
			}
		}
		if (menuItemTargetTitleDescription != null
				&& menuItemTargetTitleDescription[0][1].value != null) {
			pageSubTitle = menuItemTargetTitleDescription[0][1].value
					.toString();
			if (pageSubTitle != null && this.menuItem != null
					&& pageSubTitle.startsWith("*")) {
				pageSubTitle = this.menuItem.targetDescription;
			}
		}
		super.showTitle(pageTitle, false, 0);
		super.showSubtitle(pageSubTitle, false);
	}
	
	/*
	 * To start parsing the PRN when the
	 * program row is selected from the list of rows
	 */
	private void StartParsing(int rowClicked){
		// rowClicked is the row's view id, which equals its index in mProgramVector.
		ProgramDetails=CApplicationData.getInstance().mProgramVector.elementAt(rowClicked);
		Log.e("Parse", ProgramDetails.targetProgramTitle + " OIR=" + ProgramDetails.oirProgramRevisionNumber);
		
		IsParsingCompleted = false;
		//Loading the Popup and the custom parsing screen
		//--------------------------------------------------------
		LayoutInflater inflater = getLayoutInflater();
		View mView = inflater.inflate(R.layout.parsing_progress_popup, (ViewGroup)findViewById(R.id.parsingPopup));
    	// Popup spans the screen width, is 75 px high and sits at the bottom.
    	bottomPopup = new PopupWindow(mView,ScreenDims.DEVICE_DISPLAY_WIDTH,75,true);
    	bottomPopup.setAnimationStyle(android.R.style.Animation_Dialog);
    	bottomPopup.showAtLocation(mView, Gravity.BOTTOM,0,0);
    	RelativeLayout progressBarLayout = (RelativeLayout)mView.findViewById(R.id.progressMain);
    	progressBarLayout.setBackgroundColor(Color.argb(190, 0, 0, 0));
		RefreshBar = (ProgressBar)mView.findViewById(R.id.progressBar);
        params = new RelativeLayout.LayoutParams(250,10);
        // Centers the 250 px bar. Example: on a 320 px screen the left margin is 35.
        params.setMargins((ScreenDims.DEVICE_DISPLAY_WIDTH-250)/2, 40, 0, 0);
        RefreshBar.setLayoutParams(params);
        RefreshBar.setProgress((int)progressStatus);
        
        //setting text for the title
        ProgramTitle = (TextView)mView.findViewById(R.id.titleText);
        ProgramTitle.setGravity(Gravity.CENTER_HORIZONTAL);
        ProgramTitle.setTextSize(16);
        ProgramTitle.setTextColor(Color.WHITE);
        ProgramTitle.setText(ProgramDetails.targetProgramTitle);
        params = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 15, 0, 0);
        ProgramTitle.setLayoutParams(params);
        
      //setting text for the description
        ProgramDescription = (TextView)mView.findViewById(R.id.titleDescription);
        ProgramDescription.setGravity(Gravity.CENTER_HORIZONTAL);
        ProgramDescription.setTextSize(13);
        ProgramDescription.setTextColor(Color.WHITE);
        ProgramDescription.setText(R.string.strProgramText);
        params = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 55, 0, 0);
        ProgramDescription.setLayoutParams(params);
		
		//Start parsing the contents
		//-----------------------------------
		isParsingFromMenuItems = true;
		
		// The worker receives the stored revision number for the request and the OIR number to
		// decide whether to parse the config.
		RefreshRunnable refreshRunnable = new RefreshRunnable(this,ProgramDetails.programID,ProgramDetails.programRevisionNumber,ProgramDetails.oirProgramRevisionNumber);
		startRefresh = new Thread(refreshRunnable);
		startRefresh.start();
		
		// launch the thread to check for timeout in the communications process
		connectionTimeoutMonitorHandler = new Handler();
		// The first timeout check runs after 2 seconds; the monitor then reschedules itself.
		connectionTimeoutMonitorHandler.postDelayed(connectionTimeoutMonitor, 2 * 1000); // 2 sec
		
		// handle the barUpdater
		Handler handler = new Handler();
		// Starts the 500 ms loop that copies the latest progress text into the popup.
		handler.postDelayed(updateLabel, 500);		
	}
	
	Runnable updateLabel = new Runnable() {
		public void run() {
			// Repeats every 500 ms while the run is not aborting and the title is not the
			// no-programs text; then it ends by trying to finish the refresh and showing the
			// matching message.
			if (!ProgramTitle.getText().toString().equalsIgnoreCase("No programs are available") && !AppConstants.IsRefreshProcessAborting) {
				if (ProgramText != null)
					ProgramDescription.setText(ProgramText);
				Handler handler = new Handler();
				handler.postDelayed(updateLabel, 500);
			} else {
				// Does nothing when the run is aborting; the failure path navigates away on its
				// own.
				checkIfRefreshCompletedAndThenContinue();
				if (ProgramTitle.getText().toString().equalsIgnoreCase("No programs are available"))
					ProgramTitle.setText(R.string.txtNoProgramsAvailable);
				else
					ProgramDescription.setText(R.string.txtConnectionFailure);
			}
		}
	};	
	
	class RefreshRunnable implements Runnable {
		private Activity caller;
		private long programId;
		private long prn;
		private long oir;

		public RefreshRunnable(Activity caller, long programId, long prn, long oir) {
			this.caller = caller;
			this.programId = programId;
			this.prn = prn;
			this.oir = oir;
		}

		/**
		 * Runs on its own thread; all results pass through CApplicationData and AppConstants.
		 */
		public void run() {
			XMLParser parser = ParserManager.getParser(ParserManager.ParserType.ANDROID_SAX);
			URL url = URL.getInstance();
			CApplicationData data = CApplicationData.getInstance();
			// clear previous DNCL elements
			MessageSupport.resetDNCLElements();
			// clear all previous PRN maps
			PRNMapSupport.clearAllMaps();
			PRNMapSupport.populatePreviousPRNs_Map();

			try {
				// call the parser
				ProgramRow.setParentProgramExists();
				// Cleared before parsing; the label updater, monitor and
				// checkIfRefreshCompletedAndThenContinue all key off this flag.
				AppConstants.IsRefreshProcessAborting = false;
				// The config feed is requested only when a newer OIR revision exists.
				if (this.oir > 0) {
					parser.parse(url.getProgramConfigRequest(prn), new ParseProgram(3, caller), caller);
				}

			} catch (Exception ex) {
				AppConstants.IsRefreshProcessAborting = true;
				handleConnectionFailure();
			}

			// Content services continue only when nothing aborted and the shared response status
			// starts with "OK".
			if (!AppConstants.IsRefreshProcessAborting && data.responseStatusCode.startsWith("OK")) {
				CProgram prog = null;
				// Finds the parsed entry for the selected program; with duplicate ids the last
				// match wins.
				for(int i = 0; i < data.CM_PROGRAM.size(); i++){
					CProgram program = data.CM_PROGRAM.get(i);
					if(program.programID == data.ProgramID){
						prog = program;
					}
				}
				if (prog!=null && !prog.skipParsingContentForProgram) {
					if (prog.doNotChangeList != null) {
						// Comma-separated do-not-change list; a list whose first entry is empty is
						// ignored.
						String dncls[] = Tools.splitStringWithSeparator(prog.doNotChangeList, ",");
						// now figure out the DNCLs to be skipped from resource services request
						if (dncls != null && dncls.length > 0 && !dncls[0].equalsIgnoreCase("")) {
							MessageSupport.findXMLsFromDNCL(dncls);
						}
					}
					startParsingContentServices(prn, programId);
				}
			}
		}
	}

	@SuppressWarnings({ "static-access"})
	public void startParsingContentServices(long prn, long programId) {
		try {
			// Cleared so a failure in this new phase is handled again.
			hasConnectionFailed = false;
			BackgroundWork backGroundWork = new BackgroundWork(this,this, prn, programId);
			backGroundWork.startParsingContentServices();
		} catch (Exception ex) {
			AppConstants.IsRefreshProcessAborting = true;
			handleConnectionFailure();
		}
	}	
	
	/**
	 * Only stores the text; the updateLabel loop copies it into the popup every 500 ms.
	 */
	public void updateProgressLabelsAndStatus(String updateProgresText,float ProgressBarValue)  {
		progressStatus = ProgressBarValue;
		ProgramText = updateProgresText;
		RefreshBar.setProgress((int) progressStatus);
	}

	public void handleConnectionFailure() {
		try {
			// Runs once per refresh: restores the earlier program, posts the failure text, waits 2
			// seconds and then navigates. The sleep blocks the calling thread, so callers run this
			// off the UI thread.
			if (!hasConnectionFailed) {
				hasConnectionFailed = true;
				CApplicationData mData = CApplicationData.getInstance();
				mData.ProgramID = previousProgramID;
				runOnUiThread(showConnectionFailureMessage);
				Thread.sleep(2000);
				runOnUiThread(tabNav);
			}
		} catch (Exception ex) {
		}
	}
	
	/**
	 * Leaves for the tab bar even after a failure, first saving selectedProgramID as the startup
	 * program when that option is on.
	 */
	Runnable tabNav = new Runnable() {
		public void run() {
			IsParsingCompleted=false;
			if (startUpInLastProgram) {
				String query = "StartUpProgramID="+selectedProgramID;
				DatabaseHelper.updateTableValues("XCO_SYSTEM", query, " WHERE SystemID=1");
			}
			backBtn.setClickable(true);
			TabBar.flag = true;
			TabBar.tabIndex = 0;
			AppConstants.isHostedHtml = true;
			finish();
			Intent intent = new Intent(SelectProgramMenuItem.this, TabBar.class);
			startActivity(intent);
			overridePendingTransition(R.anim.push_up_out1,R.anim.push_up_in1);
		}
	};
	
	Runnable showConnectionFailureMessage = new Runnable() {
		public void run() {
			// Only stores the text in progressText; no view is changed here.
			progressText = getResources().getString(R.string.txtConnectionFailureTryAgain);
		}
	};
	
	Runnable connectionTimeoutMonitor = new Runnable() {
		public void run() {
			Log.e("ConnectionTOMonitor-selectP", "Internet comm  timer:" + AppConstants.Isdownloading);
			// The gap is a difference of seconds since midnight, wrapped past midnight. For example,
			// last activity at 36000 and now 36030 gives 30, which passes the 25-second limit. The
			// worker is then interrupted and the failure path runs once.
			int sec = Utilities.TotalSecondsSince12AM(new Date())- Utilities.TotalSecondsSince12AM(AppConstants.LastDownloadActivity);
			if (sec < 0) {
				sec += 24 * 60 * 60;
			}
			// A timeout needs both an active download and more than 25 seconds since its last
			// activity.
			if (AppConstants.Isdownloading && sec > 25)
			{
				Log.e(this.getClass().getName(), "*** Communications timeout ***");
				AppConstants.Isdownloading = false;
				AppConstants.IsRefreshProcessAborting = true;
				if (!hasConnectionFailed) {
					// Interrupts the worker and handles the failure on a fresh thread, because
					// handleConnectionFailure sleeps and must not block the UI thread.
					startRefresh.interrupt();
					new Thread(new Runnable() {
						public void run() {
							handleConnectionFailure();
						}
					}).start();
				}
			} else {
				// After a timeout, or once parsing is complete, the monitor stops rescheduling.
				if (! IsParsingCompleted)
					connectionTimeoutMonitorHandler.postDelayed(connectionTimeoutMonitor, 2 * 1000); // 2 sec
			}
		}
	}; 	
	
	/**
	 * Required by OnRefreshCompleteListener; this screen refreshes only one program, so it does
	 * nothing.
	 */
	@Override
	public void refreshNextProgram(){
		
	}
	
	/**
	 * Method Description - evaluates aborting and refresh completed and
	 * determines how to proceed after parsing Program Config Feed
	 * 
	 */
	public void checkIfRefreshCompletedAndThenContinue() {
		// Only a run that did not abort is committed. The OIR value captured at tap becomes the
		// program's revision and OIR is set to 0, so the next tap on this program takes the direct
		// path without a refresh.
		if (!AppConstants.IsRefreshProcessAborting) {
			StringBuffer updateStat = new StringBuffer();
			updateStat.append("UPDATE CM_PROGRAM SET").append(" ProgramRevisionNumber=" + CurrentPRNvalue+ ", OIR_ProgramRevisionNumber = 0 where ProgramID =" + CApplicationData.getInstance().ProgramID+ " and OrganizationID =" + CApplicationData.getInstance().appSettings.getOrganizationID());
			DatabaseHelper.executeSQLQuery(updateStat.toString());
			
			// Reloads the updated program row before the tab bar opens.
			new ProgramDatabaseParser(DatabaseHelper.get("SELECT * FROM CM_PROGRAM where programID =" + CApplicationData.getInstance().ProgramID));
			backBtn.setClickable(true);
			TabBar.flag = true;
			TabBar.tabIndex = 0;
			AppConstants.isHostedHtml = true;
			finish();
			Intent intent = new Intent(SelectProgramMenuItem.this, TabBar.class);
			startActivity(intent);
			overridePendingTransition(R.anim.push_up_out1, R.anim.push_up_in1);
		} 
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		// Stops a pending timeout check from running after the activity is gone.
		if (connectionTimeoutMonitorHandler != null)
			connectionTimeoutMonitorHandler.removeCallbacks(connectionTimeoutMonitor);
		// Frees the scaled and decoded bitmaps this activity last created.
		if(scaledBitmap != null)
			scaledBitmap.recycle();
		if(bmp != null)
			bmp.recycle();
	}
}
