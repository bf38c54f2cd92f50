/*
 * Shows games as a sectioned list where each section is one month: the header draws a six-week
 * calendar grid and the rows below it show that month's games. Sections come from hashMap, keyed
 * by section index, and day cells look up games in eachObjects by a year-month-day string.
 * getSectionHeaderView resets the shared daysInMonth, dayOfWeek and dayIndex fields, then calls
 * getDataSet once per week row in order, and each call advances dayIndex across seven cells.
 * Tapping a game day stores its id as selectedGameId and passes the game to the
 * INotifyListPosition listener.
 */
package com.zaldevel.frontend.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zaldevel.R;
import com.zaldevel.frontend.interfaces.INotifyListPosition;
import com.zaldevel.frontend.uithirdparty.SectionedBaseAdapter;
import com.zaldevel.frontend.viewholder.GameScheduleCalendarViewHolder;
import com.zaldevel.frontend.viewholder.GameScheduleViewholder;
import com.zaldevel.modules.api.ApiManager;
import com.zaldevel.modules.api.wrappermodels.GameScheduleModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppConstants;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

public class GameScheduleCalendarAdapter extends SectionedBaseAdapter {
    String  seasonId;
    /**
     * Read from AppSettings in the constructor and passed with each month to
     * getTeamScheduleDateByMonth to get the days that have games.
     */
    int     leagueYear;
    String  leagueId;
    private final Context                           context;
    /**
     * Maps a section index to that month's games. Keys must run from 0 to size() - 1, because
     * sections are looked up by index. Each list needs at least one game, since the header reads
     * element 0 for its month and year.
     */
    private final HashMap<Integer, List<GameScheduleModel>> hashMap;
    /**
     * Holds one game per calendar day, keyed as year + "-" + month + "-" + day. The key uses the
     * same strings getDataSet builds, where the day is an unpadded number, e.g. "5" rather than
     * "05".
     */
    private final HashMap<String, GameScheduleModel> eachObjects;
    private       LayoutInflater                    inflator;
    private       Typeface                          openSansBoldTypeface;
    private       Typeface                          openSansRegularTypeface;
    private final Typeface                          hustleBTypeface;
    private final ApiManager                        apiManager;
    /**
     * Today's date, taken once at construction. monthCurrent is 0-based as Calendar.MONTH returns
     * it, so getDataSet compares it with the parsed month minus one.
     */
    private final int                               monthCurrent;
    private final int                               dayCurrent;
    private final int                               yearCurrent;
    /**
     * Copy of the selection given at construction; it never changes. Game rows receive this id,
     * while selectedGameId follows calendar taps.
     */
    private final String                            currentGameId;
    private       String                            selectedGameId;
    private final INotifyListPosition               iNotifyListPosition;
    /**
     * Grid cursor shared by getSectionHeaderView and getDataSet. It is set once per header, then
     * dayIndex runs on across all six rows, so rows must be filled in order within one header
     * build.
     */
    private       int                               daysInMonth;
    private       int                               dayOfWeek;
    private       int                               dayIndex;

    /**
     * Loads the three typefaces once so every inflated view reuses them, and records today's date
     * and the league settings. Both selection ids start as the passed selectedGameId.
     */
    public GameScheduleCalendarAdapter(final Context                                   context,
                                       final HashMap<Integer, List<GameScheduleModel>> hashMap,
                                       final HashMap<String, GameScheduleModel>        eachObjects,
                                       final String                                    selectedGameId,
                                       final INotifyListPosition                       iNotifyListPosition) {
        this.context = context;
        this.hashMap = hashMap;
        this.eachObjects = eachObjects;
        inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        openSansBoldTypeface = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf");
        openSansRegularTypeface = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf");
        hustleBTypeface = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF");

        final ModuleManager moduleManager  = ModuleManager.getInstance(context);
        this.apiManager = moduleManager.getApiManager();
        final Calendar calendar = Calendar.getInstance();
        this.dayCurrent = calendar.get(Calendar.DAY_OF_MONTH);
        this.monthCurrent = calendar.get(Calendar.MONTH);
        this.yearCurrent = calendar.get(Calendar.YEAR);
        this.selectedGameId = selectedGameId;
        this.currentGameId = this.selectedGameId;
        this.iNotifyListPosition = iNotifyListPosition;
        leagueYear = AppSettings.getConfigYear(context);
        leagueId = AppSettings.getConfigLeagueId(context);
    }

