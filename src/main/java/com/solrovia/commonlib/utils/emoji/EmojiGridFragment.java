/*
 * Only declares the listener that EmojiFragment's grid calls with the tapped emoji's string.
 */
package com.solrovia.commonlib.utils.emoji;

/**
 * The emoji grid of EmojiFragment: the hosting activity hears of each tapped emoji through this
 * listener.
 */
public class EmojiGridFragment {

    public interface OnEmojiconClickedListener {
        void onEmojiconClicked(String s);
    }
}
