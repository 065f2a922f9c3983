/*
 * Base for the app's screens: subclasses supply the layout id and init, may override beforeInit,
 * and share one loading dialog made on first use; view bindings are released in onDestroy.
 */
package com.welnoto.ischool.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.welnoto.ziyanshuyuanparent.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A screen: beforeInit reads what it needs (and may finish the screen), then the content view is
 * set, its views bound through its _ViewBinding class, and init runs.
 */
public abstract class ActivityBase extends AppCompatActivity {
    protected Dialog mLoadingDialog;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeInit();
        // A screen that finished itself in beforeInit never gets a content view or bindings, so
        // mUnbinder stays null and init never runs.
        if (isFinishing()) {
            return;
        }
        setContentView(getContentViewLayoutID());
        mUnbinder = ButterKnife.bind(this);
        init(savedInstanceState);
    }

    protected void beforeInit() {
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void init(Bundle savedInstanceState);

    public String getResourceString(int id) {
        return getResources().getString(id);
    }

    public void showLoading(Context context) {
        // The dialog is made once, for the context of the first call, and reused by later calls
        // whatever context they pass.
        if (mLoadingDialog == null) {
            ProgressDialog dialog = new ProgressDialog(context);
            dialog.setMessage(getResourceString(R.string.loading));
            mLoadingDialog = dialog;
        }
        mLoadingDialog.show();
    }

    public void stopLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when beforeInit finished the screen, since binding was skipped.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