    @Override
    public int getSectionCount() {
        return this.hashMap.size();
    }

    @Override
    public int getCountForSection(final int section) {
        return this.hashMap.get(section).size();
    }

    /**
     * Rows are bound straight from hashMap in getItemView, so no item object or id is provided.
     */
    @Override
    public Object getItem(int section, int position) {
        return null;
    }

    @Override
    public long getItemId(int section, int position) {
        return 0;
    }

    @Override
    public View getItemView(int section, int position, View convertView, ViewGroup parent) {
        final GameScheduleCalendarViewHolder viewHolderGS;
        if (convertView == null) {
            viewHolderGS = new GameScheduleCalendarViewHolder();
            convertView = inflator.inflate(R.layout.pager_row_game, null);
            viewHolderGS.detailContainer = (RelativeLayout) convertView.findViewById(R.id.detailContainer);
            viewHolderGS.middleContainer = (RelativeLayout) convertView.findViewById(R.id.middleContainer);
            viewHolderGS.visitorTeamNameTextView = (TextView) convertView.findViewById(R.id.visitorTeamNameTextView);
            viewHolderGS.visitorTeamImageView = (ImageView) convertView.findViewById(R.id.visitorTeamImageView);
            viewHolderGS.visitorTeamInfoTextView = (TextView) convertView.findViewById(R.id.visitorTeamInfoTextView);
            viewHolderGS.visitorTeamScoreTextView = (TextView) convertView.findViewById(R.id.visitorTeamScoreTextView);
            viewHolderGS.homeTeamScoreTextView = (TextView) convertView.findViewById(R.id.homeTeamScoreTextView);
            viewHolderGS.homeTeamImageView = (ImageView) convertView.findViewById(R.id.homeTeamImageView);
            viewHolderGS.homeTeamInfoTextView = (TextView) convertView.findViewById(R.id.homeTeamInfoTextView);
            viewHolderGS.homeTeamNameTextView = (TextView) convertView.findViewById(R.id.homeTeamNameTextView);
            viewHolderGS.dateTV = (TextView) convertView.findViewById(R.id.dateTV);
            viewHolderGS.timeTV = (TextView) convertView.findViewById(R.id.timeTV);
            viewHolderGS.hrsMinTV = (TextView) convertView.findViewById(R.id.hrsMinTV);
            viewHolderGS.timerTV = (TextView) convertView.findViewById(R.id.timerTV);
            viewHolderGS.awayHomeTV = (TextView) convertView.findViewById(R.id.awayHomeTV);
            viewHolderGS.arenaTV = (TextView) convertView.findViewById(R.id.arenaTV);
            viewHolderGS.timeSponsorIV = (ImageView) convertView.findViewById(R.id.timeSponsorIV);
            viewHolderGS.liveTV = (TextView) convertView.findViewById(R.id.liveTV);
            viewHolderGS.sponsorIV = (ImageView) convertView.findViewById(R.id.sponsorIV);

            viewHolderGS.visitorTeamNameTextView.setTypeface(hustleBTypeface);
            viewHolderGS.visitorTeamInfoTextView.setTypeface(openSansBoldTypeface);
            viewHolderGS.visitorTeamScoreTextView.setTypeface(hustleBTypeface);
            viewHolderGS.homeTeamScoreTextView.setTypeface(hustleBTypeface);
            viewHolderGS.homeTeamInfoTextView.setTypeface(openSansBoldTypeface);
            viewHolderGS.homeTeamNameTextView.setTypeface(hustleBTypeface);

            viewHolderGS.dateTV.setTypeface(openSansBoldTypeface);
            viewHolderGS.timeTV.setTypeface(openSansBoldTypeface);
            viewHolderGS.hrsMinTV.setTypeface(openSansRegularTypeface);
            viewHolderGS.timerTV.setTypeface(openSansRegularTypeface);
            viewHolderGS.awayHomeTV.setTypeface(openSansBoldTypeface);
            viewHolderGS.arenaTV.setTypeface(openSansRegularTypeface);
            viewHolderGS.liveTV.setTypeface(openSansBoldTypeface);
            convertView.setTag(viewHolderGS);
        } else {
            viewHolderGS = (GameScheduleCalendarViewHolder) convertView.getTag();
        }
        // Rows are given currentGameId, the id fixed at construction, not the selectedGameId that
        // calendar taps update.
        GameScheduleModel scheduleModel = this.hashMap.get(section).get(position);
        // A null entry skips binding, so a recycled row keeps showing whatever it was last bound
        // to.
        if (scheduleModel != null) {
            viewHolderGS.populateData(this.context, scheduleModel, this.apiManager, this.currentGameId);
        }
        return convertView;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        final GameScheduleViewholder viewHolder;
        if (convertView == null) {
            convertView = inflator.inflate(R.layout.list_row_calendar_section, null);
            viewHolder = new GameScheduleViewholder();
            viewHolder.verticalCalendar1 = (LinearLayout) convertView.findViewById(R.id.verticalCalendar1);
            viewHolder.verticalCalendar2 = (LinearLayout) convertView.findViewById(R.id.verticalCalendar2);
            viewHolder.verticalCalendar3 = (LinearLayout) convertView.findViewById(R.id.verticalCalendar3);
            viewHolder.verticalCalendar4 = (LinearLayout) convertView.findViewById(R.id.verticalCalendar4);
            viewHolder.verticalCalendar5 = (LinearLayout) convertView.findViewById(R.id.verticalCalendar5);
            viewHolder.verticalCalendar6 = (LinearLayout) convertView.findViewById(R.id.verticalCalendar6);
            viewHolder.monthName = (TextView) convertView.findViewById(R.id.monthName);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GameScheduleViewholder) convertView.getTag();
        }

