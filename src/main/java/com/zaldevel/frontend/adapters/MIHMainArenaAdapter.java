/*
 * Binds one tab label per map in tabnames into RecyclerView rows and highlights the selected tab.
 * With four or more tabs the adapter reports 500 times as many rows and folds each position back
 * with a modulo, so the labels repeat down the list. selectedPosition is shared by binding and
 * clicks: a click stores the row's adapter position, tells the hosting MIHMainArenaActivity which
 * tab to show, then calls notifyDataSetChanged so every row rebinds against the new selection. A
 * MENU analytics event is sent on each click, and once more the first time a selected row is
 * bound.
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
import com.zaldevel.frontend.activities.MIHMainArenaActivity;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class MIHMainArenaAdapter extends RecyclerView.Adapter<MIHMainArenaAdapter.MyViewHolder>
{
    Context context;
    /**
     * Only each map's keys are read here, to build the label; the values are not used by this
     * adapter.
     */
    ArrayList<HashMap<String,String>> tabnames;
    /**
     * Row count reported when there are more than three tabs; for example 4 tabs give 2000 rows.
     */
    int totalTabs;

    /**
     * Holds either a tab index or a raw adapter position from the repeating list; bind reduces it
     * modulo the tab count, so 1502 with 4 tabs selects tab 2.
     */
    private int selectedPosition = 0;
    private String parent;
    /**
     * Set by the first bind of a selected row, so that initial-selection analytics event fires at
     * most once per adapter instance.
     */
    private boolean isFirstTime = false;

    public MIHMainArenaAdapter(Context context, ArrayList<HashMap<String, String>> tabnames, String parent) {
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
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position)
    {
        // Three or fewer tabs map positions straight to tabs; more tabs use the repeating layout.
        int itemCount  = tabnames.size();
        if (itemCount<=3)
        {
            // The label is the key set's string with brackets and commas removed: a single key
            // news becomes [news] and then news, while two keys a and b become a b.
            String tab = tabnames.get(position).keySet().toString().replaceAll("[\\[\\],]","");
            holder.tab.setText(tab.toUpperCase());
            AppUtils.setContentDescription(holder.tab,tab+"tab");
            // Checking the remainder as well lets a selection stored as a large adapter position
            // still highlight the matching tab.
            if (selectedPosition == position || position == (selectedPosition % tabnames.size()))
            {
                if (!isFirstTime)
                {
                    isFirstTime = true;
                    AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                    analyticsParamModel.title = holder.tab.getText().toString();
                    analyticsParamModel.hashMap.put("Parent",parent);
                    ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.MENU,analyticsParamModel);
                }
                // Every style property is set in both branches because holders are recycled and
                // would otherwise keep an earlier row's highlight.
                holder.itemView.setSelected(true);
                holder.tab.setBackgroundResource(R.drawable.selected_tab_indicator);
                holder.tab.setTypeface(holder.tab.getTypeface(), Typeface.BOLD);
                holder.tab.setTextColor(ContextCompat.getColor(holder.tab.getContext(),R.color.heatYellow));
            }
            else {
                holder.itemView.setSelected(false);
                holder.tab.setBackgroundResource(R.drawable.unselected_tab_indicator);
                // A null typeface drops the bold applied in the selected state.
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
                    // The adapter position is read when the click happens, not captured at bind
                    // time, because rows can move after binding.
                    selectedPosition = holder.getAdapterPosition();
                    if(context instanceof MIHMainArenaActivity)
                    {
                        ((MIHMainArenaActivity) context).changeDisplayFragment(tab);
                    }
                    // Rebinds every row so the old highlight clears and the new one appears.
                    notifyDataSetChanged();
                }
            });
        }
        else {
            // Folds the repeating position onto a real tab index: with 4 tabs, row 1502 becomes
            // tab 2.
            position = position % tabnames.size();
            String tab = tabnames.get(position).keySet().toString().replaceAll("[\\[\\],]","");
            holder.tab.setText(tab.toUpperCase());
            AppUtils.setContentDescription(holder.tab,tab+"tab");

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
                    // Here the selection only changes when the host is MIHMainArenaActivity, and
                    // selectedItemInMiddle gets the clicked view before the new position is
                    // stored.
                    if(context instanceof MIHMainArenaActivity)
                    {
                        ((MIHMainArenaActivity) context).selectedItemInMiddle(view);
                        selectedPosition = holder.getAdapterPosition();

                        ((MIHMainArenaActivity) context).changeDisplayFragment(tab);
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount()
    {
        int totalCount;
        // Zero tabs gives zero rows, so onBindViewHolder never runs on an empty list.
        if (tabnames.size()<=3)
        {
           totalCount =  tabnames.size();
        }
        else {
            totalCount = totalTabs;
        }
        return totalCount;
    }

    /**
     * Holds the TextView with id tab from rowlayout.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tab;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tab = itemView.findViewById(R.id.tab);
        }
    }

    /**
     * Only stores the value; rows show it once they are rebound, for example after
     * notifyDataSetChanged.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
