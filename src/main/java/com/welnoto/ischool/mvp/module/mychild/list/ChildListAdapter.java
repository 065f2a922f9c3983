/*
 * Shows children in a list: each item has the child's name and avatar, and a select icon appears
 * on the child whose uid matches mUid. A tap either opens that child's info screen or, when mUid
 * is nonzero, returns the tapped uid to the hosting activity as its result and closes it.
 */
package com.welnoto.ischool.mvp.module.mychild.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.welnoto.ischool.R;
import com.welnoto.ischool.model.NewChildInfo;
import com.welnoto.ischool.mvp.base.adapter.CommonRecyclerAdapter;
import com.welnoto.ischool.mvp.base.adapter.CommonRecyclerHolder;
import com.welnoto.ischool.mvp.base.adapter.ListenerWithPosition;
import com.welnoto.ischool.mvp.module.mychild.info.MyChildInfoActivity;
import com.welnoto.ischool.util.GlideUtil;

public class ChildListAdapter extends CommonRecyclerAdapter<NewChildInfo> implements ListenerWithPosition.OnClickWithPositionListener<CommonRecyclerHolder> {

    private Context mContext;
    /**
     * Uid of the child marked as selected; 0 switches taps to opening the info screen.
     */
    private long mUid;

    public ChildListAdapter(Context context, long uid) {
        super(context, null, R.layout.layout_item_child_new);
        mContext = context;
        mUid = uid;
    }

    @Override
    public void onClick(View view, int position, CommonRecyclerHolder holder) {
        // The adapter position indexes straight into mData.
        long uid = mData.get(position).uid;
        // With mUid 0, tapping child 7 opens its info screen; with mUid 5, it returns 7 under
        // EXTRA_UID with RESULT_OK and finishes.
        if (mUid == 0){
            MyChildInfoActivity.start(mContext,uid);
        }else{
            Intent intent = new Intent();
            // In this branch the context must be an Activity, or the casts below throw
            // ClassCastException.
            intent.putExtra(MyChildListActivity.EXTRA_UID,uid);
            ((Activity)mContext).setResult(Activity.RESULT_OK,intent);
            ((Activity)mContext).finish();
        }
    }

    @Override
    public void convert(CommonRecyclerHolder holder, NewChildInfo child) {
        // A null item is skipped, so a recycled holder keeps whatever it last showed.
        if (child != null){
            holder.setTextViewText(com.welnoto.ziyanshuyuanparent.R.id.child_list_item_name,child.username);
            GlideUtil.setAvatar(child.avatar,(ImageView) holder.getView(com.welnoto.ziyanshuyuanparent.R.id.child_list_item_avatar));
            // The whole item layout is the tap target, and the position passed to onClick comes
            // from the holder's listener.
            holder.setOnClickListener(this,com.welnoto.ziyanshuyuanparent.R.id.child_List_item_layout);
            // The icon is set to GONE, not just left alone, so a recycled holder cannot carry the
            // mark to another child.
            if (child.uid == mUid){
                holder.setViewVisible(View.VISIBLE,com.welnoto.ziyanshuyuanparent.R.id.select_icon);
            }else{
                holder.setViewVisible(View.GONE,com.welnoto.ziyanshuyuanparent.R.id.select_icon);
            }
        }
    }


}
