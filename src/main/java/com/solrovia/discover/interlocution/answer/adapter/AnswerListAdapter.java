/*
 * Loads answers page by page through AnswerListRequest with question id 0, keeps the server's
 * cursor between pages and binds each answer to a row. loadData starts a search and loadMore
 * continues it with the saved cursor. A tap packs the answer into a NewsBean and opens
 * NewsDetailPlusActivity.
 */
package com.solrovia.discover.interlocution.answer.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrovia.account.manager.AccountManager;
import com.solrovia.commonlib.requestor.Request;
import com.solrovia.commonlib.utils.CommonConstants;
import com.solrovia.discover.R;
import com.solrovia.discover.activity.NewsDetailPlusActivity;
import com.solrovia.discover.bean.NewsBean;
import com.solrovia.discover.interlocution.answer.AnswerDetailsActivity;
import com.solrovia.discover.interlocution.answer.model.AnswerItem;
import com.solrovia.discover.interlocution.questions.AnswerListRequest;
import com.solrovia.discover.util.status.StatusView;
import com.solrovia.mobo.sdk.util.NetworkUtil;
import com.solrovia.mobo.sdk.util.StringUtil;

/**
 * 全部回答: the answers of all questions, a page at a time; a tap opens the answer's page.
 */
public class AnswerListAdapter extends AbsRecyclerViewAdapter<AnswerItem> {
    /**
     * The cursor the last page returned. It is empty after the last page and null before any
     * answer arrives.
     */
    private String nextCursor;
    /**
     * Kept so that later pages ask for the same keyword as the first.
     */
    private String keyword;

    public AnswerListAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    /** Asks for the first page of the answers that match keyword (all of them for null) and adds it. */
    public void loadData(String keyword) {
        this.keyword = keyword;
        // Rows already held are not cleared here.
        loadPage(null);
    }

    /** Asks for the page after cursor (null or "" for the first one) and adds it. */
    private void loadPage(String cursor) {
        showLoading();
        // Same account rule as AccountBusiness: the signed-in name, or "no_account".
        String account = AccountManager.isLogin() ? AccountManager.getUser().account : "no_account";
        // Question id 0 asks for answers to all questions, and a null keyword is sent as an empty
        // value.
        new AnswerListRequest(context, account, 0, CommonConstants.source, cursor).addParam("keyword", keyword).send(new Request.Callback() {
            @Override
            public void onSuccess(Request request, String json) {
                AnswerListRequest answerRequest = (AnswerListRequest) request;
                // optString gives "" when the server omits nextcursor, so a missing cursor reads
                // as the last page.
                nextCursor = answerRequest.getNextCursor();
                // The second argument is true only when a cursor came back, that is, when another
                // page exists. parse has filled getAnswers before this runs.
                addItems(answerRequest.getAnswers(), !TextUtils.isEmpty(nextCursor));
            }

            @Override
            public void onFailure(Request request, int status, String errorMsg) {
                // An empty list offers a retry; a failed next page hides the footer until the
                // next scroll to the end.
                if (items.isEmpty()) {
                    statusView.showStatus(overlayLayout, StatusView.STATUS_FAILED);
                } else {
                    setLoadState(STATE_IDLE);
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void loadMore() {
        super.loadMore();
        // With no network nothing is requested, and whatever super.loadMore set stays as it is.
        if (NetworkUtil.isNetworkAvailable(context)) {
            // The saved cursor continues the same keyword from where the last page ended.
            loadPage(nextCursor);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createClickableHolder(R.layout.answer_item, parent);
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // userName goes through StringUtil.toDisplayText, while content and time are shown as
        // received.
        AnswerItem item = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(StringUtil.toDisplayText(item.userName));
        ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(item.content);
        ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(item.time);
    }

    @Override
    protected void onDataItemClick(View v, int position) {
        // Only id, detailUrl and a fixed type are copied into the bean.
        AnswerItem item = items.get(position);
        NewsBean bean = new NewsBean();
        bean.id = item.id;
        bean.detailurl = item.detailUrl;
        bean.type = 12;
        // Started from the adapter's context, with the bean serialized under EXTRA_NEWSBEAN.
        Intent intent = new Intent(context, NewsDetailPlusActivity.class);
        intent.putExtra(AnswerDetailsActivity.EXTRA_NEWSBEAN, bean);
        context.startActivity(intent);
    }
}
