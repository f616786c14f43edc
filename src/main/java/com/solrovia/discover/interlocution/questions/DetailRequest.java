/*
 * Asks for one question's detail, sending the account, question id, place id, article type, flag
 * and source. Once the reply has been parsed, getDetail returns the filled DetailsData.
 */
package com.solrovia.discover.interlocution.questions;

import android.content.Context;

import com.solrovia.commonlib.requestor.Request;
import com.solrovia.discover.interlocution.questions.model.DetailsData;
import com.solrovia.resmodule.UrlConfig;

import org.json.JSONObject;

/**
 * A question's detail.
 */
public class DetailRequest extends Request {
    /**
     * Stays null until parse has run, so getDetail returns null before a reply has been parsed.
     */
    private DetailsData detail;

    public DetailRequest(Context context, String account, int id, int placeId, int articleType, int flag, String source) {
        super(context, UrlConfig.getAct2301Url(), false);
        addParam("account", account).addParam("questionid", id).addParam("placeid", placeId)
                .addParam("articletype", articleType).addParam("flag", flag).addParam("source", source);
    }

    @Override
    protected void parse(String json) throws Exception {
        // Each reply gets a new object, so a second parse never mixes its fields with the first.
        detail = new DetailsData();
        detail.parse(new JSONObject(json));
    }

    public DetailsData getDetail() {
        return detail;
    }
}
