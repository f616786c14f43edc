/*
 * Reserves one pixel under each row in getItemOffsets and draws the line into that space in
 * onDraw, so the line never covers row content.
 */
package com.solrovia.discover.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A one-pixel line under each row of a vertical list, starting leftInset pixels from its left.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private static final int DIVIDER_COLOR = 0x1F000000;
    private final Paint paint = new Paint();
    private final int leftInset;

    public DividerItemDecoration(Context context, int leftInset) {
        this.leftInset = leftInset;
        paint.setColor(DIVIDER_COLOR);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every row gets the same one-pixel bottom gap, the last one included.
        outRect.set(0, 0, 0, 1);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // The line starts after the list's left padding plus the inset and stops at the right
        // padding: padding 16 and inset 72 start it at x 88.
        int left = parent.getPaddingLeft() + leftInset;
        int right = parent.getWidth() - parent.getPaddingRight();
        // Goes over the attached rows only.
        for (int i = 0; i < parent.getChildCount(); i++) {
            // The rectangle fills exactly the gap reserved below the row, from bottom to bottom +
            // 1.
            int bottom = parent.getChildAt(i).getBottom();
            canvas.drawRect(left, bottom, right, bottom + 1, paint);
        }
    }
}
