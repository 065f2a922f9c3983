/*
 * Builds a title bar in code: a back glyph at the left, vertically centred, and a title centred on
 * the whole bar, at least 48dp high. Screens can replace the title or the button's text, set the
 * button's click, hide it, or make it finish an activity. The button starts with icon_back but no
 * listener, so it does nothing until one is set.
 */
package com.welnoto.ischool.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnoto.ziyanshuyuanparent.R;

/** A screen's title bar: a left button and the title. */
public class TitleView extends RelativeLayout {
    private final TextView mLeftButton;
    private final TextView mTitle;

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48dp converted to pixels for this screen, for example 96px at density 2.
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));
        mLeftButton = new IconTextView(context, null);
        mLeftButton.setText(R.string.icon_back);
        // 32 raw pixels on each side, not scaled by density.
        mLeftButton.setPadding(32, 0, 32, 0);
        LayoutParams left = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        left.addRule(CENTER_VERTICAL);
        addView(mLeftButton, left);
        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        LayoutParams center = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        center.addRule(CENTER_IN_PARENT);
        addView(mTitle, center);
    }

    public void setTitle(int resId) {
        mTitle.setText(resId);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setLeftButtonText(String text) {
        mLeftButton.setText(text);
    }

    public void setLeftButtonOnClickListener(OnClickListener listener) {
        mLeftButton.setOnClickListener(listener);
    }

    public void setLeftButtonAsFinish(final Activity activity) {
        setLeftButtonOnClickListener(v -> activity.finish());
    }

    public void showLeftButton(boolean show) {
        mLeftButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
