/*
 * Shows one exhibit object's detail screen: onCreate loads the object by the "ObjectID" extra,
 * fills the title bar, and may add a map-pin button and a guide button above the body in llMiddle.
 * The rest of the body is built by runnableObject on the UI thread. It runs at once when there is
 * no thumbnail, or after a background thread has resolved the thumbnail behind a progress dialog.
 * HTML in the lower web view calls back through xcoHTMLCommandExecute, which reuses
 * showObjectImage and showGuide, the same paths as the thumbnail tap and the guide button. mapType
 * and googleMapMenuItemID are static, so the map choice is made once per process and reused by
 * every later instance.
 */
package com.welvelia.activities.tourmenuitems;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils.TruncateAt;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welvelia.activities.common.GPMenuItemType;
import com.welvelia.activities.common.MiscFormatter;
import com.welvelia.activities.common.ScreenDims;
import com.welvelia.activities.controls.GuideList;
import com.welvelia.activities.controls.ShowGuide;
import com.welvelia.activities.gpmenuitems.LocationMap;
import com.welvelia.activities.gpmenuitems.SearchXMenuItem;
import com.welvelia.activities.gpmenuitems.TabBar;
import com.welvelia.activities.gpmenuitems.WayfindByGoogleMapMenuItem;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CObject;
import com.welvelia.business.objects.Download;
import com.welvelia.dataaccess.db.row.GPMenuItemRow;
import com.welvelia.dataaccess.db.row.ObjectRow;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.DLImage;
import com.welvelia.utilities.DictionaryEntry;
import com.welvelia.utilities.FilesStorage;
import com.welvelia.utilities.GuideSupport;
import com.welvelia.utilities.XCOHTMLCommand;
import com.welvelia.utilities.XCOHTMLCommandConsumer;
import com.welvelia.utilities.XCOHTMLPageURLRequestHandler;

import java.util.Vector;

/**
 * The activity hands itself to XCOHTMLPageURLRequestHandler for the lower web view, and
 * xcoHTMLCommandExecute at the end of the class is the consumer method it implements.
 */
public class ObjectDetailView extends TabBar implements XCOHTMLCommandConsumer {
	private static final String TAG = ObjectDetailView.class.getSimpleName();
	/**
	 * Read from the "ObjectID" extra; it selects the row to show and is passed on to the Google
	 * map screen.
	 */
	private long objectID;
	CObject cobject;
	Button backBtn, nextBtn;
	TextView tvTitle, tvSubtitle, tvArtist, tvMedium, tvDates, tvObjectTitle,
			tvLifeHistory;
	LinearLayout llMain, llTitle, llMiddle, llInfo, llInfo1;
	ImageButton ibButton_guide;
	ImageView imgBanner, ivPhoto, ivGt, imgLine;
	RelativeLayout rlSubtitle;
	ScrollView scView;
	/**
	 * Always null, so setting it on the Paint or the title view selects the default font. Because
	 * the field shares the class name, Typeface.BOLD below reads the constant through this field's
	 * type.
	 */
	private static final Typeface Typeface = null;
	private CApplicationData appData = CApplicationData.getInstance();
	/**
	 * Filled only when the object has a nonzero guideID; the guide button reads its length, and
	 * showGuide reads it for any index above 0.
	 */
	private long[] guideIDArray = null;
	/**
	 * Kept as a field because the map-pin click listener reads the location title again when it
	 * fires.
	 */
	DictionaryEntry[][] locationData;
	boolean doNotShowMap;

	/**
	 * Written by the background thread in onCreate; it stays null when DLImage finds no path for
	 * the thumbnail.
	 */
	private String thumbnailImagePath = null;

	/**
	 * Zero means the map kind has not been decided yet; because it is static, the first instance
	 * decides it for the rest of the process.
	 */
	private static int mapType = 0;
	private final static int GOOGLE_MAP = 1, XCO_MAP = 2;
	/**
	 * Set only when mapType becomes GOOGLE_MAP, to the first menu item ID of that type; it is sent
	 * as "MenuItemID" to the Google map screen.
	 */
	private static long googleMapMenuItemID;

