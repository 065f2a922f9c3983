/*
 * Renders home menu categories as list rows, each with a title and a four-column grid of menu
 * entries, and lets long categories fold down to their first 16 entries. convert builds a fresh
 * HomeMenuAdapter for the grid on every bind and swaps in a new one whenever the fold control is
 * tapped, tracking the state in the item's isFold flag. Tapping an entry opens its url through
 * SchemeParserManager. When the entry shows a red dot, the tap also marks that contact's messages
 * as read: it looks up the contact type, sends a ReadMessage with the unread ids through
 * NettyPushService and zeroes the stored new-message count.
 */
package com.welnoto.ischool.mvp.module.home;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.welnoto.ischool.App;
import com.welnoto.ischool.R;
import com.welnoto.ischool.common.AsyncCallbackWrapper;
import com.welnoto.ischool.common.ProjectVersion;
import com.welnoto.ischool.db.UserDbService;
import com.welnoto.ischool.im.NettyPushService;
import com.welnoto.ischool.im.model.ReadMessage;
import com.welnoto.ischool.model.NewMenuModel;
import com.welnoto.ischool.mvp.base.adapter.CommonRecyclerAdapter;
import com.welnoto.ischool.mvp.base.adapter.CommonRecyclerHolder;
import com.welnoto.ischool.mvp.base.adapter.ListenerWithPosition;
import com.welnoto.ischool.scheme.SchemeParserManager;
import com.welnoto.ischool.util.GlideUtil;
import com.welnoto.ischool.util.ResourceHelper;
import com.welnoto.ischool.view.HomeItemTitleView;

import java.util.List;

public class HomeCategoryAdapter extends CommonRecyclerAdapter<NewMenuModel> {

    /**
     * Number of entries shown while a category is folded. For example, a 17-entry category shows
     * 16 entries in four rows of four until it is unfolded.
     */
    private static final int FOLD_MAX_SIZE = 16;
    /**
     * An empty value means category titles get no icon; only the two-argument constructor sets it.
     */
    private String mTitleIcon = "";
    /**
     * Read at tap time rather than bind time, so a listener set after rows are bound still takes
     * effect.
     */
    private View.OnClickListener mTitleIconListener = null;

    /**
     * No initial data is passed to the base adapter.
     */
    public HomeCategoryAdapter(Context context) {
        super(context, null, ResourceHelper.getLayoutId(R.layout.layout_item_home_category,false));
    }

    public HomeCategoryAdapter(Context context, String titleIcon) {
        super(context, null, ResourceHelper.getLayoutId(R.layout.layout_item_home_category,false));
        mTitleIcon = titleIcon;
    }

    public void setTitleIconListener(View.OnClickListener titleIconListener) {
        this.mTitleIconListener = titleIconListener;
    }

    /**
     * Rebinding a row always resets it to folded, because isFold is set to true here each time. A
     * category that was unfolded before scrolling off screen therefore shows folded again when it
     * returns.
     */
    @Override
    public void convert(CommonRecyclerHolder holder, NewMenuModel item) {
        if(item == null) return;
        HomeItemTitleView itemTitle = (HomeItemTitleView) holder.getView(R.id.item_title);
        itemTitle.setTitle(item.title);
        if(!mTitleIcon.isEmpty()) {
            itemTitle.setIconText(mTitleIcon);
            // The lambda checks the listener on every tap, so while none is set the icon does
            // nothing instead of failing.
            itemTitle.setIconTextClickListener(v -> {
                if(mTitleIconListener != null) {
                    mTitleIconListener.onClick(v);
                }
            });
        }
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);

        HomeMenuAdapter adapter;
        // Folding applies only outside the CMHSCHOOL project version and only above 16 entries.
        // For example, 20 entries give a 16-entry sublist, while 16 or fewer are shown whole.
        // subList returns a view backed by item.list, not a copy.
        if(!ProjectVersion.isCMHSCHOOL() && item.list.size() > FOLD_MAX_SIZE){
            adapter = new HomeMenuAdapter(mContext, item.list.subList(0, FOLD_MAX_SIZE));
        }else{
            adapter = new HomeMenuAdapter(mContext, item.list);
        }

        holder.setTextViewText(R.id.fold, ResourceHelper.getString(R.string.unfold));
        holder.setTextViewText(R.id.fold_arrow, ResourceHelper.getString(R.string.icon_14));
        item.isFold = true;
        // Four columns per grid row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setAdapter(adapter);

