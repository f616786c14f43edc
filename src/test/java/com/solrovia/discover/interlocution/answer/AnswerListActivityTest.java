/*
 * Drives AnswerListActivity against the local QaServer. The tests cover the answer list and its
 * paging, the search tips under the search box, a retry after a failed first page, and a search
 * after new data. open waits for the 11 rows of the first page. Each overlay is found as the
 * second child of its list's parent, where StatusView shows its status.
 */
package com.solrovia.discover.interlocution.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.solrovia.discover.R;
import com.solrovia.discover.bean.NewsBean;
import com.solrovia.discover.interlocution.QaServerTest;
import com.solrovia.stubserver.QaServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AnswerListActivityTest extends QaServerTest {
    private AnswerListActivity activity;
    private RecyclerView answers;
    private RecyclerView tips;
    private EditText search;

    private void open() throws Exception {
        activity = Robolectric.setupActivity(AnswerListActivity.class);
        answers = (RecyclerView) activity.findViewById(R.id.recycler_view);
        tips = (RecyclerView) activity.findViewById(R.id.wenda_search_tip_list);
        search = (EditText) activity.findViewById(R.id.answer_search_et);
        // Eleven rows mean the first page has loaded.
        waitFor(() -> answers.getAdapter().getItemCount() == 11);
    }

    private View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsAllAnswersAndPagesOnToTheEnd() throws Exception {
        open();
        assertTrue(((TextView) row(answers, 0).findViewById(R.id.tv_content)).getText().toString().startsWith("Open the WiFi settings."));
        // Scrolling to row 10 loads the next page: 11 rows become 14, with row 12 the last answer
        // and row 13 the end marker.
        answers.smoothScrollToPosition(10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> answers.getAdapter().getItemCount() == 14);
        assertEquals("Your neighbours are online too.", ((TextView) row(answers, 12).findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.VISIBLE, row(answers, 13).findViewById(R.id.ll_load_end).getVisibility());

        // Tapping an answer row starts AnswerDetailsActivity with that answer's NewsBean under
        // EXTRA_NEWSBEAN, carrying its detail URL.
        row(answers, 12).performClick();
        NewsBean bean = (NewsBean) shadowOf(activity).getNextStartedActivity().getSerializableExtra(AnswerDetailsActivity.EXTRA_NEWSBEAN);
        assertEquals("http://127.0.0.1/answers/100", bean.detailurl);
    }

    @Test
    public void tipsFollowTheKeywordAndOpenTheirQuestion() throws Exception {
        open();
        search.setText("wifi");
        // A second of main-looper time runs any work the text change posted with a delay, before
        // the wait for the tips.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> tips.getAdapter().getItemCount() == 4);
        // Tip 1 opens AnswerDetailsActivity for question 2, through the same questionId extra the
        // details tests use.
        row(tips, 1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AnswerDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("questionId", 0));

        search.setText("");
        assertEquals(0, tips.getAdapter().getItemCount());
        // Typing router and then clearing the box checks that a reply for router, arriving after
        // the clear, leaves the tips empty. The sleep gives such a reply time to come back before
        // the last idle.
        search.setText("router");
        search.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("tips of an old keyword are dropped", 0, tips.getAdapter().getItemCount());

        // A keyword with no match shows status_empty in the tips overlay.
        search.setText("zzz");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        final ViewGroup overlay = (ViewGroup) ((ViewGroup) tips.getParent()).getChildAt(1);
        waitFor(() -> overlay.getChildCount() == 1);
        assertEquals(activity.getString(R.string.status_empty), ((TextView) overlay.getChildAt(0)).getText().toString());
    }

    @Test
    public void aFailedFirstPageOffersARetryThatLoadsIt() throws Exception {
        // The server is down while the activity starts, so the first page fails with
        // status_failed. The kept port lets the restarted server be reached at the same address.
        int port = server.port();
        server.stop();
        activity = Robolectric.setupActivity(AnswerListActivity.class);
        answers = (RecyclerView) activity.findViewById(R.id.recycler_view);
        final ViewGroup overlay = (ViewGroup) ((ViewGroup) answers.getParent()).getChildAt(1);
        waitFor(() -> overlay.getChildAt(0) instanceof TextView);
        assertEquals(activity.getString(R.string.status_failed), ((TextView) overlay.getChildAt(0)).getText().toString());

        server = QaServer.start(port, DATA);
        // Tapping the failure text retries; the 11 rows arrive and the overlay turns GONE, as
        // StatusView does for data.
        overlay.getChildAt(0).performClick();
        waitFor(() -> answers.getAdapter().getItemCount() == 11);
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void searchReloadsTheList() throws Exception {
        open();
        // Adds the answer "Restart it" to question 1 directly on the server, outside the app.
        HttpURLConnection post = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port()
                + "/service?actionid=2305").openConnection();
        post.setDoOutput(true);
        post.getOutputStream().write("questionid=1&account=li&content=Restart+it".getBytes(StandardCharsets.UTF_8));
        assertEquals(HttpURLConnection.HTTP_OK, post.getResponseCode());

        search.setText("restart");
        // The keyboard's search action reloads the list for restart, which then has 2 rows with
        // the new answer first.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> answers.getAdapter().getItemCount() == 2);
        assertEquals("Restart it", ((TextView) row(answers, 0).findViewById(R.id.tv_content)).getText().toString());
    }
}
