package com.welnoto.ischool.common;

public class ProjectVersion {
    /**
     * The CMHSCHOOL build shows menu categories unfolded; this parents' build is not it.
     */
    public static boolean isCMHSCHOOL() {
        return false;
    }
}
