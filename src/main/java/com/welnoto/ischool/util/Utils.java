/*
 * Hands out the application-wide context held by App.
 */
package com.welnoto.ischool.util;

import android.content.Context;

import com.welnoto.ischool.App;

public class Utils {
    public static Context getContext() {
        return App.getAppContext();
    }
}
