/*
 * Each showStatus call clears the overlay, then adds at most one centred view: a ProgressBar, a
 * text, or nothing for data, in which case the overlay is hidden. A failure text calls, when
 * tapped, whatever listener setOnRetryListener stored last.
 */
package com.solrovia.discover.util.status;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrovia.discover.R;

/**
 * Shows a list's state in the overlay it is given: loading, empty, failed or unreachable (tap to
 * retry), or nothing once there is data.
 */
public class StatusView {
    /**
     * LOAD_START and LOADING look the same, both a spinner; STATUS_DATA is the one status that
     * hides the overlay.
     */
    public static final int STATUS_LOAD_START = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_EMPTY = 2;
    public static final int STATUS_DATA = 3;
    public static final int STATUS_FAILED = 4;
    public static final int STATUS_NETWORK_FAILED = 5;

    public interface OnRetryListener {
        void onRetry();
    }

    private final Context context;
    private OnRetryListener retryListener;

    public StatusView(Context context) {
        this.context = context;
    }

    public void setOnRetryListener(OnRetryListener listener) {
        retryListener = listener;
    }

    /** A null overlay shows nothing. */
    public void showStatus(RelativeLayout overlay, int status) {
        if (overlay == null) {
            return;
        }
        // Clearing first keeps one status view at a time, so moving from loading to failed swaps
        // the spinner for the text.
        overlay.removeAllViews();
        overlay.setVisibility(status == STATUS_DATA ? View.GONE : View.VISIBLE);
        View view;
        if (status == STATUS_LOAD_START || status == STATUS_LOADING) {
            view = new ProgressBar(context);
        } else if (status == STATUS_EMPTY) {
            view = text(R.string.status_empty);
        } else if (status == STATUS_FAILED || status == STATUS_NETWORK_FAILED) {
            // Both failures share one tap handler; only the text tells them apart.
            view = text(status == STATUS_FAILED ? R.string.status_failed : R.string.status_network_failed);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    retryListener.onRetry();
                }
            });
        } else {
            // STATUS_DATA and any unknown status end here with the overlay empty. For an unknown
            // status the overlay stays visible.
            return;
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        overlay.addView(view, params);
    }

    private TextView text(int resId) {
        TextView textView = new TextView(context);
        textView.setText(resId);
        return textView;
    }
}
