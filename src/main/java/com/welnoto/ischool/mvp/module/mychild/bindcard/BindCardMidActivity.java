/*
 * start packs the title, child uid and angle into the intent. init shows the title and makes the
 * left button finish the screen, and the take button passes all three on to BindCardTakeActivity.
 */
package com.welnoto.ischool.mvp.module.mychild.bindcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.welnoto.ischool.activity.ActivityBase;
import com.welnoto.ischool.view.TitleView;
import com.welnoto.ziyanshuyuanparent.R;

/** Tells how to take one angle's photo; its button opens the camera for it. */
public class BindCardMidActivity extends ActivityBase {
    /**
     * The extra keys are prefixed with the full class name, which keeps them apart from other
     * screens' keys.
     */
    private static final String TITLE = "com.welnoto.ischool.mvp.module.mychild.bindcard.BindCardMidActivity_TITLE";
    private static final String UID = "com.welnoto.ischool.mvp.module.mychild.bindcard.BindCardMidActivity_UID";
    private static final String ANGLE = "com.welnoto.ischool.mvp.module.mychild.bindcard.BindCardMidActivity_ANGLE";

    public static void start(Context context, String title, String uid, int angle) {
        Intent intent = new Intent(context, BindCardMidActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(UID, uid);
        intent.putExtra(ANGLE, angle);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bind_card_mid;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra(TITLE);
        TitleView titleView = findViewById(R.id.titleBar);
        titleView.setLeftButtonAsFinish(this);
        titleView.setTitle(title);
        // The uid and angle are read from the intent at click time; a missing angle defaults to 0,
        // which none of the angle codes 1, 3, 5 or 13 use.
        findViewById(R.id.btn_take).setOnClickListener(v -> BindCardTakeActivity.start(this, title,
                getIntent().getStringExtra(UID), getIntent().getIntExtra(ANGLE, 0)));
    }
}
