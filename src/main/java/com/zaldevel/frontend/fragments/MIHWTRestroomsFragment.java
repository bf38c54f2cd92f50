/*
 * Shows a scrolling list of restroom wait times, one row per sensor, each with a section label, an
 * optional icon and a tinted progress bar. The list arrives in the fragment arguments and is
 * replaced by each restroom update. On every update, the old rows are lined up by sensor number so
 * that each bar can animate from its previous percentage to its new one. The fields waitTimeList,
 * waitTimeActualList and the adapter's list all refer to one list object. When the scroll listener
 * asks for more rows, that list's current rows are appended to it again, and endCound records
 * where each block ends.
 */
package com.zaldevel.frontend.fragments;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.zaldevel.R;
import com.zaldevel.frontend.interfaces.IWaittimeReceived;
import com.zaldevel.frontend.superactivities.MIHFragment;
import com.zaldevel.frontend.uithirdparty.AutoScrollRecycler;
import com.zaldevel.modules.api.wrappermodels.WaitTimeModel;
import com.zaldevel.utilities.TypeFaceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MIHWTRestroomsFragment extends MIHFragment implements IWaittimeReceived {

    View parentView;
    WaitTimeAdapter waitTimeAdapter;
    RecyclerView recyclerView;
    Context context;

    /**
     * Points to the same list object as waitTimeActualList and as the adapter's list, so appending
     * to it changes what the adapter shows.
     */
    ArrayList<WaitTimeModel> waitTimeList;
    ArrayList<WaitTimeModel> waitTimeActualList;
    /**
     * Sizes at which a block of rows ends. onBindViewHolder draws a black separator under the row
     * whose position plus one is in this list.
     */
    ArrayList<Integer> endCound = new ArrayList<>();
    /**
     * Old rows reordered to match the new list's indices. onBindViewHolder reads a row's starting
     * percentage from here by position.
     */
    private ArrayList<WaitTimeModel> previousWaitTimeList;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        parentView = inflater.inflate(R.layout.fragment_waittime, container, false);

        // Requires the arguments to hold a parcelable list under "list". There is no fallback if
        // they do not.
        waitTimeActualList = getArguments().getParcelableArrayList("list");

        return parentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        recyclerView = parentView.findViewById(R.id.recyclerView);

        waitTimeList = waitTimeActualList;


        waitTimeAdapter = new WaitTimeAdapter(context, waitTimeList);
        recyclerView.setAdapter(waitTimeAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        // AutoScrollRecycler calls onLoadMore as the list scrolls, and each call appends another
        // block of rows.
        recyclerView.addOnScrollListener(new AutoScrollRecycler() {
            @Override
            public void onLoadMore() {
                addDataToList();
            }
        });

    }

    /**
     * After a 500 ms delay, appends the current rows to the same list again. The size is recorded
     * before addAll, so it marks the old end. For example, 5 rows record 5 and grow to 10, which
     * makes the row at position 4 the block end. A second call records 10 and grows the list to
     * 20.
     */
    private void addDataToList() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ArrayList<WaitTimeModel> list = waitTimeActualList;
                endCound.add(list.size());
                waitTimeList.addAll(list);
                waitTimeAdapter.notifyDataSetChanged();
            }
        }, 500);
    }


    /**
     * Returns a fragment with no arguments attached. The "list" argument must be set before the
     * view is created.
     */
    public static MIHWTRestroomsFragment newInstance() {

        MIHWTRestroomsFragment waitTimeFragment = new MIHWTRestroomsFragment();
        return waitTimeFragment;
    }


    /**
     * Concession and bar updates are ignored; only restroom updates change this list.
     */
    @Override
    public void onWaitTimeConcessionsReceived(ArrayList<WaitTimeModel> waitTimes) {

    }

    @Override
    public void onWaitTimeBarsReceived(ArrayList<WaitTimeModel> waitTimes) {

    }

    /**
     * Used when the new list is at least as long as the current one. It builds
     * previousWaitTimeList so that index k holds the old item for the sensor at new index k.
     * Sensor numbers are compared with ==, so duplicates match their first occurrence.
     */
    private void setPreListLTEQ(ArrayList<WaitTimeModel> prevList, ArrayList<WaitTimeModel> refList) {

        Map<Integer, Integer> diffMap = new HashMap<>();

        // The caller passes waitTimeActualList itself as prevList. Removing a row therefore
        // shrinks the list being scanned, and i-- re-checks the row that moved into slot i.
        for (int i = 0; i < waitTimeActualList.size(); i++) {
            WaitTimeModel waitTime = waitTimeActualList.get(i);
            boolean isPresent = false;
            for (int j = 0; j < refList.size(); j++) {
                WaitTimeModel waitTimeRef = refList.get(j);
                if (waitTime.getSensorNumber() == waitTimeRef.getSensorNumber()) {
                    isPresent = true;
                    break;
                }
            }

            if (!isPresent) {
                prevList.remove(i);
                i--;
            }
        }


        // Maps each new index to the index of the same sensor in the trimmed old list, or to -1 if
        // the sensor is new.
        for (int i = 0; i < refList.size(); i++) {
            WaitTimeModel newTime = refList.get(i);
            boolean isPresent = false;
            for (int j = 0; j < prevList.size(); j++) {
                WaitTimeModel waitTimeRef = prevList.get(j);
                if (newTime.getSensorNumber() == waitTimeRef.getSensorNumber()) {
                    diffMap.put(i, j);
                    isPresent = true;
                    break;
                }
            }

            if (!isPresent) {
                diffMap.put(i, -1);

            }
        }


        // Example: old sensors 3,7,9 and new sensors 7,9,12. Sensor 3 is dropped and the map
        // becomes {0→0, 1→1, 2→-1}, giving old 7, old 9, new 12. Each key is set on its own, so
        // HashMap iteration order does not matter.
        ArrayList<WaitTimeModel> alignedList = new ArrayList<>(refList);
        Set<Map.Entry<Integer, Integer>> set = diffMap.entrySet();

        for (Map.Entry<Integer, Integer> entry : set) {
            int key = entry.getKey();
            int value = entry.getValue();
            // A sensor found in the previous list keeps its old item at its new index; a new
            // sensor keeps the new item.
            if (value >= 0) {
                alignedList.set(key, prevList.get(value));
            }
        }
        previousWaitTimeList = alignedList;

    }


    /**
     * Used when the new list is shorter than the current one. It keys the map by new index j, with
     * the value being the row's index i in the current list at the moment it was scanned.
     */
    private void setPreListGT(List<WaitTimeModel> prevList, ArrayList<WaitTimeModel> refList) {

        Map<Integer, Integer> diffMap = new HashMap<>();

        for (int i = 0; i < waitTimeActualList.size(); i++) {
            WaitTimeModel waitTime = waitTimeActualList.get(i);
            boolean isPresent = false;
            for (int j = 0; j < refList.size(); j++) {
                WaitTimeModel waitTimeRef = refList.get(j);
                if (waitTime.getSensorNumber() == waitTimeRef.getSensorNumber()) {
                    diffMap.put(j, i);
                    isPresent = true;
                    break;
                }
            }

            if (!isPresent) {
                prevList.remove(i);
                i--;
            }
        }


        // New sensors are given -1 so that they keep their own new item in the aligned list.
        for (int i = 0; i < refList.size(); i++) {
            WaitTimeModel newTime = refList.get(i);
            boolean isPresent = false;
            for (int j = 0; j < prevList.size(); j++) {
                WaitTimeModel waitTimeRef = prevList.get(j);
                if (newTime.getSensorNumber() == waitTimeRef.getSensorNumber()) {
                    isPresent = true;
                    break;
                }
            }

            if (!isPresent) {
                diffMap.put(i, -1);

            }
        }


        ArrayList<WaitTimeModel> alignedList = new ArrayList<>(refList);
        Set<Map.Entry<Integer, Integer>> set = diffMap.entrySet();

        for (Map.Entry<Integer, Integer> entry : set) {
            int key = entry.getKey();
            int value = entry.getValue();
            if (value >= 0) {
                alignedList.set(key, prevList.get(value));
            }
        }
        previousWaitTimeList = alignedList;


    }


    /**
     * Null or empty updates are ignored. The helpers replace previousWaitTimeList with the aligned
     * copy, so it must be set to the current list first.
     */
    @Override
    public void onWaitTimeRestroomReceived(ArrayList<WaitTimeModel> waitTimeList) {
        try {
            if (waitTimeList != null && waitTimeList.size() > 0) {


                previousWaitTimeList = waitTimeActualList;

                if (previousWaitTimeList.size() > waitTimeList.size()) {
                    setPreListGT(previousWaitTimeList, waitTimeList);
                } else if (previousWaitTimeList.size() < waitTimeList.size()) {
                    setPreListLTEQ(previousWaitTimeList, waitTimeList);
                } else {
                    setPreListLTEQ(previousWaitTimeList, waitTimeList);
                }


                // The new list becomes the single shared list, and endCound restarts with its
                // size, so only its last row gets the black separator.
                waitTimeActualList = waitTimeList;
                this.waitTimeList = waitTimeList;

                endCound.clear();
                endCound.add(this.waitTimeList.size());


                // A new adapter and layout manager are installed so that every row rebinds against
                // the freshly aligned previousWaitTimeList.
                waitTimeAdapter = new WaitTimeAdapter(context, this.waitTimeList);
                recyclerView.setAdapter(waitTimeAdapter);
                LinearLayoutManager manager = new LinearLayoutManager(context);
                recyclerView.setLayoutManager(manager);
                // Clears the old listeners first so that a single AutoScrollRecycler listener is
                // left, and each load request appends only one block.
                recyclerView.clearOnScrollListeners();
                recyclerView.addOnScrollListener(new AutoScrollRecycler() {
                    @Override
                    public void onLoadMore() {
                        addDataToList();
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds rows of the list it is given. Because that list is shared with the fragment, fragment
     * changes plus notifyDataSetChanged are enough to refresh it.
     */
    public class WaitTimeAdapter extends RecyclerView.Adapter<WaitTimeAdapter.ViewHolder> {

        private List<WaitTimeModel> waitTimeList;
        private Context context;

        public WaitTimeAdapter(Context context, List<WaitTimeModel> waitTimeList) {
            this.waitTimeList = waitTimeList;
            this.context = context;
        }

        /**
         * Clears the held list and then copies the given rows into it. Since the held list is
         * shared, this also changes the fragment's list.
         */
        public void updateData(ArrayList<WaitTimeModel> waitTimeList) {
            this.waitTimeList.clear();
            this.waitTimeList.addAll(waitTimeList);
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemrow = LayoutInflater.from(context).inflate(R.layout.item_waittime, parent, false);

            return new ViewHolder(itemrow);
        }


        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {

            WaitTimeModel waitTimeModel = waitTimeList.get(position);
            // Concatenating with "" turns the section value into a string whatever its type.
            String boothNumber = "" + waitTimeModel.getSection();
            holder.tvBoothNo.setText(boothNumber);

            if (!TextUtils.isEmpty(waitTimeModel.getIconurl())) {


                final GlideDrawableImageViewTarget target = new GlideDrawableImageViewTarget(holder.imgLogo);

                Glide.with(MIHWTRestroomsFragment.this.context)
                        .load(waitTimeModel.getIconurl())
                        .into(target);
            } else {
                // Clearing the Glide request before nulling the drawable stops an earlier load for
                // a recycled row from landing in this view later.
                Glide.clear(holder.imgLogo);
                holder.imgLogo.setImageDrawable(null);
            }


            // setProgressTintList exists only from API 21, so older devices wrap and tint the
            // progress drawable through DrawableCompat. Color.parseColor throws
            // IllegalArgumentException on a malformed color string.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                Drawable progressDrawable = DrawableCompat.wrap(holder.waittimeProgress.getProgressDrawable());
                DrawableCompat.setTint(progressDrawable, Color.parseColor(waitTimeModel.getColor()));
                holder.waittimeProgress.setProgressDrawable(DrawableCompat.unwrap(progressDrawable));
            } else {
                holder.waittimeProgress.setProgressTintList(ColorStateList.valueOf(Color.parseColor(waitTimeModel.getColor())));
                holder.waittimeProgress.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.ghost)));
            }


            // The start value defaults to 0 when there is no old row at this position. The row at
            // the same position in previousWaitTimeList belongs to the same sensor after
            // alignment.
            int start = 0;
            if (previousWaitTimeList != null && previousWaitTimeList.size() > 0 && position < previousWaitTimeList.size()) {
                try {
                    start = previousWaitTimeList.get(position).getPercentage();
                } catch (Exception e) {
                    e.printStackTrace();
                    start = 0;
                }
            }

            // The flag is reset to 0 after one animation, so later rebinds during scrolling set
            // the final value directly and do not replay the animation.
            if (waitTimeModel.shouldAnimate() == 1) {
                ProgressBarAnimation anim = new ProgressBarAnimation(holder.waittimeProgress, start, waitTimeModel.getPercentage());
                anim.setDuration(1000);
                holder.waittimeProgress.startAnimation(anim);
                waitTimeModel.setAnimate(0);

            } else {
                int progress = waitTimeModel.getPercentage();
                holder.waittimeProgress.setProgress(progress);
            }

            if (endCound.contains(position + 1)) {
                holder.waittimeseperater.setBackgroundColor(ContextCompat.getColor(MIHWTRestroomsFragment.this.context, R.color.black));
            } else {
                holder.waittimeseperater.setBackgroundColor(ContextCompat.getColor(MIHWTRestroomsFragment.this.context, R.color.geyser));
            }

        }

        @Override
        public int getItemCount() {
            return waitTimeList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            View vwWaitProgress;
            public TextView tvBoothNo;
            public ProgressBar waittimeProgress;

            View waittimeseperater;
            private final ImageView imgLogo;

            public ViewHolder(View itemView) {
                super(itemView);

                tvBoothNo = (TextView) itemView.findViewById(R.id.tvBoothNo);
                tvBoothNo.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF"));

                vwWaitProgress = itemView.findViewById(R.id.vwWaitProgress);
                waittimeProgress = (ProgressBar) itemView.findViewById(R.id.waittimeProgress);
                imgLogo = itemView.findViewById(R.id.imgLogo);

                waittimeseperater = itemView.findViewById(R.id.waittimeseperater);

            }
        }


        /**
         * Animates a progress bar by linear interpolation from one value to another, truncating to
         * an int. For example, going from 20 to 80 at interpolatedTime 0.5 gives 20 + 60 × 0.5 =
         * 50.
         */
        public class ProgressBarAnimation extends Animation {

            private ProgressBar progressBar;
            private float from;
            private float to;

            public ProgressBarAnimation(ProgressBar progressBar, float from, float to) {

                this.progressBar = progressBar;
                this.from = from;
                this.to = to;

            }

            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                super.applyTransformation(interpolatedTime, t);
                float value = from + (to - from) * interpolatedTime;
                progressBar.setProgress((int) value);
            }

        }


    }

}
