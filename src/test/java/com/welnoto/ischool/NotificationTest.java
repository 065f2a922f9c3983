/*
 * Checks what the app's notifications and pushed-message callbacks open. posted gives the shadow
 * of the notification manager, and tap reads back the intent saved in a notification's content
 * PendingIntent. chatOpenedBy opens that recent-messages intent and returns the chat it starts, so
 * each notification is followed two hops to the chat screen. The chat type extra is "0" for
 * private, "1" for service and "2" for group chats in these cases. Callbacks for pushed messages
 * start their screen from the application context, which pushed checks through the new-task flag.
 */
package com.welnoto.ischool;

import android.app.Notification;
import android.content.Intent;

import com.welnoto.ischool.activity.ChatActivity;
import com.welnoto.ischool.activity.RecentMessageActivity;
import com.welnoto.ischool.activity.WebViewActivity;
import com.welnoto.ischool.api.ApiDataResult;
import com.welnoto.ischool.im.model.ChatGroup;
import com.welnoto.ischool.im.model.GroupChatMessage;
import com.welnoto.ischool.im.model.PrivateChatMessage;
import com.welnoto.ischool.im.model.PublishAccount;
import com.welnoto.ischool.model.ServiceChatMessage;
import com.welnoto.ischool.model.User;
import com.welnoto.ischool.mvp.module.home.HomeActivity;
import com.welnoto.ischool.mvp.module.mine.MineActivity;
import com.welnoto.ischool.receiver.GroupMessageCallback;
import com.welnoto.ischool.receiver.PrivateMessageCallback;
import com.welnoto.ischool.receiver.ServiceMessageCallback;
import com.welnoto.ischool.util.NotificationUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowNotificationManager;

import java.lang.reflect.Field;
import java.util.Collections;

