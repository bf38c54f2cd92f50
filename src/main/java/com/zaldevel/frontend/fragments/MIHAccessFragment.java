/*
 * Shows a list of access passes that it gets from an AccessViewModel scoped to the host activity,
 * switching the screen between a loader, the list and an empty state that offers tap-to-refresh.
 * onActivityCreated reads the arguments, binds the views in init, registers the LiveData observer
 * and then starts a fetch through getAccessData. The observer picks the visible state from each
 * result. A refresh tap spins the icon, waits one second, updates season-ticket tags and fetches
 * again. Adapter click callbacks log an ACCESS_PASS analytics event and then open the Get Access
 * screen, route to tickets, dial a number or open a menu route.
 */
package com.zaldevel.frontend.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.zaldevel.R;
import com.zaldevel.frontend.activities.MIHGetAccessActivity;
import com.zaldevel.frontend.adapters.MIHAccessAdapter;
import com.zaldevel.frontend.interfaces.ISTMCallback;
import com.zaldevel.frontend.models.AccessModel;
import com.zaldevel.frontend.superactivities.MIHFragment;
import com.zaldevel.frontend.viewmodels.AccessViewModel;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.modules.router.RouterManager;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;

import java.util.List;

/**
 * Acts as its own item click listener: setAccessAdapter hands `this` to each new MIHAccessAdapter.
 */
public class MIHAccessFragment extends MIHFragment implements MIHAccessAdapter.AccessItemClickListener {


    /**
     * These three fields are filled from the arguments in onActivityCreated and keep their
     * defaults (null/false) when no arguments were set.
     */
    private String deepURL;
    private String title;
    private boolean isDeepLink;
    /**
     * Captured in onAttach and used for every lookup and call below, so it is null until the
     * fragment is attached.
     */
    private Context context;
    private View parentView;
    private RecyclerView rvAccess;
    private RelativeLayout noFeedContainer;
    private ImageView refreshImageView;
    private TextView tapToRefreshTextView;
    private TextView technicalFoulTextView;
    private TextView infoTextView;
    private Animation myRotation;
    private RelativeLayout loadingContainer;
    private ImageView indicator;
    private TextView infoTextViewLoader;
    private MIHAccessAdapter accessAdapter;
    private AccessViewModel accessViewModel;
    /**
     * Static, so it is shared by all instances and outlives any one fragment. onGetAccessClick
     * sets it to true when it routes a logged-out user to tickets, and onDestroyView resets it to
     * false.
     */
    public static boolean isFromAccess = false;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * The keys written here must match the ones read in onActivityCreated.
     */
    public static MIHAccessFragment newInstance(boolean isDeepLink, String deepUrl, String title) {
        Bundle args = new Bundle();
        MIHAccessFragment fragment = new MIHAccessFragment();
        args.putBoolean("isDeepLink", isDeepLink);
        args.putString("deepURL", deepUrl);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because init looks up every child view from it.
        parentView = inflater.inflate(R.layout.fragment_access, null);
        return parentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so the fetched data survives recreation of this fragment and is
        // shared with anything else that uses the same activity's AccessViewModel.
        accessViewModel = ViewModelProviders.of(getActivity()).get(AccessViewModel.class);
        Bundle arguments = getArguments();
        if (arguments != null) {
            isDeepLink = arguments.getBoolean("isDeepLink", false);
            deepURL = arguments.getString("deepURL", "");
            title = arguments.getString("title", "Access");
        }
        // Order matters: init binds the views that both the observer and getAccessData touch, and
        // the observer is registered before the fetch starts so the result reaches the UI.
        init();
        observeAccessModelLiveDataObserver();
        getAccessData();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Drops a pending delayed refresh, whose runnable touches views that are about to go away,
        // and then clears the static flag.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
        isFromAccess = false;
    }

    private void init() {
        noFeedContainer = parentView.findViewById(R.id.noFeedContainer);
        refreshImageView = parentView.findViewById(R.id.refreshImageView);
        tapToRefreshTextView = parentView.findViewById(R.id.tapToRefreshTextView);
        technicalFoulTextView = parentView.findViewById(R.id.technicalFoulTextView);
        infoTextView = parentView.findViewById(R.id.infoTextView);
        // Started by the refresh click and cleared whenever getAccessData or the observer settles
        // on a state.
        myRotation = AnimationUtils.loadAnimation(context, R.anim.rotate_animation);
        tapToRefreshTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
        technicalFoulTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        infoTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Semibold.ttf"));
        loadingContainer = parentView.findViewById(R.id.loadingContainer);
        indicator = parentView.findViewById(R.id.indicator);
        // Glide loads the loader drawable into the indicator through this target.
        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(indicator);
        Glide.with(getActivity()).load(R.drawable.heat_loder).into(imageViewTarget);

        // The loader shows from the start until the first result or the offline check replaces it.
        loadingContainer.setVisibility(View.VISIBLE);
        rvAccess = parentView.findViewById(R.id.rvAccess);
        // The refresh icon and its text share one listener, so either one triggers the same
        // refresh.
        refreshImageView.setOnClickListener(onClickListener);
        tapToRefreshTextView.setOnClickListener(onClickListener);
    }


    /**
     * Builds a new adapter on every non-empty result, which replaces the previous list.
     */
    private void setAccessAdapter(List<AccessModel.AccessPass> accessPass) {
        accessAdapter = new MIHAccessAdapter(context, accessPass, this);
        rvAccess.setAdapter(accessAdapter);
    }

