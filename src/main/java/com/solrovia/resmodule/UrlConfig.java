/*
 * Builds the server addresses used by the app's modules. The base fields are public, static and
 * not final, and every getter concatenates them at call time, so assigning a new base value
 * changes the result of each getter built on it. Most getters add a path to one base, and some
 * also add an act or actionid number plus an iv value as query parameters. A few return fixed
 * addresses that no base field affects.
 */
package com.solrovia.resmodule;

import java.net.URLEncoder;

/**
 * 各模块的URL地址
 */

public class UrlConfig {
    /**
     * Timeout in milliseconds: 8 * 1000 = 8000, which is eight seconds.
     */
    public static final int TIMEOUT_MS = 8 * 1000;
    /**
     * PLACE_ID_DEFAULT supplies the placeid parameter of getSignInUrl.
     */
    public static final int PLACE_ID_DEFAULT = 1100;
    public static final int PLACE_ID_SECONDARY = 1200;
    public static final int PLACE_ID_TERTIARY = 1300;
    public static final int PLACE_ID_QUATERNARY = 2500;
    public static final int ACT_SIGN_IN = 1213;

    /**
     * Base hosts. The getters read them on each call, so a value changed at runtime shows up in
     * later results.
     */
    public static String newsBaseUrl = "https://news.newsportal.example";
    public static String newsApiBaseUrl = "https://newsapi.newsportal.example";
    public static String actBaseUrl = "https://act.newsportal.example";
    public static String shareH5BaseUrl = "http://shareh5.newsportal.example";
    public static String wwwBaseUrl = "http://www.newsportal.example";
    public static String updateBaseUrl = "http://sjupdate.newsportal.example";
    public static String weatherApiBaseUrl = "https://weatherapi.weatherhub.example";
    public static String gameBaseUrl = "http://game.gamehub.example";
    /**
     * Base for the getWeixin getters further down.
     */
    public static String weixinApiBaseUrl = "https://api.weixin.qq.com";

    public static String payBaseUrl = "http://mpay.paycenter.example";
    public static String weiboShareUrl = "https://news.newsportal.example/share/NewsWeiBo";

    /**
     * getWifiApiUrl, getUserApiUrl and the wifi user, account, info and soft getters all build on
     * actBaseUrl; getWifiUserUrl and getWifiAccountUrl return the same path.
     */
    public static String getWifiApiUrl() {
        return actBaseUrl + "/wifi/api.ashx";
    }

    public static String getUserApiUrl() {
        return actBaseUrl + "/user.ashx";
    }

    public static String getNewsBaseUrl() {
        return newsBaseUrl;
    }

    public static String getMenuUrl() {
        return newsBaseUrl + "/getmenu/";
    }

    /**
     * news/Service 特有的功能接口 act 的值
     */
    public static String getServiceUrl() {
        return newsBaseUrl + "/service";
    }

    public static String getWeChatUrl() {
        return newsBaseUrl + "/WeChat";
    }

    public static String getWifiUserUrl() {
        return actBaseUrl + "/wifi/user.ashx";
    }

    /**
     * Returns the same string as getServiceUrl; getServiceAltUrl and getSecondaryServiceUrl do
     * too.
     */
    public static String getNewsServiceBackupUrl() {
        return newsBaseUrl + "/service";
    }

    public static String getNewsApiRootUrl() {
        return newsApiBaseUrl + "/";
    }

    public static String getWifiAccountUrl() {
        return actBaseUrl + "/wifi/user.ashx";
    }

    public static String getUserInfoUrl() {
        return actBaseUrl + "/wifi/userinfo/index.aspx";
    }

    public static String getSurveyUrl() {
        return newsBaseUrl + "/survey/?iv=2";
    }

    public static String getSoftUrl() {
        return actBaseUrl + "/wifi/soft.ashx";
    }

    public static String getUpdateUrl() {
        return updateBaseUrl;
    }

    public static String getSurvey2245Url() {
        return newsApiBaseUrl + "/?actionid=2245&iv=2";
    }

    public static String getWwwUrl() {
        return wwwBaseUrl;
    }

    public static String getAct2244Url() {
        // Starts from the API root, which already ends in a slash, so the result is that root
        // followed by ?actionid=2244&iv=1.
        StringBuffer buffer = new StringBuffer(getNewsApiRootUrl());

        buffer.append("?actionid=" + 2244);
        buffer.append("&iv=" + 1);

        return buffer.toString();
    }

