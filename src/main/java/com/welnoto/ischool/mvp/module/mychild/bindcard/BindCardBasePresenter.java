package com.welnoto.ischool.mvp.module.mychild.bindcard;

import com.welnoto.ischool.api.ApiDataResult;
import com.welnoto.ischool.common.IAsyncCallback;
import com.welnoto.ischool.mvp.base.BasePresenter;

/** What the bind-card presenters share: their view, and how a server call answers it. */
abstract class BindCardBasePresenter<V extends BindCardContract.BindCardBaseView> implements BasePresenter {
    protected V mView;

    BindCardBasePresenter(V view) {
        mView = view;
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        mView = null;
    }

    /**
     * A server call's answer: hides the view's loading, then hands on the data, or shows the
     * server's refusal; nothing once the view is gone.
     */
    abstract class Step<T> implements IAsyncCallback<ApiDataResult<T>> {
        abstract void onSuccess(T data);

        @Override
        public void onComplete(ApiDataResult<T> result) {
            if (mView == null) {
                return;
            }
            mView.hideSwipeLoading();
            if (result.resultCode == 0) {
                onSuccess(result.data);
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
    }
}
