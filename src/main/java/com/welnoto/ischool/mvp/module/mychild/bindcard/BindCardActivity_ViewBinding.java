/*
 * Binds BindCardActivity's seven annotated fields to views in its layout by id and type, and
 * clears them again in unbind, which may run only once.
 */
package com.welnoto.ischool.mvp.module.mychild.bindcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welnoto.ischool.R;
import com.welnoto.ischool.view.BindCardItemLayout;
import com.welnoto.ischool.view.TitleView;

public class BindCardActivity_ViewBinding implements Unbinder {
  private BindCardActivity target;

  @UiThread
  public BindCardActivity_ViewBinding(BindCardActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindCardActivity_ViewBinding(BindCardActivity target, View source) {
    // Each lookup fails immediately if the id is missing or the view has another type, leaving the
    // remaining fields unset.
    this.target = target;

    target.mHeadBg = Utils.findRequiredViewAsType(source, R.id.head_bg, "field 'mHeadBg'", LinearLayout.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mItemFace = Utils.findRequiredViewAsType(source, R.id.item_face, "field 'mItemFace'", BindCardItemLayout.class);
    target.mItemFace2 = Utils.findRequiredViewAsType(source, R.id.item_face2, "field 'mItemFace2'", BindCardItemLayout.class);
    target.mItemLeft = Utils.findRequiredViewAsType(source, R.id.item_left, "field 'mItemLeft'", BindCardItemLayout.class);
    target.mItemRight = Utils.findRequiredViewAsType(source, R.id.item_right, "field 'mItemRight'", BindCardItemLayout.class);
    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mLayoutRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindCardActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadBg = null;
    target.mTitleView = null;
    target.mItemFace = null;
    target.mItemFace2 = null;
    target.mItemLeft = null;
    target.mItemRight = null;
    target.mLayoutRefresh = null;
  }
}
