/*
 * Feeds a sectioned list with one block of game-log rows per section, using public fields the
 * caller must assign after construction and before the list asks for counts. The caller sets
 * headerArraySize for the section count, listArray for each section's rows, headerArray for
 * section titles, and isYearName for the mode. Item rows are built the same way as in the
 * season-stat list: inflate once, cache text views in a holder, then delegate to populateData.
 * Section headers are a single styled title row in year mode. Otherwise they reuse the stat-row
 * layout with every column filled by its abbreviation in bold, pale text.
 */
package com.zaldevel.frontend.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zaldevel.R;
import com.zaldevel.frontend.uithirdparty.SectionedBaseAdapter;
import com.zaldevel.frontend.viewholder.PlayerStatsGameLogViewHolder;
import com.zaldevel.modules.api.wrappermodels.PlayerGameLogModel;
import com.zaldevel.utilities.TypeFaceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter class for player details screen - Stats & Game logs.
 */

public class MIHPlayerStatsGameLogAdapter extends SectionedBaseAdapter {

    /**
     * Title per section, read only in year mode by getSectionHeaderView at the same index as the
     * section.
     */
    public List<String> headerArray;
    /**
     * One model list per section, indexed directly by section in getCountForSection and
     * getItemView, so it needs at least headerArraySize entries.
     */
    public ArrayList<List<PlayerGameLogModel>> listArray;
    public Typeface regularFont;
    public Typeface boldFont;
    /**
     * Returned as the section count without checking against headerArray or listArray, so the
     * caller must keep it in step with both.
     */
    public int headerArraySize;
    public int listArraySize;
    /**
     * Chooses the layouts for both item rows and section headers.
     */
    public boolean isYearName;
    private final Context context;
    private final LayoutInflater mInflater;

