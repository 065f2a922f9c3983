package com.coloros.mcssdk;

import android.content.Context;

import java.util.UUID;

/**
 * Stand-in for the phone maker's push SDK (not served): registering assigns this install a
 * register id, which the app sends to its server.
 */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private String mRegisterID;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void register(Context context) {
        mRegisterID = UUID.randomUUID().toString();
    }

    public String getRegisterID() {
        return mRegisterID;
    }
}
