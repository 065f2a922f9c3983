/*
 * Shows a child's four stored identification images and lets the user replace any of them. Each
 * item's icon button opens BindCardMidActivity with the child's uid and an angle code. The images
 * are fetched through BindCardPresenterImpl on every onStart and on pull-to-refresh, and the
 * presenter reports back through updateImage, showError and hideSwipeLoading. The uid arrives only
 * as an Intent extra keyed by UID, which start sets.
 */
package com.welnoto.ischool.mvp.module.mychild.bindcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.header.PhoenixHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.welnoto.ischool.R;
import com.welnoto.ischool.activity.ActivityBase;
import com.welnoto.ischool.model.IdentifyImageList;
import com.welnoto.ischool.util.ResourceHelper;
import com.welnoto.ischool.util.ToastyUtil;
import com.welnoto.ischool.view.BindCardItemLayout;
import com.welnoto.ischool.view.TitleView;

import java.util.List;

public class BindCardActivity extends ActivityBase implements BindCardContract.BindCardView, OnRefreshListener {

    @BindView(R.id.head_bg)
    LinearLayout mHeadBg;
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.item_face)
    BindCardItemLayout mItemFace;
    @BindView(R.id.item_face2)
    BindCardItemLayout mItemFace2;
    @BindView(R.id.item_left)
    BindCardItemLayout mItemLeft;
    @BindView(R.id.item_right)
    BindCardItemLayout mItemRight;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mLayoutRefresh;
    private BindCardPresenterImpl mPresenter;
    /**
     * The extra key is qualified with the full class name to keep it distinct from other extras in
     * the same Intent.
     */
    private static final String UID = "com.welnoto.ischool.mvp.module.mychild.bindcard.BindCardActivity_UID";
    private String mUid;

    public static void start(Context context, String uid) {
        Intent starter = new Intent(context, BindCardActivity.class);
        starter.putExtra(UID, uid);
        context.startActivity(starter);
    }


    /**
     * Reads the uid before the views are set up; a null or empty uid closes the screen, since
     * every fetch and every launched step needs it.
     */
    @Override
    protected void beforeInit() {
        super.beforeInit();
        mUid = getIntent().getStringExtra(UID);
        if (TextUtils.isEmpty(mUid)) {
            finish();
        }
    }

    /**
     * Fetching here rather than in init also reloads the images when the user returns from
     * BindCardMidActivity. It relies on init having already created mPresenter.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mPresenter.getIdentifyImage(mUid);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bind_card;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mPresenter = new BindCardPresenterImpl(this);
        mHeadBg.setBackgroundColor(ResourceHelper.getColor(R.color.main_color, false));
        mTitleView.setLeftButtonAsFinish(this);
        //SmartRefreshLayout----------------------------------------------------------------------
        mLayoutRefresh.setRefreshHeader(new PhoenixHeader(this));
        mLayoutRefresh.setOnRefreshListener(this);
        mLayoutRefresh.setPrimaryColorsId(R.color.blue);

        // The angle codes passed on (13, 3, 5, 1) are the same ones updateImage switches on. For
        // example, an image sent for code 13 comes back in a model with angle 13 and is shown in
        // mItemFace again.
        mItemFace.setIconBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BindCardMidActivity.start(BindCardActivity.this, getResourceString(R.string.bind_card_mid_face), mUid, 13);
            }
        });
        mItemFace2.setIconBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BindCardMidActivity.start(BindCardActivity.this, getResourceString(R.string.bind_card_mid_face2), mUid, 3);
            }
        });
        mItemRight.setIconBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BindCardMidActivity.start(BindCardActivity.this, getResourceString(R.string.bind_card_mid_right), mUid, 5);
            }
        });
        mItemLeft.setIconBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BindCardMidActivity.start(BindCardActivity.this, getResourceString(R.string.bind_card_mid_left), mUid, 1);
            }
        });
    }

    @Override
    public void detectFaceSuccess() {

    }

    @Override
    public void showError(String errorMsg) {
        ToastyUtil.showError(errorMsg);
    }

    @Override
    public void showSwipeLoading() {
    }

    @Override
    public void hideSwipeLoading() {
        // Ends the refresh animation after a 1000 ms delay rather than at once.
        mLayoutRefresh.finishRefresh(1000);
    }

    @Override
    public void updateImage(List<IdentifyImageList.IdentifyImageModel> data) {
        // A later entry overwrites an earlier one with the same angle, and a model with any other
        // angle is ignored. An item with no matching model keeps whatever image it already shows.
        for (int i = 0; i < data.size(); i++) {
              /*
            1：左侧
            3：正面
            5：右侧
            13：人脸
            */
            IdentifyImageList.IdentifyImageModel model = data.get(i);
            switch (model.angle) {
                case 1:
                    mItemLeft.setImageFromUrl(model.current.image);
                    break;
                case 3:
                    mItemFace2.setImageFromUrl(model.current.image);
                    break;
                case 5:
                    mItemRight.setImageFromUrl(model.current.image);
                    break;
                case 13:
                    mItemFace.setImageFromUrl(model.current.image);
                    break;
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh repeats the same fetch as onStart.
        mPresenter.getIdentifyImage(mUid);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where init never created the presenter.
        if (mPresenter != null) {
            mPresenter.unSubscribe();
            mPresenter = null;
        }
    }
}
