/*
 * Opens MoreAboutWiFiActivity under Robolectric and checks its title and version text. It then
 * clicks the privacy and disclaimer entries in turn. Each click must start this app's own web view
 * activity with the matching URL from UrlConfig.
 */
package com.solrovia.my.branch.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.solrovia.account.activity.SimpleWebViewActivity;
import com.solrovia.my.branch.R;
import com.solrovia.resmodule.UrlConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreAboutWiFiActivityTest {

    @Test
    public void showsTitleAndVersionAndOpensEachPageInTheApp() {
        MoreAboutWiFiActivity activity = Robolectric.setupActivity(MoreAboutWiFiActivity.class);
        assertEquals(activity.getString(R.string.about_title),
                ((TextView) activity.findViewById(android.R.id.title)).getText().toString());
        // The version view must read exactly 1.0 in the test build.
        assertEquals("1.0", ((TextView) activity.findViewById(R.id.version_number)).getText().toString());

        // Each click is checked before the next one, because getNextStartedActivity takes one
        // started intent off the queue per call.
        activity.findViewById(R.id.id_privacy_content).performClick();
        assertOpensWebPage(activity, UrlConfig.getPrivacyUrl());
        activity.findViewById(R.id.id_disclaimer).performClick();
        assertOpensWebPage(activity, UrlConfig.getDisclaimerUrl());
    }

    /**
     * Takes the most recent unread started intent and checks its URL extra. It then resolves the
     * intent through the package manager, which proves it lands on SimpleWebViewActivity in this
     * app's package rather than in another app.
     */
    private void assertOpensWebPage(MoreAboutWiFiActivity activity, String url) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(url, intent.getStringExtra("URL"));
        ResolveInfo target = activity.getPackageManager().resolveActivity(intent, 0);
        assertEquals(SimpleWebViewActivity.class.getName(), target.activityInfo.name);
        assertEquals(activity.getPackageName(), target.activityInfo.packageName);
    }
}