    public static String getUserUrl() {
        return actBaseUrl + "/user.ashx";
    }

    public static String getAct1024Url() {
        // Gives the getWifiAccountUrl result followed by ?act=1024&iv=1.
        StringBuffer buffer = new StringBuffer(getWifiAccountUrl());

        buffer.append("?act=" + 1024);
        buffer.append("&iv=" + 1);

        return buffer.toString();
    }

    public static String getAct2246Url() {
        // Adds act 2246 and iv 1 to the service path; getAct2247Url differs only in its act
        // number.
        StringBuffer buffer = new StringBuffer(getServiceUrl());

        buffer.append("?act=" + 2246);
        buffer.append("&iv=" + 1);
        return buffer.toString();
    }

    public static String getAct2247Url() {
        StringBuffer buffer = new StringBuffer(getServiceUrl());

        buffer.append("?act=" + 2247);
        buffer.append("&iv=" + 1);
        return buffer.toString();
    }

    public static String getServiceAltUrl() {
        return newsBaseUrl + "/service";
    }

    public static String getSecondaryServiceUrl() {
        return newsBaseUrl + "/service";
    }

    public static String getSetMenusUrl() {
        return newsBaseUrl + "/menu/setmenus";
    }

    /**
     * 根据城市，动态获取 栏目菜单
     */
    public static String getCityMenuUrl(String city) {
        StringBuffer buffer = new StringBuffer(newsBaseUrl + "/menu/GetCityMenu");

        // Uses the one-argument URLEncoder.encode, which encodes with the platform's default
        // charset. A null city makes it throw NullPointerException, so callers must pass a value.
        city = URLEncoder.encode(city);
        buffer.append("?city=" + city);

        return buffer.toString();
    }

    public static String getSignInUrl() {
        // Uses act 2103 and place id 1100 from PLACE_ID_DEFAULT, with no iv parameter.
        StringBuffer buffer = new StringBuffer(getServiceUrl());
        buffer.append("?act=" + 2103);
        buffer.append("&placeid=" + PLACE_ID_DEFAULT);
        return buffer.toString();
    }

    public static String getTtrbInstructionsUrl() {
        return wwwBaseUrl + "/m/instructions_ttrb.html";
    }

    public static String getMenuUrlForAccount(String city, String account) {
        // city and account are appended as given. With a null account the result ends at the city
        // path segment; otherwise ?account= and the value follow.
        StringBuffer buffer = new StringBuffer(newsBaseUrl + "/getmenu");
        buffer.append("/" + city);
        if (null != account) {
            buffer.append("?account=" + account);
        }
        return buffer.toString();
    }

    public static String getWeChatAct2232Url() {
        // Each getWeChatUrl-based getter adds an act number and an iv; only 2232 uses iv 1, and
        // the others use iv 2.
        StringBuffer buffer = new StringBuffer(getWeChatUrl());
        buffer.append("?act=" + 2232);
        buffer.append("&iv=" + 1);
        return buffer.toString();
    }

    public static String getWeChatAct2233Url() {
        StringBuffer buffer = new StringBuffer(getWeChatUrl());
        buffer.append("?act=" + 2233);
        buffer.append("&iv=" + 2);
        return buffer.toString();
    }

    public static String getWeChatAct2236Url() {
        StringBuffer buffer = new StringBuffer(getWeChatUrl());
        buffer.append("?act=" + 2236);
        buffer.append("&iv=" + 2);
        return buffer.toString();
    }

    public static String getWeChatAct2241Url() {
        StringBuffer buffer = new StringBuffer(getWeChatUrl());
        buffer.append("?act=" + 2241);
        buffer.append("&iv=" + 2);
        return buffer.toString();
    }

    public static String getWeChatAct2230Url() {
        StringBuffer buffer = new StringBuffer(getWeChatUrl());
        buffer.append("?act=" + 2230);
        buffer.append("&iv=" + 2);
        return buffer.toString();
    }

    public static String getWeChatAct2231Url() {
        StringBuffer buffer = new StringBuffer(getWeChatUrl());
        buffer.append("?act=" + 2231);
        buffer.append("&iv=" + 2);
        return buffer.toString();
    }

    public static String getWeChatAct2234Url() {
        StringBuffer buffer = new StringBuffer(getWeChatUrl());
        buffer.append("?act=" + 2234);
        buffer.append("&iv=" + 2);
        return buffer.toString();
    }

    public static String getApiUrl() {
        return weatherApiBaseUrl + "/api/";
    }

