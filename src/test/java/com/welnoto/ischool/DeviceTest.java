/*
 * Covers device and process helpers: ROM detection from system properties, push-token upload on
 * app start, push message logging, process names, the cached device id, the running activity name
 * and the clock. Properties are written to the file named by the GETPROP_FILE environment
 * variable. That file is deleted after each test, so a property never carries over into the next
 * one.
 */
package com.welnoto.ischool;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;

import com.coloros.mcssdk.PushManager;
import com.welnoto.ischool.api.AppService;
import com.welnoto.ischool.receiver.OppoPushService;
import com.welnoto.ischool.util.OSUtil;
import com.welnoto.ischool.util.StringHelper;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import stubs.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DeviceTest extends AppTestBase {
    /**
     * This is read when the class loads, so GETPROP_FILE must be set; otherwise the File
     * constructor gets null and throws.
     */
    private static final File PROPERTIES = new File(System.getenv("GETPROP_FILE"));

    /**
     * Each call overwrites the file, so only the last property set is present. The ROM check test
     * depends on this to test one property at a time.
     */
    private static void setProperty(String line) throws Exception {
        Files.write(PROPERTIES.toPath(), (line + "\n").getBytes());
    }

    @After
    public void clearProperties() {
        PROPERTIES.delete();
    }

    @Test
    public void startOnTheMakersRomSendsTheRegisterIdOfTheSignedInUser() throws Exception {
        // Sets the property that OSUtil.isOppo reads, so onCreate takes the push registration path
        // while no one is logged in.
        setProperty("ro.build.version.opporom=V7.1");
        AppService.getInstance().logout();
        App app = (App) RuntimeEnvironment.getApplication();
        app.onCreate();
        Screen.waitFor(() -> true);
        // The sleep gives a token upload time to arrive if one were sent, so an empty pushTokens
        // map shows that nothing is sent while logged out.
        Thread.sleep(200);
        assertEquals(0, server.data().getAsJsonObject("pushTokens").size());

        stopServers();
        startServers(); // signed in again
        app.onCreate();
        // After the second start, the register id is stored under the key "1".
        Screen.waitFor(() -> server.data().getAsJsonObject("pushTokens").has("1"));
        assertEquals(PushManager.getInstance().getRegisterID(), server.data().getAsJsonObject("pushTokens").get("1").getAsString());
    }

    @Test
    public void pushServiceLogsEachKindOfMessage() {
        // Kinds and expected log lines pair by index, with the contents a, b and c in turn. The
        // i-th entry under the tag is checked, so entries accumulate in order across the loop.
        String[] kinds = {"command", "app", "spt"};
        String[] logged = {"command message : a", "app message : b", "spt data message : c"};
        for (int i = 0; i < kinds.length; i++) {
            Intent message = new Intent().putExtra("type", kinds[i]).putExtra("content", String.valueOf((char) ('a' + i)));
            Robolectric.buildService(OppoPushService.class, message).create().startCommand(0, 1);
            assertEquals(logged[i], ShadowLog.getLogsForTag(OppoPushService.TAG).get(i).msg);
        }
    }

    @Test
    public void processesDeviceIdActivityAndTime() {
        Context context = RuntimeEnvironment.getApplication();
        String name = OSUtil.getProcessName(context, Process.myPid());
        // The default process name is the app package. The suffixes :pushservice and :remote mark
        // the push and location processes, and a suffixed name is never taken as the default
        // process.
        assertEquals("com.welnoto.ziyanshuyuanparent", name);
        assertTrue(OSUtil.isDefaultProcess(name));
        assertTrue(OSUtil.isPushServiceProcess(name + ":pushservice"));
        assertTrue(OSUtil.isLocationServiceProcess(name + ":remote"));
        assertFalse(OSUtil.isPushServiceProcess(name) || OSUtil.isLocationServiceProcess(name) || OSUtil.isDefaultProcess(name + ":remote"));
        assertTrue(OSUtil.hasDefaultProcess(context));

        // The id is upper-cased before hashing, as the expected MD5 of the upper-case form shows.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        String id = OSUtil.getDeviceId();
        assertEquals(StringHelper.getMD5String("9774D56D682E549C"), id);
        // Changing ANDROID_ID afterwards leaves the result unchanged, so the first value is
        // cached.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "another");
        assertEquals(id, OSUtil.getDeviceId());

        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(context, "com.welnoto.ischool.mvp.module.home.HomeActivity");
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        // Only the simple class name of the top activity is returned.
        assertEquals("HomeActivity", OSUtil.getRunningActivityName());
        // getCurrentTime counts seconds; the one-second tolerance covers a tick between the two
        // reads.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - OSUtil.getCurrentTime()) <= 1);
    }

    @Test
    public void romChecksReadTheirOwnProperty() throws Exception {
        // Each pass sets exactly one property, because setProperty overwrites the file, and
        // expects only the check at the same index to be true. For example, i = 2 makes isVivo
        // true and the other three false.
        String[] properties = {"ro.miui.ui.version.name", "ro.build.version.emui", "ro.vivo.os.version", "ro.build.version.opporom"};
        for (int i = 0; i < properties.length; i++) {
            setProperty(properties[i] + "=1");
            boolean[] checks = {OSUtil.isMiUi(), OSUtil.isEmUi(), OSUtil.isVivo(), OSUtil.isOppo()};
            for (int j = 0; j < checks.length; j++) {
                assertEquals(properties[i] + " / " + j, i == j, checks[j]);
            }
        }
    }
}
