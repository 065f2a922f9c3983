package com.welnoto.ischool.im.model;

/** Tells the IM server that the messages with these ids were read. */
public class ReadMessage {
    public long[] id;
}
