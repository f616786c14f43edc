/*
 * Checks that the web view activity loads the URL passed in its URL extra, using the privacy URL
 * as the sample.
 */
package com.solrovia.account.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.solrovia.commonlib.ImplicitStatic;
import com.solrovia.resmodule.UrlConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SimpleWebViewActivityTest {

    @Test
    public void loadsTheUrlExtra() {
        // The implicit intent is given an explicit class so that Robolectric can build the
        // activity from it.
        Intent intent = ImplicitStatic.getWebviewActivityIntent()
                .setClass(org.robolectric.RuntimeEnvironment.getApplication(), SimpleWebViewActivity.class)
                .putExtra("URL", UrlConfig.getPrivacyUrl());
        SimpleWebViewActivity activity = Robolectric.buildActivity(SimpleWebViewActivity.class, intent).setup().get();
        // The WebView is read as the first child of the content frame, so this check relies on the
        // WebView being added directly as the content.
        WebView webView = (WebView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(UrlConfig.getPrivacyUrl(), shadowOf(webView).getLastLoadedUrl());
    }
}
