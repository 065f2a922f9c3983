package com.welnoto.ischool.im.model;

public class GroupChatMessage {
    /** The group's chat id. */
    public String to;
    public ChatGroup group;
}
