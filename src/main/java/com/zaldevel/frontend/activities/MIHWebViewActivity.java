/*
 * Shows a web page from the launching intent's "url" extra inside a WebView, with a header title,
 * back and forward arrows, reload and open-in-browser buttons, an animated loading overlay and an
 * offline error view with tap-to-refresh. onCreate binds the views in initialize(), then loadURL()
 * reads the intent, configures the WebView through initWebSetting() and either loads the link or,
 * for openType "sso", asks the API manager for a login link in fetchSSOUrl(). Links carrying the
 * "src=tapin2" marker get their <card_number> and <member_id> placeholders filled by
 * getTapIn2Param(), keep the header title from the intent or link, and are loaded without the
 * no-cache headers. The url, mainUrl, title and noCacheHeaders fields are shared state that the
 * click handlers and the WebView callbacks read later.
 */
package com.zaldevel.frontend.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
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
import com.zaldevel.frontend.superactivities.MIHAppCompactActivity;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.api.modelinterfaces.ISSOUrlCallback;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;
import com.vellator.dfe.modules.policy.ErrorModel;

import java.lang.reflect.InvocationTargetException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MIHWebViewActivity extends MIHAppCompactActivity {

    WebView webView;
    /**
     * Current page link: the intent's "url" extra after placeholder filling and scheme fixing,
     * then replaced by each link the WebView intercepts in shouldOverrideUrlLoading. The reload
     * button reloads this value.
     */
    private String url;
    /**
     * Header title from the "title" extra, or for tapin2 links the link's own title/Title query
     * parameter; may be null, which the TextUtils.isEmpty checks treat as empty.
     */
    private String title = "";
    private Context context;
    private TextView titleTextView, reloadTV, open_browser_nav_tv, left_nav_tv, right_nav_tv;

    private RelativeLayout loadingContainer, nav_webview_rel, noFeedContainer;
    private boolean isDeeplink;
    private ImageView indicator, refreshImageView;
    private HashMap<String, String> noCacheHeaders;
    private TextView tapToRefreshTextView, technicalFoulTextView, infoTextView;
    private Animation myRotation;
    private String from;
    /**
     * Link that open-in-browser hands to another app and that fetchSSOUrl() sends back as
     * returnUrl; set in loadURL() and again to the URL-decoded url in onCreate.
     */
    private String mainUrl;
    /**
     * The "openType" extra, compared case-insensitively: "push" or "modal" choose the enter
     * animation, and "sso" routes loading through fetchSSOUrl().
     */
    private String openType;
    /**
     * Set once loadURL() finds the tapin2 marker in the intent's link; while true, page titles
     * never replace the header text.
     */
    private boolean isTapin2 = false;
    private static final String MOBILE_TAP_2_IN = "src=tapin2";

    /**
     * Created with the constructing thread's looper and used for the one-second delayed retry; its
     * callbacks are cleared in onDestroy.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_bio);
        context = this;
        // Must run before loadURL() below, which uses webView, nav_webview_rel, refreshImageView
        // and noFeedContainer, all assigned only in initialize().
        initialize();

        if (getIntent().getExtras() != null) {
            isDeeplink = getIntent().getExtras().getBoolean("isDeepLink", false);
            from = getIntent().getExtras().getString("from", "");
        }

        myRotation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_animation);
        openType = getIntent().getStringExtra("openType");


        // push and a missing or unknown openType both slide in from the right; only modal slides
        // up from the bottom.
        if (openType != null && openType.equalsIgnoreCase("push")) {
            overridePendingTransition(R.anim.pull_in_from_right, R.anim.hold);
        } else if (openType != null && openType.equalsIgnoreCase("modal")) {
            overridePendingTransition(R.anim.slide_in_up, R.anim.hold);
        } else {
            overridePendingTransition(R.anim.pull_in_from_right, R.anim.hold);
        }
        loadURL();

        titleTextView = (TextView) findViewById(R.id.titleTextView);
        reloadTV = findViewById(R.id.openinBrowserTV);
        open_browser_nav_tv = findViewById(R.id.open_browser_nav_tv);
        right_nav_tv = findViewById(R.id.right_nav_tv);
        left_nav_tv = findViewById(R.id.left_nav_tv);

        Typeface typeface = TypeFaceHelper.getInstance(this).getStyleTypeFace("fonts/FontAwesome.otf");
        left_nav_tv.setTypeface(typeface);
        right_nav_tv.setTypeface(typeface);
        reloadTV.setTypeface(typeface);
        open_browser_nav_tv.setTypeface(typeface);
        reloadTV.setTypeface(Typeface.createFromAsset(context.getResources().getAssets(), "fonts/FontAwesome.otf"));
        reloadTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When online, tapin2 links reload with placeholders refilled and no extra
                // headers, others with noCacheHeaders, and the reload glyph spins until progress
                // reaches 100. When offline the page and nav bar hide and the error view shows. A
                // null url does nothing.
                if (url != null) {
                    if (AppUtils.isNetworkAvailable(context)) {
                        nav_webview_rel.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(url) && url.contains(MOBILE_TAP_2_IN)) {
                            webView.loadUrl(getTapIn2Param(url));
                        } else {
                            webView.loadUrl(url, noCacheHeaders);
                        }
                        reloadTV.startAnimation(myRotation);
                    } else {
                        nav_webview_rel.setVisibility(View.GONE);
                        webView.setVisibility(View.GONE);
                        refreshImageView.clearAnimation();
                        noFeedContainer.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        open_browser_nav_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts only when url is non-empty and hands mainUrl to whatever app handles
                // ACTION_VIEW; a failure such as no matching app is swallowed.
                if (!TextUtils.isEmpty(url)) {
                    try {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mainUrl));
                        startActivity(browserIntent);
                    } catch (Exception e) {

                    }
                }
            }
        });
        // Both arrows start dimmed in paleSky; the handlers below switch each to alabaster when
        // its direction is available.
        left_nav_tv.setTextColor(ContextCompat.getColor(context, R.color.paleSky));
        right_nav_tv.setTextColor(ContextCompat.getColor(context, R.color.paleSky));

        left_nav_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After goBack() both arrow colors are refreshed: alabaster for a direction the
                // history allows, paleSky otherwise.
                webView.goBack();
                if (webView.canGoBack()) {
                    left_nav_tv.setTextColor(ContextCompat.getColor(context, R.color.alabaster));
                } else {
                    left_nav_tv.setTextColor(ContextCompat.getColor(context, R.color.paleSky));
                }
                if (webView.canGoForward()) {
                    right_nav_tv.setTextColor(ContextCompat.getColor(context, R.color.alabaster));
                } else {
                    right_nav_tv.setTextColor(ContextCompat.getColor(context, R.color.paleSky));
                }
            }
        });
        right_nav_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same color refresh as the back arrow, after moving forward.
                webView.goForward();
                if (webView.canGoBack()) {
                    left_nav_tv.setTextColor(ContextCompat.getColor(context, R.color.alabaster));
                } else {
                    left_nav_tv.setTextColor(ContextCompat.getColor(context, R.color.paleSky));
                }
                if (webView.canGoForward()) {
                    right_nav_tv.setTextColor(ContextCompat.getColor(context, R.color.alabaster));
                } else {
                    right_nav_tv.setTextColor(ContextCompat.getColor(context, R.color.paleSky));
                }
            }
        });

        // True only when loadURL() set a non-blank url, which it does only when online and the
        // intent carried one.
        if (url != null && url.trim().length() > 0) {
            // On this second call url is set, so initWebSetting() chooses the tapin2 or no-cache
            // branch from the real link and installs fresh headers and clients.
            initWebSetting();
            // Non-tapin2 pages show Loading... until onPageFinished sets a title; tapin2 pages
            // show the intent or link title, else the link itself, and keep it.
            if (!isTapin2) {
                titleTextView.setText("Loading...");
            } else if (!TextUtils.isEmpty(title)) {
                titleTextView.setText(title);
            } else {
                titleTextView.setText(url);
            }

            try {
                url = URLDecoder.decode(url, StandardCharsets.UTF_8.name());
                mainUrl = url;
            } catch (Exception e) {
            }


            // For a non-empty openType other than sso, the decoded url is loaded again here
            // without noCacheHeaders; with no openType only the load from loadURL() stands.
            if (openType != null && !openType.isEmpty() && !openType.equalsIgnoreCase("sso")) {
                webView.loadUrl(url);
            }
        }
        // When offline, loadURL() leaves url null, so the raw extra is read here for the reload
        // button and analytics.
        if (url == null) {
            url = getIntent().getStringExtra("url");
        }

        AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
        // Screen name for non-tapin2 pages is the title, else the url, else the header text;
        // tapin2 pages always use the header text.
        String screenName = titleTextView.getText() + "";
        if (!isTapin2 && !TextUtils.isEmpty(title)) {
            screenName = title;
        } else if (!isTapin2 && !TextUtils.isEmpty(url)) {
            screenName = url;
        }
        analyticsParamModel.hashMap.put("Name", screenName);

        // Parent is Deeplink for deep-link launches, else the "from" extra, which is null when the
        // intent had no extras; Link carries the url only for deep links.
        analyticsParamModel.hashMap.put("Parent", isDeeplink ? "Deeplink" : from);
        analyticsParamModel.hashMap.put("Link", isDeeplink ? url : "N/A");
        analyticsParamModel.title = "N/A";
        analyticsParamModel.type = "Web";
        ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.SCREEN_OPEN, analyticsParamModel);
    }

    /**
     * Reads the intent and starts the first load, or shows the error view when offline.
     * Tap-to-refresh calls it again, so every call re-reads the extras and reinstalls the WebView
     * settings.
     */
    private void loadURL() {
        if (AppUtils.isNetworkAvailable(context)) {
            nav_webview_rel.setVisibility(View.VISIBLE);
            if (getIntent() == null) {
                return;
            }
            webView.setVisibility(View.VISIBLE);
            refreshImageView.clearAnimation();
            noFeedContainer.setVisibility(View.GONE);
            // Runs before url is read below, so its tapin2 check sees the previous url (null on
            // the first call) and usually fills the no-cache headers.
            initWebSetting();
            url = getIntent().getStringExtra("url");
            title = getIntent().getStringExtra("title");

            // Example: example.com/deals?src=tapin2&title=Hot%20Deals sets isTapin2, title Hot
            // Deals and fills the placeholders; the marker stays in url, so later loads keep
            // taking the tapin2 path.
            if (!TextUtils.isEmpty(url) && url.contains(MOBILE_TAP_2_IN)) {
                isTapin2 = true;
                String linkTitle = getLinkTitle(url);
                if (!TextUtils.isEmpty(linkTitle)) {
                    title = linkTitle;
                }
                url = getTapIn2Param(url);
            }

            if (url != null && url.trim().length() > 0) {
                if (!(openType != null && !openType.isEmpty() && openType.equalsIgnoreCase("sso"))) {
                    if (!url.startsWith("http") && !url.startsWith("https")) {
                        url = "https://" + url;
                        if (!TextUtils.isEmpty(url) && url.contains(MOBILE_TAP_2_IN)) {
                            webView.loadUrl(getTapIn2Param(url));
                        } else {
                            webView.loadUrl(url, noCacheHeaders);
                        }
                    } else {
                        if (!TextUtils.isEmpty(url) && url.contains(MOBILE_TAP_2_IN)) {
                            webView.loadUrl(getTapIn2Param(url));
                        } else {
                            webView.loadUrl(url, noCacheHeaders);
                        }
                    }

                } else {
                    // sso links are not loaded directly; fetchSSOUrl() loads a login page instead,
                    // and returning here skips setting mainUrl and the download listener.
                    fetchSSOUrl();
                    return;
                }
            }
            mainUrl = url;
            try {
                // Downloads are not saved: the file link is appended, unencoded, to the Google
                // Docs viewer address and opened in this WebView with file access switched on.
                webView.setDownloadListener(new DownloadListener() {
                    @Override
                    public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

                        String docs = "http://docs.google.com/viewer?url=";
                        String googleDocsUrl = docs + url;

                        webView.getSettings().setAllowFileAccess(true);
                        webView.loadUrl(googleDocsUrl);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Offline: hide the page and nav bar and show the error view, whose refresh controls
            // call loadURL() again after a second.
            nav_webview_rel.setVisibility(View.GONE);
            webView.setVisibility(View.GONE);
            refreshImageView.clearAnimation();
            noFeedContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks the API manager for the user's SSO link using the stored TM id. The callback's url
     * argument is a JSON body whose "url" member is taken, given returnUrl=mainUrl (as it stands
     * when the callback runs) and loaded with noCacheHeaders. An error model, an empty body or a
     * missing member loads nothing, and unparsable JSON only prints the exception.
     */
    private void fetchSSOUrl() {
        ModuleManager.getInstance(context).getApiManager().getSSOUrl(AppSettings.getTM_ID(context), new ISSOUrlCallback() {
            @Override
            public void onComplete(String url, ErrorModel errorModel) {
                try {
                    if (errorModel == null && url != null && url.length() > 0) {
                        String stmUrl = "";
                        JSONObject jsonObject = new JSONObject(url);
                        if (jsonObject.has("url")){
                            stmUrl = jsonObject.optString("url");
                        }
                        if (stmUrl !=null && stmUrl.length()>0){
                            Uri loginUrl = Uri.parse(stmUrl);
                            loginUrl = loginUrl.buildUpon().appendQueryParameter("returnUrl", mainUrl).build();
                            String ssoUrl = loginUrl.toString();
                            webView.loadUrl(ssoUrl, noCacheHeaders);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Binds the header, error view and loading overlay and sets their fonts. It also starts the
     * Glide-animated loader, which stays visible until progress reaches 100. context must already
     * be set, as the font and animation calls use it.
     */
    private void initialize() {
        webView = findViewById(R.id.webView);
        RelativeLayout header = (RelativeLayout) findViewById(R.id.header);
        header.setVisibility(View.VISIBLE);
        TextView back = (TextView) findViewById(R.id.closeMenu);
        titleTextView = (TextView) findViewById(R.id.titleTextView);
        titleTextView.setTypeface(TypeFaceHelper.getInstance(this).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        back.setTypeface(TypeFaceHelper.getInstance(this).getStyleTypeFace("fonts/CustomFont.ttf"));

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header's back control only finishes the activity.
                finish();
            }
        });
        nav_webview_rel = (RelativeLayout) findViewById(R.id.nav_webview_rel);
        nav_webview_rel.setVisibility(View.VISIBLE);
        //error view
        noFeedContainer = (RelativeLayout) findViewById(R.id.noFeedContainer);
        refreshImageView = findViewById(R.id.refreshImageView);
        tapToRefreshTextView = findViewById(R.id.tapToRefreshTextView);
        technicalFoulTextView = findViewById(R.id.technicalFoulTextView);
        infoTextView = findViewById(R.id.infoTextView);

        myRotation = AnimationUtils.loadAnimation(context, R.anim.rotate_animation);

        tapToRefreshTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
        technicalFoulTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        infoTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Semibold.ttf"));
        // The refresh icon and the tap-to-refresh text share onClickListener's delayed retry.
        refreshImageView.setOnClickListener(onClickListener);
        tapToRefreshTextView.setOnClickListener(onClickListener);
        //error view end

        loadingContainer = (RelativeLayout) findViewById(R.id.loadingContainer);
        indicator = (ImageView) findViewById(R.id.indicator);
        GlideDrawableImageViewTarget target = new GlideDrawableImageViewTarget(indicator);
        Glide.with(context).load(R.drawable.heat_loder).into(target);
        loadingContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Configures WebView settings, request headers and clients; it runs from loadURL() and again
     * in onCreate, and each call replaces noCacheHeaders and both clients.
     */
    private void initWebSetting() {

        WebSettings webSettings = webView.getSettings();
        webSettings.setAppCacheEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        // Specifies the directory for database storages for API <19
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below KitKat the database path is set explicitly under the app's data directory.
            webSettings.setDatabasePath("/data/data/" + context.getPackageName() + "/databases/");
        }
        //no cache
        noCacheHeaders = new HashMap<>(2);
        // tapin2 links get no on-screen zoom buttons and accept cookies, including third-party
        // ones on Lollipop and later; every other link gets the no-cache request headers.
        if (!TextUtils.isEmpty(url) && url.contains(MOBILE_TAP_2_IN)) {
            webSettings.setDisplayZoomControls(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CookieManager.getInstance().setAcceptThirdPartyCookies(webView,true);
            } else {
                CookieManager.getInstance().setAcceptCookie(true);
            }
        } else {
            //no cache
            noCacheHeaders.put("Pragma", "no-cache");
            noCacheHeaders.put("Cache-Control", "no-cache");
        }

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At full progress the reload glyph stops spinning and the loading overlay hides;
                // lower progress values change nothing.
                if (newProgress == 100) {
                    reloadTV.clearAnimation();
                    loadingContainer.setVisibility(View.GONE);

                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Each followed link is stored as url for the reload button and loaded here so
                // that tapin2 placeholders or no-cache headers apply; returning true stops the
                // WebView from also loading it on its own.
                MIHWebViewActivity.this.url = url;
                if (!TextUtils.isEmpty(url) && url.contains(MOBILE_TAP_2_IN)) {
                    view.loadUrl(getTapIn2Param(url));
                } else {
                    view.loadUrl(url, noCacheHeaders);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Non-tapin2 pages title the header with the intent title, else the page's own
                // title, and announce it through setScreenIntro; an empty page title leaves the
                // header unchanged.
                if (!isTapin2) {
                    if (!TextUtils.isEmpty(title)) {
                        titleTextView.setText(title);
                        AppUtils.setScreenIntro(context, context.getString(R.string.vo_you_r_on, title));
                    } else if (view.getTitle() != null && view.getTitle().length() > 0) {
                        titleTextView.setText(view.getTitle());
                        AppUtils.setScreenIntro(context, context.getString(R.string.vo_you_r_on, view.getTitle()));
                    }
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }
        });
    }

    /**
     * Tap-to-refresh spins the refresh icon, then runs loadURL() on handler one second later.
     */
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            refreshImageView.startAnimation(myRotation);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadURL();
                }
            }, 1000);
        }
    };

    private String getTapIn2Param(String url) {
        FortressUserModel userInfoResponse = AppSettings.getUserInfoResponse(this);
        // The card number and member id are filled in only for a page on the custom-service host (a link
        // without a scheme loads as https).
        String host = Uri.parse(url.startsWith("http") ? url : "https://" + url).getHost();
        if (userInfoResponse != null && userInfoResponse.isSTM && host != null && host.equalsIgnoreCase(Uri.parse(Constant.FORTRESS_HOST).getHost())) {
            if (url.contains("<card_number>")) {
                url = url.replace("<card_number>", userInfoResponse.cardNumber);
            }
            if (url.contains("<member_id>")) {
                url = url.replace("<member_id>", userInfoResponse.memberId);
            }
        } else {
            if (url.contains("<card_number>")) {
                url = url.replace("<card_number>", "");
            }
            if (url.contains("<member_id>")) {
                url = url.replace("<member_id>", "");
            }
        }

        return url;
    }

    /**
     * Pauses the WebView through a reflective lookup of WebView.onPause, and any failure is only
     * printed. It also reports the pause to AppUtils and clears the router manager's title.
     */
    @Override
    protected void onPause() {
        super.onPause();
        new AppUtils().isFromPauseResume(this, true);
        try {
            Class.forName("android.webkit.WebView")
                    .getMethod("onPause", (Class[]) null)
                    .invoke(webView, (Object[]) null);

        } catch (ClassNotFoundException cnfe) {
            cnfe.printStackTrace();
        } catch (NoSuchMethodException nsme) {
            nsme.printStackTrace();
        } catch (InvocationTargetException ite) {
            ite.printStackTrace();
        } catch (IllegalAccessException iae) {
            iae.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ModuleManager.getInstance(context).getRouterManager().setTitle("");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Mirrors onPause: reports the resume, then calls WebView.onResume by reflection, printing
        // any failure.
        new AppUtils().isFromPauseResume(this, false);
        try {
            Class.forName("android.webkit.WebView")
                    .getMethod("onResume", (Class[]) null)
                    .invoke(webView, (Object[]) null);

        } catch (ClassNotFoundException cnfe) {
            cnfe.printStackTrace();
        } catch (NoSuchMethodException nsme) {
            nsme.printStackTrace();
        } catch (InvocationTargetException ite) {
            ite.printStackTrace();
        } catch (IllegalAccessException iae) {
            iae.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        // Pending refresh retries are dropped first, so a delayed loadURL() cannot run against the
        // destroyed WebView.
        handler.removeCallbacksAndMessages(null);
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();

    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Takes the text after the first ?, splits it on &, splits each pair on its first =, and
     * URL-decodes the values; a key without = maps to empty. title wins over Title, and no query,
     * neither key or a decoding error returns null. Example: a?src=tapin2&Title=My%20Card gives My
     * Card.
     */
    private String getLinkTitle(final String url) {
        String title = null;
        try {
            if (!TextUtils.isEmpty(url)) {
                int index = url.indexOf("?");
                Map<String, String> queryPairs = new HashMap<String, String>();
                if (index > -1) {
                    String query = url.substring(url.indexOf("?") + 1);
                    String[] pairs = query.split("&");

                    for (String pair : pairs) {
                        String[] split = pair.split("=", 2);
                        queryPairs.put(split[0], split.length > 1 ? URLDecoder.decode(split[1], "UTF-8") : "");
                    }
                }
                if (queryPairs.containsKey("title")) {
                    title = queryPairs.get("title");
                } else if (queryPairs.containsKey("Title")) {
                    title = queryPairs.get("Title");
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return title;
    }
}
