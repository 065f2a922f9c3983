package com.welnoto.ischool.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** A button that shows the option chosen from its list. */
public class SpinnerButton extends Button {
    public SpinnerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
