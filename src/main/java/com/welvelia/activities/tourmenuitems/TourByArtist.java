/*
 * Shows the organization's artists in alphabetical order under letter headings, and each row opens
 * that artist's detail screen. onCreate takes the menu item by index from the application data
 * list, then labels the back button, the title and the subtitle. It queries the artist table
 * ordered by name and builds one touchable row per entry of appData.mArtist. Each row's view id
 * and its title's view id are derived from the artist ID, so the touch handler can find the title
 * and pass the ID on without other state.
 */
package com.welvelia.activities.tourmenuitems;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvelia.activities.common.ScreenDims;
import com.welvelia.activities.gpmenuitems.TabBar;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CArtist;
import com.welvelia.business.objects.CGPMenuItem;
import com.welvelia.dataaccess.db.parsers.ArtistDatabaseParser;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.DictionaryEntry;

public class TourByArtist extends TabBar {
    LinearLayout llTitle, llSubtitle;
    LinearLayout llTtpag, llMiddle, llBottom;

    TextView tvTitle, tvSubtitle, tvHeading, tvName, tvDesc, tvMiddle, tvPublisher, tvImage;
    ImageView imgLine, ivGt;
    CGPMenuItem menuItem;
    /**
     * Null, so each setTypeface call uses the default font family in the requested style.
     */
    public static final Typeface typeface = null;
    private CApplicationData appData = CApplicationData.getInstance();
    CArtist artist;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.showHighlightedTab(tabIndex);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        llTtpag = (LinearLayout) findViewById(R.id.IntropageLayout);
        llTtpag.setBackgroundColor(Color.WHITE);

        // This is an index into appData.m_CGPMenuitem, so that list must already hold the item at
        // this position.
        int menuItemIndex = getIntent().getExtras().getInt("MenuItemIndex");
        menuItem = appData.m_CGPMenuitem.elementAt(menuItemIndex);

        String PreviousPage = getIntent().getExtras().getString("PreviousTitle");
        Button backBtn = (Button) findViewById(R.id.backbtn);
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setBackgroundResource(R.drawable.backbtnsmall);
        backBtn.setPadding(5, 0, 0, 0);
        // Labels longer than 6 characters become their first 5 characters plus "..". For example,
        // "Collections" shows as "Colle..", while a 6-character label is shown whole.
        if (PreviousPage.length() > 6) {
            backBtn.setText(PreviousPage.substring(0, 5) + "..");
        } else {
            backBtn.setText(PreviousPage);
        }

        tvTitle = (TextView) findViewById(R.id.maintitle);
        // The title is as wide as the screen minus 120 px.
        tvTitle.setWidth(ScreenDims.DEVICE_DISPLAY_WIDTH - 120);
        tvTitle.setText(menuItem.targetTitle);
        tvTitle.setTextColor(Textcolor);

        tvSubtitle = (TextView) findViewById(R.id.subtitle);
        tvSubtitle.setTextSize(18);
        tvSubtitle.setPadding(0, 10, 0, 0);
        tvSubtitle.setTextColor(Textcolor);
        tvSubtitle.setGravity(Gravity.CENTER);
        tvSubtitle.setText(menuItem.targetDescription);

        llMiddle = (LinearLayout) findViewById(R.id.llMiddle);
        DictionaryEntry[][] recomTours = DatabaseHelper.get("select * from CMMZA_ARTIST where "
                + "OrganizationID=" + appData.appSettings.getOrganizationID() + " order by "
                + "ArtistName");

