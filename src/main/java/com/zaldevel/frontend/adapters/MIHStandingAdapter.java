/*
 * Supplies a sectioned standings list: each section has a header built from headerArray and team
 * rows from the matching inner list of listArray. The caller sets the public fields after
 * construction. getSectionCount returns headerArraySize rather than a list size, so it must agree
 * with both lists. Team rows reuse a StandingViewHolder stored in the view's tag. The
 * StandingDivisionModel given at construction decides where a dashed or solid separator appears.
 */
package com.zaldevel.frontend.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.utils.Utils;
import com.zaldevel.R;
import com.zaldevel.frontend.fragments.MIHStandingsFragment;
import com.zaldevel.frontend.uithirdparty.SectionedBaseAdapter;
import com.zaldevel.frontend.viewholder.StandingViewHolder;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;
import com.vellator.dfe.models.teamstanding.DFETeamStandingModel;

import java.util.ArrayList;
import java.util.List;

public class MIHStandingAdapter extends SectionedBaseAdapter {

    private final Context context;
    private final LayoutInflater inflator;
    public Typeface openSansBoldTypeface;
    public Typeface openSansRegularTypeface;
    public List<String> headerArray;
    public ArrayList<List<DFETeamStandingModel>> listArray;
    public boolean isDivision;
    public int listArraySize;
    /**
     * Used as the section count. A value larger than headerArray or listArray would make the get
     * calls go out of range.
     */
    public int headerArraySize;
    public String controller = "";
    public String conferenceName = "";
    /**
     * Holds the section indexes whose header shows the conference label when isDivision is true.
     */
    public ArrayList<Integer> position;
    private MIHStandingsFragment.StandingDivisionModel standingDivisionModel;

    public MIHStandingAdapter(Context context, MIHStandingsFragment.StandingDivisionModel standingDivisionModel) {
        this.context = context;
        this.inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.openSansBoldTypeface = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf");
        // Named regular, but it loads the semibold font file.
        this.openSansRegularTypeface = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Semibold.ttf");
        this.standingDivisionModel = standingDivisionModel;
    }

    @Override
    public int getSectionCount() {
        return headerArraySize;
    }

