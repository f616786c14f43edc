/*
 * Picks the view class that renders an AdInfo from its show type, and returns that class's view.
 */
package com.solrovia.monetize.utils;

import android.content.Context;
import android.view.View;

import com.solrovia.monetize.model.AdInfo;
import com.solrovia.monetize.view.AdViewDefault;
import com.solrovia.monetize.view.AdViewTypeSix;
import com.solrovia.monetize.view.AdViewTypeTwentyOne;

public class AdViewFactory {

    /**
     * Shared instance, created lazily by getInstance.
     */
    private static AdViewFactory instance = null;

    public static AdViewFactory getInstance() {
        if (instance == null) {
            synchronized (AdViewFactory.class) {
                if (instance == null) {
                    instance = new AdViewFactory();
                }
            }
        }
        return instance;
    }

    private AdViewFactory() {
    }

    /**
     * 根据广告信息创建对应的AdView
     *
     * @param context
     * @param adInfo  广告数据
     */
    public View createView(Context context, AdInfo adInfo) {
        View adView = null;
        // adInfo must be non-null, because its show type is read at once. Types 21 and 6 have
        // their own classes; 7 and every other value, for example 3, use AdViewDefault.
        switch (adInfo.getAdShowtype()) {
            case 21:
                adView = new AdViewTypeTwentyOne(context, adInfo).getView();
                break;
            case 6:
                adView = new AdViewTypeSix(context, adInfo).getView();
                break;
            case 7:
            default:
                //默认与 7 使用同一种AdView
                adView = new AdViewDefault(context, adInfo).getView();
                break;
        }
        return adView;
    }
}
