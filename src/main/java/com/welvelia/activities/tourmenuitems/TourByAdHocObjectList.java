/*
 * Builds a scrolling list of the organization's objects, grouped under letter headings, and lets
 * the user mark each object for a personal tour. onCreate reads the menu item named in the intent
 * and queries the object table. It adds one row per object to llMiddle and records each object ID
 * in allObjectsIDArray at that row's index. Tapping a row loads that object into the shared field
 * object and opens a bottom popup. The popup's buttons open the object's guide, toggle its tour
 * flag in both the row and the database, or close the popup. selectedTours counts the flagged
 * objects and decides whether the begin-tour button is shown.
 */
package com.welvelia.activities.tourmenuitems;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welvelia.activities.common.ScreenDims;
import com.welvelia.activities.gpmenuitems.TabBar;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CGPMenuItem;
import com.welvelia.business.objects.CObject;
import com.welvelia.dataaccess.db.parsers.ObjectDatabaseParser;
import com.welvelia.dataaccess.db.row.GPMenuItemRow;
import com.welvelia.dataaccess.db.row.ObjectRow;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.DictionaryEntry;

import java.util.Vector;

public class TourByAdHocObjectList extends TabBar {
    /**
     * A null constant that shadows the android Typeface class inside this class. Typeface.BOLD and
     * Typeface.ITALIC still resolve, because they are static fields. Every setTypeface call here
     * passes null, so TextView uses the default font family in the requested style.
     */
    private static final Typeface Typeface = null;
    LinearLayout llTitle;
    LinearLayout llSubtitlay;
    LinearLayout llTtpag;
    LinearLayout llMiddle;
    TextView tvTitle, tvSubtitle;
    PopupWindow mPopupWindow;
    TextView tvHeading, tvObject, tvLevel, RightT, RightS, tvThanks, tvObjectinPopup;
    boolean isBtnClicked;
    CGPMenuItem menuItem;
    ImageView imgLine;

    private CApplicationData appData = CApplicationData.getInstance();
    /**
     * Holds the object loaded by the most recent row tap. showPreviewOrSelectPopup and its button
     * listeners read and change this field, so it must be set before the popup opens.
     */
    CObject object;
    CheckBox ch;
    ImageView imgTick, imgTickinPopup;
    static int state = -1;
    /**
     * Maps a row's view id, which is its list index, to the object ID. It is sized to the query
     * result in onCreate.
     */
    private long[] allObjectsIDArray = null;
    /**
     * The row at index i has id i, its title TextView has id 10000 + i, and its tick has id 20000
     * + i. For example, index 3 gives 3, 10003 and 20003, so the popup can find both views from
     * the index alone.
     */
    private static final int TITLE_ID_OFFSET = 10000;
    private static final int TICK_ID_OFFSET = 20000;
    /**
     * A static count of objects currently in the tour. onCreate resets it and recounts it from the
     * database rows, and each add or remove in the popup adjusts it.
     */
    private static int selectedTours = 0;
    Button backBtn, beginTourBtn;
    /**
     * Set to true when the begin-tour button is pressed; nothing in this class sets it back to
     * false.
     */
    public static boolean beginTour = false;

    private static final String TAG = TourByAdHocObjectList.class.getSimpleName();

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        super.showHighlightedTab(tabIndex);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        llTitle = (LinearLayout) findViewById(R.id.titlay);
        llTtpag = (LinearLayout) findViewById(R.id.IntropageLayout);
        llTtpag.setBackgroundColor(Color.WHITE);

        // get the value of menu item from previous screen
        long menuItemID = getIntent().getExtras().getLong("MenuItemID");
        // The loaded menu item supplies the screen's title and description and the title passed on
        // to the tour screen.
        menuItem = GPMenuItemRow.populateObject(menuItemID);

        String previousPageTitle = getIntent().getExtras().getString("PreviousTitle");
        super.showBackButton(previousPageTitle);
        // Reset before the loop because the static count survives from any earlier instance; the
        // loop then adds one for each object already flagged in the database.
        selectedTours = 0;

        ImageButton next = (ImageButton) findViewById(R.id.nextbtn);
        next.setVisibility(View.GONE);

        beginTourBtn = (Button) findViewById(R.id.tourbtn);
        beginTourBtn.setVisibility(View.VISIBLE);

