/*
 * Binds a list of play-by-play entries into RecyclerView rows, each showing both scores, a
 * team-and-clock label and the play text. A row is highlighted when its team_id matches the team
 * id stored in config under the Title key. Highlighted rows get a tinted background and yellow
 * separators above and below. Each separator's top margin depends on whether the neighbouring row
 * is highlighted too, which checkForNextHome and checkForPreviousHome decide. Score colour is full
 * strength when event_type is 1 and a transparent variant otherwise. When the schedule carries
 * both team models, the row also gets a spoken description built from period, clock, team names
 * and scores.
 */
package com.zaldevel.frontend.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldevel.R;
import com.zaldevel.modules.api.database.dbmodels.ConfigDBModel;
import com.zaldevel.modules.api.wrappermodels.GameScheduleModel;
import com.zaldevel.modules.api.wrappermodels.PlayByPlayModel;
import com.zaldevel.modules.api.wrappermodels.TeamModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;

import java.util.List;

public class MIHPlayByPlayAdapter extends RecyclerView.Adapter<MIHPlayByPlayAdapter.ViewHolder> {
    private final Context context;
    /**
     * May be null, or hold null team models; in either case rows get no content description.
     */
    private final GameScheduleModel gameScheduleModel;
    /**
     * Entries are read by position on every bind, and each needs a non-null team_id because
     * equalsIgnoreCase is called on it.
     */
    private List<PlayByPlayModel> playbyplayModels;
    int lastHomeGame =0;

    public MIHPlayByPlayAdapter(Context context, GameScheduleModel gameScheduleModel, List<PlayByPlayModel> playbyplayModels) {
        this.context = context;
        this.playbyplayModels = playbyplayModels;
        this.gameScheduleModel =gameScheduleModel;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rec_item_playbyplay, parent, false);
        // The context is passed so the holder loads its typefaces once per created view instead of
        // on every bind.
        return new ViewHolder(v,context);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Each bind sets every property it touches on both the highlighted and the plain path,
        // because holders are recycled and would otherwise keep a previous row's colours,
        // visibility and margins.
        PlayByPlayModel model = playbyplayModels.get(position);
        String team_id = playbyplayModels.get(position).team_id;
        // Read once here for this row; the neighbour checks below fetch it again through
        // getConfigTeamId.
        String configTeamId = getConfigTeamId();
        TeamModel team = null;
        // A team_id of "0" skips the team lookup and leaves team null, so the label falls back to
        // the clock alone or to empty text.
        if (!team_id.equalsIgnoreCase("0"))
            team = ModuleManager.getInstance(context).getApiManager().getTeamByTeamId(team_id);
        holder.scoreHomeTV.setText(playbyplayModels.get(position).visitor_score+"");
        holder.scoreVisitorTV.setText(playbyplayModels.get(position).home_score+"");
        // With abbreviation "MIA" and clock "5:32" this shows "MIA | 5:32". If only one part is
        // present, that part is shown alone. If neither is present the text is cleared.
        if (team!=null&&  !TextUtils.isEmpty(team.abbreviation)&&  !TextUtils.isEmpty(playbyplayModels.get(position).clock))
            holder.teamTimeTv.setText(team.abbreviation+" | "+ playbyplayModels.get(position).clock);
        else if (team!=null&& TextUtils.isEmpty(team.abbreviation)&& !TextUtils.isEmpty(playbyplayModels.get(position).clock)){
            holder.teamTimeTv.setText( playbyplayModels.get(position).clock);
        }else if (team!=null&& !TextUtils.isEmpty(team.abbreviation)&& TextUtils.isEmpty(playbyplayModels.get(position).clock)){
            holder.teamTimeTv.setText( team.abbreviation);
        }
        else if (team==null&& !TextUtils.isEmpty( playbyplayModels.get(position).clock))
            holder.teamTimeTv.setText( playbyplayModels.get(position).clock);
        else
            holder.teamTimeTv.setText("");

        holder.descTv.setText(playbyplayModels.get(position).descr);

