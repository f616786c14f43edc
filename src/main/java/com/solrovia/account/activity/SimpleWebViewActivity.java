/*
 * Builds a full-screen WebView in code and loads whatever address getPageUrl returns. Subclasses
 * change only where that address comes from, as NewsDetailPlusActivity does.
 */
package com.solrovia.account.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solrovia.commonlib.base.BaseActivity;

/**
 * Shows the page of its "URL" extra.
 */
public class SimpleWebViewActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // Links open inside this screen, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getPageUrl());
    }

    /**
     * Returns null when the starting intent carries no "URL" extra.
     */
    protected String getPageUrl() {
        return getIntent().getStringExtra("URL");
    }
}
