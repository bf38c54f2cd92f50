/*
 * Shows a list of access events the user can pick from and hands the choice back to the calling
 * activity as an Intent extra named "result". onCreate reads an optional "selectedItem", then init
 * binds views and starts the first load through getEventData. When the network is available, that
 * load fetches the game schedule and, once it completes, asks the view model for access products
 * and observes them. A non-empty list replaces the loading view and refreshes the passed-in item's
 * pass and cost fields from the matching event; a null or empty list shows the no-feed view. The
 * close button stays disabled while a load is in flight and is re-enabled when the observer fires
 * or the device is offline.
 */
package com.zaldevel.frontend.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.zaldevel.R;
import com.zaldevel.frontend.adapters.SelectAccessEventAdapter;
import com.zaldevel.frontend.models.AccessProductModel;
import com.zaldevel.frontend.superactivities.MIHAppCompactActivity;
import com.zaldevel.frontend.viewmodels.SelectAccessEventViewModel;
import com.zaldevel.modules.api.database.dbmodels.MessagesDBModel;
import com.zaldevel.modules.api.modelinterfaces.IGameScheduleCallback;
import com.zaldevel.modules.api.wrappermodels.GameScheduleModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;
import com.vellator.dfe.modules.policy.RequestType;

import java.util.List;

/**
 * Implements the adapter's row-click callback, so tapping a row ends this screen with that row's
 * item as the result.
 */
public class MIHSelectAccessEventActivity extends MIHAppCompactActivity implements SelectAccessEventAdapter.SelectAccessEventItemClickListener {

    private TypeFaceHelper typeFaceHelper;
    private Context context;

    private TextView closeTextView, titleTV, tvPleaseSelectEventMsg, tapToRefreshTextView, technicalFoulTextView, infoTextView,
            no_feed_textView, infoTextViewLoader;
    private RecyclerView rvAccessEvent;
    private ImageView indicator, refreshImageView;
    private RelativeLayout noFeedContainer, loadingContainer;
    private Animation myRotation;
    private MessagesDBModel messagesDBModel;
    private SelectAccessEventViewModel selectAccessEventViewModel;
    private AccessProductModel selectedItem;
    private SelectAccessEventAdapter selectAccessEventAdapter;

    /**
     * Created during construction, so it posts to the main thread; it is used only to delay
     * reloads after a refresh tap.
     */
    Handler handler = new Handler();
    /**
     * The item is stored under "selectedItem", which is the key onCreate reads back with
     * getParcelableExtra.
     */
    public static Intent getStartIntent(Context context, AccessProductModel selectedItem) {
        Intent intent = new Intent(context, MIHSelectAccessEventActivity.class);
        intent.putExtra("selectedItem", selectedItem);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slides in from the bottom; both exit paths pair this with slide_out_down.
        overridePendingTransition(R.anim.slide_in_up, R.anim.hold);
        setContentView(R.layout.activity_select_access_event);
        context = this;

        typeFaceHelper = TypeFaceHelper.getInstance(MIHSelectAccessEventActivity.this);
        selectAccessEventViewModel = ViewModelProviders.of(MIHSelectAccessEventActivity.this).get(SelectAccessEventViewModel.class);
        messagesDBModel = ModuleManager.getInstance(context).getApiManager().getMessages();

        // Without extras, selectedItem stays null, so the refresh loop in the observer is skipped
        // and closing returns a null "result".
        if (getIntent() != null && getIntent().getExtras() != null)
            selectedItem = getIntent().getParcelableExtra("selectedItem");

        // init must run before setDataText, which writes to views that init looks up; init also
        // kicks off the first data load.
        init();
        setDataText();
    }

