/*
 * Shows a message as a short toast on the application context, so no activity is needed.
 */
package com.welnoto.ischool.util;

import android.widget.Toast;

import com.welnoto.ischool.App;

public class ToastyUtil {
    public static void showError(String message) {
        Toast.makeText(App.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }
}
