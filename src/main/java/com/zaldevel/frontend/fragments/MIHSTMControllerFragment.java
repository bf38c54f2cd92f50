/*
 * Decides which membership fragment to show. After a network check, it asks
 * AppUtils.addTagsForSeasonTicketMember to run with this fragment as the ISTMCallback, and shows a
 * loader meanwhile. When receivedSTMInfo is called back, it reveals mainFrameLayout and places
 * either MIHSTMMemberCardFragment or MIHSTMCardFragment in it, based on the login and STM-user
 * settings. With no network, a no-feed panel appears, and its refresh controls retry setData after
 * one second.
 */
package com.zaldevel.frontend.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.zaldevel.R;
import com.zaldevel.frontend.interfaces.ISTMCallback;
import com.zaldevel.frontend.superactivities.MIHFragment;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;

public class MIHSTMControllerFragment extends MIHFragment implements ISTMCallback {
    View view;
    Context mContext;
    FrameLayout mainFrameLayout;
    private RelativeLayout loadingContainer;
    private RelativeLayout noFeedContainer;
    private ImageView indicator;
    private TextView infoTextView;
    private ImageView refreshImageView;
    private TextView tapToRefreshTextView;
    private TextView technicalFoulTextView;
    private Animation myRotation;
    private TextView infoTextViewLoader;
    Handler handler = new Handler();
    /**
     * Counts down on each callback that has a TM login but no STM user; the fragment is placed
     * when it reaches exactly 0.
     */
    int retryCount = 1;

    /**
     * The flag goes into the argument bundle, so it survives re-creation of the fragment.
     */
    public static MIHSTMControllerFragment newInstance(boolean isDeeplink) {
        MIHSTMControllerFragment fragment = new MIHSTMControllerFragment();
        Bundle args = new Bundle();
        args.putBoolean("isDeeplink", isDeeplink);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.controller_stm_fragment, container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancels a pending delayed retry so setData does not run after the views are gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        initialize();
        setData();
    }

    private void setData() {
        // The tag request is made only when a network is reported; otherwise it goes straight to
        // the no-feed panel.
        if (AppUtils.isNetworkAvailable(mContext)) {
            AppUtils.addTagsForSeasonTicketMember(mContext, this);
        } else {
            loadingContainer.setVisibility(View.GONE);
            refreshImageView.clearAnimation();
            mainFrameLayout.setVisibility(View.GONE);
            noFeedContainer.setVisibility(View.VISIBLE);
        }
    }

    private void initialize() {
        mainFrameLayout = view.findViewById(R.id.mainFrameLayout);
        mainFrameLayout.setVisibility(View.GONE);
        noFeedContainer = view.findViewById(R.id.noFeedContainer);

        refreshImageView = view.findViewById(R.id.refreshImageView);
        tapToRefreshTextView = view.findViewById(R.id.tapToRefreshTextView);
        technicalFoulTextView = view.findViewById(R.id.technicalFoulTextView);
        infoTextView = view.findViewById(R.id.infoTextView);
        myRotation = AnimationUtils.loadAnimation(mContext, R.anim.rotate_animation);
        tapToRefreshTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
        technicalFoulTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        infoTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/OpenSans-Semibold.ttf"));

        loadingContainer = view.findViewById(R.id.loadingContainer);
        // this is used to set the heat logo for loading the card
        indicator = view.findViewById(R.id.indicator);

        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(indicator);

        Glide.with(getActivity())
                .load(R.drawable.heat_loder)
                .into(imageViewTarget);

        loadingContainer.setVisibility(View.VISIBLE);
        refreshImageView.setOnClickListener(onClickListener);
        tapToRefreshTextView.setOnClickListener(onClickListener);
    }


    /**
     * The member card fragment is chosen only when the presence login and the STM-user flag are
     * both true; every other case gets MIHSTMCardFragment. replace swaps out whatever is already
     * in the container. Any exception hides the container and shows the no-feed panel.
     */
    private void setFragment() {
        try {
            FragmentTransaction transaction = null;
            if (getFragmentManager() != null) {
                transaction = getFragmentManager().beginTransaction();
            }
            if (AppSettings.getPresenceSDKLogin(mContext)) {
                if (AppSettings.getSTMUser(mContext)) {
                    transaction.replace(mainFrameLayout.getId(), MIHSTMMemberCardFragment.newInstance());
                } else {
                    transaction.replace(mainFrameLayout.getId(), MIHSTMCardFragment.newInstance());
                }
            } else {
                transaction.replace(mainFrameLayout.getId(), MIHSTMCardFragment.newInstance());
            }
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
            mainFrameLayout.setVisibility(View.GONE);
            noFeedContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same delayed-retry pattern as the card fragment: spin the icon, then call setData after 1000
     * ms.
     */
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            refreshImageView.startAnimation(myRotation);
            handler.postDelayed(new Runnable() {
                public void run() {
                    setData();
                }
            }, 1000);

        }
    };

    @Override
    public void receivedSTMInfo() {
        try {
            // Trace: retryCount starts at 1, so the first callback with a TM login and no STM user
            // drops it to 0 and places the fragment at once. A later such callback drops it to -1
            // and requests the tags again instead. Without a TM login, or for an STM user, the
            // fragment is placed immediately.
            if (AppSettings.getTMLogin(getContext()) && !AppSettings.getSTMUser(getContext())) {
                retryCount--;
                if (retryCount == 0) {
                    setFragmentAfterUserCall();
                } else {
                    Log.d("STM Controller Fragment", "-------+++++++ retry: " + retryCount);
                    AppUtils.addTagsForSeasonTicketMember(getContext(),this);
                }
            } else {
                setFragmentAfterUserCall();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setFragmentAfterUserCall() {
        // The container is revealed before setFragment commits the child into it.
        refreshImageView.clearAnimation();
        mainFrameLayout.setVisibility(View.VISIBLE);
        noFeedContainer.setVisibility(View.GONE);
        loadingContainer.setVisibility(View.GONE);
        if (mainFrameLayout != null) {
            setFragment();
        }
    }

}
