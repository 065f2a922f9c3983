package com.coloros.mcssdk.mode;

/** Stand-in for the phone maker's push SDK (not served): a pushed message and its content. */
public class SptDataMessage {
    private final String mContent;

    public SptDataMessage(String content) {
        mContent = content;
    }

    public String getContent() {
        return mContent;
    }
}
