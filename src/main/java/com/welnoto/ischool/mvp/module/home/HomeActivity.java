/*
 * Runs the home screen. init sets up the category list and, when a user is signed in, fills the
 * drawer header and loads the menu categories from the server into HomeCategoryAdapter.
 * Pull-to-refresh repeats that load, and each answer ends the refresh and either fills the list or
 * toasts the error. onViewClicked routes the avatar, drawer entries, title and scanner to other
 * screens. onActivityResult handles two requests: keeping a chosen child, and reading a QR code
 * from a camera photo to hand its text to the scheme parser.
 */
package com.welnoto.ischool.mvp.module.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welnoto.ischool.R;
import com.welnoto.ischool.activity.ActivityBase;
import com.welnoto.ischool.activity.MyHomePageActivity;
import com.welnoto.ischool.activity.SettingActivity;
import com.welnoto.ischool.activity.UserDetailActivity;
import com.welnoto.ischool.activity.WebViewActivity;
import com.welnoto.ischool.api.ApiDataResult;
import com.welnoto.ischool.api.AppService;
import com.welnoto.ischool.common.IAsyncCallback;
import com.welnoto.ischool.config.AppConfig;
import com.welnoto.ischool.model.NewMenuModel;
import com.welnoto.ischool.model.User;
import com.welnoto.ischool.mvp.module.mychild.bindcard.NewBindCardActivity;
import com.welnoto.ischool.mvp.module.mychild.list.MyChildListActivity;
import com.welnoto.ischool.scheme.SchemeParserManager;
import com.welnoto.ischool.util.CameraHelper;
import com.welnoto.ischool.util.GlideUtil;
import com.welnoto.ischool.util.QrCodeUtil;
import com.welnoto.ischool.util.ToastyUtil;
import com.welnoto.ischool.view.CircleImageView;
import com.welnoto.ischool.view.HomeItemTitleView;
import com.welnoto.ischool.view.HomeNavMenuView;
import com.welnoto.ischool.view.IconTextView;
import com.welnoto.ischool.view.ListEmptyView;
import com.youth.banner.Banner;

import java.io.File;
import java.util.List;

/** The home screen: the menu categories from the server, and the drawer of the signed-in user. */
public class HomeActivity extends ActivityBase {
    /**
     * Request codes that tell onActivityResult which started screen answered; they only need to
     * differ from each other.
     */
    private static final int REQUEST_SCAN = 1;
    private static final int REQUEST_CHOOSE_CHILD = 2;

    DrawerLayout mDrawerLayout;
    RelativeLayout mNavLayout;
    LinearLayout mLayoutStatusBar;
    RelativeLayout mTitleView;
    CircleImageView mIvAvatar;
    TextView mTvTitle;
    IconTextView mTvIcon;
    Banner mBanner;
    HomeItemTitleView mMsgTitle;
    RecyclerView mRecyclerViewMsg;
    RecyclerView mRecyclerView;
    AppCompatImageView mNavIvAvatarBg;
    CircleImageView mNavIvAvatar;
    TextView mNavTvName;
    TextView mNavTvSign;
    SmartRefreshLayout mRefreshLayout;
    HomeNavMenuView mMenuMemberManage;
    HomeNavMenuView mMenuImageCapture;
    HomeNavMenuView mMenuMyChild;
    ListEmptyView mEmptyView;
    TextView mTvMsgEmpty;
    LinearLayout mLayoutScanner;
    View mLineView;
    TextView mBottomText;

