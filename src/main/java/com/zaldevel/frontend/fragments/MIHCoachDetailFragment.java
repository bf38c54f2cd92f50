/*
 * Shows the details of one coach, found by coach id, league id and league year through the API
 * manager. onCreateView reads the arguments, falling back to the configured year and to the host
 * activity's coach id. onActivityCreated looks up the model and, when one is found, init fills the
 * views. Each text field shows "-" when its value is missing, the experience list is parsed from a
 * JSON array string, and each detail row is exposed to accessibility as a single item with a
 * combined description.
 */
package com.zaldevel.frontend.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldevel.R;
import com.zaldevel.frontend.activities.MIHCoachDetailActivity;
import com.zaldevel.frontend.adapters.MIHCoachExperienceAdapter;
import com.zaldevel.frontend.superactivities.MIHFragment;
import com.zaldevel.modules.api.wrappermodels.CoachModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;
import com.squareup.picasso.Picasso;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;

public class MIHCoachDetailFragment extends MIHFragment {
    /**
     * Detail rows that init turns into single accessibility items.
     */
    RelativeLayout positionRelativeLayout, birthdayRelativeLayout, seasonRelativeLayout, homeTownRelativeLayout, collegeRelativeLayout;

    private static final String TAG = "MIHCoachDetailFragment";
    /**
     * In init the data goes into the views without "value" in their names; the ...valuetextview
     * views only receive a typeface.
     */
    TextView birthdayvaluetextview, weightvaluetextview, nbavaluetextview, seasonvaluetextview, hometownvaluetextview, birthdaytextview, collegetextview, weighttextview, nbatextview, sesontextview, hometowntextview, collegeValuetextview, designationtextview, coachTextView, experienceText;
    ImageView coachImageView;
    CoachModel coachModel;

    RecyclerView coachRecyclerView;
    MIHCoachExperienceAdapter experienceAdapter;

    private View parentView;
    private Context context;
    private Calendar startCalendar;

