/*
 * A plain data holder for a service account's name, pid, introduction and logo.
 */
package com.welnoto.ischool.im.model;

/** A service account. */
public class PublishAccount {
    public String name;
    public long pid;
    public String introduction;
    public String logo;
}
