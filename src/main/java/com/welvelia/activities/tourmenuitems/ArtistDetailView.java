/*
 * Activity screen that shows one artist, looked up by the "ArtistID" long passed in the starting
 * intent. The artist row is queried for the current organization and handed to
 * ArtistDatabaseParser, and the screen then reads its CArtist from appData.mArtist. onCreate
 * builds the title, an optional tour button, the name subtitle and an optional guide button. It
 * then starts a background thread that resolves the artist image, downloading it when it is not
 * stored locally. That thread posts ArtistPage to the UI thread, which adds the personal-data rows
 * and the HTML information below the image.
 */
package com.welvelia.activities.tourmenuitems;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welvelia.activities.common.ScreenDims;
import com.welvelia.activities.controls.ShowGuide;
import com.welvelia.activities.gpmenuitems.TabBar;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CArtist;
import com.welvelia.business.objects.Download;
import com.welvelia.dataaccess.db.parsers.ArtistDatabaseParser;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.DictionaryEntry;

import java.util.ArrayList;

/**
 * Artist Detail Screen
 * 
 * Shows the details of the selected artist (name, image,
 * personal data and additional information).
 * 
 */
public class ArtistDetailView extends TabBar {

	/** Screen Layouts Definitions */
	LinearLayout llTitle, llControl, llMiddle,
			llPublisherData, llImage;
	
	Button beginTourBtn;
	TextView tvTitle, tvSubtitle;
	DictionaryEntry[][] ImageData;
	CArtist cartist;

	/** Layout Parameter Values */
	int fillParent = LayoutParams.FILL_PARENT;
	int wrapContent = LayoutParams.WRAP_CONTENT;
	ImageView ivSearch;
	ImageButton ibBack, ibVideo, ibTweet, ibButton_guide,ibSignal;

	/** Application Environment Instance */
	private CApplicationData appData = CApplicationData.getInstance();
	/** IDs of the Artist's Objects for the Tour */
	private long[] selObjectIds;