    /**
     * Only the inflater and fonts are prepared here; every data field starts null or zero, so
     * getSectionCount reports 0 until the caller assigns headerArraySize.
     */
    public MIHPlayerStatsGameLogAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        boldFont = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf");
        regularFont = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf");
    }

    @Override
    public Object getItem(int section, int position) {
        // No item objects are exposed; rows read their models straight from listArray in
        // getItemView.
        return null;
    }

    @Override
    public long getItemId(int section, int position) {
        return 0;
    }

    @Override
    public int getSectionCount() {
        return headerArraySize;
    }

    @Override
    public int getCountForSection(int section) {
        // Throws if listArray is null or has no list at this section index.
        return listArray.get(section).size();
    }

    @Override
    public View getItemView(int section, int position, View convertView, ViewGroup parent) {
        // Holder setup mirrors the season-stat adapter: one of two layouts by isYearName, with the
        // views cached in the tag.
        PlayerStatsGameLogViewHolder holder;

        // create a new view of my layout and inflate it in the row
        if (convertView == null) {
            holder = new PlayerStatsGameLogViewHolder();
            if (isYearName) {
                convertView = mInflater.inflate(R.layout.list_row_player_season_stat_year, parent, false);
                holder.yearTextView = (TextView) convertView.findViewById(R.id.yearTextView);
                convertView.setTag(holder);
            } else {
                convertView = mInflater.inflate(R.layout.list_row_player_season_stat_info, parent, false);
                // content
                holder.rowContainer = (LinearLayout) convertView.findViewById(R.id.rowContainer);
                holder.oppTextView = (TextView) convertView.findViewById(R.id.oppTextView);
                holder.resultTextView = (TextView) convertView.findViewById(R.id.resultTextView);
                holder.ptsTextView = (TextView) convertView.findViewById(R.id.ptsTextView);
                holder.fgmTextView = (TextView) convertView.findViewById(R.id.fgmTextView);
                holder.fgaTextView = (TextView) convertView.findViewById(R.id.fgaTextView);
                holder.fgpTextView = (TextView) convertView.findViewById(R.id.fgpTextView);
                holder.tpmTextView = (TextView) convertView.findViewById(R.id.tpmTextView);
                holder.tpaTextView = (TextView) convertView.findViewById(R.id.tpaTextView);
                holder.tppTextView = (TextView) convertView.findViewById(R.id.tppTextView);
                holder.ftmTextView = (TextView) convertView.findViewById(R.id.ftmTextView);
                holder.ftaTextView = (TextView) convertView.findViewById(R.id.ftaTextView);
                holder.ftpTextView = (TextView) convertView.findViewById(R.id.ftpTextView);
                holder.orebTextView = (TextView) convertView.findViewById(R.id.orebTextView);
                holder.drebTextView = (TextView) convertView.findViewById(R.id.drebTextView);
                holder.rebTextView = (TextView) convertView.findViewById(R.id.rebTextView);
                holder.astTextView = (TextView) convertView.findViewById(R.id.astTextView);
                holder.stlTextView = (TextView) convertView.findViewById(R.id.stlTextView);
                holder.blkTextView = (TextView) convertView.findViewById(R.id.blkTextView);
                holder.tovTextView = (TextView) convertView.findViewById(R.id.tovTextView);
                holder.pfTextView = (TextView) convertView.findViewById(R.id.pfTextView);
                holder.pmTextView = (TextView) convertView.findViewById(R.id.pmTextView);
                convertView.setTag(holder);
            }
        } else {
            // The cast relies on every item view from this method carrying a
            // PlayerStatsGameLogViewHolder tag.
            holder = (PlayerStatsGameLogViewHolder) convertView.getTag();
        }

        // Binding is skipped when position is past the section's list, such as position 3 with 3
        // models, and a recycled view then keeps whatever it showed before.
        if (listArray != null && listArray.get(section).size() > position) {
            PlayerGameLogModel model = listArray.get(section).get(position);
            // The position passed here is the index within the section, not the overall list
            // index.
            holder.populateData(context, model, isYearName, position, boldFont, regularFont);
        }

        return convertView;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {

        // create a new view of my layout and inflate it in the row
        if (convertView == null) {
            // Header views are inflated without a parent, unlike item rows, which pass the parent
            // with attach set to false.
            if (isYearName) {
                convertView = mInflater.inflate(R.layout.list_row_team_stats_avg_header, null);
            } else {
                convertView = mInflater.inflate(R.layout.list_row_player_season_stat_info, null);
            }
        }

        // Styling is reapplied on every call, not only at inflation, so recycled header views get
        // the same font, colour and background as new ones.
        if (isYearName) {
            TextView tv = ((TextView) convertView.findViewById(R.id.team_stats_header_title));
            tv.setTypeface(boldFont);
            tv.setTextColor(ContextCompat.getColor(context, R.color.paleSky));
            tv.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_schedule_month_view));
            String title = headerArray.get(section);
            // Empty titles and the literal text "null" both show as a blank header, so a title
            // built from a null value never prints the word.
            if (!TextUtils.isEmpty(title) && !title.equalsIgnoreCase("null")) {
                tv.setText("" + title);
            } else {
                tv.setText("");
            }
        } else {
            // Reusing the stat-row layout keeps the header's columns in the same places as the
            // item rows beneath it.
            convertView.findViewById(R.id.rowContainer).setBackground(ContextCompat.getDrawable(context, R.drawable.bg_schedule_month_view));
            // Each column below gets the same three steps: bold font, paleSky colour, and its
            // title string from resources.
            TextView oppTextView = (TextView) convertView.findViewById(R.id.oppTextView);
            oppTextView.setTypeface(boldFont);
            oppTextView.setTextColor(ContextCompat.getColor(context, R.color.paleSky));
            oppTextView.setText(context.getResources().getString(R.string.opp_cap_text));

            TextView resultTextView = (TextView) convertView.findViewById(R.id.resultTextView);
            resultTextView.setTypeface(boldFont);
            resultTextView.setTextColor(ContextCompat.getColor(context, R.color.paleSky));
            resultTextView.setText(context.getResources().getString(R.string.result_text));

            TextView ptsTextView = (TextView) convertView.findViewById(R.id.ptsTextView);
            ptsTextView.setTypeface(boldFont);
            ptsTextView.setTextColor(ContextCompat.getColor(context, R.color.paleSky));
            ptsTextView.setText(context.getResources().getString(R.string.pts_cap_text));

            TextView astTextView = (TextView) convertView.findViewById(R.id.astTextView);
            astTextView.setTypeface(boldFont);
            astTextView.setTextColor(ContextCompat.getColor(context, R.color.paleSky));
            astTextView.setText(context.getResources().getString(R.string.ast_cap_text));

            TextView rebTextView = (TextView) convertView.findViewById(R.id.rebTextView);
            rebTextView.setTypeface(boldFont);
            rebTextView.setTextColor(ContextCompat.getColor(context, R.color.paleSky));
            rebTextView.setText(context.getResources().getString(R.string.reb_cap_text));

            TextView blkTextView = (TextView) convertView.findViewById(R.id.blkTextView);
            blkTextView.setTypeface(boldFont);
            blkTextView.setTextColor(ContextCompat.getColor(context, R.color.paleSky));
            blkTextView.setText(context.getResources().getString(R.string.blk_cap_text));

            TextView stlTextView = (TextView) convertView.findViewById(R.id.stlTextView);
            stlTextView.setTypeface(boldFont);
            stlTextView.setTextColor(ContextCompat.getColor(context, R.color.paleSky));
            stlTextView.setText(context.getResources().getString(R.string.stl_cap_text));

            TextView fgmTextView = (TextView) convertView.findViewById(R.id.fgmTextView);
            fgmTextView.setTypeface(boldFont);
            fgmTextView.setTextColor(ContextCompat.getColor(context, R.color.paleSky));
            fgmTextView.setText(context.getResources().getString(R.string.fgm_cap_text));

            TextView fgaTextView = (TextView) convertView.findViewById(R.id.fgaTextView);
            fgaTextView.setTypeface(boldFont);
            fgaTextView.setTextColor(ContextCompat.getColor(context, R.color.paleSky));
            fgaTextView.setText(context.getResources().getString(R.string.fga_cap_text));

            TextView fgpTextView = (TextView) convertView.findViewById(R.id.fgpTextView);
            fgpTextView.setTypeface(boldFont);
            fgpTextView.setTextColor(ContextCompat.getColor(context, R.color.paleSky));
            // This column takes its title from fg_per_text, while its neighbours use the _cap_text
            // strings.
            fgpTextView.setText(context.getResources().getString(R.string.fg_per_text));

            TextView tpmTextView = (TextView) convertView.findViewById(R.id.tpmTextView);
            tpmTextView.setTypeface(boldFont);
            tpmTextView.setTextColor(ContextCompat.getColor(context, R.color.paleSky));
            tpmTextView.setText(context.getResources().getString(R.string.tpm_cap_text));

            TextView tpaTextView = (TextView) convertView.findViewById(R.id.tpaTextView);
            tpaTextView.setTypeface(boldFont);
            tpaTextView.setTextColor(ContextCompat.getColor(context, R.color.paleSky));
            tpaTextView.setText(context.getResources().getString(R.string.tpa_cap_text));

            TextView tppTextView = (TextView) convertView.findViewById(R.id.tppTextView);
            tppTextView.setTypeface(boldFont);
            tppTextView.setTextColor(ContextCompat.getColor(context, R.color.paleSky));
            tppTextView.setText(context.getResources().getString(R.string.tpp_cap_text));

            TextView ftmTextView = (TextView) convertView.findViewById(R.id.ftmTextView);
            ftmTextView.setTypeface(boldFont);
            ftmTextView.setTextColor(ContextCompat.getColor(context, R.color.paleSky));
            ftmTextView.setText(context.getResources().getString(R.string.ftm_cap_text));

            TextView ftaTextView = (TextView) convertView.findViewById(R.id.ftaTextView);
            ftaTextView.setTypeface(boldFont);
            ftaTextView.setTextColor(ContextCompat.getColor(context, R.color.paleSky));
            ftaTextView.setText(context.getResources().getString(R.string.fta_cap_text));

            TextView ftpTextView = (TextView) convertView.findViewById(R.id.ftpTextView);
            ftpTextView.setTypeface(boldFont);
            ftpTextView.setTextColor(ContextCompat.getColor(context, R.color.paleSky));
            ftpTextView.setText(context.getResources().getString(R.string.ftp_cap_text));

            TextView orebTextView = (TextView) convertView.findViewById(R.id.orebTextView);
            orebTextView.setTypeface(boldFont);
            orebTextView.setTextColor(ContextCompat.getColor(context, R.color.paleSky));
            orebTextView.setText(context.getResources().getString(R.string.oreb_cap_text));

            TextView drebTextView = (TextView) convertView.findViewById(R.id.drebTextView);
            drebTextView.setTypeface(boldFont);
            drebTextView.setTextColor(ContextCompat.getColor(context, R.color.paleSky));
            drebTextView.setText(context.getResources().getString(R.string.dreb_cap_text));

            TextView tovTextView = (TextView) convertView.findViewById(R.id.tovTextView);
            tovTextView.setTypeface(boldFont);
            tovTextView.setTextColor(ContextCompat.getColor(context, R.color.paleSky));
            tovTextView.setText(context.getResources().getString(R.string.tov_cap_text));

            TextView pfTextView = (TextView) convertView.findViewById(R.id.pfTextView);
            pfTextView.setTypeface(boldFont);
            pfTextView.setTextColor(ContextCompat.getColor(context, R.color.paleSky));
            pfTextView.setText(context.getResources().getString(R.string.pf_cap_text));

            TextView pmTextView = (TextView) convertView.findViewById(R.id.pmTextView);
            pmTextView.setTypeface(boldFont);
            pmTextView.setTextColor(ContextCompat.getColor(context, R.color.paleSky));
            pmTextView.setText(context.getResources().getString(R.string.pm_cap_text));
        }
        // The same view serves as both the new and the recycled header, now fully restyled.
        return convertView;
    }

}
