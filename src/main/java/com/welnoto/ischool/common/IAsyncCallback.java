/*
 * The two outcomes of an async call; AsyncExecutor posts one of them on the main thread.
 */
package com.welnoto.ischool.common;

public interface IAsyncCallback<T> {
    void onComplete(T result);

    void onError(ErrorInfo errorInfo);

    class ErrorInfo {
        public final String message;

        public ErrorInfo(String message) {
            this.message = message;
        }
    }
}
