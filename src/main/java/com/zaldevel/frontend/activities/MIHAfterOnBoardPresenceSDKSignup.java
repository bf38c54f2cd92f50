/*
 * Prompts the user to sign in through PresenceSDKActivity, with text styled in custom fonts over a
 * two-color vertical gradient. Tapping the go-to-ticket row starts PresenceSDKActivity with "from"
 * set to "OnBoard", while "do it later" and the close control finish the screen. onResume finishes
 * it whenever AppSettings reports a presence SDK login, so returning after a successful sign-in
 * closes it.
 */
package com.zaldevel.frontend.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldevel.R;
import com.zaldevel.frontend.superactivities.MIHAppCompactActivity;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;

/**
 * Clicks on the go-to-ticket row and the do-it-later text go through this class's onClick. The
 * close control has its own listener.
 */
public class MIHAfterOnBoardPresenceSDKSignup extends MIHAppCompactActivity implements View.OnClickListener {
    Context mContext;
    TextView tmStepsTextView, doItLaterTextView,closeTextView;
    LinearLayout gotoTicketLinearLayout;

    TextView mainTitleTextView,
            mainTitleDescriptionTopTextView,
            mainTitleDescriptionBottomTextView,
            tmSignInLoginTextView;
    LinearLayout mainLinearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the inflated layout picks
        // it up.
        setTheme(R.style.Theme_AppThemeGallery_Ticket);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.after_onboard_presence_sdk_activity);
        mContext = this;
        closeTextView = (TextView) findViewById(R.id.closeMenu);
        Typeface tf = TypeFaceHelper.getInstance(this).getStyleTypeFace("fonts/CustomFont.ttf");
        closeTextView.setTypeface(tf);

        closeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        initializeView();
    }

    /**
     * Must run after setContentView, because every view here is looked up in that layout.
     */
    private void initializeView() {
        mainTitleTextView = findViewById(R.id.mainTitleTextView);
        mainTitleDescriptionTopTextView = findViewById(R.id.mainTitleDescriptionTopTextView);
        mainTitleDescriptionBottomTextView = findViewById(R.id.mainTitleDescriptionBottomTextView);

        tmSignInLoginTextView = findViewById(R.id.tmSignInLoginTextView);

        tmStepsTextView = findViewById(R.id.tmStepsTextView);
        doItLaterTextView = findViewById(R.id.doItLaterTextView);


        // Each typeface is fetched by asset path through the TypeFaceHelper instance. Headings use
        // the bold face and descriptions the light one.
        mainTitleTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        mainTitleDescriptionTopTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/HUSTLE-L.OTF"));
        mainTitleDescriptionBottomTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/HUSTLE-L.OTF"));

        // The sign-in steps are fixed text, separated by newlines.
        tmStepsTextView.setText("1. Sign into your TicketMaster Account\n2. Tap Authorize\n3. Access your tickets from the Ticket Section");
        tmStepsTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        tmSignInLoginTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/SanFranciscoDisplay-Regular.otf"));
        doItLaterTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/HUSTLE-L.OTF"));
        // Both listeners point at this activity, so onClick tells them apart by view id.
        doItLaterTextView.setOnClickListener(this);
        gotoTicketLinearLayout = findViewById(R.id.gotoTicketLinearLayout);
        gotoTicketLinearLayout.setOnClickListener(this);

        mainLinearLayout = findViewById(R.id.mainLinearLayout);
        // The background is a vertical gradient from the first color at the top to the second at
        // the bottom.
        mainLinearLayout.setBackground(getGradientDrawable("#2a333b", "#1a1d20"));

        /*screen introduction*/
        AppUtils.setScreenIntro(this, mContext.getString(R.string.vo_you_r_on, mContext.getString(R.string.vo_ticket_master_login)));
        /*screen intro completed*/
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is also checked on the first resume, so an already signed-in user sees this
        // screen close straight away.
        if(AppSettings.getPresenceSDKLogin(this)){
            finish();
        }

    }

    @Override
    public void onClick(View view) {
        // Only the two registered ids are handled; any other view id falls through without action.
        switch (view.getId()) {
            case R.id.gotoTicketLinearLayout:
                Intent ticketSDKIntent = new Intent(mContext, PresenceSDKActivity.class);
                // The "from" extra tells PresenceSDKActivity that this onboarding screen started
                // it.
                ticketSDKIntent.putExtra("from", "OnBoard");
                startActivity(ticketSDKIntent);
                break;

            case R.id.doItLaterTextView:
                finish();
                break;


        }
    }

    private GradientDrawable getGradientDrawable(String color1, String color2) {
        // Color.parseColor turns each "#rrggbb" string into an int and throws
        // IllegalArgumentException for text it cannot parse.
        int[] colors = new int[]{Color.parseColor(color1), Color.parseColor(color2)};
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        // A radius of 0 keeps the corners square.
        gd.setCornerRadius(0f);
        return gd;
    }
}
