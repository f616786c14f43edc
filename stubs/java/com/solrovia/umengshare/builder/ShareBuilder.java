package com.solrovia.umengshare.builder;

import android.app.Activity;
import android.content.Intent;

import com.solrovia.umengshare.tool.ShareCallback;

/**
 * Stand-in for the share SDK's builder (the SDK is not part of this repository): it hands the
 * title, text and URL to Android's ACTION_SEND chooser and reports success once it has started it.
 * The image, account and article id only matter to the SDK and are not used here.
 */
public class ShareBuilder {
    private final Activity activity;
    private final int shareType;
    private String url;
    private String title;
    private String text;
    private ShareCallback callback;

    public ShareBuilder(Activity activity, int shareType) {
        this.activity = activity;
        this.shareType = shareType;
    }

    public ShareBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public ShareBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareBuilder setText(String text) {
        this.text = text;
        return this;
    }

    public ShareBuilder setImageUrl(String imageUrl) {
        return this;
    }

    public ShareBuilder setAccount(String account) {
        return this;
    }

    public ShareBuilder setArticleId(int articleId) {
        return this;
    }

    public ShareBuilder setCallback(ShareCallback callback, int flag) {
        this.callback = callback;
        return this;
    }

    public void share() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, text + "\n" + url);
        activity.startActivity(Intent.createChooser(send, title));
        if (callback != null) {
            callback.onShareSuccess(shareType);
        }
    }
}
