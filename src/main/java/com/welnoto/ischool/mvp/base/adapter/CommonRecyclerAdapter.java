/*
 * A generic RecyclerView adapter for a single layout. onCreateViewHolder inflates mLayoutId into a
 * CommonRecyclerHolder, and onBindViewHolder hands that holder and the item at its position to the
 * subclass's convert. setData swaps the whole list and redraws every row.
 */
package com.welnoto.ischool.mvp.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/** A list of items, each bound by convert into a holder of one layout. */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<CommonRecyclerHolder> {
    protected Context mContext;
    protected List<T> mData;
    private final int mLayoutId;

    public CommonRecyclerAdapter(Context context, List<T> data, int layoutId) {
        mContext = context;
        mData = data;
        mLayoutId = layoutId;
    }

    public abstract void convert(CommonRecyclerHolder holder, T item);

    /**
     * Keeps the passed list itself; a null list gives zero rows through getItemCount.
     */
    public void setData(List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public CommonRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommonRecyclerHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(CommonRecyclerHolder holder, int position) {
        convert(holder, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
}
