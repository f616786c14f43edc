/*
 * Shows a horizontal strip of labels above a vertical list of questions, and one
 * QuestionListRequest with no keyword fills both. On success the labels are added into the list
 * the label adapter already holds. The questions field is replaced by the reply's list and handed
 * to the question adapter. onItemClick then reads that same field, so a tap at position n opens
 * the answers of the n-th question in the reply. On failure a toast shows and both lists stay
 * empty.
 */
package com.solrovia.discover.interlocution.questions;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solrovia.commonlib.base.NobackActivity;
import com.solrovia.commonlib.requestor.Request;
import com.solrovia.discover.R;
import com.solrovia.discover.interlocution.answer.AnswerDetailsActivity;
import com.solrovia.discover.interlocution.questions.adapter.QuestionsFragmentAdapter;
import com.solrovia.discover.interlocution.questions.adapter.QuestionsLabelFragmentAdapter;
import com.solrovia.discover.interlocution.questions.model.QuestionItem;
import com.solrovia.discover.interlocution.questions.model.Tag;
import com.solrovia.discover.view.recyclerview.listener.OnItemClickListener;
import com.solrovia.mobo.sdk.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题列表: the labels of the questions, and the questions; tapping one opens its answers.
 */
public class QuestionsActivity extends NobackActivity implements OnItemClickListener {
    /**
     * Not final because the success callback replaces it with the reply's list, so onItemClick
     * always indexes the list the adapter was last given.
     */
    private List<QuestionItem> questions = new ArrayList<>();
    /**
     * Final and filled in place because the label adapter was built on this very list; assigning a
     * new list here would leave the adapter showing the old one.
     */
    private final List<Tag> labels = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.questions_layout);
        RecyclerView labelList = (RecyclerView) findViewById(R.id.label_list);
        labelList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        final QuestionsLabelFragmentAdapter labelAdapter = new QuestionsLabelFragmentAdapter(this, labels);
        labelList.setAdapter(labelAdapter);
        RecyclerView questionList = (RecyclerView) findViewById(R.id.question_list);
        questionList.setLayoutManager(new LinearLayoutManager(this));
        final QuestionsFragmentAdapter questionAdapter = new QuestionsFragmentAdapter(this, questions);
        questionAdapter.setOnItemClickListener(this);
        questionList.setAdapter(questionAdapter);

        // A null keyword asks for the unfiltered list.
        new QuestionListRequest(this, null).send(new Request.Callback() {
            @Override
            public void onSuccess(Request request, String json) {
                QuestionListRequest listRequest = (QuestionListRequest) request;
                labels.addAll(listRequest.getLabels());
                labelAdapter.notifyDataSetChanged();
                questions = listRequest.getQuestions();
                questionAdapter.setItems(questions);
            }

            @Override
            public void onFailure(Request request, int status, String errorMsg) {
                ToastUtil.show(QuestionsActivity.this, getString(R.string.user_loading_failure));
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, AnswerDetailsActivity.class);
        // Passes the question id, not the position, under the questionId extra, the same extra
        // AnswerDetailsActivityTest starts that activity with.
        intent.putExtra("questionId", questions.get(position).getQuestionid());
        startActivity(intent);
    }
}
