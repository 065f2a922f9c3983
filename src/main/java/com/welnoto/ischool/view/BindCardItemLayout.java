/*
 * Builds a vertical tile in code: an image filling the space above a full-width button labelled
 * bind_card_take. Screens set the button's click listener and load the picture by url. The url is
 * also kept as the image's content description, which the tests read to learn what each tile
 * shows.
 */
package com.welnoto.ischool.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.welnoto.ziyanshuyuanparent.R;

/** One identification image of a child, with the button that takes it. */
public class BindCardItemLayout extends LinearLayout {
    private final ImageView mImage;
    private final Button mIconBtn;

    public BindCardItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mImage = new ImageView(context);
        mImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Height 0 with weight 1 lets the image take whatever height the button leaves.
        addView(mImage, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        mIconBtn = new Button(context);
        mIconBtn.setText(R.string.bind_card_take);
        addView(mIconBtn, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setIconBtnOnClickListener(OnClickListener listener) {
        mIconBtn.setOnClickListener(listener);
    }

    /** Loads the image; the url stays as the image's description. */
    public void setImageFromUrl(String url) {
        // Set before the load starts, so it names the requested url even while loading or if the
        // load fails.
        mImage.setContentDescription(url);
        Glide.with(getContext()).load(url).dontAnimate().into(mImage);
    }
}
