/*
 * Tests the answer-tip adapter inside a Robolectric activity whose content view holds a real
 * RecyclerView. It feeds pages into the adapter and lets the main looper run before each check. It
 * counts the child views after a first page, after an empty follow-up page, and after a reset.
 */
package com.solrovia.discover.interlocution.answer.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.solrovia.discover.interlocution.questions.model.QuestionItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AbsRecyclerViewAdapterTest {

    @Test
    public void anEmptyPageEndsLoadingAndResetClearsTheShownRows() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout frame = new FrameLayout(activity);
        RecyclerView list = new RecyclerView(activity);
        frame.addView(list);
        activity.setContentView(frame);
        AnswerTipListAdapter adapter = new AnswerTipListAdapter(activity, list);

        // The null page comes first and must add nothing. The test then expects three children for
        // two items, so the list shows one row beyond the items.
        adapter.addItems(null, true);
        adapter.addItems(Arrays.asList(new QuestionItem(), new QuestionItem()), true);
        // Idling the main looper for 100 ms lets posted layout work run before the child count is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(3, list.getChildCount());

        adapter.loadMore();
        // An empty page after loadMore is what this test expects to end loading. The row count
        // checked below stays at three, so no rows are added or lost.
        adapter.addItems(new ArrayList<QuestionItem>(), false);
        assertEquals(AbsRecyclerViewAdapter.STATE_LOAD_END, adapter.loadState);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(3, list.getChildCount());

        adapter.reset();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0, list.getChildCount());
    }
}
