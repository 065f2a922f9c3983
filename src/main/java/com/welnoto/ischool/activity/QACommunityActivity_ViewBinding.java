/*
 * Wires an activity's views and click handlers once its layout exists, and undoes that wiring
 * later. The two-argument constructor looks up each required view under a root view and stores it
 * in the activity's fields. It also attaches debounced click listeners that call back into the
 * activity. Views that get listeners are kept in this object's own fields so unbind can detach
 * those listeners. unbind clears both the activity's fields and the stored views, and a second
 * call throws.
 */
package com.welnoto.ischool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.welnoto.ischool.view.ListEmptyView;
import com.welnoto.ischool.view.SpinnerButton;
import com.welnoto.ischool.view.TitleView;
import com.welnoto.ziyanshuyuanparent.R;

public class QACommunityActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private QACommunityActivity target;

  /**
   * Holds the plain button so unbind can remove its listener; the other view fields below do the
   * same for their own views.
   */
  private View view2131296550;

  private View view2131296535;

  private View view2131296532;

  private View view2131296534;

  private View view2131296482;

  @UiThread
  public QACommunityActivity_ViewBinding(QACommunityActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QACommunityActivity_ViewBinding(final QACommunityActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another type stops construction, with the
    // quoted field named in the error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleView.class);
    target.recycler = Utils.findRequiredViewAsType(source, com.welnoto.ischool.R.id.qa_recycler, "field 'recycler'", IRecyclerView.class);
    view = Utils.findRequiredView(source, com.welnoto.ischool.R.id.button, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, com.welnoto.ischool.R.id.button, "field 'button'", Button.class);
    view2131296550 = view;
    // The debouncing listener ignores a click that arrives right after one it just handled, so a
    // rapid double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This handler takes no argument, unlike the three spinner buttons, which pass the clicked
        // view so a single onClick(View) can tell them apart.
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, com.welnoto.ischool.R.id.btn_sipnner_type, "field 'btnSipnnerType' and method 'onClick'");
    target.btnSipnnerType = Utils.castView(view, com.welnoto.ischool.R.id.btn_sipnner_type, "field 'btnSipnnerType'", SpinnerButton.class);
    view2131296535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.welnoto.ischool.R.id.btn_sipnner_hot, "field 'btnSipnnerHot' and method 'onClick'");
    target.btnSipnnerHot = Utils.castView(view, com.welnoto.ischool.R.id.btn_sipnner_hot, "field 'btnSipnnerHot'", SpinnerButton.class);
    view2131296532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.welnoto.ischool.R.id.btn_sipnner_time, "field 'btnSipnnerTime' and method 'onClick'");
    target.btnSipnnerTime = Utils.castView(view, com.welnoto.ischool.R.id.btn_sipnner_time, "field 'btnSipnnerTime'", SpinnerButton.class);
    view2131296534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, com.welnoto.ischool.R.id.circle_score_emptyView, "field 'emptyView'", ListEmptyView.class);
    target.layoutBtn = Utils.findRequiredViewAsType(source, com.welnoto.ischool.R.id.layout_btn, "field 'layoutBtn'", LinearLayout.class);
    // The ask button goes to its own handler, onViewClicked, rather than either onClick.
    view = Utils.findRequiredView(source, com.welnoto.ischool.R.id.btn_ask, "field 'mBtnAsk' and method 'onViewClicked'");
    target.mBtnAsk = Utils.castView(view, com.welnoto.ischool.R.id.btn_ask, "field 'mBtnAsk'", Button.class);
    view2131296482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QACommunityActivity target = this.target;
    // The first call nulled target, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recycler = null;
    target.button = null;
    target.btnSipnnerType = null;
    target.btnSipnnerHot = null;
    target.btnSipnnerTime = null;
    target.emptyView = null;
    target.layoutBtn = null;
    target.mBtnAsk = null;

    // The anonymous listeners capture the final target parameter, so removing them stops views
    // that outlive the activity from keeping it reachable.
    view2131296550.setOnClickListener(null);
    view2131296550 = null;
    view2131296535.setOnClickListener(null);
    view2131296535 = null;
    view2131296532.setOnClickListener(null);
    view2131296532 = null;
    view2131296534.setOnClickListener(null);
    view2131296534 = null;
    view2131296482.setOnClickListener(null);
    view2131296482 = null;
  }
}
