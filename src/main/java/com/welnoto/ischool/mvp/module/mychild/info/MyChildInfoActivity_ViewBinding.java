/*
 * Binds the child info screen's views into the fields of MyChildInfoActivity and sends clicks on
 * eight of them to its onViewClicked method through debounced listeners. Each of those eight
 * clickable views is also kept in a field here, so unbind can later remove its listener. Binding
 * must run on the UI thread after the activity's content view is set, because every lookup is
 * required and ButterKnife throws when a view is missing or has the wrong type. unbind is the only
 * teardown step, and it may be called once.
 */
package com.welnoto.ischool.mvp.module.mychild.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnoto.ischool.R;
import com.welnoto.ischool.view.CircleImageView;
import com.welnoto.ischool.view.CompositeButtonView;
import com.welnoto.ischool.view.IconTextView;
import com.welnoto.ischool.view.TitleView;

public class MyChildInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private MyChildInfoActivity target;

  /**
   * Kept only so unbind can detach the avatar's click listener; each view field below pairs the
   * same way with one clickable view.
   */
  private View view7f0903ad;

  private View view7f0903b1;

  private View view7f0903aa;

  private View view7f0903ab;

  private View view7f0903ae;

  private View view7f0903ac;

  private View view7f0903a9;

  private View view7f0903a8;

  @UiThread
  public MyChildInfoActivity_ViewBinding(MyChildInfoActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be
    // inflated or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyChildInfoActivity_ViewBinding(final MyChildInfoActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable view, which is needed raw for the listener and cast for the
    // activity field.
    View view;
    target.mIconBack = Utils.findRequiredViewAsType(source, R.id.my_child_info_back, "field 'mIconBack'", IconTextView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.my_child_info_title, "field 'mTitleView'", TitleView.class);
    target.mImageBg = Utils.findRequiredViewAsType(source, R.id.my_child_info_header_bg, "field 'mImageBg'", ImageView.class);
    // The lookup and the cast are separate steps so the uncast view can be kept and given a
    // listener; the description names both the field and the method so a failure message points at
    // both uses.
    view = Utils.findRequiredView(source, R.id.my_child_info_avatar, "field 'mImageAvatar' and method 'onViewClicked'");
    target.mImageAvatar = Utils.castView(view, R.id.my_child_info_avatar, "field 'mImageAvatar'", CircleImageView.class);
    view7f0903ad = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click has
    // finished posting, so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight clickable views call the same method with the clicked view, so the activity
        // has to tell them apart by that view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_child_info_modify_picture, "field 'mModifyPicture' and method 'onViewClicked'");
    target.mModifyPicture = Utils.castView(view, R.id.my_child_info_modify_picture, "field 'mModifyPicture'", CircleImageView.class);
    view7f0903b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views get no listener, so no extra field is kept for them here.
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.my_child_info_name, "field 'mTextName'", TextView.class);
    target.mTextNoClass = Utils.findRequiredViewAsType(source, R.id.my_child_info_no_class, "field 'mTextNoClass'", TextView.class);
    target.mLayoutClass = Utils.findRequiredViewAsType(source, R.id.my_child_info_class_layout, "field 'mLayoutClass'", LinearLayout.class);
    target.mTextSchool = Utils.findRequiredViewAsType(source, R.id.my_child_info_school, "field 'mTextSchool'", IconTextView.class);
    target.mTextClass = Utils.findRequiredViewAsType(source, R.id.my_child_info_class, "field 'mTextClass'", IconTextView.class);
    target.mTextStatus = Utils.findRequiredViewAsType(source, R.id.my_child_info_status, "field 'mTextStatus'", TextView.class);
    target.mTextTime = Utils.findRequiredViewAsType(source, R.id.my_child_info_time, "field 'mTextTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_child_info_rename, "field 'mMenuRename' and method 'onViewClicked'");
    target.mMenuRename = Utils.castView(view, R.id.my_child_info_rename, "field 'mMenuRename'", CompositeButtonView.class);
    view7f0903aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_child_info_exit_class, "field 'mMenuExitClass' and method 'onViewClicked'");
    target.mMenuExitClass = Utils.castView(view, R.id.my_child_info_exit_class, "field 'mMenuExitClass'", CompositeButtonView.class);
    view7f0903ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_child_info_look_grade, "field 'mMenuLookGrade' and method 'onViewClicked'");
    target.mMenuLookGrade = Utils.castView(view, R.id.my_child_info_look_grade, "field 'mMenuLookGrade'", CompositeButtonView.class);
    view7f0903ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_child_info_look_pay, "field 'mMenuLookPayRecords' and method 'onViewClicked'");
    target.mMenuLookPayRecords = Utils.castView(view, R.id.my_child_info_look_pay, "field 'mMenuLookPayRecords'", CompositeButtonView.class);
    view7f0903ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_child_info_imaq, "field 'mMenuIMAQ' and method 'onViewClicked'");
    target.mMenuIMAQ = Utils.castView(view, R.id.my_child_info_imaq, "field 'mMenuIMAQ'", CompositeButtonView.class);
    view7f0903a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_child_info_bind_card, "field 'mMenuBindCard' and method 'onViewClicked'");
    target.mMenuBindCard = Utils.castView(view, R.id.my_child_info_bind_card, "field 'mMenuBindCard'", CompositeButtonView.class);
    view7f0903a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The status layout is a plain lookup, so its place after the menu items has no effect on the
    // clickable bindings.
    target.mLayoutStatus = Utils.findRequiredViewAsType(source, R.id.my_child_info_status_layout, "field 'mLayoutStatus'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the activity's fields be cleared after this.target is already nulled.
    MyChildInfoActivity target = this.target;
    // Calling unbind a second time throws here instead of failing later on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding the view tree after teardown.
    target.mIconBack = null;
    target.mTitleView = null;
    target.mImageBg = null;
    target.mImageAvatar = null;
    target.mModifyPicture = null;
    target.mTextName = null;
    target.mTextNoClass = null;
    target.mLayoutClass = null;
    target.mTextSchool = null;
    target.mTextClass = null;
    target.mTextStatus = null;
    target.mTextTime = null;
    target.mMenuRename = null;
    target.mMenuExitClass = null;
    target.mMenuLookGrade = null;
    target.mMenuLookPayRecords = null;
    target.mMenuIMAQ = null;
    target.mMenuBindCard = null;
    target.mLayoutStatus = null;

    // Removing each listener matters because the anonymous listeners capture the activity; leaving
    // them attached would keep it reachable from the views.
    view7f0903ad.setOnClickListener(null);
    view7f0903ad = null;
    view7f0903b1.setOnClickListener(null);
    view7f0903b1 = null;
    view7f0903aa.setOnClickListener(null);
    view7f0903aa = null;
    view7f0903ab.setOnClickListener(null);
    view7f0903ab = null;
    view7f0903ae.setOnClickListener(null);
    view7f0903ae = null;
    view7f0903ac.setOnClickListener(null);
    view7f0903ac = null;
    view7f0903a9.setOnClickListener(null);
    view7f0903a9 = null;
    view7f0903a8.setOnClickListener(null);
    view7f0903a8 = null;
  }
}
