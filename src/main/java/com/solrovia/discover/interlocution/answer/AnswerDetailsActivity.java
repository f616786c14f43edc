/*
 * Shows one question's detail with its answers, and lets the user post a comment, share, and
 * switch between the keyboard and an emoji panel. onCreate reads the question from the intent and
 * then fires two independent requests: DetailRequest fills questionDetail and the header, while
 * AnswerListRequest pages answers into answerList using the nextCursor returned by the previous
 * page. Both callbacks post their work onto contentView, which also serves as a measuring view to
 * decide where long text is collapsed. A successful comment or a retry clears answerList and the
 * cursor and pages again, and keyboard and emoji state are coordinated through emojiVisible,
 * keyboardVisible and keyboardPending.
 */
package com.solrovia.discover.interlocution.answer;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.solrovia.account.business.AccountBusiness;
import com.solrovia.account.manager.AccountManager;
import com.solrovia.analytics.AnalyticsAgent;
import com.solrovia.commonlib.CommonLib;
import com.solrovia.commonlib.base.NobackActivity;
import com.solrovia.commonlib.requestor.Request;
import com.solrovia.commonlib.ui.StatusBarManager;
import com.solrovia.commonlib.utils.emoji.EmojiFragment;
import com.solrovia.commonlib.utils.emoji.EmojiGridFragment;
import com.solrovia.commonlib.utils.emoji.EmojiTextView;
import com.solrovia.commonlib.utils.CommonConstants;
import com.solrovia.commonlib.utils.StatusBarUtil;
import com.solrovia.commonlib.utils.SoftKeyboardObserver;
import com.solrovia.discover.R;
import com.solrovia.discover.activity.NewsDetailPlusActivity;
import com.solrovia.discover.bean.NewsBean;
import com.solrovia.discover.common.DividerItemDecoration;
import com.solrovia.discover.interlocution.answer.adapter.AnswerDetailsAdapter;
import com.solrovia.discover.interlocution.answer.model.AnswerItem;
import com.solrovia.discover.interlocution.questions.AnswerListRequest;
import com.solrovia.discover.interlocution.questions.CommentRequest;
import com.solrovia.discover.interlocution.questions.DetailRequest;
import com.solrovia.discover.interlocution.questions.QuestionsActivity;
import com.solrovia.discover.interlocution.questions.model.DetailsData;
import com.solrovia.discover.util.loading.LoadingHelper;
import com.solrovia.mobo.sdk.statistics.StatisticsUtil;
import com.solrovia.mobo.sdk.util.StringUtil;
import com.solrovia.mobo.sdk.util.ToastUtil;
import com.solrovia.mobo.sdk.util.view.KeyboardUtil;
import com.solrovia.resmodule.UrlConfig;
import com.solrovia.umengshare.builder.ShareBuilder;
import com.solrovia.umengshare.tool.ShareCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 问答回答详情
 */
