/*
 * A vertical LinearLayout that turns HTML into spanned text and stacks one justified TextView per
 * setHtmlText call.
 */
package com.solrovia.commonlib.ui.justifytext;

import android.content.Context;
import android.text.Html;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows HTML text justified to both edges.
 */
public class JustifyLayout extends LinearLayout {
    /** The text appearance setHtmlText uses unless told otherwise. */
    public static final int DEFAULT_STYLE = android.R.style.TextAppearance_Medium;

    public JustifyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Vertical, so each new block lands below the previous one.
        setOrientation(VERTICAL);
    }

    /** Adds the rendered html below what the layout holds, in the given text appearance. */
    public void setHtmlText(String html, int style) {
        // A new view is made on every call, so calling twice shows both texts rather than
        // replacing the first.
        TextView textView = new TextView(getContext());
        textView.setTextAppearance(style);
        // Inter-word justification stretches the spaces so that every line but the last reaches
        // both edges.
        textView.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        textView.setText(Html.fromHtml(html));
        addView(textView);
    }
}
