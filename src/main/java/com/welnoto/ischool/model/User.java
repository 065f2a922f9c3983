/*
 * A serializable user profile kept in public fields, which LoginUser extends unchanged.
 */
package com.welnoto.ischool.model;

import java.io.Serializable;

public class User implements Serializable {
    public long uid;
    public String userName;
    public String signature;
    public String icon;
    /** 1 male, 0 female. */
    public int gender;
}
