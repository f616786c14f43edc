/*
 * Lists all answers and lets the user search them. AnswerListAdapter loads the unfiltered list at
 * start, and is reset and reloaded with a keyword when the IME search action fires.
 * AnswerTipListAdapter receives every edit as its keyword and loads suggestions one second after a
 * nonempty edit, or is cleared when the box empties. The search box hides its cursor until it is
 * tapped.
 */
package com.solrovia.discover.interlocution.answer;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrovia.analytics.AnalyticsAgent;
import com.solrovia.commonlib.base.NobackActivity;
import com.solrovia.commonlib.utils.CommonConstants;
import com.solrovia.discover.R;
import com.solrovia.discover.interlocution.answer.adapter.AnswerListAdapter;
import com.solrovia.discover.interlocution.answer.adapter.AnswerTipListAdapter;
import com.solrovia.mobo.sdk.statistics.StatisticsUtil;
import com.solrovia.mobo.sdk.util.view.KeyboardUtil;

/**
 * 全部回答列表
 */
public class AnswerListActivity extends NobackActivity implements View.OnClickListener {

    /**
     * Holds this activity for the adapters and the listeners.
     */
    private Context context;
    private RecyclerView answerRecyclerView;
    private EditText searchEdit;
    private ImageView backButton;
    private RecyclerView tipRecyclerView;
    private AnswerListAdapter answerAdapter;
    private AnswerTipListAdapter tipAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.answer_list_layout);
        initViews();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        context = this;
        answerRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        searchEdit = (EditText) findViewById(R.id.answer_search_et);
        // The cursor stays hidden until onClick shows it on the first tap.
        searchEdit.setCursorVisible(false);
        backButton = (ImageView) findViewById(R.id.back);
        tipRecyclerView = (RecyclerView) findViewById(R.id.wenda_search_tip_list);
        // The adapters are built after the views are found, since each one takes its RecyclerView.
        initAdapters();
        bindListeners();
    }

    /**
     * 初始化适配器
     */
    private void initAdapters() {
        answerAdapter = new AnswerListAdapter(context, answerRecyclerView);
        // The first answers load has no keyword, so it lists all answers.
        answerAdapter.loadData(null);
        tipAdapter = new AnswerTipListAdapter(context, tipRecyclerView);
    }

    /**
     * 绑定事件
     */
    private void bindListeners() {
        backButton.setOnClickListener(this);
        searchEdit.setOnClickListener(this);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled, and returning true consumes it. A
                // nonempty keyword clears the answers and reloads those that match it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    StatisticsUtil.onEvent(context, "200270");
                    AnalyticsAgent.onSimpleEvent(context, 200270, CommonConstants.source);

                    KeyboardUtil.hideKeyboard(searchEdit);

                    // An empty keyword only hides the keyboard and leaves the current list in
                    // place.
                    String keyword = searchEdit.getText().toString();
                    if(!TextUtils.isEmpty(keyword)){
                        answerAdapter.reset();
                        answerAdapter.loadData(keyword);
                    }
                    return true;
                }
                return false;
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                final String keyword = searchEdit.getText().toString();
                // Every edit passes its keyword at once, before any tips load.
                tipAdapter.setKeyword(keyword);
                if(!TextUtils.isEmpty(keyword)){
                    // Each nonempty edit schedules its own tip load one second later with the text
                    // of that moment, and earlier scheduled loads still run; for example, typing
                    // "ab" queues loads for "a" and for "ab".
                    searchEdit.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tipAdapter.loadTips(keyword);
                        }
                    }, 1000);

                } else {
                    // An empty box clears the tips immediately.
                    tipAdapter.setTips(null);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        }else if(id == R.id.answer_search_et){
            // Tapping the box shows the cursor that initViews hid.
            searchEdit.setCursorVisible(true);
        }
    }
}