	/**
	 * Called when the activity is first created.
	 * 
	 * @param savedInstanceState
	 *            The Bundled Data from the Previous Screen
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		super.showHighlightedTab(tabIndex);

		// Setting the Screen Orientation
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// Scroll bars are hidden in both directions; the view still scrolls.
		ScrollView sv = (ScrollView) findViewById(R.id.sv);
		sv.setVerticalScrollBarEnabled(false);
		sv.setHorizontalScrollBarEnabled(false);
		// Get the ArtistID from the Previous Screen
		long artistID = this.getIntent().getExtras().getLong("ArtistID");
		String sqlQuery = "select * from CMMZA_ARTIST where OrganizationID="
				+ appData.appSettings.getOrganizationID() + " and ArtistID="
				+ artistID;

		DictionaryEntry[][] publisherData = DatabaseHelper.get(sqlQuery);
		// The shared list is cleared first so that the entry read below comes from this query and
		// not from an earlier screen.
		if (appData.mArtist != null)
			appData.mArtist.clear();
		new ArtistDatabaseParser(publisherData);

		// This relies on the parser constructor above having filled appData.mArtist; the first
		// entry is taken as the artist for this screen.
		cartist = appData.mArtist.get(0);

		// Set the Back Button
		Button backBtn = (Button) this.findViewById(R.id.backbtn);
		backBtn.setVisibility(View.VISIBLE);
		backBtn.setBackgroundResource(R.drawable.backbtnsmall);
		backBtn.setText(R.string.txtBack);
		// Main Layout of the Page
		LinearLayout llMain = (LinearLayout) this.findViewById(R.id.IntropageLayout);
		llMain.setBackgroundColor(Color.WHITE);

		// Set the Page title
		llTitle = (LinearLayout) this.findViewById(R.id.titlay);
		llTitle.setGravity(Gravity.CENTER_VERTICAL);
		tvTitle = (TextView) this.findViewById(R.id.maintitle);
		tvTitle.setSingleLine(true);
		String name = cartist.artistPageCustomTitle;

		// The literal string "null" is treated like a missing value, so either case falls back to
		// the generic artist label.
		if (name == null || name.equalsIgnoreCase("null")) {
			name = getResources().getString(R.string.strArtist);
		}
		// Titles longer than 11 characters are cut and marked, e.g. "Vincent van Gogh" (16 chars)
		// becomes "Vincent van..".
		if (name.length() > 11) {
			tvTitle.setText(name.substring(0, 11) + "..");
		} else {
			tvTitle.setText(name);
		}
		
		// beginTour is a static flag that is reset as soon as it is read, so only the first artist
		// screen opened after it is set shows the tour button.
		if (CApplicationData.beginTour) {
			CApplicationData.beginTour = false;
			// The title is narrowed by 125 pixels to leave room for the tour button, which takes
			// the place of the next button.
			tvTitle.setWidth(ScreenDims.DEVICE_DISPLAY_WIDTH - 125);
			ImageButton next = (ImageButton) findViewById(R.id.nextbtn);
			next.setVisibility(View.GONE);
			beginTourBtn = (Button) findViewById(R.id.tourbtn);
			beginTourBtn.setVisibility(View.VISIBLE);

			beginTourBtn.setPadding(0, 0, 5, 0);
			beginTourBtn.setText(R.string.txtTour);
			beginTourBtn.setTextColor(Color.WHITE);
			beginTourBtn.setBackgroundResource(R.drawable.tournew);

			beginTourBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					DictionaryEntry[][] ObjectData = DatabaseHelper
							.get("select ObjectId  from CMMZA_OBJECT where OrganizationID="
									+ appData.appSettings.getOrganizationID()
									+ " and ArtistID="
									+ cartist.artistID);

					// The object IDs are queried only when the button is pressed. Each value is
					// parsed as an int and widened to long, so a value outside int range throws
					// NumberFormatException.
					selObjectIds = new long[ObjectData.length];
					for (int i = 0; i < ObjectData.length; i++) {
						selObjectIds[i] = Integer
								.parseInt(ObjectData[i][0].value.toString());
					}
					Intent intent_BeginTour = new Intent(
							getApplicationContext(),
							ObjectListByObjectIDArray.class);
					intent_BeginTour.putExtra("ObjectIDArray", selObjectIds);
					intent_BeginTour.putExtra("Title", cartist.artistName);
					startActivity(intent_BeginTour);
					overridePendingTransition(R.anim.slide_left,
							R.anim.slide_right);// set the transition
				}
			});

		}

		// The layout's own subtitle views are hidden, and a 44-pixel row centred under the title
		// is built in their place.
		View llSubtitle = this.findViewById(R.id.subtitlay);
		llSubtitle.setVisibility(View.GONE);
		tvSubtitle = (TextView) this.findViewById(R.id.subtitle);
		tvSubtitle.setVisibility(View.GONE);
		LinearLayout llSub = new LinearLayout(this);
		llSub.setLayoutParams(new LayoutParams(fillParent, 44));
		llSub.setGravity(Gravity.CENTER);
		// This local shadows the field, so the field still refers to the hidden layout view.
		TextView tvSubtitle = new TextView(this);
		tvSubtitle.setTextColor(Color.BLACK);
		tvSubtitle.setTypeface(null, Typeface.BOLD);
		tvSubtitle.setGravity(Gravity.CENTER);
		String subname = cartist.artistName;
		llSub.addView(tvSubtitle, new LayoutParams(ScreenDims.DEVICE_DISPLAY_WIDTH - 100,
				wrapContent));
		// Font size steps down as the name grows. For example, 20 characters matches the >= 18
		// branch and gets 16, while 9 characters gets 20.
		if (subname.length() >= 25) {
			tvSubtitle.setTextSize(13);
		} else if (subname.length() >= 22) {
			tvSubtitle.setTextSize(16);
		} else if (subname.length() >= 18) {
			tvSubtitle.setTextSize(16);
		} else if (subname.length() >= 14) {
			tvSubtitle.setTextSize(18);
		} else if (subname.length() >= 10) {
			tvSubtitle.setTextSize(18);
		} else if (subname.length() < 10) {
			tvSubtitle.setTextSize(20);
		}
		tvSubtitle.setText(subname);

		// A guide ID of 0 means there is no guide, so no guide button is added next to the name.
		if (cartist.guideID != 0) {
			LinearLayout llButton_guide = new LinearLayout(this);
			llButton_guide.setLayoutParams(new LayoutParams(wrapContent,
					wrapContent));
			ibButton_guide = new ImageButton(this);
			ibButton_guide.setBackgroundResource(R.drawable.button_guide);
			ibButton_guide.setLayoutParams(new LayoutParams(wrapContent,
					wrapContent));

			ibButton_guide.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent publisherGen_intent = new Intent(
							ArtistDetailView.this, ShowGuide.class);
					publisherGen_intent.putExtra("GuideID", cartist.guideID);
					startActivity(publisherGen_intent);
					overridePendingTransition(R.anim.slide_left,
							R.anim.slide_right);// set the transition
				}
			});
			llButton_guide.addView(ibButton_guide);

			llSub.addView(llButton_guide);
		}

		llMiddle = (LinearLayout) this.findViewById(R.id.llMiddle);
		llMiddle.setBackgroundColor(Color.WHITE);
		// Any children already in the middle area are removed so the content built here is not
		// added after them.
		if (llMiddle.getChildCount() != 0) {
			llMiddle.removeAllViews();
		}
		llMiddle.addView(llSub);

		Progress = ProgressDialog.show(ArtistDetailView.this, "", getResources().getString(R.string.txtLoadingImages), true);

		// Load the artist image in the background, downloading it if it is not stored locally
		new Thread() {
			@Override
			public void run() {

				ImageData = DatabaseHelper
						.get("SELECT LocalImageData FROM CM_IMAGE WHERE ORGANIZATIONID ="
								+ appData.appSettings.getOrganizationID()
								+ " and ImageID=" + cartist.imageID);

				// If the first query returns null, the image is fetched through
				// downloadContentServices with type 2 and the query is run once more. If it is
				// still null, no image view is added.
				if (ImageData == null) {
					CApplicationData.getInstance().downloadContentServices(2,
							"" + cartist.imageID, ArtistDetailView.this);

					ImageData = DatabaseHelper
							.get("SELECT LocalImageData FROM CM_IMAGE WHERE ORGANIZATIONID ="
									+ appData.appSettings.getOrganizationID()
									+ " and ImageID=" + cartist.imageID);
				}

				llPublisherData = new LinearLayout(ArtistDetailView.this);
				llPublisherData.setLayoutParams(new LayoutParams(wrapContent,
						wrapContent));
				llPublisherData.setOrientation(LinearLayout.HORIZONTAL);

				llImage = new LinearLayout(ArtistDetailView.this);
				llImage.setLayoutParams(new LayoutParams(100, wrapContent));
				llImage.setPadding(4, 10, 0, 0);

				if (ImageData != null) {
					// Only the first row and first column are used; that value is treated as a
					// local file path for the bitmap.
					String imgPath = ImageData[0][0].value.toString();
					Drawable publisherImage = BitmapDrawable
							.createFromPath(imgPath);
					ImageView ivPhoto = new ImageView(ArtistDetailView.this);
					ivPhoto.setImageDrawable(publisherImage);
					llImage.addView(ivPhoto);
					llPublisherData.addView(llImage);
				}
				// The dialog is dismissed before the artist page is posted, so the remaining views
				// are built with no loading indicator.
				Progress.dismiss();
				runOnUiThread(ArtistPage);
			}
		}.start();

	}

	/** Builds the artist data and information views on the UI thread */
	Runnable ArtistPage = new Runnable() {

		@Override
		public void run() {
			LinearLayout llDataTitles = new LinearLayout(ArtistDetailView.this);
			llDataTitles.setOrientation(LinearLayout.VERTICAL);
			llDataTitles.setPadding(5, 5, 0, 0);
			String[] Titles = {getResources().getString(R.string.strBorn), getResources().getString(R.string.strOrgin),
					getResources().getString(R.string.strCountry),getResources().getString(R.string.strDied)};
			// Data lines up index by index with Titles: born, origin, country and died.
			String[] Data = { cartist.birthDate, cartist.homeTown,cartist.country,cartist.diedDate };
			for (int i = 0; i < Titles.length; i++) {
				// A value equal to the string "null" in any case skips its whole row.
				if (!Data[i].equalsIgnoreCase("null")) {
					LinearLayout llTitleData = new LinearLayout(
							ArtistDetailView.this);
					llTitleData.setOrientation(LinearLayout.HORIZONTAL);
					llTitleData.setGravity(Gravity.LEFT);
					llDataTitles.addView(llTitleData);
					// When suppressDefaultLabels is set, only the value is shown, without its
					// label.
					if (!cartist.suppressDefaultLabels) {
						TextView tvTitles = new TextView(ArtistDetailView.this);
						tvTitles.setLayoutParams(new LayoutParams(60, wc));
						tvTitles.setText(Titles[i] + ": ");
						tvTitles.setTextSize(14);
						tvTitles.setTextColor(Color.BLACK);
						tvTitles.setGravity(Gravity.LEFT);
						llTitleData.addView(tvTitles);
					}
					TextView tvData = new TextView(
							ArtistDetailView.this);
					tvData.setLayoutParams(new LayoutParams(140, wc));
					tvData.setPadding(5, 0, 0, 0);
					tvData.setTextSize(14);
					tvData.setTextColor(Color.BLACK);
					tvData.setGravity(Gravity.LEFT);
					tvData.setText(Data[i]);
					llTitleData.addView(tvData);
				}
			}
			llPublisherData.addView(llDataTitles);
			llMiddle.addView(llPublisherData);
			
			String HtmlData=null;
			// Any exception while loading otherInfo is ignored and HtmlData stays null, so the web
			// view is loaded with no HTML data.
			try {
				HtmlData = Download.LoadHtmlData(cartist.otherInfo);
			} catch (Exception e) {
				
			}
			WebView webView = new WebView(ArtistDetailView.this);
			webView.setBackgroundColor(Color.TRANSPARENT);
			// Relative references in the HTML resolve against the sdcard contents folder given as
			// the base URL.
			webView.loadDataWithBaseURL("file:///sdcard/contents/", HtmlData,"text/html", "utf-8", "");
			
			llMiddle.addView(webView,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
			
			// This empty view, 100 pixels high, adds blank space below the web view at the end of
			// the scroll area.
			TextView text = new TextView(ArtistDetailView.this);
			text.setHeight(100);
			llMiddle.addView(text);
		}
	};

}
