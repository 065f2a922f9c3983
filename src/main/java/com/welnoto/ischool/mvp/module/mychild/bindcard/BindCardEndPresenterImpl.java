package com.welnoto.ischool.mvp.module.mychild.bindcard;

import com.welnoto.ischool.api.AppService;

import java.io.File;

/**
 * A taken photo's way to the server: the face check, the upload, then setting it as the child's
 * image for its angle. Each step shows the view's loading; a refusal reaches showError.
 */
public class BindCardEndPresenterImpl extends BindCardBasePresenter<BindCardContract.BindCardEndView>
        implements BindCardContract.BindCardEndPresenter {

    public BindCardEndPresenterImpl(BindCardContract.BindCardEndView view) {
        super(view);
    }

    @Override
    public void detectFile(String file) {
        mView.showSwipeLoading();
        AppService.getInstance().detectFaceAsync(new File(file), new Step<Object>() {
            @Override
            void onSuccess(Object data) {
                mView.detectFaceSuccess();
            }
        });
    }

    @Override
    public void uploadFile(File file, String uid, int angle) {
        mView.showSwipeLoading();
        AppService.getInstance().uploadFileAsync(file, new Step<String>() {
            @Override
            void onSuccess(String url) {
                setIdentifyImage(uid, url, angle);
            }
        });
    }

    @Override
    public void setIdentifyImage(String uid, String image, int angle) {
        mView.showSwipeLoading();
        AppService.getInstance().setIdentifyImageAsync(uid, image, angle, new Step<Object>() {
            @Override
            void onSuccess(Object data) {
                mView.setIdentifyImageSuccess();
            }
        });
    }
}
