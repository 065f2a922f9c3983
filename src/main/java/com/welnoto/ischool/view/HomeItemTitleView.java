/*
 * Lays out a title and an icon in a horizontal row, with the icon at the end. Callers set the
 * title, the icon's text and the icon's click listener. Through this class, only the icon gets a
 * listener.
 */
package com.welnoto.ischool.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A home section's title with an icon at its end. */
public class HomeItemTitleView extends LinearLayout {
    private final TextView mTitle;
    private final IconTextView mIcon;

    public HomeItemTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTitle = new TextView(context);
        // Width 0 with weight 1: the title stretches over the space the icon's wrapped width
        // leaves.
        addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mIcon = new IconTextView(context, null);
        addView(mIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setIconText(String text) {
        mIcon.setText(text);
    }

    public void setIconTextClickListener(OnClickListener listener) {
        mIcon.setOnClickListener(listener);
    }
}
