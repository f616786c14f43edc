/*
 * Adds a hidden view, as tall as the system status bar, to the top of the window's decor view. The
 * enable and color calls then show the view and set its background.
 */
package com.solrovia.commonlib.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Tints a translucent status bar with a view of its height at the top of the window.
 */
public class StatusBarManager {
    private final View tintView;

    public StatusBarManager(Activity activity) {
        Resources resources = activity.getResources();
        // Looks up the platform's status bar height by resource name. If it is missing, the id is
        // 0 and the view gets height 0, so it shows nothing.
        int heightId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = heightId > 0 ? resources.getDimensionPixelSize(heightId) : 0;
        tintView = new View(activity);
        // Starts hidden, so adding it changes nothing on screen until
        // setStatusBarTintEnabled(true).
        tintView.setVisibility(View.GONE);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(tintView,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        tintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * The resource shows on screen only while the tint is enabled.
     */
    public void setStatusBarTintResource(int colorRes) {
        tintView.setBackgroundResource(colorRes);
    }
}
