package com.welnoto.ischool.common;

/**
 * A callback that only needs the result: onError does nothing.
 */
public class AsyncCallbackWrapper<T> implements IAsyncCallback<T> {
    @Override
    public void onComplete(T result) {
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
    }
}
