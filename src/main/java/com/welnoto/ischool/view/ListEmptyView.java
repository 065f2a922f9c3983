/*
 * A centred text view that falls back to the list_empty string when its layout gives it no text,
 * so any text set in xml wins.
 */
package com.welnoto.ischool.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.welnoto.ziyanshuyuanparent.R;

/** Shown in place of a list that has nothing. */
public class ListEmptyView extends TextView {
    public ListEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (TextUtils.isEmpty(getText())) {
            setText(R.string.list_empty);
        }
        setGravity(Gravity.CENTER);
    }
}
