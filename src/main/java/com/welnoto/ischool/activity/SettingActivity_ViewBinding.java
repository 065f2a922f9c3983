/*
 * Wires SettingActivity's views to its fields and to its click handling. The constructor looks up
 * each view in a root view, stores it in the activity's fields, and gives eight views a debouncing
 * listener that forwards to the activity's single onClick method. The view fields here keep the
 * clickable views so that unbind can later detach their listeners. unbind also clears the activity
 * fields and the target reference. Binding needs the content view to exist, and unbind may run
 * only once.
 */
package com.welnoto.ischool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnoto.ischool.view.CompositeButtonView;
import com.welnoto.ischool.view.TitleView;
import com.welnoto.ziyanshuyuanparent.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released,
   * which is how unbind detects a repeat call.
   */
  private SettingActivity target;

  /**
   * Each of these eight fields holds one clickable view only so that unbind can remove the
   * listener set on it.
   */
  private View view2131296529;

  private View view2131296531;

  private View view2131296525;

  private View view2131296530;

  private View view2131296524;

  private View view2131296528;

  private View view2131296527;

  private View view2131296526;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binds against the window's decor view, so every id is searched across the whole window;
    // binding before the layout is set makes the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // A required lookup throws an exception naming the field in the message string if the view is
    // absent or has another type, so a layout change that drops or retypes a view fails at bind
    // time rather than later with a null.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleView.class);
    target.checkBoxSettingSound = Utils.findRequiredViewAsType(source, com.welnoto.ischool.R.id.checkBox_setting_sound, "field 'checkBoxSettingSound'", CheckBox.class);
    target.checkBoxSettingShock = Utils.findRequiredViewAsType(source, com.welnoto.ischool.R.id.checkBox_setting_shock, "field 'checkBoxSettingShock'", CheckBox.class);
    View view;
    // Views that are both a field and a click target are found once as plain Views and then cast
    // to the field type; the shared local is reused for each of them.
    view = Utils.findRequiredView(source, com.welnoto.ischool.R.id.btn_setting_sms, "field 'btnSettingSms' and method 'onClick'");
    target.btnSettingSms = Utils.castView(view, com.welnoto.ischool.R.id.btn_setting_sms, "field 'btnSettingSms'", CompositeButtonView.class);
    view2131296529 = view;
    // ButterKnife's debouncing listener drops further clicks until it re-enables itself on a later
    // main-thread pass. Every listener passes the clicked view, so the activity's onClick must
    // tell the buttons apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.welnoto.ischool.R.id.btn_setting_version, "field 'btnSettingVersion' and method 'onClick'");
    target.btnSettingVersion = Utils.castView(view, com.welnoto.ischool.R.id.btn_setting_version, "field 'btnSettingVersion'", CompositeButtonView.class);
    view2131296531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.welnoto.ischool.R.id.btn_setting_help, "field 'btnSettingHelp' and method 'onClick'");
    target.btnSettingHelp = Utils.castView(view, com.welnoto.ischool.R.id.btn_setting_help, "field 'btnSettingHelp'", CompositeButtonView.class);
    view2131296525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.welnoto.ischool.R.id.btn_setting_suggest, "field 'btnSettingSuggest' and method 'onClick'");
    target.btnSettingSuggest = Utils.castView(view, com.welnoto.ischool.R.id.btn_setting_suggest, "field 'btnSettingSuggest'", CompositeButtonView.class);
    view2131296530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.welnoto.ischool.R.id.btn_setting_about, "field 'btnSettingAbout' and method 'onClick'");
    target.btnSettingAbout = Utils.castView(view, com.welnoto.ischool.R.id.btn_setting_about, "field 'btnSettingAbout'", CompositeButtonView.class);
    view2131296524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.welnoto.ischool.R.id.btn_setting_signout, "field 'btnSettingSignout' and method 'onClick'");
    // The sign-out view is cast to a plain Button, while the other five click fields are
    // CompositeButtonView.
    target.btnSettingSignout = Utils.castView(view, com.welnoto.ischool.R.id.btn_setting_signout, "field 'btnSettingSignout'", Button.class);
    view2131296528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.layoutSettingSms = Utils.findRequiredViewAsType(source, com.welnoto.ischool.R.id.layout_setting_sms, "field 'layoutSettingSms'", LinearLayout.class);
    // The protocol and privacy views are click targets only, with no activity field, so the
    // reference kept here is what unbind uses.
    view = Utils.findRequiredView(source, com.welnoto.ischool.R.id.btn_setting_protocol, "method 'onClick'");
    view2131296527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.welnoto.ischool.R.id.btn_setting_privacy, "method 'onClick'");
    view2131296526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Checks and clears the target before touching any view, so a second unbind fails fast with
    // this exception instead of dereferencing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.checkBoxSettingSound = null;
    target.checkBoxSettingShock = null;
    target.btnSettingSms = null;
    target.btnSettingVersion = null;
    target.btnSettingHelp = null;
    target.btnSettingSuggest = null;
    target.btnSettingAbout = null;
    target.btnSettingSignout = null;
    target.layoutSettingSms = null;

    // Each listener captures the activity, so a view that outlived the unbind would otherwise keep
    // the activity reachable.
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
    view2131296525.setOnClickListener(null);
    view2131296525 = null;
    view2131296530.setOnClickListener(null);
    view2131296530 = null;
    view2131296524.setOnClickListener(null);
    view2131296524 = null;
    view2131296528.setOnClickListener(null);
    view2131296528 = null;
    view2131296527.setOnClickListener(null);
    view2131296527 = null;
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
  }
}
