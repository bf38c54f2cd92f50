/*
 * Supplies a sectioned list of per-player game stats, drawn in one of two modes chosen by
 * isNameListView: a name column, with one title row per player under a text header taken from
 * headerArray, or a stat grid of fifteen columns whose header row reuses the player row layout
 * filled with column captions. Callers set the public fields headerArraySize, headerArray,
 * listArray, showFive and isNameListView before the list asks for views. Item rows are inflated
 * and styled once per new view and cached in a GameBoxScoreViewHolder stored as the view's tag.
 * Data is then pushed into the holder through populateData, together with the shared apiManager.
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
import com.zaldevel.frontend.viewholder.GameBoxScoreViewHolder;
import com.zaldevel.modules.api.ApiManager;
import com.zaldevel.modules.api.database.dbmodels.PlayerStaticsDBModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.TypeFaceHelper;

import java.util.ArrayList;
import java.util.List;

public class MIHGameStatsAdapter extends SectionedBaseAdapter {
    private final Context context;
    private final ApiManager apiManager;
    /**
     * Created once in the constructor from the context's layout inflater service and used for both
     * item rows and section headers.
     */
    private LayoutInflater inflator;

    /**
     * Picks the layout in both getItemView and getSectionHeaderView. Recycled views are reused
     * without checking which mode built them, so set this before the first views are created.
     */
    public boolean isNameListView;
    /**
     * Read directly as the section count. It must not exceed the number of lists in listArray or
     * the number of entries in headerArray, because both are indexed by section.
     */
    public int headerArraySize;
    public int listArraySize;
    public List<String> headerArray;
    /**
     * Outer index is the section and inner index is the row position. One PlayerStaticsDBModel
     * fills one row.
     */
    public ArrayList<List<PlayerStaticsDBModel>> listArray;
    /**
     * When true, each section shows at most five rows (see getCountForSection).
     */
    public boolean showFive;
    public String controller = "";

    /**
     * Both faces are loaded once in the constructor through TypeFaceHelper. Only the bold face is
     * applied anywhere in this adapter.
     */
    public Typeface openSansBoldTypeface;
    public Typeface openSansRegularTypeface;

    public MIHGameStatsAdapter(Context context) {
        this.context = context;
        this.inflator = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Typefaces are resolved here rather than per row, so each inflated view reuses the same
        // instances.
        openSansBoldTypeface = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold" +
                ".ttf");
        openSansRegularTypeface = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular" +
                ".ttf");

        // Kept for the adapter's lifetime and handed to every populateData call in getItemView.
        apiManager = ModuleManager.getInstance(context).getApiManager();

    }

    @Override
    public int getSectionCount() {
        // Comes from headerArraySize rather than from headerArray or listArray. For example,
        // headerArraySize 2 yields sections 0 and 1, whatever the lists hold.
        return this.headerArraySize;
    }

    @Override
    public int getCountForSection(int section) {
        // With showFive the count is capped at 5 and never exceeds the section's list size. With
        // no listArray set, 5 unpopulated rows are shown.
        if (showFive) {
            // Example: with showFive set, a section list of 12 players gives 5 rows and a list of
            // 3 gives 3.
            return this.listArray == null ? 5 : Math.min(5, this.listArray.get(section).size());
        } else {
            // Without showFive, listArray must already be set, since it is dereferenced here with
            // no null check.
            return this.listArray.get(section).size();
        }
    }

    @Override
    public Object getItem(int section, int position) {
        // No item objects or stable ids are exposed. Rows are filled straight from listArray
        // inside getItemView instead.
        return null;
    }

    @Override
    public long getItemId(int section, int position) {
        return 0;
    }

    @Override
    public View getItemView(int section, int position, View convertView, ViewGroup parent) {
        GameBoxScoreViewHolder viewHolder;
        // Only a fresh view pays for inflation, view lookup and styling. A recycled view goes to
        // the else branch and reuses its cached holder.
        if (convertView == null) {
            viewHolder = new GameBoxScoreViewHolder();

            // Name mode needs just the title text view, set in bold.
            if (isNameListView) {
                convertView = inflator.inflate(R.layout.list_row_game_stats, null);
                viewHolder.avgRowTitle = (TextView) convertView.findViewById(R.id.game_stats_row_title);
                viewHolder.avgRowTitle.setTypeface(this.openSansBoldTypeface);
            } else {
                // Stat mode caches all fifteen stat cells so later binds skip findViewById.
                convertView = inflator.inflate(R.layout.list_row_game_player_stat, null);

                viewHolder.rowContainer = (LinearLayout) convertView.findViewById(R.id.rowContainer);

                viewHolder.posTextView = (TextView) convertView.findViewById(R.id.posTextView);
                viewHolder.ptsTextView = (TextView) convertView.findViewById(R.id.ptsTextView);
                viewHolder.astTextView = (TextView) convertView.findViewById(R.id.astTextView);
                viewHolder.orebTextView = (TextView) convertView.findViewById(R.id.orebTextView);
                viewHolder.drebTextView = (TextView) convertView.findViewById(R.id.drebTextView);
                viewHolder.rebTextView = (TextView) convertView.findViewById(R.id.rebTextView);
                viewHolder.fgmaTextView = (TextView) convertView.findViewById(R.id.fgmaTextView);
                viewHolder.tpmaTextView = (TextView) convertView.findViewById(R.id.tpmaTextView);
                viewHolder.ftmaTextView = (TextView) convertView.findViewById(R.id.ftmaTextView);
                viewHolder.blkTextView = (TextView) convertView.findViewById(R.id.blkTextView);
                viewHolder.stlTextView = (TextView) convertView.findViewById(R.id.stlTextView);
                viewHolder.toTextView = (TextView) convertView.findViewById(R.id.toTextView);
                viewHolder.pfTextView = (TextView) convertView.findViewById(R.id.pfTextView);
                viewHolder.pmTextView = (TextView) convertView.findViewById(R.id.pmTextView);
                viewHolder.minTextView = (TextView) convertView.findViewById(R.id.minTextView);

                // Every stat cell in a data row is set in bold, matching the header captions.
                viewHolder.posTextView.setTypeface(this.openSansBoldTypeface);
                viewHolder.ptsTextView.setTypeface(this.openSansBoldTypeface);
                viewHolder.astTextView.setTypeface(this.openSansBoldTypeface);
                viewHolder.orebTextView.setTypeface(this.openSansBoldTypeface);
                viewHolder.drebTextView.setTypeface(this.openSansBoldTypeface);
                viewHolder.rebTextView.setTypeface(this.openSansBoldTypeface);
                viewHolder.fgmaTextView.setTypeface(this.openSansBoldTypeface);
                viewHolder.tpmaTextView.setTypeface(this.openSansBoldTypeface);
                viewHolder.ftmaTextView.setTypeface(this.openSansBoldTypeface);
                viewHolder.blkTextView.setTypeface(this.openSansBoldTypeface);
                viewHolder.stlTextView.setTypeface(this.openSansBoldTypeface);
                viewHolder.toTextView.setTypeface(this.openSansBoldTypeface);
                viewHolder.pfTextView.setTypeface(this.openSansBoldTypeface);
                viewHolder.pmTextView.setTypeface(this.openSansBoldTypeface);
                viewHolder.minTextView.setTypeface(this.openSansBoldTypeface);


                // Each stat cell gets the career-stat background, so data cells are framed apart
                // from the header row's container background.
                viewHolder.posTextView.setBackground(ContextCompat.getDrawable(context,
                        R.drawable.bg_player_career_stat));
                viewHolder.ptsTextView.setBackground(ContextCompat.getDrawable(context,
                        R.drawable.bg_player_career_stat));
                viewHolder.astTextView.setBackground(ContextCompat.getDrawable(context,
                        R.drawable.bg_player_career_stat));
                viewHolder.orebTextView.setBackground(ContextCompat.getDrawable(context,
                        R.drawable.bg_player_career_stat));
                viewHolder.drebTextView.setBackground(ContextCompat.getDrawable(context, R.drawable
                        .bg_player_career_stat));
                viewHolder.rebTextView.setBackground(ContextCompat.getDrawable(context,
                        R.drawable.bg_player_career_stat));
                viewHolder.fgmaTextView.setBackground(ContextCompat.getDrawable(context, R.drawable
                        .bg_player_career_stat));
                viewHolder.tpmaTextView.setBackground(ContextCompat.getDrawable(context, R.drawable
                        .bg_player_career_stat));
                viewHolder.ftmaTextView.setBackground(ContextCompat.getDrawable(context, R.drawable
                        .bg_player_career_stat));
                viewHolder.blkTextView.setBackground(ContextCompat.getDrawable(context, R.drawable
                        .bg_player_career_stat));
                viewHolder.stlTextView.setBackground(ContextCompat.getDrawable(context, R.drawable
                        .bg_player_career_stat));
                viewHolder.toTextView.setBackground(ContextCompat.getDrawable(context,
                        R.drawable.bg_player_career_stat));
                viewHolder.pfTextView.setBackground(ContextCompat.getDrawable(context, R.drawable
                        .bg_player_career_stat));
                viewHolder.pmTextView.setBackground(ContextCompat.getDrawable(context, R.drawable
                        .bg_player_career_stat));
                viewHolder.minTextView.setBackground(ContextCompat.getDrawable(context, R.drawable
                        .bg_player_career_stat));
            }
            // Storing the holder as the tag is what lets the else branch below recover it on
            // reuse.
            convertView.setTag(viewHolder);
        } else {
            // The cast assumes the recycled view was built by this method, so it carries a
            // GameBoxScoreViewHolder tag.
            viewHolder = (GameBoxScoreViewHolder) convertView.getTag();
        }

        // Binds only when a player exists at this position. With showFive and a null listArray,
        // getCountForSection reports 5 rows, and those rows come back inflated but unfilled. A
        // recycled view skipped here keeps whatever it showed before.
        if (this.listArray != null && this.listArray.get(section).size() > position)
            viewHolder.populateData(this.listArray.get(section).get(position), position, false, context, null,
                    isNameListView, apiManager);

        return convertView;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        // Header views are inflated only when not recycled, but unlike item rows every lookup,
        // style and text below is reapplied on each call.
        if (convertView == null) {
            if (isNameListView) {
                // Name mode uses a separate header layout holding a single title view.
                convertView = inflator.inflate(R.layout.list_row_team_stats_avg_header, null);
            } else {
                // Stat mode reuses the player row layout, so the captions sit in the same column
                // positions as the stat cells of the rows below.
                convertView = inflator.inflate(R.layout.list_row_game_player_stat, null);
            }
        }

        if (isNameListView) {
            TextView header = (TextView) convertView
                    .findViewById(R.id.team_stats_header_title);
            header.setTypeface(this.openSansBoldTypeface);
            header.setTextColor(ContextCompat.getColor(context, R.color.paleSky));
            header.setBackground(ContextCompat.getDrawable(context, R.drawable
                    .bg_schedule_month_view));
            // headerArray must have an entry for each section up to headerArraySize.
            String headerName = this.headerArray.get(section);
            // A missing name, an empty string or the literal text "null" in any case shows a blank
            // header instead of that text.
            if (TextUtils.isEmpty(headerName) || headerName.equalsIgnoreCase("null")) {
                header.setText("");
            } else {
                header.setText("" + headerName);
            }
        } else {
            // Only the header row's container gets this background. Item rows style their
            // individual cells instead.
            convertView.findViewById(R.id.rowContainer).setBackground(ContextCompat.getDrawable(context,
                    R.drawable.bg_schedule_month_view));

            // Header views keep no holder, so each stat view is looked up again on every call.
            TextView posTextView = (TextView) convertView.findViewById(R.id.posTextView);
            TextView ptsTextView = (TextView) convertView.findViewById(R.id.ptsTextView);
            TextView astTextView = (TextView) convertView.findViewById(R.id.astTextView);
            TextView orebTextView = (TextView) convertView.findViewById(R.id.orebTextView);
            TextView drebTextView = (TextView) convertView.findViewById(R.id.drebTextView);
            TextView rebTextView = (TextView) convertView.findViewById(R.id.rebTextView);
            TextView fgmaTextView = (TextView) convertView.findViewById(R.id.fgmaTextView);
            TextView tpmaTextView = (TextView) convertView.findViewById(R.id.tpmaTextView);
            TextView ftmaTextView = (TextView) convertView.findViewById(R.id.ftmaTextView);
            TextView blkTextView = (TextView) convertView.findViewById(R.id.blkTextView);
            TextView stlTextView = (TextView) convertView.findViewById(R.id.stlTextView);
            TextView toTextView = (TextView) convertView.findViewById(R.id.toTextView);
            TextView pfTextView = (TextView) convertView.findViewById(R.id.pfTextView);
            TextView pmTextView = (TextView) convertView.findViewById(R.id.pmTextView);
            TextView minTextView = (TextView) convertView.findViewById(R.id.minTextView);

            posTextView.setTypeface(this.openSansBoldTypeface);
            ptsTextView.setTypeface(this.openSansBoldTypeface);
            astTextView.setTypeface(this.openSansBoldTypeface);
            orebTextView.setTypeface(this.openSansBoldTypeface);
            drebTextView.setTypeface(this.openSansBoldTypeface);
            rebTextView.setTypeface(this.openSansBoldTypeface);
            fgmaTextView.setTypeface(this.openSansBoldTypeface);
            tpmaTextView.setTypeface(this.openSansBoldTypeface);
            ftmaTextView.setTypeface(this.openSansBoldTypeface);
            blkTextView.setTypeface(this.openSansBoldTypeface);
            stlTextView.setTypeface(this.openSansBoldTypeface);
            toTextView.setTypeface(this.openSansBoldTypeface);
            pfTextView.setTypeface(this.openSansBoldTypeface);
            pmTextView.setTypeface(this.openSansBoldTypeface);
            minTextView.setTypeface(this.openSansBoldTypeface);

            // Captions use the paleSky colour, the same colour as the name-mode header title.
            posTextView.setTextColor(ContextCompat.getColor(context, R.color.paleSky));
            ptsTextView.setTextColor(ContextCompat.getColor(context, R.color.paleSky));
            astTextView.setTextColor(ContextCompat.getColor(context, R.color.paleSky));
            orebTextView.setTextColor(ContextCompat.getColor(context, R.color.paleSky));
            drebTextView.setTextColor(ContextCompat.getColor(context, R.color.paleSky));
            rebTextView.setTextColor(ContextCompat.getColor(context, R.color.paleSky));
            fgmaTextView.setTextColor(ContextCompat.getColor(context, R.color.paleSky));
            tpmaTextView.setTextColor(ContextCompat.getColor(context, R.color.paleSky));
            ftmaTextView.setTextColor(ContextCompat.getColor(context, R.color.paleSky));
            blkTextView.setTextColor(ContextCompat.getColor(context, R.color.paleSky));
            stlTextView.setTextColor(ContextCompat.getColor(context, R.color.paleSky));
            toTextView.setTextColor(ContextCompat.getColor(context, R.color.paleSky));
            pfTextView.setTextColor(ContextCompat.getColor(context, R.color.paleSky));
            pmTextView.setTextColor(ContextCompat.getColor(context, R.color.paleSky));
            minTextView.setTextColor(ContextCompat.getColor(context, R.color.paleSky));

            // Each caption comes from a string resource keyed to its column. The turnover cell
            // takes the tov_cap_text string even though its view is toTextView.
            posTextView.setText(this.context.getResources().getString(R.string.pos_text));
            ptsTextView.setText(this.context.getResources().getString(R.string.pts_cap_text));
            astTextView.setText(this.context.getResources().getString(R.string.ast_cap_text));
            orebTextView.setText(this.context.getResources().getString(R.string.oreb_cap_text));
            drebTextView.setText(this.context.getResources().getString(R.string.dreb_cap_text));
            rebTextView.setText(this.context.getResources().getString(R.string.reb_cap_text));
            fgmaTextView.setText(this.context.getResources().getString(R.string.fgma_cap_text));
            tpmaTextView.setText(this.context.getResources().getString(R.string.tpma_cap_text));
            ftmaTextView.setText(this.context.getResources().getString(R.string.ftma_cap_text));
            blkTextView.setText(this.context.getResources().getString(R.string.blk_cap_text));
            stlTextView.setText(this.context.getResources().getString(R.string.stl_cap_text));
            toTextView.setText(this.context.getResources().getString(R.string.tov_cap_text));
            pfTextView.setText(this.context.getResources().getString(R.string.pf_cap_text));
            pmTextView.setText(this.context.getResources().getString(R.string.pm_cap_text));
            minTextView.setText(this.context.getResources().getString(R.string.min_cap_text));
        }
        // The same header view is returned whether it was freshly inflated or recycled, now fully
        // restyled for this section.
        return convertView;
    }
}
