/*
 * Pairs the presenter and view callbacks for the image list screen with those for the step that
 * uploads an image and records it for a uid and angle. Both views share the loading, error and
 * face-detection callbacks from BindCardBaseView.
 */
package com.welnoto.ischool.mvp.module.mychild.bindcard;

import com.welnoto.ischool.model.IdentifyImageList;
import com.welnoto.ischool.mvp.base.BasePresenter;
import com.welnoto.ischool.mvp.base.BaseView;

import java.io.File;
import java.util.List;

public interface BindCardContract {

    interface BindCardPresenter extends BasePresenter {
        void getIdentifyImage(String uid);
    }

    interface BindCardBaseView extends BaseView {
        void showSwipeLoading();
        void detectFaceSuccess();
        void showError(String errorMsg);
        void hideSwipeLoading();
    }

    /**
     * Adds only the list delivery, which BindCardActivity implements by routing each model to the
     * item for its angle.
     */
    interface BindCardView extends BindCardBaseView {
        void updateImage(List<IdentifyImageList.IdentifyImageModel> data);
    }

    interface BindCardEndPresenter extends BasePresenter {
        void uploadFile(File file, String uid, int angle);

        void setIdentifyImage(String uid, String image, int angle);

        void detectFile(String file);
    }

    interface BindCardEndView extends BindCardBaseView {
        void setIdentifyImageSuccess();
    }
}
