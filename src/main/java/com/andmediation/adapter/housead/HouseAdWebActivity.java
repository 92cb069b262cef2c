/*
 * Shows a house ad page and reports when it closes. onCreate builds the WebView with JavaScript
 * on, opens a cancelable loading dialog and loads the URL from the intent. onDestroy tears the
 * views down and, only when the activity is really finishing, tells the held ad's dispatcher that
 * it closed. The static listenerHolder must be set before the activity starts for that report to
 * happen.
 */
package com.andmediation.adapter.housead;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebView;

import com.garvorix.bubblePokeBase.R;

import ads.webview.HouseAdWebViewClient;
import app.listener.ListenerHolder;
import app.norlatix.ClickHandler;
import mediation.BaseAd;

/**
 * The house ad's screen: a WebView of EXTRA_URL with a loading dialog until the page has finished,
 * and a close button. Closing reports the ad held in listenerHolder as closed to its mediation.
 */
public class HouseAdWebActivity extends Activity {
    public static final String EXTRA_URL = "EXTRA_URL";
    /**
     * Static, and cleared when the close is reported, so each value set here produces at most one
     * close report.
     */
    public static ListenerHolder listenerHolder;

    public ProgressDialog loadingDialog;
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.house_ad_web_activity);
        findViewById(R.id.houseAdCloseButton).setOnClickListener(new ClickHandler(this, 3));
        webView = findViewById(R.id.houseAdWebView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new HouseAdWebViewClient(this, 0));
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage(getString(R.string.house_ad_loading));
        loadingDialog.setCancelable(true);
        loadingDialog.show();
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null) {
            // Dismissing the dialog before destruction keeps its window from outliving the
            // activity.
            loadingDialog.dismiss();
        }
        webView.destroy();
        // isFinishing is false when the activity is destroyed for a configuration change, so a
        // rotation does not count as closing the ad.
        if (isFinishing() && listenerHolder != null) {
            BaseAd ad = (BaseAd) listenerHolder.listener;
            listenerHolder = null;
            if (ad.dispatcher != null) {
                ad.dispatcher.onClosed(ad);
            }
        }
        super.onDestroy();
    }
}
