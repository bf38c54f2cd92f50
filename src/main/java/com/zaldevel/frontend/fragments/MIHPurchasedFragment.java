/*
 * Shows the user's purchased passes, with the data coming from an AccessViewModel scoped to the
 * host activity. onActivityCreated reads the arguments, binds the views in init, observes the view
 * model's ticket LiveData and then calls getPurchasedData. getPurchasedData shows the loader and
 * starts a fetch only when the network is up and the presence SDK login is set. Otherwise it shows
 * the refresh container at once. The observer switches between the list and a "not purchased"
 * message. Refresh taps and notifyTabClick both go through getPurchasedData again.
 */
package com.zaldevel.frontend.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.zaldevel.R;
import com.zaldevel.frontend.activities.MIHAccessDetailActivity;
import com.zaldevel.frontend.adapters.PurchasedAdapter;
import com.zaldevel.frontend.models.PurchasedModel;
import com.zaldevel.frontend.superactivities.MIHFragment;
import com.zaldevel.frontend.viewmodels.AccessViewModel;
import com.zaldevel.modules.api.database.dbmodels.MessagesDBModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;

import java.util.List;

public class MIHPurchasedFragment extends MIHFragment implements PurchasedAdapter.PurchasedClickListener {

    private TextView infoTextView, infoTextViewLoader, no_feed_textView, technicalFoulTextView, tapToRefreshTextView;
    /**
     * Filled from the arguments in onActivityCreated, keeping their defaults when no arguments are
     * set.
     */
    private boolean isDeepLink;
    private String deepURL;
    private Animation myRotation;
    private RecyclerView rvPurchased;
    private RelativeLayout loadingContainer, noFeedContainer;
    private ImageView refreshImageView, indicator;
    private String title;
    private View parentView;
    private Context context;
    private AccessViewModel accessViewModel;
    /**
     * Runs the delayed refresh; onDestroyView removes all its pending callbacks so that no queued
     * fetch touches views after they are gone.
     */
    Handler handler = new Handler();
    private PurchasedAdapter purchasedAdapter;
    private MessagesDBModel messagesDBModel;

