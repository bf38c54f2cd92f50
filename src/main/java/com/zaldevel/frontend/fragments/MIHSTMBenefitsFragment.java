/*
 * Shows member benefits either as a two-column grid of items fetched from the API or, for a user
 * logged in through the presence SDK and flagged as STM, as a single sign-on web page placed in a
 * frame inside this layout. onActivityCreated runs init, which binds views, sets up the grid and
 * its span rules, starts a benefits load and then picks the web or grid path. loadMore fetches the
 * list and, on the UI thread, builds a fresh adapter and records the list size that the span
 * lookup reads to find the footer row. The static isFromBenefitsScreen flag is set when the web
 * page is added and cleared in onDestroy.
 */
package com.zaldevel.frontend.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.zaldevel.R;
import com.zaldevel.frontend.adapters.MIHSTMBenefitsAdapter;
import com.zaldevel.frontend.models.FortressUserModel;
import com.zaldevel.frontend.superactivities.MIHFragment;
import com.zaldevel.modules.api.database.dbmodels.MemberBenefitsDBModel;
import com.zaldevel.modules.api.modelinterfaces.IMemberBenefitsCallBack;
import com.zaldevel.modules.api.modelinterfaces.ISSOUrlCallback;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.ItemDecorationColumns;
import com.zaldevel.utilities.TypeFaceHelper;
import com.vellator.dfe.modules.policy.ErrorModel;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class MIHSTMBenefitsFragment extends MIHFragment {
    Context mContext;
    private static String TAG = "MIHSTMBenifitsFragment";
    View view;
    private SwipeRefreshLayout mSwipeRefresh;
    private MIHSTMBenefitsAdapter mihstmBenifitsAdapter;
    private RecyclerView mRecyclerView;
    private GridLayoutManager mStaggeredGridLayoutManager;
    private Animation mMyRotation;
    private RelativeLayout mNoFeedContainer;
    private RelativeLayout loadingContainer;
    private ImageView mRefreshImageView, indicator;
    private TextView mTapToRefreshTextView, infoTextViewLoader;
    private TextView mTechnicalFoulTextView;
    private TextView mInfoTextView;
    public FragmentManager fragmentManager;
    private FragmentManager mFragmentManager;
    FrameLayout webViewFrameLayout;
    /**
     * Static, so one value is shared by every instance of this fragment; it turns true only when
     * the SSO callback adds a web page, and onDestroy sets it back to false.
     */
    public static boolean isFromBenefitsScreen;
    /**
     * Number of items in the current adapter's list; the span lookup treats position modelSize + 1
     * as the full-width footer. It stays 0 until a non-empty list arrives.
     */
    private int modelSize = 0;
    public HashMap<Integer, MIHSTMBenefitsAdapter.VHItem> hashMap = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_stm_benefits, container, false);
        mContext = getActivity();
        // The child manager is passed to each adapter and used for the SSO page transaction, so
        // those fragments are tied to this fragment's lifecycle.
        mFragmentManager = getChildFragmentManager();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mContext is set here, in onCreateView and in onActivityCreated; loadMore later casts it
        // to Activity to reach the UI thread.
        mContext = context;
    }

    public static MIHSTMBenefitsFragment newInstance(boolean isDeeplink) {
        MIHSTMBenefitsFragment fragment = new MIHSTMBenefitsFragment();
        Bundle bundle = new Bundle();
        // Kept in the arguments bundle, so the value survives the system recreating the fragment.
        bundle.putBoolean("isDeeplink", isDeeplink);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init reads the inflated view, so it can only run after onCreateView has returned it.
        init();
        mContext = getActivity();
    }

    public void onDestroy() {
        super.onDestroy();
        // Clears the shared flag so a later instance does not start with the value this one left.
        isFromBenefitsScreen = false;
    }

    private void init() {
        // Activity-level manager. mFragmentManager holds the child manager used by the adapter
        // and the SSO page.
        fragmentManager = getActivity().getSupportFragmentManager();
        mSwipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefresh);
        mSwipeRefresh.setColorSchemeColors(mContext.getResources().getColor(R.color.heatRed));
        loadingContainer = view.findViewById(R.id.loadingContainer);
        loadingContainer = (RelativeLayout) view.findViewById(R.id.loadingContainer);
        infoTextViewLoader = (TextView) view.findViewById(R.id.infoTextView);
        indicator = (ImageView) view.findViewById(R.id.indicator);
        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(indicator);
        // The loader drawable goes through Glide into an animated target, so the indicator
        // animates while the loading container is visible.
        Glide.with(getActivity()).load(R.drawable.heat_loder).into(imageViewTarget);
        loadingContainer.setVisibility(View.VISIBLE);

        mNoFeedContainer = (RelativeLayout) view.findViewById(R.id.noFeedContainer);
        mRefreshImageView = (ImageView) view.findViewById(R.id.refreshImageView);
        mTapToRefreshTextView = (TextView) view.findViewById(R.id.tapToRefreshTextView);
        mTechnicalFoulTextView = (TextView) view.findViewById(R.id.technicalFoulTextView);
        mInfoTextView = (TextView) view.findViewById(R.id.infoTextView);
        mMyRotation = AnimationUtils.loadAnimation(mContext, R.anim.rotate_animation);
        mTapToRefreshTextView.setTypeface((TypeFaceHelper.getInstance(mContext)).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
        mTechnicalFoulTextView.setTypeface((TypeFaceHelper.getInstance(mContext)).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        mInfoTextView.setTypeface((TypeFaceHelper.getInstance(mContext)).getStyleTypeFace("fonts/OpenSans-Semibold.ttf"));
        mRefreshImageView.setOnClickListener(onClickListener);
        mTapToRefreshTextView.setOnClickListener(onClickListener);
        // The pull spinner ends 24dp below the top, converted to pixels with the screen density;
        // at density 3 that is 72 px.
        mSwipeRefresh.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        // Two spans per row: a cell takes one span for half width or both spans for full width.
        mStaggeredGridLayoutManager = new GridLayoutManager(mContext, 2);
        mStaggeredGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // First and last rows span the full width; items marked HALF_WIDTH take one column
                if (position == 0) {
                    return 2;
                }
                // The footer comes after the header and all modelSize items; with 3 items
                // positions run 0 to 4, and position 4 is the footer.
                if (position == modelSize + 1)
                    return 2;

                // Item positions are shifted by one for the header, so position 2 reads item 1;
                // only a show value of HALF_WIDTH, in any letter case, gives a single column.
                return (mihstmBenifitsAdapter.getItem(position - 1).show.equalsIgnoreCase("HALF_WIDTH")) ? 1 : 2;
            }

        });

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // The gap between cells is 3dp, converted to pixels before it is passed in.
        mRecyclerView.addItemDecoration(new ItemDecorationColumns(AppUtils.convertDpToPixel(3, mContext), 1));
        mRecyclerView.setLayoutManager(mStaggeredGridLayoutManager);

        // Scrolls one pixel down and then one back, so the list ends at the same offset.
        mRecyclerView.smoothScrollBy(0, 1);
        mRecyclerView.smoothScrollBy(0, -1);
        // Benefits are requested before the SSO check, so the list starts loading while the web
        // path is still being decided.
        loadMore();
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Each pull builds a whole new adapter rather than adding to the current one.
                loadMore();
            }
        });



        webViewFrameLayout = (FrameLayout) view.findViewById(R.id.webViewFrameLayout);
        // Both saved flags must be true to try the web page; otherwise the grid is shown at once.
        if ((AppSettings.getPresenceSDKLogin(mContext)) && AppSettings.getSTMUser(mContext)) {

            try {
                FortressUserModel userInfoResponse = AppSettings.getUserInfoResponse(getContext());
                HashMap<String, Object> trackingMap = new HashMap<>();
                trackingMap.put("tm_id", AppSettings.getTM_ID(getContext()));
                trackingMap.put("member_id", (userInfoResponse != null)?userInfoResponse.memberId:"");
            }catch (Exception e){
                e.printStackTrace();
            }

            // The grid stays hidden while the SSO URL request is pending; the callback shows it
            // again unless a page is added.
            mSwipeRefresh.setVisibility(View.GONE);
            ModuleManager.getInstance(mContext).getApiManager().getSSOUrl(AppSettings.getTM_ID(mContext), new ISSOUrlCallback() {


                @Override
                public void onComplete(String response, ErrorModel errorModel) {

                    // Runs before the response is checked, so the loader is hidden even when the
                    // request fails. The web frame is shown only once a page is added.
                    loadingContainer.setVisibility(View.GONE);
                    boolean ssoShown = false;
                    if (errorModel == null && response != null) {
                        try {

                            String ssoUrlString = "";
                            // An empty body skips JSON parsing and leaves ssoShown false, so the
                            // grid is shown.
                            if (response.length() > 0) {
                                JSONObject reader = new JSONObject(response);
                                // A missing url key, or an empty url, also falls back to the grid.
                                if (reader.has("url"))
                                    ssoUrlString = reader.optString("url");
                                else
                                    ssoUrlString = "";

                                if (ssoUrlString != null && ssoUrlString.length() > 0) {
                                    isFromBenefitsScreen = true;

                                    FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
                                    // The router builds the page fragment from the URL; every
                                    // other argument is passed as null, zero or false.
                                    Fragment fragment = ModuleManager.getInstance(mContext)
                                            .getRouterManager().openFragment(ssoUrlString,
                                                    null, null, null, null, 0, 0, 0, false, 0, null);

                                    // Committed through this fragment's child manager, since the
                                    // container lives in this fragment's layout.
                                    fragmentTransaction.add(R.id.webViewFrameLayout, fragment, "Fragment");
                                    fragmentTransaction.commit();
                                    webViewFrameLayout.setVisibility(View.VISIBLE);
                                    ssoShown = true;
                                }

                            }
                        } catch (final Exception e) {
                            // A JSON parse error lands here with ssoShown still false, so the grid
                            // is shown below.
                            e.printStackTrace();
                        }
                    }
                    // Shared fallback for a callback error, a null or empty response, a missing
                    // url and a parse failure.
                    if (!ssoShown) {
                        mSwipeRefresh.setVisibility(View.VISIBLE);
                        webViewFrameLayout.setVisibility(View.GONE);
                    }

                }
            });
        } else {
            // Non-SSO path: the grid is shown, the web frame is hidden and loadMore is called
            // again.
            mSwipeRefresh.setVisibility(View.VISIBLE);
            webViewFrameLayout.setVisibility(View.GONE);
            loadMore();

        }
    }
    public void loadMore() {
        // Shows the pull spinner and hides the first-load indicator until the callback arrives.
        mSwipeRefresh.setRefreshing(true);
        loadingContainer.setVisibility(View.GONE);
        // Every view change in this callback is posted through runOnUiThread, so the views are
        // touched on the main thread.
        ModuleManager.getInstance(mContext).getApiManager().fetchMemberBenefits(new IMemberBenefitsCallBack() {

            @Override
            public void onComplete(final List<MemberBenefitsDBModel> memberBenefitsDBModels, com.bratevan.sdk.Error error) {
                // A non-empty list is shown even when error is non-null; the two branches below do
                // the same work, except that the first wraps adapter creation in a try.
                if (memberBenefitsDBModels != null && memberBenefitsDBModels.size() > 0) {

                    ((Activity) mContext).runOnUiThread(new Runnable() {

                        public void run() {

                            // UI code goes here
                            if (error == null) {
                                mRefreshImageView.clearAnimation();
                                if (memberBenefitsDBModels != null && memberBenefitsDBModels.size() == 0) {

                                    mNoFeedContainer.setVisibility(View.VISIBLE);
                                    mSwipeRefresh.setRefreshing(false);
                                } else {
                                    mNoFeedContainer.setVisibility(View.GONE);
                                }
                                try {

                                    // A new adapter is built on each load and replaces the
                                    // previous one through setAdapter.
                                    mihstmBenifitsAdapter = new MIHSTMBenefitsAdapter(mContext, memberBenefitsDBModels, mFragmentManager);

                                    mihstmBenifitsAdapter.isLoaded = false;
                                    mSwipeRefresh.setRefreshing(false);
                                    // Set on the UI thread with the adapter, so the span lookup's
                                    // footer position follows the list it shows.
                                    modelSize = memberBenefitsDBModels.size();
                                    mRecyclerView.setAdapter(mihstmBenifitsAdapter);
                                } catch (Exception e) {

                                }

                            } else {
                                mRefreshImageView.clearAnimation();
                                if (memberBenefitsDBModels != null && memberBenefitsDBModels.size() == 0) {

                                    mNoFeedContainer.setVisibility(View.VISIBLE);
                                    mSwipeRefresh.setRefreshing(false);
                                } else {
                                    mNoFeedContainer.setVisibility(View.GONE);
                                }

                                mihstmBenifitsAdapter = new MIHSTMBenefitsAdapter(mContext, memberBenefitsDBModels, mFragmentManager);
                                mihstmBenifitsAdapter.isLoaded = false;
                                mSwipeRefresh.setRefreshing(false);
                                modelSize = memberBenefitsDBModels.size();
                                mRecyclerView.setAdapter(mihstmBenifitsAdapter);
                            }
                        }
                    });
                } else {
                    // For an empty or null list, the no-feed message is shown only while the
                    // fragment is still attached to an activity.
                    final Activity activity = getActivity();
                    if (activity != null) activity.runOnUiThread(new Runnable() {

                        public void run() {

                            mNoFeedContainer.setVisibility(View.VISIBLE);
                            mSwipeRefresh.setRefreshing(false);
                        }
                    });
                    // The tap-to-refresh spin stops after 2000 ms, whether or not the activity
                    // check above passed.
                    handler.postDelayed(new Runnable()
                    {
                        public void run()
                        {
                            mRefreshImageView.clearAnimation();
                        }
                    }, 2000);
                }
            }
        });
    }

    /**
     * A Handler built with no arguments binds to the Looper of the thread that constructs this
     * fragment, and its delayed task touches mRefreshImageView.
     */
    Handler handler = new Handler();
    /**
     * Shared by the refresh image and the tap-to-refresh text: it spins the image and reloads. A
     * non-empty result stops the spin at once, and an empty one stops it after two seconds.
     */
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mRefreshImageView.startAnimation(mMyRotation);
            loadMore();
        }
    };

}
