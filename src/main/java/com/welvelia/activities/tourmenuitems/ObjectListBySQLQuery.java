/*
 * Builds a scrolling list of objects from a SQL query chosen by a subclass, which sets sqlQuery
 * and the display flags before calling this onCreate. onCreate sets up the tab bar screen, runs
 * the query through DatabaseHelper.get, hands the rows to ObjectDatabaseParser, and then walks
 * appData.mObjects, cleared just before, to add one touchable row per object. Unless the map is
 * disabled or sections are suppressed, a header with the location title and a map pin is inserted
 * whenever the location ID changes. Touching a row opens ObjectDetailView for that object.
 */
package com.welvelia.activities.tourmenuitems;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvelia.activities.common.ScreenDims;
import com.welvelia.activities.gpmenuitems.LocationMap;
import com.welvelia.activities.gpmenuitems.TabBar;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CObject;
import com.welvelia.business.objects.CTab;
import com.welvelia.dataaccess.db.parsers.ObjectDatabaseParser;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.DictionaryEntry;

/**
 * The Class ObjectListBySQLQuery.
 */
public class ObjectListBySQLQuery extends TabBar 
{
  /** The app data. */
  protected CApplicationData appData = CApplicationData.getInstance();

  /** The LL intro page. */
  LinearLayout llMain;

  /** The ll title. */
  LinearLayout llTitle;

  /** The tv title. */
  TextView tvTitle;

  /** The tv subtitle. */
  TextView tvSubtitle;

  /** The rl subtitle. */
  RelativeLayout rlSubtitle;

  /** The img banner. */
  ImageView imgBanner;

  /** The iv gt. */
  ImageView ivGt;

  /** The img line. */
  ImageView imgLine;

  /** The ll middle. */
  LinearLayout llMiddle;

  /** The tv object. */
  TextView tvObject;
  
  // Lets certain list displays eliminate the map pin.
  private boolean doNotShowMap = false;

  // Each separate view can pass in its own
  // unique sql query string.
  protected String sqlQuery = null;
  
  // Suppresses the location sections for special list types.
  protected boolean suppressLocationSections = false;

  // View controls banner display.
  protected boolean showBanner = true;

  /** The column names selected by the list queries. */
  protected static final String columnNames =
		  "CL.TargetTitle as LocationTitle, " +
          "CO.ObjectId,CO.OrganizationId,CO.TargetTitle," +
		  "CO.TargetDescription,CO.LocationId";

  /**
   * Depends on subclass fields already being set: sqlQuery, suppressLocationSections and
   * showBanner are read here, so a subclass assigns them before calling super.onCreate.
   */
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    // Highlight the current tab.
    super.showHighlightedTab(tabIndex);  // See TabBar.java

    // The current tab's own showBanner flag drives this first banner call; a later call repeats it
    // with this screen's showBanner field.
    CTab currTab = appData.mTabVector.elementAt(tabIndex);
    super.showBannerForThisScreen(currTab.showBanner, 0L);  // see TabBar.java

    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    // Both extras come from the launching intent; a missing DoNotShowMap reads as false, so the
    // map pins show by default.
    String targetTitle = this.getIntent().getExtras().getString("Title");
    
    // Get the flag sent by the caller:
    doNotShowMap = this.getIntent().getExtras().getBoolean("DoNotShowMap");
    
    llMain = (LinearLayout) findViewById(R.id.IntropageLayout);
    llMain.setBackgroundColor(Color.WHITE);

