/*
 * Asks for the question list by keyword and turns the reply into two lists. Questions are read
 * field by field into QuestionItem objects, and each label is parsed by Tag. Both getters return
 * null until parse has run.
 */
package com.solrovia.discover.interlocution.questions;

import android.content.Context;

import com.solrovia.commonlib.requestor.Request;
import com.solrovia.discover.interlocution.questions.model.QuestionItem;
import com.solrovia.discover.interlocution.questions.model.Tag;
import com.solrovia.resmodule.UrlConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The questions whose title holds the keyword (all of them for none), with their labels.
 */
public class QuestionListRequest extends Request {
    private List<QuestionItem> questions;
    private List<Tag> labels;

    public QuestionListRequest(Context context, String keyword) {
        super(context, UrlConfig.getAct7009Url(), false);
        addParam("keyword", keyword);
    }

    @Override
    protected void parse(String json) throws Exception {
        JSONObject object = new JSONObject(json);
        // getJSONArray throws when an array is missing, so a reply without questions or labels
        // fails the whole parse instead of giving an empty list.
        JSONArray array = object.getJSONArray("questions");
        questions = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject question = array.getJSONObject(i);
            QuestionItem item = new QuestionItem();
            // The opt readers turn an absent field into 0 or an empty string instead of failing.
            item.setQuestionid(question.optInt("questionid"));
            item.setQuestiontitle(question.optString("questiontitle"));
            item.setAnswercount(question.optInt("answercount"));
            questions.add(item);
        }
        array = object.getJSONArray("labels");
        // Both lists are created anew on each parse, so lists a caller already holds are left as
        // they were.
        labels = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            Tag tag = new Tag();
            tag.parse(array.getJSONObject(i));
            labels.add(tag);
        }
    }

    public List<QuestionItem> getQuestions() {
        return questions;
    }

    public List<Tag> getLabels() {
        return labels;
    }
}