        // A null result skips the list entirely; only the spacer is added.
        if (recomTours != null) {
            // Clearing the list means the loop reads only what is put into appData.mArtist from
            // here on; the parser object itself is not kept.
            if (appData.mArtist != null) {
                appData.mArtist.clear();
            }

            new ArtistDatabaseParser(recomTours);
            String lastLetter = "";
            for (int i = 0; i < appData.mArtist.size(); i++) {
                artist = appData.mArtist.get(i);
                String title = artist.artistName;
                // A heading is added only when the name's first letter sorts after the previous
                // heading's letter, so names must be non-empty. For example, "Adams", "Avery" and
                // "Baker" produce the headings A and B.
                if (lastLetter.compareTo(title.substring(0, 1)) < 0) {
                    llTtpag = new LinearLayout(this);
                    llTtpag.setBackgroundColor(BGcolor);
                    llTtpag.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, 30));
                    llMiddle.addView(llTtpag);

                    tvHeading = new TextView(this);
                    tvHeading.setTextSize(21);
                    tvHeading.setTextColor(Color.WHITE);
                    tvHeading.setTypeface(typeface, Typeface.BOLD);
                    tvHeading.setText(title.substring(0, 1));
                    tvHeading.setGravity(Gravity.CENTER);
                    llTtpag.addView(tvHeading, new LayoutParams(LayoutParams.FILL_PARENT, 30));
                    lastLetter = title.substring(0, 1);
                }

                LinearLayout llTextImage = new LinearLayout(this);
                llTextImage.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
                llTextImage.setOrientation(LinearLayout.HORIZONTAL);
                llTextImage.setGravity(Gravity.CENTER_VERTICAL);

                // The row id is the artist ID and the title id is that plus 100, which the touch
                // handler uses to find the title within the touched row, so a row id may coincide
                // with another row's title id.
                llTextImage.setId((int) artist.artistID);

                tvPublisher = new TextView(this);
                tvPublisher.setPadding(10, 5, 0, 0);
                tvPublisher.setTypeface(typeface, Typeface.BOLD);
                tvPublisher.setTextColor(Color.BLACK);
                tvPublisher.setTextSize(20);
                // The title id is the artist ID cast to int plus 100. The touch handler finds it
                // again with v.getId() + 100.
                tvPublisher.setId((int) artist.artistID + 100);
                // Names longer than 25 characters are cut to 25 plus "..", so a 30-character name
                // shows 27 characters in a fixed 270 by 40 px box.
                if (title.length() > 25) {
                    tvPublisher.setText(title.substring(0, 25) + "..");
                } else {
                    tvPublisher.setText(title);
                }

                llTextImage.addView(tvPublisher, new LayoutParams(270, 40));

                ivGt = new ImageView(this);
                ivGt.setBackgroundResource(R.drawable.gt);
                ivGt.setPadding(0, 50, 0, 0);
                llTextImage.addView(ivGt, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

                // Highlights the row on press and restores it on release or cancel; only a release
                // opens the detail screen.
                llTextImage.setOnTouchListener(new OnTouchListener() {
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
                            ((LinearLayout) v).setBackgroundColor(Color.GRAY);
                            ((TextView) v.findViewById(v.getId() + 100)).setTextColor(Color.WHITE);

                        } else if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
                            ((LinearLayout) v).setBackgroundColor(Color.TRANSPARENT);
                            ((TextView) v.findViewById(v.getId() + 100)).setTextColor(Color.BLACK);
                            // Sets the shared beginTour flag in the application data before each
                            // launch of the detail screen.
                            CApplicationData.beginTour = true;
                            Intent publishergen_intent = new Intent(TourByArtist.this, ArtistDetailView.class);
                            // The view id is the artist ID.
                            publishergen_intent.putExtra("ArtistID", (long) v.getId());
                            startActivity(publishergen_intent);
                            overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                        } else if (event.getAction() == android.view.MotionEvent.ACTION_CANCEL) {
                            ((LinearLayout) v).setBackgroundColor(Color.TRANSPARENT);
                            ((TextView) v.findViewById(v.getId() + 100)).setTextColor(Color.BLACK);
                        }

                        // Returning true for every event, including ACTION_DOWN, keeps the later
                        // ACTION_UP and ACTION_CANCEL events coming to this listener.
                        return true;
                    }
                });

                llMiddle.addView(llTextImage, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

                imgLine = new ImageView(this);
                imgLine.setBackgroundResource(R.drawable.line);
                llMiddle.addView(imgLine, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

            }
        }

        // Adds 100 px of empty space after the last artist row.
        TextView text = new TextView(this);
        text.setHeight(100);
        llMiddle.addView(text);

    }
}
