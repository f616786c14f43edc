/*
 * Callbacks an ad reports through as it loads, is clicked and is closed; AdFactory calls
 * onNoSupport when the ad source is unknown.
 */
package com.solrovia.monetize.utils;

import android.view.View;

import com.solrovia.monetize.model.AdInfo;

/**
 * 广告监听器
 */
public interface AdListener {

    void onAdLoaded(int pid, View view);

    void onAdFailed(int pid, int errorCode);

    void onAdClosed(int pid);

    void onAdClicked(int pid);

    /**
     * 填充AdInfo的AdView
     */
    void fillAdView(AdInfo adInfo);

    /**
     * 广告来源不支持时回调
     *
     * @param adSource
     */
    void onNoSupport(int adSource);
}
