/*
 * Passes its layout attributes to ImageView and adds no drawing of its own.
 */
package com.welnoto.ischool.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An avatar image. */
public class CircleImageView extends ImageView {
    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