import stubs.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class NotificationTest extends AppTestBase {
    private static ShadowNotificationManager posted() {
        return shadowOf(NotificationUtil.getNotificationManager());
    }

    private static Intent tap(int id) {
        // The id must have been posted; otherwise getNotification yields null, as it does after
        // the cancel below.
        return shadowOf(posted().getNotification(id).contentIntent).getSavedIntent();
    }

    /** Opens RecentMessageActivity with the extras, and returns the chat it opens. */
    private static Intent chatOpenedBy(Intent recent) {
        assertEquals(RecentMessageActivity.class.getName(), recent.getComponent().getClassName());
        open(recent, RecentMessageActivity.class);
        Intent chat = next();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        return chat;
    }

    /** The screen a pushed message opened from the application context, in a task of its own. */
    private static Intent pushed() {
        Intent intent = next();
        // Masking keeps only the new-task bit, so other flags may also be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Test
    public void chatAndServiceNotificationsEachOpenTheirOwnChat() {
        // Id 1 is a private chat with chat id 42 and type 0; id 2 is a service message from
        // account 7, with its content.
        NotificationUtil.notify(1, "t", "m", "42", "Ann", "0");
        ServiceChatMessage.Message message = new ServiceChatMessage.Message();
        message.content = "School opens at 8";
        NotificationUtil.notify(2, "t2", "m2", 7L, "School", "", message);
        Notification chat = posted().getNotification(1);
        // The channel id is the app package. The shown title is a fixed label rather than the
        // argument t, which becomes the ticker text.
        assertEquals("com.welnoto.ziyanshuyuanparent", chat.getChannelId());
        assertEquals("家长端", chat.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("m", chat.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("t", chat.tickerText.toString());
        Intent opened = chatOpenedBy(tap(1));
        assertEquals("42", opened.getStringExtra("chatid"));
        assertEquals("Ann", opened.getStringExtra("chat_title"));
        assertEquals("0", opened.getStringExtra("chat_type"));
        Intent service = chatOpenedBy(tap(2));
        // The service chat carries the sender as a User built from the id and name, together with
        // the message itself.
        assertEquals("School", ((User) service.getSerializableExtra("data")).userName);
        assertEquals(7, ((User) service.getSerializableExtra("data")).uid);
        assertEquals("School opens at 8", ((ServiceChatMessage.Message) service.getSerializableExtra("message")).content);
        assertEquals("1", service.getStringExtra("chat_type"));

        // Cancelling one id removes only that one, and cancelling all empties the manager.
        NotificationUtil.cancelNotification(1);
        assertNull(posted().getNotification(1));
        NotificationUtil.cancelAllNotification();
        assertEquals(0, posted().size());
    }

    /**
     * On Android O and later NotificationCompat leaves sound and vibration to the channel, so the
     * throttle shows in its flag: down after a notification, up again 1.5 seconds later.
     */
    @Test
    public void notificationsInQuickSuccessionAreThrottledForOneAndAHalfSeconds() throws Exception {
        // The throttle flag is private and static, so it is read by reflection with a null target.
        Field flag = NotificationUtil.class.getDeclaredField("canAlert");
        flag.setAccessible(true);
        Thread.sleep(1600); // the throttles of the notifications of earlier tests end
        NotificationUtil.notify(1, "t", "m");
        // Two notifications go out back to back. The flag drops and is still down 500 ms later,
        // under the 1.5 s window; it is back up 2000 ms after the posts, past the window.
        NotificationUtil.notifyShouxiner(2, "t", "m", "b", "");
        assertEquals(false, flag.get(null));
        Thread.sleep(500);
        assertEquals(false, flag.get(null));
        Thread.sleep(1500);
        assertEquals(true, flag.get(null));
        // The throttle only mutes alerts; both notifications are still posted.
        assertEquals(2, posted().size());
    }

    @Test
    public void shouxinerNotificationOpensWebPageSchoolPageOrHome() {
        // An outside url is wrapped in the server's outsite page, with the url percent-encoded as
        // a query parameter.
        NotificationUtil.notifyShouxiner(1, "t", "title", "body", "http://example.org/a");
        assertEquals(WebViewActivity.class.getName(), tap(1).getComponent().getClassName());
        assertEquals(server.url() + "/webview/outsite?url=http%3A%2F%2Fexample.org%2Fa", tap(1).getStringExtra("url"));
        // A url on the app's own server opens directly, and an empty title falls back to the fixed
        // label.
        NotificationUtil.notifyShouxiner(2, "t", "", "body", server.url() + "/news");
        assertEquals(server.url() + "/news", tap(2).getStringExtra("url"));
        assertEquals("家长端", posted().getNotification(2).extras.getString(Notification.EXTRA_TITLE));
        // A scheme url opens its command's screen with the name and the query as extras; an
        // unknown command falls back to home.
        NotificationUtil.notifyShouxiner(3, "t", "title", "body", "ischool://mine?tab=1");
        assertEquals(MineActivity.class.getName(), tap(3).getComponent().getClassName());
        assertEquals("mine", tap(3).getStringExtra("command_name"));
        assertEquals("tab=1", tap(3).getStringExtra("command_argument"));
        NotificationUtil.notifyShouxiner(4, "t", "title", "body", "ischool://unknown");
        assertEquals(HomeActivity.class.getName(), tap(4).getComponent().getClassName());
    }

    @Test
    public void pushedMessagesOpenTheirChat() {
        GroupChatMessage group = new GroupChatMessage();
        group.to = "g1";
        ChatGroup chatGroup = new ChatGroup();
        chatGroup.name = "Class 3";
        // A group message opens its chat with the group's name as the title and type 2; a null
        // group gives an empty title.
        new GroupMessageCallback(group).onComplete(chatGroup);
        Intent groupChat = chatOpenedBy(pushed());
        assertEquals("g1", groupChat.getStringExtra("chatid"));
        assertEquals("Class 3", groupChat.getStringExtra("chat_title"));
        assertEquals("2", groupChat.getStringExtra("chat_type"));
        new GroupMessageCallback(group).onComplete(null);
        assertEquals("", chatOpenedBy(pushed()).getStringExtra("chat_title"));

        PrivateChatMessage direct = new PrivateChatMessage();
        direct.from = "2";
        User bob = new User();
        bob.userName = "Bob";
        // The private callback takes an array of users, and the title comes from the first one.
        new PrivateMessageCallback(direct).onComplete(new User[]{bob, new User()});
        Intent privateChat = chatOpenedBy(pushed());
        assertEquals("2", privateChat.getStringExtra("chatid"));
        assertEquals("Bob", privateChat.getStringExtra("chat_title"));
        assertEquals("0", privateChat.getStringExtra("chat_type"));

        PublishAccount account = new PublishAccount();
        account.name = "School";
        account.pid = 7;
        ServiceChatMessage messages = new ServiceChatMessage();
        messages.messageList = Collections.singletonList(new ServiceChatMessage.Message());
        ApiDataResult<java.util.List<ServiceChatMessage>> result = new ApiDataResult<>();
        result.data = Collections.singletonList(messages);
        // A result with one message list opens the service chat with type 1, and the second text
        // in its title bar is the account name.
        new ServiceMessageCallback(account).onComplete(result);
        Intent serviceChat = chatOpenedBy(pushed());
        assertEquals("1", serviceChat.getStringExtra("chat_type"));
        ChatActivity chat = open(serviceChat, ChatActivity.class);
        assertEquals("School", Screen.texts(chat.findViewById(R.id.titleBar)).get(1));
        // An empty result list still opens the chat, but without a message extra.
        result.data = Collections.emptyList();
        new ServiceMessageCallback(account).onComplete(result);
        assertNull(chatOpenedBy(pushed()).getSerializableExtra("message"));
    }
}
