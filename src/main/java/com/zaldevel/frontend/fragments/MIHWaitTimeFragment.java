/*
 * Shows wait times for three categories in a three-tab screen, fed both by a one-off fetch through
 * the API manager and by raw realtime messages on a topic whose key contains "waittime".
 * onActivityCreated runs initialize, which binds every view and listener, then registerPubNub and
 * setData, which depend on those views; onStop unsubscribes and onStart subscribes again. Both
 * data paths end in the load*List methods, which repeat each list 50 times, store the repeated
 * list in the shared model field and attach a fresh WaitTimeAdapter. They then call
 * showSelectedTab, which reveals only the list chosen by selectedMenu, while the adapter animates
 * each row's bar from the value at the same row of the previously shown list.
 */
package com.zaldevel.frontend.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.zaldevel.R;
import com.zaldevel.frontend.superactivities.MIHFragment;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.api.database.dbmodels.ConfigDBModel;
import com.zaldevel.modules.api.database.dbmodels.SponsorDBModel;
import com.zaldevel.modules.api.modelinterfaces.IDFECallback;
import com.zaldevel.modules.api.modelinterfaces.IWaitTimeCallback;
import com.zaldevel.modules.api.wrappermodels.WaitTimeModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;
import com.vellator.dfe.DFEManager;
import com.vellator.dfe.models.topics.DFETopic;
import com.vellator.dfe.modules.policy.ErrorModel;
import com.vellator.dfe.modules.realtime.IRealtimeCallback;
import com.vellator.dfe.modules.realtime.ResponseType;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MIHWaitTimeFragment extends MIHFragment {
    public static String TAG = "MIHWaitTimeFragment";
    private RecyclerView leftTabListView, centerTabListView, rightTabListView;
    private TextView leftTabTextView, centerTabTextView, rightTabTextView;
    /**
     * Number of times each category list is copied end to end by the load*List methods; a list of
     * 4 items becomes 200 rows.
     */
    private int infiniteloop = 50;
    /**
     * Set in onAttach and used for every resource, manager and UI-thread call below, so those
     * calls rely on the fragment having been attached.
     */
    private Context context;
    private LayoutInflater inflater;
    private View parentView;
    private View left_custom_tab;
    private View center_custom_tab;
    private View right_custom_tab;
    /**
     * Hold the lists currently bound to the concessions, restrooms and bars tabs; after a
     * load*List call they hold the 50-fold repeated list, not the list as received, and
     * onWaitTimeReceivedDFEP passes them on as the previous values to animate from.
     */
    ArrayList<WaitTimeModel> modelsConcessions, modelRestrooms, modelBars;
    /**
     * Selected tab: 1 concessions (left), 2 bars (center), 3 restrooms (right); showSelectedTab
     * and fragmentOnTop act only on these three values.
     */
    private int selectedMenu = 1;

    private Bundle bundle;
    /**
     * Tab index from the arguments, -1 when there are none; together with key it gates the
     * screenshots in setUserVisibleHint and onPause.
     */
    private int position;
    private String key;
    private boolean isDeeplink;
    private String deepURL;
    private ImageView refreshImageView;
    private TextView tapToRefreshTextView, technicalFoulTextView, infoTextView;
    private RelativeLayout noFeedContainer;
    private Animation myRotation;
    private ImageView sponsorIV;
    /**
     * Key of the realtime topic; stays empty until registerPubNub finds a matching topic, and
     * while it is empty neither subscribe nor unsubscribe runs.
     */
    String waitTimeTopic = "";
    /**
     * Set in onStop so that onStart subscribes again only after a stop, not on the first start
     * that follows onActivityCreated's own registration.
     */
    private boolean pubNubStopped;
    private WaitTimeAdapter waitTimeAdapter;
    private Calendar startCalendar;
    /**
     * Main-thread handler used for the refresh delay; onDestroyView removes its pending runnables.
     */
    Handler handler = new Handler();
    /**
     * Layout manager states captured on every scroll of each list and restored after a realtime
     * update, because each load*List call installs a new LinearLayoutManager that starts at the
     * top.
     */
    private Parcelable recyclerViewStateBars;
    private Parcelable recyclerViewStateConcession;
    private Parcelable recyclerViewStateRestrooms;
    private TextView selector_left_tab;
    private TextView selector_right_tab;
    private TextView selector_center_tab;

    /**
     * Keeps the attach context in a field; every method below reads that field rather than asking
     * the fragment for its context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // parentView is the root that initialize and setData search for every view they use.
        parentView = inflater.inflate(R.layout.fragment_wait_time_container,
                null);
        this.inflater = inflater;
        return parentView;
    }


    /**
     * Reads optional arguments, then builds the views before registering for realtime data and
     * starting the fetch, since both later paths touch views that initialize looks up.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // position is -1 only when there are no arguments at all; a Bundle without the entry, such
        // as the empty one from newInstance, yields 0.
        position = bundle != null ? bundle.getInt("position") : -1;
        key = bundle != null ? bundle.getString("key") : null;
        // Without arguments isDeeplink and deepURL keep their field defaults, false and null.
        if (bundle != null) {
            isDeeplink = bundle.getBoolean("isDeeplink", false);
            deepURL = bundle.getString("deepURL", "");
        }
        initialize();
        registerPubNub();
        setData();
    }

    /**
     * Asks the API manager for the topic list asynchronously and, once a topic is found,
     * subscribes for raw messages on it; called from onActivityCreated and again from onStart
     * after each stop.
     */
    private void registerPubNub() {
        ModuleManager.getInstance(context).getApiManager().getTopics(new IDFECallback() {
            @Override
            public void onComplete(List<?> list, ErrorModel errorModel) {
                // A null or empty topic list leaves waitTimeTopic unchanged, so a re-registration
                // after a stop can still subscribe to the key found earlier.
                if (list != null && list.size() > 0) {
                    // Every topic is checked without breaking out, so when several keys contain
                    // "waittime" the last one in the list wins.
                    for (int i = 0; i < list.size(); i++) {
                        DFETopic dfeTopic = (DFETopic) list.get(i);
                        if (dfeTopic != null && dfeTopic.getKey() != null && dfeTopic.getKey().contains("waittime")) {
                            waitTimeTopic = dfeTopic.getKey();
                        }
                    }
                }
                if (!TextUtils.isEmpty(waitTimeTopic)) {
                    String subKey = ModuleManager.getInstance(context).getApiManager().getConfig(ConfigDBModel.Config.WaitTimeSubscribeKey.getValue());
                    // The subscribe key is applied only when one is configured; the subscribe call
                    // below still runs without it.
                    if (!TextUtils.isEmpty(subKey)) {
                        DFEManager.getInst().getRealtimeManager().setRAWKeyAndChannels(subKey, new String[]{waitTimeTopic});
                    }
                    // Registers for RAW responses under the "waittime" identifier; only
                    // onReceiveRaw acts, and the other two callbacks do nothing.
                    DFEManager.getInst().getRealtimeManager().subscribe(ResponseType.RAW, "waittime", waitTimeTopic, new IRealtimeCallback() {

                        @Override
                        public void onReceive(String arg0, String arg1, String arg2, String arg3) {

                        }

                        @Override
                        public void onReceiveRaw(String channelName, String arg1, String message) {
                            // Messages for other channels or with empty bodies are ignored; the
                            // rest go to getWaitTimeList for parsing.
                            if (!TextUtils.isEmpty(channelName) && channelName.equals(waitTimeTopic)) {
                                if (!TextUtils.isEmpty(message)) {
                                    getWaitTimeList(message);
                                }
                            }
                        }

                        @Override
                        public void onReceiveLiveGame(String arg0, String arg1, List<?> arg2) {

                        }

                    });

                }
            }
        });

    }

    /**
     * Re-registers after onStop dropped the subscription; the flag is reset first so a later start
     * does not register again without another stop.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (pubNubStopped) {
            pubNubStopped = false;
            registerPubNub();
        }
    }

    @Override
    public void onDestroyView() {
        // Drops pending refresh runnables posted on the field handler so they do not call setData
        // after the views are gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Unsubscribes whenever the fragment stops and marks it so onStart knows to subscribe again.
     */
    @Override
    public void onStop() {
        super.onStop();
        unRegisterPubNub();
        pubNubStopped = true;
    }

    /**
     * Undoes registerPubNub using the same configured subscribe key and the topic key found
     * earlier; nothing is sent if no topic was found.
     */
    private void unRegisterPubNub() {
        String subKey = ModuleManager.getInstance(context).getApiManager().getConfig(ConfigDBModel.Config.WaitTimeSubscribeKey.getValue());
        if (!TextUtils.isEmpty(waitTimeTopic)) {
            DFEManager.getInst().getRealtimeManager().unsubscribeRAWChannels(subKey, new String[]{waitTimeTopic});
        }
    }

    /**
     * Loads the sponsor banner, logs an ad impression, then fetches wait times one second later
     * when the network is up; it runs from onActivityCreated and again one second after each
     * refresh tap, so each tap logs another impression.
     */
    private void setData() {
        receiveData();
        sponsorIV = (ImageView) parentView.findViewById(R.id.sponsorIV);
        String imagepath = ModuleManager.getInstance(context).getApiManager().getSponsors(SponsorDBModel.Config.waittime_sponser_url.getValue());
        // A null or blank sponsor path hides the banner and skips the impression event.
        if (imagepath != null && imagepath.trim().length() > 0) {
            sponsorIV.setVisibility(View.VISIBLE);
            // Load success and failure are both ignored; the banner view stays visible either way.
            Picasso.get().load(imagepath).fit().centerInside().into(sponsorIV, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {

                }
            });
            // The impression records the screen and title, with the link and advertiser given as
            // N/A.
            AnalyticsParamModel sponsorAnalyticsParamModel = new AnalyticsParamModel();
            sponsorAnalyticsParamModel.title = "WaitTime Sponsor";
            sponsorAnalyticsParamModel.hashMap.put("Link", "N/A");
            sponsorAnalyticsParamModel.type = "Sponsor";
            sponsorAnalyticsParamModel.hashMap.put("Screen", "Wait Time");
            sponsorAnalyticsParamModel.hashMap.put("Advertiser", "N/A");
            ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.ADS_IMP, sponsorAnalyticsParamModel);
        } else {
            sponsorIV.setVisibility(View.GONE);
        }

        // Without a network the spinner stops and the no-feed panel shows, and no fetch is
        // attempted.
        if (AppUtils.isNetworkAvailable(context)) {
            // Waits one second before fetching; after a refresh tap this adds to the tap's own
            // one-second delay, so the request starts about two seconds after the tap.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        ModuleManager.getInstance(context).getApiManager().fetchWaitTime(new IWaitTimeCallback() {
                            @Override
                            public void onComplete(List<WaitTimeModel> concessions, List<WaitTimeModel> restrooms, List<WaitTimeModel> bars) {
                                refreshImageView.clearAnimation();
                                // The no-feed panel is hidden before the loads; the guards below
                                // mean no load call in this path shows it again.
                                noFeedContainer.setVisibility(View.GONE);

                                // The fields hold the lists as received until each load call below
                                // replaces its field with the repeated copy.
                                modelsConcessions = (ArrayList<WaitTimeModel>) concessions;
                                modelRestrooms = (ArrayList<WaitTimeModel>) restrooms;
                                modelBars = (ArrayList<WaitTimeModel>) bars;

                                // Each category is sorted by ascending order before loading;
                                // Collections.sort is stable, so items with equal order keep their
                                // received order. A null or empty category is stored as is and
                                // skips its load, so showSelectedTab hides that list when its tab
                                // is selected.
                                if (modelsConcessions != null && modelsConcessions.size() > 0) {
                                    Collections.sort(modelsConcessions, new Comparator<WaitTimeModel>() {
                                        @Override
                                        public int compare(WaitTimeModel w1, WaitTimeModel w2) {
                                            if (w1.order < w2.order) {
                                                return -1;
                                            } else if (w1.order > w2.order) {
                                                return 1;
                                            } else {
                                                return 0;
                                            }
                                        }
                                    });
                                    // The unrepeated size is passed as the length of one group,
                                    // which the adapter uses to mark the last row of each copy.
                                    loadConcessionList(modelsConcessions, modelsConcessions.size(), null);
                                }

                                if (modelRestrooms != null && modelRestrooms.size() > 0) {
                                    Collections.sort(modelRestrooms, new Comparator<WaitTimeModel>() {
                                        @Override
                                        public int compare(WaitTimeModel w1, WaitTimeModel w2) {
                                            if (w1.order < w2.order) {
                                                return -1;
                                            } else if (w1.order > w2.order) {
                                                return 1;
                                            } else {
                                                return 0;
                                            }
                                        }
                                    });
                                    loadRestroomList(modelRestrooms, modelRestrooms.size(), null);
                                }
                                if (modelBars != null && modelBars.size() > 0) {
                                    Collections.sort(modelBars, new Comparator<WaitTimeModel>() {
                                        @Override
                                        public int compare(WaitTimeModel w1, WaitTimeModel w2) {
                                            if (w1.order < w2.order) {
                                                return -1;
                                            } else if (w1.order > w2.order) {
                                                return 1;
                                            } else {
                                                return 0;
                                            }
                                        }
                                    });
                                    loadBarsList(modelBars, modelBars.size(), null);
                                }
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Only the concessions list is made visible here, through
                                        // the UI thread; showSelectedTab then settles the
                                        // visibility of all three from selectedMenu.
                                        leftTabListView.setVisibility(View.VISIBLE);
                                    }
                                });

                                // Applies the selected tab after all three lists are loaded, which
                                // can override the visibility set just above.
                                showSelectedTab();
                            }
                        });

                    } catch (IllegalStateException e) {
                        // Any exception thrown while starting the fetch is printed and dropped,
                        // leaving the views as they were.
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 1000);
        } else {
            refreshImageView.clearAnimation();
            noFeedContainer.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Stores the arguments in the bundle field; setData calls it on every run.
     */
    private void receiveData() {
        bundle = getArguments();
    }

    /**
     * Builds the fragment with an empty argument Bundle, so position reads as 0 and no screenshots
     * are taken.
     */
    public static MIHWaitTimeFragment newInstance() {
        Bundle args = new Bundle();
        MIHWaitTimeFragment fragment = new MIHWaitTimeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Parses a raw realtime message on the UI thread: a JSON array of wait time objects, split by
     * type id into three new lists and handed to onWaitTimeReceivedDFEP.
     */
    private void getWaitTimeList(String message) {
        Activity activity = (Activity) context;
        activity.runOnUiThread(() -> {
            try {
                ArrayList<WaitTimeModel> concessions = new ArrayList<>();
                ArrayList<WaitTimeModel> restrooms = new ArrayList<>();
                ArrayList<WaitTimeModel> bars = new ArrayList<>();
                // Parsing failures, including a message that is not an array or elements that are
                // not objects, reach the catch below, so the screen keeps its previous lists.
                JSONArray jsonArray = new JSONArray(message);
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject waitTimeObject = (JSONObject) jsonArray.get(i);
                        if (waitTimeObject != null) {
                            WaitTimeModel waitTimeModel = new WaitTimeModel(waitTimeObject);
                            // Type id 1 goes to concessions, 2 to bars and 3 to restrooms; any
                            // other id is dropped. Unlike the fetch path, these lists are not
                            // sorted, so rows keep the message's order.
                            if (waitTimeModel.getTypeid() == 1) {
                                concessions.add(waitTimeModel);
                            } else if (waitTimeModel.getTypeid() == 2) {
                                bars.add(waitTimeModel);
                            } else if (waitTimeModel.getTypeid() == 3) {
                                restrooms.add(waitTimeModel);
                            }
                        }
                    }
                }


                // Handed over even when the array was empty; then all three fields become empty
                // lists and showSelectedTab hides the selected list.
                onWaitTimeReceivedDFEP(concessions, restrooms, bars);

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    // Applies wait time data received over the DFEP realtime channel
    private void onWaitTimeReceivedDFEP(ArrayList<WaitTimeModel> concessions, ArrayList<WaitTimeModel> restrooms, ArrayList<WaitTimeModel> bars) {
        // A message counts as fresh data, so the spinner stops and the no-feed panel hides even if
        // some categories turn out empty.
        refreshImageView.clearAnimation();
        noFeedContainer.setVisibility(View.GONE);
        leftTabListView.setVisibility(View.VISIBLE);
        // The previous lists are already the 50-fold copies, so row positions line up with the new
        // copies whenever the item count is unchanged.
        ArrayList<WaitTimeModel> prevBars = modelBars, prevConcessions = modelsConcessions, prevRestrooms = modelRestrooms;
        modelBars = bars;
        modelsConcessions = concessions;
        modelRestrooms = restrooms;
        if (modelsConcessions != null && modelsConcessions.size() > 0) {
            // prevData is the list shown before this update, so rows animate from their previous
            // values.
            loadConcessionList(modelsConcessions, modelsConcessions.size(), prevConcessions);
            // Restores the scroll position saved by the scroll listener, because
            // loadConcessionList has just installed a new layout manager at the top.
            leftTabListView.getLayoutManager().onRestoreInstanceState(recyclerViewStateConcession);
        }
        // A null or empty category keeps its old adapter on screen, but its field now holds the
        // empty list, so showSelectedTab hides that list if its tab is selected.
        if (modelBars != null && modelBars.size() > 0) {
            loadBarsList(modelBars, modelBars.size(), prevBars);
            centerTabListView.getLayoutManager().onRestoreInstanceState(recyclerViewStateBars);
        }
        if (modelRestrooms != null && modelRestrooms.size() > 0) {
            loadRestroomList(modelRestrooms, modelRestrooms.size(), prevRestrooms);
            rightTabListView.getLayoutManager().onRestoreInstanceState(recyclerViewStateRestrooms);
        }
        showSelectedTab();
    }

    /**
     * Shared by the refresh icon and its label: starts the spinner, then reruns setData after one
     * second through the field handler.
     */
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The spinner keeps turning until a data path or the no-network branch clears its
            // animation.
            refreshImageView.startAnimation(myRotation);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setData();
                }
            }, 1000);

        }
    };

    /**
     * Looks up every view under parentView, sets tab titles, fonts and the left tab's selected
     * style, wires the refresh and tab listeners, and hides all three lists until data arrives; it
     * must run before registerPubNub and setData.
     */
    private void initialize() {
        leftTabTextView = (TextView) parentView.findViewById(R.id.left_tab_title_textview);
        centerTabTextView = (TextView) parentView.findViewById(R.id.center_tab_title_textview);
        rightTabTextView = (TextView) parentView.findViewById(R.id.right_tab_title_textview);

        leftTabTextView.setText("CONCESSIONS");
        centerTabTextView.setText("BARS");
        rightTabTextView.setText("RESTROOMS");

        leftTabTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        centerTabTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        rightTabTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));


        noFeedContainer = (RelativeLayout) parentView.findViewById(R.id.noFeedContainer);


        refreshImageView = (ImageView) parentView.findViewById(R.id.refreshImageView);
        tapToRefreshTextView = (TextView) parentView.findViewById(R.id.tapToRefreshTextView);
        technicalFoulTextView = (TextView) parentView.findViewById(R.id.technicalFoulTextView);
        infoTextView = (TextView) parentView.findViewById(R.id.infoTextView);

        myRotation = AnimationUtils.loadAnimation(context, R.anim.rotate_animation);

        tapToRefreshTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
        technicalFoulTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        infoTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Semibold.ttf"));


        refreshImageView.setOnClickListener(onClickListener);
        tapToRefreshTextView.setOnClickListener(onClickListener);

        leftTabListView = (RecyclerView) parentView.findViewById(R.id.listView_concession);
        centerTabListView = (RecyclerView) parentView.findViewById(R.id.listView_bars);
        rightTabListView = (RecyclerView) parentView.findViewById(R.id.listView_restrooms);

        // The left tab starts in the selected style to match the initial selectedMenu value of 1.
        leftTabTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.background_left_tab_selected));
        leftTabTextView.setTextColor(ContextCompat.getColor(context, R.color.white));

        centerTabTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.background_center_tab));
        centerTabTextView.setTextColor(ContextCompat.getColor(context, R.color.heatYellow));

        rightTabTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.background_right_tab));
        rightTabTextView.setTextColor(ContextCompat.getColor(context, R.color.heatYellow));

        // Each tab listener sets selectedMenu, logs the tab title as the analytics action, shows
        // the matching list and restyles all three tabs so only the clicked one uses its selected
        // drawable and white text, the others heatYellow.
        leftTabTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedMenu = 1;
                AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                analyticsParamModel.action = leftTabTextView.getText().toString();
                ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.WAIT_TIME, analyticsParamModel);
                showSelectedTab();
                leftTabTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.background_left_tab_selected));
                leftTabTextView.setTextColor(ContextCompat.getColor(context, R.color.white));

                centerTabTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.background_center_tab));
                centerTabTextView.setTextColor(ContextCompat.getColor(context, R.color.heatYellow));

                rightTabTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.background_right_tab));
                rightTabTextView.setTextColor(ContextCompat.getColor(context, R.color.heatYellow));

            }
        });

        centerTabTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedMenu = 2;
                AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                analyticsParamModel.action = centerTabTextView.getText().toString();
                ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.WAIT_TIME, analyticsParamModel);
                showSelectedTab();
                leftTabTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.background_left_tab));
                leftTabTextView.setTextColor(ContextCompat.getColor(context, R.color.heatYellow));

                centerTabTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.background_center_tab_selected));
                centerTabTextView.setTextColor(ContextCompat.getColor(context, R.color.white));

                rightTabTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.background_right_tab));
                rightTabTextView.setTextColor(ContextCompat.getColor(context, R.color.heatYellow));
            }
        });

        rightTabTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedMenu = 3;
                AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                analyticsParamModel.action = rightTabTextView.getText().toString();
                ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.WAIT_TIME, analyticsParamModel);
                showSelectedTab();
                leftTabTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.background_left_tab));
                leftTabTextView.setTextColor(ContextCompat.getColor(context, R.color.heatYellow));

                centerTabTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.background_center_tab));
                centerTabTextView.setTextColor(ContextCompat.getColor(context, R.color.heatYellow));

                rightTabTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.background_right_tab_selected));
                rightTabTextView.setTextColor(ContextCompat.getColor(context, R.color.white));

            }
        });

        // Saves the layout state on every scroll so onWaitTimeReceivedDFEP can return the user to
        // the same place after rebuilding the list.
        leftTabListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                recyclerViewStateConcession = recyclerView.getLayoutManager().onSaveInstanceState();

            }
        });

        centerTabListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                recyclerViewStateBars = recyclerView.getLayoutManager().onSaveInstanceState();

            }
        });

        rightTabListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                recyclerViewStateRestrooms = recyclerView.getLayoutManager().onSaveInstanceState();
            }
        });

        // INVISIBLE keeps the lists' layout space; the data paths and showSelectedTab later make
        // the chosen one visible.
        leftTabListView.setVisibility(View.INVISIBLE);
        centerTabListView.setVisibility(View.INVISIBLE);
        rightTabListView.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows only the list matching selectedMenu; if that category has no rows the list is set GONE
     * and the spinner stopped. The no-feed panel is hidden when rows exist but is not shown here
     * when they do not, which is left to the load methods. Any other selectedMenu value changes
     * nothing.
     */
    public void showSelectedTab() {
        switch (selectedMenu) {
            case 1:
                // This first visibility is provisional; the data check just below overrides it for
                // an empty category.
                leftTabListView.setVisibility(View.VISIBLE);
                centerTabListView.setVisibility(View.INVISIBLE);
                rightTabListView.setVisibility(View.INVISIBLE);
                if (modelsConcessions != null && modelsConcessions.size() > 0) {
                    leftTabListView.setVisibility(View.VISIBLE);
                    noFeedContainer.setVisibility(View.GONE);
                } else {
                    leftTabListView.setVisibility(View.GONE);
                    refreshImageView.clearAnimation();
                }
                break;
            case 2:
                leftTabListView.setVisibility(View.INVISIBLE);
                centerTabListView.setVisibility(View.VISIBLE);
                rightTabListView.setVisibility(View.INVISIBLE);
                if (modelBars != null && modelBars.size() > 0) {
                    centerTabListView.setVisibility(View.VISIBLE);
                    noFeedContainer.setVisibility(View.GONE);
                } else {
                    centerTabListView.setVisibility(View.GONE);
                    refreshImageView.clearAnimation();
                }
                break;
            case 3:
                leftTabListView.setVisibility(View.INVISIBLE);
                centerTabListView.setVisibility(View.INVISIBLE);
                rightTabListView.setVisibility(View.VISIBLE);
                if (modelRestrooms != null && modelRestrooms.size() > 0) {
                    rightTabListView.setVisibility(View.VISIBLE);
                    noFeedContainer.setVisibility(View.GONE);
                } else {
                    rightTabListView.setVisibility(View.GONE);
                    refreshImageView.clearAnimation();
                }

                break;
        }
    }


    /**
     * Repeats the items infiniteloop times, stores the copy in modelsConcessions and attaches a
     * new adapter with a new layout manager; recyclerclickcount is the item count of one copy. For
     * example, 3 items become 150 rows, and rows 2, 5, 8 and so on close a group. With null or
     * empty items it shows the no-feed panel and hides the list instead.
     */
    public void loadConcessionList(ArrayList<WaitTimeModel> items, int recyclerclickcount, ArrayList<WaitTimeModel> prevData) {
        if (items != null && items.size() > 0) {
            ArrayList<WaitTimeModel> cartItems = new ArrayList<>();
            for (int i = 0; i < (infiniteloop); i++) {
                // addAll copies references, so every copy of an item is the same WaitTimeModel
                // object; clearing the animate flag on one row clears it for all copies of that
                // item.
                cartItems.addAll(items);
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            modelsConcessions = cartItems;
            // The waitTimeAdapter field is overwritten by each load method, so it refers only to
            // the adapter created most recently of the three.
            waitTimeAdapter = new WaitTimeAdapter(context, modelsConcessions, 1, recyclerclickcount, prevData);
            leftTabListView.setLayoutManager(linearLayoutManager);
            leftTabListView.setAdapter(waitTimeAdapter);
        } else {
            refreshImageView.clearAnimation();
            noFeedContainer.setVisibility(View.VISIBLE);
            leftTabListView.setVisibility(View.GONE);
        }
    }

    /**
     * Same steps as loadConcessionList for the bars tab, with list type 2 on the center list and
     * modelBars as the stored copy.
     */
    public void loadBarsList(ArrayList<WaitTimeModel> items, int recyclerclickcount, ArrayList<WaitTimeModel> prevData) {
        if (items != null && items.size() > 0) {
            ArrayList<WaitTimeModel> cartItems = new ArrayList<>();
            for (int i = 0; i < (infiniteloop); i++) {
                cartItems.addAll(items);
            }
            modelBars = cartItems;
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            waitTimeAdapter = new WaitTimeAdapter(context, modelBars, 2, recyclerclickcount, prevData);
            centerTabListView.setLayoutManager(linearLayoutManager);
            centerTabListView.setAdapter(waitTimeAdapter);
        } else {
            refreshImageView.clearAnimation();
            noFeedContainer.setVisibility(View.VISIBLE);
            centerTabListView.setVisibility(View.GONE);
        }
    }

    /**
     * Same steps as loadConcessionList for the restrooms tab, with list type 3 on the right list
     * and modelRestrooms as the stored copy.
     */
    public void loadRestroomList(ArrayList<WaitTimeModel> items, int recyclerclickcount, ArrayList<WaitTimeModel> prevData) {

        if (items != null && items.size() > 0) {
            ArrayList<WaitTimeModel> cartItems = new ArrayList<>();
            for (int i = 0; i < (infiniteloop); i++) {
                cartItems.addAll(items);
            }
            modelRestrooms = cartItems;
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            waitTimeAdapter = new WaitTimeAdapter(context, modelRestrooms, 3, recyclerclickcount, prevData);
            rightTabListView.setLayoutManager(linearLayoutManager);
            rightTabListView.setAdapter(waitTimeAdapter);
        } else {
            refreshImageView.clearAnimation();
            noFeedContainer.setVisibility(View.VISIBLE);
            rightTabListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void fragmentOnTop() {
        // The host brings a tab to the front before its view exists.
        if (leftTabTextView == null) return;
        // Logs the current tab's title as the analytics action each time the host brings this
        // fragment to the top; a selectedMenu outside 1 to 3 leaves the action unset.
        AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();

        if (selectedMenu == 1) {
            analyticsParamModel.action = leftTabTextView.getText().toString();
        } else if (selectedMenu == 2) {
            analyticsParamModel.action = centerTabTextView.getText().toString();
        } else if (selectedMenu == 3) {
            analyticsParamModel.action = rightTabTextView.getText().toString();
        }
        ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.WAIT_TIME, analyticsParamModel);
    }

    /**
     * When the fragment stops being visible to the user, takes a screenshot under key and
     * position; a position of 0 or -1 or an empty key skips it, as with newInstance's empty
     * arguments.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (position > 0 && !TextUtils.isEmpty(key)) {
                AppUtils.takeDynamicScreenShot(context, this, key, position, "arena", true);
            }
        }
    }

    /**
     * Takes the same screenshot as setUserVisibleHint, under the same conditions, whenever the
     * fragment pauses.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (position > 0 && !TextUtils.isEmpty(key)) {
            AppUtils.takeDynamicScreenShot(context, this, key, position, "arena", true);
        }
    }

    /**
     * Adapter for one tab's list: listtype picks the category (1 concessions, 2 bars, 3
     * restrooms), mposition is the length of one copy of the repeated list, and prevData is the
     * list shown before, or null after a fetch.
     */
    public class WaitTimeAdapter extends RecyclerView.Adapter<WaitTimeAdapter.ViewHolder> {

        private Context mContext;
        private List<WaitTimeModel> waitTimeList;
        private int listtype;

        private int mposition;
        private List<WaitTimeModel> prevData;

        private String listTypeStr;

        /**
         * A null prevData makes every animated bar start from 0.
         */
        public WaitTimeAdapter(Context mContext, List<WaitTimeModel> waitTimeList, int listtype, int mposition, List<WaitTimeModel> prevData) {
            this.waitTimeList = waitTimeList;
            this.mContext = mContext;
            this.listtype = listtype;
            this.mposition = mposition;
            this.prevData = prevData;
        }

        @Override
        public WaitTimeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_waittime, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);

            // listTypeStr is set here rather than in the constructor; since a holder is created
            // before its first bind, it is set before onBindViewHolder reads it, and a listtype
            // outside 1 to 3 leaves it null.
            switch (listtype) {
                case 1:
                    listTypeStr = "concessions";
                    break;
                case 2:
                    listTypeStr = "bars";
                    break;
                case 3:
                    listTypeStr = "restrooms";
                    break;
            }

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(WaitTimeAdapter.ViewHolder holder, int position) {

            // Rows come from the repeated list, so position runs up to 50 times the item count
            // minus one.
            final WaitTimeModel eachItem = waitTimeList.get(position);
            if (eachItem != null) {

                // The item's color string picks the spoken description: "#FFC40D" reads as medium,
                // "#00A300" as short and "#EE1111" as long, with the section number and
                // listTypeStr joined directly to the name; any other string gets a fixed
                // no-wait-time text.
                if (eachItem.getColor().equals("#FFC40D")) {
                    AppUtils.setContentDescription(holder.relativeLayout, mContext.getString(R.string.vo_wait_time, String.valueOf(eachItem.getSection()), listTypeStr + eachItem.getName(), "medium"));
                } else if (eachItem.getColor().equals("#00A300")) {
                    AppUtils.setContentDescription(holder.relativeLayout, mContext.getString(R.string.vo_wait_time, String.valueOf(eachItem.getSection()), listTypeStr + eachItem.getName(), "short"));
                } else if (eachItem.getColor().equals("#EE1111")) {
                    AppUtils.setContentDescription(holder.relativeLayout, mContext.getString(R.string.vo_wait_time, String.valueOf(eachItem.getSection()), listTypeStr + eachItem.getName(), "long"));
                } else {
                    AppUtils.setContentDescription(holder.relativeLayout, "No wait time available");
                }

                // The three type branches run the same steps in the same order: booth number,
                // icon, bar tint, progress and separator.
                if (listtype == 1) {
                    holder.tvBoothNo.setText(eachItem.getSection() + "");
                    // Without an icon URL the pending Glide load is cleared and the image removed,
                    // so a recycled holder does not keep the previous row's icon.
                    if (!TextUtils.isEmpty(eachItem.getIconurl())) {
                        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(holder.imgLogo);
                        Glide.with(context).load(eachItem.getIconurl()).into(imageViewTarget);
                    } else {
                        Glide.clear(holder.imgLogo);
                        holder.imgLogo.setImageDrawable(null);
                    }

                    // Before Lollipop the progress drawable is wrapped, tinted and unwrapped; from
                    // Lollipop on, tint lists color the progress and the background.
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        Drawable drawable = DrawableCompat.wrap(holder.waittimeProgress.getProgressDrawable());
                        DrawableCompat.setTint(drawable, Color.parseColor(eachItem.getColor()));
                        holder.waittimeProgress.setProgressDrawable(DrawableCompat.unwrap(drawable));
                    } else {
                        holder.waittimeProgress.setProgressTintList(ColorStateList.valueOf(Color.parseColor(eachItem.getColor())));
                        holder.waittimeProgress.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.ghost)));
                    }

                    // The animation starts from the percentage at the same position in the
                    // previous list, or 0 when there is none or the position is past its end; with
                    // 100 previous rows and 150 new ones, rows 100 to 149 start from 0.
                    int preProgress = 0;
                    if (prevData != null && prevData.size() > 0 && position < prevData.size()) {
                        try {
                            // A failure reading the previous row leaves preProgress at 0.
                            preProgress = prevData.get(position).getPercentage();
                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    }

                    // An item flagged 1 animates once over one second and then clears its flag, so
                    // rebinding while scrolling, or binding another copy of the same object, sets
                    // the progress directly.
                    if (eachItem.shouldAnimate() == 1) {

                        ProgressBarAnimation anim = new ProgressBarAnimation(holder.waittimeProgress, preProgress, eachItem.getPercentage());
                        anim.setDuration(1000);
                        holder.waittimeProgress.startAnimation(anim);
                        eachItem.setAnimate(0);
                    } else {
                        holder.waittimeProgress.setProgress(eachItem.getPercentage());
                    }

                    // Since mposition is the item count of one copy, the separator is black on the
                    // last row of each copy and geyser elsewhere; with 4 items, positions 3, 7, 11
                    // and so on are black. mposition must be above 0 or the modulo throws
                    // ArithmeticException, and the load methods pass only sizes above 0.
                    if ((position + 1) % mposition == 0) {
                        holder.waittimeseperater.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
                    } else {
                        holder.waittimeseperater.setBackgroundColor(ContextCompat.getColor(context, R.color.geyser));
                    }

                }
                if (listtype == 2) {
                    holder.tvBoothNo.setText(eachItem.getSection() + "");
                    if (!TextUtils.isEmpty(eachItem.getIconurl())) {
                        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(holder.imgLogo);
                        Glide.with(context).load(eachItem.getIconurl()).into(imageViewTarget);
                    } else {
                        Glide.clear(holder.imgLogo);
                        holder.imgLogo.setImageDrawable(null);
                    }

                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        Drawable drawable = DrawableCompat.wrap(holder.waittimeProgress.getProgressDrawable());
                        DrawableCompat.setTint(drawable, Color.parseColor(eachItem.getColor()));
                        holder.waittimeProgress.setProgressDrawable(DrawableCompat.unwrap(drawable));
                    } else {
                        holder.waittimeProgress.setProgressTintList(ColorStateList.valueOf(Color.parseColor(eachItem.getColor())));
                        holder.waittimeProgress.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.ghost)));
                    }
                    int preProgress = 0;
                    if (prevData != null && prevData.size() > 0 && position < prevData.size()) {
                        try {
                            preProgress = prevData.get(position).getPercentage();
                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    }

                    if (eachItem.shouldAnimate() == 1) {
                        ProgressBarAnimation anim = new ProgressBarAnimation(holder.waittimeProgress, preProgress, eachItem.getPercentage());
                        anim.setDuration(1000);
                        holder.waittimeProgress.startAnimation(anim);
                        eachItem.setAnimate(0);
                    } else {
                        holder.waittimeProgress.setProgress(eachItem.getPercentage());
                    }

                    if ((position + 1) % mposition == 0) {
                        holder.waittimeseperater.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
                    } else {
                        holder.waittimeseperater.setBackgroundColor(ContextCompat.getColor(context, R.color.geyser));
                    }


                }
                if (listtype == 3) {
                    holder.tvBoothNo.setText(eachItem.getSection() + "");
                    if (!TextUtils.isEmpty(eachItem.getIconurl())) {
                        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(holder.imgLogo);
                        Glide.with(context).load(eachItem.getIconurl()).into(imageViewTarget);

                    } else {
                        Glide.clear(holder.imgLogo);
                        holder.imgLogo.setImageDrawable(null);
                    }
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        Drawable drawable = DrawableCompat.wrap(holder.waittimeProgress.getProgressDrawable());
                        DrawableCompat.setTint(drawable, Color.parseColor(eachItem.getColor()));
                        holder.waittimeProgress.setProgressDrawable(DrawableCompat.unwrap(drawable));
                    } else {
                        holder.waittimeProgress.setProgressTintList(ColorStateList.valueOf(Color.parseColor(eachItem.getColor())));
                        holder.waittimeProgress.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.ghost)));
                    }
                    int preProgress = 0;
                    if (prevData != null && prevData.size() > 0 && position < prevData.size()) {
                        try {
                            preProgress = prevData.get(position).getPercentage();
                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    }

                    if (eachItem.shouldAnimate() == 1) {
                        ProgressBarAnimation anim = new ProgressBarAnimation(holder.waittimeProgress, preProgress, eachItem.getPercentage());
                        anim.setDuration(1000);
                        holder.waittimeProgress.startAnimation(anim);
                        eachItem.setAnimate(0);
                    } else {
                        holder.waittimeProgress.setProgress(eachItem.getPercentage());
                    }

                    if ((position + 1) % mposition == 0) {
                        holder.waittimeseperater.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
                    } else {
                        holder.waittimeseperater.setBackgroundColor(ContextCompat.getColor(context, R.color.geyser));
                    }


                }
            }
        }

        /**
         * Counts every repeated row, so a list of n items reports 50 times n.
         */
        @Override
        public int getItemCount() {
            return waitTimeList.size();
        }

        /**
         * Holds one row's views and applies the booth number font once per holder rather than on
         * every bind.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            public TextView tvBoothNo;
            View vwWaitProgress;
            private final ImageView imgLogo;
            public ProgressBar waittimeProgress;
            View waittimeseperater;
            public RelativeLayout relativeLayout;

            public ViewHolder(View itemView) {
                super(itemView);
                tvBoothNo = itemView.findViewById(R.id.tvBoothNo);
                tvBoothNo.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
                waittimeProgress = (ProgressBar) itemView.findViewById(R.id.waittimeProgress);
                vwWaitProgress = itemView.findViewById(R.id.vwWaitProgress);

                imgLogo = itemView.findViewById(R.id.imgLogo);

                waittimeseperater = itemView.findViewById(R.id.waittimeseperater);

                relativeLayout = itemView.findViewById(R.id.upperContainer);

            }
        }

        /**
         * Moves a progress bar linearly between two values, using the interpolated time the
         * Animation framework passes in as the fraction done.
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
                // Linear interpolation truncated to int: from 20 to 80 at interpolatedTime 0.25
                // gives 20 + 60 × 0.25 = 35.
                float value = from + (to - from) * interpolatedTime;
                progressBar.setProgress((int) value);
            }

        }


    }
}
