/*
 * Shows concession wait times as a list of progress bars that animate from each sensor's previous
 * percentage to its new one. onWaitTimeConcessionsReceived drives each refresh. It first reorders
 * the old list by sensor number into previousWaitTimeList, so each row can find its old value by
 * position. It then makes the new list current and replaces the adapter and the scroll listener.
 * When the list is scrolled to its end, addDataToList appends the current items again, and
 * endCound records where each copy ends so the row separator there can be drawn in a different
 * colour.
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

public class MIHWTConcessionsFragment extends MIHFragment implements IWaittimeReceived {
    View parentView;
    Context context;
    RecyclerView recyclerView;
    WaitTimeAdapter waitTimeAdapter;
    /**
     * The list handed to the adapter; after a refresh or onActivityCreated it is the same object
     * as waitTimeActualList, so growing one grows the other.
     */
    ArrayList<WaitTimeModel> waitTimeList;
    /**
     * The latest non-empty concessions list; it stays null until the first one arrives.
     */
    ArrayList<WaitTimeModel> waitTimeActualList;
    /**
     * Old models in the current list's order, read by position in onBindViewHolder as the starting
     * value of each animation; null before the first merge.
     */
    private ArrayList<WaitTimeModel> previousWaitTimeList;
    /**
     * Item counts at which a copy of the list ends; a row whose position+1 is in here gets the
     * black separator.
     */
    ArrayList<Integer> endCound=new ArrayList<>();
    @Override
    public void onAttach(Context newBase) {
        super.onAttach(newBase);
        this.context = newBase;

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_waittime, container, false);
        return parentView;
    }

    /**
     * Builds the list only if data was received before this point; otherwise it stays empty until
     * onWaitTimeConcessionsReceived sets up the adapter and listener itself.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView = (RecyclerView) parentView.findViewById(R.id.recyclerView);

        this.waitTimeList = waitTimeActualList;
        if (this.waitTimeList != null && this.waitTimeList.size() > 0) {
            waitTimeAdapter = new WaitTimeAdapter(context, waitTimeList);
            recyclerView.setAdapter(waitTimeAdapter);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(linearLayoutManager);
            AutoScrollRecycler autoScrollListener = new AutoScrollRecycler() {
                @Override
                public void onLoadMore() {

                    addDataToList();
                }
            };
            recyclerView.addOnScrollListener(autoScrollListener);
        }
    }

    /**
     * Runs 500 ms later on a Handler bound to the calling thread's looper, so the new rows appear
     * after a short pause rather than during the scroll callback.
     */
    private void addDataToList() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {


            @Override
            public void run() {
                // Records the size before appending: with 4 items endCound already holds 4, the
                // first load adds 4 again and grows the list to 8, and the second load adds 8 and
                // grows it to 16.
                int previousSize = waitTimeActualList.size();
                endCound.add(previousSize);
                ArrayList<WaitTimeModel>  waitTimeList = waitTimeActualList;


                // The local list and the field are the same object here, so addAll appends a copy
                // of the list's own current items; the model objects are shared, not copied,
                // between the copies.
                MIHWTConcessionsFragment.this.waitTimeList.addAll(waitTimeList);
                waitTimeAdapter.notifyDataSetChanged();
            }
        }, 500);
    }

    /**
     * Only the concessions callback updates this fragment; bar and restroom results are ignored.
     */
    @Override
    public void onWaitTimeBarsReceived(ArrayList<WaitTimeModel> waitTimeList) {
    }

    @Override
    public void onWaitTimeRestroomReceived(ArrayList<WaitTimeModel> waitTimeList) {
    }

    public static MIHWTConcessionsFragment newInstance() {
        MIHWTConcessionsFragment fragment = new MIHWTConcessionsFragment();
        return fragment;
    }

    /**
     * Used when the new list is the same length or longer. It maps each new index to the index of
     * the same sensor in the previous list, or -1 if the sensor is new. The baseline is then
     * rebuilt in new-list order, each found sensor keeping its previous entry. When called from
     * onWaitTimeConcessionsReceived, the parameter and this.previousWaitTimeList are the same
     * list.
     */
    private void setPreListLTEQ(ArrayList<WaitTimeModel> previousWaitTimeList, ArrayList<WaitTimeModel> waitTimeList) {
        HashMap<Integer,Integer> postionUpdate=new HashMap<>();//new position, previous position
        // Runs from the end so that each remove leaves the indexes still to be visited unchanged.
        // Indexes taken from waitTimeActualList are used to remove from the parameter, which works
        // because both are the same list when called from onWaitTimeConcessionsReceived.
        for (int i = waitTimeActualList.size() - 1; i >= 0; i--) {
            WaitTimeModel currentModel = waitTimeActualList.get(i);
            boolean isFound = false;
            for (int j = 0; j < waitTimeList.size(); j++) {
                WaitTimeModel newModel = waitTimeList.get(j);
                if (currentModel.getSensorNumber() == newModel.getSensorNumber()) {
                    isFound = true;
                    break;
                }
            }
            if (!isFound) {
                previousWaitTimeList.remove(i);
            }
        }
        // After pruning, records for every new index either the sensor's position in the old list
        // or -1.
        for (int i=0;i<waitTimeList.size();i++){
            WaitTimeModel model= waitTimeList.get(i);
            boolean isFound=false;
            for (int j=0;j<previousWaitTimeList.size();j++){
                WaitTimeModel currentModel= previousWaitTimeList.get(j);
                if (currentModel.getSensorNumber()==model.getSensorNumber()){
                    isFound=true;
                    postionUpdate.put(i,j);
                    break;
                }
            }
            if (!isFound) {
                postionUpdate.put(i,-1);
            }
        }

        // Example: old sensors [5,7], new [7,8,5] gives the map 0→1, 1→-1, 2→0, so aligned is [old
        // 7, new 8, old 5]. A new sensor keeps its own model, so its bar starts at its new
        // percentage.
        ArrayList<WaitTimeModel> aligned = new ArrayList<>(waitTimeList);
        for (Map.Entry<Integer,Integer> entry : postionUpdate.entrySet()) {
            int to=entry.getKey();
            int from=entry.getValue();
            if (from>=0){
                aligned.set(to,previousWaitTimeList.get(from));
            }
        }
        this.previousWaitTimeList = aligned;
    }
    /**
     * Used when the previous list is longer. The map values end up as positions in
     * previousWaitTimeList after the removals.
     */
    private void setPreListGT(List<WaitTimeModel> previousWaitTimeList, ArrayList<WaitTimeModel> waitTimeList) {
        HashMap<Integer,Integer> postionUpdate=new HashMap<>();//new position, previous position
        // The entries this loop puts, which are keyed by new index and hold pre-removal indexes,
        // are all overwritten by the second loop. That loop writes every key from 0 to
        // waitTimeList.size()-1.
        for (int i = waitTimeActualList.size() - 1; i >= 0; i--) {
            WaitTimeModel currentModel = waitTimeActualList.get(i);
            boolean isFound = false;
            for (int j = 0; j < waitTimeList.size(); j++) {
                WaitTimeModel newModel = waitTimeList.get(j);
                if (currentModel.getSensorNumber() == newModel.getSensorNumber()) {
                    isFound = true;
                    postionUpdate.put(j,i);
                    break;
                }
            }
            if (!isFound) {
                previousWaitTimeList.remove(i);
            }
        }
        for (int i=0;i<waitTimeList.size();i++){
            WaitTimeModel model= waitTimeList.get(i);
            boolean isFound=false;
            for (int j=0;j<previousWaitTimeList.size();j++){
                WaitTimeModel currentModel= previousWaitTimeList.get(j);
                if (currentModel.getSensorNumber()==model.getSensorNumber()){
                    isFound=true;
                    postionUpdate.put(i,j);
                    break;
                }
            }
            if (!isFound) {
                postionUpdate.put(i,-1);
            }
        }
        // Example: old sensors [5,7,9], new [7,9]: sensor 5 is removed, the old list becomes
        // [7,9], the map is 0→0, 1→1, and aligned holds the two old models.
        ArrayList<WaitTimeModel> aligned = new ArrayList<>(waitTimeList);
        for (Map.Entry<Integer,Integer> entry : postionUpdate.entrySet()) {
            int to=entry.getKey();
            int from=entry.getValue();
            if (from>=0){
                aligned.set(to,previousWaitTimeList.get(from));
            }
        }
        this.previousWaitTimeList = aligned;
    }

    /**
     * A null or empty list is ignored, so the current rows stay on screen.
     */
    @Override
    public void onWaitTimeConcessionsReceived(ArrayList<WaitTimeModel> waitTimeList) {
        try {
            if (waitTimeList != null && waitTimeList.size() > 0) {
                // Aliases the shown list, so the removals in the merge methods also change it.
                // They are not undone, because the list and adapter are replaced below.
                this.previousWaitTimeList = waitTimeActualList;
                if (this.previousWaitTimeList == null) {
                    // Nothing has been shown yet, so there is nothing to merge.
                } else if (this.previousWaitTimeList.size() > waitTimeList.size()) {
                    // Equal sizes go to setPreListLTEQ, just like a longer new list.
                    setPreListGT(this.previousWaitTimeList, waitTimeList);
                } else if (this.previousWaitTimeList.size() < waitTimeList.size()) {
                    setPreListLTEQ(this.previousWaitTimeList, waitTimeList);
                } else {
                    setPreListLTEQ(this.previousWaitTimeList, waitTimeList);
                }

                waitTimeActualList = waitTimeList;
                this.waitTimeList = waitTimeActualList;
                // Resets the boundary markers, so the only black separator is after the last row
                // of the fresh list.
                endCound.clear();
                endCound.add(this.waitTimeList.size());
                if (this.waitTimeList != null && this.waitTimeList.size() > 0) {
                    waitTimeAdapter = new WaitTimeAdapter(context, this.waitTimeList);
                    recyclerView.setAdapter(waitTimeAdapter);

                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    AutoScrollRecycler autoScrollListener = new AutoScrollRecycler() {
                        @Override
                        public void onLoadMore() {

                            addDataToList();
                        }
                    };
                    // Drops the earlier load-more listener, so scrolling to the end triggers only
                    // one addDataToList.
                    recyclerView.clearOnScrollListeners();
                    recyclerView.addOnScrollListener(autoScrollListener);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Inner class, so it reads the fragment's previousWaitTimeList, endCound and context directly
     * during binding.
     */
    public class WaitTimeAdapter extends RecyclerView.Adapter<WaitTimeAdapter.ViewHolder> {
        private List<WaitTimeModel> waitTimeList;
        private Context mContext;

        public WaitTimeAdapter(Context context, List<WaitTimeModel> mList) {
            waitTimeList = mList;
            mContext = context;
        }

        /**
         * Clears and refills the list given to the constructor in place, so any other holder of
         * that list sees the change too.
         */
        public void updateData(ArrayList<WaitTimeModel> waitTimeList) {
            this.waitTimeList.clear();
            this.waitTimeList.addAll(waitTimeList);
            notifyDataSetChanged();
        }

        @Override
        public WaitTimeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemview = LayoutInflater.from(mContext).inflate(R.layout.item_waittime, parent, false);
            ViewHolder viewHolder = new ViewHolder(itemview);

            return viewHolder;
        }


        @Override
        public void onBindViewHolder(final WaitTimeAdapter.ViewHolder holder, final int position) {
            final WaitTimeModel model = waitTimeList.get(position);
            holder.tvBoothNo.setText(model.getSection() + "");

            // Clearing Glide on an empty URL cancels a load still pending for a recycled row, so
            // an earlier row's icon cannot appear here.
            if (!TextUtils.isEmpty(model.getIconurl())) {
                GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(holder.imgLogo);
                Glide.with(context).load(model.getIconurl()).into(imageViewTarget);
            } else {
                Glide.clear(holder.imgLogo);
                holder.imgLogo.setImageDrawable(null);
            }

            // Before Lollipop the progress drawable is tinted through DrawableCompat. On later
            // versions tint lists are used, which also tint the background. Color.parseColor
            // throws IllegalArgumentException for a colour string it cannot parse.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                Drawable drawable = DrawableCompat.wrap(holder.waittimeProgress.getProgressDrawable());
                DrawableCompat.setTint(drawable, Color.parseColor(model.getColor()));
                holder.waittimeProgress.setProgressDrawable(DrawableCompat.unwrap(drawable));
            } else {
                holder.waittimeProgress.setProgressTintList(ColorStateList.valueOf(Color.parseColor(model.getColor())));
                holder.waittimeProgress.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.ghost)));
            }

            int oldValue = 0;
            int newValue = model.getPercentage();
            // Reads the old value by position, which matches because previousWaitTimeList was
            // aligned to the new order. Positions beyond it, such as appended copies, start from
            // 0.
            if (previousWaitTimeList != null && previousWaitTimeList.size() > 0 && position < previousWaitTimeList.size()) {
                try {
                    oldValue = previousWaitTimeList.get(position).getPercentage();
                } catch (Exception e) {
                    e.printStackTrace();
                    oldValue = 0;
                }
            }

            // Animates only once per model. Clearing the flag makes later rebinds, for example
            // after scrolling, set the final value directly; because models are shared, the
            // repeated copies also skip the animation.
            if (model.shouldAnimate()==1){
                ProgressBarAnimation anim = new ProgressBarAnimation(holder.waittimeProgress, oldValue, newValue);
                anim.setDuration(1000);
                holder.waittimeProgress.startAnimation(anim);
                model.setAnimate(0);
            }else {
                holder.waittimeProgress.setProgress(newValue);
            }

            // Example: with endCound holding 4, the row at position 3 is the last of its copy and
            // gets the black separator.
            if (endCound.contains(position+1)){
                holder.waittimeseperater.setBackgroundColor(ContextCompat.getColor(MIHWTConcessionsFragment.this.context, R.color.black));
            }else {
                holder.waittimeseperater.setBackgroundColor(ContextCompat.getColor(MIHWTConcessionsFragment.this.context, R.color.geyser));
            }
        }


        /**
         * A null list counts as zero rows.
         */
        @Override
        public int getItemCount() {
            if (waitTimeList != null && waitTimeList.size() > 0) {
                return waitTimeList.size();
            } else {
                return 0;
            }
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView tvBoothNo;
            View vwWaitProgress;
            public ProgressBar waittimeProgress;
            View waittimeseperater;
            private final ImageView imgLogo;

            public ViewHolder(View view) {
                super(view);
                tvBoothNo = (TextView) view.findViewById(R.id.tvBoothNo);
                // The typeface is set once per created holder, not on each bind.
                tvBoothNo.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
                waittimeProgress = (ProgressBar) view.findViewById(R.id.waittimeProgress);
                vwWaitProgress = view.findViewById(R.id.vwWaitProgress);
                imgLogo = (ImageView) view.findViewById(R.id.imgLogo);
                waittimeseperater=view.findViewById(R.id.waittimeseperater);
            }
        }

        /**
         * Moves the bar linearly between two values across the animation's duration.
         */
        public class ProgressBarAnimation extends Animation {
            private ProgressBar progressBar;
            private float from;
            private float to;

            public ProgressBarAnimation(ProgressBar progressBar, float from, float to) {
                super();
                this.progressBar = progressBar;
                this.from = from;
                this.to = to;
            }

            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                super.applyTransformation(interpolatedTime, t);
                // Example: from 20 to 80 at interpolatedTime 0.5 gives 50; the int cast truncates
                // fractions.
                float value = from + (to - from) * interpolatedTime;
                progressBar.setProgress((int) value);
            }

        }
    }

}
