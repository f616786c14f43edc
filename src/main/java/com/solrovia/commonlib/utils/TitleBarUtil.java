/*
 * Sets the title text on the view with id android.R.id.title; the screen's layout must hold such a
 * TextView.
 */
package com.solrovia.commonlib.utils;

import android.app.Activity;
import android.widget.TextView;

public class TitleBarUtil {
    /**
     * Sets the text of the title bar that the screen's layout holds as @android:id/title.
     */
    public static void setTitle(Activity activity, String title) {
        ((TextView) activity.findViewById(android.R.id.title)).setText(title);
    }
}