    public static String getForeignApiUrl() {
        return weatherApiBaseUrl + "/foreignApi/";
    }

    public static String getWallpaperUrl() {
        return weatherApiBaseUrl + "/static/app/wallpaper/?htype=h5";
    }

    /**
     * 游戏H5页面地址
     */
    public static String getAppUrl() {
        return gameBaseUrl + "/app.html";
    }

    public static String getBookStoreUrl() {
        return shareH5BaseUrl + "/H5BookStore/";
    }

    public static String getAct2249Url() {
        // Act 2249 gets no iv parameter.
        StringBuffer buffer = new StringBuffer(getServiceUrl());

        buffer.append("?act=" + 2249);
        return buffer.toString();
    }

    public static String getAct9901Url() {
        // The 9901, 9902, 2251, 2252 and 2253 getters write the act query inline on the service
        // path, with no iv.
        return newsBaseUrl + "/service?act=9901";
    }

    public static String getAct9902Url() {
        return newsBaseUrl + "/service?act=9902";
    }

    public static String getPrivacyUrl() {
        return wwwBaseUrl + "/privacy_ttrb.html";
    }

    public static String getDisclaimerUrl() {
        return wwwBaseUrl + "/disclaimer_ttrb.html";
    }

    public static String getWeiboShareUrl() {
        return weiboShareUrl;
    }

    public static String getAct2250Url() {
        StringBuffer buffer = new StringBuffer(getServiceUrl());

        buffer.append("?act=" + 2250);
        buffer.append("&iv=" + 2);
        return buffer.toString();
    }

    public static String getAct9905Url() {
        // The root's trailing slash acts as the separator, so "service" follows it directly, with
        // actionid 9905.
        StringBuffer buffer = new StringBuffer(getNewsApiRootUrl());
        buffer.append("service?actionid=9905");
        return buffer.toString();
    }

    public static String getWeixinAccessTokenUrl() {
        // Each getWeixin getter ends in "?", so the caller appends its own query parameters
        // straight after.
        return weixinApiBaseUrl + "/sns/oauth2/access_token?";
    }

    public static String getWeixinAuthUrl() {
        return weixinApiBaseUrl + "/sns/auth?";
    }

    public static String getWeixinRefreshTokenUrl() {
        return weixinApiBaseUrl + "/sns/oauth2/refresh_token?";
    }

    public static String getWeixinUserInfoUrl() {
        return weixinApiBaseUrl + "/sns/userinfo?";
    }

    public static String getRebateUrl() {
        // A fixed address that ignores every base field, so reassigning actBaseUrl or the others
        // leaves it unchanged. The task and integral getters behave the same way.
        return "http://acth5.newsportal.example/act/Rebate?";
    }

    public static String getAct7009Url() {
        // The actionid getters on newsApiBaseUrl differ in their iv: 7009, 7010 and 7011 add iv 1,
        // while 9910, 2301, 2302 and 2305 add none.
        return newsApiBaseUrl + "/service?actionid=7009&iv=1";
    }

    public static String getAct7010Url() {
        return newsApiBaseUrl + "/service?actionid=7010&iv=1";
    }

    public static String getAct2253Url() {
        return newsBaseUrl + "/service?act=2253";
    }

    public static String getAct7011Url() {
        return newsApiBaseUrl + "/service?actionid=7011&iv=1";
    }

    public static String getAct2251Url() {
        return newsBaseUrl + "/service?act=2251";
    }

    /**
     * 任务
     */
    public static String getTaskUrl() {
        return "http://acth5.newsportal.example/act/sttask";
    }

    /**
     * 积分兑换
     */
    public static String getIntegralExchangeUrl() {
        return "http://acth5.newsportal.example/act/IntegralExchange";
    }

    /**
     * 积分规则
     */
    public static String getIntegralRuleUrl() {
        return "http://acth5.newsportal.example/act/stintegralRule";
    }

    public static String getAct9910Url() {
        return newsApiBaseUrl + "/service?actionid=9910";
    }

    public static String getAct2252Url() {
        return newsBaseUrl + "/service?act=2252";
    }

    public static String getAct2301Url() {
        return newsApiBaseUrl + "/service?actionid=2301";
    }

    public static String getAct2302Url() {
        return newsApiBaseUrl + "/service?actionid=2302";
    }

    public static String getAct2305Url() {
        return newsApiBaseUrl + "/service?actionid=2305";
    }
}
