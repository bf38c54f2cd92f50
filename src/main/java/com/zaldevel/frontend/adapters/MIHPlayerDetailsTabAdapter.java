/*
 * Drives a tab strip for the player detail screen, built from a list of maps whose keys give the
 * tab names. With three tabs or fewer, the strip shows each tab once. With more, it reports 500
 * copies of the list so it can scroll as if endless, and each position is folded back onto a tab
 * with modulo of the list size. The tab at selectedPosition is drawn bold and yellow on the
 * selected indicator, and the rest plain and white. A tap sends menu and screen-open analytics
 * events, records the position, tells a hosting MIHPlayerDetailActivity to switch fragment and
 * redraws the whole strip.
 */
package com.zaldevel.frontend.adapters;

import android.annotation.SuppressLint;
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
import com.zaldevel.frontend.activities.MIHPlayerDetailActivity;
import com.zaldevel.modules.analytics.AnalyticsConstants;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class MIHPlayerDetailsTabAdapter extends RecyclerView.Adapter<MIHPlayerDetailsTabAdapter.MyViewHolder> {

    Context context;
    int totalTabs;
    ArrayList<HashMap<String,String>> tabnames;
    /**
     * An adapter position, which can exceed the tab count in the repeating case, so comparisons
     * also take it modulo the tab count.
     */
    private int selectedPosition = 0;
    /**
     * Becomes true after the selected tab is first bound, so the initial analytics events fire
     * once per adapter instead of on every rebind.
     */
    private boolean isFirstTime = false;
    private String parent;
    private String deepURL;
    private boolean isDeeplink;

    public MIHPlayerDetailsTabAdapter(Context context, ArrayList<HashMap<String,String>> tabs, boolean isDeeplink, String deepURL) {

        this.context = context;
        this.tabnames=tabs;
        // For example, 4 tabs give 2000 items; getItemCount uses this only when there are more
        // than three tabs.
        totalTabs=tabs.size()*500;
        // Sent as the Parent value of every MENU event.
        this.parent = isDeeplink ? "Deeplink":"Player";
        this.deepURL = deepURL;
        this.isDeeplink = isDeeplink;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.rowlayout, viewGroup, false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if(tabnames.size()<=3) {
            final String tabName;
            // The key set's text form is stripped of brackets and commas: a key set printing as
            // [Stats] becomes Stats, and one printing as [A, B] becomes "A B".
            tabName = (tabnames.get(position).keySet().toString()).replaceAll("[\\[\\],]", "");
            holder.tab.setText(tabName.toUpperCase());
            // "tab" is appended with no space, so Stats gives "Statstab".
            AppUtils.setContentDescription(holder.tab, tabName+"tab");
            // Here position and selectedPosition are both small, so equality usually decides. The
            // modulo test also matches when selectedPosition is set from outside past the tab
            // count.
            if (selectedPosition == position || position == selectedPosition % tabnames.size()) {
                if(!isFirstTime){
                    isFirstTime = true;
                    AnalyticsParamModel menuModel = new AnalyticsParamModel();
                    // Analytics receive the upper-cased label text, not the raw key.
                    menuModel.title = holder.tab.getText().toString();
                    menuModel.hashMap.put("Parent",parent);
                    ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.MENU, menuModel);

                    AnalyticsParamModel rosterModel = new AnalyticsParamModel();
                    rosterModel.hashMap.put("Name", holder.tab.getText().toString());
                    rosterModel.hashMap.put("Parent", !isDeeplink ? AnalyticsConstants.ScreenName.ROSTER.getValue() :"Deeplink");
                    rosterModel.hashMap.put("Link", isDeeplink ? deepURL : "N/A");
                    rosterModel.title = "N/A";
                    rosterModel.type = "Native";
                    ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.SCREEN_OPEN, rosterModel);
                }
                holder.itemView.setSelected(true);
                holder.tab.setBackgroundResource(R.drawable.selected_tab_indicator);
                // Bold is layered on the current typeface; the unselected path resets it with
                // null, so a recycled holder drops the bold.
                holder.tab.setTypeface(holder.tab.getTypeface(), Typeface.BOLD);
                holder.tab.setTextColor(ContextCompat.getColor(holder.tab.getContext(), R.color.heatYellow));
            } else {
                holder.itemView.setSelected(false);
                holder.tab.setBackgroundResource(R.drawable.unselected_tab_indicator);
                holder.tab.setTypeface(null);
                holder.tab.setTextColor(ContextCompat.getColor(holder.tab.getContext(), R.color.white));
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    AnalyticsParamModel menuModel = new AnalyticsParamModel();
                    menuModel.title = holder.tab.getText().toString();
                    menuModel.hashMap.put("Parent",parent);
                    ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.MENU, menuModel);

                    AnalyticsParamModel rosterModel = new AnalyticsParamModel();
                    rosterModel.hashMap.put("Name", holder.tab.getText().toString());
                    rosterModel.hashMap.put("Parent", isDeeplink ? "Deeplink" : AnalyticsConstants.ScreenName.ROSTER.getValue());
                    rosterModel.hashMap.put("Link", isDeeplink ? deepURL : "N/A");
                    rosterModel.title = "N/A";
                    rosterModel.type = "Native";
                    ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.SCREEN_OPEN, rosterModel);
                    // Stored before notifyDataSetChanged so the redraw highlights the tapped tab.
                    // In this branch it is set whatever the context type.
                    selectedPosition = holder.getAdapterPosition();
                    if(context instanceof MIHPlayerDetailActivity) {
                        ((MIHPlayerDetailActivity) context).changeDisplayFragment(tabName);

                    }
                    notifyDataSetChanged();
                }
            });
        }else{

            // The list repeats the tabs, so map the position back onto a tab index
            position = position % tabnames.size();
            final String tabName;
            tabName = (tabnames.get(position).keySet().toString()).replaceAll("[\\[\\],]", "");
            holder.tab.setText(tabName.toUpperCase());
            AppUtils.setContentDescription(holder.tab, tabName+"tab");
            // Here position is already a tab index, so every repeated copy of the selected tab
            // matches. With 4 tabs and selectedPosition 1001, 1001 % 4 is 1, so each row showing
            // tab 1 is drawn selected.
            if (selectedPosition == position || position == selectedPosition % tabnames.size()) {
                if(!isFirstTime){
                    isFirstTime = true;
                    AnalyticsParamModel menuModel = new AnalyticsParamModel();
                    menuModel.title = holder.tab.getText().toString();
                    menuModel.hashMap.put("Parent",parent);
                    ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.MENU, menuModel);

                    AnalyticsParamModel rosterModel = new AnalyticsParamModel();
                    rosterModel.hashMap.put("Name", holder.tab.getText().toString());
                    rosterModel.hashMap.put("Parent", !isDeeplink ? AnalyticsConstants.ScreenName.ROSTER.getValue() : "Deeplink");
                    rosterModel.hashMap.put("Link", isDeeplink ? deepURL : "N/A");
                    rosterModel.title = "N/A";
                    rosterModel.type = "Native";
                    ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.SCREEN_OPEN, rosterModel);
                }
                holder.itemView.setSelected(true);
                holder.tab.setBackgroundResource(R.drawable.selected_tab_indicator);
                holder.tab.setTypeface(holder.tab.getTypeface(), Typeface.BOLD);
                holder.tab.setTextColor(ContextCompat.getColor(holder.tab.getContext(), R.color.heatYellow));
            } else {
                holder.itemView.setSelected(false);
                holder.tab.setBackgroundResource(R.drawable.unselected_tab_indicator);
                holder.tab.setTypeface(null);
                holder.tab.setTextColor(ContextCompat.getColor(holder.tab.getContext(), R.color.white));
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnalyticsParamModel menuModel = new AnalyticsParamModel();
                    menuModel.title = holder.tab.getText().toString();
                    menuModel.hashMap.put("Parent",parent);
                    ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.MENU, menuModel);

                    AnalyticsParamModel rosterModel = new AnalyticsParamModel();
                    rosterModel.hashMap.put("Name", holder.tab.getText().toString());
                    rosterModel.hashMap.put("Parent", isDeeplink ? "Deeplink" : AnalyticsConstants.ScreenName.ROSTER.getValue());
                    rosterModel.hashMap.put("Link", isDeeplink ? deepURL : "N/A");
                    rosterModel.title = "N/A";
                    rosterModel.type = "Native";
                    ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.SCREEN_OPEN, rosterModel);
                    // Unlike the short-list branch, selectedPosition changes only when the host is
                    // MIHPlayerDetailActivity, after it has been asked to bring the tapped view to
                    // the middle.
                    if(context instanceof MIHPlayerDetailActivity){
                        ((MIHPlayerDetailActivity) context).selectedItemInMiddle(view);
                        selectedPosition = holder.getAdapterPosition();
                        ((MIHPlayerDetailActivity) context).changeDisplayFragment(tabName);
                    }
                    notifyDataSetChanged();
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Short lists report their real size. Longer ones report the repeated count fixed at
        // construction, which does not follow later changes to the list's size.
        return (tabnames.size()<=3) ? tabnames.size() : totalTabs;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tab;

        public MyViewHolder(View itemView) {
            super(itemView);
            tab = (TextView) itemView.findViewById(R.id.tab);

        }
    }

    /**
     * Only stores the index and triggers no redraw, so the change shows when rows are next bound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition=selectedPosition;
    }
}
