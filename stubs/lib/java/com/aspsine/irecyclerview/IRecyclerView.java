package com.aspsine.irecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/** Stand-in for IRecyclerView (not served): a plain RecyclerView. */
public class IRecyclerView extends RecyclerView {
    public IRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
