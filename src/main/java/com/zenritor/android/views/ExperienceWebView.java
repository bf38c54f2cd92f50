/*
 * Hosts web pages in a WebView and connects them to the app through a JavaScript bridge registered
 * as "ExpAppBridge", reporting load progress to the enclosing Activity. The view's context must be
 * an Activity, because setup, result setting and dismissal all cast it. The bridge is created only
 * by setupJavascriptBridge, and back handling and barcode delivery need it to have run first. On
 * each navigation, the page client sends mail, phone and (when configured) off-domain links to an
 * external viewer. It removes the bridge from other off-domain pages and re-adds it on pages whose
 * host is expapp.com or one of its subdomains.
 */
package com.zenritor.android.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenritor.android.androidexperiencesdk.R;
import com.zenritor.android.integration.zxing.integrator.IntentIntegrator;
import com.zenritor.android.integration.zxing.integrator.IntentResult;
import com.zenritor.android.web.ExpAppJSBridge;

import java.util.ArrayList;
import java.util.Locale;

public class ExperienceWebView extends WebView {
    private ExpAppJSBridge javascriptBridge;
    /**
     * Starts false, so canGoBack reports false until setIsBackEnabled(true) is called.
     */
    private boolean isBackEnabled = false;

    public ExperienceWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ExperienceWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExperienceWebView(Context context) {
        this(context, null, 0);
    }

    public void init() {
        WebSettings settings = this.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setSaveFormData(true);

        // Construction requires an Activity context; any other context makes this cast throw.
        final Activity activity = (Activity) this.getContext();
        this.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                // WebView progress runs 0 to 100 while Activity progress runs 0 to 10000, so 50
                // becomes 5000.
                activity.setProgress(progress * 100);
                if (progress >= 100) {
                    activity.setProgressBarIndeterminateVisibility(false);
                } else {
                    activity.setProgressBarIndeterminateVisibility(true);
                }
            }
        });
        this.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the URL. With shouldOpenLinksInApp
                // false, a link to another host goes to the external viewer.
                if (url.startsWith("mailto:") || url.startsWith("tel:") || (!isExpAppHost(url) && !getResources().getBoolean(R.bool.shouldOpenLinksInApp))) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    getContext().startActivity(intent);
                    return true;
                }
                // A page off the app's domain loads without the bridge; a page on it gets the bridge back.
                if (!isExpAppHost(url)) {
                    removeJavascriptInterface("ExpAppBridge");
                } else if (javascriptBridge != null) {
                    addJavascriptInterface(javascriptBridge, "ExpAppBridge");
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Notify the page that the bridge is ready
                view.evaluateJavascript("document.dispatchEvent(new Event('ExpAppBridgeReady'));", null);
            }
        });

        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        this.requestFocus(View.FOCUS_DOWN);
    }

    /**
     * "ExpApp.COM" and "shop.expapp.com" match after lowercasing, but "notexpapp.com" does not,
     * because the suffix must begin with a dot. URLs without a host, such as "about:blank", return
     * false.
     */
    private static boolean isExpAppHost(String url) {
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.US);
        return host.equals("expapp.com") || host.endsWith(".expapp.com");
    }

    /**
     * Must run before goBack or a successful barcode result, since both use the bridge field
     * directly.
     */
    public void setupJavascriptBridge() {
        javascriptBridge = new ExpAppJSBridge(this);
        this.addJavascriptInterface(javascriptBridge, "ExpAppBridge");
    }

    @Override
    public boolean canGoBack() {
        return isBackEnabled;
    }

    public void setIsBackEnabled(boolean isEnabled) {
        isBackEnabled = isEnabled;
    }

    @Override
    public void goBack() {
        // Back does not walk the page history; it asks the page, through the bridge, to close its
        // card.
        javascriptBridge.closeCard();
    }

    public void setFanHasUpdates(int resultCode) {
        Activity activity = (Activity) this.getContext();
        // The code is returned to whichever activity started this one once it finishes.
        activity.setResult(resultCode);
    }

    public void dismiss() {
        Activity activity = (Activity) this.getContext();
        activity.finish();
    }

    public void handleBarcodeActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            // A null result means the scan data could not be parsed for this request, so nothing
            // is sent to the page.
            IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
            if (scanResult == null) {
                return;
            }
            ArrayList<String> barCodes = scanResult.getBarcodes();
            javascriptBridge.sendBarcodesScanned(barCodes);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // A cancelled scan is only logged; result codes other than OK and CANCELED are
            // ignored.
            Log.i("zxing", "Barcode activity cancelled");
        }
    }
}
