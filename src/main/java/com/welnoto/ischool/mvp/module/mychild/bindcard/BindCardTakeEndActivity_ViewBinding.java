/*
 * Binds the confirm screen's views for ButterKnife: it fills mIvImage and sends both buttons'
 * clicks to onViewClicked. unbind undoes all of this.
 */
package com.welnoto.ischool.mvp.module.mychild.bindcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnoto.ischool.R;

public class BindCardTakeEndActivity_ViewBinding implements Unbinder {
    private BindCardTakeEndActivity target;

    private View btnBackView;
    private View btnOkView;

    @UiThread
    public BindCardTakeEndActivity_ViewBinding(BindCardTakeEndActivity target) {
        // The window's decor view is the root under which every id below is looked up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindCardTakeEndActivity_ViewBinding(final BindCardTakeEndActivity target, View source) {
        this.target = target;

        // A required lookup fails at once if the id is absent, and the quoted description names
        // the field in the error.
        target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        // The button is kept so that unbind can later remove its listener.
        btnBackView = view;
        // The debouncing listener drops a click that arrives right after another, which guards
        // against double submission.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
        btnOkView = view;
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
        BindCardTakeEndActivity target = this.target;
        // Clearing target first makes a second unbind call throw rather than silently run again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvImage = null;

        // Removing the listeners drops the anonymous classes' hold on the activity.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        btnOkView.setOnClickListener(null);
        btnOkView = null;
    }
}