    private HomeCategoryAdapter mAdapter;
    /**
     * The photo file the camera writes into for a scan; it is set just before the capture starts
     * and read back in onActivityResult.
     */
    private File mScanFile;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_home;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText(R.string.view_title);
        mTvIcon.setText(R.string.icon_14);
        // The adapter is attached before the signed-in check, so the list exists even when the
        // screen only shows the empty view.
        mAdapter = new HomeCategoryAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        User user = AppService.getInstance().getCurrentUser();
        // With no signed-in user, only the empty view is shown: the refresh listener, the drawer
        // header and the first load are all skipped.
        if (user == null) {
            mEmptyView.setVisibility(View.VISIBLE);
            return;
        }
        mRefreshLayout.setOnRefreshListener(refreshLayout -> loadMenu());
        mNavTvName.setText(user.userName);
        mNavTvSign.setText(user.signature);
        GlideUtil.setAvatar(user.icon, mNavIvAvatar);
        GlideUtil.setAvatar(user.icon, mIvAvatar);
        loadMenu();
    }

    /**
     * The callback does nothing when mRefreshLayout is null, so a late answer touches no views.
     */
    private void loadMenu() {
        AppService.getInstance().getHomeMenuAsync(new IAsyncCallback<ApiDataResult<List<NewMenuModel>>>() {
            @Override
            public void onComplete(ApiDataResult<List<NewMenuModel>> result) {
                if (mRefreshLayout == null) {
                    return;
                }
                mRefreshLayout.finishRefresh();
                // A nonzero resultCode is the server's refusal; its message is toasted and the
                // list is left as it was.
                if (result.resultCode != 0) {
                    ToastyUtil.showError(result.resultMsg);
                    return;
                }
                mAdapter.setData(result.data);
                // Example: data that is null or an empty list clears the adapter and shows the
                // empty view, while one category hides it.
                mEmptyView.setVisibility(result.data == null || result.data.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                // A failed call also ends the refresh, but it toasts a generic prompt instead of
                // the error's own text.
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    ToastyUtil.showError(getResourceString(R.string.error_prompt));
                }
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                mDrawerLayout.openDrawer(mNavLayout);
                break;
            case R.id.nav_iv_avatar:
            case R.id.nav_iv_avatar_bg:
            case R.id.nav_menu_personal_info:
                startActivity(new Intent(this, UserDetailActivity.class));
                break;
            case R.id.nav_menu_personal_space:
                startActivity(new Intent(this, MyHomePageActivity.class));
                break;
            case R.id.nav_menu_my_child:
                startActivity(new Intent(this, MyChildListActivity.class));
                break;
            case R.id.nav_menu_image_capture:
                // Only a nonzero current child uid opens the capture screen, with the uid passed
                // as a string; 0 opens the child list.
                long child = AppConfig.getInstance().getCurrentChildUid();
                if (child != 0) {
                    NewBindCardActivity.Companion.start(this, Long.toString(child));
                } else {
                    startActivity(new Intent(this, MyChildListActivity.class));
                }
                break;
            case R.id.nav_btn_setting:
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.nav_menu_member_manage:
                WebViewActivity.start(this, "member_manage");
                break;
            case R.id.nav_btn_scanner:
                // The file is created before the capture intent, so the camera writes to it and
                // onActivityResult decodes the same path.
                mScanFile = CameraHelper.newPictureFile(this);
                startActivityForResult(CameraHelper.captureIntent(this, mScanFile), REQUEST_SCAN);
                break;
            case R.id.layout_title:
                startActivityForResult(MyChildListActivity.chooseChildIntent(this), REQUEST_CHOOSE_CHILD);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The child choice reaches keepChosenChild whatever its result code, but the scan is
        // decoded only on RESULT_OK.
        if (requestCode == REQUEST_CHOOSE_CHILD) {
            MyChildListActivity.keepChosenChild(resultCode, data);
        } else if (requestCode == REQUEST_SCAN && resultCode == RESULT_OK) {
            String text = QrCodeUtil.decode(mScanFile.getPath());
            // One error toast covers both a photo with no readable code and text for which
            // showScheme returns false.
            if (text == null || !SchemeParserManager.showScheme(this, text, null)) {
                ToastyUtil.showError(getResourceString(R.string.scan_no_code));
            }
        }
    }
}
