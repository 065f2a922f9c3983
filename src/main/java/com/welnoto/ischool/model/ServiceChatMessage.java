package com.welnoto.ischool.model;

import java.io.Serializable;
import java.util.List;

/** The messages of a service account. */
public class ServiceChatMessage {
    public List<Message> messageList;

    public static class Message implements Serializable {
        public long id;
        public String content;
    }
}
