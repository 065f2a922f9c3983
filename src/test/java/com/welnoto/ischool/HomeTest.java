/*
 * Exercises the home screen: its two menu categories from the server, folding of a long category,
 * an entry with an unread red dot, the navigation drawer and the QR scanner. edit replaces the
 * server's menus with a category of 3 entries and one of 20, so every test sees one short and one
 * long category. openHome waits until both categories are in the adapter. Plain entries open web
 * pages, while the red-dot entry uses the app's own scheme and is tied to contact 3001, whose
 * unread rows one test seeds in the current user's database.
 */
package com.welnoto.ischool;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.welnoto.ischool.activity.MyHomePageActivity;
import com.welnoto.ischool.activity.SettingActivity;
import com.welnoto.ischool.activity.UserDetailActivity;
import com.welnoto.ischool.activity.WebViewActivity;
import com.welnoto.ischool.config.AppConfig;
import com.welnoto.ischool.db.UserDbService;
import com.welnoto.ischool.mvp.module.home.HomeActivity;
import com.welnoto.ischool.mvp.module.mine.MineActivity;
import com.welnoto.ischool.mvp.module.mychild.bindcard.NewBindCardActivity;
import com.welnoto.ischool.mvp.module.mychild.list.MyChildListActivity;

import org.junit.Test;

import java.io.OutputStream;
import java.time.Duration;

