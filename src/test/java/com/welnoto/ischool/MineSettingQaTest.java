/*
 * Covers the mine page, the settings screen and the Q&A list. The mine page is reached through the
 * app's scheme parser; it shows the cached user first and the server's user after a pull to
 * refresh. Settings change stored flags that notifications read, and signing out clears the login
 * and the current child. edit adds four questions whose types, hot counts and times make each
 * filter and sort give a distinct order of titles.
 */
package com.welnoto.ischool;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welnoto.ischool.activity.MyHomePageActivity;
import com.welnoto.ischool.activity.QACommunityActivity;
import com.welnoto.ischool.activity.SettingActivity;
import com.welnoto.ischool.activity.UserDetailActivity;
import com.welnoto.ischool.api.AppService;
import com.welnoto.ischool.config.AppConfig;
import com.welnoto.ischool.mvp.module.home.HomeActivity;
import com.welnoto.ischool.mvp.module.mine.MineActivity;
import com.welnoto.ischool.mvp.module.mychild.list.MyChildListActivity;
import com.welnoto.ischool.scheme.SchemeParserManager;
import com.welnoto.ischool.util.NotificationUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineSettingQaTest extends AppTestBase {
    @Override
    protected void edit(JsonObject data) {
        // By time, newest first, the order is D, C, B, A. Type 1 is A and C. By hot, highest
        // first, the order is B 9, D 7, A 5, C 1.
        data.add("questions", JsonParser.parseString("[{title: 'A', type: 1, hot: 5, time: 100}, {title: 'B', type: 2, hot: 9, time: 200},"
                + "{title: 'C', type: 1, hot: 1, time: 300}, {title: 'D', type: 2, hot: 7, time: 400}]"));
    }

    @Test
    public void minePageShowsTheUserAndOpensItsScreens() throws Exception {
        // Giving the cached login user another name shows that the page draws the cache first; the
        // refresh must replace it with the server's Ann.
        AppConfig.getInstance().getLoginUser().userName = "Stale";
        assertTrue(SchemeParserManager.showScheme(RuntimeEnvironment.getApplication(), "ischool://mine", null));
        MineActivity mine = open(next(), MineActivity.class);
        List<String> texts = Screen.texts(mine.getWindow().getDecorView());
        assertTrue(texts.containsAll(Arrays.asList("Stale", "Hello")));
        pull(mine.findViewById(R.id.mine_refreshLayout));
        Screen.waitFor(() -> Screen.texts(mine.getWindow().getDecorView()).contains("Ann"));
        int[] ids = {R.id.mine_title_setting, R.id.mine_avatar, R.id.mine_menu_userInfo, R.id.mine_menu_userSpace,
                R.id.mine_menu_myChild, R.id.mine_menu_bind_card, R.id.mine_menu_checkIn, R.id.mine_menu_member_manage};
        // A class entry is compared with the started component, and a string entry with the url
        // extra, prefixed with the server url.
        Object[] opened = {SettingActivity.class, UserDetailActivity.class, UserDetailActivity.class, MyHomePageActivity.class,
                MyChildListActivity.class, MyChildListActivity.class, "/webview/check_in", "/webview/member_manage"};
        for (int i = 0; i < ids.length; i++) {
            click(mine, ids[i]);
            Intent intent = next();
            assertEquals(opened[i] instanceof Class ? ((Class<?>) opened[i]).getName() : server.url() + opened[i],
                    opened[i] instanceof Class ? intent.getComponent().getClassName() : intent.getStringExtra("url"));
        }
        // The switch button hands the current uid 11 to the chooser, and the chosen 12 becomes
        // current.
        AppConfig.getInstance().setCurrentChildUid(11);
        click(mine, R.id.btn_class_switch);
        Intent choose = next();
        assertEquals(11, choose.getLongExtra(MyChildListActivity.EXTRA_UID, 0));
        shadowOf(mine).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra(MyChildListActivity.EXTRA_UID, 12L));
        assertEquals(12, AppConfig.getInstance().getCurrentChildUid());
    }

    @Test
    public void settingsChangeAlertingAndVibrateOpenPagesAndSignOut() {
        SettingActivity setting = open(SettingActivity.class, new Intent());
        CheckBox sound = setting.findViewById(R.id.checkBox_setting_sound);
        CheckBox vibrate = setting.findViewById(R.id.checkBox_setting_shock);
        // Sound starts checked; one click each turns alerting and vibration off.
        assertTrue(sound.isChecked());
        sound.performClick();
        vibrate.performClick();
        assertFalse(AppConfig.getInstance().getAlerting());
        assertFalse(AppConfig.getInstance().getVibrate());
        NotificationUtil.notify(1, "t", "m");
        // With alerting off, the posted notification lacks the default sound bit.
        assertEquals(0, shadowOf(NotificationUtil.getNotificationManager()).getNotification(1).defaults & Notification.DEFAULT_SOUND);
        assertTrue(Screen.texts(setting.getWindow().getDecorView()).contains("版本 1.0.0"));

        int[] pages = {R.id.btn_setting_sms, R.id.btn_setting_version, R.id.btn_setting_help, R.id.btn_setting_suggest, R.id.btn_setting_about,
                R.id.btn_setting_protocol, R.id.btn_setting_privacy};
        List<String> urls = new ArrayList<>();
        for (int page : pages) {
            click(setting, page);
            // Stripping the server url leaves the path, so the order and the paths are checked in
            // one list.
            urls.add(next().getStringExtra("url").substring(server.url().length()));
        }
        assertEquals(Arrays.asList("/webview/sms", "/webview/version", "/webview/help", "/webview/suggest", "/webview/about",
                "/webview/protocol", "/webview/privacy"), urls);

        AppConfig.getInstance().setCurrentChildUid(11);
        // Signing out logs the user out, resets the current child to 0 and returns to home.
        click(setting, R.id.btn_setting_signout);
        assertFalse(AppService.getInstance().isLogined());
        assertEquals(0, AppConfig.getInstance().getCurrentChildUid());
        assertEquals(HomeActivity.class.getName(), next().getComponent().getClassName());
    }

    /**
     * Returns the texts in the list in layout order, which here are the question titles.
     */
    private static List<String> questions(QACommunityActivity qa) {
        return Screen.texts(qa.findViewById(R.id.qa_recycler));
    }

    /**
     * Opens the spinner's dialog and picks an option by its position.
     */
    private static void choose(QACommunityActivity qa, int spinner, int option) {
        click(qa, spinner);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(option);
    }

    @Test
    public void questionsFollowTheThreeSpinners() {
        QACommunityActivity qa = open(QACommunityActivity.class, new Intent());
        // The default order is newest first: D 400, C 300, B 200, A 100.
        Screen.waitFor(() -> questions(qa).equals(Arrays.asList("D", "C", "B", "A")));
        // Type option 1 keeps the type 1 questions, C then A.
        choose(qa, R.id.btn_sipnner_type, 1);
        Screen.waitFor(() -> questions(qa).equals(Arrays.asList("C", "A")));
        // Time option 1 reverses the order to oldest first, A then C.
        choose(qa, R.id.btn_sipnner_time, 1);
        Screen.waitFor(() -> questions(qa).equals(Arrays.asList("A", "C")));
        // Type option 0 shows all four again. Hot option 1 then sorts by hot, highest first: B 9,
        // D 7, A 5, C 1, even though time option 1 is still chosen.
        choose(qa, R.id.btn_sipnner_type, 0);
        choose(qa, R.id.btn_sipnner_hot, 1);
        Screen.waitFor(() -> questions(qa).equals(Arrays.asList("B", "D", "A", "C")));
        // Type option 3 matches none of the four questions, so the empty view shows.
        choose(qa, R.id.btn_sipnner_type, 3);
        Screen.waitFor(() -> qa.findViewById(R.id.circle_score_emptyView).getVisibility() == View.VISIBLE);
        click(qa, R.id.btn_ask);
        assertEquals(server.url() + "/webview/qa_ask", next().getStringExtra("url"));
        // With the server stopped, the click on button must end in some toast.
        server.stop();
        click(qa, R.id.button);
        assertNotNull(waitForToast());
    }
}
