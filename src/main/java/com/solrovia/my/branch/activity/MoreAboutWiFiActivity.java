/*
 * Shows the app's version name and two rows that open the privacy and disclaimer pages. A click on
 * either row records an event with both StatisticsUtil and AnalyticsAgent. It then starts the web
 * view activity with the page address in the "URL" extra.
 */
package com.solrovia.my.branch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrovia.analytics.AnalyticsAgent;
import com.solrovia.commonlib.CommonLib;
import com.solrovia.commonlib.ImplicitStatic;
import com.solrovia.commonlib.base.BaseActivity;
import com.solrovia.commonlib.utils.AppInfoUtil;
import com.solrovia.commonlib.utils.StatusBarUtil;
import com.solrovia.commonlib.utils.TitleBarUtil;
import com.solrovia.mobo.sdk.statistics.StatisticsUtil;
import com.solrovia.my.branch.R;
import com.solrovia.resmodule.UrlConfig;

public class MoreAboutWiFiActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout disclaimerLayout,privacyLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before the version text and the rows are looked up, or
        // findViewById would return null.
        setContentView(R.layout.toolbox_more_about_wifi_activity);
        TitleBarUtil.setTitle(this, getString(R.string.about_title));
        TextView versionText = (TextView) findViewById(R.id.version_number);
        versionText.setText(AppInfoUtil.getVersionName(this));

        initViews();
        StatusBarUtil.setStatusBar(this,false);
    }

    private void initViews() {
        privacyLayout = (RelativeLayout) findViewById(R.id.id_privacy_content);
        disclaimerLayout = (RelativeLayout) findViewById(R.id.id_disclaimer);

        privacyLayout.setOnClickListener(this);
        disclaimerLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each row sends one event number, as a string to StatisticsUtil and as an int to
        // AnalyticsAgent.
        int viewId = v.getId();
        if (viewId == R.id.id_privacy_content) {
            StatisticsUtil.onEvent(MoreAboutWiFiActivity.this,"100473");
            AnalyticsAgent.onEvent(this, 100473);

            Intent intent = ImplicitStatic.getWebviewActivityIntent();
            intent.putExtra("URL", UrlConfig.getPrivacyUrl());
            // Pinning the intent to this app's package keeps the implicit intent from resolving to
            // another app's activity. The disclaimer branch below does the same.
            intent.setPackage(CommonLib.appContext.getPackageName());
            startActivity(intent);
        } else if (viewId == R.id.id_disclaimer) {
            StatisticsUtil.onEvent(MoreAboutWiFiActivity.this,"100474");
            AnalyticsAgent.onEvent(this, 100474);

            Intent intent = ImplicitStatic.getWebviewActivityIntent();
            intent.putExtra("URL", UrlConfig.getDisclaimerUrl());
            intent.setPackage(CommonLib.appContext.getPackageName());
            startActivity(intent);
        }
    }

}
