/*
 * Builds the user page. onCreateView inflates the layout, binds the views with ButterKnife and
 * shows the cached signed-in user, and a pull refresh fetches that user again from the server.
 * onViewClicked sends each entry to its screen or web page, and a chosen child comes back through
 * onActivityResult to keepChosenChild. onDestroyView unbinds, which nulls the bound fields; this
 * is why the load callback checks mRefreshLayout before touching views.
 */
package com.welnoto.ischool.mvp.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welnoto.ischool.R;
import com.welnoto.ischool.activity.MyHomePageActivity;
import com.welnoto.ischool.activity.SettingActivity;
import com.welnoto.ischool.activity.UserDetailActivity;
import com.welnoto.ischool.activity.WebViewActivity;
import com.welnoto.ischool.api.ApiDataResult;
import com.welnoto.ischool.api.AppService;
import com.welnoto.ischool.common.IAsyncCallback;
import com.welnoto.ischool.config.AppConfig;
import com.welnoto.ischool.model.User;
import com.welnoto.ischool.mvp.module.mychild.bindcard.BindCardActivity;
import com.welnoto.ischool.mvp.module.mychild.list.MyChildListActivity;
import com.welnoto.ischool.util.GlideUtil;
import com.welnoto.ischool.util.ToastyUtil;
import com.welnoto.ischool.view.CircleImageView;
import com.welnoto.ischool.view.CompositeButtonView;
import com.welnoto.ischool.view.IconGradientTextView;
import com.welnoto.ischool.view.IconTextButton;
import com.welnoto.ischool.view.IconTextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/** The signed-in user's page, and the way to their profile, children and settings. */
public class MineFragment extends Fragment {
    /**
     * The request code for the child chooser; only onActivityResult here reads it.
     */
    private static final int REQUEST_CHOOSE_CHILD = 1;

    LinearLayout mStatusBarLayout;
    RelativeLayout mLayoutTitle;
    SmartRefreshLayout mRefreshLayout;
    Toolbar mToolbar;
    AppBarLayout mAppbar;
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    IconTextView mTitleSetting;
    ImageView mAvatarBg;
    TextView mTitleName;
    TextView mTitleSign;
    CircleImageView mAvatar;
    TextView mMineName;
    TextView mMineSign;
    IconGradientTextView mTvUserGradeIcon;
    TextView mTvUserGrade;
    TextView mTvUserSchool;
    LinearLayout mBtnClassSwitch;
    IconTextButton mMenuUserInfo;
    IconTextButton mMenuUserSpace;
    IconTextButton mMenuMyChild;
    CompositeButtonView mMenuCheckIn;
    CompositeButtonView mMenuBindCard;
    View mMineLine;
    RecyclerView mRecyclerView;
    LinearLayout mMineMenuLayout;
    IconTextButton mMenuMemberManage;

    /**
     * Kept from bind so that onDestroyView can release the views; unbinding sets the bound fields
     * to null.
     */
    private Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Binding must come first, because the listener and showUser below use the bound fields.
        mUnbinder = ButterKnife.bind(this, view);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> loadUser());
        showUser(AppService.getInstance().getCurrentUser());
        return view;
    }

    /**
     * Writes the name and signature into both the page body and the collapsing title, then loads
     * the avatar.
     */
    private void showUser(User user) {
        mMineName.setText(user.userName);
        mMineSign.setText(user.signature);
        mTitleName.setText(user.userName);
        mTitleSign.setText(user.signature);
        GlideUtil.setAvatar(user.icon, mAvatar);
    }

    private void loadUser() {
        // Looks the user up again by the cached signed-in user's uid; a successful answer goes
        // through showUser.
        AppService.getInstance().getUserInfoAsync(AppService.getInstance().getCurrentUser().uid, new IAsyncCallback<ApiDataResult<User>>() {
            @Override
            public void onComplete(ApiDataResult<User> result) {
                // A null mRefreshLayout means the view was unbound in onDestroyView, so a late
                // answer is dropped.
                if (mRefreshLayout == null) {
                    return;
                }
                mRefreshLayout.finishRefresh();
                // resultCode 0 is success; any other code toasts the server's message and keeps
                // the old user on screen.
                if (result.resultCode == 0) {
                    showUser(result.data);
                } else {
                    ToastyUtil.showError(result.resultMsg);
                }
            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                // A network failure toasts a generic prompt rather than the error details, and
                // only while the view is bound.
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    ToastyUtil.showError(getString(R.string.error_prompt));
                }
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_title_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.mine_avatar:
            case R.id.mine_menu_userInfo:
                startActivity(new Intent(getActivity(), UserDetailActivity.class));
                break;
            case R.id.mine_menu_userSpace:
                startActivity(new Intent(getActivity(), MyHomePageActivity.class));
                break;
            case R.id.mine_menu_myChild:
                startActivity(new Intent(getActivity(), MyChildListActivity.class));
                break;
            case R.id.btn_class_switch:
                // Opens the child chooser; its answer comes to this fragment's onActivityResult,
                // not to the activity's.
                startActivityForResult(MyChildListActivity.chooseChildIntent(getActivity()), REQUEST_CHOOSE_CHILD);
                break;
            case R.id.mine_menu_checkIn:
                WebViewActivity.start(getActivity(), "check_in");
                break;
            case R.id.mine_menu_member_manage:
                WebViewActivity.start(getActivity(), "member_manage");
                break;
            case R.id.mine_menu_bind_card:
                // A nonzero current child uid opens BindCardActivity for that child; 0 sends the
                // user to the child list instead.
                long child = AppConfig.getInstance().getCurrentChildUid();
                if (child != 0) {
                    BindCardActivity.start(getActivity(), Long.toString(child));
                } else {
                    startActivity(new Intent(getActivity(), MyChildListActivity.class));
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHOOSE_CHILD) {
            // Every answer to this request reaches keepChosenChild, a cancel included, with
            // resultCode and data as they came.
            MyChildListActivity.keepChosenChild(resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super, so any callback that arrives later finds null fields and stops.
        mUnbinder.unbind();
    }
}
