/*
 * Shows three video definition choices as white rows, each with a bold label and a tick image, and
 * lets a touch on a label move the tick and store the chosen index in the shared
 * AppConstants.movieDownloadDefinition. onCreate builds the rows with fixed view ids, and onTouch
 * finds the row, the label and both ticks again from those ids, so the two methods must keep the
 * same numbering. The back button calls XCOSystemRow.updateXCOData and then replaces this screen
 * with SettingsMenuItem.
 */
package com.welvelia.activities.gpmenuitems;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvelia.activities.common.ScreenDims;
import com.welvelia.business.objects.AppConstants;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CGPMenuItem;
import com.welvelia.dataaccess.db.row.GPMenuItemRow;
import com.welvelia.dataaccess.db.row.XCOSystemRow;
import com.welvelia.zaldevel.R;

public class SettingsMovieDefinition extends TabBar implements
		OnTouchListener {
	/**
	 * Label resources in row order; a row's position here is the index stored in
	 * AppConstants.movieDownloadDefinition, so 0, 1 and 2 are the only values that match a row.
	 */
	private static final int[] GENRES = { R.string.Automatic,
			R.string.MediumDef, R.string.HighestDef };
	private Button ibSettings;
	private TextView tvVisitlength;
	private RelativeLayout rlSubTitLay;
	private LinearLayout llMiddle;
	private ImageView imgLine,imgTick;
	/**
	 * selectedIndex is the row index taken from the touched view's id; intSelectedViewId holds the
	 * index of the row whose tick is shown, not a view id.
	 */
	private int selectedIndex, intSelectedViewId;
	private ImageView topshape,bottomshape;
	
	private CApplicationData appData = CApplicationData.getInstance();
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		// pageBackgroundType and, when the menu item exists, customTitleBackgroundImageFN are both
		// assigned before super.onCreate is called.
		pageBackgroundType = 0;
		// The extras are read without null checks, so the launching intent must carry MenuItemID
		// here and PreviousPage further down.
		long menuItemID = this.getIntent().getExtras().getLong("MenuItemID");
		CGPMenuItem menuItem = GPMenuItemRow
				.populateObject(menuItemID);
		
		if (menuItem != null) {
			customTitleBackgroundImageFN = menuItem.customTitleBackgroundImageFN;
			
		}

		super.onCreate(savedInstanceState);

		// Starts from the stored choice, so the first press hides the tick that onCreate made
		// visible.
		intSelectedViewId = AppConstants.movieDownloadDefinition;

		// Tab layout created by the base activity with id 123
		RelativeLayout absTabLayout = (RelativeLayout) findViewById(Base.BASE_LAYOUT_ID);
		absTabLayout.setVisibility(View.GONE);

		String previousPageTitle = this.getIntent().getExtras()
				.getString("PreviousPage");
		ibSettings = super.showBackButton(previousPageTitle);
		ibSettings.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Runs before the screen switch; by then onTouch has already written the new
				// selection into AppConstants.
				XCOSystemRow.updateXCOData();
				Intent settings = new Intent(SettingsMovieDefinition.this,
						SettingsMenuItem.class);
				startActivity(settings);
				finish();
				overridePendingTransition(R.anim.slide_right1, R.anim.slide_left1);
			}
		});
		super.showTitle(getString(R.string.MovieDefinition), false, 0);
		rlSubTitLay = (RelativeLayout) findViewById(R.id.subtitlay);
		rlSubTitLay.setVisibility 
			(View.VISIBLE);
		super.showSubtitle(
				getString(R.string.txtSelectDef), false);

		llMiddle = (LinearLayout) findViewById(R.id.llMiddle);
		llMiddle.setBackgroundResource(R.drawable.bg);
		llMiddle.setMinimumHeight(ScreenDims.DEVICE_DISPLAY_HEIGHT - 88);
		llMiddle.setPadding(20, 10, 20, 10);

		llMiddle.setOrientation(LinearLayout.VERTICAL);

		for (int i = 0; i < GENRES.length; i++) {
			//linear layout for image and text views
			LinearLayout llTextImage = new LinearLayout(this);
			llTextImage.setOrientation(LinearLayout.HORIZONTAL);
			llTextImage.setBackgroundColor(Color.WHITE);
			// Rows get ids 100, 200 and 300, labels 0, 10 and 20, and ticks 1, 11 and 21, so id/10
			// on a label gives its row index and index*10+1 gives its tick.
			llTextImage.setId((i + 1) * 100);

			//Text view for every line in selected list item
			tvVisitlength = new TextView(this);
			tvVisitlength.setText(GENRES[i]);
			tvVisitlength.setPadding(10, 10, 0, 0);
			tvVisitlength.setId(i*10);
			tvVisitlength.setTypeface(null, Typeface.BOLD);
			tvVisitlength.setTextColor(Color.BLACK);
			tvVisitlength.setOnTouchListener(this);
			tvVisitlength.setTextSize(15);
			tvVisitlength.setClickable(true);
			llTextImage.addView(tvVisitlength, new ViewGroup.LayoutParams(250,
					40));

			imgTick = new ImageView(this);
			imgTick.setBackgroundResource(R.drawable.tick);
			imgTick.setId(i*10+1);
			imgTick.setPadding(0, 40, 0, 0);
			if(AppConstants.movieDownloadDefinition != i){
				imgTick.setVisibility(View.GONE);
			}
			llTextImage.addView(imgTick, new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT));
			
			
			llMiddle.addView(llTextImage);

			imgLine = new ImageView(this);

			// A separator follows every row, but only those between rows get the line drawable;
			// the last one is added with no background.
			if (i < GENRES.length - 1) {
				imgLine.setBackgroundResource(R.drawable.line);
			}
			llMiddle.addView(imgLine, new ViewGroup.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		}

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		int intCurrentViewId = v.getId();
		 // Runs for every touch event, moves and cancels included, so the stored setting changes
		 // as soon as a label is pressed. For the label with id 20: selectedIndex 2, row 300, tick
		 // 21.
		 AppConstants.movieDownloadDefinition = selectedIndex = v.getId()/10;

		// On press the row turns gray with white text, the old tick is hidden, the new tick is
		// shown, and the index is remembered for the next press.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			
			LinearLayout newll = (LinearLayout) findViewById((selectedIndex + 1) * 100);
			
			newll.setBackgroundColor(Color.GRAY);

			TextView tv = (TextView) findViewById(intCurrentViewId);
			tv.setTextColor(Color.WHITE);

			ImageView imo = (ImageView) findViewById(intSelectedViewId*10+1);
			imo.setVisibility(View.GONE);

			ImageView imgNewTick = (ImageView) findViewById(selectedIndex*10+1);
			imgNewTick.setVisibility(View.VISIBLE);
			
			intSelectedViewId = selectedIndex;
		}
		// On release the colors go back to white and black; the tick stays on the chosen row.
		if (event.getAction() == MotionEvent.ACTION_UP) 
		{

			LinearLayout newll = (LinearLayout) findViewById((selectedIndex + 1) * 100);
			newll.setBackgroundColor(Color.WHITE);

			TextView tv = (TextView) findViewById(intCurrentViewId);
			tv.setTextColor(Color.BLACK);

			ImageView imgNewTick = (ImageView) findViewById(selectedIndex*10+1);
			imgNewTick.setVisibility(View.VISIBLE);
						
		}
		// A cancelled touch only restores the colors; the moved tick and the stored value from the
		// press remain.
		if(event.getAction() == MotionEvent.ACTION_CANCEL){
			LinearLayout newll = (LinearLayout) findViewById((selectedIndex + 1) * 100);
			newll.setBackgroundColor(Color.WHITE);

			TextView tv = (TextView) findViewById(intCurrentViewId);
			tv.setTextColor(Color.BLACK);
		}
		// Returning true consumes the event, so the touched view keeps getting the rest of the
		// gesture.
		return true;
	}
}
