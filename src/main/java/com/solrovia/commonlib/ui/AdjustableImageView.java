/*
 * An ImageView that starts with center-crop scaling, set in the constructor, and leaves its size
 * to whoever lays it out.
 */
package com.solrovia.commonlib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view whose size its owner sets; the image fills it, cropped to keep its aspect ratio.
 */
public class AdjustableImageView extends ImageView {

    public AdjustableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }
}
