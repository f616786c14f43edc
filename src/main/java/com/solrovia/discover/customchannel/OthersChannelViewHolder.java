/*
 * Holds one cell of the non-draggable "other channels" section of the channel grid. bind fills in
 * the label, the icon and the "new" badge from a DiscoverChannel. It also records in preferences,
 * per account, that the badge has been displayed. Taps go back to the owning adapter along with
 * the parent RecyclerView. The drag callbacks do nothing, because these cells refuse to be
 * dragged.
 */
package com.solrovia.discover.customchannel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solrovia.account.discover.business.DiscoverChannel;
import com.solrovia.account.manager.AccountManager;
import com.solrovia.commonlib.ThemeUtil;
import com.solrovia.commonlib.ui.dragview.DragItem;
import com.solrovia.commonlib.utils.PrefsUtil;
import com.solrovia.discover.R;
import com.solrovia.mobo.sdk.util.StringUtil;

public class OthersChannelViewHolder extends RecyclerView.ViewHolder implements DragItem {
    Context context;
    DiscoverChannel channel;
    TextView nameText;
    ImageView iconImage;
    ImageView newBadge;
    CustomChannelViewAdapter adapter;
    /**
     * Must be a RecyclerView, because onItemClick casts it to one.
     */
    ViewGroup parentView;

    public OthersChannelViewHolder(Context context, View v, ViewGroup parentView, CustomChannelViewAdapter adapter) {
        super(v);
        this.context = context;
        this.parentView = parentView;
        this.adapter = adapter;
        nameText = (TextView) v.findViewById(R.id.discover_recommend_tab_name);
        iconImage = (ImageView) v.findViewById(R.id.recommend_tab_icon);
        newBadge = (ImageView) v.findViewById(R.id.recommend_new);
    }

    @Override
    public void onItemClick() {
        if (adapter != null) {
            // Without an adapter, a tap is silently ignored.
            adapter.onChannelClick((RecyclerView) parentView, this);
        }
    }

    @Override
    public boolean canDrag() {
        // These cells can never be dragged, which is why onDragStart and onDragEnd below are
        // empty.
        return false;
    }

    @Override
    public void onDragStart() {

    }

    @Override
    public void onDragEnd() {

    }

    public void bind(DiscoverChannel channel) {
        this.channel = channel;
        // The alias is shown only when it is non-empty and the name is exactly "native". For
        // example, name "native" with alias "Video" shows "Video", while name "News" with alias
        // "Video" shows "News".
        if(StringUtil.isEmpty(this.channel.alias)) {
            this.nameText.setText(this.channel.name);
        } else {
            this.nameText.setText(this.channel.name.equals("native") ? this.channel.alias : this.channel.name);
        }
        // A recycled holder drops the previous channel's icon and night tint first.
        iconImage.setImageDrawable(null);
        iconImage.clearColorFilter();
        if (!StringUtil.isEmpty(channel.icon)) {
            ImageLoader.getInstance().displayImage(channel.icon, iconImage);
            if (ThemeUtil.isNightMode()) {
                iconImage.setColorFilter(context.getResources().getColor(R.color.common_discover_image));
            }
        }
        // Logged-out users share the "no_account" prefix, so their badge flags are not separated
        // by user.
        String key = "no_account";
        if(AccountManager.isLoggedIn() && AccountManager.getAccount() != null) {
            key = AccountManager.getAccount().account;
        }
        if (channel.isNew==1) {
            newBadge.setVisibility(View.VISIBLE);
            // Sets the flag each time a new channel is bound, for example the key "no_account" +
            // id 12 + "RECOMMEND_NEW_OPENED" becomes "no_account12RECOMMEND_NEW_OPENED".
            PrefsUtil.putBoolean(context,key+channel.id +"RECOMMEND_NEW_OPENED",true);
        } else {
            newBadge.setVisibility(View.GONE);
        }
    }
}
