/*
 * Fetches a child's identification images by uid and hands the list to the view's updateImage; the
 * shared Step callback deals with loading, errors and a view that is gone.
 */
package com.welnoto.ischool.mvp.module.mychild.bindcard;

import com.welnoto.ischool.api.AppService;
import com.welnoto.ischool.model.IdentifyImageList;

import java.util.List;

/** Loads a child's identification images into a bind-card view. */
public class BindCardPresenterImpl extends BindCardBasePresenter<BindCardContract.BindCardView>
        implements BindCardContract.BindCardPresenter {

    public BindCardPresenterImpl(BindCardContract.BindCardView view) {
        super(view);
    }

    @Override
    public void getIdentifyImage(String uid) {
        // Loading is shown before the call, and Step hides it when any answer arrives.
        mView.showSwipeLoading();
        AppService.getInstance().getIdentifyImageAsync(uid, new Step<List<IdentifyImageList.IdentifyImageModel>>() {
            @Override
            void onSuccess(List<IdentifyImageList.IdentifyImageModel> data) {
                mView.updateImage(data);
            }
        });
    }
}
