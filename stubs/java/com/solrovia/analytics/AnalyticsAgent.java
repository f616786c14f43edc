package com.solrovia.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics service the app reports to (not part of this repository): it logs
 * each event under the tag "AnalyticsAgent" instead of sending it.
 */
public class AnalyticsAgent {
    private static final String TAG = "AnalyticsAgent";

    public static void onEvent(Context context, int eventId) {
        Log.i(TAG, "event " + eventId);
    }

    public static void onSimpleEvent(Context context, int eventId, String param) {
        Log.i(TAG, "event " + eventId + " " + param);
    }
}
