/*
 * Holds one question's detail read from a JSON object: title, summary, follow state, follow and
 * answer counts, share fields, image addresses and tags. parse fills the fields from lower-case
 * keys and builds each tag through Tag.parse. toString prints most of the fields as one line of
 * text.
 */
package com.solrovia.discover.interlocution.questions.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 问题对象
 */
public class DetailsData {
    //问题标题
    public String title;
    //内容
    public String summary;
    //标签
    public List<Tag> tagList;
    // 是否关注
    public boolean isFollow;
    // 关注数
    public int followCount;
    // 回答数
    public int answerCount;
    /**
     * 分享内容
     */
    public String shareContent;
    /**
     * 分享图片链接
     */
    public String shareImageUrl;
    /**
     * sharetitle：分享标题
     */
    public String shareTitle;
    /**
     * shareurl：分享链接
     */
    public String shareUrl;
    public List<String> imageList;
    /**
     * parse never sets shortContent or collapsed, so they keep whatever callers assign.
     */
    public String shortContent;
    public boolean collapsed;

    /**
     * Missing keys fall back to the org.json opt defaults: empty strings for text, false for
     * isfollow and 0 for counts. A null object changes nothing.
     */
    public void parse(JSONObject jsonObject) throws Exception {
        if (jsonObject != null) {
            title = jsonObject.optString("title");
            summary = jsonObject.optString("summary");

            isFollow = jsonObject.optBoolean("isfollow");
            followCount = jsonObject.optInt("followcount");
            answerCount = jsonObject.optInt("anscount");
            shareContent = jsonObject.optString("sharecontent");
            shareImageUrl = jsonObject.optString("shareimageurl");
            shareUrl = jsonObject.optString("shareurl");
            shareTitle = jsonObject.optString("sharetitle");
            JSONArray imageArray = jsonObject.optJSONArray("imagelist");
            // imageList and tagList are replaced only when their array holds at least one entry. A
            // missing or empty array leaves the earlier value, which is null on a fresh object.
            if (imageArray != null && imageArray.length() > 0) {
                imageList = new ArrayList<String>();
                for (int i = 0; i < imageArray.length(); i++) {
                    imageList.add(imageArray.getString(i));
                }
            }
            JSONArray taglistArray = jsonObject.optJSONArray("taglist");
            if (taglistArray != null && taglistArray.length() > 0) {
                tagList = new ArrayList<Tag>();
                for (int i = 0; i < taglistArray.length(); i++) {
                    Tag tag = new Tag();
                    // getJSONObject throws when an entry is not an object, which ends parse
                    // through its throws clause with the later tags unread.
                    tag.parse(taglistArray.getJSONObject(i));
                    tagList.add(tag);
                }
            }
        }
    }

    @Override
    public String toString() {
        // imageList, shortContent and collapsed are left out of this text.
        return "DetailsData{" +
                "title='" + title + '\'' +
                ", summary='" + summary + '\'' +
                ", taglist=" + tagList +
                ", isfollow=" + isFollow +
                ", followcount=" + followCount +
                ", anscount=" + answerCount +
                ", sharecontent='" + shareContent + '\'' +
                ", shareimageurl='" + shareImageUrl + '\'' +
                ", shareurl='" + shareUrl + '\'' +
                ", sharetitle='" + shareTitle + '\'' +
                '}';
    }
}
