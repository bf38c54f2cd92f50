/*
 * Renders one month of a team's game schedule as a collapsible header item in a FlexibleAdapter
 * list, laid out as up to six week rows of seven day cells. A caller attaches the month's
 * GameScheduleModel with withModel before binding. bindViewHolder then works out the month's
 * length and starting weekday, clears the six week containers, fetches the month's game days from
 * the ApiManager and has getDataSet build each week in order. The fields dayCounter, dayofweek and
 * daysInMonth carry the running day number from one week row to the next, so within one bind the
 * weeks must be filled from first to last. Tapping a game cell stores that game as the selected
 * one and reports it through INotifyListPosition, which is also told to refresh the list when the
 * section is shown or hidden.
 */
package com.zaldevel.frontend.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zaldevel.R;
import com.zaldevel.frontend.interfaces.INotifyListPosition;
import com.zaldevel.modules.api.ApiManager;
import com.zaldevel.modules.api.wrappermodels.GameScheduleModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppConstants;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractHeaderItem;
import eu.davidea.flexibleadapter.items.IHeader;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

public class GameScheduleCalendarSectionAdapter extends AbstractHeaderItem<GameScheduleCalendarSectionAdapter.HeaderViewHolder>
        implements IHeader<GameScheduleCalendarSectionAdapter.HeaderViewHolder> {


    private final Context context;
    private final HashMap<Integer, List<GameScheduleModel>> hashMap;

    /**
     * Games keyed by "year-month-day", built from the model's year and month text and the unpadded
     * day number. getDataSet looks a cell up here only after its day appears in the month's
     * game-day list.
     */
    private final HashMap<String, GameScheduleModel> eachObjects;
    private LayoutInflater inflator;

    private Typeface openSansBoldTypeface;
    private Typeface openSansRegularTypeface;
    private final Typeface hustleBTypeface;
    private final ApiManager apiManager;


    /**
     * The month this section shows; bindViewHolder reads its eastern-time year and month, so
     * withModel must run before the item is bound.
     */
    GameScheduleModel model;

    private String id;

    /**
     * Scratch state for one bind. dayofweek is the weekday of the 1st (Calendar.SUNDAY = 1 through
     * SATURDAY = 7), daysInMonth is the month's length, and dayCounter is the last day number
     * written, advanced by getDataSet across successive week rows.
     */
    private int dayCounter, dayofweek;
    private int daysInMonth;
    /**
     * Today's date, captured once at construction and used to highlight the current day;
     * Calendar.MONTH is zero-based, so getDataSet compares against monthCurrent + 1.
     */
    private final int dayCurrent;
    private final int monthCurrent;
    private final int yearCurrent;
    private final INotifyListPosition iNotifyListPosition;
    int leagueYear;
    String leagueId;





   /**
    * Loads the three typefaces once per item and starts the item flagged hidden; hideSection later
    * changes that flag and triggers a refresh.
    */
   public GameScheduleCalendarSectionAdapter(String id, Context context, HashMap<Integer, List<GameScheduleModel>> hashMap, HashMap<String, GameScheduleModel> eachObjects, String model, INotifyListPosition iNotifyListPosition, int leagueYear, String leagueId) {
        super();
        this.context = context;
        this.hashMap = hashMap;
        this.id = id;
        this.eachObjects = eachObjects;
        inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        openSansBoldTypeface = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf");
        openSansRegularTypeface = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf");
        hustleBTypeface = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF");
        apiManager = ModuleManager.getInstance(context).getApiManager();
        final Calendar c = Calendar.getInstance();
        dayCurrent = c.get(Calendar.DAY_OF_MONTH);
        monthCurrent = c.get(Calendar.MONTH);
        yearCurrent = c.get(Calendar.YEAR);
        this.iNotifyListPosition = iNotifyListPosition;
        setHidden(true);
        this.leagueYear = leagueYear;
        this.leagueId = leagueId;
    }

    /**
     * Two sections are equal when their ids match, so a section is identified by its id rather
     * than by its month model; any other object type is unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof GameScheduleCalendarSectionAdapter) {
            GameScheduleCalendarSectionAdapter inItem = (GameScheduleCalendarSectionAdapter) o;
            return this.getId().equals(inItem.getId());
        }
        return false;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public GameScheduleCalendarSectionAdapter.HeaderViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new GameScheduleCalendarSectionAdapter.HeaderViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, GameScheduleCalendarSectionAdapter.HeaderViewHolder holder, int position, List payloads) {

        // easternTimeMonth is a 1-based month number, so month "4" reads AppConstants.months[3]; a
        // non-numeric or out-of-range value throws here.
        holder.monthName.setText(AppConstants.months[Integer.parseInt(model.easternTimeMonth) - 1].toUpperCase());
        holder.monthName.setTypeface(openSansBoldTypeface);
        holder.monthName.setTextColor(context.getResources().getColor(R.color.paleSky));
        // The calendar is fixed to the 1st of the month, with weeks starting on Sunday and a first
        // week that may hold a single day. For example, a 31-day month starting on a Saturday
        // spans six weeks, while a 28-day month starting on a Sunday spans four.
        Calendar mycal = new GregorianCalendar(Integer.parseInt(model.easternTimeYear), Integer.parseInt(model.easternTimeMonth) - 1, 1);
        mycal.setFirstDayOfWeek(Calendar.SUNDAY);
        mycal.setMinimalDaysInFirstWeek(1);
        daysInMonth = mycal.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayofweek = mycal.get(Calendar.DAY_OF_WEEK);
        // Reset before the week loop because getDataSet continues numbering from this value, row
        // after row.
        dayCounter = 0;
        int weeksInMonth = mycal.getActualMaximum(Calendar.WEEK_OF_MONTH);

        Calendar calendar = Calendar.getInstance();

        // Clears all six containers first, so rows beyond weeksInMonth (weeks 5 and 6 of a
        // four-week month) keep no cells from a previously bound month.
        resetViews(holder);

        // Day numbers in this month that have games; getDataSet matches them against the unpadded
        // cell text, such as "7".
        List<String> gameDays = ModuleManager.getInstance(context).getApiManager().getTeamScheduleDateByMonth(model.easternTimeYear, model.easternTimeMonth, leagueYear, leagueId);

        // Rows must be built in order because each getDataSet call continues from the dayCounter
        // left by the previous one; weeksInMonth is at most six, matching the six containers.
        for (int l = 0; l < weeksInMonth; l++) {
            View  gridRow = View.inflate(context, R.layout.list_row_horizontal_calendar, null);
            LinearLayout linearLayout = (LinearLayout) gridRow.findViewById(R.id.horizontalCalendar);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            params.weight = 1;
            gridRow.setLayoutParams(params);

            getDataSet(l, model.easternTimeYear, model.easternTimeMonth, model.easternTimeDate, position, linearLayout, gameDays);


            // Each week index has its own container in the section layout, and each container
            // holds exactly one row after this bind.
            if (l == 0) {
                if (holder.verticalCalendar1.getChildCount() > 0) {
                    holder.verticalCalendar1.removeAllViews();
                }
                holder.verticalCalendar1.addView(gridRow);
            }
            if (l == 1) {
                if (holder.verticalCalendar2.getChildCount() > 0) {
                    holder.verticalCalendar2.removeAllViews();
                }
                holder.verticalCalendar2.addView(gridRow);
            }
            if (l == 2) {
                if (holder.verticalCalendar3.getChildCount() > 0) {
                    holder.verticalCalendar3.removeAllViews();
                }
                holder.verticalCalendar3.addView(gridRow);
            }
            if (l == 3) {
                if (holder.verticalCalendar4.getChildCount() > 0) {
                    holder.verticalCalendar4.removeAllViews();
                }
                holder.verticalCalendar4.addView(gridRow);
            }
            if (l == 4) {
                if (holder.verticalCalendar5.getChildCount() > 0) {
                    holder.verticalCalendar5.removeAllViews();
                }
                holder.verticalCalendar5.addView(gridRow);
            }
            if (l == 5) {
                if (holder.verticalCalendar6.getChildCount() > 0) {
                    holder.verticalCalendar6.removeAllViews();
                }
                holder.verticalCalendar6.addView(gridRow);
            }
        }
    }

    /**
     * Empties all six week containers of whatever a previous bind of this recycled holder added.
     */
    private void resetViews(HeaderViewHolder holder) {
        if (holder.verticalCalendar1.getChildCount() > 0) {
            holder.verticalCalendar1.removeAllViews();
        }
        if (holder.verticalCalendar2.getChildCount() > 0) {
            holder.verticalCalendar2.removeAllViews();
        }
        if (holder.verticalCalendar3.getChildCount() > 0) {
            holder.verticalCalendar3.removeAllViews();
        }
        if (holder.verticalCalendar4.getChildCount() > 0) {
            holder.verticalCalendar4.removeAllViews();
        }
        if (holder.verticalCalendar5.getChildCount() > 0) {
            holder.verticalCalendar5.removeAllViews();
        }
        if (holder.verticalCalendar6.getChildCount() > 0) {
            holder.verticalCalendar6.removeAllViews();
        }
    }

    // Fills one week row (index j) of the month grid with seven day cells
    private void getDataSet(int j, String year, String month, String day, int position, LinearLayout linearLayout, List<String> gameDays) {

        if (linearLayout.getChildCount() > 0) {
            linearLayout.removeAllViews();
        }

        // One shared parameter set with weight 1 gives the seven cells equal widths across the
        // row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        params.weight = 1;

        for (int i = 0; i < 7; i++) {

            // Empty text marks a cell outside the month; such a cell gets the fixed background
            // color below and is skipped by the today check.
            String date = "";
            // In the first week, cell i (0 = Sunday) gets a day only once its weekday reaches the
            // weekday of the 1st. For example, a month starting on a Wednesday (dayofweek 4)
            // leaves cells 0 to 2 blank and numbers cells 3 to 6 as 1 to 4.
            if (j == 0) {
                if (dayofweek <= i + 1) {
                    dayCounter++;

                    date = String.valueOf(dayCounter);
                }
            } else if (j == 1) {
                if (dayCounter <= daysInMonth) {
                    dayCounter++;

                    date = String.valueOf(dayCounter);
                }
            } else if (j == 2) {
                dayCounter++;

                date = String.valueOf(dayCounter);
            } else if (j == 3) {
                dayCounter++;

                date = String.valueOf(dayCounter);
            } else if (j == 4) {
                dayCounter++;

                if (dayCounter <= daysInMonth) {
                    date = String.valueOf(dayCounter);
                }
            } else if (j == 5) {
                dayCounter++;

                if (dayCounter <= daysInMonth) {
                    date = String.valueOf(dayCounter);
                }
            }

            // Each cell is inflated anew. Its content description starts as the month/day/year
            // text and is replaced below with an away or home game description when a game is
            // found.
            final View gridView = View.inflate(context, R.layout.caldendaritem, null);
            gridView.setLayoutParams(params);

            final TextView tv = (TextView) gridView.findViewById(R.id.txt_no);
            tv.setTypeface(openSansRegularTypeface);
            RelativeLayout rLayout = (RelativeLayout) gridView.findViewById(R.id.boxviewcalendar);
            AppUtils.disableChildAccessibility(rLayout, true);

            AppUtils.setContentDescription(rLayout, month + "/" + date + "/" + year);
            tv.setTextColor(ContextCompat.getColor(context, R.color.paleSky));

            // A listed day with no matching game in eachObjects, or with a missing team id, keeps
            // the layout's default look and gets no team text and no click handler.
            boolean containsDay = gameDays.contains(date);
            if (containsDay) {
                final GameScheduleModel game = eachObjects.get(year + "-" + month + "-" + date);
                if (game != null && game.visitor_team_id != null && game.home_team_id != null) {
                    final TextView teamNameTV = (TextView) gridView.findViewById(R.id.teamNameTV);
                    teamNameTV.setTypeface(hustleBTypeface);
                    teamNameTV.setTextColor(ContextCompat.getColor(context, R.color.paleSky));

                    // Status code 1 gets the upcoming-game background with darker text colors;
                    // every other code gets the past-game background.
                    if (game.status_code == 1) {
                        gridView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_calendar_upcoming_game));
                        tv.setTextColor(ContextCompat.getColor(context, R.color.outerSpace));
                        teamNameTV.setTextColor(ContextCompat.getColor(context, R.color.trout));
                    } else {
                        gridView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_calendar_old_gamedate));
                    }

                    // When the visitor id matches AppSettings.getMIHTeamId, the cell shows "@"
                    // plus the home team's abbreviation and switches to the plain date background,
                    // overriding the status background chosen above. Otherwise it shows the
                    // visiting team's abbreviation and is described as a home game.
                    if (game.visitor_team_id.trim().equalsIgnoreCase(AppSettings.getMIHTeamId(context))) {
                        if (!TextUtils.isEmpty(game.homeTeamModel.abbreviation)) {
                            teamNameTV.setText("@" + game.homeTeamModel.abbreviation);
                        }
                        AppUtils.setContentDescription(rLayout, month + "/" + date + "/" + year + " Away game with " + game.homeTeamModel.name);

                        gridView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_calendar_normal_date));


                    } else {
                        teamNameTV.setText(game.visitorTeamModel.abbreviation);
                        AppUtils.setContentDescription(rLayout, month + "/" + date + "/" + year + " Home game with " + game.visitorTeamModel.name);

                    }

                    // The game saved as selected in AppSettings gets a selected background, again
                    // chosen by status and overridden for away games, plus the darker text colors.
                    // Matching by game id makes the highlight survive rebinds.
                    if(game.game_id.equalsIgnoreCase(AppSettings.getCalendarSelectedGame(context))){
                        if (game.status_code == 1) {
                            gridView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_calendar_selected_date));
                        }else{gridView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_calendar_selected_old_date));}

                        if (game.visitor_team_id.trim().equalsIgnoreCase(AppSettings.getMIHTeamId(context))){
                            gridView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_calendar_selected_normal_date));

                        }
                        tv.setTextColor(ContextCompat.getColor(context, R.color.outerSpace));
                        teamNameTV.setTextColor(ContextCompat.getColor(context, R.color.trout));

                    }

                    // Saving the id is what lets the selected-background branch above pick this
                    // game on the next bind; the listener then receives the game itself.
                    gridView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            AppSettings.setCalendarSelectedGame(context, game.game_id);

                            iNotifyListPosition.setListPosition(game);
                        }
                    });
                }

            } else {
                // Days without games get the plain date background, and blank padding cells get a
                // fixed color.
                if(date.trim().length()>0){
                    gridView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_calendar_normal_date));
                }else{
                    gridView.setBackgroundColor(Color.parseColor("#DEE2E6"));
                }

            }
            tv.setText(date);
            // Blank padding cells make Integer.parseInt throw, and the empty catch treats that as
            // "not today". Only a cell matching today's year, 1-based month and day turns yellow
            // and bold.
            try {
                if(Integer.parseInt(year) == yearCurrent){
                    if (Integer.parseInt(month) == monthCurrent+1){
                        if (Integer.parseInt(date) == dayCurrent){
                            tv.setTextColor(ContextCompat.getColor(context, R.color.heatYellow));
                            tv.setTypeface(openSansBoldTypeface);
                        }
                    }

                }
            }catch (Exception e){

            }

            linearLayout.addView(gridView);
        }

    }

    /**
     * Sets the month to render and returns this item so the call can be chained after
     * construction; it must run before bindViewHolder.
     */
    public GameScheduleCalendarSectionAdapter withModel(GameScheduleModel model) {
        this.model = model;
        return this;
    }

    /**
     * Updates the hidden flag, then asks the listener to refresh the adapter so the change is
     * displayed.
     */
    public void hideSection(boolean isHidden) {
        setHidden(isHidden);
        iNotifyListPosition.notifyAdapter();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_row_calendar_section;
    }


    /**
     * Caches the month title and the six week containers of list_row_calendar_section;
     * bindViewHolder fills the containers for week indexes 0 to 5 in order.
     */
    class HeaderViewHolder extends FlexibleViewHolder {

        public LinearLayout verticalCalendar1 = null;
        public LinearLayout verticalCalendar2 = null;
        public LinearLayout verticalCalendar3 = null;
        public LinearLayout verticalCalendar4 = null;
        public LinearLayout verticalCalendar5 = null;
        public LinearLayout verticalCalendar6 = null;
        public TextView monthName;

        public HeaderViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter, true);

            verticalCalendar1 = (LinearLayout) view.findViewById(R.id.verticalCalendar1);
            verticalCalendar2 = (LinearLayout) view.findViewById(R.id.verticalCalendar2);
            verticalCalendar3 = (LinearLayout) view.findViewById(R.id.verticalCalendar3);
            verticalCalendar4 = (LinearLayout) view.findViewById(R.id.verticalCalendar4);
            verticalCalendar5 = (LinearLayout) view.findViewById(R.id.verticalCalendar5);
            verticalCalendar6 = (LinearLayout) view.findViewById(R.id.verticalCalendar6);
            monthName = (TextView) view.findViewById(R.id.monthName);

        }
    }
}
