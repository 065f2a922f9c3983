package com.welnoto.ischool.model;

/** A child of the signed-in parent; school and class are empty when the child has none. */
public class NewChildInfo {
    public long uid;
    public String username;
    public String avatar;
    public String schoolName;
    public String className;
    public String status;
    public String time;
}
