/*
 * Checks the user detail screen. Given a User in the intent, it must show that user's name,
 * signature and gender. Its two buttons must start a chat and a home page for that uid, and the
 * test opens each to check its title. Given no user it must come to show Ann, and given id 99 it
 * must toast 用户不存在 and start nothing.
 */
package com.welnoto.ischool;

import android.content.Intent;
import android.widget.TextView;

import com.welnoto.ischool.activity.ChatActivity;
import com.welnoto.ischool.activity.MyHomePageActivity;
import com.welnoto.ischool.activity.UserDetailActivity;
import com.welnoto.ischool.model.User;

import org.junit.Test;

import stubs.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ProfileTest extends AppTestBase {
    /**
     * Throws, failing the test, if the view with this id is missing or is not a TextView.
     */
    private static String text(UserDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void passedUserIsShownAndItsClicksOpenChatAndSpace() {
        User bob = new User();
        bob.uid = 2;
        bob.userName = "Bob";
        bob.signature = "Hi";
        bob.gender = 1;
        UserDetailActivity detail = open(UserDetailActivity.class, new Intent().putExtra(UserDetailActivity.EXTRA_DATA, bob));
        assertEquals("Bob", text(detail, R.id.information_detail_name));
        assertEquals("Hi", text(detail, R.id.information_signature));
        assertEquals("男", text(detail, R.id.information_sex));

        click(detail, R.id.service_detail_btn);
        Intent chat = next();
        // The chat intent holds the uid as the string "2", while the home-page intent below holds
        // it as a long.
        assertEquals("0", chat.getStringExtra("chat_type"));
        assertEquals("2", chat.getStringExtra("chatid"));
        ChatActivity chatScreen = open(chat, ChatActivity.class);
        // Index 1 is the second visible non-empty text of the title bar, which must be the
        // chatting user's name.
        assertEquals("Bob", Screen.texts(chatScreen.findViewById(R.id.titleBar)).get(1));

        click(detail, R.id.layout_my_space);
        Intent space = next();
        assertEquals(2, space.getLongExtra("EXTRA_DATA_UID", 0));
        MyHomePageActivity spaceScreen = open(space, MyHomePageActivity.class);
        // The title is polled for up to ten seconds rather than read once.
        Screen.waitFor(() -> Screen.texts(spaceScreen.findViewById(R.id.titleBar)).contains("Bob"));
    }

    @Test
    public void userIdIsLookedUpOnTheServer() {
        UserDetailActivity detail = open(UserDetailActivity.class, new Intent());
        Screen.waitFor(() -> text(detail, R.id.information_detail_name).equals("Ann"));
        assertEquals("女", text(detail, R.id.information_sex));

        UserDetailActivity missing = open(UserDetailActivity.class, new Intent().putExtra(UserDetailActivity.EXTRA_DATA_ID, 99L));
        assertEquals("用户不存在", waitForToast());
        click(missing, R.id.service_detail_btn);
        click(missing, R.id.layout_my_space);
        assertNull(next());
    }
}
