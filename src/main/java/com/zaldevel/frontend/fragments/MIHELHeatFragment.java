/*
 * Sets up a list screen with swipe-to-refresh and a tap-to-refresh control, reading "position" and
 * "key" from the fragment arguments. onAttach stores the context and onCreateView stores the
 * inflated view; init needs both, so it runs from onActivityCreated. Both refresh paths end in
 * refreshELData: a swipe calls it at once, and a tap first spins the refresh icon and posts the
 * call 1000 ms later through the handler. When the fragment pauses with a positive position and a
 * non-empty key, AppUtils takes a screenshot under the "team" label.
 */
package com.zaldevel.frontend.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zaldevel.R;
import com.zaldevel.frontend.adapters.MIHHighlightsAdapter;
import com.zaldevel.frontend.superactivities.MIHFragment;
import com.zaldevel.frontend.viewmodels.LatestViewModel;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MIHELHeatFragment extends MIHFragment {

    private static final String TAG = MIHELHeatFragment.class.getSimpleName();
    private RecyclerView fragment_elheat_recycler_view;
    private View parentView;
    List<LatestViewModel> latestViewModelsList = new ArrayList<>();
    MIHHighlightsAdapter mihFragmentLatestAdapter;
    private Context context;
    SwipeRefreshLayout swipeRefreshLayout = null;
    /**
     * Set to -1 when the fragment has no arguments bundle; onPause only acts when this is above 0.
     */
    private int position;
    /**
     * Null when there are no arguments, which also blocks the screenshot in onPause.
     */
    private String key;
    private TextView noFeed,technicalFoulTextView,tapToRefreshTextView, infoTextView;
    private int skip;
    int limit=10;
    private boolean isELheatCallTriggered = false;
    /**
     * Created in init on the thread running the lifecycle callbacks; it delays the tap-triggered
     * refresh.
     */
    protected Handler handler;
    private Calendar startCalendar;
    private RelativeLayout noFeedContainer;
    private ImageView refreshImageView;
    /**
     * Loaded once in init and restarted on the refresh icon at every tap.
     */
    private Animation myRotation;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root, the layout_* attributes on the XML root are not resolved against the
        // container.
        parentView = inflater.inflate(R.layout.fragment_elheat, null);
        return parentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments are read here rather than in onCreate, so they are in place just before init
        // runs.
        position = getArguments() != null ? getArguments().getInt("position") : -1;
        key = getArguments() != null ? getArguments().getString("key") : null;
        // init dereferences parentView and context, so it must follow onCreateView and onAttach.
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void init(){
        fragment_elheat_recycler_view = parentView.findViewById(R.id.fragment_elheat_recycler_view);
        handler = new Handler();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Tells the list its own size does not depend on the adapter contents.
        fragment_elheat_recycler_view.setHasFixedSize(true);
        fragment_elheat_recycler_view.setLayoutManager(linearLayoutManager);
        fragment_elheat_recycler_view.setItemAnimator(new DefaultItemAnimator());

        swipeRefreshLayout = parentView.findViewById(R.id.swipeRefreshelheatLayout);
        swipeRefreshLayout.setColorSchemeColors(context.getResources().getColor(R.color.heatRed));
        noFeed = parentView.findViewById(R.id.fragment_elheat_no_feed_textView);

        // A swipe refreshes immediately, with no animation and no delay.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshELData();
            }
        });

        noFeedContainer = (RelativeLayout) parentView.findViewById(R.id.noFeedContainer);
        refreshImageView = (ImageView) parentView.findViewById(R.id.refreshImageView);
        tapToRefreshTextView = (TextView) parentView.findViewById(R.id.tapToRefreshTextView);
        technicalFoulTextView = (TextView) parentView.findViewById(R.id.technicalFoulTextView);
        infoTextView = (TextView) parentView.findViewById(R.id.infoTextView);
        myRotation = AnimationUtils.loadAnimation(context, R.anim.rotate_animation);

        tapToRefreshTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
        technicalFoulTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        infoTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Semibold.ttf"));

        // The icon and the text share one listener, so a tap on either behaves the same.
        refreshImageView.setOnClickListener(onClickListener);
        tapToRefreshTextView.setOnClickListener(onClickListener);

        // First load, flagged as a refresh.
        loadData(true);
    }

    /**
     * Built at construction but only reads refreshImageView and handler when clicked; both are set
     * in init before the listener is attached.
     */
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            refreshImageView.startAnimation(myRotation);
            // The refresh runs 1000 ms after the rotation starts, on the handler's thread.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshELData();
                }
            },1000);
        }
    };

    private void refreshELData(){

    }
 private void loadData(boolean isRefreshData){
 }

    @Override
    public void onPause() {
        // A screenshot is only taken for a real tab slot (position > 0) and a non-empty key.
        if (position > 0 && !TextUtils.isEmpty(key)) {
            AppUtils.takeDynamicScreenShot(context, MIHELHeatFragment.this, key, position, "team", true);

        }
        super.onPause();
    }
}
