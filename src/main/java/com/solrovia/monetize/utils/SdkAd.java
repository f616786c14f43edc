/*
 * Contract for SDK ads from createSdkAd; AdLoader only calls show.
 */
package com.solrovia.monetize.utils;

/**
 * SDK广告
 */
public interface SdkAd {

    void show();
}