    super.showBackButton(getResources().getString(R.string.txtBack));
    Button backBtn = (Button) findViewById(R.id.backbtn);
    backBtn.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        finish();
      	overridePendingTransition(R.anim.slide_right1, R.anim.slide_left1);
      }
    });
    
    tvTitle = super.showTitle(targetTitle,false,0);
        
    if (CApplicationData.beginTourSubtitle.length() != 0)
      tvSubtitle = super.showSubtitle(CApplicationData.beginTourSubtitle,false);
    else 
    {
      String objectSelection = getResources().getString(R.string.ObjectSelection);
      tvSubtitle = super.showSubtitle(objectSelection,false);
    }

    llMiddle = (LinearLayout) findViewById(R.id.llMiddle);
    llMiddle.setBackgroundColor(Color.WHITE);

    // Show the non-clickable banner image.
    // Details are in TabBar.java
    super.selectBannerForThisScreen(showBanner, 0L);

    // Show the scrollview. (see TabBar.java)
    super.setupMiddleScrollArea(showBanner);

    super.showBannerForThisScreen(showBanner, 0L); // see TabBar.java

    // Clearing first keeps objects from a previously shown list out of this one.
    if (appData.mObjects != null)
      appData.mObjects.clear();

    // Stays null when no query was set.
    DictionaryEntry[][] objectData = null;

    // With no query, objectData stays null and the loop below adds no rows;
    // ObjectListByObjectIDArray leaves the query null when its ID array is missing or empty.
    if (sqlQuery != null)
    {
      objectData = DatabaseHelper.get(sqlQuery);

      if (objectData != null)
        new ObjectDatabaseParser(objectData);
    }

    // Starting at 0 means that, with sections enabled, the first object with a non-zero location
    // ID always opens a section; lastLLTarget remembers the most recent header so a single-object
    // list can hide it.
    long lastLocationID = 0;
    LinearLayout lastLLTarget = null;
    int objectCount = 0;
     
    // Create Object List dynamically
    for (int i = 0; appData.mObjects != null && i < appData.mObjects.size(); i++)
    {
      CObject objectGenItem = appData.mObjects.get(i);
      
      // Objects must arrive grouped by location: for location IDs 5, 5, 7, 5 the headers appear
      // before the first, third and fourth rows, so location 5 gets two sections.
      if (lastLocationID != objectGenItem.locationID && ! doNotShowMap && ! suppressLocationSections)
      {
        lastLocationID = (int) objectGenItem.locationID;
        // Column 0 of row i is LocationTitle, the first selected column, which assumes the parser
        // added objects to mObjects in the same order as the query rows.
        String location = objectData[i][0].value.toString();
        
        LinearLayout llTarget = new LinearLayout(this);
        llTarget.setOrientation(LinearLayout.HORIZONTAL);
        llTarget.setGravity(Gravity.CENTER_VERTICAL);
        llTarget.setBackgroundColor(BGcolor);

        TextView tvTargetTitle = new TextView(this);
        tvTargetTitle.setText(location);
        tvTargetTitle.setTextSize(20);
        tvTargetTitle.setPadding(10, 0, 0, 0);
        tvTargetTitle.setTextColor(Color.WHITE);

        // The title takes the display width minus 50 pixels, leaving room for the map pin beside
        // it.
        llTarget.addView(tvTargetTitle, new LinearLayout.LayoutParams((ScreenDims.DEVICE_DISPLAY_WIDTH - 50), 
        LinearLayout.LayoutParams.WRAP_CONTENT));

        ImageButton ibMap = new ImageButton(this);
        ibMap.setBackgroundResource(R.drawable.map_pin_nobg);
        // The tag carries the location title to the click handler, which passes it on to
        // LocationMap.execute.
        ibMap.setTag(location);

        ibMap.setOnClickListener(new View.OnClickListener()
        {
          public void onClick(View v)
          {
            LocationMap.execute(ObjectListBySQLQuery.this, 0L, v.getTag().toString(), CurrentTitle, true);
          }
        });

        llTarget.addView(ibMap, new LinearLayout.LayoutParams(wc,wc));
        llMiddle.addView(llTarget, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 40));
        lastLLTarget = llTarget;
      }

      objectCount++;

      LinearLayout llTextImage = new LinearLayout(this);
      llTextImage.setOrientation(LinearLayout.HORIZONTAL);
      llTextImage.setGravity(Gravity.CENTER_VERTICAL);
      llTextImage.setBackgroundColor(Color.WHITE);
      // The row ID holds the object ID cast to int; the touch handler reads it back as the
      // ObjectID extra, so only IDs that fit in an int survive the round trip.
      llTextImage.setId((int) objectGenItem.objectID);
      
      tvObject = new TextView(this);
      tvObject.setEllipsize(TextUtils.TruncateAt.END);
      tvObject.setSingleLine();
      tvObject.setText(objectGenItem.targetTitle);
      tvObject.setTextSize(20);
      tvObject.setTypeface(null, Typeface.BOLD);
      tvObject.setTextColor(Color.BLACK);
      tvObject.setId((int) objectGenItem.objectID + 101);
      tvObject.setPadding(10, 5, 0, 0);

      // Width is the display width minus 40 to leave space for the arrow image; height is fixed at
      // 40 pixels, so long titles are cut off with an ellipsis.
      llTextImage.addView(tvObject, new LinearLayout.LayoutParams((ScreenDims.DEVICE_DISPLAY_WIDTH - 40), 40));

      ivGt = new ImageView(this);
      ivGt.setBackgroundResource(R.drawable.gt);
      ivGt.setPadding(0, 50, 0, 0);
      llTextImage.addView(ivGt, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

      llMiddle.addView(llTextImage, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

      llTextImage.setOnTouchListener(new View.OnTouchListener()
      {
        // Returning true consumes ACTION_DOWN, which this listener needs in order to receive the
        // later UP or CANCEL; DOWN highlights the row, UP restores it and opens the detail screen,
        // CANCEL only restores it.
        public boolean onTouch(View v, MotionEvent event)
        {
          if (event.getAction() == MotionEvent.ACTION_DOWN)
          {
            LinearLayout row = (LinearLayout) v;
            row.setBackgroundColor(Color.GRAY);

            TextView tv = (TextView) row.getChildAt(0);
            tv.setTextColor(Color.WHITE);
          }

          if (event.getAction() == MotionEvent.ACTION_UP)
          {
            LinearLayout row = (LinearLayout) v;
            row.setBackgroundColor(Color.TRANSPARENT);

            TextView tv = (TextView) row.getChildAt(0);
            tv.setTextColor(Color.BLACK);

            Intent i = new Intent(getApplicationContext(), ObjectDetailView.class);
            i.putExtra("ObjectID", (long) v.getId());
            if (doNotShowMap)
              i.putExtra("DoNotShowMap", doNotShowMap);
            startActivity(i);
            overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
          }

          if (event.getAction() == MotionEvent.ACTION_CANCEL)
          {
            LinearLayout row = (LinearLayout) v;
            row.setBackgroundColor(Color.TRANSPARENT);

            TextView tv = (TextView) row.getChildAt(0);
            tv.setTextColor(Color.BLACK);
          }
          return true;
        }
      });

      imgLine = new ImageView(this);
      imgLine.setBackgroundResource(R.drawable.line);
      llMiddle.addView(imgLine, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }
     
    // No location header exists when sections are suppressed or the map is hidden.
    if (objectCount == 1 && lastLLTarget != null)
      lastLLTarget.setVisibility(View.GONE);
      
    // A 100-pixel empty TextView ends the list, leaving blank space below the last row.
    TextView text = new TextView(this);
    text.setHeight(100);
    llMiddle.addView(text);
  }
}
