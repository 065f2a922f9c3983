package com.welnoto.ischool.util;

import android.content.Context;

import com.welnoto.ischool.App;

/**
 * Reads the app's resources. The flag asks for the flavour's own variant of a resource; this build
 * has one set, so each id stands as it is.
 */
public class ResourceHelper {
    private static Context context() {
        return App.getAppContext();
    }

    public static int getColor(int id, boolean flavour) {
        return context().getResources().getColor(id);
    }

    public static String getString(int id) {
        return context().getString(id);
    }

    public static String getString(int id, boolean flavour) {
        return getString(id);
    }

    public static int getLayoutId(int id, boolean flavour) {
        return id;
    }

    public static int getMipmapId(int id) {
        return id;
    }

    public static int getMipmapId(int id, boolean flavour) {
        return id;
    }
}
