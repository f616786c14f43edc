/*
 * Builds the emoji panel in code and sends taps to the hosting activity by casting it to the two
 * listener interfaces, so that activity must implement both. The static backspace and input
 * helpers let such an activity apply those taps to an EditText.
 */
package com.solrovia.commonlib.utils.emoji;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji panel: a backspace key over a grid of emoji. Taps go to the hosting activity, which
 * implements EmojiGridFragment.OnEmojiconClickedListener and OnEmojiconBackspaceClickedListener.
 */
public class EmojiFragment extends Fragment {
    /** The Emoticons block of Unicode, U+1F600 to U+1F64F. */
    private static final int FIRST_EMOJI = 0x1F600;
    /**
     * Covers exactly the 80 code points of that block, 0x1F600 through 0x1F64F.
     */
    private static final int EMOJI_COUNT = 80;

    public interface OnEmojiconBackspaceClickedListener {
        void onEmojiconBackspaceClicked(View v);
    }

    public static EmojiFragment newInstance() {
        return new EmojiFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        final List<String> emojis = new ArrayList<>();
        // Every one of these code points is above U+FFFF, so Character.toChars yields a surrogate
        // pair and each emoji string has length 2.
        for (int i = 0; i < EMOJI_COUNT; i++) {
            emojis.add(new String(Character.toChars(FIRST_EMOJI + i)));
        }
        GridView grid = new GridView(context);
        grid.setNumColumns(8);
        // The platform's one-line list item shows each emoji as plain text in a grid cell.
        grid.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, emojis));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((EmojiGridFragment.OnEmojiconClickedListener) getActivity()).onEmojiconClicked(emojis.get(position));
            }
        });
        ImageButton backspace = new ImageButton(context);
        backspace.setImageResource(android.R.drawable.ic_input_delete);
        // The clicked view itself is handed to the activity.
        backspace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OnEmojiconBackspaceClickedListener) getActivity()).onEmojiconBackspaceClicked(v);
            }
        });
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams keyParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        keyParams.gravity = Gravity.END;
        panel.addView(backspace, keyParams);
        // Height 0 with weight 1 lets the grid fill whatever height the backspace key leaves.
        panel.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return panel;
    }

    /** Removes the character or emoji before the cursor. */
    public static void backspace(EditText editText) {
        Editable text = editText.getText();
        // Only the selection end is used, so with a selection this removes the one code point
        // before its end.
        int end = editText.getSelectionEnd();
        // A cursor at 0, or -1 when there is no selection, leaves the text unchanged.
        if (end > 0) {
            // Steps back one code point rather than one char, so an emoji is removed whole: with
            // the cursor at 2 after one emoji, this deletes 0 to 2.
            text.delete(Character.offsetByCodePoints(text, end, -1), end);
        }
    }

    /** Puts the emoji at the cursor, in place of any selected text. */
    public static void input(EditText editText, String emoji) {
        // Negative offsets mean there is no selection; clamping them to 0 puts the emoji at the
        // start.
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        // min and max order the range, because the selection end comes before its start when text
        // is selected backwards.
        editText.getText().replace(Math.min(start, end), Math.max(start, end), emoji);
    }
}
