/*
 * Process and device helpers. They compare process names with the app's main, push service and
 * remote names, read the top activity's simple name, detect vendor ROMs through getprop and give
 * the time in whole seconds. The device id is taken from AppConfig when stored; otherwise
 * ANDROID_ID is uppercased, MD5-hashed, then stored and saved.
 */
package com.welnoto.ischool.util;

import android.app.ActivityManager;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.welnoto.ischool.App;
import com.welnoto.ischool.config.AppConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class OSUtil {

    /**
     * Scans running processes for the pid and returns its name, or null when nothing matches.
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am
                .getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

    /**
     * The comparison is exact and appName must not be null; a name with a ":" suffix returns
     * false.
     */
    public static boolean isDefaultProcess(String appName) {
        if (appName.equals("com.welnoto.ziyanshuyuanparent"))
            return true;
        else
            return false;
    }

    /**
     * True only for the main name followed by ":pushservice".
     */
    public static boolean isPushServiceProcess(String appName) {

        if (appName.equals("com.welnoto.ziyanshuyuanparent:pushservice"))
            return true;
        else
            return false;
    }
    /**
     * True only for the main name followed by ":remote".
     */
    public static boolean isLocationServiceProcess(String appName) {

        if (appName.equals("com.welnoto.ziyanshuyuanparent:remote"))
            return true;
        else
            return false;
    }
    /**
     * Whether the default process is among the running processes
     */
    public static boolean hasDefaultProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
            // Only the unsuffixed main name counts; the push and remote processes do not.
            if (processInfo.processName.equals("com.welnoto.ziyanshuyuanparent")) {
                return true;
            }
        }
        return false;
    }

    public static String getDeviceId() {

        String deviceId = AppConfig.getInstance().getDeviceId();

        // Once an id has been stored, ANDROID_ID is not read again, so the id stays fixed across
        // launches.
        if (!TextUtils.isEmpty(deviceId)) return deviceId;

        deviceId = Settings.Secure.getString(App.getAppContext().getContentResolver(),
                Settings.Secure.ANDROID_ID).toUpperCase();

        String androidIDMD5 = StringHelper.getMD5String(deviceId);

        // If hashing returns null, the uppercased ANDROID_ID itself is stored.
        if (androidIDMD5 != null) {
            deviceId = androidIDMD5;
        }
        AppConfig.getInstance().setDeviceId(deviceId);
        AppConfig.getInstance().save();
        return deviceId;
    }

    /**
     * 当前Activity NAme
     */
    public static String getRunningActivityName() {
        // Returned as "" when there is no App instance.
        String activityName = "";
        if (App.getInstance() != null) {
            ActivityManager activityManager = (ActivityManager) App.getInstance()
                    .getSystemService(Context.ACTIVITY_SERVICE);
            // Looks only at the top task; since Android 5.0, getRunningTasks returns only the
            // caller's own tasks.
            @SuppressWarnings("deprecation")
            String runningActivity = activityManager.getRunningTasks(1)
                    .get(0).topActivity.getClassName();
            // Keeps the text after the last dot, so "a.b.MainActivity" gives "MainActivity"; with
            // no dot, lastIndexOf is -1 and the whole name is kept.
            activityName = runningActivity.substring(runningActivity
                    .lastIndexOf(".") + 1);
        }
        return activityName;
    }

    public static Long getCurrentTime() {
        // Integer division truncates, so 1999 ms gives 1.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 是否为 miui 系统
     */
    public static boolean isMiUi() {
        // A ROM counts as present when its property reads as non-empty.
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }

    public static boolean isEmUi() {
        return !TextUtils.isEmpty(getSystemProperty("ro.build.version.emui"));
    }

    public static boolean isVivo() {
        return !TextUtils.isEmpty(getSystemProperty("ro.vivo.os.version"));
    }

    public static boolean isOppo() {
        return !TextUtils.isEmpty(getSystemProperty("ro.build.version.opporom"));
    }

    private static String getSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        try {
            // Runs the getprop shell command and reads only the first line of its output.
            Process p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            ex.printStackTrace();
            return "";
        }
        // This is null when getprop prints nothing, because readLine returns null at end of
        // stream; callers using TextUtils.isEmpty treat null like "".
        return line;
    }

    public native static String getSignNativeForMobile(String value1, String value2, String value3);

    public native static String getSignNativeForWeiXin(String value1, String value2, String value3);
}
