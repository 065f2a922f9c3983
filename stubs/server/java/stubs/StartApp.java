package stubs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.welnoto.ischool.config.AppConfig;
import com.welnoto.ischool.model.LoginUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for the phone's launcher: starts the stand-in school and IM servers with a data file
 * (-Ddata=FILE, default stubs/sample-data.json), saves the login of one of its users (-Duid=UID,
 * default 1) with that parent's first child in the file as the current child (none when the parent
 * has no children), points the app at the servers, launches the launcher activity under Robolectric and
 * prints what its screen shows once the server has answered.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        SchoolServer server = new SchoolServer(new String(Files.readAllBytes(Paths.get(System.getProperty("data", "stubs/sample-data.json"))), "UTF-8"));
        ImServer im = new ImServer();
        AppConfig config = AppConfig.getInstance();
        config.setServerUrl(server.start());
        config.setImAddress("127.0.0.1", im.port());
        long uid = Long.parseLong(System.getProperty("uid", "1"));
        config.setLoginUser(new Gson().fromJson(server.user(uid), LoginUser.class));
        JsonArray children = server.children(uid);
        config.setCurrentChildUid(children.size() == 0 ? 0 : children.get(0).getAsJsonObject().get("uid").getAsLong());
        config.save();

        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        long settled = System.currentTimeMillis() + 2000;
        Screen.waitFor(() -> System.currentTimeMillis() > settled);
        System.out.println("=== " + activity.getClass().getSimpleName() + ", signed in as " + config.getLoginUser().userName + " ===");
        for (String text : Screen.texts(activity.getWindow().getDecorView())) {
            System.out.println(text);
        }
        server.stop();
        im.stop();
    }
}
