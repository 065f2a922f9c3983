/*
 * Starts the app: it stores this Application as the static context. Then, only in the default
 * process, it loads AppConfig, creates AppService and, when OSUtil.isOppo() holds, registers with
 * PushManager and calls OppoPushService.setToken.
 */
package com.welnoto.ischool;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.coloros.mcssdk.PushManager;
import com.welnoto.ischool.api.AppService;
import com.welnoto.ischool.config.AppConfig;
import com.welnoto.ischool.receiver.OppoPushService;
import com.welnoto.ischool.util.OSUtil;

public class App extends Application {
    private static App sInstance;

    public static Context getAppContext() {
        return sInstance;
    }

    public static App getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        String processName = OSUtil.getProcessName(this, Process.myPid());
        // sInstance is set before this check, so getAppContext works in every process of the app,
        // but other processes skip settings, API setup and push registration.
        if (processName == null || !OSUtil.isDefaultProcess(processName)) {
            return;
        }
        AppConfig.init(this);
        AppService.init();
        if (OSUtil.isOppo()) {
            PushManager.getInstance().register(this);
            OppoPushService.setToken();
        }
    }

    /**
     * Screens are opened from push callbacks with this context, which is not an activity.
     */
    @Override
    public void startActivity(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        super.startActivity(intent);
    }
}
