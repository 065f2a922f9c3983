/*
 * Connects UserDetailActivity's annotated fields to the views in a given root. Clicks on the
 * service-detail text and the my-space layout go to the activity's onViewClicked, which tells them
 * apart by view id. The two clickable views are also kept in this object's own fields, so that
 * unbind can detach their listeners after clearing the activity's fields. Binding must happen
 * after the layout is inflated, and unbind can run only once.
 */
package com.welnoto.ischool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnoto.ischool.view.TitleView;
import com.welnoto.ziyanshuyuanparent.R;

public class UserDetailActivity_ViewBinding implements Unbinder {
  private UserDetailActivity target;

  private View view2131297758;

  private View view2131297181;

  @UiThread
  public UserDetailActivity_ViewBinding(UserDetailActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDetailActivity_ViewBinding(final UserDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, naming the
    // field in the message. The activity's fields must stay non-private because they are assigned
    // directly here.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleView.class);
    target.informationDetailImage = Utils.findRequiredViewAsType(source, com.welnoto.ischool.R.id.information_detail_image, "field 'informationDetailImage'", ImageView.class);
    target.informationDetailName = Utils.findRequiredViewAsType(source, com.welnoto.ischool.R.id.information_detail_name, "field 'informationDetailName'", TextView.class);
    target.informationSex = Utils.findRequiredViewAsType(source, com.welnoto.ischool.R.id.information_sex, "field 'informationSex'", TextView.class);
    target.informationMySpace = Utils.findRequiredViewAsType(source, com.welnoto.ischool.R.id.information_my_space, "field 'informationMySpace'", TextView.class);
    target.informationSignature = Utils.findRequiredViewAsType(source, com.welnoto.ischool.R.id.information_signature, "field 'informationSignature'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, com.welnoto.ischool.R.id.service_detail_btn, "field 'serviceDetailBtn' and method 'onViewClicked'");
    target.serviceDetailBtn = Utils.castView(view, com.welnoto.ischool.R.id.service_detail_btn, "field 'serviceDetailBtn'", TextView.class);
    view2131297758 = view;
    // The debouncing listener ignores a second click until it re-enables itself, so a quick double
    // tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.welnoto.ischool.R.id.layout_my_space, "field 'layoutMySpace' and method 'onViewClicked'");
    target.layoutMySpace = Utils.castView(view, com.welnoto.ischool.R.id.layout_my_space, "field 'layoutMySpace'", LinearLayout.class);
    view2131297181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDetailActivity target = this.target;
    // Nulling the target first makes a repeat unbind throw here rather than fail on the cleared
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.informationDetailImage = null;
    target.informationDetailName = null;
    target.informationSex = null;
    target.informationMySpace = null;
    target.informationSignature = null;
    target.serviceDetailBtn = null;
    target.layoutMySpace = null;

    // Detaching the listeners drops their captured reference to the activity.
    view2131297758.setOnClickListener(null);
    view2131297758 = null;
    view2131297181.setOnClickListener(null);
    view2131297181 = null;
  }
}
