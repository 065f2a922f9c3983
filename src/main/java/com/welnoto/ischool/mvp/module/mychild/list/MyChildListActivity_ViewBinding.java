/*
 * Binds the child list screen's title, grid and refresh layout into MyChildListActivity's fields,
 * each lookup required. Binding must happen on the UI thread once the content view exists, and
 * unbind, which nulls the fields, may run only once.
 */
package com.welnoto.ischool.mvp.module.mychild.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoto.ischool.R;
import com.welnoto.ischool.view.TitleView;

public class MyChildListActivity_ViewBinding implements Unbinder {
  private MyChildListActivity target;

  @UiThread
  public MyChildListActivity_ViewBinding(MyChildListActivity target) {
    // The decor view is the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyChildListActivity_ViewBinding(MyChildListActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.child_list_titleView, "field 'mTitleView'", TitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.welnoto.ziyanshuyuanparent.R.id.child_list_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, com.welnoto.ziyanshuyuanparent.R.id.child_list_swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyChildListActivity target = this.target;
    // A second unbind throws, because target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
