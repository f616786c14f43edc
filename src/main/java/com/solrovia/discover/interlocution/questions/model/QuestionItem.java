/*
 * Plain serializable holder for one question in a list: its id, title and answer count, set and
 * read through accessors. Until a setter runs, the id and count are 0 and the title is null.
 */
package com.solrovia.discover.interlocution.questions.model;

import java.io.Serializable;

public class QuestionItem implements Serializable{
    //问题id
    private int questionid;
    //问题标题
    private String questiontitle;
    //问题答案数
    private int answercount;

    public void setQuestionid(int questionid) {
        this.questionid = questionid;
    }

    public void setQuestiontitle(String questiontitle) {
        this.questiontitle = questiontitle;
    }

    public void setAnswercount(int answercount) {
        this.answercount = answercount;
    }

    public int getQuestionid() {
        return questionid;
    }

    public String getQuestiontitle() {
        return questiontitle;
    }

    public int getAnswercount() {
        return answercount;
    }
}
