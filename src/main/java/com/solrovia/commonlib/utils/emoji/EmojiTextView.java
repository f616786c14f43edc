/*
 * Exposes the line count and line end offsets of the text's Layout, so callers can measure the
 * laid-out text.
 */
package com.solrovia.commonlib.utils.emoji;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text view that tells how its text is broken into lines.
 */
public class EmojiTextView extends TextView {

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The number of lines of the laid-out text; 0 before the view has been laid out. */
    public int getLineNum() {
        Layout layout = getLayout();
        return layout == null ? 0 : layout.getLineCount();
    }

    /** The offset just past the last character of that line. */
    public int getLineEndOffset(int line) {
        // Unlike getLineNum, this has no null check, so it must be called after layout, with line
        // from 0 to getLineNum() - 1.
        return getLayout().getLineEnd(line);
    }
}