    /**
     * Used only for the delayed refresh; onDestroyView clears its pending callbacks.
     */
    Handler handler = new Handler();

    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The spin starts at once. After 1000 ms the season-ticket tags are updated, and only
            // when receivedSTMInfo fires is the data fetched again.
            refreshImageView.startAnimation(myRotation);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppUtils.addTagsForSeasonTicketMember(context, new ISTMCallback() {
                        @Override
                        public void receivedSTMInfo() {
                            getAccessData();
                        }
                    });
                }
            }, 1000);

        }
    };

    /**
     * Resets the screen to the loading state first. With a network the view model fetches and the
     * observer later picks the state; without one the empty container, which holds the refresh
     * controls, is shown at once.
     */
    private void getAccessData() {

        loadingContainer.setVisibility(View.VISIBLE);
        refreshImageView.clearAnimation();
        rvAccess.setVisibility(View.GONE);
        noFeedContainer.setVisibility(View.GONE);

        if (AppUtils.isNetworkAvailable(context)) {
            accessViewModel.fetchAccessData(context);
        } else {
            loadingContainer.setVisibility(View.GONE);
            refreshImageView.clearAnimation();
            rvAccess.setVisibility(View.GONE);
            noFeedContainer.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onGetAccessClick(AccessModel.AccessPass item, String buttonName) {
        // The button name the adapter passes in becomes the analytics action.
        AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
        analyticsParamModel.action = buttonName;
        // The stored STM flag chooses whether the STM or the non-STM amount is formatted.
        if (AppSettings.getSTMUser(context)) {
            AppUtils.getAccessFormattedPriceWithoutCurrency(item.getAmount_for_stm());
        } else {
            AppUtils.getAccessFormattedPriceWithoutCurrency(item.getAmount_for_non_stm());
        }
        ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.ACCESS_PASS, analyticsParamModel);
        // Logged in: open the Get Access screen
        if (AppSettings.getPresenceSDKLogin(context)) {
            // Besides the tapped item, the screen gets the access details, get-access content,
            // popup details and sales-tax percentage, all read from the shared view model.
            Intent intent = MIHGetAccessActivity.getStartIntent(context, item, accessViewModel.getAccessDetails(), accessViewModel.getGetAccess(), accessViewModel.getPopupDetails(), accessViewModel.getSalesTaxPercentage());
            startActivity(intent);
        } else {// Not logged in: route to the tickets screen
            // Set before routing; it stays true until this fragment's view is destroyed.
            isFromAccess = true;
            ModuleManager.getInstance(context).getRouterManager().openActivity(context, "zaldevel://screen/tickets/?isForSTM", false);
        }
    }


    @Override
    public void onCallClick(AccessModel.AccessPass item, String buttonName) {
        // With empty contact details nothing happens, neither a dial nor an analytics event.
        // ACTION_DIAL only opens the dialer with the number filled in, so "123" becomes "tel:123".
        if (!TextUtils.isEmpty(item.getContact_details())) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getContact_details()));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(context, "Could not find an activity to place the call.", Toast.LENGTH_SHORT).show();
            }

            // The dial attempt has already finished here; any analytics failure is only printed.
            try {
                //Event for Call
                AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                analyticsParamModel.action = buttonName;
                if (AppSettings.getSTMUser(context)) {
                    AppUtils.getAccessFormattedPriceWithoutCurrency(item.getAmount_for_stm());
                } else {
                    AppUtils.getAccessFormattedPriceWithoutCurrency(item.getAmount_for_non_stm());
                }
                ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.ACCESS_PASS, analyticsParamModel);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onViewMenuClick(AccessModel.AccessPass item, String buttonName) {
        RouterManager routerManager = ModuleManager.getInstance(context).getRouterManager();
        // The title is handed to the router before the route from getView_menu is opened.
        routerManager.setTitle(item.getMenu_title());
        routerManager.openActivity(context, item.getView_menu(), false);

        // The analytics event runs after navigation, and its exceptions are printed rather than
        // thrown.
        try {
            //Event for View Menu Button
            AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
            analyticsParamModel.action = buttonName;
            if (AppSettings.getSTMUser(context)) {
                AppUtils.getAccessFormattedPriceWithoutCurrency(item.getAmount_for_stm());
            } else {
                AppUtils.getAccessFormattedPriceWithoutCurrency(item.getAmount_for_non_stm());
            }
            ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.ACCESS_PASS, analyticsParamModel);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void observeAccessModelLiveDataObserver() {
        // Tied to the view lifecycle, so the observer is removed with the view and a new view
        // registers a fresh one instead of updating stale views.
        accessViewModel.getAccessModelLiveData().observe(getViewLifecycleOwner(), new Observer<AccessModel>() {
            @Override
            public void onChanged(AccessModel accessModel) {
                // A non-null model with at least one pass shows the list. A null model, a null
                // list or an empty list shows the empty container. Both branches stop the spin and
                // hide the loader.
                if (accessModel != null && accessModel.getAccess_pass() != null && accessModel.getAccess_pass().size() > 0) {
                    refreshImageView.clearAnimation();
                    rvAccess.setVisibility(View.VISIBLE);
                    noFeedContainer.setVisibility(View.GONE);
                    loadingContainer.setVisibility(View.GONE);
                    setAccessAdapter(accessModel.getAccess_pass());
                } else {
                    refreshImageView.clearAnimation();
                    rvAccess.setVisibility(View.GONE);
                    noFeedContainer.setVisibility(View.VISIBLE);
                    loadingContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * A public hook that fetches again on a tab tap, but only while the fragment is added.
     */
    public void notifyTabClick() {
        if (isAdded()) {
            getAccessData();
        }
    }
}
