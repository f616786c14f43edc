/*
 * Loads and shows one ad. It wraps the caller's ISdkListener in AdListenerProxy, asks the given
 * AbsAdFactory for a native or SDK ad, and calls show on whatever comes back. Because a new proxy
 * is always passed, the factory always starts load before show runs.
 */
package com.solrovia.monetize.utils;

import android.content.Context;
import android.view.View;

import com.solrovia.ad.mini.AdConstants;
import com.solrovia.monetize.model.AdInfo;
import com.taldatec.plugin.core.ISdkListener;
import com.taldatec.plugin.data.MoboAdFactoryBean;

public class AdLoader {

    /**
     * Shared loader, created lazily under the class lock by getInstance.
     */
    private static AdLoader instance;

    private AdLoader() {
    }

    public static AdLoader getInstance() {
        if (instance == null) {
            synchronized (AdLoader.class) {
                if (instance == null) {
                    instance = new AdLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Adapts AdListener callbacks to ISdkListener and logs each event. Callbacks are dropped when
     * the wrapped listener is null.
     */
    private class AdListenerProxy implements AdListener {
        private ISdkListener listener;

        AdListenerProxy(ISdkListener listener) {
            this.listener = listener;
        }

        @Override
        public void onAdFailed(int pid, int errorCode) {
            if (listener != null) {
                AdLogger.log("onAdFailed:" + pid + ",errorCode:" + errorCode);
                listener.onAdFailed(pid, errorCode);
            }
        }

        @Override
        public void onAdClicked(int pid) {
            if (listener != null) {
                AdLogger.log("onAdClicked:" + pid);
                listener.onAdClicked(pid);
            }
        }

        @Override
        public void onAdLoaded(int pid, View adView) {
            if (listener != null) {
                AdLogger.log("onAdLoaded:" + pid);
                listener.onAdLoaded(pid, adView);
            }
        }




        @Override
        public void fillAdView(AdInfo adInfo) {
            View adView = AdViewFactory.getInstance().createView(AdConstants.appContext, adInfo);
            if (adView != null) {
                adInfo.setAdView(adView);
            }
        }

        @Override
        public void onNoSupport(int adSource) {
            // Forwards the source number to noSupport, without logging it.
            if (listener != null) {
                listener.noSupport(adSource);
            }
        }

        @Override
        public void onAdClosed(int pid) {
            if (listener != null) {
                AdLogger.log("onAdClosed:" + pid);
                listener.onAdClosed(pid);
            }
        }
    }

    /**
     * A null bean does nothing. isNativeAd chooses between createNativeAd and createSdkAd, and a
     * null result, for example from an unsupported source or a non-Activity context, skips show.
     */
    public <T extends AbsAdFactory> void loadAd(Context context, Context appContext, T factory, MoboAdFactoryBean bean, ISdkListener listener) {
        if (bean != null) {
            if (bean.isNativeAd) {
                NativeAd adImp = factory.createNativeAd(context, appContext, bean, new AdListenerProxy(listener));
                if (adImp != null) {
                    adImp.show();
                }
            } else {
                SdkAd adImp = factory.createSdkAd(context, appContext, bean, new AdListenerProxy(listener));
                if (adImp != null) {
                    adImp.show();
                }
            }
        }
    }

}
