package com.welnoto.ischool.view;

import android.content.Context;
import android.util.AttributeSet;

/** An icon glyph drawn in the theme's colour. */
public class IconGradientTextView extends IconTextView {
    public IconGradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
