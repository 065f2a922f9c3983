package com.welnoto.ischool.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A menu row of an icon glyph and its text. */
public class IconTextButton extends TextView {
    public IconTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
