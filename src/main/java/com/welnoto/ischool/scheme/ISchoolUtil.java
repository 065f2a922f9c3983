package com.welnoto.ischool.scheme;

public class ISchoolUtil {
    public static final String SCHEME = "ischool://";

    /** Whether the url is a school page: ischool://commandName?commandArgs */
    public static boolean isSchoolPage(String url) {
        return url != null && url.toLowerCase().startsWith(SCHEME);
    }
}