        final GameScheduleModel scheduleModel = this.hashMap.get(section).get(0);
        // easternTimeMonth is a 1-based month string, e.g. "3" gives index 2 in
        // AppConstants.months.
        viewHolder.monthName.setText(AppConstants.months[Integer.parseInt(scheduleModel.easternTimeMonth) - 1]);
        viewHolder.monthName.setTag(section + 1);
        viewHolder.monthName.setTypeface(openSansRegularTypeface);
        viewHolder.monthName.setTextColor(context.getResources().getColor(R.color.paleSky));

        // Day 1 of the section's month; Calendar months are 0-based, hence the - 1.
        final Calendar mCal = new GregorianCalendar(Integer.parseInt(scheduleModel.easternTimeYear), Integer.parseInt(scheduleModel.easternTimeMonth) - 1, 1);

        daysInMonth = mCal.getActualMaximum(Calendar.DAY_OF_MONTH);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). getDataSet leaves the first dayOfWeek
        // - 1 cells of row 0 blank.
        dayOfWeek = mCal.get(Calendar.DAY_OF_WEEK);
        // Reset for each header so numbering restarts at 1; getDataSet increments it cell by cell.
        dayIndex = 0;
        // Six rows cover the longest span: a 31-day month starting on Saturday has day 1 alone on
        // row 0 and days 30 and 31 on row 5.
        for (int row = 0; row < 6; row++) {
            final View inflate = View.inflate(context, R.layout.list_row_horizontal_calendar, null);
            final LinearLayout horizontalCalendar = (LinearLayout) inflate.findViewById(R.id.horizontalCalendar);
            final LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            rowLayoutParams.weight = 1;
            inflate.setLayoutParams(rowLayoutParams);
            // Must run in row order because each call continues dayIndex from the previous row.
            this.getDataSet(row, scheduleModel.easternTimeYear, scheduleModel.easternTimeMonth, scheduleModel.easternTimeDate, section, horizontalCalendar);

            // Each row goes into its own container, which is emptied first so a recycled header
            // holds only the row from this build.
            if (row == 0) {
                if (viewHolder.verticalCalendar1.getChildCount() > 0) {
                    viewHolder.verticalCalendar1.removeAllViews();
                }
                viewHolder.verticalCalendar1.addView(inflate);
            }
            if (row == 1) {
                if (viewHolder.verticalCalendar2.getChildCount() > 0) {
                    viewHolder.verticalCalendar2.removeAllViews();
                }
                viewHolder.verticalCalendar2.addView(inflate);
            }
            if (row == 2) {
                if (viewHolder.verticalCalendar3.getChildCount() > 0) {
                    viewHolder.verticalCalendar3.removeAllViews();
                }
                viewHolder.verticalCalendar3.addView(inflate);
            }
            if (row == 3) {
                if (viewHolder.verticalCalendar4.getChildCount() > 0) {
                    viewHolder.verticalCalendar4.removeAllViews();
                }
                viewHolder.verticalCalendar4.addView(inflate);
            }
            if (row == 4) {
                if (viewHolder.verticalCalendar5.getChildCount() > 0) {
                    viewHolder.verticalCalendar5.removeAllViews();
                }
                viewHolder.verticalCalendar5.addView(inflate);
            }
            if (row == 5) {
                if (viewHolder.verticalCalendar6.getChildCount() > 0) {
                    viewHolder.verticalCalendar6.removeAllViews();
                }
                viewHolder.verticalCalendar6.addView(inflate);
            }
        }
        convertView.bringToFront();
        convertView.setClickable(true);
        return convertView;
    }

    // Fills one week row of the month grid with seven day cells.
    private void getDataSet(final int row, final String year, final String month, final String date, final int index, final LinearLayout layoutHorizontalCalendar) {
        if (layoutHorizontalCalendar.getChildCount() > 0) {
            layoutHorizontalCalendar.removeAllViews();
        }
        // Game days for the month are fetched on every call, so six times per header. Entries must
        // match the unpadded day string dateEle to be found.
        final List<String> gameDateList = ModuleManager.getInstance(context).getApiManager().getTeamScheduleDateByMonth(year, month, leagueYear, leagueId);
        final LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        rowLayoutParams.weight = 1;
        // Example: a 30-day month starting on Wednesday (dayOfWeek 4) gives row 0 blanks in
        // columns 0-2 and days 1-4, rows 1-3 days 5-25, row 4 days 26-30 then two blanks, and row
        // 5 all blanks.
        for (int column = 0; column < 7; column++) {
            // An empty label marks a cell outside the month; it gets the grey fill below and fails
            // the today check.
            String         dateEle = "";
            if (row == 0) {
                if (dayOfWeek <= column + 1) {
                    ++dayIndex;
                    dateEle = String.valueOf(dayIndex);
                }
            } else if (row == 1) {
                // After row 0, dayIndex is at most 7 and every month has at least 28 days, so this
                // test passes for all seven columns of row 1.
                if (dayIndex <= daysInMonth) {
                    ++dayIndex;
                    dateEle = String.valueOf(dayIndex);
                }
            } else if (row == 2) {
                // Rows 2 and 3 need no bound check: row 3 ends at day 28 at most, and no month is
                // shorter than that.
                ++dayIndex;
                dateEle = String.valueOf(dayIndex);
            } else if (row == 3) {
                ++dayIndex;
                dateEle = String.valueOf(dayIndex);

            } else if (row == 4) {
                // dayIndex keeps growing past daysInMonth here; only the label is left blank.
                ++dayIndex;
                if (dayIndex <= daysInMonth) {
                    dateEle = String.valueOf(dayIndex);
                }
            } else if (row == 5) {
                ++dayIndex;
                if (dayIndex <= daysInMonth) {
                    dateEle = String.valueOf(dayIndex);
                }
            }

            final View inflate = View.inflate(context, R.layout.caldendaritem, null);
            inflate.setLayoutParams(rowLayoutParams);
            final TextView txt_noTV = (TextView) inflate.findViewById(R.id.txt_no);
            txt_noTV.setTypeface(hustleBTypeface);
            txt_noTV.setTextColor(ContextCompat.getColor(context, R.color.paleSky));
            // A day is treated as a game day only when the fetched list holds its string and
            // eachObjects has a game under the same key. If the list matches but the map has no
            // game, the cell keeps the layout's default background and gets no click handler.
            if (gameDateList.contains(dateEle)) {
                final GameScheduleModel game = eachObjects.get(year + "-" + month + "-" + dateEle);
                if (game != null) {
                    final TextView teamNameTV = (TextView) inflate.findViewById(R.id.teamNameTV);
                    teamNameTV.setTypeface(openSansRegularTypeface);
                    // When the configured team is the visitor, the cell shows the opponent as "@"
                    // plus the home abbreviation. Otherwise it is a home game and shows the
                    // visitor's abbreviation.
                    if (game.visitor_team_id.trim().equalsIgnoreCase(AppSettings.getMIHTeamId(context))) {
                        if (!TextUtils.isEmpty(game.homeTeamModel.abbreviation)) {
                            teamNameTV.setText("@" + game.homeTeamModel.abbreviation);
                        }
                        AppUtils.setContentDescription(teamNameTV, "Away game with " + game.homeTeamModel.name);
                    } else {
                        teamNameTV.setText(game.visitorTeamModel.abbreviation);
                        AppUtils.setContentDescription(teamNameTV, "Home game with " + game.visitorTeamModel.name);
                    }
                    // status_code 1 gets the upcoming style and darker text; any other code gets
                    // the past-game style.
                    if (game.status_code == 1) {
                        inflate.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_calendar_upcoming_game));
                        txt_noTV.setTextColor(ContextCompat.getColor(context, R.color.outerSpace));
                    } else {
                        inflate.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_calendar_old_gamedate));
                    }
                    // Checked after the status, so the selected style replaces either status
                    // background.
                    if (game.game_id.equalsIgnoreCase(selectedGameId)) {
                        inflate.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_calendar_selected_date));
                        txt_noTV.setTextColor(ContextCompat.getColor(context, R.color.outerSpace));
                    }
                    // The handler only stores the id and notifies the listener. The cell's style
                    // changes when getSectionHeaderView next rebuilds the grid.
                    inflate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View buttonView) {
                            selectedGameId = game.game_id;
                            iNotifyListPosition.setListPosition(game);
                        }
                    });
                }
            } else {
                // Days without games get the normal style; blank padding cells get a flat grey
                // fill.
                if (dateEle.trim().length() > 0) {
                    inflate.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_calendar_normal_date));
                } else {
                    inflate.setBackgroundColor(Color.parseColor("#DEE2E6"));
                }
            }
            txt_noTV.setText(dateEle);
            // parseInt throws on the empty label of a padding cell, and the catch swallows it, so
            // padding cells are never marked as today.
            try {
                // month is 1-based and monthCurrent is 0-based, so March matches when month is 3
                // and monthCurrent is 2. This colour is set last, so it overrides the status and
                // selection text colours.
                if (Integer.parseInt(year) == yearCurrent && Integer.parseInt(month) == monthCurrent + 1 && Integer.parseInt(dateEle) == dayCurrent) {
                    txt_noTV.setTextColor(ContextCompat.getColor(context, R.color.heatYellow));
                }
            } catch (Exception e) {
                // ignore
            }
            layoutHorizontalCalendar.addView(inflate);
        }
    }
}