public class AnswerDetailsActivity extends NobackActivity implements TextWatcher, View.OnClickListener,
        View.OnTouchListener, EmojiFragment.OnEmojiconBackspaceClickedListener,
        EmojiGridFragment.OnEmojiconClickedListener, SoftKeyboardObserver.OnKeyboardChangeListener,
        LoadingHelper.Listener {

    /**
     * The question being shown; every request here uses its id, and it must be non-null before
     * initViews runs.
     */
    private NewsBean newsBean;
    /**
     * Shared with the adapter; pages are appended in appendAnswers, and comment success or retry
     * clear it before reloading.
     */
    private List<AnswerItem> answerList = new ArrayList<>();
    private ImageView backIcon;
    private RecyclerView recyclerView;
    private RelativeLayout commentLayout;
    private Button collectButton;
    private Button shareButton;
    private LinearLayout commentInputLayout;
    private RelativeLayout commentHintLayout;
    private EditText commentEdit;
    private Button sendButton;
    private ImageView emojiSwitch;
    private LinearLayout emojiLayout;
    /**
     * True while the emoji panel is shown.
     */
    private boolean emojiVisible = false;
    /**
     * Mirrors the last visibility reported to onKeyboardChanged.
     */
    private boolean keyboardVisible = false;
    /**
     * Set when the emoji switch had to hide the keyboard first; onKeyboardChanged opens the emoji
     * panel once the keyboard is reported hidden.
     */
    private boolean keyboardPending = false;
    private InputMethodManager inputMethodManager;
    private StatusBarManager statusBarManager;
    private LoadingHelper loadingHelper;
    private RelativeLayout loadingLayout;
    private RelativeLayout replyLayout;
    private LinearLayoutManager layoutManager;
    private AnswerDetailsAdapter adapter;
    private EmojiTextView contentView;

    private DetailsData questionDetail;
    /**
     * Blocks a second page request while one is in flight; cleared in appendAnswers and on request
     * failure.
     */
    private boolean loadingMore;
    /**
     * Cursor for the next answer page; it starts null and is replaced by each response, and an
     * empty value or the literal text "null" stops further paging.
     */
    private String nextCursor;
    /**
     * Adapter position of the last visible row, refreshed on every scroll.
     */
    private int lastVisiblePosition;

    /**
     * Footer states passed to adapter.setFooterState.
     */
    public static final int FOOTER_HIDDEN = 0;
    public static final int FOOTER_LOADING = 1;
    public static final int FOOTER_NO_MORE = 2;
    public static final int FOOTER_ERROR = 3;
    /**
     * Intent extra key for the serialized NewsBean, read in parseIntent and written when opening
     * an answer.
     */
    public static final String EXTRA_NEWSBEAN = "extra_newsbean";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar();
        setContentView(R.layout.answer_details_layout);
        parseIntent();
        // parseIntent has already finished the activity when no question was found; returning here
        // keeps initViews and the requests from using a null newsBean.
        if (newsBean == null) {
            return;
        }
        initViews();
        bindListeners();
        // The answer list and detail requests run independently, so their callbacks may complete
        // in either order.
        loadAnswers();
        loadAnswerDetail();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        loadingLayout = (RelativeLayout)findViewById(R.id.rl_loading);
        loadingHelper = new LoadingHelper(this);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // answerList is passed in here and is the same list appendAnswers fills.
        adapter = new AnswerDetailsAdapter(this, this, answerList);
        adapter.setNewsBean(newsBean);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 0));
        backIcon = (ImageView) findViewById(R.id.iv_back);
        commentLayout = (RelativeLayout) findViewById(R.id.rl_comment);
        collectButton = (Button) findViewById(R.id.btn_collect);
        shareButton = (Button) findViewById(R.id.btn_share);
        replyLayout = (RelativeLayout) findViewById(R.id.rl_reply);
        commentHintLayout = (RelativeLayout) findViewById(R.id.rl_comment_hint);
        commentInputLayout = (LinearLayout) findViewById(R.id.ll_comment);
        commentEdit = (EditText) findViewById(R.id.edit_comment);
        emojiSwitch = (ImageView) findViewById(R.id.iv_swich);
        sendButton = (Button) findViewById(R.id.btn_send);
        emojiLayout = (LinearLayout) findViewById(R.id.ll_emojis);
        contentView = (EmojiTextView) findViewById(R.id.full_content);
        inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // commitAllowingStateLoss lets the emoji fragment be attached even if the activity state
        // has already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_emojicons, EmojiFragment.newInstance()).commitAllowingStateLoss();

    }

    /**
     * 解析传入的问题id或新闻数据
     */
    public void parseIntent(){

        // A nonzero questionId takes precedence over a serialized NewsBean; 0 is the default when
        // the extra is absent.
        int questionId = getIntent().getIntExtra("questionId", 0);
        if(questionId != 0){
            // Builds a minimal NewsBean from just the id, with a fixed type, article type and
            // place id for the question requests.
            newsBean = new NewsBean();
            newsBean.id = questionId;
            newsBean.type = 12;
            newsBean.articletype = 12;
            newsBean.placeId = UrlConfig.PLACE_ID_QUATERNARY;
        }else{
            newsBean = (NewsBean)getIntent().getSerializableExtra(EXTRA_NEWSBEAN);
        }

        // With neither extra present, a failure toast is shown and the activity finishes.
        if(newsBean == null){
            ToastUtil.show(this, getString(R.string.user_loading_failure));
            finish();
        }
    }

    /**
     * 绑定监听
     */
    private void bindListeners() {

        loadingHelper.setListener(this);

        backIcon.setOnClickListener(this);
        recyclerView.setOnTouchListener(this);
        collectButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        replyLayout.setOnClickListener(this);
        commentHintLayout.setOnClickListener(this);
        commentEdit.setOnClickListener(this);
        emojiSwitch.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        SoftKeyboardObserver.observe(this, this);
        commentEdit.addTextChangedListener(this);
        // onScrolled tracks the last visible position, and when scrolling stops at the end of the
        // list another page is requested.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (adapter == null || answerList == null) {
                    return;
                }
                // True when the last item is visible; for example, with 11 adapter items and last
                // visible position 10, 10 + 1 == 11.
                boolean loadMore = (lastVisiblePosition + 1) == adapter.getItemCount();
                // Paging needs an idle list, a usable cursor, no request in flight and the end
                // reached; the footer shows loading, and loadingMore blocks repeats until
                // appendAnswers or onFailure clears it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !"null".equalsIgnoreCase(nextCursor) &&
                        !TextUtils.isEmpty(nextCursor) && !loadingMore && loadMore) {
                    adapter.setFooterState(FOOTER_LOADING);
                    loadingMore = true;
                    loadAnswers();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if(layoutManager != null){
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                }
            }
        });
    }

    /**
     * 获取问答详情
     */
    private void loadAnswerDetail() {

        // Shows the loading overlay until the detail callback sets the done state or a failure
        // state.
        if(loadingHelper != null){
            loadingHelper.showState(loadingLayout, LoadingHelper.STATE_LOADING);
        }

        // Logged-out users, or a login with no user object, are sent as "no_account".
        String account = "";
        if(AccountManager.isLogin() && AccountManager.getUser() != null){
            account = AccountManager.getUser().account;
        }else{
            account = "no_account";
        }
        new DetailRequest(AnswerDetailsActivity.this, account, newsBean.id,
                newsBean.placeId, newsBean.articletype, 0, CommonConstants.source).send(new Request.Callback() {

            @Override
            public void onSuccess(Request request, String json) {
                questionDetail = ((DetailRequest) request).getDetail();
                // Posting to contentView runs the text measuring from its UI thread queue.
                contentView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Html.fromHtml drops the markup, so the summary is measured as plain
                        // text.
                        String content = Html.fromHtml(questionDetail.summary).toString();
                        contentView.setText(content);
                        // More than two lines collapses the summary; for example, a five-line
                        // summary gets shortContent and collapsed true, while a two-line one stays
                        // expanded.
                        if (contentView.getLineNum() > 2) {
                            // shortContent keeps the first two lines, up to contentView.getLineEndOffset(1).
                            questionDetail.shortContent = content.substring(0, contentView.getLineEndOffset(1));
                            questionDetail.collapsed = true;
                        } else {
                            questionDetail.collapsed = false;
                        }
                        if (adapter != null) {
                            adapter.setQuestionDetail(questionDetail);
                        }
                        // The overlay is dismissed only after the detail has been handed to the
                        // adapter.
                        if(loadingHelper != null){
                            loadingHelper.showState(loadingLayout, LoadingHelper.STATE_DONE);
                        }
                    }
                });
            }

            @Override
            public void onFailure(Request request, int status, String errorMsg) {
                if(loadingHelper != null){
                    // A network error shows the network failure; every other failure status shows
                    // the plain failure.
                    loadingHelper.showState(loadingLayout, status == Request.STATUS_NETWORK_ERROR
                            ? LoadingHelper.STATE_NETWORK_FAILED : LoadingHelper.STATE_FAILED);
                }
            }
        });
    }

    /**
     * 获取回答列表
     */
    private void loadAnswers(){
        String account = "";
        if(AccountManager.isLogin() && AccountManager.getUser() != null){
            account = AccountManager.getUser().account;
        }else{
            account = "no_account";
        }
        // nextCursor is null on the first request, and after that it holds whatever the previous
        // page returned.
        new AnswerListRequest(AnswerDetailsActivity.this, account,
                newsBean.id, CommonConstants.source, nextCursor).send(new Request.Callback() {
            @Override
            public void onSuccess(Request request, String json) {
                AnswerListRequest answerRequest = (AnswerListRequest) request;
                // The cursor is updated before appendAnswers, which reads it to choose the footer
                // state.
                nextCursor = answerRequest.getNextCursor();
                appendAnswers(answerRequest.getAnswers());
            }

            @Override
            public void onFailure(Request request, int status, String errorMsg) {
                // Only the in-flight flag is reset on failure, so the next scroll to the end
                // retries with the same cursor.
                loadingMore = false;
            }
        });
    }

    /**
     * 问答列表添加数据
     */
    public void appendAnswers(final List<AnswerItem> items){
        // Runs on contentView's queue because each answer's content is set into contentView to
        // count its lines.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                if(items != null && items.size() > 0){
                    // Items from this page are measured only when contentView already has a
                    // layout. Otherwise the page is appended as it is, uncollapsed.
                    if (contentView.getLayout() != null) {
                        for (AnswerItem item : items) {
                            contentView.setText(item.content);
                            // Four or more lines collapse the answer to its text up to six
                            // characters before the end of the fourth line, followed by
                            // answer_end_text; for example, a fourth line ending at offset 120
                            // keeps characters 0 to 113.
                            if (contentView.getLineNum() >= 4) {
                                item.shortContent = item.content.substring(0, contentView.getLineEndOffset(3) - 6) + getResources().getString(R.string.answer_end_text);
                                item.collapsed = true;
                            }
                            answerList.add(item);
                        }
                    } else {
                        answerList.addAll(items);
                    }
                    adapter.notifyDataSetChanged();
                }
                // When the list is still empty after a page, one blank AnswerItem is added so the
                // list has a row, and the footer is hidden.
                if (answerList.size() == 0) {
                    answerList.add(new AnswerItem());
                    adapter.setFooterState(FOOTER_HIDDEN);
                } else {
                    // An empty cursor after a page marks the end with the no-more footer;
                    // otherwise the footer stays hidden until the next scroll.
                    if (TextUtils.isEmpty(nextCursor)) {
                        adapter.setFooterState(FOOTER_NO_MORE);
                    } else {
                        adapter.setFooterState(FOOTER_HIDDEN);
                    }
                }
                // Cleared after every page, including an empty one, so paging can resume.
                loadingMore = false;
            }
        });
    }

    /**
     * 提交评论
     */
    private void submitComment(String comment) {

        String account = "";
        if(AccountManager.isLogin() && AccountManager.getUser() != null){
            account = AccountManager.getUser().account;
        }else{
            account = "no_account";
        }
        // The comment is posted against the question id from newsBean.
        new CommentRequest(this, account, newsBean.id, comment).send(new Request.Callback() {
            @Override
            public void onSuccess(Request request, String json) {
                // On success the input is reset, the keyboard is hidden, and the answers are
                // reloaded into a cleared list with an empty cursor.
                commentEdit.setText("");
                commentEdit.setHint(getString(R.string.comment_write));
                inputMethodManager.hideSoftInputFromWindow(commentEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                answerList.clear();
                loadingMore = false;
                nextCursor = "";
                loadAnswers();
            }

            @Override
            public void onFailure(Request request, int status, String errorMsg) {
                // Failures without a message show nothing.
                if(!StringUtil.isEmpty(errorMsg)){
                    ToastUtil.show(AnswerDetailsActivity.this, errorMsg);
                }
            }
        });
    }

    /**
     * 评论状态切换
     */
    public void toggleCommentMode(boolean isCommentMode) {
        // Comment mode swaps the bottom action bar for the input bar and opens the keyboard;
        // leaving it swaps back and drops focus, and callers such as onTouch hide the keyboard
        // themselves.
        if (isCommentMode) {
            commentLayout.setVisibility(View.GONE);         //隐藏底部操作栏
            commentInputLayout.setVisibility(View.VISIBLE); //显示底部评论栏
            showKeyboard(commentEdit);
        } else {
            commentLayout.setVisibility(View.VISIBLE);       //显示底部操作栏
            commentInputLayout.setVisibility(View.GONE);     //隐藏底部评论栏
            commentEdit.clearFocus();
        }
    }

    /**
     * 弹出软件盘
     */
    public void showKeyboard(EditText editText) {
        // Opening the keyboard also closes the emoji panel and resets the switch icon, so the
        // panel and the keyboard are not shown together.
        editText.requestFocus();
        emojiLayout.setVisibility(View.GONE);
        emojiSwitch.setImageResource(R.drawable.emoji_icon);
        emojiVisible = false;
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 切换表情面板与软键盘
     */
    public void toggleEmojiPanel(boolean show) {
        // Showing the panel leaves the keyboard as it is, since onClick hides the keyboard first;
        // hiding the panel brings the keyboard back.
        if (show) {
            emojiLayout.setVisibility(View.VISIBLE);
            emojiSwitch.setImageResource(R.drawable.keybord_icon);
            emojiVisible = true;
        } else {
            emojiLayout.setVisibility(View.GONE);
            KeyboardUtil.showKeyboard(commentEdit);
            emojiSwitch.setImageResource(R.drawable.emoji_icon);
            emojiVisible = false;
        }
    }

    /**
     * 状态栏设置
     */
    private void setupStatusBar() {
        // The translucent status bar and tint apply only from KitKat on, while StatusBarUtil is
        // applied on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            statusBarManager = new StatusBarManager(this);
            // 设置状态栏为可染色模式
            statusBarManager.setStatusBarTintEnabled(true);
            statusBarManager.setStatusBarTintResource(R.color.common_black_color);
        }
        StatusBarUtil.setStatusBar(this, true);
    }

    /**
     * 状态栏透明化
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // Sets or clears only the translucent-status bit and leaves the other window flags
        // unchanged.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * 点击事件处理
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.rl_comment_hint) {
            toggleCommentMode(true);
        } else if (id == R.id.rl_reply) {

            //跳转到问答列表
            openQuestions();
        } else if (id == R.id.btn_collect) {

        } else if (id == R.id.btn_share) {
            share();
        } else if (id == R.id.iv_swich) {
            // If the keyboard is up, it is hidden first and keyboardPending lets onKeyboardChanged
            // open the panel once the keyboard is gone; otherwise the panel opens at once, and a
            // tap while the panel is open closes it and brings back the keyboard.
            if (!emojiVisible) {
                if (keyboardVisible) {
                    KeyboardUtil.hideKeyboard(commentEdit);
                    keyboardPending = true;
                } else {
                    toggleEmojiPanel(true);
                }
            } else {
                toggleEmojiPanel(false);
            }
        } else if (id == R.id.ll_focus_questions || id == R.id.ll_invitation_answern) {

        }else if (id == R.id.btn_send) {

            // The event is recorded in both analytics services before the text is checked, so
            // empty sends are counted too.
            StatisticsUtil.onEvent(this, "200280");
            AnalyticsAgent.onSimpleEvent(this, 200280, CommonConstants.source);

            String commentText = commentEdit.getText().toString();
            // Empty text sends nothing.
            if (!TextUtils.isEmpty(commentText)) {
                submitComment(commentText);
            }
        }else if(id == R.id.ll_answer){

            StatisticsUtil.onEvent(this, "200277");
            AnalyticsAgent.onSimpleEvent(this, 200277, CommonConstants.source);

            // The row's tag must be an AnswerItem; any other tag does nothing beyond the analytics
            // event.
            Object obj = v.getTag();
            if(obj != null && obj instanceof AnswerItem){
                AnswerItem item = (AnswerItem)obj;

                //跳转到新闻详情
                NewsBean bean = new NewsBean();
                bean.id = item.id;
                bean.detailurl = item.detailUrl;
                bean.avatarurl = item.avatarUrl;
                bean.recommendurl = "";
                bean.type = 12;
                bean.placeId = newsBean.placeId;
                bean.isplatform = item.isPlatform;
                Bundle bundle = new Bundle();
                bundle.putSerializable(EXTRA_NEWSBEAN, bean);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                intent.setClass(this, NewsDetailPlusActivity.class);
                // Limits the explicit intent to this app's package.
                intent.setPackage(CommonLib.appContext.getPackageName());
                startActivity(intent);
            }
        }
    }

    /**
     * 滑动列表时收起软键盘
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only move gestures close an active comment input, and returning false still lets the
        // RecyclerView scroll.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (inputMethodManager.isActive(commentEdit)) {
                commentEdit.clearFocus();
                inputMethodManager.hideSoftInputFromWindow(commentEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                commentEdit.setHint(getString(R.string.comment_write));
                toggleCommentMode(false);
            }
        }
        return false;
    }

    /**
     * 软件盘切换时回调
     */
    @Override
    public void onKeyboardChanged(int keyboardHeight, boolean visible) {
        // Completes the emoji switch: a pending request opens the panel once the keyboard is
        // reported hidden and the panel is not already up.
        keyboardVisible = visible;
        if (keyboardPending && !emojiVisible && !keyboardVisible) {
            keyboardPending = false;
            toggleEmojiPanel(true);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The send button's text color shows whether there is text to send.
        if (s.length() > 0) {
            sendButton.setTextColor(getResources().getColor(R.color.new_common_tab_bg));
        } else {
            sendButton.setTextColor(getResources().getColor(R.color.send_btn_text_color));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * 点击重新加载
     */
    @Override
    public void onRetry() {
        // Retry reloads the detail and restarts answer paging from an empty list and an empty
        // cursor.
        loadAnswerDetail();
        answerList.clear();
        loadingMore = false;
        nextCursor = "";
        loadAnswers();
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        // Backspace and emoji input are applied directly to commentEdit.
        EmojiFragment.backspace(commentEdit);
    }

    @Override
    public void onEmojiconClicked(String s) {
        EmojiFragment.input(commentEdit, s);
    }

    /**
     * 解决键盘与表情的切换
     */
    @Override
    public void onResume() {
        super.onResume();
        // On resume, when the input is focusable, the emoji panel is closed and the switch is
        // reset to the emoji icon.
        if (commentEdit.isFocusable()) {
            emojiLayout.setVisibility(View.GONE);
            emojiSwitch.setImageResource(R.drawable.emoji_icon);
            emojiVisible = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 分享
     */
    public void share() {

        StatisticsUtil.onEvent(this, "200285");
        AnalyticsAgent.onSimpleEvent(this, 200285, CommonConstants.source);

        // The account stays empty when nobody is logged in.
        String account = "";
        if(AccountManager.isLogin() && AccountManager.getUser() != null){
            account = AccountManager.getUser().account;
        }

        // questionDetail is assigned only when loadAnswerDetail succeeds; until then there is
        // nothing to share.
        if (questionDetail == null) {
            return;
        }
        // The share uses the loaded detail's URL, title, summary and image, and a successful share
        // reports task 1 to AccountBusiness.
        new ShareBuilder(this, 10).setUrl(questionDetail.shareUrl)
                .setTitle(questionDetail.title).setText(questionDetail.summary).setImageUrl(questionDetail.shareImageUrl)
                .setAccount(account).setArticleId(newsBean.id).setCallback(new ShareCallback() {

            @Override
            public void onShareSuccess(int shareType) {
                AccountBusiness.getInstance().reportTask(AnswerDetailsActivity.this, 1);
            }
        }, 0).share();
    }

    /**
     * 去问答列表
     */
    private void openQuestions(){
        // Opens the questions list without extras.
        startActivity(new Intent(this, QuestionsActivity.class));
    }
}
