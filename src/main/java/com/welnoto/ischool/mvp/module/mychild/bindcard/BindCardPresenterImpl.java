package com.welnoto.ischool.mvp.module.mychild.bindcard;

import com.welnoto.ischool.api.ApiDataResult;
import com.welnoto.ischool.api.AppService;
import com.welnoto.ischool.common.IAsyncCallback;
import com.welnoto.ischool.model.IdentifyImageList;

import java.util.List;

/** Loads a child's identification images into a bind-card view. */
public class BindCardPresenterImpl implements BindCardContract.BindCardPresenter {
    private BindCardContract.BindCardView mView;

    public BindCardPresenterImpl(BindCardContract.BindCardView view) {
        mView = view;
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        mView = null;
    }

    @Override
    public void getIdentifyImage(String uid) {
        mView.showSwipeLoading();
        AppService.getInstance().getIdentifyImageAsync(uid, new IAsyncCallback<ApiDataResult<List<IdentifyImageList.IdentifyImageModel>>>() {
            @Override
            public void onComplete(ApiDataResult<List<IdentifyImageList.IdentifyImageModel>> result) {
                if (mView == null) {
                    return;
                }
                mView.hideSwipeLoading();
                if (result.resultCode == 0) {
                    mView.updateImage(result.data);
                } else {
                    mView.showError(result.resultMsg);
                }
            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                if (mView != null) {
                    mView.hideSwipeLoading();
                    mView.showError(errorInfo.message);
                }
            }
        });
    }
}
