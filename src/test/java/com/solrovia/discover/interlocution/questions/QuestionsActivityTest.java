/*
 * Starts QuestionsActivity under Robolectric and waits, through waitFor inherited from
 * QaServerTest, for the question list to fill. It then checks the label list, taps a question, and
 * checks that AnswerDetailsActivity is started with that question's id.
 */
package com.solrovia.discover.interlocution.questions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.solrovia.discover.R;
import com.solrovia.discover.interlocution.QaServerTest;
import com.solrovia.discover.interlocution.answer.AnswerDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class QuestionsActivityTest extends QaServerTest {

    @Test
    public void showsFiveQuestionsWithTheirLabelsAndOpensTheOneTapped() throws Exception {
        QuestionsActivity activity = Robolectric.setupActivity(QuestionsActivity.class);
        final RecyclerView questions = (RecyclerView) activity.findViewById(R.id.question_list);
        final RecyclerView labels = (RecyclerView) activity.findViewById(R.id.label_list);
        // The questions are not there yet when setup returns, so the test polls until the adapter
        // holds five items. Only then does it idle the looper so the rows are laid out.
        waitFor(() -> questions.getAdapter().getItemCount() == 5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(3, labels.getAdapter().getItemCount());
        // Position 1 is the second of the three labels. Its item view is cast straight to
        // TextView, so a label row's view must be one.
        assertEquals("Sharing", ((TextView) labels.findViewHolderForAdapterPosition(1).itemView).getText().toString());

        questions.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AnswerDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The tapped row is at position 2, the third question, and its id extra is expected to be
        // 3. Here 0 is only the default returned when the extra is absent.
        assertEquals(3, intent.getIntExtra("questionId", 0));
    }
}
