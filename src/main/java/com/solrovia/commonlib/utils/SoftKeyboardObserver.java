/*
 * Registers a global layout listener on the activity's decor view and, after each layout, compares
 * the visible frame with the view's height. It calls the listener only when the open or closed
 * state flips.
 */
package com.solrovia.commonlib.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes: the window's visible frame shrinks by more than a
 * quarter of the window while it is open.
 */
public class SoftKeyboardObserver {

    public interface OnKeyboardChangeListener {
        void onKeyboardChanged(int keyboardHeight, boolean visible);
    }

    public static void observe(Activity activity, final OnKeyboardChangeListener listener) {
        final View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // The last reported state starts as closed, so a first layout with the keyboard shut
            // reports nothing.
            private boolean visible;

            @Override
            public void onGlobalLayout() {
                Rect frame = new Rect();
                root.getWindowVisibleDisplayFrame(frame);
                // The gap below the visible frame: a 2000 px view with frame bottom 1200 gives
                // 800. That is over the 500 px quarter, so it counts as open.
                int keyboardHeight = root.getHeight() - frame.bottom;
                boolean nowVisible = keyboardHeight > root.getHeight() / 4;
                if (nowVisible != visible) {
                    visible = nowVisible;
                    // On close the height is reported as 0.
                    listener.onKeyboardChanged(nowVisible ? keyboardHeight : 0, nowVisible);
                }
            }
        });
    }
}
