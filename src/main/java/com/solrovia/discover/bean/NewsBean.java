/*
 * A plain serializable holder passed as an intent extra; AnswerListAdapter fills id, type and
 * detailurl.
 */
package com.solrovia.discover.bean;

import java.io.Serializable;

/**
 * An article (a question or an answer) handed between screens.
 */
public class NewsBean implements Serializable {
    public int id;
    public int type;
    public int articletype;
    public int placeId;
    public String detailurl;
    public String avatarurl;
    public String recommendurl;
    public int isplatform;
}
