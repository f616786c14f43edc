/*
 * Pixel helpers for screen layout.
 */
package com.solrovia.commonlib.utils;

import android.content.Context;
import android.content.res.Resources;

public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Uses the system display density rather than a context's: 10 dp at density 2.5 gives 25 px.
     */
    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
