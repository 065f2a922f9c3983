package com.welnoto.ischool.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A row of the home drawer's menu. */
public class HomeNavMenuView extends TextView {
    public HomeNavMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
