/*
 * Wraps an HTML fragment into a page shown in a WebView, and loads images into ImageViews through
 * Glide. loadPopDataInWebView builds the page, installs a WebViewClient that intercepts every
 * link, enables JavaScript and loads the page from a string. The two Glide helpers each pick one
 * of four request chains, depending on which resource ids are nonzero. The methods share no state
 * and can be called in any order.
 */
package com.zaldevel.frontend.component.broadcast.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zaldevel.frontend.component.broadcast.BroadcastView;

public class AppUtils {
    /**
     * Prefix of links in the content that are consumed without opening anything.
     */
    private static final String HWASKS_BASE_URL = "hawksapp://";

    public static void loadPopDataInWebView(final Context context, WebView webView, String content) {
        // The content is concatenated in unescaped, so it must already be HTML; the style block
        // sets the page font to Roboto-Regular from the app's assets.
        String text = "<html><head><style type=\"text/css\">\n@font-face {\n    font-family: Roboto-Regular;\n    src: url(\"file:///android_asset/fonts/Roboto-Regular.ttf\")\n}\nbody {\n    font-family: Roboto-Regular;\n    font-size: small;\n}\n</style></head><body>"
                + content + "</body></html>";

        // Every branch below returns true, so the WebView never navigates by itself; a link either
        // starts an outside activity or is dropped.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                // Web links are opened by whichever app handles ACTION_VIEW, started from the
                // WebView's own context.
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    view.getContext().startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                } else if (url != null && (url.startsWith(HWASKS_BASE_URL) || url.startsWith
                        (HWASKS_BASE_URL))) {
                    return true;
                } else if (url != null && url.startsWith("tel:") || url.startsWith("sms:") ||
                        url.startsWith("mailto:") || url.startsWith("geo:0,0?q=")) {
                    ((BroadcastView) context).startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse(url)));
                    return true;
                } else {
                    // Links with any other scheme are consumed and ignored.
                    return true;
                }

            }
        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setScrollbarFadingEnabled(true);
        webView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
    }

    /**
     * A resource id of 0 means none. For example, a placeholder of 0 with a nonzero error id takes
     * the third branch: nothing is shown while loading, and the error drawable appears on failure.
     * dontAnimate turns off Glide's transition in all four chains.
     */
    public static void setImageViaGlide(Context context, String imageUri, ImageView iv_category,
                                        int placeholderResId, int errorResId) {
        if (placeholderResId != 0 && errorResId != 0) {
            Glide.with(context).load(imageUri).error(errorResId).dontAnimate().placeholder
                    (placeholderResId).into(iv_category);
        } else if (placeholderResId != 0) {
            Glide.with(context).load(imageUri).dontAnimate().placeholder(placeholderResId).into
                    (iv_category);
        } else if (errorResId != 0) {
            Glide.with(context).load(imageUri).dontAnimate().error(errorResId).into
                    (iv_category);
        } else {
            Glide.with(context).load(imageUri).dontAnimate().into(iv_category);
        }
    }

    /**
     * For use specifically with GIF images.
     */
    public static void setGifImageViaGlide(Context context, String imageUri, ImageView
            iv_category, int placeholderResId, int errorResId) {
        // Same branching as setImageViaGlide, but without dontAnimate, so Glide's default
        // animation is kept for GIF content.
        if (placeholderResId != 0 && errorResId != 0) {
            Glide.with(context).load(imageUri).error(errorResId).placeholder(placeholderResId)
                    .into(iv_category);
        } else if (placeholderResId != 0) {
            Glide.with(context).load(imageUri).placeholder(placeholderResId).into(iv_category);
        } else if (errorResId != 0) {
            Glide.with(context).load(imageUri).error(errorResId).into(iv_category);
        } else {
            Glide.with(context).load(imageUri).into(iv_category);
        }
    }
}
