package com.welnoto.ischool.mvp.base.adapter;

import android.view.View;

/** A click listener that hands on the position of the holder it was set in. */
public class ListenerWithPosition implements View.OnClickListener {
    private final CommonRecyclerHolder mHolder;
    private final OnClickWithPositionListener<CommonRecyclerHolder> mListener;

    public ListenerWithPosition(CommonRecyclerHolder holder, OnClickWithPositionListener<CommonRecyclerHolder> listener) {
        mHolder = holder;
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        mListener.onClick(v, mHolder.getAdapterPosition(), mHolder);
    }

    public interface OnClickWithPositionListener<H> {
        void onClick(View v, int position, H holder);
    }
}
