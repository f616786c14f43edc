/*
 * Turns a MoboAdFactoryBean into a concrete ad object. The class is picked from the bean's
 * adSource and, for SDK ads, also from adshowplace. Each create method builds the ad and, only
 * when a listener is given, starts its load at once with that listener, so the caller gets back an
 * ad that is already loading. An unknown adSource reports onNoSupport and yields null. A known
 * source whose place or context does not fit also yields null, but fires no callback.
 */
package com.solrovia.monetize.utils;

import android.app.Activity;
import android.content.Context;

import com.solrovia.monetize.source2.SdkBannerAd;
import com.solrovia.monetize.source4.FeedNativeAd;
import com.solrovia.monetize.source4.InterstitialSdkAd;
import com.solrovia.monetize.source4.SplashSdkAd;
import com.solrovia.monetize.source5.ExpressNativeAd;
import com.solrovia.monetize.source7.BannerNativeAd;
import com.solrovia.monetize.source7.SplashAd;
import com.taldatec.plugin.data.MoboAdFactoryBean;

/**
 * Ad工厂
 */
public class AdFactory extends AbsAdFactory {


    /**
     * Shared factory, built lazily by getInstance; it holds no other state.
     */
    private static AdFactory instance = null;

    /**
     * Creates the instance on the first call and rechecks under the class lock, so two threads
     * that both pass the outer null check still construct only one factory.
     */
    public static AdFactory getInstance() {
        if (instance == null) {
            synchronized (AdFactory.class) {
                if (instance == null) {
                    instance = new AdFactory();
                }
            }
        }
        return instance;
    }

    private AdFactory() {
    }

    @Override
    public NativeAd createNativeAd(Context context, Context appContext, MoboAdFactoryBean adFactoryBean, AdListener adListener) {
        // Native ads are built from appContext only, and context is not read here. Sources 4, 5
        // and 7 each pass the same seven bean fields, in the same order, to their class.
        int adSource = adFactoryBean.adSource;
        NativeAd adImp = null;
        switch (adSource) {
            case 4:
                adImp = new FeedNativeAd(appContext, adFactoryBean.adShowType, adFactoryBean.adId, adFactoryBean.placeId, adFactoryBean.index, adFactoryBean.adshowplace, adFactoryBean.isSpareAd);
                // Without a listener the ad comes back unloaded, and the caller has to start the
                // load itself.
                if (adListener != null) {
                    adImp.load(adListener);
                }
                break;
            case 5:
                adImp = new ExpressNativeAd(appContext, adFactoryBean.adShowType, adFactoryBean.adId, adFactoryBean.placeId, adFactoryBean.index, adFactoryBean.adshowplace, adFactoryBean.isSpareAd);
                if (adListener != null) {
                    adImp.load(adListener);
                }
                break;
            case 7:
                adImp = new BannerNativeAd(appContext, adFactoryBean.adShowType, adFactoryBean.adId, adFactoryBean.placeId, adFactoryBean.index, adFactoryBean.adshowplace, adFactoryBean.isSpareAd);
                if (adListener != null) {
                    adImp.load(adListener);
                }
                break;
            // Any other source, for example 3, calls onNoSupport(3) and leaves adImp null, so null
            // is returned.
            default:
                if (adListener != null) {
                    adListener.onNoSupport(adSource);
                }
                break;
        }
        return adImp;
    }


    @Override
    public SdkAd createSdkAd(Context context, Context appContext, MoboAdFactoryBean adFactoryBean, AdListener adListener) {
        // adshowplace only matters for sources 4 and 7: place 1 picks a splash ad and place 2 an
        // interstitial.
        int adSource = adFactoryBean.adSource;
        int adshowplace = adFactoryBean.adshowplace;
        SdkAd adImp = null;
        switch (adSource) {
            // Source 2 ignores adshowplace and builds a banner on appContext; here adId is passed
            // before adShowType.
            case 2: {
                SdkBannerAd bannerAd = new SdkBannerAd(appContext, adFactoryBean.adId, adFactoryBean.adShowType, adFactoryBean.placeId, adFactoryBean.index, adFactoryBean.adshowplace);
                adImp = bannerAd;
                if (adListener != null) {
                    bannerAd.load(adListener);
                }
                break;
            }
            case 4:
                switch (adshowplace) {
                    case 1:
                        // A splash needs both splashAdImage and splashAdButton from the bean and
                        // an Activity context. If any of these is missing, no ad is made and null
                        // comes back with no listener callback.
                        if (adFactoryBean.splashAdImage != null && adFactoryBean.splashAdButton != null && context instanceof Activity) {
                            SplashSdkAd splashSdkAd = new SplashSdkAd((Activity) context, adFactoryBean.adId, adFactoryBean.splashAdImage, adFactoryBean.splashAdButton);
                            adImp = splashSdkAd;
                            if (adListener != null) {
                                splashSdkAd.load(adListener);
                            }
                        }
                        break;
                    case 2:
                        // An interstitial also needs an Activity context. For example, adSource 4
                        // with adshowplace 2 and only an application Context returns null
                        // silently.
                        if (context instanceof Activity) {
                            InterstitialSdkAd interstitialSdkAd = new InterstitialSdkAd((Activity) context, adFactoryBean.adId, adFactoryBean.placeId, adFactoryBean.adshowplace);
                            adImp = interstitialSdkAd;
                            if (adListener != null) {
                                interstitialSdkAd.load(adListener);
                            }
                        }
                        break;
                }
                break;
            // Source 7 handles only place 1. Place 2 or any other value leaves adImp null, and
            // onNoSupport is not called.
            case 7:
                switch (adshowplace) {
                    case 1:
                        if (adFactoryBean.splashAdImage != null && adFactoryBean.splashAdButton != null && context instanceof Activity) {
                            SplashAd splashAd = new SplashAd((Activity) context, adFactoryBean.adId, adFactoryBean.splashAdImage, adFactoryBean.splashAdButton);
                            adImp = splashAd;
                            if (adListener != null) {
                                splashAd.load(adListener);
                            }
                        }
                        break;
                }
                break;
            default:
                if (adListener != null) {
                    adListener.onNoSupport(adSource);
                }
                break;
        }
        return adImp;
    }

}
