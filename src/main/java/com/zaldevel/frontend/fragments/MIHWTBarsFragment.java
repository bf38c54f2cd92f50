/*
 * Shows a scrolling list of wait-time bars, one row per WaitTimeModel, taken first from the
 * fragment arguments and later replaced through onWaitTimeBarsReceived. The fields waitTimeList
 * and waitTimeActualList and the adapter's list all refer to one ArrayList. So each onLoadMore
 * call from the scroll listener appends another copy of the rows, and the adapter sees it at once.
 * When a new list arrives, the old one is aligned to it by sensor number into
 * previousWaitTimeList, and each bound row animates its bar from that baseline to its new
 * percentage. endCound holds the list sizes at which a block of rows ends, so the last row of each
 * block gets a darker separator.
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

public class MIHWTBarsFragment extends MIHFragment implements IWaittimeReceived {

    View parentView;

    /**
     * Rows the adapter shows. After onActivityCreated and after each update it is the same object
     * as waitTimeActualList, so appends here also grow that list.
     */
    ArrayList<WaitTimeModel> waitTimeList;
    /**
     * Most recently received list, first read from the arguments. The alignment helpers remove
     * entries from it in place.
     */
    ArrayList<WaitTimeModel> waitTimeActualList;

    Context context;

    /**
     * List sizes recorded at block ends, which onBindViewHolder tests against position + 1. It
     * starts empty, so no row gets the dark separator until a load-more or an update adds a size.
     */
    ArrayList<Integer> endCound = new ArrayList<Integer>();

    /**
     * Per-position baseline for bar animations, built by the alignment helpers in new-list order.
     * It is null until the first non-empty update, so bars then animate from 0.
     */
    private ArrayList<WaitTimeModel> previousWaitTimeList;

    WaitTimeAdapter waitTimeAdapter;

    RecyclerView recyclerView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_waittime, container, false);
        // Requires a parcelable ArrayList under "list" in the arguments. newInstance sets no
        // arguments, so the caller must add them, or getArguments() returns null here.
        waitTimeActualList =  getArguments().getParcelableArrayList("list");
        return parentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        recyclerView = (RecyclerView) parentView.findViewById(R.id.recyclerView);
        // Aliases rather than copies, so the adapter, waitTimeList and waitTimeActualList share
        // one list object.
        waitTimeList = waitTimeActualList;
        waitTimeAdapter = new WaitTimeAdapter(context, waitTimeList);
        recyclerView.setAdapter(waitTimeAdapter);


        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        // Add onScrollListener
        recyclerView.addOnScrollListener(new AutoScrollRecycler() {
            @Override
            public void onLoadMore() {
                // We should override this function for load more data
                addDataToList();
            }
        });

    }

    private void addDataToList() {

        // Handler() binds to the calling thread's looper, so the append runs on the scroll
        // callback's thread after 500 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Copying into nextList first snapshots the current rows, so exactly one copy is
                // appended. Because both fields are one list, the copy includes earlier appended
                // copies and the list doubles each time: 5 rows become 10, then 20, while endCound
                // gets 5, then 10.
                final ArrayList<WaitTimeModel> nextList = new ArrayList<>();
                endCound.add(waitTimeActualList.size());
                nextList.addAll(waitTimeActualList);
                // addAll adds references, so appended rows share model objects with the originals;
                // an animate flag cleared on one is cleared for all its copies.
                waitTimeList.addAll(nextList);
                waitTimeAdapter.notifyDataSetChanged();
            }
        }, 500);
    }

    public static MIHWTBarsFragment newInstance() {
        return new MIHWTBarsFragment();
    }

    @Override
    public void onWaitTimeBarsReceived(ArrayList<WaitTimeModel> list) {


        // Exceptions are printed and not rethrown, so the caller never sees a failure from this
        // method.
        try {
            // Null or empty lists are ignored, keeping the current rows and baseline.
            if(list != null && list.size() > 0){
                // The current list becomes the baseline before alignment. The helpers rely on
                // previousWaitTimeList and waitTimeActualList being this same object, and they
                // replace previousWaitTimeList with the aligned copy.
                previousWaitTimeList = waitTimeActualList;
                // setPreListGT handles a shrinking list; equal and growing sizes both go to
                // setPreListLTEQ.
                if(previousWaitTimeList.size() > list.size()){setPreListGT(this.previousWaitTimeList, list);}else if(this.previousWaitTimeList.size() < list.size()){setPreListLTEQ(this.previousWaitTimeList, list);}else {setPreListLTEQ(this.previousWaitTimeList, list);}
                waitTimeActualList = list;
                waitTimeList = waitTimeActualList;
                // Resets block ends to the new size alone, so only the last row gets the dark
                // separator until more copies are appended.
                endCound.clear();
                endCound.add(waitTimeList.size());
                // A new adapter is built so it holds the new list object rather than the old one.
                waitTimeAdapter = new WaitTimeAdapter(context, waitTimeList);
                recyclerView.setAdapter(waitTimeAdapter);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                recyclerView.setLayoutManager(layoutManager);
                // Clearing first keeps a single load-more listener; otherwise listeners would
                // accumulate with every update.
                recyclerView.clearOnScrollListeners();
                recyclerView.addOnScrollListener(new AutoScrollRecycler() {
                    @Override
                    public void onLoadMore() {
                        addDataToList();
                    }
                });
            }
        }catch (Exception e){e.printStackTrace();}


    }


    @Override
    public void onWaitTimeConcessionsReceived(ArrayList<WaitTimeModel> list) {
        //Do nothing
    }

    @Override
    public void onWaitTimeRestroomReceived(ArrayList<WaitTimeModel> list) {
        //Do nothing
    }

    /**
     * Reads the fragment's previousWaitTimeList and endCound at bind time, so replacing those
     * fields changes how rows bind next.
     */
    public class WaitTimeAdapter extends RecyclerView.Adapter<WaitTimeAdapter.ViewHolder> {

        private List<WaitTimeModel> waitTimeList;
        private Context mContext;

        WaitTimeAdapter(Context context, List<WaitTimeModel> waitTimeList) {
            super();
            this.waitTimeList = waitTimeList;
            this.mContext = context;
        }

        /**
         * items must be a different object from the held list: clear runs first, so passing the
         * same list would leave it empty.
         */
        public void updateData(final ArrayList<WaitTimeModel> items) {
            waitTimeList.clear();
            waitTimeList.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_waittime, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {

            final WaitTimeModel waitTimeModel = waitTimeList.get(position);
            // Start value for the animation, which stays 0 when there is no baseline for this
            // position.
            int preItemProgress = 0;

            holder.tvBoothNo.setText("" + waitTimeModel.getSection());

            // If the URL is empty, the pending Glide request is cleared and the image emptied so a
            // recycled holder does not keep the previous row's icon.
            if (!TextUtils.isEmpty(waitTimeModel.getIconurl())) {
                GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(holder.imgLogo);
                Glide.with(context).load(waitTimeModel.getIconurl()).into(imageViewTarget);
            } else {
                Glide.clear(holder.imgLogo);
                holder.imgLogo.setImageDrawable(null);
            }

            // getColor must be a string Color.parseColor accepts, such as "#RRGGBB", or it throws
            // IllegalArgumentException. Before Lollipop the progress drawable is wrapped, tinted
            // and unwrapped back; from Lollipop the tint lists are set directly, plus a
            // ghost-coloured background.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                Drawable progressDrawable = DrawableCompat.wrap(holder.waittimeProgress.getProgressDrawable());
                DrawableCompat.setTint(progressDrawable, Color.parseColor(waitTimeModel.getColor()));
                holder.waittimeProgress.setProgressDrawable(DrawableCompat.unwrap(progressDrawable));
            } else {
                holder.waittimeProgress.setProgressTintList(ColorStateList.valueOf(Color.parseColor(waitTimeModel.getColor())));
                holder.waittimeProgress.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.ghost)));
            }

            // A lookup by position works only because the alignment helpers store the baseline in
            // new-list order; positions beyond the baseline start from 0.
            if (previousWaitTimeList != null && previousWaitTimeList.size() > 0 && position < previousWaitTimeList.size()) {
                try {
                    preItemProgress = previousWaitTimeList.get(position).getPercentage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The flag is cleared after starting, so rebinding the same model, by scrolling back
            // or through a shared copy further down, sets the progress directly instead of
            // replaying.
            if(waitTimeModel.shouldAnimate() == 1) {
                ProgressBarAnimation anim = new ProgressBarAnimation(holder.waittimeProgress, preItemProgress, waitTimeModel.getPercentage());
                anim.setDuration(1000L);
                holder.waittimeProgress.startAnimation(anim);
                waitTimeModel.setAnimate(0);
            }else{
                holder.waittimeProgress.setProgress(waitTimeModel.getPercentage());
            }

            // With endCound [5, 10], rows at positions 4 and 9 get a black separator; all others
            // get geyser.
            if(endCound.contains(position+1)){
                holder.waittimeseperater.setBackgroundColor(ContextCompat.getColor(context,R.color.black));
            }else{
                holder.waittimeseperater.setBackgroundColor(ContextCompat.getColor(context,R.color.geyser));
            }

        }

        @Override
        public int getItemCount() {
            return waitTimeList.size();
        }

        /**
         * Animates a ProgressBar's progress between two values over the Animation's duration.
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
                // Linear interpolation, e.g. from 20 to 80 at interpolatedTime 0.5 gives 20 + 60 ×
                // 0.5 = 50; the cast to int truncates fractions.
                float value = from + (to - from) * interpolatedTime;
                progressBar.setProgress((int) value);
            }

        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvBoothNo;
            View vwWaitProgress;
            public ProgressBar waittimeProgress;
            ImageView imgLogo;
            View waittimeseperater;

            public ViewHolder(View view) {
                super(view);
                tvBoothNo = (TextView) view.findViewById(R.id.tvBoothNo);
                tvBoothNo.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
                vwWaitProgress = view.findViewById(R.id.vwWaitProgress);
                waittimeProgress = view.findViewById(R.id.waittimeProgress);
                imgLogo = view.findViewById(R.id.imgLogo);
                waittimeseperater = view.findViewById(R.id.waittimeseperater);
            }
        }

    }

    /**
     * Aligns the previous list with the new one by sensor number. Entries whose sensor is absent
     * from the new list are removed. The baseline is then rebuilt in new-list order, so
     * bind-time lookups by position find the same sensor's previous entry.
     */
    private void setPreListLTEQ(ArrayList<WaitTimeModel> prevList, ArrayList<WaitTimeModel> newList) {
        HashMap<Integer, Integer> map = new HashMap<>();
        // Iterates waitTimeActualList but removes from prevList. The i-- keeps the walk correct
        // only because both are the same object, so each removal also shrinks the bound.
        for(int i=0; i < waitTimeActualList.size(); i++){
            WaitTimeModel preModel = waitTimeActualList.get(i);
            boolean isFound = false;
            for(int j=0; j < newList.size(); j++){
                WaitTimeModel newModel = newList.get(j);
                if(preModel.getSensorNumber() == newModel.getSensorNumber()){isFound = true;break;}
            }
            if(!isFound){prevList.remove(i); i--;}
        }

        for(int i=0; i<newList.size(); i++){
            WaitTimeModel waitTimeModel = newList.get(i);
            boolean isFound = false;
            for(int j=0; j<prevList.size(); j++){
                WaitTimeModel olderWait = prevList.get(j);
                // Takes the first match, so when appended copies repeat a sensor, the earliest
                // entry is used.
                if(olderWait.getSensorNumber() == waitTimeModel.getSensorNumber()){map.put(i, j); isFound = true;break;}
            }
            if(!isFound){map.put(i, -1);}
        }

        // Example: old sensors [1, 2, 3], new [3, 1, 4, 5]. The first pass drops 2, leaving [1,
        // 3]; the map becomes 0→1, 1→0, 2→-1, 3→-1; aligned is [old 3, old 1, new 4, new 5].
        ArrayList<WaitTimeModel> aligned = new ArrayList<>(newList);
        for(Map.Entry<Integer, Integer> pair : map.entrySet()){
            if(pair.getValue().intValue() >= 0){
                // Puts the matching previous model at its new index. For a new sensor, the
                // baseline is the new value itself, so that bar does not move.
                aligned.set(pair.getKey(), prevList.get(pair.getValue()));
            }
        }
        previousWaitTimeList = aligned;

    }

    /**
     * Same alignment for a shrinking list. Here the index map is filled in the first pass, using
     * indices that account for the removals made so far.
     */
    private void setPreListGT(List<WaitTimeModel> prevList, ArrayList<WaitTimeModel> list) {
        HashMap<Integer, Integer> map = new HashMap<>();
        // As in setPreListLTEQ, the loop bound and prevList are one object, so i-- tracks each
        // removal.
        for(int i=0; i < waitTimeActualList.size(); i++){
            WaitTimeModel preModel = waitTimeActualList.get(i);
            boolean isFound = false;
            for(int j=0; j < list.size(); j++){
                WaitTimeModel newModel = list.get(j);
                // Stored indices stay valid because later removals only happen at higher
                // positions; a sensor repeated in the old list keeps its last match. Example: old
                // [1, 2, 3], new [3, 1] maps 1→0, removes 2, then maps 0→1, giving [old 3, old 1].
                if(preModel.getSensorNumber() == newModel.getSensorNumber()){map.put(j, i); isFound = true;break;}
            }
            if(!isFound){prevList.remove(i); i--;}
        }

        for(int i=0; i<list.size(); i++){
            WaitTimeModel waitTimeModel = list.get(i);
            boolean isFound = false;
            for(int j=0; j<prevList.size(); j++){
                WaitTimeModel olderWait = prevList.get(j);
                if(olderWait.getSensorNumber() == waitTimeModel.getSensorNumber()){isFound = true;break;}
            }
            // Only marks new sensors with -1, which the loop below skips, so those rows keep their
            // own model as baseline.
            if(!isFound){map.put(i, -1);}
        }

        ArrayList<WaitTimeModel> aligned = new ArrayList<>(list);
        for(Map.Entry<Integer, Integer> pair : map.entrySet()){
            if(pair.getValue().intValue() >= 0){
                aligned.set(pair.getKey(), prevList.get(pair.getValue()));
            }
        }
        previousWaitTimeList = aligned;

    }


}
