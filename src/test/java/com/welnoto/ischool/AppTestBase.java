/*
 * Base for Robolectric app tests. Before each test it loads data.json, lets a subclass edit it,
 * starts the school server on that data plus an IM server, and points AppConfig at both with user
 * 1 signed in. It then resets static state that outlives a test's application: NotificationUtil's
 * manager and throttle, FileProvider's path cache and ButterKnife's click debounce. Helpers open
 * activities, read the next started intent, click, pull to refresh and wait for toasts. Both
 * servers stop after each test.
 */
package com.welnoto.ischool;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welnoto.ischool.config.AppConfig;
import com.welnoto.ischool.model.LoginUser;
import com.welnoto.ischool.util.NotificationUtil;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import stubs.ImServer;
import stubs.SchoolServer;
import stubs.Screen;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app against the stand-in servers with the data of src/test/resources/data.json, parent 1
 * signed in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * A new one is started for each test; tests read its live data and may stop it early.
     */
    protected SchoolServer server;
    protected ImServer im;

    @Before
    public void startServers() throws Exception {
        try (InputStream in = getClass().getResourceAsStream("/data.json")) {
            JsonObject data = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            // Runs before the server receives the data, so an override's changes are what the app
            // sees from its first request.
            edit(data);
            server = new SchoolServer(data.toString());
        }
        im = new ImServer();
        AppConfig config = AppConfig.getInstance();
        config.setServerUrl(server.start());
        config.setImAddress("127.0.0.1", im.port());
        // The signed-in user is built from the server's own record of user 1, so the app and the
        // server agree on who is signed in.
        config.setLoginUser(new Gson().fromJson(server.user(1), LoginUser.class));
        config.save();
        // NotificationUtil keeps the manager of the first test's application, and its throttle.
        Field manager = NotificationUtil.class.getDeclaredField("notificationManager");
        manager.setAccessible(true);
        manager.set(null, null);
        Field throttle = NotificationUtil.class.getDeclaredField("canAlert");
        throttle.setAccessible(true);
        throttle.set(null, true);
        Field paths = FileProvider.class.getDeclaredField("sCache"); // the paths of an earlier test's data dir
        paths.setAccessible(true);
        ((java.util.Map<?, ?>) paths.get(null)).clear();
        // ButterKnife's clicks wait for a main-loop task that the last test's end dropped.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** A test's own changes to the data the server starts with. */
    protected void edit(JsonObject data) {
    }

    @After
    public void stopServers() throws Exception {
        server.stop();
        im.stop();
    }

    protected static <T extends Activity> T open(Class<T> activity, Intent intent) {
        // setup takes the activity through create, start and resume and makes it visible before it
        // is returned.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /**
     * The argument order tells the overloads apart: this one takes an intent the app started, such
     * as one from next(), and points it at the class before opening it.
     */
    protected static <T extends Activity> T open(Intent intent, Class<T> activity) {
        return open(activity, intent.setClass(RuntimeEnvironment.getApplication(), activity));
    }

    /** The screen the app opened last, and forgets it. */
    protected static Intent next() {
        // Robolectric returns null when nothing has been started since the last call.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void click(View view) {
        view.performClick();
        Screen.waitFor(() -> true);
    }

    /** Pulls a list down to refresh it. */
    protected static void pull(SwipeRefreshLayout layout) throws Exception {
        // Calls the layout's private refresh listener directly, with no drag gesture involved.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    protected static String waitForToast() {
        // Waits until any toast exists, then returns the text of the newest one.
        Screen.waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }
}
