/*
 * Toggles the light status bar bit in the decor view's system UI flags and keeps every other flag
 * as it was.
 */
package com.solrovia.commonlib.utils;

import android.app.Activity;
import android.view.View;

public class StatusBarUtil {
    /**
     * lightIcons true draws the status bar icons light (for a dark bar), false draws them dark
     * (for a light bar).
     */
    public static void setStatusBar(Activity activity, boolean lightIcons) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (lightIcons) {
            // Clearing the bit gives light icons, and setting it below gives dark icons.
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
