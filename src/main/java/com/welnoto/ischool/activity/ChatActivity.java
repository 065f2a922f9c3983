package com.welnoto.ischool.activity;

import android.os.Bundle;

import com.welnoto.ischool.model.User;
import com.welnoto.ischool.view.TitleView;
import com.welnoto.ziyanshuyuanparent.R;

/** A chat, titled with its chat_title extra, or a service account's chat with the name of its "data" user. */
public class ChatActivity extends ActivityBase {
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_title_only;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        TitleView titleView = findViewById(R.id.titleBar);
        titleView.setLeftButtonAsFinish(this);
        User account = (User) getIntent().getSerializableExtra("data");
        titleView.setTitle(account != null ? account.userName : getIntent().getStringExtra("chat_title"));
    }
}