    @Override
    public int getCountForSection(int section) {
        // A null listArray or a null inner list gives a section with no rows.
        if (listArray != null && listArray.get(section) != null) {
            return listArray.get(section).size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int section, int position) {
        // Rows expose no item object or id; getItemView reads data straight from listArray.
        return null;
    }

    @Override
    public long getItemId(int section, int position) {
        return 0;
    }

    @Override
    public View getItemView(int section, int position, View convertView, ViewGroup parent) {
        StandingViewHolder holder;
        // Views are looked up and fonts applied only when a row is inflated; recycled rows get
        // their holder back from the tag.
        if (convertView == null) {
            holder = new StandingViewHolder();
            convertView = inflator.inflate(R.layout.list_row_standing_team_name, null);

            holder.detailContainer = convertView.findViewById(R.id.detailContainer);
            holder.teamIV = convertView.findViewById(R.id.teamIV);
            holder.teamNameTV = convertView.findViewById(R.id.teamNameTV);
            holder.teamNameTV.setTypeface(openSansBoldTypeface);
            holder.standingSeperator = convertView.findViewById(R.id.standingSeperator);

            holder.winTextView = convertView.findViewById(R.id.teamWinTV);
            holder.lossTextView = convertView.findViewById(R.id.teamLossTV);
            holder.gbTextView = convertView.findViewById(R.id.teamGBTV);
            holder.l10TextView = convertView.findViewById(R.id.teamL10TV);
            holder.teamOrderNoTV = convertView.findViewById(R.id.teamOrderNoTV);
            holder.teamOrderNoTV.setTypeface(openSansRegularTypeface);
            holder.winTextView.setTypeface(openSansRegularTypeface);
            holder.lossTextView.setTypeface(openSansRegularTypeface);
            holder.gbTextView.setTypeface(openSansRegularTypeface);
            holder.l10TextView.setTypeface(openSansRegularTypeface);
            convertView.setTag(holder);
        } else {
            holder = (StandingViewHolder) convertView.getTag();
        }
        holder.standingSeperator.setVisibility(View.VISIBLE);
        if(holder.standingSeperator!= null)
        {
            // Dashed or solid separators are thicker than the default one
            int height = 1;
            // position counts within the section, and dotLinesAfter counts from 1. For example,
            // dotLinesAfter = 8 puts a 3 dp dashed line under row index 7, the eighth team. The
            // dashed check comes first, so it wins if both fall on the same row.
            if(standingDivisionModel.showDotLines && position == (standingDivisionModel.dotLinesAfter -1))
            {
                height = 3;
                holder.standingSeperator.setBackground(context.getDrawable(R.drawable.bg_underline_dash));
            }
            else if(standingDivisionModel.showSolidLines && position == (standingDivisionModel.solidLinesAfter -1))
            {
                height = 3;
                holder.standingSeperator.setBackground(context.getDrawable(R.color.heatYellow));
            }
            else {
                // Resets to the plain colour on every bind, so a recycled row does not keep an
                // earlier dash or solid line.
                holder.standingSeperator.setBackground(context.getDrawable(R.color.ghost));
            }
            ViewGroup.LayoutParams params = holder.standingSeperator.getLayoutParams();
            // Converts 1 dp or 3 dp to pixels with the charting library's helper before applying
            // the height.
            params.height = (int) Utils.convertDpToPixel(height);
            holder.standingSeperator.setLayoutParams(params);
        }
        // The rank shown is position + 1 within the section, so numbering starts again at 1 in
        // each section.
        holder.populateData(listArray.get(section).get(position), context, false, "" + (position + 1));

        return convertView;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        // Recycled header views have every label rewritten below, so old text does not carry over.
        if (convertView == null) {
            convertView = inflator.inflate(R.layout.list_row_standing_team_name_header, null);
        }
        TextView textViewEast = convertView.findViewById(R.id.teamNameHeaderTV);
        textViewEast.setTypeface(openSansBoldTypeface);
        String department_name = headerArray.get(section);

        TextView textViewW = convertView.findViewById(R.id.teamWinTVH);
        textViewW.setTypeface(openSansBoldTypeface);

        TextView textViewL = convertView.findViewById(R.id.teamLossTVH);
        textViewL.setTypeface(openSansBoldTypeface);

        TextView textViewGB = convertView.findViewById(R.id.teamGBTVH);
        textViewGB.setTypeface(openSansBoldTypeface);

        TextView textViewL10 = convertView.findViewById(R.id.teamL10TVH);
        textViewL10.setTypeface(openSansBoldTypeface);

        textViewW.setText(context.getResources().getString(R.string.w_text));
        textViewL.setText(context.getResources().getString(R.string.l_text));
        textViewGB.setText(context.getResources().getString(R.string.standing_gb_text));
        textViewL10.setText(context.getResources().getString(R.string.standing_last_ten_text));

        TextView textViewState = convertView.findViewById(R.id.conf_textViewState);
        textViewState.setTypeface(openSansBoldTypeface);

        if (isDivision) {
            // An empty name or the literal text "null" gives a blank header; otherwise the header
            // shows the trimmed name in upper case.
            if (!TextUtils.isEmpty(department_name) && !department_name.equalsIgnoreCase("null")) {
                textViewEast.setText("" + department_name.toUpperCase().trim());
            } else {
                textViewEast.setText("");
            }

            if (position.contains(section)) {
                textViewState.setVisibility(View.VISIBLE);
                getStatus(department_name, textViewState, true);
            } else {
                textViewState.setVisibility(View.GONE);
            }
        } else {

            // Outside division mode, the header always reads "TEAM", and the conference label is
            // filled from the section name.
            textViewEast.setText("TEAM");
            getStatus(department_name, textViewState, false);
        }

        // Overwrites the description set in getStatus with the label's displayed text.
        AppUtils.setContentDescription(textViewState, textViewState.getText().toString());
        return convertView;
    }

    /**
     * Maps east, west, north or south, compared without regard to case, to a label such as
     * "EASTERN CONFERENCE". Any other value gives " CONFERENCE" with a leading space. When
     * divisionFlag is true, "" + state turns a null name into "null", so the comparisons run
     * without throwing.
     */
    public void getStatus(String state, TextView textViewState, boolean divisionFlag) {
        String desc = " CONFERENCE";
        if (divisionFlag) {
            state = "" + state;
        }

        if (state.equalsIgnoreCase("east")) {
            desc = "EASTERN" + desc;
        } else if (state.equalsIgnoreCase("west")) {
            desc = "WESTERN" + desc;
        } else if (state.equalsIgnoreCase("north")) {
            desc = "NORTHERN" + desc;
        } else if (state.equalsIgnoreCase("south")) {
            desc = "SOUTHERN" + desc;
        }
        textViewState.setText(desc.toUpperCase());
        AppUtils.setContentDescription(textViewState,desc);
    }

}
