/*
 * RecyclerView holder for a team stats chart row. The constructor caches the chart title and value
 * text views, left and right arrow text views, an MPAndroidChart PieChart, a ViewPager, a
 * points-per-game container and a fallback image, all found by id.
 */
package com.zaldevel.frontend.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.PieChart;
import com.zaldevel.R;
import com.zaldevel.frontend.adapters.MIHTeamStatsRankPlayerAdapter;

public class MIHTeamStatsChartViewHolder extends RecyclerView.ViewHolder {
    public TextView chartTitle,chartValue,leftArrow,rightArrow;
    public PieChart pieChart;
    public ViewPager viewPager;
    public LinearLayout team_stats_points_per_game_container;
    public ImageView ivFallBackImage;

    /**
     * Not set in the constructor: it stays null until binding code assigns it, so any reader must
     * handle null.
     */
    public MIHTeamStatsRankPlayerAdapter playerAdapter;


    public MIHTeamStatsChartViewHolder(View itemView) {
        super(itemView);
        chartTitle = itemView.findViewById(R.id.team_stats_chart_title);
        pieChart = itemView.findViewById(R.id.team_stats_chart);
        viewPager = itemView.findViewById(R.id.team_stats_pager);
        chartValue = itemView.findViewById(R.id.team_stats_value_textView);
        rightArrow = itemView.findViewById(R.id.team_stats_right_arrow);
        leftArrow = itemView.findViewById(R.id.team_stats_left_arrow);
        team_stats_points_per_game_container = itemView.findViewById(R.id.team_stats_points_per_game_container);
        ivFallBackImage = itemView.findViewById(R.id.ivFallBackImage);
    }
}
