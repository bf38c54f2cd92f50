/*
 * Shows either a remote web page or a block of HTML text in one WebView, depending on the
 * arguments set by newInstance. onCreateView reads those arguments and fills the placeholders in
 * "tapin2" links through getTapIn2Param. onActivityCreated binds the views, then calls loadUrl
 * when a url exists or loadRichText otherwise. Without a network, loadUrl shows a no-feed panel
 * whose tap handler retries loadUrl after one second. The static flag
 * MIHSTMBenefitsFragment.isFromBenefitsScreen, shared with another fragment, changes the loading
 * text, the caching and an injected script, and onDestroy resets it to false.
 */
package com.zaldevel.frontend.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.zaldevel.Constant;
import com.zaldevel.R;
import com.zaldevel.frontend.models.FortressUserModel;
import com.zaldevel.frontend.superactivities.MIHFragment;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class MIHWebViewFragment extends MIHFragment {

    WebView bioWebView;
    View view;
    /**
     * richText starts as "" and is only replaced by a non-null argument, so it is never null; the
     * rich-text branch in onActivityCreated therefore runs whenever url is null.
     */
    private String url, richText = "";
    private RelativeLayout noFeedContainer, loadingContainer;
    /**
     * Bar holding the back, forward, reload and open-in-browser controls; it is shown only while a
     * page can load.
     */
    private RelativeLayout nav_webview_rel;
    private Context context;
    private ImageView refreshImageView, indicator;
    private TextView tapToRefreshTextView, technicalFoulTextView, infoTextView, infoTextViewLoader;
    private Animation myRotation;
    private TextView reloadTV, open_browser_nav_tv, right_nav_tv, left_nav_tv;
    /**
     * mainUrl is the first page after the https prefix is added, and the open-in-browser button
     * uses it; roster is compared against "player" and "coach" when the fragment is hidden.
     */
    private String mainUrl, roster;
    /**
     * Built only when the url contains the tapin2 marker; the reload button uses it only in that
     * same case, so it is set whenever it is read.
     */
    private HashMap<String, String> noCacheHeaders;
    /**
     * Marker substring that turns on tapin2 handling: placeholder filling, no-cache headers on
     * reload, third-party cookies, hidden zoom controls and a reload each time the fragment
     * becomes visible.
     */
    private static final String MOBILE_TAP_2_IN = "src=tapin2";
    private Calendar startCalendar;


    /**
     * Packs the arguments into a Bundle so that they survive fragment recreation; onCreateView
     * reads them back by the same keys, and a null url sends the fragment down the rich-text path.
     */
    public static MIHWebViewFragment newInstance(String url,String richText, String roster, boolean isDeeplink) {
        MIHWebViewFragment fragment = new MIHWebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("richText", richText);
        args.putString("roster", roster);
        args.putBoolean("isDeeplink", isDeeplink);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPause() {
        super.onPause();

        // The pause is forwarded only when a url was given, but onResume forwards resume on every
        // call.
        if (url != null) {
            Class webViewClass = null;

            try {
                // WebView.onPause is called reflectively
                webViewClass = Class.forName("android.webkit.WebView");
                // Looks up the public no-argument WebView.onPause and invokes it on bioWebView; if
                // bioWebView is still null, invoke throws NullPointerException, and the final
                // catch logs it.
                Method onPause = webViewClass.getMethod("onPause", (Class[]) null);
                try {
                    onPause.invoke(bioWebView, (Object[]) null);
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Handler bound to the Looper of the thread that creates the fragment; it delays the retry in
     * onClickListener, and onDestroyView clears it.
     */
    Handler handler = new Handler();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        isNativeFragment = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_bio, container, false);

        if (getArguments().getString("url") != null) {
            url = getArguments().getString("url");
            // Fills the card and member placeholders once, at creation; later calls to
            // getTapIn2Param find none left and return the url unchanged.
            if(!TextUtils.isEmpty(url) && url.contains(MOBILE_TAP_2_IN)) {
                url = getTapIn2Param(url);
            }
        }

        if (getArguments().getString("richText") != null) {
            richText = getArguments().getString("richText");
        }

        if (getArguments().getString("roster") != null) {
            roster = getArguments().getString("roster");
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bioWebView = (WebView) view.findViewById(R.id.webView);
        noFeedContainer = (RelativeLayout) view.findViewById(R.id.noFeedContainer);
        refreshImageView = (ImageView) view.findViewById(R.id.refreshImageView);
        tapToRefreshTextView = (TextView) view.findViewById(R.id.tapToRefreshTextView);
        technicalFoulTextView = (TextView) view.findViewById(R.id.technicalFoulTextView);
        infoTextView = (TextView) view.findViewById(R.id.infoTextView);

        // Rotation used to spin the refresh icon while the delayed retry waits; loadUrl reloads it
        // for the reload button.
        myRotation = AnimationUtils.loadAnimation(context, R.anim.rotate_animation);


        tapToRefreshTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
        technicalFoulTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        infoTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Semibold.ttf"));

        refreshImageView.setOnClickListener(onClickListener);
        tapToRefreshTextView.setOnClickListener(onClickListener);

        // Must be found before loadUrl runs on the next lines, because the offline branch of
        // loadUrl hides this bar.
        nav_webview_rel = (RelativeLayout)view.findViewById(R.id.nav_webview_rel);


        if(url != null) {
            loadUrl();
        } else if(richText != null) {
            loadRichText();
        }

        // Bound after the load has started; it is only touched later from onProgressChanged, once
        // the page reports progress.
        loadingContainer = (RelativeLayout)view.findViewById(R.id.loadingContainer);
        indicator = (ImageView) this.view.findViewById(R.id.indicator);
        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(indicator);
        Glide.with(context).load(R.drawable.heat_loder).into(imageViewTarget);

        // Coming from the benefits screen, the loader shows the rewards text and appears even
        // without a network.
        if (MIHSTMBenefitsFragment.isFromBenefitsScreen) {
            infoTextView.setText(context.getResources().getString(R.string.loading_heat_rewards));
            infoTextView.setTextColor(ContextCompat.getColor(context, R.color.heatYellow));
            infoTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
            loadingContainer.setVisibility(View.VISIBLE);
        } else {
            infoTextView.setTextColor(ContextCompat.getColor(context, R.color.paleSky));

            // Otherwise the loader appears only for a url with a network and is hidden at 100
            // percent progress; rich text never shows it, and an offline url leaves the layout's
            // default visibility.
            if (url != null && AppUtils.isNetworkAvailable(context)) {
                loadingContainer.setVisibility(View.VISIBLE);
            } else if(richText != null) {
                loadingContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Class webViewClass = null;

        try {
            // WebView.onResume is called reflectively
            webViewClass = Class.forName("android.webkit.WebView");
            // Resume is forwarded through reflection just like the pause, and every exception is
            // only logged.
            Method onResume = webViewClass.getMethod("onResume", (Class[]) null);
            try {
                onResume.invoke(bioWebView, (Object[]) null);
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadUrl() {
        // The online branch builds the whole browser; the else branch at the end only swaps in the
        // no-feed panel, so tapping refresh calls this method again.
        if (AppUtils.isNetworkAvailable(context)) {

            nav_webview_rel.setVisibility(View.VISIBLE);
            bioWebView.setVisibility(View.VISIBLE);
            refreshImageView.clearAnimation();
            noFeedContainer.setVisibility(View.GONE);
            if (url != null
                    && url.trim().length() > 0
                    && !url.startsWith("http://")
                    && !url.startsWith("https://"))
                url = "https://" + url;

            mainUrl=url;
            Uri uri = Uri.parse(url);
            myRotation = AnimationUtils.loadAnimation(context, R.anim.rotate_animation);

            reloadTV = (TextView)view.findViewById(R.id.openinBrowserTV);
            open_browser_nav_tv =(TextView)view.findViewById(R.id.open_browser_nav_tv);
            right_nav_tv =(TextView)view.findViewById(R.id.right_nav_tv);
            left_nav_tv =(TextView)view.findViewById(R.id.left_nav_tv);

            Typeface mFaceFont = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/FontAwesome.otf");

            left_nav_tv.setTypeface(mFaceFont);
            right_nav_tv.setTypeface(mFaceFont);
            reloadTV.setTypeface(mFaceFont);
            open_browser_nav_tv.setTypeface(mFaceFont);

            if (!TextUtils.isEmpty(url) && url.contains(MOBILE_TAP_2_IN)) {
                noCacheHeaders = new HashMap<>(2);
                noCacheHeaders.put("Pragma", "no-cache");
                noCacheHeaders.put("Cache-Control", "no-cache");
            }

            reloadTV.setTypeface(Typeface.createFromAsset(context.getResources().getAssets(), "fonts/FontAwesome.otf"));
            // Reload always loads the url field, which still holds the initial page, not the page
            // the WebView currently shows; offline, it swaps in the no-feed panel instead.
            reloadTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(url != null) {
                        if (AppUtils.isNetworkAvailable(context)) {
                            nav_webview_rel.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(url) && url.contains(MOBILE_TAP_2_IN)) {
                                bioWebView.loadUrl(url, noCacheHeaders);
                            } else {
                                bioWebView.loadUrl(url);
                            }
                            // The spin runs until onProgressChanged clears it at 100 percent.
                            reloadTV.startAnimation(myRotation);
                        } else {
                            nav_webview_rel.setVisibility(View.GONE);
                            bioWebView.setVisibility(View.GONE);
                            refreshImageView.clearAnimation();
                            noFeedContainer.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });


            open_browser_nav_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The check is on url, but the intent opens mainUrl; if no activity can handle
                    // the intent, the exception is swallowed and nothing happens.
                    if (!TextUtils.isEmpty(url)) {
                        try {

                            Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(mainUrl));
                            startActivity(browserIntent);
                        } catch (Exception e) {
                        }
                    }
                }
            });

            // Both arrows start dimmed; paleSky marks a direction with no history and alabaster
            // one that is available.
            left_nav_tv.setTextColor(ContextCompat.getColor(context, R.color.paleSky));
            right_nav_tv.setTextColor(ContextCompat.getColor(context, R.color.paleSky));

            left_nav_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // goBack runs first, so the colours below reflect the history after the move.
                    bioWebView.goBack();
                    if (bioWebView.canGoBack()) {
                        left_nav_tv.setTextColor(ContextCompat.getColor(context, R.color.alabaster));
                    } else {
                        left_nav_tv.setTextColor(ContextCompat.getColor(context, R.color.paleSky));
                    }
                    if (bioWebView.canGoForward()) {
                        right_nav_tv.setTextColor(ContextCompat.getColor(context, R.color.alabaster));
                    } else {
                        right_nav_tv.setTextColor(ContextCompat.getColor(context, R.color.paleSky));
                    }
                }
            });

            right_nav_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same recolouring as the back button, checked after moving forward.
                    bioWebView.goForward();

                    if (bioWebView.canGoBack()) {
                        left_nav_tv.setTextColor(ContextCompat.getColor(context, R.color.alabaster));
                    } else {
                        left_nav_tv.setTextColor(ContextCompat.getColor(context, R.color.paleSky));
                    }
                    if (bioWebView.canGoForward()) {
                        right_nav_tv.setTextColor(ContextCompat.getColor(context, R.color.alabaster));
                    } else {
                        right_nav_tv.setTextColor(ContextCompat.getColor(context, R.color.paleSky));
                    }
                }
            });


            bioWebView.setWebChromeClient(new WebChromeClient() {
                public void onProgressChanged(WebView view, int progress) {
                    super.onProgressChanged(view, progress);

                    // Only 100 percent counts: the reload spin stops and the loader is hidden, and
                    // intermediate values change nothing.
                    if (progress != 0) {
                        if (progress == 100) {
                            reloadTV.clearAnimation();
                            if (MIHSTMBenefitsFragment.isFromBenefitsScreen) {
                                // On the benefits page, once loaded, this script hides the mobile
                                // nav bar and pulls the banner and main element up by 68px; the
                                // result is ignored, so a missing element only fails inside the
                                // page.
                                bioWebView.evaluateJavascript("document.getElementsByClassName(\"home-banner\")[0].style[\"margin-top\"] = \"-68px\"; document.getElementsByClassName(\"mobile-nav-bar\")[0].style.display = \"none\";document.getElementById(\"main\").style[\"margin-top\"] = \"-68px\"",
                                        new ValueCallback<String>() {
                                            @Override
                                            public void onReceiveValue(String s) {
                                            }
                                        });
                            }
                            loadingContainer.setVisibility(View.GONE);
                        }
                    }
                }

            });

            bioWebView.getSettings().setJavaScriptEnabled(true);
            bioWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            bioWebView.getSettings().setBuiltInZoomControls(true);
            // Default caching applies here; the benefits block further down overrides it, so it
            // must come after these lines.
            bioWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            bioWebView.getSettings().setAppCacheEnabled(true);
            bioWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            bioWebView.getSettings().setDomStorageEnabled(true);
            bioWebView.getSettings().setDatabaseEnabled(true);
            // Below KitKat the WebView needs an explicit database path for the database enabled
            // above; newer versions ignore it.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                bioWebView.getSettings().setDatabasePath("/data/data/" + context.getPackageName() + "/databases/");
            }


            if (MIHSTMBenefitsFragment.isFromBenefitsScreen) {
                // Benefits pages skip both the app cache and the HTTP cache, so every visit
                // fetches fresh content.
                bioWebView.getSettings().setAppCacheEnabled(false);
                bioWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            }

            if (!TextUtils.isEmpty(url) && url.contains(MOBILE_TAP_2_IN)) {
                bioWebView.getSettings().setDisplayZoomControls(false);

                // From Lollipop, third-party cookies are enabled for this WebView alone; older
                // versions only have the global accept-cookie switch.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    CookieManager.getInstance().setAcceptThirdPartyCookies(bioWebView, true);
                }
                else {
                    CookieManager.getInstance().setAcceptCookie(true);
                }
            }

            bioWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    if (!TextUtils.isEmpty(url) && url.contains(MOBILE_TAP_2_IN)) {
                        // A tapin2 link gets its placeholders filled before it loads, the same as
                        // the first page.
                        view.loadUrl(getTapIn2Param(url));
                    } else {
                        view.loadUrl(url);
                    }
                    // Any followed link adds history, so the back arrow is lit at once, before
                    // canGoBack is checked again.
                    left_nav_tv.setTextColor(ContextCompat.getColor(context, R.color.alabaster));
                    // Returning true tells the WebView that this method has already loaded the
                    // page, so it does not load it a second time.
                    return true;
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                    return super.shouldInterceptRequest(view, request);
                }
            });

            if (!TextUtils.isEmpty(url) && url.contains(MOBILE_TAP_2_IN)) {
                // uri holds the prefixed url; for tapin2 links the placeholders are filled one
                // more time before the first load.
                bioWebView.loadUrl(getTapIn2Param(uri.toString()));
            } else {
                bioWebView.loadUrl(uri.toString());
            }

            try {
                // Downloads are shown through the Google Docs viewer
                bioWebView.setDownloadListener(new DownloadListener() {
                    @Override
                    public void onDownloadStart(String url, String userAgent,
                                                String contentDisposition, String mimetype,
                                                long contentLength) {
                        // The download url is appended as it is after the viewer's query key, and
                        // the result loads in this same WebView instead of starting a download.
                        String googleDocs = "http://docs.google.com/viewer?url=";
                        String viewFileUrl = googleDocs + url;
                        bioWebView.getSettings().setAllowFileAccess(true);
                        bioWebView.loadUrl(viewFileUrl);
                    }
                });
            }catch(Exception e){
                e.printStackTrace();
            }

        } else {
            // Offline: the bar and WebView are hidden and the refresh panel is shown; its tap
            // handler retries this method.
            nav_webview_rel.setVisibility(View.GONE);
            bioWebView.setVisibility(View.GONE);
            refreshImageView.clearAnimation();
            noFeedContainer.setVisibility(View.VISIBLE);
        }
    }

    private void loadRichText() {
        // richText goes between the body tags without escaping, so its markup renders as HTML; the
        // style block sets the asset font, justified text and #ed9a2d links.
        String webViewContentFormated = "<html><head>"+ "<style type=\"text/css\">"+ "@font-face {" +
                "    font-family: OpenSans-Regular;" +
                "    src: url(\"file:///android_asset/fonts/OpenSans-Regular.ttf\")" +
                "}" +
                "body {" +
                "    font-family: OpenSans-Regular;" +
                "    text-align: justify;" +
                "}" +
                "a:link {" +
                "color: #ed9a2d" +
                "}" +
                "</style></head>" +
                "<body link=\"#ed9a2d\" vlink=\"#ed9a2d\" alink=\"#ed9a2d\">" +
                richText +
                "</body></html>";

        bioWebView.loadDataWithBaseURL("file:///android_asset/", webViewContentFormated, "text/html", "UTF-8", null);
        bioWebView.getSettings().setJavaScriptEnabled(true);
        bioWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        bioWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        bioWebView.setVerticalScrollBarEnabled(true);
        bioWebView.setHorizontalScrollBarEnabled(true);
    }

    public View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Spins the icon at once, then calls loadUrl after 1000 ms; the runnable is removed in
            // onDestroyView, so it cannot run once the view is gone.
            refreshImageView.startAnimation(myRotation);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadUrl();
                }
            }, 1000);
        }
    };

    private String getTapIn2Param(String url) {
        // Fills two placeholders in a url: real values for an STM user on the custom-service host,
        // empty strings otherwise.
        FortressUserModel fortressUserModel = AppSettings.getUserInfoResponse(getContext());
        // The card number and member id are filled in only for a page on the custom-service host (a link
        // without a scheme is read as https).
        String host = Uri.parse(url.startsWith("http") ? url : "https://" + url).getHost();

        // All three conditions must hold; a null user model, a non-STM user or any other host
        // takes the else branch.
        if(fortressUserModel != null && fortressUserModel.isSTM && host != null && host.equalsIgnoreCase(Uri.parse(Constant.FORTRESS_HOST).getHost())) {
            if (url.contains("<card_number>")) {
                // String.replace changes every occurrence, so a placeholder that appears twice is
                // filled twice.
                url = url.replace("<card_number>", fortressUserModel.cardNumber);
            }
            if (url.contains("<member_id>")) {
                url = url.replace("<member_id>", fortressUserModel.memberId);
            }
        } else {
            // Outside that host the placeholders are removed, for example "host/p?c=<card_number>"
            // becomes "host/p?c=".
            if (url.contains("<card_number>")) {
                url = url.replace("<card_number>", "");
            }
            if (url.contains("<member_id>")) {
                url = url.replace("<member_id>", "");
            }
        }
        return url;
    }

    private Map<String, String> getTapIn2Headers() {
        FortressUserModel fortressUserModel = AppSettings.getUserInfoResponse(getContext());
        Map<String, String> params = new HashMap<>();

        if(fortressUserModel != null && fortressUserModel.isSTM) {
            params.put("ACN", fortressUserModel.cardNumber);
            params.put("MemId", fortressUserModel.memberId);
        }

        return params;
    }

    @Override
    public void onDestroyView() {
        // Removes the delayed retry so that it cannot call loadUrl on views that no longer exist.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Resetting the shared static flag keeps the next web fragment from using benefits-screen
        // styling and caching.
        MIHSTMBenefitsFragment.isFromBenefitsScreen = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if(isVisibleToUser) {
            // Each time a tapin2 page becomes visible, it reloads through the reload button with
            // no-cache headers; reloadTV stays null until loadUrl has run online, so before that
            // nothing happens.
            if (!TextUtils.isEmpty(url) && url.contains(MOBILE_TAP_2_IN)) {
                if (reloadTV != null) {
                    reloadTV.performClick();
                }
            }

            startCalendar =  Calendar.getInstance();
        } else {
            if(!TextUtils.isEmpty(roster) &&  roster.equalsIgnoreCase("player")) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        bioWebView.setOnScrollChangeListener(new View.OnScrollChangeListener() {

                            @Override
                            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                            }
                        });
                    }
                }catch (Exception e){
                }

            } else if(!TextUtils.isEmpty(roster) &&  roster.equalsIgnoreCase("coach")) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        bioWebView.setOnScrollChangeListener(new View.OnScrollChangeListener() {

                            @Override
                            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                            }
                        });
                    }
                }catch (Exception e){
                }
            }
        }
    }
}
