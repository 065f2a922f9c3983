package com.welnoto.ischool.util;

public class AttachHelper {
    /** The middle-sized version of an attachment. */
    public static String getMiddleUrl(String url) {
        return url + (url.contains("?") ? "&" : "?") + "size=middle";
    }
}
