/*
 * Reads the night mode flag from the private preferences file common_prefs; nothing here writes
 * it.
 */
package com.solrovia.commonlib;

import android.content.Context;

public class NightModeHelper {
    private static final String PREFS_NAME = "common_prefs";
    private static final String KEY_NIGHT_MODE = "night_mode";

    /**
     * The saved night mode choice; day mode until one is saved.
     */
    public static boolean isNightMode() {
        // Relies on CommonLib.onCreate having already set appContext.
        return CommonLib.appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY_NIGHT_MODE, false);
    }
}