    public MIHPurchasedFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public static MIHPurchasedFragment newInstance(boolean isDeepLink, String deepURL, String title) {
        Bundle args = new Bundle();
        MIHPurchasedFragment fragment = new MIHPurchasedFragment();
        args.putBoolean("isDeepLink", isDeepLink);
        args.putString("deepURL", deepURL);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_purchased, null);
        return parentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoping to the activity lets other fragments of the same activity share this instance,
        // and the detail intent reads the access pass and details from it.
        accessViewModel = ViewModelProviders.of(getActivity()).get(AccessViewModel.class);
        // Must be loaded before init, which puts its passes_not_purchased text into the empty-list
        // message.
        messagesDBModel = ModuleManager.getInstance(context).getApiManager().getMessages();
        Bundle args = getArguments();
        if (args != null) {
            isDeepLink = args.getBoolean("isDeepLink", false);
            deepURL = args.getString("deepURL", "");
            title = args.getString("title", "");
        }
        // init binds the views that both the observer and getPurchasedData change, so it has to
        // run before them.
        init();
        observeTicketInfoModelMutableLiveData();
        getPurchasedData();
    }

    private void init() {
        noFeedContainer = parentView.findViewById(R.id.noFeedContainer);
        refreshImageView = parentView.findViewById(R.id.refreshImageView);
        tapToRefreshTextView = parentView.findViewById(R.id.tapToRefreshTextView);
        no_feed_textView = parentView.findViewById(R.id.no_feed_textView);
        technicalFoulTextView = parentView.findViewById(R.id.technicalFoulTextView);
        infoTextView = parentView.findViewById(R.id.infoTextView);

        // Played on the refresh icon during the one-second wait after a tap; getPurchasedData
        // clears it when the fetch starts.
        myRotation = AnimationUtils.loadAnimation(context, R.anim.rotate_animation);

        tapToRefreshTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
        technicalFoulTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        infoTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Semibold.ttf"));

        loadingContainer = parentView.findViewById(R.id.loadingContainer);
        indicator = parentView.findViewById(R.id.indicator);

        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(indicator);
        // Loads the loader drawable through a GlideDrawableImageViewTarget, the Glide target that
        // plays animated drawables such as GIFs.
        Glide.with(getActivity()).load(R.drawable.heat_loder).into(imageViewTarget);
        loadingContainer.setVisibility(View.VISIBLE);

        rvPurchased = parentView.findViewById(R.id.rvPurchased);

        no_feed_textView.setText(messagesDBModel.passes_not_purchased);

        refreshImageView.setOnClickListener(onClickListener);

        tapToRefreshTextView.setOnClickListener(onClickListener);
    }

    private void setPurchasedAdapter(List<PurchasedModel> purchasedModels) {

        // A new adapter is built for each non-empty emission, with the current access pass from
        // the shared view model.
        purchasedAdapter = new PurchasedAdapter(context, purchasedModels, accessViewModel.getAccessPass(), this);
        rvPurchased.setAdapter(purchasedAdapter);

    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Shared by the refresh icon and its text: it spins the icon and calls getPurchasedData after
     * 1000 ms. Each tap queues its own delayed call, so two quick taps start two fetches.
     */
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            refreshImageView.startAnimation(myRotation);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getPurchasedData();
                }
            }, 1000);

        }
    };

    @Override
    public void onPurchasedItemClick(PurchasedModel purchasedModel) {
        // Passes this fragment's name as the source tag together with the shared pass, the shared
        // details and the tapped item.
        Intent intent = MIHAccessDetailActivity.getStartIntent(context, "MIHPurchasedFragment", accessViewModel.getAccessPass(), accessViewModel.getAccessDetails(), purchasedModel);
        startActivity(intent);
    }

    private void getPurchasedData() {
        loadingContainer.setVisibility(View.VISIBLE);
        refreshImageView.clearAnimation();
        rvPurchased.setVisibility(View.GONE);
        noFeedContainer.setVisibility(View.GONE);
        no_feed_textView.setVisibility(View.GONE);
        // Both a network and a presence SDK login are needed. In the else branch no fetch starts
        // and the observer does not fire, so the loader is hidden here and the refresh container
        // is shown instead.
        if (AppUtils.isNetworkAvailable(context) && AppSettings.getPresenceSDKLogin(context)) {
            accessViewModel.fetchTicketsInfo(AppSettings.getTM_ID(context), context);
        } else {
            loadingContainer.setVisibility(View.GONE);
            refreshImageView.clearAnimation();
            rvPurchased.setVisibility(View.GONE);
            no_feed_textView.setVisibility(View.GONE);
            noFeedContainer.setVisibility(View.VISIBLE);
        }
    }

    private void observeTicketInfoModelMutableLiveData() {
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed and
        // added again for a new view, with no duplicates.
        accessViewModel.getTicketInfoModelMutableLiveData().observe(getViewLifecycleOwner(), new Observer<List<PurchasedModel>>() {
            @Override
            public void onChanged(List<PurchasedModel> purchasedModels) {
                // A null or empty list shows the "not purchased" text, not the refresh container
                // that getPurchasedData shows when no fetch was possible.
                if (purchasedModels != null && purchasedModels.size() > 0) {
                    refreshImageView.clearAnimation();
                    rvPurchased.setVisibility(View.VISIBLE);
                    noFeedContainer.setVisibility(View.GONE);
                    loadingContainer.setVisibility(View.GONE);
                    no_feed_textView.setVisibility(View.GONE);
                    setPurchasedAdapter(purchasedModels);
                } else {
                    refreshImageView.clearAnimation();
                    rvPurchased.setVisibility(View.GONE);
                    noFeedContainer.setVisibility(View.GONE);
                    loadingContainer.setVisibility(View.GONE);
                    no_feed_textView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void notifyTabClick() {
        if (isAdded()) {   //use isAdded() to avoid this exception:Fragment MIHPurchasedFragment not attached to a context.
            getPurchasedData();
        }
    }
}
