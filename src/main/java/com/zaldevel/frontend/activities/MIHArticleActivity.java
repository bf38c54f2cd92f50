/*
 * Shows one article screen. onCreate reads the launching intent and looks up the views. It then
 * either renders the passed article fields at once or, when launched by a route, fetches the feed
 * by id and renders it when the callback returns. setData fills the header pager, title, HTML body
 * WebView, author, timestamp, link buttons and banner, and logs analytics events, while onResume
 * reloads the body into the WebView each time the screen resumes. The article string fields are
 * shared state: receiveData or the fetch callback writes them, and setData, the click handlers,
 * sharing and onResume read them. A drag on the scroll-up label moves the whole layout and closes
 * the screen with an animation once it travels far enough, and sharing builds a chooser limited to
 * a fixed list of package names.
 */
package com.zaldevel.frontend.activities;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.google.android.material.snackbar.Snackbar;
import com.zaldevel.R;
import com.zaldevel.frontend.interfaces.IOnBottomReachedListener;
import com.zaldevel.frontend.interfaces.IOnScrolledDownListener;
import com.zaldevel.frontend.interfaces.IOnScrolledUpListener;
import com.zaldevel.frontend.superactivities.MIHAppCompactActivity;
import com.zaldevel.modules.analytics.AnalyticsConstants;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.api.modelinterfaces.ILatestCallback;
import com.zaldevel.modules.api.wrappermodels.AppErrorModel;
import com.zaldevel.modules.api.wrappermodels.LatestModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.modules.router.RouterManager;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.ScrollViewExt;
import com.zaldevel.utilities.TypeFaceHelper;
import com.rd.PageIndicatorView;
import com.rd.animation.type.AnimationType;
import com.squareup.picasso.Picasso;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;

/**
 * Implements the touch listener for the scroll-up label and the three ScrollViewExt scroll
 * callbacks, all of which init registers on this activity.
 */
public class MIHArticleActivity extends MIHAppCompactActivity implements View.OnTouchListener, IOnBottomReachedListener, IOnScrolledUpListener, IOnScrolledDownListener {

    RelativeLayout articleTopView;
    RelativeLayout scrollViewChild;
    FrameLayout baseLayout;
    /**
     * Finger Y in raw screen pixels at the last touch event. onTouch uses the change from it as
     * the drag step for each move.
     */
    private int previousFingerPosition = 0;
    /**
     * Y of baseLayout when the finger went down. onTouch compares the current Y with it to measure
     * how far the layout has been dragged up.
     */
    private int baseLayoutPosition = 0;
    /**
     * Height of baseLayout at ACTION_DOWN. ACTION_UP restores it, and half of it is the upward
     * drag distance that triggers the close animation.
     */
    private int defaultViewHeight;
    /**
     * Set when a close animation starts, so that later move events are ignored. Nothing here
     * clears it, because the screen finishes when the animation ends.
     */
    private boolean isClosing = false;
    /**
     * Marks that the layout was moved during the current gesture, so that ACTION_UP knows to snap
     * it back to Y 0.
     */
    private boolean isScrollingUp = false;
    private boolean isScrollingDown = false;
    private Context context;
    private static final String API_KEY = "YOUR_API_KEY";

    TextView timeStampTextview, titleTextView, shareTextView;
    TextView scrollupTextView, descriptionTextView;
    TextView backTextView;
    WebView articleWebView, videoWebView;
    private TextView authorTitle;
    TextView authorName;
    ImageView authorImage;
    LinearLayout hyperLinkLayout;
    ImageView bannerImageView;
    CoordinatorLayout coordinatorLayout;
    Snackbar snackbar;

    FrameLayout activity_main;

    /**
     * Article content, filled either from the "article" bundle in receiveData or from the first
     * fetched model in makeLatestApi. setData, the share handler, the button handlers and onResume
     * read these directly, so they must be set before setData runs.
     */
    private String uid, from, shortDescription, subTitles, title, body, headerImageURL, shareURL;
    private String author, authorURL;
    private String button1, button1URL;
    private String button2, button2URL;
    private String bannerURL, bannerClickURL;
    private String publishDate;
    private String tags;
    ScrollViewExt scrollView;
    /**
     * Read from intent extras. isDeepLink sends onCreate down the fetch path, and together with
     * deepURL it replaces the "Parent" and "Link" analytics values in setData.
     */
    private boolean isDeepLink;
    private String deepURL;
    /**
     * Chooses between the two fetch branches in onCreate. articleId holds the "feedId" extra, and
     * any non-null value also forces the fetch path.
     */
    private boolean isELHeat;
    private String articleId;

    View.OnClickListener mOnClickListener;
    private RelativeLayout featuredImageContainer;
    public ViewPager viewpager;
    public PageIndicatorView indicatorView;
    AnalyticsParamModel paramModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so that the anonymous callbacks and helper calls below have a Context to pass.
        context = this;
        setContentView(R.layout.activity_articlelayout);
        // The article slides in from the right while the previous screen holds. onPause sets the
        // matching exit animation.
        overridePendingTransition(R.anim.pull_in_from_right, R.anim.hold);


        //Receive from Previous screen
        receiveData(this);

        //init
        init();

