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

/**
 * Grid of children. Tapping a child either opens its detail page or, when a uid was passed in,
 * hands that child's uid back to the caller.
 */
public class ChildListAdapter extends CommonRecyclerAdapter<NewChildInfo> implements ListenerWithPosition.OnClickWithPositionListener<CommonRecyclerHolder> {

    private Context mContext;
    private long mUid;

    /**
     * A uid of 0 means no child is preselected, so taps open the detail page. Any other uid marks
     * that child with the select icon and makes taps return a result.
     */
    public ChildListAdapter(Context context, long uid) {
        super(context, null, R.layout.layout_item_child_new);
        mContext = context;
        mUid = uid;
    }

    @Override
    public void onClick(View view, int i, CommonRecyclerHolder o) {
        // i is the adapter position and indexes straight into mData.
        long uid = mData.get(i).uid;
        if (mUid == 0){
            MyChildInfoActivity.start(mContext,uid);
        }else{
            // The chosen uid goes back under EXTRA_UID with RESULT_OK, and the list closes.
            Intent i1 = new Intent();
            i1.putExtra(MyChildListActivity.EXTRA_UID,uid);
            ((Activity)mContext).setResult(Activity.RESULT_OK,i1);
            ((Activity)mContext).finish();
        }
    }

    @Override
    public void convert(CommonRecyclerHolder commonRecyclerHolder, NewChildInfo s) {
        if (s != null){
            commonRecyclerHolder.setTextViewText(com.welnoto.ziyanshuyuanparent.R.id.child_list_item_name,s.username);
            GlideUtil.setAvatar(s.avatar,(ImageView) commonRecyclerHolder.getView(com.welnoto.ziyanshuyuanparent.R.id.child_list_item_avatar));
            commonRecyclerHolder.setOnClickListener(this,com.welnoto.ziyanshuyuanparent.R.id.child_List_item_layout);
            // Both branches set visibility, so a recycled holder never keeps the select icon from
            // an earlier item.
            if (s.uid == mUid){
                commonRecyclerHolder.setViewVisible(View.VISIBLE,com.welnoto.ziyanshuyuanparent.R.id.select_icon);
            }else{
                commonRecyclerHolder.setViewVisible(View.GONE,com.welnoto.ziyanshuyuanparent.R.id.select_icon);
            }
        }
    }


}
