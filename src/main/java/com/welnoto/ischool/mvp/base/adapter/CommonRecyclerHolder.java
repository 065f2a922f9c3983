/*
 * A ViewHolder whose helpers look views up by id in itemView on each call, then set text,
 * visibility or a click listener on each listed id.
 */
package com.welnoto.ischool.mvp.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class CommonRecyclerHolder extends RecyclerView.ViewHolder {
    public CommonRecyclerHolder(View itemView) {
        super(itemView);
    }

    public View getView(int id) {
        return itemView.findViewById(id);
    }

    public void setTextViewText(int id, String text) {
        ((TextView) getView(id)).setText(text);
    }

    /** Each view's click reaches the listener with this holder's adapter position. */
    public void setOnClickListener(ListenerWithPosition.OnClickWithPositionListener<CommonRecyclerHolder> listener, int... ids) {
        // Each id gets its own ListenerWithPosition, which reads the adapter position at click
        // time, so a recycled row reports its current position.
        for (int id : ids) {
            getView(id).setOnClickListener(new ListenerWithPosition(this, listener));
        }
    }

    public void setViewVisible(int visibility, int... ids) {
        for (int id : ids) {
            getView(id).setVisibility(visibility);
        }
    }
}
