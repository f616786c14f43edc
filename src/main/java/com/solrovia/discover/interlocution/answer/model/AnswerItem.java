/*
 * A plain model filled by parse from one JSON object of an answer list.
 */
package com.solrovia.discover.interlocution.answer.model;

import org.json.JSONObject;

/**
 * One answer to a question. shortContent and collapsed are set on the client, from the lines the
 * content takes.
 */
public class AnswerItem {
    public int id;
    public String content;
    public String shortContent;
    public boolean collapsed;
    public String userName;
    public String avatarUrl;
    public String time;
    public String imageUrl;
    public int praiseCount;
    public boolean praised;
    public String detailUrl;
    public int isPlatform;

    /**
     * The opt getters never throw: missing strings become "", missing numbers 0 and missing
     * booleans false. shortContent and collapsed are left untouched.
     */
    public void parse(JSONObject jsonObject) {
        id = jsonObject.optInt("id");
        content = jsonObject.optString("content");
        userName = jsonObject.optString("username");
        avatarUrl = jsonObject.optString("avatarurl");
        time = jsonObject.optString("time");
        imageUrl = jsonObject.optString("imageurl");
        praiseCount = jsonObject.optInt("praisecount");
        praised = jsonObject.optBoolean("praised");
        detailUrl = jsonObject.optString("detailurl");
        isPlatform = jsonObject.optInt("isplatform");
    }
}
