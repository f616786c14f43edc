/*
 * Sets up a drag-capable RecyclerView as a four-column grid of channels. It holds the "my" and
 * "other" channel lists and builds the adapter over them. showChannels must run before getAdapter
 * returns anything but null; each call replaces the layout manager and the adapter.
 * updateBackground colours the list's parent container to match the current day or night theme.
 */
package com.solrovia.discover.customchannel;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.widget.FrameLayout;

import com.solrovia.account.discover.business.DiscoverChannel;
import com.solrovia.commonlib.ThemeUtil;
import com.solrovia.commonlib.ui.dragview.DragRecyclerView;
import com.solrovia.discover.R;

import java.util.ArrayList;
import java.util.List;

public class CustomChannelManager {


    public static final int TYPE_ITEM = 1;
    public static final int TYPE_HEADER = 2;
    /**
     * Static, so one value is shared by every instance and survives a new manager being created.
     */
    public static int lastClickedPosition = 0;
    /**
     * Both lists start empty, so showChannels can draw an empty grid even when it is passed nulls.
     */
    List<DiscoverChannel> myChannels = new ArrayList<DiscoverChannel>();
    List<DiscoverChannel> otherChannels = new ArrayList<DiscoverChannel>();
    private Activity activity;
    private Context context;
    private DragRecyclerView recyclerView;
    private CustomChannelViewAdapter adapter;

    public CustomChannelManager(Activity activity, DragRecyclerView recyclerView) {
        this.activity = activity;
        this.context = activity;
        this.recyclerView = recyclerView;

    }


    /**
     * A null argument keeps the list already held rather than clearing it. For example,
     * showChannels(null, others) leaves myChannels unchanged and replaces otherChannels only.
     */
    private void updateData(List<DiscoverChannel> myChannels, List<DiscoverChannel> otherChannels) {
        if (myChannels != null) {
            this.myChannels = myChannels;
        }
        if (otherChannels != null) {
            this.otherChannels = otherChannels;
        }
    }

    public void showChannels(List<DiscoverChannel> myChannels, List<DiscoverChannel> otherChannels) {
        updateData(myChannels, otherChannels);
        // The span count of 4 must match the full-width span returned below; otherwise header rows
        // would not fill a line.
        final GridLayoutManager layoutManager = new GridLayoutManager(this.context, 4);
        this.recyclerView.setLayoutManager(layoutManager);
        // A fresh adapter is built on every call, so a reference taken earlier through getAdapter
        // no longer drives the list.
        adapter = new CustomChannelViewAdapter(this.context, this.myChannels, this.otherChannels);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The lookup reads the adapter field when layout happens, so it always asks the
                // adapter built by the most recent showChannels call.
                int viewType = adapter.getItemViewType(position);
                // channel items take one cell, all other rows span the full width
                switch (viewType) {
                    case TYPE_ITEM:
                    // View type 3 is sized like TYPE_ITEM, so four of them share one row.
                    case 3:
                        return 1;
                    default:
                        return 4;
                }
            }
        });
        this.recyclerView.setHasFixedSize(true);
        // With nested scrolling off, the grid does not take scroll gestures for itself; scrolling
        // is left to the view that contains it.
        this.recyclerView.setNestedScrollingEnabled(false);
        this.recyclerView.setAdapter(adapter);
    }

    public CustomChannelViewAdapter getAdapter() {
        return adapter;
    }

    /**
     * The cast requires the list's parent to be a FrameLayout; any other parent throws
     * ClassCastException here.
     */
    public void updateBackground() {
        if (ThemeUtil.isNightMode()) {
            ((FrameLayout) recyclerView.getParent()).setBackgroundColor(context.getResources().getColor(R.color.diy_tab_night_bg));
        } else {
            ((FrameLayout) recyclerView.getParent()).setBackgroundColor(context.getResources().getColor(R.color.custom_white));
        }
    }
}
