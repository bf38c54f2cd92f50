/*
 * Fills a RecyclerView of stat rows, each with a title, a three-slice pie chart, a value label and
 * a ViewPager of players with arrow buttons. Positions 0 to 5 each read a different stat JSON
 * string from the first TeamLeaderModel. The string is parsed, each "pid" is resolved through the
 * ModuleManager API manager, and the parsed array is trimmed so that entry i matches player i. The
 * first entry sets the value label, up to three entries feed filterStats and setData for the
 * chart, and the players become the pager's MIHTeamStatsRankPlayerAdapter. Paging, by swipe or by
 * arrow, shows the selected entry's value, recolors the arrows and records the page in the
 * adapter-wide currentPage.
 */
package com.zaldevel.frontend.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.zaldevel.R;
import com.zaldevel.frontend.viewholder.MIHTeamStatsChartViewHolder;
import com.zaldevel.modules.api.wrappermodels.PlayersModel;
import com.zaldevel.modules.api.wrappermodels.TeamLeaderModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The row count comes from playerJSONArray while row content comes from leaderModels by position,
 * so a title only matches its chart when both list the stats in the same order: points, field
 * goals, rebounds, blocks, steals, assists.
 */
public class MIHTeamStatsPlayersChartAdapter extends RecyclerView.Adapter<MIHTeamStatsChartViewHolder> {

    /*
     * internal variables
     */
    Context context;
    /**
     * One row per element; each element's "title" labels that row's chart.
     */
    JSONArray playerJSONArray;
    /**
     * Set by every row's page listener, so this single field holds whichever row's pager changed
     * page most recently, not a per-row value.
     */
    public int currentPage;
    /**
     * Only the first element is ever read; the row position picks which of its stat JSON strings,
     * league_id and team_id feed the row.
     */
    List<TeamLeaderModel> leaderModels;
    Timer timer;
    boolean isPagerScroll = false;
    /**
     * One value array per row position, sized for the three chart slices. These are fields, and
     * each bind refills its row's array from a fresh three-slot array.
     */
    String[] pointsValues = new String[3];
    String[] fieldGoalValues = new String[3];
    String[] reboundValues = new String[3];
    String[] blockValues = new String[3];
    String[] stealValues = new String[3];
    String[] assistValues = new String[3];


    /**
     * leaderModels may be null or empty; rows then still get a title and arrows, but no chart data
     * and no new player adapter.
     */
    public MIHTeamStatsPlayersChartAdapter(Context context, List<TeamLeaderModel> leaderModels, JSONArray jsonArray) {
        this.context = context;
        this.playerJSONArray = jsonArray;
        this.leaderModels = leaderModels;
    }

