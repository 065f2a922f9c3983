/*
 * Has no layout of its own. onCreate creates a picture file and starts the camera at once.
 * onActivityResult passes the file path, uid and angle on to BindCardTakeEndActivity when a photo
 * was taken, then finishes either way.
 */
package com.welnoto.ischool.mvp.module.mychild.bindcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.welnoto.ischool.util.CameraHelper;

import java.io.File;

/** Takes one angle's photo with the camera and hands it to BindCardTakeEndActivity. */
public class BindCardTakeActivity extends AppCompatActivity {
    private static final String UID = "com.welnoto.ischool.mvp.module.mychild.bindcard.BindCardTakeActivity_UID";
    private static final String ANGLE = "com.welnoto.ischool.mvp.module.mychild.bindcard.BindCardTakeActivity_ANGLE";
    private static final int REQUEST_CAPTURE = 1;
    /**
     * The file the camera writes to; its path is what gets passed on after the capture.
     */
    private File mFile;

    public static void start(Context context, String title, String uid, int angle) {
        Intent intent = new Intent(context, BindCardTakeActivity.class);
        intent.putExtra(UID, uid);
        intent.putExtra(ANGLE, angle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFile = CameraHelper.newPictureFile(this);
        startActivityForResult(CameraHelper.captureIntent(this, mFile), REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK) {
            BindCardTakeEndActivity.start(this, mFile.getPath(), getIntent().getStringExtra(UID),
                    getIntent().getIntExtra(ANGLE, 0));
        }
        // Finishing on every result, a cancel included, keeps the user from returning to this
        // blank screen.
        finish();
    }
}
