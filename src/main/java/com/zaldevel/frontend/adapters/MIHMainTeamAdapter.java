/*
 * Shows the team screen's tab labels in RecyclerView rows, one per map in tabnames, and marks the
 * selected tab with its own background, bold text and a yellow colour. Up to three tabs are shown
 * once each; with more, the list claims 500 copies and each row maps back to a tab by position
 * modulo the tab count. Clicking a row logs a MENU analytics event, records the selection, asks
 * MIHMainTeamActivity to switch fragments and redraws all rows. The first bind of a selected row
 * also logs one MENU event per adapter instance.
 */
package com.zaldevel.frontend.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldevel.R;
import com.zaldevel.frontend.activities.MIHMainTeamActivity;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class MIHMainTeamAdapter extends RecyclerView.Adapter<MIHMainTeamAdapter.MyViewHolder>
{
    Context context;
    /**
     * The map keys supply the tab labels; values are not read in this adapter.
     */
    ArrayList<HashMap<String,String>> tabnames;
    /**
     * Only reported by getItemCount when there are more than three tabs, e.g. 5 tabs give 2500.
     */
    int totalTabs;

    /**
     * May be a tab index or a raw repeating-list position, since bind compares it directly and
     * modulo the tab count.
     */
    private int selectedPosition = 0;
    private String parent;
    /**
     * Guards the one-time analytics event for the first highlighted row; it is package-private,
     * unlike the same flag in the arena adapter.
     */
    boolean isFirstTime = false;
    public MIHMainTeamAdapter(Context context, ArrayList<HashMap<String, String>> tabnames, String parent)
    {
        this.context = context;
        this.tabnames = tabnames;
        totalTabs = tabnames.size() * 500;
        this.parent = parent;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.rowlayout,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        int itemCount  = tabnames.size();
        // With three or fewer tabs, positions are already valid tab indices.
        if (itemCount<=3) {

            // Joins the key set into a label by stripping brackets and commas, so a map keyed
            // squad yields squad.
            String tab = tabnames.get(position).keySet().toString().replaceAll("[\\[\\],]","");
            holder.tab.setText(tab.toUpperCase());
            AppUtils.setContentDescription(holder.tab,tab+"tab");
            // The modulo side lets a selection stored from the repeating layout or the setter
            // still match a direct position.
            if (selectedPosition == position || position == (selectedPosition % tabnames.size()))
            {
                if (!isFirstTime)
                {
                    isFirstTime = true;
                    AnalyticsParamModel model =new AnalyticsParamModel();
                    model.title = holder.tab.getText().toString();
                    model.hashMap.put("Parent",parent);
                    ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.MENU,model);
                }
                // Both branches set the same properties so recycled holders never carry a stale
                // highlight.
                holder.itemView.setSelected(true);
                holder.tab.setBackgroundResource(R.drawable.selected_tab_indicator);
                holder.tab.setTypeface(holder.tab.getTypeface(), Typeface.BOLD);
                holder.tab.setTextColor(ContextCompat.getColor(holder.tab.getContext(),R.color.heatYellow));
            }
            else {
                holder.itemView.setSelected(false);
                holder.tab.setBackgroundResource(R.drawable.unselected_tab_indicator);
                // Passing null resets the typeface, undoing the bold from a selected bind.
                holder.tab.setTypeface(null);
                holder.tab.setTextColor(ContextCompat.getColor(holder.tab.getContext(),R.color.white));

            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnalyticsParamModel model =new AnalyticsParamModel();
                    model.title = holder.tab.getText().toString();
                    model.hashMap.put("Parent",parent);
                    ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.MENU,model);

                   // Unlike the repeating branch, the selection is stored whatever the host
                   // context is.
                   selectedPosition = holder.getAdapterPosition();
                    if(context instanceof MIHMainTeamActivity)
                    {
                        ((MIHMainTeamActivity) context).changeDisplayFragment(tab);
                    }
                    // Full rebind is needed because the previously highlighted row must be
                    // restyled too.
                    notifyDataSetChanged();
                }
            });
        }
        else {
            // Maps the repeating position back to a tab: with 5 tabs, row 2503 becomes tab 3.
            position = position % tabnames.size();
            String tab = tabnames.get(position).keySet().toString().replaceAll("[\\[\\],]","");
            holder.tab.setText(tab.toUpperCase());
            AppUtils.setContentDescription(holder.tab, tab+ "tab");
            // Every copy of the selected tab in the repeating list is highlighted, because each
            // folds to the same index.
            if (selectedPosition == position || position == (selectedPosition % tabnames.size()))
            {
                if (!isFirstTime)
                {
                    isFirstTime = true;
                    AnalyticsParamModel model =new AnalyticsParamModel();
                    model.title = holder.tab.getText().toString();
                    model.hashMap.put("Parent",parent);
                    ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.MENU,model);
                }
                holder.itemView.setSelected(true);
                holder.tab.setBackgroundResource(R.drawable.selected_tab_indicator);
                holder.tab.setTypeface(holder.tab.getTypeface(), Typeface.BOLD);
                holder.tab.setTextColor(ContextCompat.getColor(holder.tab.getContext(),R.color.heatYellow));

            }
            else {
                holder.itemView.setSelected(false);
                holder.tab.setBackgroundResource(R.drawable.unselected_tab_indicator);
                holder.tab.setTypeface(null);
                holder.tab.setTextColor(ContextCompat.getColor(holder.tab.getContext(),R.color.white));


            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnalyticsParamModel model =new AnalyticsParamModel();
                    model.title = holder.tab.getText().toString();
                    model.hashMap.put("Parent",parent);
                    ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.MENU,model);
                    // The clicked view goes to selectedItemInMiddle first; the new position is
                    // stored only when the host is MIHMainTeamActivity.
                    if(context instanceof MIHMainTeamActivity)
                    {
                        ((MIHMainTeamActivity) context).selectedItemInMiddle(view);
                        selectedPosition = holder.getAdapterPosition();

                        ((MIHMainTeamActivity) context).changeDisplayFragment(tab);
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        int totalCount;
        // Returns the real count for short lists, including zero, which leaves nothing to bind.
        if (tabnames.size()<=3)
        {
            totalCount =  tabnames.size();
        }
        else
        {
            totalCount = totalTabs;
        }
        return totalCount;
    }

    /**
     * Wraps a rowlayout row and keeps its tab TextView for binding.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tab;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tab = itemView.findViewById(R.id.tab);
        }
    }
    /**
     * Does not redraw; the stored value takes effect at the next rebind of the rows.
     */
    public void setSelectedPosition(int selectedPosition)
    {
        this.selectedPosition = selectedPosition;
    }
}
