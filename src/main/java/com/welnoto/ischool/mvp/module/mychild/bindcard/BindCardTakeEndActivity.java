/*
 * Shows a freshly captured card photo and lets the user confirm or retake it before it is
 * submitted. The launch intent supplies the image path, a uid and a rotation angle, and all three
 * are kept in fields for the later steps. Pressing OK first asks the presenter to run face
 * detection on the file. The presenter then calls detectFaceSuccess, which uploads the photo. On a
 * successful identify result the screen opens the card-binding form and closes itself.
 */
package com.welnoto.ischool.mvp.module.mychild.bindcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welnoto.ischool.R;
import com.welnoto.ischool.activity.ActivityBase;
import com.welnoto.ischool.util.ToastyUtil;
import com.welnoto.ischool.util.Utils;

import java.io.File;

public class BindCardTakeEndActivity extends ActivityBase implements BindCardContract.BindCardEndView {

    private static final String PATH = "com.welnoto.ischool.mvp.module.mychild.bindcard.BindCardTakeEndActivity_PATH";
    private static final String UID = "com.welnoto.ischool.mvp.module.mychild.bindcard.BindCardTakeEndActivity_UID";
    private static final String ANGLE = "com.welnoto.ischool.mvp.module.mychild.bindcard.BindCardTakeEndActivity_ANGLE";

    /**
     * Each extra is keyed by a class-qualified constant, so the keys cannot collide with other
     * screens' extras; init reads back the same keys.
     */
    public static void start(Context context, String path, String uid, int angle) {
        Intent intent = new Intent(context, BindCardTakeEndActivity.class);
        intent.putExtra(PATH, path);
        intent.putExtra(UID, uid);
        intent.putExtra(ANGLE, angle);
        context.startActivity(intent);
    }

    @BindView(R.id.iv_image)
    ImageView mIvImage;

    private String fileId;
    private String mPath;
    private BindCardEndPresenterImpl mPresenter;
    private String uid;
    private int angle;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bind_card_take_end;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mPresenter = new BindCardEndPresenterImpl(this);
        Intent intent = getIntent();
        mPath = intent.getStringExtra(PATH);
        uid = intent.getStringExtra(UID);
        // If the caller never supplied an angle, it falls back to 0.
        angle = intent.getIntExtra(ANGLE, 0);
        // The preview loads straight from the file path, so mPath must point to a readable local
        // image.
        Glide.with(Utils.getContext()).load(mPath).dontAnimate().into(mIvImage);
    }


    /**
     * 人脸检测成功，开始上传照片
     */
    @Override
    public void detectFaceSuccess() {
        // This uploads the same file that was previewed and checked, tagged with the uid and angle
        // from the launch intent.
        mPresenter.uploadFile(new File(mPath), uid, angle);
    }

    @OnClick({R.id.btn_back, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_ok:
                // Only detection starts here; the upload waits for the detectFaceSuccess callback,
                // so a photo that fails detection is never sent.
                mPresenter.detectFile(mPath);
                break;
        }
    }

    @Override
    public void showError(String err) {
        ToastyUtil.showError(err);
    }

    @Override
    public void showSwipeLoading() {
        showLoading(BindCardTakeEndActivity.this);
    }

    @Override
    public void hideSwipeLoading() {
        stopLoading();
    }

    @Override
    public void setIdentifyImageSuccess() {
        NewBindCardActivity.Companion.start(this, uid);
        // Finishing here stops Back from returning to an already submitted preview.
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The loading dialog is dismissed and cleared here so it does not outlive the activity's
        // window if the screen closes mid-request.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }
}
