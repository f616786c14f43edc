/*
 * Shows question tips for a search field. The owner stores the current keyword with setKeyword and
 * calls loadTips for it, and only the answer for the keyword still current replaces the list. A
 * tap opens AnswerDetailsActivity with the question id.
 */
package com.solrovia.discover.interlocution.answer.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrovia.commonlib.requestor.Request;
import com.solrovia.discover.R;
import com.solrovia.discover.interlocution.answer.AnswerDetailsActivity;
import com.solrovia.discover.interlocution.questions.QuestionListRequest;
import com.solrovia.discover.interlocution.questions.model.QuestionItem;
import com.solrovia.discover.util.status.StatusView;

import java.util.List;

/**
 * Search tips: the questions whose title holds the typed keyword; a tap opens the question.
 */
public class AnswerTipListAdapter extends AbsRecyclerViewAdapter<QuestionItem> {
    /** The keyword in the search field now; tips for an older one are dropped. */
    private String keyword;

    public AnswerTipListAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    /**
     * Must be set to the same keyword that loadTips is given, or that answer is dropped.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /** Asks for the tips of keyword; a failed load leaves the tips as they are. */
    public void loadTips(final String keyword) {
        new QuestionListRequest(context, keyword).send(new Request.Callback() {
            @Override
            public void onSuccess(Request request, String json) {
                // Guards against out-of-order answers. If the user typed "ab" after "a", a late
                // answer for "a" no longer equals the stored "ab" and is ignored.
                if (keyword.equals(AnswerTipListAdapter.this.keyword)) {
                    setTips(((QuestionListRequest) request).getQuestions());
                }
            }

            @Override
            public void onFailure(Request request, int status, String errorMsg) {
            }
        });
    }

    /** Shows these tips in place of the old ones; null clears them. */
    public void setTips(List<QuestionItem> tips) {
        // Old rows are removed first, so tips never pile up across keywords.
        reset();
        statusView.showStatus(overlayLayout, StatusView.STATUS_DATA);
        // With null, the list stays empty under the data status.
        if (tips != null) {
            // false, because tips come as one page and no more are loaded.
            addItems(tips, false);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createClickableHolder(R.layout.problem_item_layout, parent);
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.problem)).setText(items.get(position).getQuestiontitle());
    }

    @Override
    protected void onDataItemClick(View v, int position) {
        Intent intent = new Intent(context, AnswerDetailsActivity.class);
        // The id travels as the "questionId" extra.
        intent.putExtra("questionId", items.get(position).getQuestionid());
        context.startActivity(intent);
    }
}
