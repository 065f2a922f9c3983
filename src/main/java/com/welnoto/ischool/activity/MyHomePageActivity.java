/*
 * Looks up a user's profile through AppService and shows their name in the title; the uid comes
 * from the intent or falls back to the signed-in user.
 */
package com.welnoto.ischool.activity;

import android.os.Bundle;

import com.welnoto.ischool.api.ApiDataResult;
import com.welnoto.ischool.api.AppService;
import com.welnoto.ischool.common.AsyncCallbackWrapper;
import com.welnoto.ischool.model.User;
import com.welnoto.ischool.view.TitleView;
import com.welnoto.ziyanshuyuanparent.R;

/** The personal space of the user in EXTRA_DATA_UID (default: the signed-in user), titled with their name. */
public class MyHomePageActivity extends ActivityBase {
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_title_only;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        TitleView titleView = findViewById(R.id.titleBar);
        titleView.setLeftButtonAsFinish(this);
        // The default argument is evaluated even when the extra is present, so a signed-in user is
        // needed either way.
        long uid = getIntent().getLongExtra("EXTRA_DATA_UID", AppService.getInstance().getCurrentUser().uid);
        AppService.getInstance().getUserInfoAsync(uid, new AsyncCallbackWrapper<ApiDataResult<User>>() {
            @Override
            public void onComplete(ApiDataResult<User> result) {
                // Any nonzero code, or a failed request, leaves the title unset, because the
                // wrapper's onError does nothing.
                if (result.resultCode == 0) {
                    titleView.setTitle(result.data.userName);
                }
            }
        });
    }
}