    @Override
    public MIHTeamStatsChartViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated without a parent, so the inflater does not turn the layout root's layout_
        // attributes into layout params here.
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_player_chart, null);
        return new MIHTeamStatsChartViewHolder(view);
    }

    /**
     * Holders are reused, so every bind resets the title, arrow colors and all listeners before
     * filling the row with its stat data.
     */
    @Override
    public void onBindViewHolder(final MIHTeamStatsChartViewHolder holder, int position) {
        isPagerScroll = false;

        // Stays null when the row has no stat data or the string fails to parse; the page listener
        // then skips value updates for this row.
        JSONArray jsonArray = null;
        // Starts empty so the fallback image shows if no case replaces it; getPlayerList can also
        // set it to null, which setFallBackImage treats the same way.
        List<PlayersModel> playersModels = new ArrayList<PlayersModel>();

        // initially, disable left arrow
        holder.leftArrow.setTextColor(context.getResources().getColor(R.color.ghost));

        // set chart title
        holder.chartTitle.setText(playerJSONArray.optJSONObject(position).optString("title"));

        // set arrows typeface
        holder.leftArrow.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/FontAwesome.otf"));
        // Both arrows are drawn with the FontAwesome typeface, loaded through the shared
        // TypeFaceHelper.
        holder.rightArrow.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/FontAwesome.otf"));

        // accessibility
        AppUtils.setContentDescription(holder.leftArrow, "left arrow");
        AppUtils.setContentDescription(holder.rightArrow, "right arrow");

        // left arrow listener
        holder.leftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves one page back; the pager's onPageSelected then updates the value text and
                // arrow colors, so the click itself touches neither.
                if (holder.playerAdapter != null && holder.viewPager != null) {
                    holder.viewPager.setCurrentItem(holder.viewPager.getCurrentItem() - 1);
                }
            }
        });

        // right arrow listener
        holder.rightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.playerAdapter != null && holder.viewPager != null) {
                    // Moves one page forward; the page listener handles the visible updates in the
                    // same way as for the left arrow.
                    holder.viewPager.setCurrentItem(holder.viewPager.getCurrentItem() + 1);
                }
            }
        });

        // With no leader data, or a position above 5, no case runs, and the pager is then given
        // the holder's playerAdapter field as it stands.
        if (leaderModels != null && leaderModels.size() > 0) {
            switch (position) {
                case 0:
                    try {
                        // A parse failure leaves jsonArray null, so the block below is skipped;
                        // getPlayerList parses the same string again and returns null.
                        jsonArray = new JSONArray(leaderModels.get(0).pointsJSONArray);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Parses the string separately from jsonArray, resolves players, and removes
                    // unmatched entries from jsonArray in place, so later reads of jsonArray see
                    // the trimmed array.
                    playersModels = getPlayerList(leaderModels.get(0).pointsJSONArray, leaderModels.get(0).league_id, leaderModels.get(0).team_id, jsonArray);

                    // Checked after trimming, so a row where no player resolved skips the value,
                    // chart and hover setup entirely.
                    if (jsonArray != null && jsonArray.length() > 0) {
                        JSONObject finalJsonObject = jsonArray.optJSONObject(0);
                        if (finalJsonObject != null && finalJsonObject.optString("val") != null) {
                            // Shows entry 0's value, the one that belongs to page 0, where a
                            // freshly set pager starts.
                            setChartValue(holder.chartValue, playersModels, finalJsonObject);
                        }

                        try {
                            // Only three slots: a fourth entry throws out of bounds, the catch
                            // ends the loop, and the first three values are kept. With two
                            // entries, slot 2 stays null.
                            pointsValues = new String[3];
                            for (int i = 0; i < jsonArray.length(); i++) {
                                pointsValues[i] = jsonArray.optJSONObject(i).optString("val");
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // Example: two players and values {"20","10",null} give two models and
                        // {"20","10"}, dropping the null slot before charting.
                        Pair<List<PlayersModel>, String[]> listPair = filterStats(playersModels, pointsValues);
                        playersModels = listPair.first;
                        pointsValues = listPair.second;
                        // With values {"20","10"} the chart gets slices 0, 10, 20, because setData
                        // leaves the missing third value at zero.
                        setData(holder.pieChart, 3, 120, pointsValues);

                        final List<PlayersModel> finalPlayersModels = playersModels;
                        // Each bind replaces this container's hover listener, so it always reads
                        // the list captured for the current row's data.
                        holder.team_stats_points_per_game_container.setOnHoverListener(new View.OnHoverListener() {
                            @Override
                            public boolean onHover(View v, MotionEvent event) {

                                // The page index comes from this row's pager. The bounds check
                                // keeps it from overrunning this list.
                                if (holder.viewPager.getCurrentItem() <= finalPlayersModels.size() - 1) {
                                    PlayersModel playersModel = finalPlayersModels.get(holder.viewPager.getCurrentItem());
                                    // The description joins last name, row title and current value
                                    // text with spaces, for example "<last name> Points 24.5"; it
                                    // reflects the value shown for the pager's current page.
                                    AppUtils.setContentDescription(holder.team_stats_points_per_game_container, playersModel.last_name + " " + holder.chartTitle.getText().toString() + " " + holder.chartValue.getText().toString());
                                }

                                // Returning false leaves the hover event unconsumed, so the view's
                                // normal hover handling still runs after the description is
                                // updated.
                                return false;
                            }
                        });

                    }

                    if (playersModels != null) {
                        // Assigned even for an empty list, giving a pager with no pages;
                        // setFallBackImage then shows the fallback image over it.
                        holder.playerAdapter = new MIHTeamStatsRankPlayerAdapter(context, playersModels, null);
                    }

                    break;
                // Same steps as position 0, reading fieldJSONArray and filling fieldGoalValues.
                case 1:

                    try {
                        jsonArray = new JSONArray(leaderModels.get(0).fieldJSONArray);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    playersModels = getPlayerList(leaderModels.get(0).fieldJSONArray, leaderModels.get(0).league_id, leaderModels.get(0).team_id, jsonArray);

                    if (jsonArray != null && jsonArray.length() > 0) {
                        JSONObject finalJsonObject = jsonArray.optJSONObject(0);
                        if (finalJsonObject != null && finalJsonObject.optString("val") != null) {
                            setChartValue(holder.chartValue, playersModels, finalJsonObject);
                        }

                        try {
                            fieldGoalValues = new String[3];
                            for (int i = 0; i < jsonArray.length(); i++) {
                                fieldGoalValues[i] = jsonArray.optJSONObject(i).optString("val");
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        Pair<List<PlayersModel>, String[]> listPair = filterStats(playersModels, fieldGoalValues);
                        playersModels = listPair.first;
                        fieldGoalValues = listPair.second;
                        setData(holder.pieChart, 3, 120, fieldGoalValues);
                        final List<PlayersModel> finalPlayersModels = playersModels;
                        holder.team_stats_points_per_game_container.setOnHoverListener(new View.OnHoverListener() {
                            @Override
                            public boolean onHover(View v, MotionEvent event) {

                                if (holder.viewPager.getCurrentItem() <= finalPlayersModels.size() - 1) {
                                    PlayersModel playersModel = finalPlayersModels.get(holder.viewPager.getCurrentItem());

                                    AppUtils.setContentDescription(holder.team_stats_points_per_game_container, playersModel.last_name + " " + holder.chartTitle.getText().toString() + " " + holder.chartValue.getText().toString());

                                }

                                return false;
                            }
                        });

                    }

                    if (playersModels != null) {
                        holder.playerAdapter = new MIHTeamStatsRankPlayerAdapter(context, playersModels, null);
                    }

                    break;
                // Same steps as position 0, reading reboundsJSONArray and filling reboundValues.
                case 2:

                    try {
                        jsonArray = new JSONArray(leaderModels.get(0).reboundsJSONArray);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    playersModels = getPlayerList(leaderModels.get(0).reboundsJSONArray, leaderModels.get(0).league_id, leaderModels.get(0).team_id, jsonArray);

                    if (jsonArray != null && jsonArray.length() > 0) {
                        JSONObject finalJsonObject = jsonArray.optJSONObject(0);
                        if (finalJsonObject != null && finalJsonObject.optString("val") != null) {
                            setChartValue(holder.chartValue, playersModels, finalJsonObject);
                        }

                        try {
                            reboundValues = new String[3];
                            for (int i = 0; i < jsonArray.length(); i++) {
                                reboundValues[i] = jsonArray.optJSONObject(i).optString("val");
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        Pair<List<PlayersModel>, String[]> listPair = filterStats(playersModels, reboundValues);
                        playersModels = listPair.first;
                        reboundValues = listPair.second;
                        setData(holder.pieChart, 3, 120, reboundValues);
                        final List<PlayersModel> finalPlayersModels = playersModels;
                        holder.team_stats_points_per_game_container.setOnHoverListener(new View.OnHoverListener() {
                            @Override
                            public boolean onHover(View v, MotionEvent event) {

                                if (holder.viewPager.getCurrentItem() <= finalPlayersModels.size() - 1) {
                                    PlayersModel playersModel = finalPlayersModels.get(holder.viewPager.getCurrentItem());
                                    AppUtils.setContentDescription(holder.team_stats_points_per_game_container, playersModel.last_name + " " + holder.chartTitle.getText().toString() + " " + holder.chartValue.getText().toString());
                                }

                                return false;
                            }
                        });
                    }

                    if (playersModels != null) {
                        holder.playerAdapter = new MIHTeamStatsRankPlayerAdapter(context, playersModels, null);
                    }
                    break;
                // Same steps as position 0, reading blockJSONArray and filling blockValues.
                case 3:

                    try {
                        jsonArray = new JSONArray(leaderModels.get(0).blockJSONArray);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    playersModels = getPlayerList(leaderModels.get(0).blockJSONArray, leaderModels.get(0).league_id, leaderModels.get(0).team_id, jsonArray);


                    if (jsonArray != null && jsonArray.length() > 0) {
                        JSONObject finalJsonObject = jsonArray.optJSONObject(0);
                        if (finalJsonObject != null && finalJsonObject.optString("val") != null) {
                            setChartValue(holder.chartValue, playersModels, finalJsonObject);
                        }

                        try {
                            blockValues = new String[3];
                            for (int i = 0; i < jsonArray.length(); i++) {
                                blockValues[i] = jsonArray.optJSONObject(i).optString("val");
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        Pair<List<PlayersModel>, String[]> listPair = filterStats(playersModels, blockValues);
                        playersModels = listPair.first;
                        blockValues = listPair.second;
                        setData(holder.pieChart, 3, 120, blockValues);
                        final List<PlayersModel> finalPlayersModels = playersModels;
                        holder.team_stats_points_per_game_container.setOnHoverListener(new View.OnHoverListener() {
                            @Override
                            public boolean onHover(View v, MotionEvent event) {

                                if (holder.viewPager.getCurrentItem() <= finalPlayersModels.size() - 1) {
                                    PlayersModel playersModel = finalPlayersModels.get(holder.viewPager.getCurrentItem());
                                    AppUtils.setContentDescription(holder.team_stats_points_per_game_container, playersModel.last_name + " " + holder.chartTitle.getText().toString() + " " + holder.chartValue.getText().toString());
                                }

                                return false;
                            }
                        });
                    }

                    if (playersModels != null) {
                        holder.playerAdapter = new MIHTeamStatsRankPlayerAdapter(context, playersModels, null);
                    }

                    break;
                // Same steps as position 0, reading stealJSONArray and filling stealValues.
                case 4:
                    try {
                        jsonArray = new JSONArray(leaderModels.get(0).stealJSONArray);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    playersModels = getPlayerList(leaderModels.get(0).stealJSONArray, leaderModels.get(0).league_id, leaderModels.get(0).team_id, jsonArray);


                    if (jsonArray != null && jsonArray.length() > 0) {
                        JSONObject finalJsonObject = jsonArray.optJSONObject(0);
                        if (finalJsonObject != null && finalJsonObject.optString("val") != null) {
                            setChartValue(holder.chartValue, playersModels, finalJsonObject);
                        }

                        try {
                            stealValues = new String[3];
                            for (int i = 0; i < jsonArray.length(); i++) {
                                stealValues[i] = jsonArray.optJSONObject(i).optString("val");
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        Pair<List<PlayersModel>, String[]> listPair = filterStats(playersModels, stealValues);
                        playersModels = listPair.first;
                        stealValues = listPair.second;
                        setData(holder.pieChart, 3, 120, stealValues);
                        final List<PlayersModel> finalPlayersModels = playersModels;
                        holder.team_stats_points_per_game_container.setOnHoverListener(new View.OnHoverListener() {
                            @Override
                            public boolean onHover(View v, MotionEvent event) {

                                if (holder.viewPager.getCurrentItem() <= finalPlayersModels.size() - 1) {
                                    PlayersModel playersModel = finalPlayersModels.get(holder.viewPager.getCurrentItem());
                                    AppUtils.setContentDescription(holder.team_stats_points_per_game_container, playersModel.last_name + " " + holder.chartTitle.getText().toString() + " " + holder.chartValue.getText().toString());
                                }

                                return false;
                            }
                        });
                    }

                    if (playersModels != null) {
                        holder.playerAdapter = new MIHTeamStatsRankPlayerAdapter(context, playersModels, null);
                    }

                    break;
                // Same steps as position 0, reading assistJSONArray and filling assistValues.
                case 5:

                    try {
                        jsonArray = new JSONArray(leaderModels.get(0).assistJSONArray);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    playersModels = getPlayerList(leaderModels.get(0).assistJSONArray, leaderModels.get(0).league_id, leaderModels.get(0).team_id, jsonArray);


                    if (jsonArray != null && jsonArray.length() > 0) {
                        JSONObject finalJsonObject = jsonArray.optJSONObject(0);
                        if (finalJsonObject != null && finalJsonObject.optString("val") != null) {
                            setChartValue(holder.chartValue, playersModels, finalJsonObject);
                        }

                        try {
                            assistValues = new String[3];
                            for (int i = 0; i < jsonArray.length(); i++) {
                                assistValues[i] = jsonArray.optJSONObject(i).optString("val");
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        Pair<List<PlayersModel>, String[]> listPair = filterStats(playersModels, assistValues);
                        playersModels = listPair.first;
                        assistValues = listPair.second;
                        setData(holder.pieChart, 3, 120, assistValues);

                        final List<PlayersModel> finalPlayersModels = playersModels;
                        holder.team_stats_points_per_game_container.setOnHoverListener(new View.OnHoverListener() {
                            @Override
                            public boolean onHover(View v, MotionEvent event) {

                                if (holder.viewPager.getCurrentItem() <= finalPlayersModels.size() - 1) {
                                    PlayersModel playersModel = finalPlayersModels.get(holder.viewPager.getCurrentItem());
                                    AppUtils.setContentDescription(holder.team_stats_points_per_game_container, playersModel.last_name + " " + holder.chartTitle.getText().toString() + " " + holder.chartValue.getText().toString());

                                }

                                return false;
                            }
                        });

                    }

                    if (playersModels != null) {
                        holder.playerAdapter = new MIHTeamStatsRankPlayerAdapter(context, playersModels, null);
                    }

                    break;
            }
        }

        /*
            player adapter
         */

        holder.viewPager.setAdapter(holder.playerAdapter);
        // Example: three pages with the pager at 0 gives 0 < 2, so the right arrow is osloGrey;
        // one page gives 0 < 0, false, so it is ghost, like the left arrow.
        holder.rightArrow.setTextColor(context.getResources().getColor(holder.viewPager.getAdapter() != null && holder.viewPager.getCurrentItem() < holder.viewPager.getAdapter().getCount() - 1 ? R.color.osloGrey : R.color.ghost));

        // Runs after the pager is set, hiding the fallback only when at least one player resolved
        // for this row.
        setFallBackImage(playersModels, holder.ivFallBackImage);


        // required final variables
        final JSONArray finalJsonArray = jsonArray;

        // view pager scroll listener
        holder.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Written before the value update, so it changes even when the value text cannot
                // be refreshed.
                currentPage = i;

                try {
                    // A page index past the array makes optJSONObject return null, and a
                    // non-numeric val makes parsing throw; either way the catch leaves the
                    // previous text.
                    if (finalJsonArray != null && finalJsonArray.length() > 0) {
                        JSONObject object = finalJsonArray.optJSONObject(i);
                        holder.chartValue.setText(AppUtils.convertFloat(Double.parseDouble(object.optString("val")), 1) + "");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // The coloring follows the pager's page count. Color is the only cue: the arrows stay
                // clickable, and ViewPager clamps setCurrentItem to the valid range, so a press at
                // either end does nothing.
                if (i == 0) // FIRST ITEM
                {
                    holder.leftArrow.setTextColor(context.getResources().getColor(R.color.ghost));
                    holder.rightArrow.setTextColor(context.getResources().getColor(R.color.osloGrey));
                } else if (i == holder.viewPager.getAdapter().getCount() - 1) // LAST ITEM
                {
                    holder.rightArrow.setTextColor(context.getResources().getColor(R.color.ghost));
                    holder.leftArrow.setTextColor(context.getResources().getColor(R.color.osloGrey));
                } else // IN BETWEEN
                {
                    holder.leftArrow.setTextColor(context.getResources().getColor(R.color.osloGrey));
                    holder.rightArrow.setTextColor(context.getResources().getColor(R.color.osloGrey));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });


    }

    /**
     * Keeps models with a non-empty player_id together with the value at the same index. A value
     * is added only if that index exists in values, so the returned arrays can be shorter than
     * the input.
     */
    public Pair<List<PlayersModel>, String[]> filterStats(List<PlayersModel> playersModels, String[] values) {
        // Filled in step with finalList, so each kept value stays at the same index as its model.
        List<String> keptValues = new ArrayList<>();
        List<PlayersModel> finalList = new ArrayList<>();

        // Index i ties a model to values[i], so a skipped model also drops its value and the
        // pairing holds.
        for (int i = 0; i < playersModels.size(); i++) {
            PlayersModel model = playersModels.get(i);
            if (!TextUtils.isEmpty(model.player_id)) {
                finalList.add(model);
                // Extra models beyond the value array are kept without a value, which makes the
                // returned value array shorter than the model list.
                if (i < values.length) {
                    keptValues.add(values[i]);
                }
            }
        }

        // Both parts are new objects; the caller's list and array are left as they were.
        return new Pair<List<PlayersModel>, String[]>(finalList, keptValues.toArray(new String[keptValues.size()]));
    }

    @Override
    public int getItemCount() {
        // A position above 5 still gets a row, with a title and arrows but no case in the switch.
        return playerJSONArray.length();
    }

    /**
     * Builds a three-slice ring chart from up to three numeric strings, in reverse order; counts
     * decides how many of the three slices are added.
     */
    private void setData(PieChart pieChart, int counts, float range, String[] values) {

        // The defaults of 1 give three equal slices of 33.3% each when values is null or empty.
        float val = 1;
        float val1 = 1;
        float val2 = 1;

        if (values != null) {
            try {
                if (values.length > 0) {
                    // Reset to zero, so a value array shorter than three leaves the missing slices
                    // at 0 rather than 1.
                    val = 0;
                    val1 = 0;
                    val2 = 0;
                    for (int i = 0; i < values.length; i++) {

                        if (i == 0) {
                            // A null or non-numeric value throws; the catch ends parsing, so this
                            // slice and any later ones stay at 0.
                            val = Float.parseFloat(values[i]);
                        } else if (i == 1) {
                            val1 = Float.parseFloat(values[i]);
                        } else if (i == 2) {
                            val2 = Float.parseFloat(values[i]);
                        }
                        double doubleEntry = Double.parseDouble(values[i]);

                    }
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // Slices show their share of the total: values 20, 10 and 10 display as 50%, 25% and 25%.
        pieChart.setUsePercentValues(true);
        pieChart.setExtraOffsets(5, 5, 5, 5);

        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);

        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);

        // The hole and the translucent circle share radius 80, so only a thin outer ring of the
        // pie shows.
        pieChart.setHoleRadius(80f);
        pieChart.setTransparentCircleRadius(80f);

        // Taps do not highlight slices, and the listener below ignores selections, so the chart is
        // display-only.
        pieChart.setHighlightPerTapEnabled(false);


        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

            }

            @Override
            public void onNothingSelected() {

            }
        });

        // Each slice gets an empty label and an icon, and setDrawIcons(false) below keeps the
        // icons from being drawn.
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        // slices are added in reverse order of the values
        for (int i = 0; i < counts; i++) {
            if (i == 0) {
                // The first slice takes the third value: values 20, 10, 5 give slices in the order
                // 5, 10, 20.
                entries.add(new PieEntry(val2, "", context.getResources().getDrawable(R.mipmap.ic_launcher)));
            } else if (i == 1) {
                entries.add(new PieEntry(val1, "", context.getResources().getDrawable(R.mipmap.ic_launcher)));
            } else if (i == 2) {
                entries.add(new PieEntry(val, "", context.getResources().getDrawable(R.mipmap.ic_launcher)));
            }
        }

        // No data set label; the legend that would show it is disabled further down.
        PieDataSet dataSet = new PieDataSet(entries, null);
        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(2f);

        ArrayList<Integer> colors = new ArrayList<Integer>();

        // Colors are given to slices in order, and MPAndroidChart repeats the list if there are
        // more slices than colors.
        for (int c : ColorTemplate.CUSIOM_COLORS)
            colors.add(c);
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // Labels each slice value as a percentage, matching setUsePercentValues above.
        data.setValueFormatter(new PercentFormatter());

        pieChart.setData(data);

        // Clears any highlight left from the chart's previous data when the row is rebound.
        pieChart.highlightValues(null);

        // Inverts the chart's current entry-label setting. Each data set here is new, so the loop
        // below inverts its value-drawing flag from the flag's initial state.
        pieChart.setDrawEntryLabels(!pieChart.isDrawEntryLabelsEnabled());

        for (IDataSet iSet : pieChart.getData().getDataSets())
            iSet.setDrawValues(!iSet.isDrawValuesEnabled());

        // Requests a redraw with the new data; the rotation and legend settings below are applied
        // after this call.
        pieChart.invalidate();

        pieChart.setRotationAngle(0);

        Legend legend = pieChart.getLegend();
        legend.setEnabled(false);
        pieChart.setRotationEnabled(false);

    }

    /**
     * Adds every lookup result, null included, and trims no stat array; returns null for an empty
     * or unparseable array. A non-numeric team_id throws NumberFormatException out of the method,
     * since only JSONException is caught.
     */
    public List<PlayersModel> getPlayerList(String json, int league_id, String team_id) {
        try {
            List<PlayersModel> playersModels = new ArrayList<>();
            JSONArray jsonArray = new JSONArray(json);
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.optJSONObject(i);
                    // One API lookup per entry, in array order, so the list lines up index for
                    // index with the JSON array.
                    playersModels.add(ModuleManager.getInstance(context).getApiManager().getPlayerByPlayerId(obj.optString("pid"), league_id, Integer.parseInt(team_id)));
                }
                return playersModels;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached for an empty array or a parse error; callers must handle null as well as a list.
        return null;
    }

    /**
     * Resolves players by "pid", in array order, skipping unresolved ones and ones with an empty
     * player_id. It then removes the unmatched entries from statEntries in place so the two stay
     * aligned. It returns null, without changing statEntries, when the array is empty or cannot be
     * parsed.
     */
    public List<PlayersModel> getPlayerList(String json, int league_id, String team_id, JSONArray statEntries) {
        try {
            List<PlayersModel> playersModels = new ArrayList<>();
            JSONArray jsonArray = new JSONArray(json);
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.optJSONObject(i);
                    // One lookup per "pid"; as in the three-argument version, a non-numeric
                    // team_id throws NumberFormatException past the JSONException catch.
                    PlayersModel player = ModuleManager.getInstance(context).getApiManager().getPlayerByPlayerId(obj.optString("pid"), league_id, Integer.parseInt(team_id));

                    // Players that are missing or have an empty id are dropped, so the list can be
                    // shorter than the array, and the non-empty id makes the equals call below
                    // safe to make.
                    if (player != null && !TextUtils.isEmpty(player.player_id)) {
                        playersModels.add(player);
                    }
                }


                // Collected in ascending order by the loop below, which the index adjustment
                // during removal relies on.
                ArrayList<Integer> unmatchedIndices = new ArrayList<Integer>();

                //loop jsonArray
                for (int i = 0; i < statEntries.length(); i++) {
                    // A non-object entry throws JSONException here, before any removal, so
                    // statEntries is left unchanged and the method returns null.
                    JSONObject jObject = statEntries.getJSONObject(i);  // get JSONObject i
                    //make flag for storing if model id is matching
                    boolean flag = false;

                    //loop playersModels to get one model
                    for (PlayersModel model : playersModels) {
                        //now look inside playerModels
                        if (model.player_id.equals(jObject.optString("pid"))) {
                            flag = true;
                            break; // matched model, move to next model
                        }
                    }
                    // An entry is kept when any resolved player has its pid, so duplicate pids for
                    // one resolved player are all kept.
                    if (!flag) {
                        //if not found match then add index
                        unmatchedIndices.add(i);
                    }

                }

                // Each removal shifts later entries down by one, so an index is reduced by the
                // count already removed. Example: unmatched {1, 3} in five entries removes 1, then
                // 3 - 1 = 2, the old entry 3.
                int removed = 0;

                //now looping unmatchedIndices and giving index from i JSON Array for removing unmatched models
                for (Integer index : unmatchedIndices) {
                    // Both branches remove index - removed, since removed is 0 on the first pass.
                    if (removed > 0) {
                        statEntries.remove(index - removed);
                    } else {
                        statEntries.remove(index);
                    }
                    removed++;
                }

                // The list and the trimmed statEntries now pair index for index, though an empty
                // list is still returned here rather than null.
                return playersModels;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Also reached for an empty array, without touching statEntries, so a caller's array may
        // still hold entries for players that never resolved.
        return null;
    }

    //for firsttime
    private void setChartValue(TextView chartValue, List<PlayersModel> playersModels, JSONObject finalJsonObject) {

        // Shows "-" when no player resolved; otherwise it parses val through
        // AppUtils.convertFloat, and a non-numeric val throws and is caught with the text left
        // unchanged.
        try {
            if (finalJsonObject != null && finalJsonObject.optString("val") != null) {
                if (playersModels != null && playersModels.size() > 0) {
                    chartValue.setText(AppUtils.convertFloat(Double.parseDouble(finalJsonObject.optString("val")), 1) + "");
                } else {
                    chartValue.setText("-");
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Shows the fallback image for a null or empty player list and hides it when at least one
     * player resolved.
     */
    private void setFallBackImage(List<PlayersModel> playersModels, ImageView iv) {
        if (playersModels != null && playersModels.size() > 0) {
            iv.setVisibility(View.GONE);
        } else {
            iv.setVisibility(View.VISIBLE);
        }
    }
}
