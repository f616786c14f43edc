/*
 * Maps its four page states onto StatusView statuses and shows them in a layout the caller passes
 * on each call. setListener forwards StatusView's retry tap to the page.
 */
package com.solrovia.discover.util.loading;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.solrovia.discover.util.status.StatusView;

/**
 * Covers a page while it loads: a spinner, a failure to tap for a retry, or nothing once loaded.
 */
public class LoadingHelper {
    /**
     * These values index STATUS_OF_STATE, so they must stay 0 to 3 in this order; STATE_FAILED, 1,
     * for instance picks StatusView.STATUS_FAILED.
     */
    public static final int STATE_LOADING = 0;
    public static final int STATE_FAILED = 1;
    public static final int STATE_NETWORK_FAILED = 2;
    public static final int STATE_DONE = 3;
    /** The StatusView status of each state. */
    private static final int[] STATUS_OF_STATE = {StatusView.STATUS_LOADING, StatusView.STATUS_FAILED,
            StatusView.STATUS_NETWORK_FAILED, StatusView.STATUS_DATA};

    public interface Listener {
        void onRetry();
    }

    private final StatusView statusView;

    public LoadingHelper(Activity activity) {
        statusView = new StatusView(activity);
    }

    public void setListener(final Listener listener) {
        statusView.setOnRetryListener(new StatusView.OnRetryListener() {
            @Override
            public void onRetry() {
                listener.onRetry();
            }
        });
    }

    /**
     * A state outside 0 to 3 throws ArrayIndexOutOfBoundsException. STATE_DONE maps to
     * STATUS_DATA, which hides the layout.
     */
    public void showState(RelativeLayout layout, int state) {
        statusView.showStatus(layout, STATUS_OF_STATE[state]);
    }
}
