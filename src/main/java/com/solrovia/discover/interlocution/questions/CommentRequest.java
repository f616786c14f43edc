/*
 * Builds the request that sends an account's comment on one question id, putting the three values
 * in the account, questionid and content parameters.
 */
package com.solrovia.discover.interlocution.questions;

import android.content.Context;

import com.solrovia.commonlib.requestor.Request;
import com.solrovia.resmodule.UrlConfig;

/**
 * Posts a comment on a question; it becomes the question's newest answer.
 */
public class CommentRequest extends Request {

    public CommentRequest(Context context, String account, int id, String comment) {
        super(context, UrlConfig.getAct2305Url(), true);
        addParam("account", account).addParam("questionid", id).addParam("content", comment);
    }
}
