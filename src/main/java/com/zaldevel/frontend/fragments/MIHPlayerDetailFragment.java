/*
 * Shows one player's profile. newInstance packs the player id, league id and year into the
 * fragment's arguments. onCreateView inflates the layout and reads those arguments back into
 * fields. onActivityCreated then looks the player up through ModuleManager's API manager, using
 * the stored id, the league id and the team id from AppSettings. It passes the result to init,
 * which fills each stat label, substitutes a dash for missing values, and gives each stat row one
 * spoken description built from the text it shows. correctWidth is a standalone helper that
 * shrinks a TextView's font until its text fits a given pixel width.
 */
package com.zaldevel.frontend.fragments;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldevel.R;
import com.zaldevel.frontend.superactivities.MIHFragment;
import com.zaldevel.modules.api.wrappermodels.PlayersModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;
import com.squareup.picasso.Picasso;

import java.util.Calendar;

public class MIHPlayerDetailFragment extends MIHFragment {
    private static final String TAG = "MIHPlayerDetailFragment";
    private View parentView;
    PlayersModel playersModel;
    ImageView playerImageView;
    TextView forwardtextview, agetextview, agevaluetextview, heighttextview, heightvaluetextview;
    TextView weighttextview, weightvaluetextview, yearstextview, yearsvaluetextview, numbertextview;
    TextView numbervaluetextview, nbatextview, nbavaluetextview;
    /**
     * Stored in onAttach, which the fragment lifecycle runs before onCreateView. The config-year
     * fallback, the player lookup and init all rely on it.
     */
    private Context context;
    private int leagueID = 0;
    /**
     * Zero means no year was supplied; onCreateView replaces it with the configured year.
     */
    private int leagueYEAR = 0;
    private Calendar startCalendar;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    private String playerId;

    RelativeLayout relativeLayoutAge,
            relativeLayoutheight,
            relativeLayoutweight,
            relativeLayoutYearsPro,
            relativeLayoutNumber,
            relativeLayoutNBAValue,
            relativeLayoutPosition;

    /**
     * These argument keys must match the ones onCreateView reads: "playerId", "league_id" and
     * "league_year".
     */
    public static MIHPlayerDetailFragment newInstance(String playerId, int leagueID, int leagueYEAR, boolean isFromDeeplink) {
        MIHPlayerDetailFragment playerDetailFragment = new MIHPlayerDetailFragment();
        Bundle args = new Bundle();
        args.putString("playerId", playerId);
        args.putInt("league_id", leagueID);
        args.putInt("league_year", leagueYEAR);
        args.putBoolean("isDeeplink", isFromDeeplink);
        playerDetailFragment.setArguments(args);
        return playerDetailFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field so init can find its child views later, after onActivityCreated.
        parentView = inflater.inflate(R.layout.fragment_player_detail, null);
        Bundle args = getArguments();

        // With no arguments at all, the id stays null and both league values fall back to 0.
        playerId = args != null ? args.getString("playerId") : null;
        leagueID = args != null ? args.getInt("league_id", 0) : 0;
        leagueYEAR = args != null ? args.getInt("league_year", 0) : 0;

        // For example, newInstance("23", 5, 0, false) leaves the year at 0 here, so it becomes
        // AppSettings.getConfigYear(context).
        if (leagueYEAR == 0) {
            leagueYEAR = AppSettings.getConfigYear(context);
        }
        return parentView;
    }

    @Override
    public void onActivityCreated(Bundle state) {
        super.onActivityCreated(state);
        // Runs after onCreateView, so playerId and leagueID are already set. Integer.parseInt
        // throws NumberFormatException if the stored team id is not a decimal integer.
        playersModel = ModuleManager.getInstance(context).getApiManager().getPlayerByPlayerId(playerId, leagueID,
                Integer.parseInt(AppSettings.getMIHTeamId(getActivity())));

        this.init(playersModel);
    }

