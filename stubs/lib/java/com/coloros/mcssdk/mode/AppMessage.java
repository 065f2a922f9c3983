package com.coloros.mcssdk.mode;

/** Stand-in for the phone maker's push SDK (not served): a pushed message and its content. */
public class AppMessage {
    private final String mContent;

    public AppMessage(String content) {
        mContent = content;
    }

    public String getContent() {
        return mContent;
    }
}