        // A route (pushed link or menu item) hands on only the feed id: the article is fetched.
        if (!isDeepLink && articleId == null) {
            //set
            setData();
        } else {
            // Both fetch branches require a non-empty feed id. With an empty id nothing is
            // fetched, and the views keep the state init left them in.
            if (!isELHeat) {
                if (!TextUtils.isEmpty(articleId))
                    makeLatestApi();
            } else {
                // Overwrites any "from" value read from the intent with a fixed tag before the
                // fetch.
                from = "EL_Heat";
                if (!TextUtils.isEmpty(articleId))
                    makeELHeatAPi();

            }
        }


        // On the immediate path setData has already set the timestamp and called this. On the
        // fetch path the text view may still be empty, in which case this call does nothing.
        setTimeContentDescription();
    }

    //Content description for time ago
    private void setTimeContentDescription() {
        // Builds a spoken "time ago" label from text such as "12h ago". All non-digits are
        // stripped to get the number (12), and the first unit letter found picks the word
        // ("hours", plural because 12 > 1).
        if (timeStampTextview.getText() != null && timeStampTextview.getText().length() > 0) {
            try {
                String timeTxt = (String) timeStampTextview.getText();
                if (timeTxt != null && timeTxt.length() > 0) {
                    // Text with no digits becomes an empty string here and parseInt throws. That
                    // exception, and a ClassCastException from the cast above when the text is not
                    // a plain String, land in the catch and leave the description unset.
                    int rawDateTime = Integer.parseInt(timeTxt.replaceAll("[^0-9]", ""));

                    String formattedDateTxt = "";
                    // "min" is tested before the bare "m" used for months; otherwise "5min ago"
                    // would be read as 5 months.
                    if (timeTxt.contains("min")) {
                        formattedDateTxt = rawDateTime > 1 ? "minutes" : "minute";
                    } else if (timeTxt.contains("h")) {
                        formattedDateTxt = rawDateTime > 1 ? "hours" : "hour";
                    } else if (timeTxt.contains("d")) {
                        formattedDateTxt = rawDateTime > 1 ? "days" : "day";
                    } else if (timeTxt.contains("w")) {
                        formattedDateTxt = rawDateTime > 1 ? "weeks" : "week";
                    } else if (timeTxt.contains("m")) {
                        formattedDateTxt = rawDateTime > 1 ? "months" : "month";
                    } else if (timeTxt.contains("y")) {
                        formattedDateTxt = rawDateTime > 1 ? "years" : "year";
                    } else if (timeTxt.contains("a")) {
                        formattedDateTxt = rawDateTime > 1 ? "years" : "year";
                    }


                    // vo_time_ago is formatted with the number and the unit word; for example "3d
                    // ago" gives "3" and "days".
                    if (rawDateTime >= 0)
                        AppUtils.setContentDescription(timeStampTextview, context.getString(R.string.vo_time_ago, String.valueOf(rawDateTime), formattedDateTxt));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }

    /*
     * If article is opened by a route (Deep Link or menu item)
     * */
    private void makeLatestApi() {
        // Fetches the article for articleId and, on success, copies its fields into the shared
        // state before rendering.
        ModuleManager.getInstance(context).getApiManager().fetchFeed(articleId, new ILatestCallback() {
            @Override
            public void onComplete(List<LatestModel> latestModels, AppErrorModel error) {
                LatestModel latestModel;
                // A null or empty list counts as not found: the alert screen opens and this screen
                // finishes. The error argument is not read.
                if (latestModels != null && latestModels.size() > 0) {
                    latestModel = latestModels.get(0);
                    // If the first model or its article is null, nothing is rendered and the
                    // screen stays open with the views as init left them.
                    if (latestModel != null && latestModel.articleModel != null) {
                        uid = articleId;
                        // "deep_link" is not among the sources mapped in setData, so the analytics
                        // parent comes from isDeepLink alone. tags is not copied on this path.
                        from = "deep_link";
                        shortDescription = latestModel.articleModel.shortDescription;
                        subTitles = latestModel.articleModel.subTitles;
                        title = latestModel.articleModel.title;
                        body = latestModel.articleModel.body;
                        headerImageURL = latestModel.articleModel.headerImageURL;
                        shareURL = latestModel.articleModel.shareableURL;
                        authorURL = latestModel.articleModel.authorImageUrl;
                        author = latestModel.articleModel.authorName;
                        button1 = latestModel.articleModel.button1Title;
                        button1URL = latestModel.articleModel.shareableLink1;
                        button2 = latestModel.articleModel.button2Title;
                        button2URL = latestModel.articleModel.shareableLink2;
                        bannerURL = latestModel.articleModel.bannerImageURL;
                        bannerClickURL = latestModel.articleModel.bannerClickURL;
                        publishDate = latestModel.articleModel.publishDate;
                        // Runs only after every field has been copied, because setData reads the
                        // fields directly.
                        setData();
                    }
                } else {
                    Intent intent = new Intent(context, MIHAlertActivity.class);
                    startActivity(intent);
                    finish();
                }

            }
        });
    }

    private void makeELHeatAPi() {

    }

    //Fetch What user wants to see on Article Activity
    private void receiveData(Context context) {

        // getExtras() is dereferenced without a check, so the launching intent must carry extras.
        // A missing "from" becomes "", which keeps later isEmpty and equalsIgnoreCase calls from
        // receiving null.
        from = getIntent().getExtras().getString("from", "");

        // The bundle read below replaces this value whenever an "article" bundle is present.
        uid = getIntent().getStringExtra("uid");

        isDeepLink = getIntent().getBooleanExtra("isDeepLink", false);

        deepURL = getIntent().getExtras().getString("deepURL", "");

        isELHeat = getIntent().getBooleanExtra("iselheat", false);

        // articleId stays null without a "feedId" extra; that null is what lets onCreate render
        // immediately.
        if (getIntent().getStringExtra("feedId") != null) {
            articleId = getIntent().getStringExtra("feedId");
        }

        Bundle article = null;
        if (getIntent().hasExtra("article")) {
            article = getIntent().getBundleExtra("article");
        }

        if (article != null) {

            // The top-level "from" extra wins. The bundle's value is used only when that extra is
            // empty.
            if (TextUtils.isEmpty(from)) {
                from = article.getString("from", "");
            }

            // Overwrites the uid extra even when the bundle has no "uid" key, in which case uid
            // becomes null.
            uid = article.getString("uid");
            shortDescription = article.getString("shortDescription");
            subTitles = article.getString("subTitles");
            title = article.getString("title");
            body = article.getString("body");
            headerImageURL = article.getString("headerImageURL");
            shareURL = article.getString("shareURL");
            // The keys "autherURL" and "autherName" are read exactly as spelled, so senders must
            // use the same keys.
            authorURL = article.getString("autherURL");
            author = article.getString("autherName");
            button1 = article.getString("button1");
            button1URL = article.getString("button1URL");
            button2 = article.getString("button2");
            button2URL = article.getString("button2URL");
            bannerURL = article.getString("bannerURL");
            bannerClickURL = article.getString("bannerClickURL");
            publishDate = article.getString("publishDate");
            tags = article.getString("tags");
        }
    }

    //setData from Received data
    private void setData() {

        // Collects the page URLs for the header pager adapter.
        ArrayList<String> bannerList = new ArrayList<>();

        AnalyticsParamModel paramModel = new AnalyticsParamModel();
        paramModel.hashMap.put("Name", "Article");

        // Maps the source screen to an analytics parent name. Unlisted sources, such as
        // "deep_link" or "EL_Heat", leave it empty.
        String parent = "";
        // Requires a non-null "from". receiveData defaults it to "", and each fetch branch assigns
        // a fixed string.
        if (!from.isEmpty()) {
            if (from.equalsIgnoreCase("featured")) {
                parent = AnalyticsConstants.ScreenName.FEATURED.getValue();
            } else if (from.equalsIgnoreCase("latest") || from.equalsIgnoreCase("elheat")) {
                parent = AnalyticsConstants.ScreenName.LATEST.getValue();
            } else if (from.equalsIgnoreCase("PlayerHighlights")) {
                parent = AnalyticsConstants.ScreenName.ROSTER.getValue();
            } else if (from.equalsIgnoreCase("GameHighlights")) {
                parent = AnalyticsConstants.ScreenName.GAME.getValue();
            } else if (from.equalsIgnoreCase("MIHSTMBenefitsFragment")) {
                parent = AnalyticsConstants.ScreenName.MEMBERS.getValue();
            }

        }

        // A deep link reports "Deeplink" as the parent and deepURL as the link; otherwise the link
        // is "N/A".
        paramModel.hashMap.put("Parent", ((isDeepLink) ? "Deeplink" : parent));
        paramModel.hashMap.put("Link", ((isDeepLink) ? deepURL : "N/A"));
        paramModel.title = this.title;
        paramModel.type = "Native";
        // One screen-open event is logged per setData call.
        ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.SCREEN_OPEN, paramModel);

        // For the benefits source, the header field holds a JSON array of URLs and the share row
        // is hidden. The pager gets one page per non-empty URL; for example, ["a.jpg","","b.jpg"]
        // gives two pages and an indicator count of 2.
        if (from.equalsIgnoreCase("MIHSTMBenefitsFragment")) {

            (findViewById(R.id.sharetimeview)).setVisibility(View.GONE);
            shareTextView.setVisibility(View.GONE);
            try {
                if (headerImageURL != null) {
                    featuredImageContainer.setVisibility(View.VISIBLE);
                    // A parse failure jumps to the empty catch below, with the container already
                    // visible and no adapter set.
                    JSONArray jsonArray = new JSONArray(headerImageURL);

                    if (jsonArray.length() > 0) {
                        for (int index = 0; index < jsonArray.length(); index++) {
                            String url = jsonArray.getString(index);
                            if (!TextUtils.isEmpty(url)) {
                                bannerList.add(url);
                            }
                        }
                        // The indicator is shown only for a non-empty array.
                        indicatorView.setVisibility(View.VISIBLE);
                        indicatorView.setAnimationType(AnimationType.SLIDE);

                        // Both branches set the same count, selection and new adapter, so any
                        // adapter already on the pager is replaced.
                        if (viewpager.getAdapter() != null) {
                            indicatorView.setCount(bannerList.size());
                            indicatorView.setSelected(0);
                            MIHArticlePagerApdapter adapter = new MIHArticlePagerApdapter(context, headerImageURL, bannerList, this.title);
                            viewpager.setAdapter(adapter);
                        } else {

                            indicatorView.setCount(bannerList.size());
                            indicatorView.setSelected(0);
                            MIHArticlePagerApdapter adapter = new MIHArticlePagerApdapter(context, headerImageURL, bannerList, this.title);
                            viewpager.setAdapter(adapter);
                        }

                        // Keeps the indicator in step with swipes. A new listener is added on
                        // every call that reaches this point.
                        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                indicatorView.setSelected(position);
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });

                    } else {
                        // A translucent black background (alpha 0x20) is shown instead of pages
                        // when the array is empty or the field is null.
                        viewpager.setBackgroundColor(Color.parseColor("#20000000"));
                    }
                } else {
                    viewpager.setBackgroundColor(Color.parseColor("#20000000"));
                }
            } catch (Exception e) {
            }
        } else {
            // For other sources, the header field is a single URL and becomes a one-page pager,
            // with no indicator setup.
            if (!TextUtils.isEmpty(headerImageURL)) {
                featuredImageContainer.setVisibility(View.VISIBLE);

                String imageURL = headerImageURL;
                if (!TextUtils.isEmpty(imageURL)) {
                    bannerList.add(imageURL);
                }

                MIHArticlePagerApdapter adapter = new MIHArticlePagerApdapter(context, headerImageURL, bannerList, this.title);
                viewpager.setAdapter(adapter);
            }
        }

        if (title != null) {
            titleTextView.setText(title);
            // The title's accessibility description is prefixed with "Image of ".
            AppUtils.setContentDescription(titleTextView, "Image of " + title);
        }

        if (!TextUtils.isEmpty(subTitles)) {
            descriptionTextView.setVisibility(View.VISIBLE);
            descriptionTextView.setText(subTitles);
        } else {
            descriptionTextView.setVisibility(View.GONE);
        }


        // The trimmed body is stored back, so onResume sees the same trimmed text. A blank or null
        // body hides the WebView.
        if (body != null && body.trim().length() > 0) {
            body = body.trim();
            articleWebView.setVisibility(View.VISIBLE);
            articleWebView.getSettings().setJavaScriptEnabled(true);
            articleWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            articleWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            articleWebView.getSettings().setDomStorageEnabled(true);
            articleWebView.getSettings().setDatabaseEnabled(true);
            // The database path is set only below KitKat; from KitKat on, the WebView ignores it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                String databasePath = "/data/data/" + context.getPackageName() + "/databases/";
                articleWebView.getSettings().setDatabasePath(databasePath);
            }

            // Every link tap in the body goes to the router. Returning true stops the WebView from
            // loading the URL itself, so the body page never navigates away, and a null URL is
            // consumed without action.
            articleWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (url != null) {
                        ModuleManager.getInstance(context).getRouterManager().openActivity(context, url, true);
                    }
                    return true;
                }
            });
            String mimeType = "text/html";
            String encoding = "UTF-8";
            // Wraps the body fragment in a page that uses the OpenSans font from app assets,
            // justified text and the colour #ed9a2d for all link states. The body is inserted as
            // raw HTML.
            String data = "<html><head><style type=\"text/css\">" +
                    "@font-face {" +
                    "    font-family: OpenSans-Regular;" +
                    "    src: url(\"file:///android_asset/fonts/OpenSans-Regular.ttf\")" +
                    "}" +
                    "body {" +
                    "    font-family: OpenSans-Regular;" +
                    "    text-align: justify;" +
                    "}" +
                    "a:link {color: #ed9a2d}" +
                    "</style></head><body link=\"#ed9a2d\" vlink=\"#ed9a2d\" alink=\"#ed9a2d\">" + body + "</body></html>";
            // With the base URL on the asset folder, the font URL loads and relative paths in the
            // body resolve against the app's assets.
            String baseUrl = "file:///android_asset/";
            articleWebView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, null);
        } else {
            articleWebView.setVisibility(View.GONE);
        }
        // The author image is loaded only when its URL is non-empty. A blank author hides the
        // container, both separators, the image and both labels.
        if (!TextUtils.isEmpty(author)) {

            (findViewById(R.id.authorContainer)).setVisibility(View.VISIBLE);
            authorName.setText(author);
            if (!TextUtils.isEmpty(authorURL)) {
                Picasso.get()
                        .load(authorURL)
                        .into(authorImage);

            }
        } else {
            (findViewById(R.id.authorContainer)).setVisibility(View.GONE);
            (findViewById(R.id.authorUpperSeperator)).setVisibility(View.GONE);
            (findViewById(R.id.authorLowerSeperator)).setVisibility(View.GONE);
            (findViewById(R.id.authorNameContainer)).setVisibility(View.GONE);
            authorImage.setVisibility(View.GONE);
            authorTitle.setVisibility(View.GONE);
            authorName.setVisibility(View.GONE);
        }

        // The "elheat" source passes true as the first argument to getDisplayableTime, and every
        // other source passes false. All sources parse publishDate as an ISO-8601 UTC timestamp
        // with milliseconds.
        if (!TextUtils.isEmpty(publishDate)) {
            if (!TextUtils.isEmpty(from) && from.equalsIgnoreCase("elheat")) {
                String displayableTime = AppUtils.getDisplayableTime(true, publishDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                timeStampTextview.setText(displayableTime + " ago");
            } else if (!TextUtils.isEmpty(from) && from.equalsIgnoreCase("latest")) {
                String displayableTime = AppUtils.getDisplayableTime(false, publishDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                timeStampTextview.setText(displayableTime + " ago");
            } else {
                String displayableTime = AppUtils.getDisplayableTime(false, publishDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                timeStampTextview.setText(displayableTime + " ago");
            }
            // Refreshes the spoken label now that the text holds the new "<n><unit> ago" string.
            setTimeContentDescription();
        }


        // One params object is shared by both buttons: full width, with 25 px margins on the left,
        // right and bottom. The values are raw pixels, not dp.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        param.setMargins(25, 0, 25, 25);

        // A button is added only when both its label and its URL are non-empty. hyperLinkLayout is
        // not cleared first, so each setData call appends new buttons.
        if (!TextUtils.isEmpty(button1URL) && !TextUtils.isEmpty(button1)) {
            Button button = new Button(this);
            button.setText(button1);
            button.setAllCaps(false);
            button.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_yellow));
            button.setTextColor(context.getResources().getColor(R.color.white));
            button.setLayoutParams(param);
            hyperLinkLayout.addView(button);
            button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    AnalyticsParamModel mModel = new AnalyticsParamModel();
                    mModel.title = title;
                    mModel.action = "Hyperlink";
                    ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.ARTICLE_DETAIL, mModel);
                    // The hyperlink event, carrying the article title, is logged before the route
                    // opens.
                    ModuleManager.getInstance(MIHArticleActivity.this).getRouterManager().openActivity(MIHArticleActivity.this, button1URL, true);
                }
            });
        }

        // Same as the first button, for the second label and URL.
        if (!TextUtils.isEmpty(button2URL) && !TextUtils.isEmpty(button2)) {
            Button button = new Button(this);
            button.setText(button2);
            button.setAllCaps(false);
            button.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_yellow));
            button.setTextColor(context.getResources().getColor(R.color.white));
            button.setLayoutParams(param);
            hyperLinkLayout.addView(button);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsParamModel mModel = new AnalyticsParamModel();
                    mModel.title = title;
                    mModel.action = "Hyperlink";
                    ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.ARTICLE_DETAIL, mModel);
                    ModuleManager.getInstance(MIHArticleActivity.this).getRouterManager().openActivity(MIHArticleActivity.this, button2URL, true);
                }
            });
        }

        // An ADS_IMP impression is logged each time setData shows the banner, and a click logs
        // ADS.
        if (!TextUtils.isEmpty(bannerURL)) {
            bannerImageView.setVisibility(View.VISIBLE);

            AnalyticsParamModel model = new AnalyticsParamModel();
            model.title = "N/A";
            model.hashMap.put("Link", bannerClickURL);
            model.type = "Banner";
            model.hashMap.put("Screen", "Article");
            model.hashMap.put("Advertiser", "N/A");
            ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.ADS_IMP, model);

            GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(bannerImageView);
            // The URL is trimmed before loading, so surrounding whitespace in the feed value does
            // not break the request.
            Glide.with(context).load(bannerURL.trim()).into(imageViewTarget);
            bannerImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsParamModel model = new AnalyticsParamModel();
                    model.title = "N/A";
                    model.hashMap.put("Link", bannerClickURL);
                    model.type = "Banner";
                    model.hashMap.put("Screen", "Article");
                    model.hashMap.put("Advertiser", "N/A");
                    ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.ADS, model);

                    // The click event is logged even when there is no click URL. Routing happens
                    // only for a non-empty URL and passes false, unlike the body links and
                    // buttons, which pass true.
                    if (!TextUtils.isEmpty(bannerClickURL))
                        ModuleManager.getInstance(context).getRouterManager().openActivity(context, bannerClickURL, false);
                }
            });
        } else {
            // Without a banner URL, the banner view is hidden and no impression is logged.
            bannerImageView.setVisibility(View.GONE);
        }

    }

    private void init() {

        // Announces the screen name through the accessibility helper when the screen opens.
        AppUtils.setScreenIntro(context, context.getString(R.string.vo_you_r_on, context.getString(R.string.vo_article)));

        //disable Content Description/Accessibility for this view only.
        baseLayout = (FrameLayout) findViewById(R.id.activity_main);
        // An empty description on the root keeps it from being announced as a single element.
        AppUtils.setContentDescription(baseLayout, "");

        scrollView = findViewById(R.id.scrollview);
        // This activity receives the ScrollViewExt callbacks. onScrolledDown re-enables scrolling;
        // the other two have empty bodies.
        scrollView.setIOnBottomReachedListener(this);
        scrollView.setIOnScrolledUpListener(this);
        scrollView.setIOnScrolledDownListener(this);
        // Asks the parents of the scroll view not to intercept its touch events.
        scrollView.requestDisallowInterceptTouchEvent(true);

        //disable Accessibility for the children of the top view
        articleTopView = (RelativeLayout) findViewById(R.id.articletopview);
        // Children of the top view are excluded from accessibility, so screen readers skip them.
        AppUtils.disableChildAccessibility(articleTopView, true);

        /*
         * scrollView Child
         *
         * */

        scrollViewChild = (RelativeLayout) findViewById(R.id.scrollviewchild);

        authorTitle = (TextView) findViewById(R.id.authorTitle);
        authorName = (TextView) findViewById(R.id.authorName);
        authorImage = (ImageView) findViewById(R.id.authorImage);


        // Fonts are loaded by asset path through TypeFaceHelper.
        authorTitle.setTypeface(TypeFaceHelper.getInstance(this).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
        authorName.setTypeface(TypeFaceHelper.getInstance(this).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        hyperLinkLayout = (LinearLayout) findViewById(R.id.hyperLinkButtons);
        bannerImageView = (ImageView) findViewById(R.id.bannerImage);

        /*
         * Video Webview
         *
         * */

        videoWebView = (WebView) findViewById(R.id.videowewebview);
        // The video WebView is configured here and resized in onConfigurationChanged when the
        // orientation changes.
        videoWebView.getSettings().setJavaScriptEnabled(true);
        videoWebView.getSettings().setLoadWithOverviewMode(true);
        videoWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        videoWebView.setVerticalScrollBarEnabled(false);
        videoWebView.setHorizontalScrollBarEnabled(false);
        videoWebView.getSettings().setDomStorageEnabled(true);
        videoWebView.getSettings().setDatabaseEnabled(true);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            String databasePath = "/data/data/" + context.getPackageName() + "/databases/";
            videoWebView.getSettings().setDatabasePath(databasePath);
        }
        /*
         * Time Text View
         *
         * */

        timeStampTextview = (TextView) findViewById(R.id.timestamptextview);
        timeStampTextview.setTypeface(TypeFaceHelper.getInstance(this).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));

        /*
         * Title Text View
         *
         * */

        titleTextView = (TextView) findViewById(R.id.titletextview);
        titleTextView.setTypeface(TypeFaceHelper.getInstance(this).getStyleTypeFace("fonts/HUSTLE-B.OTF"));

        /*
         * ShareText View
         *
         * */

        shareTextView = (TextView) findViewById(R.id.sharetextview);
        shareTextView.setTypeface(TypeFaceHelper.getInstance(this).getStyleTypeFace("fonts/CustomFont.ttf"));
        // The single character is drawn with CustomFont.ttf, set just above, so its shape comes
        // from that font. The back label below works the same way.
        shareTextView.setText("q");

        shareTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Share Button Click

                AnalyticsParamModel paramModel = new AnalyticsParamModel();
                paramModel.title = title;
                paramModel.action = "Share";
                // The share event is logged before the share intents are built.
                ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.ARTICLE_DETAIL, paramModel);

                String sDescription = "";
                if (shortDescription != null && shortDescription.trim().length() > 0) {
                    // The short description may contain HTML; fromHtml turns it into plain text
                    // for the share body.
                    sDescription = Html.fromHtml(shortDescription).toString();
                }
                onShareClick(context, title, sDescription, shareURL);
            }
        });

        /*
         * Description Text View
         *
         * */

        descriptionTextView = (TextView) findViewById(R.id.desctextView);
        articleWebView = (WebView) findViewById(R.id.articlewebview);
        // Visible by default. setData hides it when the body is blank.
        articleWebView.setVisibility(View.VISIBLE);
        /*
         * Scroll Up Text View
         *
         * */

        scrollupTextView = (TextView) findViewById(R.id.scrolluptextview);
        scrollupTextView.setTypeface(TypeFaceHelper.getInstance(this).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        // This touch listener drives the drag-to-close gesture in onTouch.
        scrollupTextView.setOnTouchListener(this);

        scrollupTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Turns scrolling off; onScrolledDown turns it back on.
                scrollView.setEnableScrolling(false);
            }
        });


        /*
         * Back Text View
         *
         * */

        backTextView = (TextView) findViewById(R.id.backtextview);
        backTextView.setTypeface(TypeFaceHelper.getInstance(this).getStyleTypeFace("fonts/CustomFont.ttf"));
        // An alpha of 99 out of 255 makes the label's background about 39% opaque.
        backTextView.getBackground().setAlpha(99);
        backTextView.setText("h");

        backTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        //Closes this activity when clicked
        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };

        // Looked up last. setData uses these views, so init must run before setData, as it does in
        // onCreate.
        featuredImageContainer = findViewById(R.id.featuredImageContainer);
        viewpager = findViewById(R.id.viewpager);
        indicatorView = findViewById(R.id.pageIndicatorView);
    }

    /**
     * Builds a share chooser that offers only activities from packages on the list, each receiving
     * the same plain-text message.
     */
    public void onShareClick(Context context, String title, String description, String shareURL) {
        List<Intent> targetShareIntents = new ArrayList<Intent>();

        String mTitle = "";
        String mDescription = "";
        String mShareURL = "";
        // A blank value, or the literal text "null", is treated as absent and replaced by an empty
        // string.
        if (title != null && title.trim().length() > 0 && !title.trim().equalsIgnoreCase("null")) {
            mTitle = title;
        }

        if (description != null && description.trim().length() > 0 && !description.trim().equalsIgnoreCase("null")) {
            mDescription = description;
        }

        if (shareURL != null && shareURL.trim().length() > 0 && !shareURL.trim().equalsIgnoreCase("null")) {
            mShareURL = shareURL;
        }


        // Matching is exact equality through List.contains, so the entry "mail" matches only a
        // package named exactly "mail".
        String[] whiteList = {"com.google.android.gm", "com.facebook.katana",
                "com.skype.raider", "com.Slack", "com.google.android.apps.docs",
                "mail", "com.twitter.android", "com.google.android.talk",
                "com.google.android.apps.plus", "com.bsb.hike", "com.whatsapp",
                "com.android.mms"};

        Intent i = new Intent();
        i.putExtra(Intent.EXTRA_SUBJECT, mTitle);
        // The text is title, description and URL separated by blank lines. For example, title
        // "Recap", an empty description and URL "u" give "Recap\n\n\n\nu".
        i.putExtra(Intent.EXTRA_TEXT, mTitle + "\n\n" + mDescription + "\n\n" + mShareURL);
        i.setAction(Intent.ACTION_SEND);
        i.setType("text/plain");
        PackageManager pm = context.getPackageManager();
        // Returns one entry per matching activity, so a listed package with two share activities
        // yields two intents.
        List<ResolveInfo> activitiesList = pm.queryIntentActivities(i, 0);

        if (!activitiesList.isEmpty()) {
            for (ResolveInfo app : activitiesList) {
                String packageName = app.activityInfo.packageName;
                Log.i("Package Name", packageName);
                if (Arrays.asList(whiteList).contains(packageName)) {
                    // The Gmail intent gets a fixed prefix on its subject; the other listed apps
                    // get the bare title.
                    if (packageName.equals("com.google.android.gm")) {
                        Intent gmail = new Intent();
                        gmail.setComponent(new ComponentName(packageName, app.activityInfo.name));
                        gmail.setAction(Intent.ACTION_SEND);
                        gmail.setType("text/plain");
                        gmail.putExtra(Intent.EXTRA_SUBJECT, "MIAMI HEAT - " + mTitle);
                        gmail.putExtra(Intent.EXTRA_TEXT, mTitle + "\n\n" + mDescription + "\n\n" + mShareURL);
                        // Setting the component and the package pins each intent to that exact
                        // activity.
                        gmail.setPackage(packageName);
                        targetShareIntents.add(gmail);

                    } else {
                        Intent message = new Intent();
                        message.setComponent(new ComponentName(packageName, app.activityInfo.name));
                        message.setAction(Intent.ACTION_SEND);
                        message.setType("text/plain");
                        message.putExtra(android.content.Intent.EXTRA_SUBJECT, mTitle);
                        message.putExtra(Intent.EXTRA_TEXT, mTitle + "\n\n" + mDescription + "\n\n" + mShareURL);
                        message.setPackage(packageName);
                        targetShareIntents.add(message);
                    }
                }
            }
            if (!targetShareIntents.isEmpty()) {
                // The first targeted intent becomes the chooser's main intent and the rest go into
                // EXTRA_INITIAL_INTENTS. Because remove(0) runs first, the main intent is not
                // listed twice; for example, three matches give one main intent plus two initial
                // ones. When nothing matches, no chooser is shown.
                Intent chooserIntents = Intent.createChooser(targetShareIntents.remove(0), "Choose an app to share");
                chooserIntents.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray(new Parcelable[]{}));
                context.startActivity(chooserIntents);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Landscape turns scrolling off, goes full screen, sizes the top view and the video to the
        // display's width and height, and hides the back label.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Toast.makeText(this, "landscape", Toast.LENGTH_SHORT).show();
            scrollView.setEnableScrolling(false);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            Display display = getWindowManager().getDefaultDisplay();
            int width = display.getWidth();
            int height = display.getHeight();
            articleTopView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
            videoWebView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
            backTextView.setVisibility(View.GONE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Toast.makeText(this, "portrait", Toast.LENGTH_SHORT).show();
            scrollView.setEnableScrolling(true);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);


            getWindowManager().getDefaultDisplay();
            videoWebView.requestLayout();
            backTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Every event turns scrolling off first; only ACTION_UP turns it back on.
        scrollView.setEnableScrolling(false);
        int currentYPosition = (int) event.getRawY();
        // The mask strips the pointer index, so secondary-finger events compare as their base
        // action.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Records the starting height, finger position and layout position that the move
                // and up cases measure against.
                defaultViewHeight = baseLayout.getHeight();

                previousFingerPosition = currentYPosition;
                baseLayoutPosition = (int) baseLayout.getY();
                break;
            case MotionEvent.ACTION_UP:
                scrollView.setEnableScrolling(true);
                if (isScrollingUp) {
                    // Snaps the dragged layout back to the top when the finger lifts before the
                    // close threshold is reached.
                    baseLayout.setY(0);
                    isScrollingUp = false;
                }
                if (isScrollingDown) {
                    baseLayout.setY(0);
                    // Restores the height recorded at ACTION_DOWN and forces a layout pass so the
                    // change takes effect.
                    baseLayout.getLayoutParams().height = defaultViewHeight;
                    baseLayout.requestLayout();
                    isScrollingDown = false;
                }

                break;
            case MotionEvent.ACTION_MOVE:
                if( isClosing ){
                    break;
                }
                int currentYPositionOfBaseLayout = (int) baseLayout.getY();
                int diff = currentYPosition - previousFingerPosition;
                // Only upward finger movement (Y decreasing) changes the layout; downward moves
                // just update previousFingerPosition. diff is therefore negative here.
                if (previousFingerPosition > currentYPosition) {
                    if (!isScrollingUp) {
                        isScrollingUp = true;
                    }

                    if (baseLayout.getHeight() < defaultViewHeight) {
                        // When the layout is shorter than its starting height, it grows by the
                        // step; for example, a diff of -30 adds 30 px.
                        baseLayout.getLayoutParams().height = baseLayout.getHeight() - diff;
                        baseLayout.requestLayout();
                    } else {

                        // movement is how far the layout sits above its start. For example, with a
                        // default height of 1600, a start of 0 and a current Y of -820, movement
                        // is 820 > 800, so the close animation starts and the break skips the
                        // shift below.
                        int movement = baseLayoutPosition - currentYPositionOfBaseLayout;
                        if( movement > defaultViewHeight / 2 ) {
                            closeUpAndDismissDialog(currentYPositionOfBaseLayout);
                            break;
                        }
                    }
                    // Moves the layout up by the step; for example, a finger moving from 1000 to
                    // 970 shifts it up 30 px.
                    baseLayout.setY(baseLayout.getY() + diff);
                }
                previousFingerPosition = currentYPosition;
                break;
        }

        // Returning true consumes every event on the label.
        return true;
    }


    //Scroll Up
    public void closeUpAndDismissDialog(int currentPosition) {

        isClosing = true;
        // Animates the layout from its current Y to minus its height, fully above the screen, over
        // 300 ms.
        ObjectAnimator positionAnimator = ObjectAnimator.ofFloat(baseLayout, "y", currentPosition, -baseLayout.getHeight());
        positionAnimator.setDuration(300);
        positionAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The screen finishes only when the animation ends; onAnimationCancel is empty.
                finish();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        positionAnimator.start();
    }

    //Scroll Down
    public void closeDownAndDismissDialog(int currentPosition) {
        // Mirrors the upward close but moves the layout to below the bottom edge.
        isClosing = true;

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int screenHeight = size.y;

        // The end value, screen height plus layout height, places the top of the layout past the
        // bottom of the screen.
        ObjectAnimator positionAnimator = ObjectAnimator.ofFloat(baseLayout, "y", currentPosition, screenHeight + baseLayout.getHeight());
        positionAnimator.setDuration(300);
        positionAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                finish();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        positionAnimator.start();
    }


    @Override
    public void onBottomReached() {

    }

    @Override
    public void onScrolledUp() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The screen slides out to the right when it leaves.
        overridePendingTransition(R.anim.hold, R.anim.push_out_to_right);
        // Tells AppUtils the screen is pausing; onResume passes false.
        new AppUtils().isFromPauseResume(this, true);

        try {

            if (articleWebView != null) {
                articleWebView.onPause();
            }

            // Calls WebView.onPause by name through reflection on articleWebView. Every reflective
            // failure is caught and printed, so the pause always continues.
            Class.forName("android.webkit.WebView").getMethod("onPause", (Class[]) null).
                    invoke(articleWebView, (Object[]) null);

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
    public void onScrolledDown() {
        // Scrolling down re-enables the scrolling that the scroll-up label and onTouch turned off.
        scrollView.setEnableScrolling(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (articleWebView != null) {
                // Resumes the body WebView, which onPause paused.
                articleWebView.onResume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        new AppUtils().isFromPauseResume(this, false);

        // Reloads the body on every resume, using a client that sets the router's source to
        // "article" before opening a link. Because onResume follows onCreate, this client replaces
        // the one setData installed whenever the body was already set.
        if (body != null && body.trim().length() > 0) {
            body = body.trim();
            articleWebView.setVisibility(View.VISIBLE);
            articleWebView.getSettings().setJavaScriptEnabled(true);
            articleWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            articleWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            articleWebView.getSettings().setDomStorageEnabled(true);
            articleWebView.getSettings().setDatabaseEnabled(true);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                String databasePath = "/data/data/" + context.getPackageName() + "/databases/";
                articleWebView.getSettings().setDatabasePath(databasePath);
            }

            articleWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (url != null) {
                        RouterManager routerManager = ModuleManager.getInstance(context).getRouterManager();
                        routerManager.setFrom("article");
                        routerManager.openActivity(MIHArticleActivity.this, url, true);
                    }
                    return true;
                }
            });
            String mimeType = "text/html";
            String encoding = "UTF-8";
            String data = "<html><head><style type=\"text/css\">" +
                    "@font-face {" +
                    "    font-family: OpenSans-Regular;" +
                    "    src: url(\"file:///android_asset/fonts/OpenSans-Regular.ttf\")" +
                    "}" +
                    "body {" +
                    "    font-family: OpenSans-Regular;" +
                    "    text-align: justify;" +
                    "}" +
                    "a:link {color: #ed9a2d}" +
                    "</style></head><body link=\"#ed9a2d\" vlink=\"#ed9a2d\" alink=\"#ed9a2d\">" + body + "</body></html>";
            String baseUrl = "file:///android_asset/";
            articleWebView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, null);
        } else {
            // The null check allows for a resume without a bound WebView; a blank body hides the
            // view, as in setData.
            if (articleWebView != null) {
                articleWebView.setVisibility(View.GONE);
            }
        }
    }
}
