/*
 * Runs background work on a shared cached thread pool and posts the outcome, either the result or
 * the exception's message, to the main looper.
 */
package com.welnoto.ischool.common;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the *Async calls off the main thread and answers their callback on the main thread.
 */
public class AsyncExecutor {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static <T> void execute(Callable<T> work, IAsyncCallback<T> callback) {
        EXECUTOR.execute(() -> {
            Handler main = new Handler(Looper.getMainLooper());
            try {
                T result = work.call();
                if (callback != null) {
                    main.post(() -> callback.onComplete(result));
                }
            } catch (Exception e) {
                if (callback != null) {
                    // Exceptions thrown by the work, including IOExceptions from
                    // AppService.request, become an ErrorInfo; a null message becomes the text
                    // "null". A null callback drops both outcomes.
                    main.post(() -> callback.onError(new IAsyncCallback.ErrorInfo(String.valueOf(e.getMessage()))));
                }
            }
        });
    }
}