import stubs.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestBase {
    @Override
    protected void edit(JsonObject data) {
        // Replacing the menus array means only these two categories are shown, whatever menus the
        // fixture had.
        JsonArray menus = new JsonArray();
        menus.add(category("Short", 3));
        menus.add(category("Long", 20));
        data.add("menus", menus);
    }

    /** Entries with web pages; a short one's first entry is a school page with a red dot for contact 3001. */
    private static JsonObject category(String title, int entries) {
        JsonArray list = new JsonArray();
        // Titles are the category title plus the index, for example Short0 to Short2, and each url
        // ends in its index.
        for (int i = 0; i < entries; i++) {
            list.add(JsonParser.parseString("{title: '" + title + i + "', url: 'http://example.org/" + i + "'}"));
        }
        // Of the two categories built here, only the 3-entry one is under 16, so only its entry 0
        // becomes the red-dot Notices entry. 16 is also the folded length asserted below.
        if (entries < 16) {
            list.set(0, JsonParser.parseString("{title: 'Notices', url: 'ischool://mine', showRed: true, uid: 3001}"));
        }
        JsonObject category = new JsonObject();
        category.addProperty("title", title);
        category.add("list", list);
        return category;
    }

    private HomeActivity openHome() {
        HomeActivity home = open(HomeActivity.class, new Intent());
        // The outer adapter counts categories: the two added by edit.
        Screen.waitFor(() -> ((RecyclerView) home.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2);
        return home;
    }

    @Test
    public void longCategoryStartsFoldedAndItsFoldRowTogglesIt() {
        HomeActivity home = openHome();
        RecyclerView categories = home.findViewById(R.id.recyclerView);
        // Row 1 is the 20-entry category, and each row holds its own inner RecyclerView under the
        // same id.
        View longRow = categories.getChildAt(1);
        RecyclerView entries = longRow.findViewById(R.id.recyclerView);
        // While folded, the long category shows 16 of its 20 entries.
        assertEquals(16, entries.getAdapter().getItemCount());
        assertEquals("展开", ((TextView) longRow.findViewById(R.id.fold)).getText().toString());
        // Three entries fit under the limit, so the short category hides its fold area.
        assertEquals(View.GONE, categories.getChildAt(0).findViewById(R.id.fold_area).getVisibility());
        // Each click on the fold row switches between 20 and 16 entries and swaps the label.
        click(longRow.findViewById(R.id.fold_click));
        assertEquals(20, entries.getAdapter().getItemCount());
        assertEquals("收起", ((TextView) longRow.findViewById(R.id.fold)).getText().toString());
        click(longRow.findViewById(R.id.fold_click));
        assertEquals(16, entries.getAdapter().getItemCount());
    }

    @Test
    public void entryWithRedDotClearsItsUnreadCountAndSendsTheReadIds() {
        // Before the screen opens, this seeds contact 3001 with an unread count of 2 and messages
        // 7 and 9 unread, 8 read, in the current user's database.
        SQLiteDatabase db = UserDbService.getCurrentUserInstance().getWritableDatabase();
        db.execSQL("INSERT INTO recent_contact (type, chat_id, new_message_count) VALUES (0, '3001', 2)");
        db.execSQL("INSERT INTO message (id, type, chat_id, is_read) VALUES (7, 0, '3001', 0), (8, 0, '3001', 1), (9, 0, '3001', 0)");
        HomeActivity home = openHome();
        RecyclerView shortEntries = ((RecyclerView) home.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.recyclerView);
        click(shortEntries.getChildAt(0));
        Screen.waitFor(() -> im.received().size() == 1);
        // The read receipt lists only the unread ids 7 and 9, in that order, and leaves out 8.
        assertEquals("{\"type\":\"ReadMessage\",\"body\":{\"id\":[7,9]}}", im.received().get(0));
        // The recent contact's count drops to 0 once the entry is opened.
        Screen.waitFor(() -> DatabaseUtils.longForQuery(db, "SELECT new_message_count FROM recent_contact", null) == 0);
        // The entry's scheme url then opens MineActivity with the command name mine.
        Intent mine = next();
        assertEquals(MineActivity.class.getName(), mine.getComponent().getClassName());
        assertEquals("mine", mine.getStringExtra("command_name"));
        // Entry 1 is a plain web entry and passes its url through unchanged.
        click(shortEntries.getChildAt(1));
        assertEquals("http://example.org/1", next().getStringExtra("url"));
    }

    @Test
    public void drawerShowsTheUserAndItsClicksOpenTheirScreens() {
        HomeActivity home = openHome();
        assertEquals("Ann", ((TextView) home.findViewById(R.id.nav_tv_name)).getText().toString());
        assertEquals("Hello", ((TextView) home.findViewById(R.id.nav_tv_sign)).getText().toString());
        click(home, R.id.iv_avatar);
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) { // the drawer slides open as frames are drawn
            // Sixty 16 ms steps advance the main looper by 960 ms in all before isDrawerOpen is
            // checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            home.getWindow().getDecorView().draw(canvas);
        }
        assertTrue(((DrawerLayout) home.findViewById(R.id.drawerLayout)).isDrawerOpen(home.findViewById(R.id.navigationView)));
        // ids and screens pair by index. Both avatar views and the personal info item open the
        // user detail screen, and both child items open the child list.
        int[] ids = {R.id.nav_iv_avatar, R.id.nav_iv_avatar_bg, R.id.nav_menu_personal_info, R.id.nav_menu_personal_space,
                R.id.nav_menu_my_child, R.id.nav_menu_image_capture, R.id.nav_btn_setting, R.id.nav_menu_member_manage};
        Class<?>[] screens = {UserDetailActivity.class, UserDetailActivity.class, UserDetailActivity.class, MyHomePageActivity.class,
                MyChildListActivity.class, MyChildListActivity.class, SettingActivity.class, WebViewActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(home, ids[i]);
            assertEquals(screens[i].getName(), next().getComponent().getClassName());
        }
        // The title opens the child list in choose mode, and returning uid 12 as the result makes
        // it the current child.
        click(home, R.id.layout_title);
        Intent choose = next();
        assertTrue(choose.getBooleanExtra(MyChildListActivity.EXTRA_NATIVVE_CHOOSE_CHILD, false));
        shadowOf(home).receiveResult(choose, HomeActivity.RESULT_OK, new Intent().putExtra(MyChildListActivity.EXTRA_UID, 12L));
        assertEquals(12, AppConfig.getInstance().getCurrentChildUid());
        // Once a child is chosen, the image-capture item opens card binding instead of the child
        // list it opened above.
        click(home, R.id.nav_menu_image_capture);
        assertEquals(NewBindCardActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void scannerOpensTheUrlOfTheQrCodeInThePicture() throws Exception {
        HomeActivity home = openHome();
        click(home, R.id.nav_btn_scanner);
        shadowOf(home).receiveResult(next(), HomeActivity.RESULT_OK, null); // the camera wrote nothing
        // An empty capture ends in the no-code toast rather than an error.
        assertEquals("图片中没有可打开的二维码", waitForToast());
        click(home, R.id.nav_btn_scanner);
        Intent camera = next();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera intent names the Uri the picture must be written to. The scanner reads that
        // Uri, not the result intent, which is null in both captures.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Encodes the url as a 200 by 200 matrix and paints each set bit black and every other bit
        // white.
        BitMatrix code = new QRCodeWriter().encode("http://example.org/qr", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                picture.setPixel(x, y, code.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        try (OutputStream out = home.getContentResolver().openOutputStream(output)) {
            // PNG keeps the pixels exact, so the decoder sees the same matrix.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(home).receiveResult(camera, HomeActivity.RESULT_OK, null);
        // The decoded url opens in the web view.
        Intent web = next();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://example.org/qr", web.getStringExtra("url"));
    }
}
