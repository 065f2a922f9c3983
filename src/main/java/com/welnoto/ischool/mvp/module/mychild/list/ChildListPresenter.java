/*
 * Fetches the children asynchronously from AppService and hands the outcome to the view: the list
 * when resultCode is 0, the server's resultMsg for any other code, and the error's message when
 * the call fails. subscribe shows the spinner before the first fetch, and each outcome hides it
 * again. unSubscribe drops the view, and both callbacks check for that first, so a reply arriving
 * after the screen has gone touches nothing.
 */
package com.welnoto.ischool.mvp.module.mychild.list;

import com.welnoto.ischool.api.ApiDataResult;
import com.welnoto.ischool.api.AppService;
import com.welnoto.ischool.common.IAsyncCallback;
import com.welnoto.ischool.model.NewChildInfo;

import java.util.List;

/** Loads the signed-in parent's children into its view. */
public class ChildListPresenter implements ChildListContract.ChildListPresenter {
    /**
     * Null once unSubscribe has run; the callbacks read it when the reply arrives, not when the
     * request was made.
     */
    private ChildListContract.ChildListView mView;

    public ChildListPresenter(ChildListContract.ChildListView view) {
        mView = view;
    }

    @Override
    public void subscribe() {
        mView.showSwipeLoading();
        getChildListInfo();
    }

    @Override
    public void unSubscribe() {
        mView = null;
    }

    @Override
    public void getChildListInfo() {
        AppService.getInstance().getChildListAsync(new IAsyncCallback<ApiDataResult<List<NewChildInfo>>>() {
            @Override
            public void onComplete(ApiDataResult<List<NewChildInfo>> result) {
                if (mView == null) {
                    return;
                }
                mView.hideSwipeLoading();
                // Only 0 passes result.data on; any other code, such as 1, shows resultMsg
                // instead.
                if (result.resultCode == 0) {
                    mView.setChildListData(result.data);
                } else {
                    mView.getChildListDataFailed(result.resultMsg);
                }
            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                if (mView != null) {
                    mView.hideSwipeLoading();
                    mView.getChildListDataFailed(errorInfo.message);
                }
            }
        });
    }
}
