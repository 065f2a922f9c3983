/*
 * Drives the child detail screen through its rename, leave-class, avatar and menu actions, and
 * checks both what the screen shows and what the test server stores. openChild starts the screen
 * for a uid and waits until the child's name is drawn, so each test begins on a loaded screen.
 * answerDialog then fills in and confirms whichever alert dialog appeared last. child reads a
 * child back from the server's data by position, so each change can be checked where it was saved.
 */
package com.welnoto.ischool;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.welnoto.ischool.activity.WebViewActivity;
import com.welnoto.ischool.mvp.module.mychild.bindcard.BindCardActivity;
import com.welnoto.ischool.mvp.module.mychild.bindcard.NewBindCardActivity;
import com.welnoto.ischool.mvp.module.mychild.info.MyChildInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import stubs.Screen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChildInfoTest extends AppTestBase {
    /**
     * Loading is asynchronous, so the method waits for the name; asserting straight after start
     * could see an empty screen. The name passed must match the server's data for that uid, as 11
     * with Tom and 12 with Amy below.
     */
    private MyChildInfoActivity openChild(long uid, String name) {
        MyChildInfoActivity.start(RuntimeEnvironment.getApplication(), uid);
        MyChildInfoActivity info = open(next(), MyChildInfoActivity.class);
        Screen.waitFor(() -> Screen.texts(info.getWindow().getDecorView()).contains(name));
        return info;
    }

    private JsonObject child(int index) {
        return server.data().getAsJsonArray("children").get(index).getAsJsonObject();
    }

    /**
     * A null text only presses the positive button, for confirmation dialogs with no input. Any
     * other text, an empty one included, is typed into the dialog's view first, and that view is
     * cast to EditText, so it must be one.
     */
    private static void answerDialog(String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (text != null) {
            ((EditText) shadowOf(dialog).getView()).setText(text);
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void childIsShownAndRenamed() {
        MyChildInfoActivity info = openChild(11, "Tom");
        assertTrue(Screen.texts(info.getWindow().getDecorView()).containsAll(Arrays.asList("North School", "Class 3", "In school", "08:02")));
        // The no-class marker stays hidden while the child belongs to a class.
        assertEquals(View.GONE, info.findViewById(R.id.my_child_info_no_class).getVisibility());
        click(info, R.id.my_child_info_rename);
        answerDialog("Tim");
        Screen.waitFor(() -> Screen.texts(info.getWindow().getDecorView()).contains("Tim"));
        // Index 0 is the child with uid 11, so the new name must reach the server, not only the
        // label.
        assertEquals("Tim", child(0).get("username").getAsString());
        click(info, R.id.my_child_info_rename);
        // An empty name is refused with a toast rather than saved.
        answerDialog("");
        assertEquals("姓名不能为空", waitForToast());
    }

    @Test
    public void exitClassLeavesTheChildWithNoClass() {
        MyChildInfoActivity info = openChild(11, "Tom");
        click(info, R.id.my_child_info_exit_class);
        answerDialog(null);
        Screen.waitFor(() -> info.findViewById(R.id.my_child_info_no_class).getVisibility() == View.VISIBLE);
        // Leaving the class empties className on the server, and opening uid 12 afterwards shows
        // the no-class marker as well.
        assertEquals("", child(0).get("className").getAsString());
        assertEquals(View.VISIBLE, openChild(12, "Amy").findViewById(R.id.my_child_info_no_class).getVisibility());
    }

    @Test
    public void pickedPictureBecomesTheAvatar() throws Exception {
        MyChildInfoActivity info = openChild(11, "Tom");
        click(info, R.id.my_child_info_modify_picture);
        Intent pick = next();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picture = new File(info.getCacheDir(), "picked.jpg");
        byte[] bytes = {1, 2, 3, 4};
        Files.write(picture.toPath(), bytes);
        // Hands the picked file's Uri back as the result of the pick intent, which is what starts
        // the upload.
        shadowOf(info).receiveResult(pick, MyChildInfoActivity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The avatar field changes to a file under the server's /files/ path once the upload is
        // stored.
        Screen.waitFor(() -> child(0).get("avatar").getAsString().startsWith(server.url() + "/files/"));
        // Reading the stored file back and comparing it with the four written bytes shows that the
        // content reached the server, not just a name.
        try (InputStream in = new URL(child(0).get("avatar").getAsString()).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    @Test
    public void menuOpensItsScreensAndBackFinishes() {
        MyChildInfoActivity info = openChild(11, "Tom");
        click(info, R.id.my_child_info_look_grade);
        // Each web menu item carries the child's uid as a query parameter of its page url.
        assertEquals(server.url() + "/webview/grade?uid=11", next().getStringExtra("url"));
        click(info, R.id.my_child_info_look_pay);
        Intent pay = next();
        assertEquals(WebViewActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(server.url() + "/webview/pay_records?uid=11", pay.getStringExtra("url"));
        click(info, R.id.my_child_info_imaq);
        assertEquals(NewBindCardActivity.class.getName(), next().getComponent().getClassName());
        click(info, R.id.my_child_info_bind_card);
        assertEquals(BindCardActivity.class.getName(), next().getComponent().getClassName());
        // Back finishes the screen instead of starting another one.
        click(info, R.id.my_child_info_back);
        assertTrue(info.isFinishing());
    }
}