    /**
     * A null model leaves the inflated layout exactly as the XML defines it, with no text, images
     * or descriptions set.
     */
    void init(PlayersModel playersModel) {
        if (playersModel != null) {
            final Typeface styleTypeFaceBold = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF");
            final Typeface styleTypeFaceLight = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Light.ttf");

            playerImageView = (ImageView) parentView.findViewById(R.id.playerImageView);
            // The placeholder shows while Picasso loads the image. The same drawable is passed to
            // error() so a failed load ends on it too.
            playerImageView.setImageResource(R.drawable.ic_player_action_image);

            if (!TextUtils.isEmpty(playersModel.action_image_url)) {
                Picasso.get().load(playersModel.action_image_url).error(R.drawable.ic_player_action_image).into(playerImageView);
            } else {
                playerImageView.setImageResource(R.drawable.ic_player_action_image);
            }

            // Despite its name, this view holds the player's position and uses the bold face,
            // unlike the other value views.
            forwardtextview = (TextView) parentView.findViewById(R.id.forwardtextview);
            forwardtextview.setTypeface(styleTypeFaceBold);
            forwardtextview.setText(playersModel.position);

            agetextview = (TextView) parentView.findViewById(R.id.agetextview);
            agetextview.setTypeface(styleTypeFaceLight);

            // Age of 0 or below shows "-". The matching *valuetextview views in this method only
            // receive the bold typeface; no text is set on them.
            if (playersModel.age > 0) {
                agetextview.setText(playersModel.age + "");
            } else {
                agetextview.setText("-");
            }
            agevaluetextview = (TextView) parentView.findViewById(R.id.agevaluetextview);
            agevaluetextview.setTypeface(styleTypeFaceBold);

            heighttextview = (TextView) parentView.findViewById(R.id.heighttextview);
            heighttextview.setTypeface(styleTypeFaceLight);

            if (!TextUtils.isEmpty(playersModel.height)) {
                heighttextview.setText(playersModel.height);
            } else {
                heighttextview.setText("-");
            }

            heightvaluetextview = (TextView) parentView.findViewById(R.id.heightvaluetextview);
            heightvaluetextview.setTypeface(styleTypeFaceBold);

            weighttextview = (TextView) parentView.findViewById(R.id.weighttextview);
            weighttextview.setTypeface(styleTypeFaceLight);
            if (playersModel.weight > 0) {
                weighttextview.setText(Integer.toString(playersModel.weight));
            } else {
                weighttextview.setText("-");
            }

            weightvaluetextview = (TextView) parentView.findViewById(R.id.weightvaluetextview);
            weightvaluetextview.setTypeface(styleTypeFaceBold);

            yearstextview = (TextView) parentView.findViewById(R.id.yearstextview);
            yearstextview.setTypeface(styleTypeFaceLight);
            // The test is > -1 rather than > 0, so a years_pro of 0 is shown as "0", whereas a
            // zero age or weight becomes "-".
            if (playersModel.years_pro > -1) {
                yearstextview.setText(Integer.toString(playersModel.years_pro));
            } else {
                yearstextview.setText("-");
            }
            yearsvaluetextview = (TextView) parentView.findViewById(R.id.yearsvaluetextview);
            yearsvaluetextview.setTypeface(styleTypeFaceBold);

            numbertextview = (TextView) parentView.findViewById(R.id.numbertextview);
            numbertextview.setTypeface(styleTypeFaceLight);
            String jerseyNumber = playersModel.jersey_number;
            // The literal string "null" in any letter case is treated as missing too, so "NULL"
            // shows "-".
            if (!TextUtils.isEmpty(jerseyNumber) && !jerseyNumber.equalsIgnoreCase("null")) {
                numbertextview.setText(jerseyNumber);
            } else {
                numbertextview.setText("-");
            }

            numbervaluetextview = (TextView) parentView.findViewById(R.id.numbervaluetextview);
            numbervaluetextview.setTypeface(styleTypeFaceBold);

            nbatextview = (TextView) parentView.findViewById(R.id.nbatextview);
            nbatextview.setTypeface(styleTypeFaceLight);

            if (!TextUtils.isEmpty(playersModel.prior_to_nba)) {
                nbatextview.setText(playersModel.prior_to_nba);
            } else {
                nbatextview.setText("-");
            }

            nbavaluetextview = (TextView) parentView.findViewById(R.id.nbavaluetextview);
            nbavaluetextview.setTypeface(styleTypeFaceBold);


            // initialise the relative layouts
            relativeLayoutAge = (RelativeLayout) parentView.findViewById(R.id.relativeLayoutAge);
            relativeLayoutheight = (RelativeLayout) parentView.findViewById(R.id.relativeLayoutheight);
            relativeLayoutweight = (RelativeLayout) parentView.findViewById(R.id.relativeLayoutweight);
            relativeLayoutYearsPro = (RelativeLayout) parentView.findViewById(R.id.relativeLayoutYearsPro);
            relativeLayoutNumber = (RelativeLayout) parentView.findViewById(R.id.relativeLayoutNumber);
            relativeLayoutNBAValue = (RelativeLayout) parentView.findViewById(R.id.relativeLayoutNBAValue);
            relativeLayoutPosition = (RelativeLayout) parentView.findViewById(R.id.relativeLayoutPosition);

            // disable the children accessibility and set the content
            AppUtils.setContentDescription(playerImageView, context.getString(R.string.vo_quiz_question_image, playersModel.first_name + " " + playersModel.last_name));
            // Each stat row has its children passed to disableChildAccessibility and then receives
            // a single combined description below.
            AppUtils.disableChildAccessibility(relativeLayoutAge, true);
            AppUtils.disableChildAccessibility(relativeLayoutheight, true);
            AppUtils.disableChildAccessibility(relativeLayoutweight, true);
            AppUtils.disableChildAccessibility(relativeLayoutYearsPro, true);
            AppUtils.disableChildAccessibility(relativeLayoutNumber, true);
            AppUtils.disableChildAccessibility(relativeLayoutNBAValue, true);
            AppUtils.disableChildAccessibility(relativeLayoutPosition, true);


            // The height is read back from the view, so the "-" fallback is included. Only text
            // longer than two characters is rewritten. For example, 6'8" becomes 6feet8\" after
            // the first replace and 6feet8inch after the second. "-" passes through unchanged, and
            // a two-character value such as 6' keeps its apostrophe.
            String height = heighttextview.getText().toString();
            if (height.length()>2) {
                height = height.replace("'", "feet");
                height = height.replace("\"", "inch");
            }

            // Every description is built from the text currently displayed, so a missing age is
            // spoken as "age -".
            AppUtils.setContentDescription(relativeLayoutAge, "age " + agetextview.getText().toString());
            AppUtils.setContentDescription(relativeLayoutheight, "height " + height);
            AppUtils.setContentDescription(relativeLayoutweight, "weight " + weighttextview.getText().toString());
            AppUtils.setContentDescription(relativeLayoutYearsPro, "years pro " + yearstextview.getText().toString());
            AppUtils.setContentDescription(relativeLayoutNumber, "jersey number " + numbertextview.getText().toString());
            AppUtils.setContentDescription(relativeLayoutNBAValue, "prior to nba " + nbatextview.getText().toString());
            AppUtils.setContentDescription(relativeLayoutPosition, "position " + forwardtextview.getText().toString());

        }
    }

    /**
     * Measures the text with a fresh Paint that copies the view's typeface and pixel text size. It
     * lowers the size by one pixel at a time until the measured bounds are no wider than w. For
     * example, at 40px with text 130px wide and w of 120, it tries 39, 38 and so on, stopping at
     * the first size that fits. Empty text measures 0 wide, so the loop never runs.
     */
    public void correctWidth(TextView tv, int w) {

        Paint paint = new Paint();
        Rect bounds = new Rect();
        paint.setTypeface(tv.getTypeface());
        float textSize = tv.getTextSize();
        paint.setTextSize(textSize);
        String text = tv.getText().toString();
        paint.getTextBounds(text, 0, text.length(), bounds);

        // Bounds are re-measured after every decrement because glyph widths do not scale exactly
        // linearly with size.
        while (bounds.width() > w) {
            textSize--;
            paint.setTextSize(textSize);
            paint.getTextBounds(text, 0, text.length(), bounds);
        }

        // Pixel units are required because getTextSize returned pixels. Passing the value as sp
        // would scale it again by the display density.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

}
