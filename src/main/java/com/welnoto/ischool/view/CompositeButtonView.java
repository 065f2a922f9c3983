package com.welnoto.ischool.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A settings or menu row: its text, and the value a screen sets. */
public class CompositeButtonView extends TextView {
    public CompositeButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
