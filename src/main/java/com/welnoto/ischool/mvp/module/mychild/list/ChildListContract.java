/*
 * Pairs the child list's presenter and view: the presenter fetches the children, and the view
 * shows or hides its swipe-refresh spinner and then receives either the list or a failure message.
 */
package com.welnoto.ischool.mvp.module.mychild.list;

import com.welnoto.ischool.model.NewChildInfo;
import com.welnoto.ischool.mvp.base.BasePresenter;
import com.welnoto.ischool.mvp.base.BaseView;

import java.util.List;

public interface ChildListContract {

    interface ChildListPresenter extends BasePresenter {
        void getChildListInfo();
    }

    interface ChildListView extends BaseView {
        void getChildListDataFailed(String message);

        void showSwipeLoading();

        void hideSwipeLoading();

        void setChildListData(List<NewChildInfo> list);
    }
}
