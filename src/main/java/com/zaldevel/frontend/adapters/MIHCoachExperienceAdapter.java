/*
 * Fills a RecyclerView with a coach's experience entries from a JSONArray, one row per element. An
 * object element is shown as its year followed by a team name, which is looked up through the
 * module manager's API manager; a plain string element is shown as it is.
 */
package com.zaldevel.frontend.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldevel.R;
import com.zaldevel.frontend.viewholder.MIHCoachExperienceViewHolder;
import com.zaldevel.modules.api.wrappermodels.TeamModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.TypeFaceHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public class MIHCoachExperienceAdapter extends RecyclerView.Adapter<MIHCoachExperienceViewHolder> {
    /**
     * Each element is either a JSONObject with a "year" and a "team" array, or a String; elements
     * of any other kind get only the typeface, and no text is set for them.
     */
    JSONArray expArray;
    Context context;

    public MIHCoachExperienceAdapter(Context context, JSONArray expArray) {
        this.context = context;
        this.expArray = expArray;
    }

    @Override
    public MIHCoachExperienceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_coach_experience_row, parent, false);

        // The holder gets the adapter's context, not the parent's.
        return new MIHCoachExperienceViewHolder(itemView, context);
    }

    @Override
    public void onBindViewHolder(MIHCoachExperienceViewHolder holder, int position) {
        if (expArray.optString(position) != null) {
            if (expArray.opt(position) instanceof JSONObject) {
                JSONObject obj = expArray.optJSONObject(position);
                if (obj != null) {
                    String teamid = null;
                    JSONObject teamIds = null;
                    String teamName = "-";
                    // The first "team" element may be a team id string. That form takes priority,
                    // because the object branch below runs only while teamid is still null.
                    if (obj.optJSONArray("team") != null && obj.optJSONArray("team").opt(0) != null && obj.optJSONArray("team").opt(0) instanceof String) {
                        teamid = obj.optJSONArray("team").optString(0);
                    }
                    if (teamid == null && obj.optJSONArray("team") != null && obj.optJSONArray("team").opt(0) != null && obj.optJSONArray("team").opt(0) instanceof JSONObject) {
                        teamIds = obj.optJSONArray("team").optJSONObject(0);
                    }
                    // In the object form the id is read from "team_id". A missing key gives an
                    // empty string, and that empty string is still looked up.
                    if (teamIds != null) {
                        teamid = teamIds.optString("team_id");
                    }

                    // If no team is found, the name stays "-". For example,
                    // {"year":"2019","team":["t1"]} shows "2019", then ten spaces, then the name
                    // of team t1, or "-" if getTeamByTeamId returns null.
                    if (teamid != null) {
                        TeamModel teamModel = ModuleManager.getInstance(context).getApiManager().getTeamByTeamId(teamid);
                        if (teamModel != null) {
                            teamName = teamModel.name;
                        }
                    }
                    holder.experienceRow.setText(obj.optString("year") + "          " + teamName);
                }
            } else if (expArray.opt(position) instanceof String) {
                holder.experienceRow.setText(expArray.optString(position));
            }
            holder.experienceRow.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
        }
    }

    @Override
    public int getItemCount() {
        return expArray.length();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);


    }

}