        // Toggles between the full list and the first 16 entries by replacing the grid's adapter,
        // and flips the fold text and arrow icon to match. The listener is attached to the
        // fold_click view.
        holder.setOnClickListener(new ListenerWithPosition.OnClickWithPositionListener<CommonRecyclerHolder>() {
            @Override
            public void onClick(View v, int position, CommonRecyclerHolder holder) {
                if(item.isFold) {
                    holder.setTextViewText(R.id.fold, ResourceHelper.getString(R.string.fold));
                    holder.setTextViewText(R.id.fold_arrow, ResourceHelper.getString(R.string.icon_15));
                    recyclerView.setAdapter(new HomeMenuAdapter(mContext, item.list));
                    item.isFold = false;
                }else{
                    holder.setTextViewText(R.id.fold, ResourceHelper.getString(R.string.unfold));
                    holder.setTextViewText(R.id.fold_arrow, ResourceHelper.getString(R.string.icon_14));
                    recyclerView.setAdapter(new HomeMenuAdapter(mContext, item.list.subList(0,FOLD_MAX_SIZE)));
                    item.isFold = true;
                }
            }
        }, R.id.fold_click);
        // Uses the same test as the adapter choice above, so the fold control appears only when a
        // sublist was actually shown.
        if(!ProjectVersion.isCMHSCHOOL() && item.list.size() > FOLD_MAX_SIZE) {
            holder.setViewVisible(View.VISIBLE, R.id.fold_area);
        } else {
            holder.setViewVisible(View.GONE, R.id.fold_area);
        }
    }

    /**
     * Binds one grid cell per menu entry and acts as its own click listener, so a tap resolves its
     * entry from mData by adapter position.
     */
    public static class HomeMenuAdapter extends CommonRecyclerAdapter<NewMenuModel.NewMenuItem>
            implements ListenerWithPosition.OnClickWithPositionListener<CommonRecyclerHolder> {

        public HomeMenuAdapter(Context context, List<NewMenuModel.NewMenuItem> data) {
            super(context, data, R.layout.layout_item_home_menu);
        }

        @Override
        public void convert(CommonRecyclerHolder holder, NewMenuModel.NewMenuItem item) {
            if(item == null) {
                return;
            }

            ImageView imageView =  ((ImageView)holder.getView(R.id.iv_icon));
            GlideUtil.setRawImage(item.icon, imageView);
            holder.setTextViewText(R.id.tv_name, item.title);
            // Clicks on the layout_title view inside the cell are reported together with the
            // cell's position.
            holder.setOnClickListener(this, R.id.layout_title);

            ImageView ivRed = ((ImageView)holder.getView(R.id.iv_red));
            // Both branches set the visibility because a recycled cell would otherwise keep the
            // previous entry's red dot.
            if(item.showRed){
                ivRed.setVisibility(View.VISIBLE);
            }else{
                ivRed.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v, int position, CommonRecyclerHolder holder) {
            // mData holds the list given to this adapter, so in a folded grid the position indexes
            // the 16-entry sublist.
            NewMenuModel.NewMenuItem item = mData.get(position);
            if(item == null) {
                return;
            }
            // Unread clearing runs only for entries showing the dot. The scheme is opened either
            // way, without waiting for the async work to finish.
            if(item.showRed){
                updateMenuUnreadCount(item.uid);
            }
            SchemeParserManager.showScheme(mContext, item.url, null);
        }

        /**
         * Two chained async database reads. The first resolves the contact type for uid from
         * recent contacts; only the first result is used, both to fetch the unread ids and to
         * reset the counter.
         */
        private void updateMenuUnreadCount(long uid){
            UserDbService.getCurrentUserInstance().getContactTypeFromRecentContactAsync(uid, new AsyncCallbackWrapper<List<Integer>>() {
                @Override
                public void onComplete(List<Integer> datas) {
                    // No recent-contact type for this uid means there is nothing to mark read.
                    if(datas.size() == 0){
                        return;
                    }
                    int type = datas.get(0);
                    UserDbService.getCurrentUserInstance().getUnreadIdsSimpleAsync(type, Long.toString(uid),
                            0,new AsyncCallbackWrapper<List<Long>>() {
                                @Override
                                public void onComplete(List<Long> datas) {
                                    if(datas == null || datas.size() == 0){
                                        return;
                                    }
                                    // Copies the boxed Long ids into the primitive long array that
                                    // ReadMessage holds, so ids [5, 9] give id = {5, 9}, then
                                    // sends the message through the push service.
                                    ReadMessage message = new ReadMessage();
                                    message.id = new long[datas.size()];
                                    for (int i = 0; i < datas.size(); i++) {
                                        message.id[i] = datas.get(i);
                                    }
                                    NettyPushService.send(App.getAppContext(), message);
                                }
                            });
                    // Issued right after the unread-id query starts, not after it finishes, and
                    // with a null callback, so the count is zeroed whether or not a ReadMessage is
                    // sent.
                    UserDbService.getCurrentUserInstance().updateRecentContactNewMessageCountAsync(type, Long.toString(uid), 0,null);
                }
            });

        }
    }
}