        // Both highlight separators are reset to paleSky on every bind, before the branch below
        // decides the rest.
        holder.linesep_rec_item_hightlight_above.setBackgroundColor(ContextCompat.getColor(context, R.color.paleSky));
        holder.linesep_rec_item_hightlight_bottom .setBackgroundColor(ContextCompat.getColor(context, R.color.paleSky));
        if (team_id.equalsIgnoreCase(configTeamId)) {
                lastHomeGame = position;
            // Out-of-range neighbours count as not highlighted: position+1 past the end and
            // position-1 below zero both give false.
            boolean isNextElementMine = checkForNextHome(position+1);
            boolean isPreviousElementMine = checkForPreviousHome(position-1);
            // The separators are 1 px high and match the parent's width. Each separator gets its
            // own params object.
            RelativeLayout.LayoutParams margin=new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    1);
             // When the row above is also highlighted, the top separator gets no margin; otherwise
             // a 2 px top margin offsets it.
             if (isPreviousElementMine) {
                 holder.linesep_rec_item_above.setVisibility(View.VISIBLE);
                 margin.setMargins(0, 0,0, 0);
                 holder.linesep_rec_item_above.setLayoutParams(margin);

             }
             else  {
                 margin.setMargins(0, 2,0, 0);
                 holder.linesep_rec_item_above.setLayoutParams(margin);
                 holder.linesep_rec_item_above .setVisibility(View.VISIBLE);
             }

