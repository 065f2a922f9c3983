/*
 * Wires MineFragment's layout into its fields and click handling. The constructor looks up each
 * view by id under the given root and casts it to the field's type. For nine of those views it
 * also installs a debouncing click listener that forwards to the fragment's single
 * onViewClicked(View), and it keeps those nine views in private fields. unbind later nulls every
 * fragment field and detaches those listeners, and it may be called only once; a second call
 * throws. A missing id or a view of the wrong type fails during construction, not later on first
 * use.
 */
package com.welnoto.ischool.mvp.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welnoto.ischool.R;
import com.welnoto.ischool.view.CircleImageView;
import com.welnoto.ischool.view.CompositeButtonView;
import com.welnoto.ischool.view.IconGradientTextView;
import com.welnoto.ischool.view.IconTextButton;
import com.welnoto.ischool.view.IconTextView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind; a null value marks the bindings as
   * already cleared.
   */
  private MineFragment target;

  /**
   * Must run on the UI thread with source being the fragment's inflated root view. Lookups run in
   * the order written, so the first missing or mistyped view aborts binding and leaves every later
   * field unassigned.
   */
  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the uncast View long enough to cast it, store it
    // and attach the listener.
    View view;
    target.mStatusBarLayout = Utils.findRequiredViewAsType(source, R.id.mine_statusbar, "field 'mStatusBarLayout'", LinearLayout.class);
    target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.mine_title_layout, "field 'mLayoutTitle'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mine_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.home_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.mine_appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.mine_collapsingToolBar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    // For clickable views the lookup and the cast are separate steps, so the uncast View can be
    // kept for unbind. The description string names both the field and the handler, so either
    // appears in the error message.
    view = Utils.findRequiredView(source, R.id.mine_title_setting, "field 'mTitleSetting' and method 'onViewClicked'");
    target.mTitleSetting = Utils.castView(view, R.id.mine_title_setting, "field 'mTitleSetting'", IconTextView.class);
    mTitleSettingView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has finished with the current one, so a fast double tap triggers the action once. Every
    // listener here passes the tapped view to the same onViewClicked, so the fragment must branch
    // on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the captured constructor parameter, not this.target, so the listener keeps
        // reaching the fragment until unbind removes it from the view.
        target.onViewClicked(p0);
      }
    });
    target.mAvatarBg = Utils.findRequiredViewAsType(source, R.id.mine_avatar_bg, "field 'mAvatarBg'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.mine_title_name, "field 'mTitleName'", TextView.class);
    target.mTitleSign = Utils.findRequiredViewAsType(source, R.id.mine_title_sign, "field 'mTitleSign'", TextView.class);
    // This id and mine_name below come from com.welnoto.ziyanshuyuanparent.R rather than the
    // imported R, so they must resolve to views in the layout that was inflated.
    view = Utils.findRequiredView(source, com.welnoto.ziyanshuyuanparent.R.id.mine_avatar, "field 'mAvatar' and method 'onViewClicked'");
    target.mAvatar = Utils.castView(view, com.welnoto.ziyanshuyuanparent.R.id.mine_avatar, "field 'mAvatar'", CircleImageView.class);
    mAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMineName = Utils.findRequiredViewAsType(source, com.welnoto.ziyanshuyuanparent.R.id.mine_name, "field 'mMineName'", TextView.class);
    target.mMineSign = Utils.findRequiredViewAsType(source, R.id.mine_sign, "field 'mMineSign'", TextView.class);
    target.mTvUserGradeIcon = Utils.findRequiredViewAsType(source, R.id.tv_user_grade_icon, "field 'mTvUserGradeIcon'", IconGradientTextView.class);
    target.mTvUserGrade = Utils.findRequiredViewAsType(source, R.id.tv_user_grade, "field 'mTvUserGrade'", TextView.class);
    target.mTvUserSchool = Utils.findRequiredViewAsType(source, R.id.tv_user_school, "field 'mTvUserSchool'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_class_switch, "field 'mBtnClassSwitch' and method 'onViewClicked'");
    target.mBtnClassSwitch = Utils.castView(view, R.id.btn_class_switch, "field 'mBtnClassSwitch'", LinearLayout.class);
    mBtnClassSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_menu_userInfo, "field 'mMenuUserInfo' and method 'onViewClicked'");
    target.mMenuUserInfo = Utils.castView(view, R.id.mine_menu_userInfo, "field 'mMenuUserInfo'", IconTextButton.class);
    mMenuUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_menu_userSpace, "field 'mMenuUserSpace' and method 'onViewClicked'");
    target.mMenuUserSpace = Utils.castView(view, R.id.mine_menu_userSpace, "field 'mMenuUserSpace'", IconTextButton.class);
    mMenuUserSpaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_menu_myChild, "field 'mMenuMyChild' and method 'onViewClicked'");
    target.mMenuMyChild = Utils.castView(view, R.id.mine_menu_myChild, "field 'mMenuMyChild'", IconTextButton.class);
    mMenuMyChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_menu_checkIn, "field 'mMenuCheckIn' and method 'onViewClicked'");
    target.mMenuCheckIn = Utils.castView(view, R.id.mine_menu_checkIn, "field 'mMenuCheckIn'", CompositeButtonView.class);
    mMenuCheckInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_menu_bind_card, "field 'mMenuBindCard' and method 'onViewClicked'");
    target.mMenuBindCard = Utils.castView(view, R.id.mine_menu_bind_card, "field 'mMenuBindCard'", CompositeButtonView.class);
    mMenuBindCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no type check, so any view class under this id is accepted.
    target.mMineLine = Utils.findRequiredView(source, R.id.mine_line, "field 'mMineLine'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mLv_DataList, "field 'mRecyclerView'", RecyclerView.class);
    target.mMineMenuLayout = Utils.findRequiredViewAsType(source, R.id.mine_menu_layout, "field 'mMineMenuLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mine_menu_member_manage, "field 'mMenuMemberManage' and method 'onViewClicked'");
    target.mMenuMemberManage = Utils.castView(view, R.id.mine_menu_member_manage, "field 'mMenuMemberManage'", IconTextButton.class);
    mMenuMemberManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears in three stages. First it claims and nulls this.target so a repeated call fails fast.
   * Then it drops every fragment field, and finally it removes the nine click listeners so later
   * taps cannot reach onViewClicked through the captured fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBarLayout = null;
    target.mLayoutTitle = null;
    target.mRefreshLayout = null;
    target.mToolbar = null;
    target.mAppbar = null;
    target.mCollapsingToolbarLayout = null;
    target.mTitleSetting = null;
    target.mAvatarBg = null;
    target.mTitleName = null;
    target.mTitleSign = null;
    target.mAvatar = null;
    target.mMineName = null;
    target.mMineSign = null;
    target.mTvUserGradeIcon = null;
    target.mTvUserGrade = null;
    target.mTvUserSchool = null;
    target.mBtnClassSwitch = null;
    target.mMenuUserInfo = null;
    target.mMenuUserSpace = null;
    target.mMenuMyChild = null;
    target.mMenuCheckIn = null;
    target.mMenuBindCard = null;
    target.mMineLine = null;
    target.mRecyclerView = null;
    target.mMineMenuLayout = null;
    target.mMenuMemberManage = null;

    // Each listener is detached before its view reference is dropped; nulling only the field would
    // leave the listener on the view, still holding the fragment.
    mTitleSettingView.setOnClickListener(null);
    mTitleSettingView = null;
    mAvatarView.setOnClickListener(null);
    mAvatarView = null;
    mBtnClassSwitchView.setOnClickListener(null);
    mBtnClassSwitchView = null;
    mMenuUserInfoView.setOnClickListener(null);
    mMenuUserInfoView = null;
    mMenuUserSpaceView.setOnClickListener(null);
    mMenuUserSpaceView = null;
    mMenuMyChildView.setOnClickListener(null);
    mMenuMyChildView = null;
    mMenuCheckInView.setOnClickListener(null);
    mMenuCheckInView = null;
    mMenuBindCardView.setOnClickListener(null);
    mMenuBindCardView = null;
    mMenuMemberManageView.setOnClickListener(null);
    mMenuMemberManageView = null;
  }

  /**
   * Set only for views that received a click listener, so unbind can still reach them after the
   * fragment's own fields are nulled.
   */
  private View mTitleSettingView;

  private View mAvatarView;

  private View mBtnClassSwitchView;

  private View mMenuUserInfoView;

  private View mMenuUserSpaceView;

  private View mMenuMyChildView;

  private View mMenuCheckInView;

  private View mMenuBindCardView;

  private View mMenuMemberManageView;
}
