/*
 * Contract for non-SDK ads from createNativeAd; AdLoader calls show after the factory starts load.
 */
package com.solrovia.monetize.utils;

import android.view.View;

import com.solrovia.monetize.model.AdInfo;

/**
 * 非SDK广告
 */
public interface NativeAd {

    void load(AdListener adListener);

    void setAdView(View adView);

    void show();

    AdInfo getAdInfo(Object object);

}
