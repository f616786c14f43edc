/*
 * Drives AnswerDetailsActivity against the local QaServer. The tests cover the header and answer
 * rows, paging, expanding the text, commenting, praising, opening an answer, sharing, the emoji
 * panel and the failure states. Each test opens a question by its questionId extra and polls until
 * rows appear. row scrolls a position into view and idles so that its holder is bound before any
 * view in it is read.
 */
package com.solrovia.discover.interlocution.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.solrovia.account.manager.AccountManager;
import com.solrovia.discover.R;
import com.solrovia.discover.activity.NewsDetailPlusActivity;
import com.solrovia.discover.interlocution.QaServerTest;
import com.solrovia.stubserver.QaServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AnswerDetailsActivityTest extends QaServerTest {
    private AnswerDetailsActivity activity;
    private RecyclerView list;

    /**
     * The account is static state, so a sign-in made for sharing would carry into later tests
     * without this reset.
     */
    @After
    public void signOut() {
        AccountManager.setAccount(null);
    }

    private void start(Intent intent) {
        activity = Robolectric.buildActivity(AnswerDetailsActivity.class, intent).setup().get();
        list = (RecyclerView) activity.findViewById(R.id.recycler_view);
    }

    /** Opens the question and waits until its detail and first answers show. */
    private void open(int questionId) throws Exception {
        start(new Intent(RuntimeEnvironment.getApplication(), AnswerDetailsActivity.class).putExtra("questionId", questionId));
        // Loaded means the loading overlay is GONE, which StatusView does only for its data
        // status.
        waitFor(() -> loaded() && list.getAdapter().getItemCount() > 2);
    }

    private boolean loaded() {
        return activity.findViewById(R.id.rl_loading).getVisibility() == View.GONE;
    }

    private View row(int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, hence
        // the scroll and idle before it.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheQuestionAndPagesItsAnswers() throws Exception {
        open(1);
        View header = row(0);
        assertEquals("How do I share my WiFi with a QR code?", text(header, R.id.tv_title));
        // The expected text keeps its line breaks and its trailing newline.
        assertEquals("My phone is on the home WiFi.\nA guest wants to join it.\n", text(header, R.id.tv_open_content));
        // Question 1 shows the expand control, the multi-image row and a third picture slot.
        assertEquals(View.VISIBLE, header.findViewById(R.id.answer_details_content_open).getVisibility());
        assertEquals(View.VISIBLE, header.findViewById(R.id.ll_multi_pic).getVisibility());
        assertEquals(View.VISIBLE, header.findViewById(R.id.iv_three).getVisibility());
        assertEquals("12 answers", text(header, R.id.tv_answer_number));
        assertEquals("7 followers", text(header, R.id.tv_focus_number));
        assertTrue(text(row(1), R.id.tv_content).endsWith(activity.getString(R.string.answer_end_text)));
        assertEquals(12, list.getAdapter().getItemCount());

        // Tapping rl_open_content expands the question: the full body then shows in tv_content,
        // whose first child holds the closing words.
        header.findViewById(R.id.rl_open_content).performClick();
        ViewGroup full = (ViewGroup) row(0).findViewById(R.id.tv_content);
        assertEquals(View.VISIBLE, full.getVisibility());
        assertTrue(((TextView) full.getChildAt(0)).getText().toString().contains("some other way?"));

        // Scrolling to the last row, 11, triggers the next page; two seconds of idle let the
        // smooth scroll finish before the wait.
        list.smoothScrollToPosition(11);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The list grows from 12 to 14 rows; row 13 shows ll_load_end, so paging has reached its
        // end.
        waitFor(() -> list.getAdapter().getItemCount() == 14);
        list.scrollToPosition(13);
        assertEquals(View.VISIBLE, row(13).findViewById(R.id.ll_load_end).getVisibility());
        // The header still shows the expanded text after the list changed, so the expanded state
        // survives rebinding.
        assertTrue("stays expanded", text(row(0), R.id.tv_open_content).contains("some other way?"));
    }

    @Test
    public void headerShowsOneImageLargeAndAQuestionWithoutAnswersSaysSo() throws Exception {
        // Question 2 has one picture, shown in iv_large instead of the multi-image row, and its
        // text is short enough to need no expand control.
        open(2);
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.iv_large).getVisibility());
        assertEquals("a one-line question is not cut", View.GONE, row(0).findViewById(R.id.answer_details_content_open).getVisibility());
        assertEquals(View.GONE, row(0).findViewById(R.id.ll_multi_pic).getVisibility());

        // Question 3 has no answers: the expand area is gone and row 1 shows tv_no_answer.
        open(3);
        assertEquals(View.GONE, row(0).findViewById(R.id.rl_open_content).getVisibility());
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.tv_no_answer).getVisibility());
    }

    @Test
    public void sendsACommentAndShowsItButNeverAnEmptyOne() throws Exception {
        open(2);
        // Tapping the hint opens the comment bar with its edit box.
        activity.findViewById(R.id.rl_comment_hint).performClick();
        EditText edit = (EditText) activity.findViewById(R.id.edit_comment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_comment).getVisibility());

        // The first send has an empty box. Question 2 opens with 3 rows (as seen at the end of the
        // failure test), and the count must stop at exactly 4 after the real comment, not 5, so
        // the empty send posted nothing.
        activity.findViewById(R.id.btn_send).performClick();
        edit.setText("Move the router up.");
        activity.findViewById(R.id.btn_send).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 4);
    }

    @Test
    public void praiseShowsAndKeepsCountPlusOne() throws Exception {
        open(1);
        // Praises the first answer. The toast text comes from the server's reply, and the count
        // then reads 5.
        row(1).findViewById(R.id.tv_up).performClick();
        waitFor(() -> "Liked".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("5", text(row(1), R.id.tv_up));

        // onRetry reloads from the server, and the count still reads 5, so the praise was kept on
        // the server and not only added on screen.
        activity.onRetry();
        waitFor(() -> loaded() && list.getAdapter().getItemCount() == 12);
        assertEquals("5", text(row(1), R.id.tv_up));
    }

    @Test
    public void tappingAnAnswerOpensItsPage() throws Exception {
        open(1);
        // The intent this tap starts is used to build NewsDetailPlusActivity, whose WebView must
        // load answer 112's URL from the test data.
        row(1).findViewById(R.id.ll_answer).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        NewsDetailPlusActivity page = Robolectric.buildActivity(NewsDetailPlusActivity.class, intent).setup().get();
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://127.0.0.1/answers/112", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void shareStartsTheSendIntentAndReportsTheTask() throws Exception {
        // Signed in as mira so that the share can report a task for that account.
        AccountManager.setAccount("mira");
        open(1);
        activity.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser carries the ACTION_SEND intent in EXTRA_INTENT, and that intent's text ends
        // with the question's URL.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://127.0.0.1/questions/1"));
        // Polls the server's task state over HTTP until task 1 is listed for mira, because the
        // report arrives asynchronously.
        waitFor(() -> fetch("/user.ashx?act=taskstate&account=mira").contains("\"tasks\":[1]"));
    }

    @Test
    public void emojiPanelPutsAnEmojiInTheCommentAndBackspaceTakesItOut() throws Exception {
        open(2);
        activity.findViewById(R.id.rl_comment_hint).performClick();
        // iv_swich shows the emoji panel ll_emojis.
        activity.findViewById(R.id.iv_swich).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_emojis).getVisibility());
        EditText edit = (EditText) activity.findViewById(R.id.edit_comment);
        edit.setText("ok");
        // The cursor is at 2, the end of "ok", so the emoji is inserted after it.
        edit.setSelection(2);

        // The panel's child 1 is the emoji grid and child 0 the backspace key. Clicking grid item
        // 0 appends that emoji. Backspace then removes both of its UTF-16 units at once, leaving
        // "ok".
        ViewGroup panel = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.fl_emojicons)).getChildAt(0);
        ((GridView) panel.getChildAt(1)).performItemClick(null, 0, 0);
        assertEquals("ok\uD83D\uDE00", edit.getText().toString());
        panel.getChildAt(0).performClick();
        assertEquals("ok", edit.getText().toString());
    }

    @Test
    public void withoutAQuestionItToastsAndFinishes() {
        // Only create runs, and the intent has no questionId extra; the activity toasts
        // user_loading_failure and finishes at once.
        activity = Robolectric.buildActivity(AnswerDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AnswerDetailsActivity.class)).create().get();
        assertEquals(activity.getString(R.string.user_loading_failure), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failuresShowTheirStateAndRetryLoadsOnceTheServerIsBack() throws Exception {
        // Question 99 gets a failure reply from the running server, which shows as status_failed.
        start(new Intent(RuntimeEnvironment.getApplication(), AnswerDetailsActivity.class).putExtra("questionId", 99));
        final ViewGroup loading = (ViewGroup) activity.findViewById(R.id.rl_loading);
        waitFor(() -> loading.getChildAt(0) instanceof TextView);
        assertEquals(activity.getString(R.string.status_failed), ((TextView) loading.getChildAt(0)).getText().toString());
        // With no detail loaded, tapping share starts nothing.
        activity.findViewById(R.id.btn_share).performClick();
        assertNull("nothing to share yet", shadowOf(activity).getNextStartedActivity());

        // The port is kept so that the restarted server answers at the same base URL.
        int port = server.port();
        server.stop();
        start(new Intent(RuntimeEnvironment.getApplication(), AnswerDetailsActivity.class).putExtra("questionId", 2));
        final ViewGroup down = (ViewGroup) activity.findViewById(R.id.rl_loading);
        // With the server down, question 2 shows status_network_failed instead.
        waitFor(() -> down.getChildAt(0) instanceof TextView);
        TextView retry = (TextView) down.getChildAt(0);
        assertEquals(activity.getString(R.string.status_network_failed), retry.getText().toString());

        server = QaServer.start(port, DATA);
        // Tapping the failure text retries through StatusView's listener; question 2 then loads
        // with 3 rows.
        retry.performClick();
        waitFor(() -> loaded() && list.getAdapter().getItemCount() == 3);
        assertEquals("Why is my WiFi slow at night?", text(row(0), R.id.tv_title));
    }
}
