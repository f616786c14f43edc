package com.solrovia.mobo.sdk.statistics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the statistics SDK the app reports to (not part of this repository): it logs each
 * event under the tag "StatisticsUtil" instead of sending it.
 */
public class StatisticsUtil {

    public static void onEvent(Context context, String eventId) {
        Log.i("StatisticsUtil", "event " + eventId);
    }
}