        beginTourBtn.setText(R.string.txtTour);
        beginTourBtn.setTextColor(Color.WHITE);
        beginTourBtn.setBackgroundResource(R.drawable.tournew);
        if (selectedTours == 0)
            beginTourBtn.setVisibility(View.GONE);
        else
            beginTourBtn.setVisibility(View.VISIBLE);

        // Opens the tour list with this menu item's title. The button is only visible while
        // selectedTours is above zero.
        beginTourBtn.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                beginTour = true;
                Intent intent_BeginTour = new Intent(getApplicationContext(), ObjectListByIsInMyTour.class);
                intent_BeginTour.putExtra("Title", menuItem.targetTitle);
                startActivity(intent_BeginTour);
                overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
            }
        });

        tvTitle = super.showTitle(menuItem.targetTitle, menuItem.suppressTitleSubtitleText, 0);
        tvSubtitle = super.showSubtitle(menuItem.targetDescription, menuItem.suppressTitleSubtitleText);

        llMiddle = (LinearLayout) findViewById(R.id.llMiddle);
        llMiddle.setBackgroundColor(Color.WHITE);


        // query to get all the objects of the organization for display on screen
        boolean orderByObjectPageCustomTitle = false;

        // For this one organization ID, the list is ordered and lettered by the custom page title;
        // every other organization uses SortBy.
        if (appData.appSettings.getOrganizationIDAsLong() == 1375202L) {
            orderByObjectPageCustomTitle = true;
        }

        // The same column is used for ordering and for the headings' first letters, so the letters
        // come out in sort order.
        String columnNames = "ObjectID, TargetTitle, IsInMyTour, ObjectPageCustomTitle, SortBy";

        DictionaryEntry[][] objectListData;

        // Various organization
        if (orderByObjectPageCustomTitle) {
            objectListData = DatabaseHelper.get("select " + columnNames + " from CMMZA_OBJECT where "
                    + "OrganizationID = " + appData.appSettings.getOrganizationID()
                    + " order by ObjectPageCustomTitle");
        } else {
            objectListData = DatabaseHelper.get("select " + columnNames + " from CMMZA_OBJECT where "
                    + "OrganizationID = " + appData.appSettings.getOrganizationID()
                    + " order by SortBy");
        }

        // A null or empty result adds no rows, leaving only the spacer and a hidden begin-tour
        // button.
        if ((objectListData != null) && (objectListData.length > 0)) {
            ObjectDatabaseParser Parser = new ObjectDatabaseParser(objectListData, new Vector<CObject>());
            Vector<CObject> myObjects = Parser.getMyVector();

            String lastLetter = "";
            // Filled in step with the rows, so position i holds the ID for the row whose view id
            // is i.
            allObjectsIDArray = new long[myObjects.size()];

            for (int index = 0; index < myObjects.size(); index++) {
                object = myObjects.get(index);
                allObjectsIDArray[index] = object.objectID;

                // Various Organization
                // Based on orginazation it should sort out with different values
                String alphaOrderedTitle;
                if (orderByObjectPageCustomTitle)
                    alphaOrderedTitle = object.objectPageCustomTitle;
                else
                    alphaOrderedTitle = object.sortBy;

                // add a letter heading whenever the first letter of the ordered title changes
                if (lastLetter.compareTo(alphaOrderedTitle.substring(0, 1)) < 0) {
                    // A heading is added only when the first letter sorts after the previous
                    // heading's letter. lastLetter starts empty, so the first row always gets one.
                    // Titles must be non-empty for substring(0, 1). The comparison is
                    // case-sensitive: "a" after "B" gets a heading (97 > 66), but "C" after "b"
                    // does not.
                    llTtpag = new LinearLayout(this);
                    llTtpag.setBackgroundColor(BGcolor);
                    llTtpag.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, 30));
                    llMiddle.addView(llTtpag);

                    tvHeading = new TextView(this);
                    tvHeading.setTextSize(21);
                    tvHeading.setTextColor(Color.WHITE);
                    tvHeading.setTypeface(Typeface, Typeface.BOLD);
                    tvHeading.setText(alphaOrderedTitle.substring(0, 1));
                    tvHeading.setGravity(Gravity.CENTER);
                    llTtpag.addView(tvHeading, new LayoutParams(LayoutParams.FILL_PARENT, 30));
                    lastLetter = alphaOrderedTitle.substring(0, 1);
                }

                LinearLayout llTextImage = new LinearLayout(this);
                llTextImage.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT,
                        LayoutParams.WRAP_CONTENT));
                llTextImage.setOrientation(LinearLayout.HORIZONTAL);
                // The row id is its list index. The click listener uses it both to index
                // allObjectsIDArray and to find this row again with findViewById.
                llTextImage.setId(index);

                tvObject = new TextView(this);
                tvObject.setPadding(10, 7, 0, 7);
                tvObject.setTypeface(Typeface, Typeface.BOLD);
                tvObject.setTextColor(Color.BLACK);
                tvObject.setTextSize(20);
                tvObject.setId(TITLE_ID_OFFSET + index);

                tvObject.setText(object.targetTitle);
                tvObject.setEllipsize(TextUtils.TruncateAt.END);
                tvObject.setSingleLine();

                // The title takes the screen width minus 40 px, leaving room for the tick on the
                // same row. Longer titles are cut with an ellipsis on a single line.
                llTextImage.addView(tvObject, new LayoutParams((ScreenDims.DEVICE_DISPLAY_WIDTH) - 40,
                        LayoutParams.WRAP_CONTENT));

                ImageView imgTick = new ImageView(this);
                imgTick.setBackgroundResource(R.drawable.tick);

                if (object.isInMyTour) {
                    // tick visibility depends on the value that stores the database. 1 means selected tour 0 means unselected tour
                    imgTick.setVisibility(View.VISIBLE);
                    tvObject.setTypeface(Typeface, Typeface.ITALIC);
                    tvObject.setTextColor(BGcolor);
                    // Each object already in the tour adds one, so after the loop the count equals
                    // the number of flagged rows.
                    selectedTours++;
                } else {
                    imgTick.setVisibility(View.GONE);
                    tvObject.setTypeface(Typeface, Typeface.BOLD);
                    tvObject.setTextColor(Color.BLACK);
                }

                imgTick.setId(TICK_ID_OFFSET + index);
                llTextImage.addView(imgTick, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                llMiddle.addView(llTextImage, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

                llTextImage.setOnClickListener(new OnClickListener() {

                    public void onClick(View v) {
                        // v.getId() is the index set on the row, so the lookup below depends on
                        // allObjectsIDArray still holding the IDs from this onCreate.
                        final int viewIndex = v.getId();
                        Log.e(TAG, "Index:" + viewIndex);
                        long objectID = allObjectsIDArray[viewIndex];

                        // Replaces the shared object with one loaded by ID; the popup reads its
                        // title and tour flag from this field.
                        object = new ObjectRow().getObject(objectID);
                        Log.e(TAG, "ObjectID:" + objectID);
                        Log.e(TAG, " Name:" + object.targetTitle);

                        ((LinearLayout) findViewById(viewIndex)).setVisibility(View.INVISIBLE);

                        // Together with the line above, this hides the row and shows it again 100
                        // ms later on this thread's Handler, as a brief flash of tap feedback. The
                        // runnable looks the row up by id again when it runs.
                        Runnable r = new Runnable() {
                            public void run() {

                                ((LinearLayout) findViewById(viewIndex)).setVisibility(View.VISIBLE);
                            }
                        };
                        new Handler().postDelayed(r, 100);

                        // This must come after object is reassigned, because the popup reads
                        // object.
                        showPreviewOrSelectPopup(viewIndex);
                    }
                });

                imgLine = new ImageView(this);
                imgLine.setBackgroundResource(R.drawable.line);
                llMiddle.addView(imgLine, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }

        // Adds 100 px of empty space after the last row.
        TextView text = new TextView(this);
        text.setHeight(100);
        llMiddle.addView(text);

        // make Begin tour button invisible id there is no selected Tour and vise versa
        if (selectedTours == 0)
            beginTourBtn.setVisibility(View.GONE);
        else
            beginTourBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Dismisses a showing popup before the activity goes away, so the popup window does not
     * outlive the activity.
     */
    public void onDestroy() {
        if (mPopupWindow != null && mPopupWindow.isShowing())
            mPopupWindow.dismiss();
        super.onDestroy();
    }

    /**
     * Opens the popup for the row at the given index and acts on the shared object field. The
     * row's tick and title views are found by their offset ids and kept in fields, so the add or
     * remove listener can restyle them.
     */
    private void showPreviewOrSelectPopup(int index) {
        tvObjectinPopup = (TextView) findViewById(TITLE_ID_OFFSET + index);
        imgTickinPopup = (ImageView) findViewById(TICK_ID_OFFSET + index);

        LayoutInflater inflater = getLayoutInflater();
        View mView = inflater.inflate(R.layout.tourbyadhocobjectpopup, (ViewGroup) findViewById(R.id.tourpopup));
        // create a screen-wide, 300px high PopupWindow, closing any popup still open
        if (mPopupWindow != null && mPopupWindow.isShowing())
            mPopupWindow.dismiss();
        // The popup is the screen's full width, 300 px high, and not focusable.
        mPopupWindow = new PopupWindow(mView, ScreenDims.DEVICE_DISPLAY_WIDTH, 300, false);
        mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);

        // display the popup at the bottom
        mPopupWindow.showAtLocation(mView, Gravity.BOTTOM, 10, 0);

        Button btnPreviewGuide = (Button) mView.findViewById(R.id.guidebtn);
        Button btnAddOrRemove = (Button) mView.findViewById(R.id.tourbtn);
        Button btnCancel = (Button) mView.findViewById(R.id.cancelbtn);

        TextView tvObjectName = (TextView) mView.findViewById(R.id.txtpopup1);
        tvObjectName.setText(object.targetTitle);

        TextView tvAddOrRemove = (TextView) mView.findViewById(R.id.txtpopup2);

        // The explanatory text and the button label follow the object's current flag, so the same
        // button either adds or removes.
        if (object.isInMyTour) {
            tvAddOrRemove.setText(R.string.txtPreviewGuideOrRemoveItFromTour);
            btnAddOrRemove.setText(R.string.txtRemoveMyTour);
        } else {
            tvAddOrRemove.setText(R.string.txtPreviewGuideOrAddItToTour);
            btnAddOrRemove.setText(R.string.txtAddToMyTour);
        }

        // Starts the guide screen for this object's ID, then closes the popup.
        btnPreviewGuide.setOnClickListener(new OnClickListener() {

            public void onClick(View arg0) {
                // open the guide of the selected object
                Intent objectGuideGen_intent = new Intent(getApplicationContext(), ObjectDetailView.class);

                objectGuideGen_intent.putExtra("ObjectID", object.objectID);

                startActivity(objectGuideGen_intent);
                mPopupWindow.dismiss();
                overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
            }
        });

        // Toggles the flag and updates the count, the tick, the title style and the begin-tour
        // button's visibility together, so the row and the counter stay consistent.
        btnAddOrRemove.setOnClickListener(new OnClickListener() {

            public void onClick(View arg0) {
                // check if it is not in my tour then add it to my tour
                if (!object.isInMyTour) {
                    // Adding increments the count; for example, going from 0 to 1 makes the
                    // begin-tour button appear below.
                    selectedTours++;
                    imgTickinPopup.setVisibility(View.VISIBLE);
                    object.isInMyTour = true;

                    tvObjectinPopup.setTypeface(Typeface, Typeface.ITALIC);
                    tvObjectinPopup.setTextColor(BGcolor);
                    mPopupWindow.dismiss();

                    if (selectedTours == 0)
                        beginTourBtn.setVisibility(View.GONE);
                    else
                        beginTourBtn.setVisibility(View.VISIBLE);

                } else {
                    // Remove it from my tour
                    selectedTours--;
                    imgTickinPopup.setVisibility(View.GONE);
                    object.isInMyTour = false;

                    tvObjectinPopup.setTypeface(Typeface, Typeface.BOLD);
                    tvObjectinPopup.setTextColor(Color.BLACK);

                    mPopupWindow.dismiss();
                    if (selectedTours == 0)
                        beginTourBtn.setVisibility(View.GONE);
                    else
                        beginTourBtn.setVisibility(View.VISIBLE);
                }

                // Runs after either branch and saves the new flag under the object's ID, so the
                // next load of this screen counts it again.
                new ObjectRow().setIsInMyTour(object.isInMyTour, object.objectID);
            }
        });

        btnCancel.setOnClickListener(new OnClickListener() {

            public void onClick(View arg0) {
                mPopupWindow.dismiss();
            }
        });
    }
}
