/*
 * Binds a list of event models into card rows. Each row gets a cover image, a title, a date range,
 * a set of time tags, an accessibility description and a click handler. The showings JSON string
 * drives most of each row: each entry's "start_date_time" becomes a time tag, the first and last
 * entries become the date range, and the first entry also fills the analytics "Date" value and the
 * card description. Because RecyclerView reuses holders, every branch either sets or resets each
 * view, and clearShowings is the shared reset for rows with no usable showings. A tap sends the
 * collected analytics, notifies the IEventClick callback, then opens MIHEventDetailActivity.
 */
package com.zaldevel.frontend.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldevel.R;
import com.zaldevel.frontend.activities.MIHEventDetailActivity;
import com.zaldevel.frontend.interfaces.IEventClick;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.api.wrappermodels.EventModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;
import com.nex3z.flowlayout.FlowLayout;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MIHEventAdapter extends RecyclerView.Adapter<MIHEventAdapter.ViewHolder> {

    private final List<EventModel> eventModelList;
    private final Context context;
    private final IEventClick iEventClick;
    /**
     * Holds whichever row view was inflated last; it is overwritten on every onCreateViewHolder
     * call.
     */
    public View view;

    public MIHEventAdapter(Context context, List<EventModel> eventModels, IEventClick iEvemtClick) {
        this.context = context;
        this.eventModelList = eventModels;
        this.iEventClick = iEvemtClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_events_row, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // A fresh analytics model is built per bind and captured by this row's click listener, so
        // a tap reports the title and date of the item bound last.
        final AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
        final EventModel currentmodel = eventModelList.get(position);

        if (currentmodel.cover_image_url != null && currentmodel.cover_image_url.trim().length() > 0) {

            Picasso.get()
                    .load(currentmodel.cover_image_url)
                    .into(holder.eventimageview);
        } else {

            // Cancelling the pending load stops an image requested for an earlier item from
            // landing in this reused ImageView after it has been cleared.
            Picasso.get().cancelRequest(holder.eventimageview);
            holder.eventimageview.setImageBitmap(null);
        }

        if (currentmodel.title != null && currentmodel.title.trim().length() > 0) {
            holder.eventdesctextView.setText(currentmodel.title);
            analyticsParamModel.title = currentmodel.title;
        } else {
            holder.eventdesctextView.setText("");
        }

        holder.arrowtextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/CustomFont.ttf"));
        holder.arrowtextView.setText("s");

        // Showings arrive as a JSON array string; null, blank, malformed or empty input all end in
        // clearShowings.
        if (currentmodel.showings != null && currentmodel.showings.trim().length() > 0) {

            try {
                JSONArray jsonArray = new JSONArray(currentmodel.showings);

                if (jsonArray.length() > 0) {
                    holder.flowLayout.setVisibility(View.VISIBLE);
                    // Old tags from a recycled row are removed before new ones are added, or tags
                    // would pile up across binds.
                    holder.flowLayout.removeAllViews();
                    for (int pos = 0; pos < jsonArray.length(); pos++) {
                        // get formated time
                        JSONObject jsonObject = jsonArray.getJSONObject(pos);
                        String strCurrentDate = jsonObject.getString("start_date_time");
                        // Any ParseException here ends the whole block, so one bad time clears
                        // every showing in the row, not just that tag.
                        String formatedTime = getFormattedTime(strCurrentDate);
                        // skip empty times
                        if (formatedTime.length() > 0) {
                            //Add flow layout
                            TextView textView = new TextView(context);
                            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            textView.setLayoutParams(lp);
                            textView.setText(formatedTime);
                            textView.setTextSize(10f);
                            textView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
                            textView.setPadding(15, 5, 15, 5);
                            textView.setTextColor(ContextCompat.getColor(context, R.color.osloGrey));
                            textView.setBackground(ContextCompat.getDrawable(context, R.drawable.background_border_tags));
                            holder.flowLayout.addView(textView);
                        }
                    }
                } else {
                    holder.flowLayout.setVisibility(View.GONE);
                }

                //Add date
                if (jsonArray.length() > 0) {

                    // The date range uses the first entry as the start and, when there are two or
                    // more entries, the last entry as the end, in array order with no sorting; a
                    // single entry leaves the end empty, so setDate shows one date.
                    String strStartDate = jsonArray.getJSONObject(0).getString("start_date_time");
                    String strEndDate = "";
                    if (jsonArray.length() > 1) {
                        strEndDate = jsonArray.getJSONObject(jsonArray.length() - 1).getString("start_date_time");
                    }
                    setDate(holder.datetextview, strStartDate, strEndDate);

                    // The last character is dropped before parsing, e.g.
                    // "2020-05-01T18:30:00.000Z" becomes "2020-05-01T18:30:00.000". That text is
                    // read as UTC and written back with a numeric offset, giving
                    // "2020-05-01T18:30:00.000+0000". If parsing fails, the empty string is kept
                    // and sent to analytics.
                    String time = strStartDate.substring(0, strStartDate.length() - 1);
                    DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
                    originalFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    DateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
                    targetFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    String formattedDate = "";
                    try {
                        Date date = originalFormat.parse(time);
                        formattedDate = targetFormat.format(date);
                    } catch (Exception e) {
                    }


                    analyticsParamModel.hashMap.put("Date", formattedDate);
                    // Unlike setDate, this call can throw ParseException, which lands in the catch
                    // below and clears the row.
                    String eventDate = getFormattedDate(strStartDate);

                    AppUtils.setContentDescription(holder.mainCardView, context.getResources()
                            .getString(R.string.vo_event_desc, currentmodel.title, eventDate)
                    );

                    // Set visible again even when every time tag was skipped, as long as the array
                    // itself is non-empty.
                    holder.flowLayout.setVisibility(View.VISIBLE);
                    holder.datetextview.setVisibility(View.VISIBLE);
                } else {
                    clearShowings(holder);
                }

            } catch (JSONException e) {
                // A JSONException comes from a bad array string or an entry without
                // "start_date_time".
                e.printStackTrace();
                clearShowings(holder);
            } catch (ParseException e) {
                e.printStackTrace();
                clearShowings(holder);
            }
        } else {
            clearShowings(holder);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Order on tap: analytics first, then the caller's callback, then the detail
                // screen, which gets the event id as the "eventId" extra.
                ModuleManager.getInstance(context).getAnalyticsManager()
                        .triggerEvent(EventCode.EVENT, analyticsParamModel);

                iEventClick.onEventClick(currentmodel);
                Intent in = new Intent(context, MIHEventDetailActivity.class);
                in.putExtra("eventId", currentmodel.event_uid);
                context.startActivity(in);
            }
        });

    }

    /**
     * Resets every showing-related view for rows without usable showings. The date is made
     * INVISIBLE rather than GONE, so the row keeps its space, and the stale content description is
     * removed.
     */
    private void clearShowings(ViewHolder holder) {
        holder.flowLayout.removeAllViews();
        holder.flowLayout.setVisibility(View.GONE);
        holder.datetextview.setText("");
        holder.datetextview.setVisibility(View.INVISIBLE);
        holder.mainCardView.setContentDescription(null);
    }

    @Override
    public int getItemCount() {
        return eventModelList.size();
    }

    /**
     * Builds a compact range from the start and end strings. Example: May 01 and May 03 of 2020
     * give "May 01 - 03, 2020"; May 30 to Jun 02 gives "May 30 - Jun 02, 2020"; Dec 31, 2020 to
     * Jan 01, 2021 gives "Dec 31, 2020 - Jan 01, 2021". Any exception is logged and leaves the
     * TextView's earlier text unchanged.
     */
    void setDate(TextView txtDate, String startTime, String endTime) {

        try {

            String startTimeModified = AppUtils.getUTCTimeDelta(startTime);
            String endTimeModified = AppUtils.getUTCTimeDelta(endTime);

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            // Both ends are adjusted by AppUtils.getUTCTimeDelta and then parsed in the device
            // zone, so the day, month and year shown follow local time.
            dateFormat.setTimeZone(TimeZone.getDefault());
            Date dtStartDate = dateFormat.parse(startTimeModified);
            Date dtEndDate = null;
            if (!TextUtils.isEmpty(endTimeModified)) {
                dtEndDate = dateFormat.parse(endTimeModified);
            }
            SimpleDateFormat formatDay = new SimpleDateFormat("dd");
            SimpleDateFormat formatMonth = new SimpleDateFormat("MMM");
            SimpleDateFormat formatYear = new SimpleDateFormat("yyyy");
            String startDay = formatDay.format(dtStartDate);
            String startMonth = formatMonth.format(dtStartDate);
            String startYear = formatYear.format(dtStartDate);
            String endDay = "";
            String endMonth = "";
            String endYear = "";
            if (!TextUtils.isEmpty(endTimeModified)) {
                endDay = formatDay.format(dtEndDate);
                endMonth = formatMonth.format(dtEndDate);
                endYear = formatYear.format(dtEndDate);
            }

            // The choice is made on the raw strings, not the parsed dates. Equal strings or an
            // empty end give a single date; otherwise the year, then the month, then the day
            // decide how much of the end is repeated.
            if (startTime.equals(endTime) || TextUtils.isEmpty(endTime)) {
                txtDate.setText(startMonth + " " + startDay + ", " + startYear);
            } else {
                if (startYear.equals(endYear)) {
                    if (startMonth.equals(endMonth)) {
                        if (startDay.equals(endDay)) {
                            // Two distinct timestamps on the same local day still collapse to one
                            // date.
                            txtDate.setText(startMonth + " " + startDay + ", " + endYear);
                        } else {
                            txtDate.setText(startMonth + " " + startDay + " - " + endDay + ", " + endYear);
                        }
                    } else {
                        txtDate.setText(startMonth + " " + startDay + " - " + endMonth + " " + endDay + ", " + endYear);
                    }
                } else {
                    txtDate.setText(startMonth + " " + startDay + ", " + startYear + " - " + endMonth + " " + endDay + ", " + endYear);
                }
            }
        } catch (Exception ex) {
            Log.d("DEBUG", "setDate: " + txtDate.getText().toString());
            ex.printStackTrace();
        }

    }

    /**
     * Returns "MMM dd, yyyy" for one timestamp, e.g. "May 01, 2020"; it is used only for the
     * card's content description.
     */
    String getFormattedDate(String strDate) throws ParseException {

        String strDateModified = AppUtils.getUTCTimeDelta(strDate);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        dateFormat.setTimeZone(TimeZone.getDefault());

        Date dtDate = dateFormat.parse(strDateModified);
        SimpleDateFormat formatDay = new SimpleDateFormat("dd");
        SimpleDateFormat formatMonth = new SimpleDateFormat("MMM");
        SimpleDateFormat formatYear = new SimpleDateFormat("yyyy");
        String day = formatDay.format(dtDate);
        String month = formatMonth.format(dtDate);
        String year = formatYear.format(dtDate);
        return month + " " + day + ", " + year;

    }

    /**
     * Returns the local clock time with an am/pm marker, e.g. "06:30 PM". The trailing space in
     * the "hh:mm " pattern is what separates the two parts. A parse failure is thrown to the
     * caller.
     */
    public String getFormattedTime(String strGameDate) throws ParseException {


        String strDateModified = AppUtils.getUTCTimeDelta(strGameDate);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        dateFormat.setTimeZone(TimeZone.getDefault());
        Date newDate = dateFormat.parse(strDateModified);
        SimpleDateFormat formatTime = new SimpleDateFormat("hh:mm ");
        SimpleDateFormat formatAmPm = new SimpleDateFormat("aa");
        String amPm = formatAmPm.format(newDate);
        String time = formatTime.format(newDate);
        return time + amPm;

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView eventimageview;
        public TextView datetextview;
        public TextView eventdesctextView;
        public TextView arrowtextView;
        public FlowLayout flowLayout;
        public CardView mainCardView;

        /**
         * Typefaces for the date and title are applied once here, when the holder is created,
         * rather than on every bind.
         */
        public ViewHolder(View view) {
            super(view);

            eventimageview = (ImageView) view.findViewById(R.id.eventimageview);

            datetextview = (TextView) view.findViewById(R.id.datetextview);
            datetextview.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF"));

            eventdesctextView = (TextView) view.findViewById(R.id.eventdesctextView);
            eventdesctextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF"));

            arrowtextView = (TextView) view.findViewById(R.id.arrowtextView);
            flowLayout = (FlowLayout) view.findViewById(R.id.flowLayout);
            mainCardView = view.findViewById(R.id.mainCardView);
        }
    }
}
