/*
 * Binds the home screen's views into fields of a HomeActivity and routes clicks on eleven views to
 * its single onViewClicked handler, using ButterKnife's Utils lookups. The constructor finds each
 * view under a root view, casts it to the field's type and writes it straight into the activity's
 * fields. Clickable views are also kept in this object's own fields so that unbind can detach
 * their listeners later. unbind must run once, on the UI thread, after binding; it clears both the
 * activity fields and the listeners, and a second call throws.
 */
package com.welnoto.ischool.mvp.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.welnoto.ischool.R;
import com.welnoto.ischool.view.CircleImageView;
import com.welnoto.ischool.view.HomeItemTitleView;
import com.welnoto.ischool.view.HomeNavMenuView;
import com.welnoto.ischool.view.IconTextView;
import com.welnoto.ischool.view.ListEmptyView;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private HomeActivity target;

  /**
   * Views that carry a click listener, kept only so unbind can set their listeners back to null.
   * Four of them (personal info, personal space, setting and the title layout) have no matching
   * field on the activity.
   */
  private View ivAvatarView;
  private View navIvAvatarBgView;
  private View navIvAvatarView;
  private View navMenuMemberManageView;
  private View navMenuImageCaptureView;
  private View navMenuMyChildView;
  private View navBtnScannerView;
  private View navMenuPersonalInfoView;
  private View navMenuPersonalSpaceView;
  private View navBtnSettingView;
  private View layoutTitleView;

  /**
   * Searches the window's decor view, so ids are looked up across the whole activity window. Call
   * this only after the content view has been set, or the required lookups fail.
   */
  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException when the id is absent under source, naming
   * the field or method from its description string. castView throws when the view has a different
   * type. So a layout missing any of these ids fails here rather than at first use.
   */
  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mNavLayout = Utils.findRequiredViewAsType(source, R.id.navigationView, "field 'mNavLayout'", RelativeLayout.class);
    // This id comes from the com.welnoto.ziyanshuyuanparent R class rather than R, so the inflated
    // layout must carry that package's id.
    target.mLayoutStatusBar = Utils.findRequiredViewAsType(source, com.welnoto.ziyanshuyuanparent.R.id.statusbar, "field 'mLayoutStatusBar'", LinearLayout.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", RelativeLayout.class);
    // Reused for each clickable view: the view is first found untyped, then cast into the activity
    // field, then remembered for unbind and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onViewClicked'");
    target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    ivAvatarView = view;
    // A DebouncingOnClickListener drops a click that arrives before an earlier debounced click has
    // been re-enabled on the main thread, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this one handler. It receives the clicked view, so it can
        // branch on that view's id.
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvIcon = Utils.findRequiredViewAsType(source, R.id.tv_iconText, "field 'mTvIcon'", IconTextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, com.welnoto.ziyanshuyuanparent.R.id.banner, "field 'mBanner'", Banner.class);
    target.mMsgTitle = Utils.findRequiredViewAsType(source, com.welnoto.ziyanshuyuanparent.R.id.msg_title, "field 'mMsgTitle'", HomeItemTitleView.class);
    target.mRecyclerViewMsg = Utils.findRequiredViewAsType(source, R.id.recyclerView_msg, "field 'mRecyclerViewMsg'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.nav_iv_avatar_bg, "field 'mNavIvAvatarBg' and method 'onViewClicked'");
    target.mNavIvAvatarBg = Utils.castView(view, R.id.nav_iv_avatar_bg, "field 'mNavIvAvatarBg'", AppCompatImageView.class);
    navIvAvatarBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_iv_avatar, "field 'mNavIvAvatar' and method 'onViewClicked'");
    target.mNavIvAvatar = Utils.castView(view, R.id.nav_iv_avatar, "field 'mNavIvAvatar'", CircleImageView.class);
    navIvAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNavTvName = Utils.findRequiredViewAsType(source, R.id.nav_tv_name, "field 'mNavTvName'", TextView.class);
    target.mNavTvSign = Utils.findRequiredViewAsType(source, R.id.nav_tv_sign, "field 'mNavTvSign'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.nav_menu_member_manage, "field 'mMenuMemberManage' and method 'onViewClicked'");
    target.mMenuMemberManage = Utils.castView(view, R.id.nav_menu_member_manage, "field 'mMenuMemberManage'", HomeNavMenuView.class);
    navMenuMemberManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_menu_image_capture, "field 'mMenuImageCapture' and method 'onViewClicked'");
    target.mMenuImageCapture = Utils.castView(view, R.id.nav_menu_image_capture, "field 'mMenuImageCapture'", HomeNavMenuView.class);
    navMenuImageCaptureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_menu_my_child, "field 'mMenuMyChild' and method 'onViewClicked'");
    target.mMenuMyChild = Utils.castView(view, R.id.nav_menu_my_child, "field 'mMenuMyChild'", HomeNavMenuView.class);
    navMenuMyChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", ListEmptyView.class);
    target.mTvMsgEmpty = Utils.findRequiredViewAsType(source, R.id.tv_msg_empty, "field 'mTvMsgEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nav_btn_scanner, "field 'mLayoutScanner' and method 'onViewClicked'");
    target.mLayoutScanner = Utils.castView(view, R.id.nav_btn_scanner, "field 'mLayoutScanner'", LinearLayout.class);
    navBtnScannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Typed as a plain View, so no cast is made and any view type is accepted under this id.
    target.mLineView = Utils.findRequiredView(source, R.id.line, "field 'mLineView'");
    target.mBottomText = Utils.findRequiredViewAsType(source, com.welnoto.ziyanshuyuanparent.R.id.bottom_bar, "field 'mBottomText'", TextView.class);
    // Only a listener is bound here. The activity has no field for this view, so the only
    // reference to it is kept in navMenuPersonalInfoView.
    view = Utils.findRequiredView(source, R.id.nav_menu_personal_info, "method 'onViewClicked'");
    navMenuPersonalInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_menu_personal_space, "method 'onViewClicked'");
    navMenuPersonalSpaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_btn_setting, "method 'onViewClicked'");
    navBtnSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_title, "method 'onViewClicked'");
    layoutTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // Guards against a second call: target is cleared just below, so a repeated call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree, so stale views are not
    // used or kept alive after unbinding.
    target.mDrawerLayout = null;
    target.mNavLayout = null;
    target.mLayoutStatusBar = null;
    target.mTitleView = null;
    target.mIvAvatar = null;
    target.mTvTitle = null;
    target.mTvIcon = null;
    target.mBanner = null;
    target.mMsgTitle = null;
    target.mRecyclerViewMsg = null;
    target.mRecyclerView = null;
    target.mNavIvAvatarBg = null;
    target.mNavIvAvatar = null;
    target.mNavTvName = null;
    target.mNavTvSign = null;
    target.mRefreshLayout = null;
    target.mMenuMemberManage = null;
    target.mMenuImageCapture = null;
    target.mMenuMyChild = null;
    target.mEmptyView = null;
    target.mTvMsgEmpty = null;
    target.mLayoutScanner = null;
    target.mLineView = null;
    target.mBottomText = null;

    // Removing the listeners breaks the path from each view back through its anonymous listener to
    // the activity. Each of these fields is non-null here because the constructor either set all
    // eleven or threw.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    navIvAvatarBgView.setOnClickListener(null);
    navIvAvatarBgView = null;
    navIvAvatarView.setOnClickListener(null);
    navIvAvatarView = null;
    navMenuMemberManageView.setOnClickListener(null);
    navMenuMemberManageView = null;
    navMenuImageCaptureView.setOnClickListener(null);
    navMenuImageCaptureView = null;
    navMenuMyChildView.setOnClickListener(null);
    navMenuMyChildView = null;
    navBtnScannerView.setOnClickListener(null);
    navBtnScannerView = null;
    navMenuPersonalInfoView.setOnClickListener(null);
    navMenuPersonalInfoView = null;
    navMenuPersonalSpaceView.setOnClickListener(null);
    navMenuPersonalSpaceView = null;
    navBtnSettingView.setOnClickListener(null);
    navBtnSettingView = null;
    layoutTitleView.setOnClickListener(null);
    layoutTitleView = null;
  }
}