    private void init() {

        closeTextView = findViewById(R.id.closeMenu);
        titleTV = findViewById(R.id.titleTV);
        tvPleaseSelectEventMsg = findViewById(R.id.tvPleaseSelectEventMsg);
        rvAccessEvent = findViewById(R.id.rvAccessEvent);
        noFeedContainer = findViewById(R.id.noFeedContainer);
        refreshImageView = findViewById(R.id.refreshImageView);
        tapToRefreshTextView = findViewById(R.id.tapToRefreshTextView);
        technicalFoulTextView = findViewById(R.id.technicalFoulTextView);
        infoTextView = findViewById(R.id.infoTextView);
        loadingContainer = findViewById(R.id.loadingContainer);
        indicator = findViewById(R.id.indicator);
        no_feed_textView = findViewById(R.id.no_feed_textView);

        closeTextView.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/CustomFont.ttf"));
        titleTV.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        tvPleaseSelectEventMsg.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/OpenSans-Semibold.ttf"));
        tapToRefreshTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
        technicalFoulTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        infoTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Semibold.ttf"));

        myRotation = AnimationUtils.loadAnimation(context, R.anim.rotate_animation);

        GlideDrawableImageViewTarget glideDrawableImageViewTarget = new GlideDrawableImageViewTarget(indicator);
        Glide.with(context)
                .load(R.drawable.heat_loder)
                .into(glideDrawableImageViewTarget);

        // The no-data wording comes from stored server messages rather than string resources.
        no_feed_textView.setText(messagesDBModel.no_data_generic_msg);

        // Closing returns the (possibly refreshed) previously selected item
        closeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("result", selectedItem);
                // The result is RESULT_OK even when no item was passed in, so callers must handle
                // a null "result".
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
                overridePendingTransition(R.anim.hold, R.anim.slide_out_down);
            }
        });

        // Both refresh controls share one listener, so either one triggers the same delayed
        // reload.
        refreshImageView.setOnClickListener(onClickListener);

        tapToRefreshTextView.setOnClickListener(onClickListener);

        getEventData();
    }

    /**
     * Starts the rotation and reloads after 1000 ms; getEventData clears the animation at once, so
     * the icon spins for about one second. Each tap posts its own delayed reload.
     */
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            refreshImageView.startAnimation(myRotation);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getEventData();
                }
            },1000);
        }
    };

    /**
     * The schedule list passed to onComplete is not used; its completion only serves as the
     * trigger to fetch access products. Observers are removed before observing again, so repeated
     * refreshes do not stack observers that would each run onChanged on the same update. When
     * fetchAccessProductsData is false, nothing happens after the schedule call.
     */
    private void getScheduleData(final boolean fetchAccessProductsData, final LifecycleOwner lifecycleOwner) {
        ModuleManager.getInstance(getApplicationContext()).getApiManager().fetchGameSchedule(AppSettings.getConfigTeamId(getApplicationContext()), AppSettings.getConfigYear(getApplicationContext()), AppSettings.getConfigLeagueId(getApplicationContext()), RequestType.NetworkElseDatabase, new IGameScheduleCallback() {
            @Override
            public void onComplete(List<GameScheduleModel> gameScheduleModels) {
                if (fetchAccessProductsData) {
                    selectAccessEventViewModel.fetchAccessProducts(context);
                    selectAccessEventViewModel.getAccessProducts().removeObservers(lifecycleOwner);
                    selectAccessEventViewModel.getAccessProducts().observe(lifecycleOwner, new Observer<List<AccessProductModel>>() {
                        @Override
                        public void onChanged(List<AccessProductModel> accessProductModels) {
                            // The success branch needs at least one product; both null and an
                            // empty list fall through to the no-feed branch.
                            if (accessProductModels != null && accessProductModels.size() > 0) {
                                refreshImageView.clearAnimation();
                                rvAccessEvent.setVisibility(View.VISIBLE);
                                noFeedContainer.setVisibility(View.GONE);
                                loadingContainer.setVisibility(View.GONE);
                                no_feed_textView.setVisibility(View.GONE);

                                // Matching is by event id, ignoring case, and every match is
                                // copied. For example, a selected item with event "E1" takes its
                                // available passes, threshold and both costs from a product with
                                // event "e1". Closing then returns these refreshed values.
                                if (selectedItem != null) {
                                    for (AccessProductModel accessProductModel : accessProductModels) {
                                        if (selectedItem.getEvent_id().equalsIgnoreCase(accessProductModel.getEvent_id())) {
                                            selectedItem.setAvailable_pass(accessProductModel.getAvailable_pass());
                                            selectedItem.setNo_threshold(accessProductModel.getNo_threshold());
                                            selectedItem.setStmCost(accessProductModel.getStmCost());
                                            selectedItem.setNonStmCost(accessProductModel.getNonStmCost());
                                        }
                                    }

                                }

                                setSelectAccessEventAdapter(accessProductModels);
                            } else {
                                refreshImageView.clearAnimation();
                                rvAccessEvent.setVisibility(View.GONE);
                                noFeedContainer.setVisibility(View.VISIBLE);
                                loadingContainer.setVisibility(View.GONE);
                                no_feed_textView.setVisibility(View.VISIBLE);
                            }
                            // Runs on both branches, so close is usable again after any delivered
                            // result.
                            closeTextView.setEnabled(true);
                        }
                    });
                }
            }
        });
    }

    /**
     * Resets the screen to the loading state and disables close, so the screen cannot be dismissed
     * mid-load. Offline, it shows the no-feed container but keeps the no-data text hidden, leaving
     * the refresh controls visible.
     */
    private void getEventData() {
        closeTextView.setEnabled(false);
        loadingContainer.setVisibility(View.VISIBLE);
        refreshImageView.clearAnimation();
        rvAccessEvent.setVisibility(View.GONE);
        noFeedContainer.setVisibility(View.GONE);
        no_feed_textView.setVisibility(View.GONE);
        if (AppUtils.isNetworkAvailable(context)) {
            // The activity is the lifecycle owner, so the products observer stops when this screen
            // is destroyed.
            getScheduleData(true, this);
        } else {
            closeTextView.setEnabled(true);
            loadingContainer.setVisibility(View.GONE);
            refreshImageView.clearAnimation();
            rvAccessEvent.setVisibility(View.GONE);
            noFeedContainer.setVisibility(View.VISIBLE);
            no_feed_textView.setVisibility(View.GONE);
        }
    }

    private void setDataText() {
        titleTV.setText("SELECT EVENT");
        tvPleaseSelectEventMsg.setText("Please select the event that you would like to purchase passes for");
    }

    /**
     * Builds a new adapter for every delivered list instead of updating the old one; a null list
     * leaves the current adapter in place.
     */
    private void setSelectAccessEventAdapter(List<AccessProductModel> content) {
        if (content != null) {
            selectAccessEventAdapter = new SelectAccessEventAdapter(context, content, this);
            rvAccessEvent.setAdapter(selectAccessEventAdapter);
        }
    }

    /**
     * Returns the tapped item itself, not selectedItem, so any values refreshed into selectedItem
     * are not part of this result.
     */
    @Override
    public void onSelectAccessEventItemClick(AccessProductModel item) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("result", item);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
        overridePendingTransition(R.anim.hold, R.anim.slide_out_down);
    }
}
