/*
 * Holds static senders for answer actions. questionReplyPraise fills a Request with the answer's
 * ids and the action type and sends it, leaving the reply to the caller's callback.
 */
package com.solrovia.discover.request;

import android.content.Context;

import com.solrovia.commonlib.requestor.Request;
import com.solrovia.resmodule.UrlConfig;

/**
 * Requests about the answers of questions.
 */
public class InlcRequestHelper {

    /** Praises an answer; the server answers with a message to show. */
    public static void questionReplyPraise(Context context, String account, String replyId, int action,
                                           int commentId, int parentId, int type, Request.Callback callback) {
        // addParam returns the request, so the whole chain ends in send on that same request.
        new Request(context, UrlConfig.getAct9910Url(), true).addParam("account", account)
                .addParam("replyid", replyId).addParam("action", action).addParam("commentid", commentId)
                .addParam("parentid", parentId).addParam("type", type).send(callback);
    }
}
