/*
 * Shows an event list with a month header and a horizontal month picker. onActivityCreated
 * registers a receiver for "com.zaldevel.deltaFinish" and calls setData; setData shows a loader
 * and, 1000 ms later on the main looper, runs initialize and then attaches layout managers and
 * listeners. initialize reloads events and distinct months from the ApiManager and builds both
 * adapters. Scrolling the list updates the header whenever the first visible event starts a new
 * month; tapping a month in MonthAdapter calls back into notifyData, which scrolls the list to
 * that month's first row. onDestroyView cancels the pending runnable and unregisters the receiver;
 * pause or becoming invisible triggers a screenshot under the "arena" label.
 */
package com.zaldevel.frontend.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.zaldevel.R;
import com.zaldevel.frontend.adapters.MIHEventAdapter;
import com.zaldevel.frontend.interfaces.IEventClick;
import com.zaldevel.frontend.interfaces.INotifyRecyclerItemClick;
import com.zaldevel.frontend.superactivities.MIHFragment;
import com.zaldevel.modules.api.database.dbmodels.ConfigDBModel;
import com.zaldevel.modules.api.database.dbmodels.EventDBModel;
import com.zaldevel.modules.api.database.operation.SelectQueries;
import com.zaldevel.modules.api.wrappermodels.EventModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.DividerItemDecoration;
import com.zaldevel.utilities.TypeFaceHelper;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class MIHEventFragment extends MIHFragment implements INotifyRecyclerItemClick, IEventClick {
    private String TAG = MIHEventFragment.class.getSimpleName();
    private View parentView;
    /**
     * Index into the month list, taken from getMonthPosition when the picker opens or from
     * notifyData after a pick.
     */
    private int selectedPosition;
    private Context context;
    private RecyclerView recyclerView;
    private TextView filterTextView;
    private TextView no_feed_textView;
    private TextView textView;
    private TextView arrowTextView;
    private Typeface customFont;
    private RelativeLayout calendarContainer;
    private RelativeLayout monthSelectionContainer;
    private RelativeLayout parentContainer;
    private RecyclerView monthRecyclerView;
    MonthAdapter monthAdapter;
    private RelativeLayout loadingContainer;

    private TextView addToCalTextView;
    private LinearLayoutManager linearLayoutManager;
    private MIHEventAdapter mihEventAdapter;
    private String currentMonth;
    private Spinner spinner;
    /**
     * Replaced on every initialize; its indexes match the list rows, which is what onScrolled
     * relies on.
     */
    List<EventModel> eventModelList;
    private int position;
    private String key;
    List<EventModel> updatedModelList = new ArrayList<>();
    List<String> lstmonth = new ArrayList<>();
    /**
     * Entry i matches MonthAdapter item i, because initialize builds the adapter's names from this
     * list in the same order.
     */
    private List<EventDBModel> monthsEventSchedule;
    private String gameScheduleCalenderURL;
    private RelativeLayout calUpperContainer;
    /**
     * Bound to the main looper so the delayed setData work touches views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private DividerItemDecoration dividerItemDecoration;
    private RecyclerView.OnScrollListener eventScrollListener;
    /**
     * Keeps registration and unregistration paired across repeated onDestroyView calls.
     */
    private boolean receiverRegistered;
    /**
     * Every delivery of the broadcast reruns setData; any exception from that run is caught and
     * printed.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                intent.getBooleanExtra("onFailure", true);
                setData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public MIHEventFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_event_layout, null);
        // Replaces the context stored in onAttach with the hosting activity.
        context = getActivity();
        return parentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Defaults are -1 and null when no arguments are set, which disables both screenshot
        // paths.
        position = getArguments() != null ? getArguments().getInt("position") : -1;
        key = getArguments() != null ? getArguments().getString("key") : null;

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zaldevel.deltaFinish");
        // Registered here and unregistered in onDestroyView. The flag is cleared there, so a
        // second onDestroyView skips the unregister.
        context.registerReceiver(receiver, filter);
        receiverRegistered = true;

        // First load; later loads come only from the broadcast receiver.
        setData();
    }

    /**
     * Shows the loader, then 1000 ms later hides it and wires up the views. Each call replaces the
     * divider decoration and scroll listener on the list.
     */
    public void setData() {
        // Looked up again on each call; the same view is shown now and hidden in the delayed
        // runnable.
        loadingContainer = parentView.findViewById(R.id.loadingContainer);
        ImageView spinner = loadingContainer.findViewById(R.id.indicator);
        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(spinner);
        // Loads the loader drawable into the indicator through a Glide drawable target.
        Glide.with(context).load(R.drawable.heat_loder).into(imageViewTarget);
        loadingContainer.setVisibility(View.VISIBLE);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingContainer.setVisibility(View.GONE);

                // Must come first, because it assigns recyclerView, monthRecyclerView, textView
                // and the other views used below.
                initialize();
                // A new manager on every call; onScrolled and notifyData both read this field, so
                // they always use the one currently attached.
                linearLayoutManager = new LinearLayoutManager(context);
                recyclerView.setLayoutManager(linearLayoutManager);
                // Without removal, each broadcast would add one more divider decoration to the
                // same list.
                if (dividerItemDecoration != null) {
                    recyclerView.removeItemDecoration(dividerItemDecoration);
                }
                dividerItemDecoration = new DividerItemDecoration(context);
                recyclerView.addItemDecoration(dividerItemDecoration);

                // Calender stuff
                LinearLayoutManager monthLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
                monthRecyclerView.setLayoutManager(monthLayoutManager);

                if (eventScrollListener != null) {
                    recyclerView.removeOnScrollListener(eventScrollListener);
                }
                eventScrollListener = new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        // Any change of scroll state collapses an open month picker and turns the
                        // arrow back to 90 degrees.
                        if (monthRecyclerView.getVisibility() == View.VISIBLE) {
                            monthRecyclerView.setVisibility(View.GONE);
                            arrowTextView.setRotation(90);
                        }
                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                        try {
                            // Row 0 has no previous row to compare against, so the header shows
                            // the first entry of the month schedule; an empty schedule throws here
                            // and is caught below.
                            if (firstVisibleItem == 0) {

                                textView.setText(getMonthForInt(monthsEventSchedule.get(firstVisibleItem).eventTimeMonth));

                            } else {
                                // For later rows, the month of the first visible event is compared
                                // with the month of the row above it. For example, a row on 2
                                // April below a row on 30 March gives months 3 and 2, so the
                                // header changes; two April rows leave it unchanged.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(sdf.parse(AppUtils.getUTCTime(eventModelList.get(firstVisibleItem).firstdate)));

                                Calendar previousCalendar = Calendar.getInstance();
                                previousCalendar.setTime(sdf.parse(AppUtils.getUTCTime(eventModelList.get(firstVisibleItem - 1).firstdate)));
                                int month = calendar.get(Calendar.MONTH);
                                int preMonth = previousCalendar.get(Calendar.MONTH);
                                if (month != preMonth) {

                                    // The label is built through getMonthValue, which converts
                                    // with getUTCTimeDelta, not the getUTCTime used for the
                                    // comparison above, and is then uppercased.
                                    textView.setText(getMonthValue(eventModelList.get(firstVisibleItem).firstdate).toUpperCase());

                                }
                            }

                        } catch (Exception e) {
                            // Parse errors, bad indexes and null months all end here, leaving the
                            // header text as it was.
                            e.printStackTrace();
                        }

                    }
                };
                recyclerView.addOnScrollListener(eventScrollListener);
                filterTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });

                // Read from config once per setData run; the click handler below uses the value
                // captured at that point.
                gameScheduleCalenderURL = ModuleManager.getInstance(context).getApiManager().getConfig(ConfigDBModel.Config.GameScheduleCalenderURL.getValue());
                addToCalTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A null or blank URL makes the tap do nothing; a failure to start the
                        // view activity is caught and printed.
                        if (gameScheduleCalenderURL != null && gameScheduleCalenderURL.trim().length() > 0) {
                            try {
                                Intent i = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(gameScheduleCalenderURL));
                                startActivity(i);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        }, 1000);
    }

    /**
     * Turns a 1-based month number string into the uppercased month name for the default locale,
     * e.g. "3" gives index 2 and "MARCH". The input must parse as an integer from 1 to 12.
     */
    public String getMonthForInt(String str) {
        int num = Integer.parseInt(str);
        int selected = num - 1;
        String month = null;
        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] months = dfs.getMonths();
        if (selected >= 0 && selected <= 11) {
            month = months[selected];
        }
        return month.toUpperCase();
    }

    /**
     * Looks up every view, reloads events and distinct months from the ApiManager, and rebuilds
     * both adapters, so each setData run shows fresh data.
     */
    private void initialize() {
        customFont = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/CustomFont.ttf");


        parentContainer = (RelativeLayout) parentView.findViewById(R.id.parentContainer);


        recyclerView = parentView.findViewById(R.id.recyclerView);
        calendarContainer = parentView.findViewById(R.id.calendarContainer);
        monthRecyclerView = parentView.findViewById(R.id.monthRecyclerView);
        textView = parentView.findViewById(R.id.textView);

        arrowTextView = parentView.findViewById(R.id.arrowTextView);
        arrowTextView.setTypeface(customFont);

        calUpperContainer = parentView.findViewById(R.id.calUpperContainer);

        addToCalTextView = parentView.findViewById(R.id.addToCalTextView);
        filterTextView = parentView.findViewById(R.id.filterTextView);
        monthSelectionContainer = parentView.findViewById(R.id.monthSelectionContainer);
        addToCalTextView.setTypeface(customFont);
        filterTextView.setTypeface(customFont);

        no_feed_textView = parentView.findViewById(R.id.no_feed_textView);
        no_feed_textView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));

        eventModelList = ModuleManager.getInstance(context).getApiManager().getEvents();
        mihEventAdapter = new MIHEventAdapter(context, eventModelList, this);
        recyclerView.setAdapter(mihEventAdapter);

        monthsEventSchedule = ModuleManager.getInstance(context).getApiManager().getEventDistinctMonthModified();
        ArrayList<String> monthList = new ArrayList<>();
        // Converts each schedule month number to a display name; the result feeds the picker and
        // keeps the schedule's order.
        for (int i = 0; i < monthsEventSchedule.size(); i++) {
            String month = getMonthForInt(monthsEventSchedule.get(i).eventTimeMonth);
            monthList.add(month);
        }
        // Passing this fragment as the callback routes month taps to notifyData.
        monthAdapter = new MonthAdapter(context, monthList, this);
        monthRecyclerView.setAdapter(monthAdapter);

        // With no months, the arrow and upper calendar bar are hidden and no picker toggle is
        // attached.
        if (monthList.size() == 0) {
            arrowTextView.setVisibility(View.INVISIBLE);
            calUpperContainer.setVisibility(View.GONE);
        } else {
            calUpperContainer.setVisibility(View.VISIBLE);
            arrowTextView.setVisibility(View.VISIBLE);
            arrowTextView.setRotation(90);
            // Toggles the picker and turns the arrow between 90 (closed) and 270 (open) degrees.
            monthSelectionContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (monthRecyclerView.getVisibility() == View.VISIBLE) {
                        monthRecyclerView.setVisibility(View.GONE);
                        arrowTextView.setRotation(90);
                    } else {
                        // Highlights the month that matches the current header text; an unmatched
                        // header highlights index 0.
                        selectedPosition = getMonthPosition(textView.getText().toString());
                        if (monthAdapter != null) {
                            monthAdapter.setPosition(selectedPosition);
                            monthAdapter.notifyDataSetChanged();
                        }
                        monthRecyclerView.setVisibility(View.VISIBLE);
                        arrowTextView.setRotation(270);
                    }
                }
            });
        }

        // The empty message is shown when the event list is null or has no items.
        if (eventModelList != null && eventModelList.size() > 0) {
            no_feed_textView.setVisibility(View.GONE);
        } else {
            no_feed_textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Converts the date through AppUtils.getUTCTimeDelta, parses it in the default time zone, and
     * formats the full month name in the default locale, e.g. "April". ParseException reaches the
     * caller, which in onScrolled is caught.
     */
    public String getMonthValue(String firstDate) throws ParseException {

        String localTime = AppUtils.getUTCTimeDelta(firstDate);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        sdf.setTimeZone(TimeZone.getDefault());
        Date date = sdf.parse(localTime);
        String monthName = new SimpleDateFormat("MMMM").format(date);
        return monthName;
    }

    /**
     * Linear search over the schedule, comparing display names case-insensitively against the
     * trimmed input. For example, schedule months "3","4" with header "APRIL" return 1. It returns
     * 0 when nothing matches or the schedule is empty.
     */
    public int getMonthPosition(String month) {
        for (int i = 0; i < monthsEventSchedule.size(); i++) {
            String monthModifed = getMonthForInt(monthsEventSchedule.get(i).eventTimeMonth);
            if (monthModifed.equalsIgnoreCase(month.trim())) {
                return i;
            }
        }
        return 0;
    }


    @Override
    public void notifyData(int currentPosition) {
        monthRecyclerView.setVisibility(View.GONE);

        int pos = SelectQueries.eventscrollToCount.get(currentPosition);

        linearLayoutManager.scrollToPositionWithOffset(pos, 0);

        // The header is set from the picked month directly instead of waiting for onScrolled to
        // work it out.
        String linearMonth = getMonthForInt(monthsEventSchedule.get(currentPosition).eventTimeMonth);
        textView.setText(linearMonth);
        selectedPosition = currentPosition;
        arrowTextView.setRotation(90);
    }

    @Override
    public void onDestroyView() {
        // Drops a pending setData runnable so it cannot reach views after they are destroyed.
        handler.removeCallbacksAndMessages(null);
        if (receiverRegistered) {
            context.unregisterReceiver(receiver);
            receiverRegistered = false;
        }
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (!visible) {
            if (position > 0 && !TextUtils.isEmpty(key)) {
                AppUtils.takeDynamicScreenShot(context, MIHEventFragment.this, key, position, "arena", true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (position > 0 && !TextUtils.isEmpty(key)) {
            AppUtils.takeDynamicScreenShot(context, MIHEventFragment.this, key, position, "arena", true);
        }
    }

    @Override
    public void onEventClick(EventModel eventModel) {
    }

    /**
     * Shows the first three letters of each month name and gives the selected index a bold font. A
     * tap records the index and forwards it to the callback. setPosition alone does not redraw;
     * rows refresh when the picker reopens and calls notifyDataSetChanged.
     */
    private class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.ViewHolder> {

        private final ArrayList<String> strings;
        private final INotifyRecyclerItemClick iNotifyRecyclerItemClick;
        private final Typeface regularFont;
        private final Typeface boldFont;
        /**
         * Index drawn in bold; it is 0 until setPosition is called.
         */
        private int position;

        private MonthAdapter(Context context, ArrayList<String> strings, INotifyRecyclerItemClick iNotifyRecyclerItemClick) {
            this.strings = strings;
            regularFont = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf");
            boldFont = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-ExtraBold.ttf");
            this.iNotifyRecyclerItemClick = iNotifyRecyclerItemClick;
        }

        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_month_event, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            String str = strings.get(position);
            // The content description keeps the full name while the visible text is shortened,
            // e.g. "SEPTEMBER" shows "SEP" and "MAY" stays "MAY" because of Math.min.
            AppUtils.setContentDescription(holder.textView, str);
            String modifyStr = str.substring(0, Math.min(str.length(), 3));
            holder.textView.setText(modifyStr);
            if (getPosition() == (position)) {
                holder.textView.setTypeface(boldFont);
            } else
                holder.textView.setTypeface(regularFont);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time, which matches the item as long as
                    // the list is not changed without a rebind.
                    MonthAdapter.this.setPosition(position);
                    iNotifyRecyclerItemClick.notifyData(position);
                }
            });
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }

        @Override
        public int getItemCount() {
            return strings.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private final TextView textView;

            private ViewHolder(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.textView);
            }
        }
    }


}
