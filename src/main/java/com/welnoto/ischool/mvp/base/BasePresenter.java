package com.welnoto.ischool.mvp.base;

public interface BasePresenter {
    /** Starts the presenter's work for its view. */
    void subscribe();

    /** Stops answers from reaching the view once it is gone. */
    void unSubscribe();
}
