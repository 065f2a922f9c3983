package com.welnoto.ischool.im.model;

import com.welnoto.ischool.model.User;

public class PrivateChatMessage {
    /** The sender's chat id. */
    public String from;
    public User fromUser;
    public User toUser;
}