            margin=new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    1);
            // Same rule for the bottom separator, decided by the row below.
            if (isNextElementMine) {
                holder.linesep_rec_item_bottom.setVisibility(View.VISIBLE);
                margin.setMargins(0, 0,0, 0);
                holder.linesep_rec_item_bottom.setLayoutParams(margin);
            }
           else {
                margin.setMargins(0, 2,0, 0);
                holder.linesep_rec_item_bottom.setLayoutParams(margin);
                holder.linesep_rec_item_bottom.setVisibility(View.VISIBLE);
            }
           // event_type 1 gets solid yellow scores; any other value gets the transparent yellow.
           if(playbyplayModels.get(position).event_type == 1) {
               holder.scoreHomeTV.setTextColor(ContextCompat.getColor(context, R.color.heatYellow));
               holder.scoreVisitorTV.setTextColor(ContextCompat.getColor(context, R.color.heatYellow));
           }else{
               holder.scoreHomeTV.setTextColor(ContextCompat.getColor(context, R.color.heatYellowTextTransparent));
               holder.scoreVisitorTV.setTextColor(ContextCompat.getColor(context, R.color.heatYellowTextTransparent));
           }
            holder.parentView_rec_item.setBackgroundColor(ContextCompat.getColor(context, R.color.alabaster));
            holder. mainContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.heatYellowTransparent));
            holder.linesep_rec_item_above.setBackgroundColor(ContextCompat.getColor(context, R.color.heatYellow));
            holder.linesep_rec_item_bottom.setBackgroundColor(ContextCompat.getColor(context, R.color.heatYellow));

      }
        else {

            // Plain rows use the same event_type rule with paleSky colours and hide both
            // separators, so a recycled holder from a highlighted row does not keep them.
            if(playbyplayModels.get(position).event_type == 1) {
                holder.scoreHomeTV.setTextColor(ContextCompat.getColor(context, R.color.paleSky));
                holder.scoreVisitorTV.setTextColor(ContextCompat.getColor(context, R.color.paleSky));
            }else{
                holder.scoreHomeTV.setTextColor(ContextCompat.getColor(context, R.color.paleSkyTextTransparant));
                holder.scoreVisitorTV.setTextColor(ContextCompat.getColor(context, R.color.paleSkyTextTransparant));
            }
            holder.linesep_rec_item_above.setVisibility(View.GONE);
            holder.linesep_rec_item_bottom.setVisibility(View.GONE);
            holder.parentView_rec_item.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            holder.mainContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
        String period;
        // Periods above 4 count as overtime: period 5 gives "OT 1" and period 6 gives "OT 2",
        // while period 3 gives "Quarter 3".
        if(model.period>4
        )
            period = "OT "+ (model.period-4);
        else
            period = "Quarter "+model.period;
        // The spoken description is built only when the schedule and both its teams are present.
        if(gameScheduleModel!=null&&gameScheduleModel.visitorTeamModel!=null&&gameScheduleModel.homeTeamModel!=null) {

            // The format string gets seven arguments in this order: period label, clock, visitor
            // name, visitor score, home name, home score and play text. Each score becomes a
            // string by appending "".
            String desc = context.getResources().getString(R.string.vo_plays,period , model.clock, gameScheduleModel.visitorTeamModel.name, model.visitor_score + "", gameScheduleModel.homeTeamModel.name, model.home_score + "",model.descr);
            AppUtils.setContentDescription( holder.itemView,desc);
        }
    }

    // Checks the next item on the list to pick the coloring
    private boolean checkForNextHome(int position) {
        // Bounds check against the list size, so the last row has no next row and gets false.
        if(position < playbyplayModels.size())
            return playbyplayModels.get(position).team_id.equalsIgnoreCase(getConfigTeamId());
         return false;

    }

    // Checks  if the previous item on the list is Home to pick the coloring
    private boolean checkForPreviousHome(int position) {
        // Only the lower bound is checked; the caller passes position-1, which never exceeds the
        // last index.
        if (position >= 0)
          return playbyplayModels.get(position).team_id.equalsIgnoreCase(getConfigTeamId());
        return false;

    }

    private String getConfigTeamId() {
        // Read from the API manager's config on every call and not cached in the adapter, so a
        // changed Title value takes effect on the next bind.
        return ModuleManager.getInstance(context).getApiManager().getConfig(ConfigDBModel.Config.Title.getValue());
    }

    @Override
    public int getItemCount() {
        // Reads the list size live, so the list passed to the constructor must not be null.
        return playbyplayModels.size();
    }

    /**
     * Holds the row's views, looked up once in the constructor, and the typefaces fetched through
     * TypeFaceHelper.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView scoreHomeTV;
        private final TextView scoreVisitorTV;
        private final TextView descTv;
        private final TextView teamTimeTv;
        private Typeface openSansRegular;
        private Typeface openSansLight;
        private Typeface hustleBold;
        private Typeface hustleLight;
        private final RelativeLayout mainContainer;
        private final RelativeLayout parentView_rec_item;
        private final View linesep_rec_item_above;
        private final View linesep_rec_item_hightlight_above;
        private final View linesep_rec_item_bottom;
        private final View linesep_rec_item_hightlight_bottom;

        public ViewHolder(View itemView,Context context) {
            super(itemView);
            scoreHomeTV = itemView.findViewById(R.id.scoreHomeTV);
            teamTimeTv = itemView.findViewById(R.id.teamTimeTv);
            descTv = itemView.findViewById(R.id.descTv);
            scoreVisitorTV = itemView.findViewById(R.id.scoreVisitorTV);
            parentView_rec_item = itemView.findViewById(R.id.parentView_rec_item);
            linesep_rec_item_above = itemView.findViewById(R.id.linesep_rec_item_above);
            linesep_rec_item_bottom = itemView.findViewById(R.id.linesep_rec_item_bottom);
            mainContainer = itemView.findViewById(R.id.mainContainer);
            linesep_rec_item_hightlight_above = itemView.findViewById(R.id.linesep_rec_item_hightlight_above);
            linesep_rec_item_hightlight_bottom = itemView.findViewById(R.id.linesep_rec_item_hightlight_bottom);
             // Fonts are assigned only here and not in onBindViewHolder, so they stay fixed across
             // recycling. Scores use hustleBold, the team-and-clock label uses openSansLight and
             // the play text uses openSansRegular.
             openSansRegular = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf");
            openSansLight = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf");
            hustleBold = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF");
            hustleLight = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-L.OTF");
            scoreHomeTV.setTypeface(hustleBold);
            scoreVisitorTV.setTypeface(hustleBold);
            teamTimeTv.setTypeface(openSansLight);
            descTv.setTypeface(openSansRegular);

        }
    }
}