	/**
	 * Receives the downloaded HTML for the lower web view inside runnableObject.
	 */
	String lowerSectionHTMLData;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			// Set before super.onCreate so the value is already false while the base class sets
			// itself up.
			TabBar.flag = false;

			super.onCreate(savedInstanceState);

		} catch (Exception e) {
			// Any exception in the base setup ends the process instead of going on without a
			// layout.
			System.exit(0);
		}

		// These lookups run after super.onCreate, which has to have installed the layout that
		// holds these IDs.
		scView = (ScrollView) findViewById(R.id.sv);
		scView.setVerticalScrollBarEnabled(false);
		scView.setHorizontalScrollBarEnabled(false);

		super.showHighlightedTab(tabIndex);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// --- Retrieve values from bundle ----
		objectID = getIntent().getExtras().getLong("ObjectID");
		// Bundle.getBoolean returns false when the extra is absent, so the map button is allowed
		// by default.
		doNotShowMap = getIntent().getExtras().getBoolean("DoNotShowMap");

		// --- fetch the object ----
		ObjectRow ioRow = new ObjectRow();
		cobject = ioRow.getObject(objectID);

		// ---- Create main layout ----
		llMain = (LinearLayout) findViewById(R.id.IntropageLayout);
		llMain.setBackgroundColor(Color.WHITE);

		// ---- ***** ---- area for backBtn and page title

		llTitle = (LinearLayout) findViewById(R.id.titlay);
		llTitle.setGravity(Gravity.CENTER_VERTICAL);

		// ---- BackButton ----
		MiscFormatter fmt = new MiscFormatter();
		backBtn = (Button) findViewById(R.id.backbtn);
		fmt.formatBackButton(backBtn, null, true);

		// ---- Main Title ----
		String strPageTitle = this.getResources().getString(R.string.strExhibit);
		// A custom title replaces the default string, and a public reference is appended after a
		// space; for example, title "Exhibit" with reference "A12" gives "Exhibit A12".
		if (cobject.objectPageCustomTitle != null) {
			strPageTitle = cobject.objectPageCustomTitle;
		}

		String myTitle = strPageTitle;
		if (cobject.publicReference != null) {
			myTitle = strPageTitle + " " + cobject.publicReference;
		}

		tvTitle = (TextView) findViewById(R.id.maintitle);
		fmt.formatTitle(tvTitle, myTitle, false, 0);

		// ----- determine mapType ---
		if (mapType == 0) {
			Vector<Long> idsList = GPMenuItemRow
					.buildListOfMenuItemIDsWithThisType(GPMenuItemType.WAYFINDBYGOOGLEMAP_GEN);

			// If any menu item of the Google map type exists, every object's pin opens the Google
			// map screen; otherwise the XCO map is used.
			mapType = (idsList.size() > 0 ? GOOGLE_MAP : XCO_MAP);
			if (mapType == GOOGLE_MAP) {
				googleMapMenuItemID = idsList.firstElement();
			}
		}

		//
		// determine if we should add a button to the MAP
		//
		locationData = DatabaseHelper
				.get("select TargetTitle from CM_LOCATION where LocationID = "
						+ cobject.locationID);

		// The pin appears only when the location query returned at least one row and the caller
		// did not pass DoNotShowMap as true.
		if (locationData != null && !doNotShowMap && locationData.length > 0) {

			nextBtn = (Button) findViewById(R.id.tourbtn);
			nextBtn.setVisibility(View.VISIBLE);
			nextBtn.setBackgroundResource(R.drawable.map_pin);
			// This goes into a shared static that the XCO map branch reads at click time, so the
			// click sets it again from this object's location before using it.
			SearchXMenuItem._title = locationData[0][0].value.toString();
			nextBtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The XCO branch opens LocationMap with the location title; the other branch
					// starts the Google wayfinding activity with the object, menu item and
					// directions.
					if (mapType == XCO_MAP) {
						SearchXMenuItem._title = locationData[0][0].value.toString();

						LocationMap.execute(ObjectDetailView.this, 0L,
								SearchXMenuItem._title, CurrentTitle, true);

					} else {

						Intent googleMap = new Intent(
								getApplicationContext(),
								WayfindByGoogleMapMenuItem.class);
						googleMap.putExtra("ObjectID", objectID);
						googleMap.putExtra("MenuItemID", googleMapMenuItemID);
						googleMap.putExtra("Directions", cobject.directions);
						startActivity(googleMap);
						overridePendingTransition(R.anim.slide_left,
								R.anim.slide_right);
					}
				}
			});
		}

		// ---- ***** ---- label for location
		rlSubtitle = (RelativeLayout) findViewById(R.id.subtitlay);
		// The layout's location label is hidden; the object's description is shown in the body
		// instead.
		rlSubtitle.setVisibility(View.GONE);

		// ---- ***** ---- area for body
		llMiddle = (LinearLayout) findViewById(R.id.llMiddle);
		llMiddle.setBackgroundColor(Color.WHITE);

		// ---- Create 1st LinearLayout -----
		LinearLayout llTarget = new LinearLayout(this);
		llTarget.setOrientation(LinearLayout.HORIZONTAL);
		llTarget.setPadding(0, 5, 0, 0);
		llTarget.setGravity(Gravity.CENTER_VERTICAL);

		LinearLayout titleLayout = new LinearLayout(this);
		titleLayout.setGravity(Gravity.CENTER);
		LinearLayout subtitleLayout = new LinearLayout(this);
		subtitleLayout.setGravity(Gravity.CENTER);

		String title = cobject.targetTitle;
		String subtitle = cobject.targetDescription;
		Paint paint = new Paint();
		// The title is measured at size 16 and the description at size 15, both with the default
		// font, and the wider result becomes tvWidth for the description view. For example, a 180
		// px title and a 240 px description give tvWidth 240.
		paint.setTextSize(16);
		paint.setTypeface(Typeface);
		float max = paint.measureText(title);
		float subMax = 0;

		if (subtitle != null) {
			paint.setTypeface(null);
			paint.setTextSize(15);
			subMax = paint.measureText(subtitle);
		}

		int tvWidth = 0;
		if (max > subMax)
			tvWidth = (int) max;
		else
			tvWidth = (int) subMax;

		tvObjectTitle = new TextView(this);
		// Titles of 18 or more characters get text size 16 and shorter ones size 20; a
		// 17-character title is shown at 20.
		if (title.length() >= 18) {
			tvObjectTitle.setTextSize(16);
		} else
			tvObjectTitle.setTextSize(20);

		// Kept to one line and cut with an ellipsis, inside a box as wide as the display minus 100
		// px.
		tvObjectTitle.setEllipsize(TruncateAt.END);
		tvObjectTitle.setSingleLine();
		tvObjectTitle.setText(title);
		// A null typeface with the bold style gives the default bold face.
		tvObjectTitle.setTypeface(Typeface, Typeface.BOLD);
		tvObjectTitle.setGravity(Gravity.CENTER);
		tvObjectTitle.setTextColor(Color.BLACK);
		titleLayout.addView(tvObjectTitle, new LayoutParams(
				ScreenDims.DEVICE_DISPLAY_WIDTH - 100, LayoutParams.WRAP_CONTENT));

		// --- Create Button for Guide Show Guides
		if (cobject.guideID != 0L) {

			guideIDArray = new ObjectRow().buildGuideIDArrayForThisObject(cobject);

			LinearLayout llButton_guide = new LinearLayout(this);
			llButton_guide.setLayoutParams(new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			ibButton_guide = new ImageButton(this);

			int guideButtonImageId = GuideSupport
					.getGuideDrawableImageId(cobject.guideID);
			ibButton_guide.setBackgroundResource(guideButtonImageId);

			ibButton_guide.setLayoutParams(new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			ibButton_guide.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// With exactly one guide, showGuide(0) opens it directly from cobject.guideID;
					// with more, GuideList receives the whole ID array so the user can choose.
					if (guideIDArray.length == 1) {
						showGuide(0);
					} else {
						Log.i(TAG, "guideIDLength:" + guideIDArray.length);
						Intent guideList_intent = new Intent(
								ObjectDetailView.this, GuideList.class);
						guideList_intent.putExtra("GuideTitle",
								cobject.targetTitle);
						guideList_intent.putExtra("GuideSubtitle", "");
						guideList_intent.putExtra("GuideIDArray", guideIDArray);
						startActivity(guideList_intent);
						overridePendingTransition(R.anim.slide_left,
								R.anim.slide_right);
					}
				}
			});

			llButton_guide.addView(ibButton_guide);

			llTarget.addView(titleLayout, new LayoutParams(
					ScreenDims.DEVICE_DISPLAY_WIDTH - 100,
					LayoutParams.WRAP_CONTENT));
			llTarget.addView(llButton_guide);
		} else {

			llTarget.addView(titleLayout, new LayoutParams(
					ScreenDims.DEVICE_DISPLAY_WIDTH, LayoutParams.WRAP_CONTENT));
		}
		llMiddle.addView(llTarget, new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));

		// ---- Subtitle Area ----
		if (cobject.targetDescription != null) {
			tvLifeHistory = new TextView(this);

			tvLifeHistory.setText(cobject.targetDescription);
			tvLifeHistory.setTextSize(15);
			tvLifeHistory.setTextColor(Color.BLACK);
			tvLifeHistory.setGravity(Gravity.CENTER);
			subtitleLayout.addView(tvLifeHistory, new LayoutParams(tvWidth,
					LayoutParams.WRAP_CONTENT));
			llMiddle.addView(subtitleLayout, new LayoutParams(
					ScreenDims.DEVICE_DISPLAY_WIDTH - 100, LayoutParams.WRAP_CONTENT));
		}

		// ---- item for image ----
		llInfo = new LinearLayout(this);
		llInfo.setOrientation(LinearLayout.HORIZONTAL);
		// Without a thumbnail, runOnUiThread called from the UI thread runs runnableObject
		// immediately.
		if (cobject.thumbnailImageFN == null) {
			runOnUiThread(runnableObject);
		} else {
			llInfo1 = new LinearLayout(this);
			llInfo1.setOrientation(LinearLayout.HORIZONTAL);
			// Left and top padding apply to the row that will hold the thumbnail and the detail
			// column.
			llInfo.setPadding(4, 10, 0, 0);

			Progress = ProgressDialog.show(this, "", this.getResources()
					.getString(R.string.txtLoadingImages), true);

			// The thumbnail view is built here, and runnableObject is posted only afterwards. This
			// order puts the image into llInfo before the details, so the picture sits to the left
			// of the text.
			new Thread() {
				@Override
				public void run() {
					DLImage dli = new DLImage(ObjectDetailView.this);
					thumbnailImagePath = dli.getPath(cobject.thumbnailImageFN);
					// When no path comes back, no image is added, but the dialog is still
					// dismissed and the details are still built.
					if (thumbnailImagePath != null) {
						Drawable publisherImage = Drawable
								.createFromPath(thumbnailImagePath);
						ivPhoto = new ImageView(ObjectDetailView.this);
						ivPhoto.setImageDrawable(publisherImage);

						ivPhoto.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								showObjectImage();
							}
						});

						llInfo1.addView(ivPhoto,
								new ViewGroup.LayoutParams(100,
										LayoutParams.WRAP_CONTENT));
						llInfo.addView(llInfo1, new ViewGroup.LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT));
					}
					Progress.dismiss();
					runOnUiThread(runnableObject);
				}
			}.start();
		}

	}

	// ----- ******* on Resume -------- ****************
	@Override
	public void onResume() {
		super.onResume();
		Handler mHandler = new Handler();
		// The scroll view is reset to the top 50 ms after resuming, once the views added in
		// onCreate have been laid out.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {

				ScrollView sv = (ScrollView) findViewById(R.id.sv);
				sv.scrollTo(0, 0);
			}
		}, 50);
	}

	// -------- ************** RunnableObject **********************----------
	// **********************************************************
	Runnable runnableObject = new Runnable() {
		@Override
		public void run() {
			// ---- 1st LinearLayout ----
			LinearLayout llDetails = new LinearLayout(ObjectDetailView.this);
			llDetails.setOrientation(LinearLayout.VERTICAL);
			llDetails.setPadding(10, 00, 0, 00);

			// With default labels, artist, dates and medium rows are shown; when they are
			// suppressed, the object's otherInfo HTML is shown in a web view instead.
			if (!cobject.suppressDefaultLabels) {

				// --- get Artist Name
				DictionaryEntry[][] data = DatabaseHelper
						.get("select A.ArtistName from CMMZA_ARTIST A,CMMZA_OBJECT B where A.ArtistID = B.ArtistID and B.ObjectID= "
								+ cobject.objectID
								+ " and B.OrganizationID = "
								+ appData.appSettings.getOrganizationID());

				String artistName = null;
				if (data != null) {
					artistName = data[0][0].value.toString();
				}

				// Data and attributeTitles are parallel arrays; a null value skips its row, so
				// only known attributes get a label.
				String Data[] = { artistName, cobject.dates, cobject.medium };

				String attributeTitles[] = {
						getResources().getString(R.string.strArtist),
						getResources().getString(R.string.strDates),
						getResources().getString(R.string.strMedium), };

				for (int i = 0; i < attributeTitles.length; i++) {
					if (Data[i] != null) {

						LinearLayout llTitleData = new LinearLayout(
								ObjectDetailView.this);
						llTitleData.setOrientation(LinearLayout.HORIZONTAL);
						llTitleData.setGravity(Gravity.LEFT);

						// --- add Titles
						TextView tvTitles = new TextView(ObjectDetailView.this);
						// Labels are 60 px wide and values 140 or 200 px, so the values line up in
						// a second column.
						tvTitles.setLayoutParams(new ViewGroup.LayoutParams(
								60, wc));
						tvTitles.setText(attributeTitles[i] + ": ");
						tvTitles.setTextSize(14);
						tvTitles.setTextColor(Color.BLACK);
						tvTitles.setGravity(Gravity.LEFT);

						llTitleData.addView(tvTitles);

						// --- add values
						TextView tvData = new TextView(ObjectDetailView.this);
						if (!cobject.suppressDefaultLabels) {

							tvData.setLayoutParams(new ViewGroup.LayoutParams(
									140, wc));
						} else {

							tvData.setLayoutParams(new ViewGroup.LayoutParams(
									200, wc));
						}

						tvData.setPadding(5, 0, 0, 0);
						tvData.setTextSize(14);
						tvData.setTextColor(Color.BLACK);
						tvData.setGravity(Gravity.LEFT);
						tvData.setText(Data[i]);

						llTitleData.addView(tvData);

						llDetails.addView(llTitleData,
								new ViewGroup.LayoutParams(
										LayoutParams.WRAP_CONTENT,
										LayoutParams.WRAP_CONTENT));
					}
				}

				// llInfo, which may already hold the thumbnail, gets the detail column and is then
				// added to the body.
				llInfo.addView(llDetails, new ViewGroup.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

				// ---- add to middle ----
				llMiddle.addView(llInfo, new ViewGroup.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			} else {

				// Download thedata for others column
				String contentOther = null;

				try {
					// Any exception leaves contentOther null, and then neither the web view nor
					// llInfo is added to the body.
					contentOther = Download.LoadHtmlData(cobject.otherInfo);
				} catch (Exception e) {

				}
				if (contentOther != null) {

					WebView otherWebView = new WebView(ObjectDetailView.this);
					otherWebView.setBackgroundColor(Color.TRANSPARENT);
					// Relative references in the otherInfo HTML resolve against the contents
					// folder on external storage.
					otherWebView.loadDataWithBaseURL("file:///sdcard/contents/",
							contentOther, "text/html", "utf-8", "");

					llInfo.addView(otherWebView, new ViewGroup.LayoutParams(
							LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
					llInfo.addView(llDetails, new ViewGroup.LayoutParams(
							LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

					// ---- add to middle ----
					llMiddle.addView(llInfo, new ViewGroup.LayoutParams(
							LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
				}
			}

			// ---- Lower part downloaded and put in WebView ----
			final DLImage dli = new DLImage(ObjectDetailView.this);

			// --- Download images ----
			dli.loadHTMLPageImages(cobject.htmlPageID);

			String infoPath = null;

			// The HTMLData column of the page row is the value passed to Download.LoadHtmlData;
			// the key is compared without regard to case.
			DictionaryEntry[][] Filename = DatabaseHelper
					.get("SELECT HTMLData FROM CM_HTMLPAGE WHERE ORGANIZATIONID="
							+ appData.appSettings.getOrganizationID()
							+ " and HTMLPageID=" + cobject.htmlPageID);
			if (Filename != null) {
				if (Filename[0][0].key.equalsIgnoreCase("HTMLData"))
					infoPath = Filename[0][0].value.toString();
			}

			if (infoPath != null) {
				try {
					lowerSectionHTMLData = Download
							.LoadHtmlData(infoPath);
				} catch (Exception e) {
					// do nothing
				}

				WebView lowerSectionWebView = new WebView(ObjectDetailView.this);
				lowerSectionWebView.setBackgroundColor(Color.TRANSPARENT);

				// The page's URL requests go to XCOHTMLPageURLRequestHandler, which is given this
				// activity as its command consumer.
				lowerSectionWebView
						.setWebViewClient(new XCOHTMLPageURLRequestHandler(
								ObjectDetailView.this));
				lowerSectionWebView.getSettings().setJavaScriptEnabled(true);
				lowerSectionWebView
						.loadDataWithBaseURL("file://" + FilesStorage.IMAGES_DIR,
								lowerSectionHTMLData, "text/html", "utf-8", "");

				llMiddle.addView(lowerSectionWebView, new ViewGroup.LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

				// Empty 100 px-high view that leaves space below the web view at the bottom of the
				// scroll area.
				TextView text = new TextView(ObjectDetailView.this);
				text.setHeight(100);
				llMiddle.addView(text);

			}

		}
	};

	private void showObjectImage() {
		// Passes both the main and the alternate image names so ObjectImageView can show either
		// one.
		Intent imageGen_intent = new Intent(this, ObjectImageView.class);
		imageGen_intent.putExtra("objectID", cobject.objectID);
		imageGen_intent.putExtra("imageFN", cobject.imageFN);
		imageGen_intent.putExtra("alternateImageFN", cobject.alternateImageFN);
		startActivity(imageGen_intent);
		overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
	}

	private void showGuide(final int index) {
		long myGuideID = 0L;

		// Index 0 always means the object's own guideID. Other indexes come from guideIDArray, and
		// an index past its end leaves myGuideID at 0, so no screen opens.
		if (index == 0) {
			myGuideID = cobject.guideID;
		} else if (guideIDArray != null && index < guideIDArray.length) {
			myGuideID = guideIDArray[index];
		}

		if (myGuideID != 0L) {
			Intent guide_intent = new Intent(this, ShowGuide.class);
			guide_intent.putExtra("GuideTitle", "");
			guide_intent.putExtra("GuideSubtitle", "");
			guide_intent.putExtra("GuideID", myGuideID);

			if (appData.appSettings.getOrganizationIDAsLong() == 1375202L) {
				// --- auto play the first audio only for this organization
				guide_intent.putExtra("PlayFirstAudioOnStart", true);
			}
			startActivity(guide_intent);
			overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
		}
	}

	@Override
	public void xcoHTMLCommandExecute(XCOHTMLCommand command) {
		// "showImages" opens the image screen only when the object has an image name; "showGuide"
		// uses intValue as the guide index; other commands are ignored.
		if (command.command.equalsIgnoreCase("showImages")) {
			Log.i(TAG, "Exceute show images:" + cobject.imageFN);
			if (cobject.imageFN != null) {
				showObjectImage();
			}
		} else if (command.command.equalsIgnoreCase("showGuide")) {
			showGuide(command.intValue);
		}
	}

}