    private String coachId;
    /**
     * 0 means the argument was not given; onCreateView replaces a league year of 0 with the
     * configured year.
     */
    private int leagueID = 0;
    private int leagueYEAR = 0;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * onCreateView reads these keys back; the deep-link flag is stored under "isDeeplink".
     */
    public static MIHCoachDetailFragment newInstance(String coachId, int leagueId, int leagueYear, boolean isDeepLink) {
        MIHCoachDetailFragment mihCoachDetailFragment = new MIHCoachDetailFragment();
        Bundle args = new Bundle();
        args.putString("coachId", coachId);
        args.putInt("league_id", leagueId);
        args.putInt("league_year", leagueYear);
        args.putBoolean("isDeeplink", isDeepLink);
        mihCoachDetailFragment.setArguments(args);
        return mihCoachDetailFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_coach_detail, null);
        Bundle arguments = getArguments();
        // Read here rather than later so they are set before onActivityCreated looks the coach up;
        // a missing int key gives 0.
        coachId = arguments != null ? arguments.getString("coachId") : null;
        leagueID = arguments != null ? arguments.getInt("league_id", 0) : 0;
        leagueYEAR = arguments != null ? arguments.getInt("league_year", 0) : 0;
        // For example, a league year argument of 0 becomes the value of AppSettings.getConfigYear.
        if (leagueYEAR == 0) {
            leagueYEAR = AppSettings.getConfigYear(context);
        }
        // This fallback casts the host to MIHCoachDetailActivity, so a missing coachId under any
        // other host throws ClassCastException.
        if (coachId == null)
            coachId = ((MIHCoachDetailActivity) getActivity()).coachId;
        return parentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The lookup returns the model directly. When it returns null, init is skipped and the
        // views keep their layout defaults.
        coachModel = ModuleManager.getInstance(context).getApiManager().getCoachByCoachId(coachId, leagueID, leagueYEAR);
        if (coachModel != null) {
            Log.d("CoachDetail Fragment", "DB getCoachByCoachId : " + coachModel.first_name);
            init(coachModel);
        }
    }

    /**
     * The heading typeface goes to the title, the value views and the experience heading; the
     * regular one goes to the data rows.
     */
    void init(CoachModel coachModel) {
        Typeface headingTypeface = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF");
        Typeface regularTypeFace = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf");
        coachImageView = parentView.findViewById(R.id.coachImageView);
        // The placeholder is set first, so it shows while Picasso loads and stays if the load
        // fails, because error() uses the same drawable.
        coachImageView.setImageResource(R.drawable.ic_player_action_image);
        if (!TextUtils.isEmpty(coachModel.action_image_url)) {
            Picasso.get().load(coachModel.action_image_url).error(R.drawable.ic_player_action_image)
                    .into(coachImageView);
        } else {
            coachImageView.setImageResource(R.drawable.ic_player_action_image);
        }
        // The content description is built from a string resource that receives the coach's first
        // and last name.
        AppUtils.setContentDescription(coachImageView,
                context.getString(R.string.vo_quiz_question_image, coachModel.first_name + " " + coachModel.last_name));
        designationtextview = parentView.findViewById(R.id.designationtextview);
        designationtextview.setTypeface(headingTypeface);
        // Every field below follows this pattern: the model value if it is non-empty, otherwise
        // "-".
        if (!TextUtils.isEmpty(coachModel.position)) {
            designationtextview.setText(coachModel.position);
        } else {
            designationtextview.setText("-");
        }


        birthdaytextview = parentView.findViewById(R.id.birthdaytextview);
        birthdaytextview.setTypeface(regularTypeFace);

        if (!TextUtils.isEmpty(coachModel.date_of_birth)) {
            birthdaytextview.setText(coachModel.date_of_birth);
        } else {
            birthdaytextview.setText("-");
        }

        birthdayvaluetextview = parentView.findViewById(R.id.birthdayvaluetextview);
        birthdayvaluetextview.setTypeface(headingTypeface);


        sesontextview = parentView.findViewById(R.id.seasonttextview);
        sesontextview.setTypeface(regularTypeFace);

        // The literal text "null" in any case also counts as missing, so "NULL" shows as "-".
        if (!TextUtils.isEmpty(coachModel.heat_season) && !coachModel.heat_season.equalsIgnoreCase("null")) {
            sesontextview.setText(coachModel.heat_season);
        } else {
            sesontextview.setText("-");
        }


        seasonvaluetextview = parentView.findViewById(R.id.seasonvaluetextview);
        seasonvaluetextview.setTypeface(headingTypeface);

        hometowntextview = parentView.findViewById(R.id.homeTowntextview);
        hometowntextview.setTypeface(regularTypeFace);

        if (!TextUtils.isEmpty(coachModel.hometown)) {
            hometowntextview.setText(coachModel.hometown);
        } else {
            hometowntextview.setText("-");
        }

        hometownvaluetextview = parentView.findViewById(R.id.homeTownvaluetextview);
        hometownvaluetextview.setTypeface(headingTypeface);

        collegetextview = parentView.findViewById(R.id.collegetextview);
        collegetextview.setTypeface(regularTypeFace);

        if (!TextUtils.isEmpty(coachModel.college)) {
            collegetextview.setText(coachModel.college);
        } else {
            collegetextview.setText("-");
        }

        collegeValuetextview = parentView.findViewById(R.id.collegevaluetextview);
        collegeValuetextview.setTypeface(headingTypeface);

        coachTextView = parentView.findViewById(R.id.coach_detail_experience_text);
        coachTextView.setTypeface(headingTypeface);
        coachRecyclerView = parentView.findViewById(R.id.coach_detail_experience_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        coachRecyclerView.setLayoutManager(layoutManager);


        // nba_exp holds JSON array text. A non-empty array feeds the adapter, while an empty one
        // such as "[]" hides the heading (INVISIBLE keeps its space). Malformed JSON is only
        // printed, which leaves the heading visible over an empty list.
        if (!TextUtils.isEmpty(coachModel.nba_exp)) {
            try {
                JSONArray nbaExpArray = new JSONArray(coachModel.nba_exp);
                if (nbaExpArray.length() > 0) {
                    experienceAdapter = new MIHCoachExperienceAdapter(context, nbaExpArray);
                    coachRecyclerView.setAdapter(experienceAdapter);
                } else {
                    coachTextView.setVisibility(View.INVISIBLE);
                }
            } catch (JSONException e) {
                e.printStackTrace();


            }


        } else {
            coachTextView.setVisibility(View.INVISIBLE);
        }


        positionRelativeLayout = parentView.findViewById(R.id.positionRelativeLayout);
        birthdayRelativeLayout = parentView.findViewById(R.id.birthdayRelativeLayout);
        seasonRelativeLayout = parentView.findViewById(R.id.seasonRelativeLayout);
        homeTownRelativeLayout = parentView.findViewById(R.id.homeTownRelativeLayout);
        collegeRelativeLayout = parentView.findViewById(R.id.collegeRelativeLayout);

        // Turning off child accessibility makes a screen reader read each row as one item, using
        // the description set below.
        AppUtils.disableChildAccessibility(positionRelativeLayout, true);
        AppUtils.disableChildAccessibility(birthdayRelativeLayout, true);
        AppUtils.disableChildAccessibility(seasonRelativeLayout, true);
        AppUtils.disableChildAccessibility(homeTownRelativeLayout, true);
        AppUtils.disableChildAccessibility(collegeRelativeLayout, true);

        // The descriptions read text that was already set above, so they must come after it; a
        // missing college reads "college -".
        AppUtils.setContentDescription(positionRelativeLayout, "position " + designationtextview.getText().toString());
        AppUtils.setContentDescription(birthdayRelativeLayout, "birthday " + birthdaytextview.getText().toString());
        AppUtils.setContentDescription(seasonRelativeLayout, "season with heat " + sesontextview.getText().toString());
        AppUtils.setContentDescription(homeTownRelativeLayout, "hometown " + hometowntextview.getText().toString());
        AppUtils.setContentDescription(collegeRelativeLayout, "college " + collegetextview.getText().toString());

    }

}
