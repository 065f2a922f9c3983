package com.welnoto.ischool.activity;

import android.content.Intent;
import android.os.Bundle;

/** Opened with a chat's extras (from a notification or a pushed message): opens that chat. */
public class RecentMessageActivity extends ActivityBase {
    @Override
    protected void beforeInit() {
        super.beforeInit();
        Intent chat = new Intent(getIntent());
        chat.setClass(this, ChatActivity.class);
        startActivity(chat);
        finish();
    }

    @Override
    protected int getContentViewLayoutID() {
        return 0;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }
}
