/*
 * Reuses the web view screen but takes the page address from a serialized NewsBean instead of the
 * "URL" extra.
 */
package com.solrovia.discover.activity;

import com.solrovia.account.activity.SimpleWebViewActivity;
import com.solrovia.discover.bean.NewsBean;
import com.solrovia.discover.interlocution.answer.AnswerDetailsActivity;

/**
 * Shows the page of the NewsBean in its "extra_newsbean" extra.
 */
public class NewsDetailPlusActivity extends SimpleWebViewActivity {

    @Override
    protected String getPageUrl() {
        // The bean must be in the intent, as AnswerListAdapter puts it there; its detailurl is
        // what gets loaded.
        return ((NewsBean) getIntent().getSerializableExtra(AnswerDetailsActivity.EXTRA_NEWSBEAN)).detailurl;
    }
}
