/*
 * A GET request that reads the answer list response in parse, on the worker thread, so getAnswers
 * and getNextCursor are ready inside onSuccess.
 */
package com.solrovia.discover.interlocution.questions;

import android.content.Context;

import com.solrovia.commonlib.requestor.Request;
import com.solrovia.discover.interlocution.answer.model.AnswerItem;
import com.solrovia.resmodule.UrlConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of answers: to one question, or to all of them when the id is 0. An empty cursor asks for
 * the first page; the answer's cursor is empty on the last one.
 */
public class AnswerListRequest extends Request {
    private List<AnswerItem> answers;
    private String nextCursor;

    public AnswerListRequest(Context context, String account, int id, String source, String cursor) {
        super(context, UrlConfig.getAct2302Url(), false);
        // Parameters are fixed at construction, and a null cursor is sent as an empty value.
        addParam("account", account).addParam("questionid", id).addParam("source", source).addParam("cursor", cursor);
    }

    @Override
    protected void parse(String json) throws Exception {
        JSONObject object = new JSONObject(json);
        nextCursor = object.optString("nextcursor");
        // A response without an "answers" array throws here, which Request turns into
        // STATUS_PARSE_ERROR, whereas nextcursor may be missing.
        JSONArray array = object.getJSONArray("answers");
        // A fresh list is made on each parse; getAnswers stays null until a parse gets this far.
        answers = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            AnswerItem item = new AnswerItem();
            item.parse(array.getJSONObject(i));
            answers.add(item);
        }
    }

    public String getNextCursor() {
        return nextCursor;
    }

    public List<AnswerItem> getAnswers() {
        return answers;
    }
}
