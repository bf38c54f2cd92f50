/*
 * Shows a title and an HTML fragment passed in the intent extras "text" and "title", rendering the
 * fragment in a WebView. The fragment is wrapped in a full page that embeds a font from the app
 * assets and sets link colours. Opening the screen with extras logs a SCREEN_OPEN analytics event
 * whose Parent is the "from" extra. Every link the page tries to load is intercepted and handed to
 * the router manager, so the WebView itself only ever shows the supplied HTML. Pause and resume
 * are reported to AppUtils.
 */
package com.zaldevel.frontend.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldevel.R;
import com.zaldevel.frontend.superactivities.MIHActivity;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;

public class MIHDisplayRichTextActivity extends MIHActivity {

    private TextView textView, titleTextView;
    private WebView webView;
    /**
     * Value of the "from" extra, defaulting to "", sent as the analytics Parent.
     */
    private String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rich_text);

        // initialize binds titleTextView and webView, so it has to run before the extras block
        // below writes to them.
        initialize();

        // Without extras the screen keeps an empty title and a blank web view, and no analytics
        // event is sent.
        if (getIntent().getExtras() != null) {
            String text = getIntent().getStringExtra("text");
            String title = getIntent().getStringExtra("title");
            // getStringExtra gives null for a missing title, but this getString call falls back to
            // "", so Parent is never null.
            from = getIntent().getExtras().getString("from", "");
            titleTextView.setText(title);
            AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
            analyticsParamModel.hashMap.put("Name", title);
            analyticsParamModel.hashMap.put("Parent", from);
            analyticsParamModel.hashMap.put("Link", "N/A");
            analyticsParamModel.title = "N/A";
            analyticsParamModel.type = "Web";
            ModuleManager.getInstance(MIHDisplayRichTextActivity.this).getAnalyticsManager().triggerEvent
                    (EventCode.SCREEN_OPEN, analyticsParamModel);
            // A missing "text" extra still sets the title and logs the event, but leaves the web
            // view empty.
            if (text != null) {
                WebSettings webSettings = webView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
                webSettings.setDomStorageEnabled(true);
                webSettings.setDatabaseEnabled(true);
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setUseWideViewPort(true);
                webSettings.setBuiltInZoomControls(true);
                webSettings.setSupportZoom(true);
                // Returning true from shouldOverrideUrlLoading stops the WebView from navigating,
                // so taps on links in the fragment never replace the displayed page.
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {

                        // Links are routed through the app instead of loading in the web view
                        if (url != null)
                            ModuleManager.getInstance(MIHDisplayRichTextActivity.this).getRouterManager().openActivity(MIHDisplayRichTextActivity.this, url, true);

                        // Returns true even for a null url, so nothing is loaded in that case
                        // either.
                        return true;
                    }
                });
                webView.getSettings().setJavaScriptEnabled(true);
                webView.loadDataWithBaseURL("file:///android_asset/", getHtmlFormattedText(text), "text/html", "UTF-8", null);
            }

        }

    }

    private void initialize() {

        Typeface regularTypeFace = TypeFaceHelper.getInstance(this).getStyleTypeFace("fonts/OpenSans-Regular.ttf");
        RelativeLayout mainContainer = (RelativeLayout) findViewById(R.id.header);
        mainContainer.setVisibility(View.VISIBLE);
        TextView btnClose = (TextView) findViewById(R.id.closeMenu);
        titleTextView = (TextView) findViewById(R.id.titleTextView);
        webView = (WebView) findViewById(R.id.webView);
        titleTextView.setTypeface(TypeFaceHelper.getInstance(this).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        btnClose.setTypeface(TypeFaceHelper.getInstance(this).getStyleTypeFace("fonts/CustomFont.ttf"));
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        textView = (TextView) findViewById(R.id.textView);
        textView.setTypeface(regularTypeFace);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // false marks a resume and true a pause for the same AppUtils hook.
        new AppUtils().isFromPauseResume(this, false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        new AppUtils().isFromPauseResume(this, true);
    }

    /**
     * The description is inserted into the body unescaped, so it is treated as markup: for example
     * "<p>Hi <a href='x'>go</a></p>" becomes a paragraph with an orange link.
     */
    private String getHtmlFormattedText(String description) {

        // @font-face loads OpenSans-Regular from the assets for the body text, which is justified.
        // The link colour is set both through the CSS a:link rule and through the body link, vlink
        // and alink attributes.
        return "<html>" +
                "<head>" +
                "<style type=\"text/css\">" +
                "@font-face {" +
                "    font-family: OpenSans-Regular;" +
                "    src: url(\"file:///android_asset/fonts/" + "OpenSans-Regular.ttf" + "\")" +
                "}" +
                "body {" +
                "    font-family: OpenSans-Regular;" +
                "    text-align: justify;" +

                "}" +


                "a:link {" +
                "color: #ed9a2d" +
                "}" +
                "</style>" +
                "</head>" +
                "<body link=\"#ed9a2d\" vlink=\"#ed9a2d\" alink=\"#ed9a2d\">"
                + description +
                "</body>" +
                "</html>";
    }
}
