package com.welnoto.ischool.util;

import android.net.Uri;

import com.welnoto.ischool.config.AppConfig;

/** Where the school's server is: a setting kept by AppConfig. */
public class DeployHelper {
    /** The server's address, for example "http://127.0.0.1:8080". */
    public static String getAPI() {
        return AppConfig.getInstance().getServerUrl();
    }

    /** The server's host, for example "127.0.0.1". */
    public static String getDomain() {
        return Uri.parse(getAPI()).getHost();
    }
}
