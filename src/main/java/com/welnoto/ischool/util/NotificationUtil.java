/*
 * Posts three kinds of status-bar notification: chat posts that open RecentMessageActivity with a
 * chat id, title and type; service-chat posts that open it with a User built from the sender and
 * the message; and posts whose tap target is picked from a url. Each notify variant reads the
 * alert and vibrate settings from AppConfig, builds on the channel that getNotificationManager
 * registers on Android O and later, and posts under the caller's id, so reposting an id replaces
 * it. The shared canAlert flag lets sound and vibration through for one post per 1500
 * milliseconds, and requestCode grows with every PendingIntent built.
 */
package com.welnoto.ischool.util;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.welnoto.ischool.App;
import com.welnoto.ischool.R;
import com.welnoto.ischool.activity.RecentMessageActivity;
import com.welnoto.ischool.activity.WebViewActivity;
import com.welnoto.ischool.config.AppConfig;
import com.welnoto.ischool.config.FlavorConfigKt;
import com.welnoto.ischool.model.ServiceChatMessage;
import com.welnoto.ischool.model.User;
import com.welnoto.ischool.scheme.ISchoolActioin;
import com.welnoto.ischool.scheme.ISchoolPage;
import com.welnoto.ischool.scheme.ISchoolParser;
import com.welnoto.ischool.scheme.ISchoolUtil;

import io.reactivex.Observable;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class NotificationUtil {
    /**
     * Created lazily; read it through getNotificationManager so that the channel is registered
     * before the first post.
     */
    private static NotificationManager notificationManager;

    private static Uri soundUri;
    /**
     * Built once by getNotificationChannel and then reused for the life of the process.
     */
    private static NotificationChannel notificationChannel;
    /**
     * Shared by all three notify variants; while it is false, a post gets neither sound defaults
     * nor a vibration pattern.
     */
    private static boolean canAlert = true;
    /**
     * Incremented after every PendingIntent is built and never reset, so each pending intent gets
     * a distinct request code.
     */
    private static int requestCode = 0;

    /**
     * Value stored under EXTRA_CLASS_NAME by getIntent and getServiceIntent.
     */
    public static final int NOTIFICATION_TAG = 10;

    public static final int NOTIFICATION_SX_SCHEME_TAG = 20;

    /**
     * Ids passed to notify; cancelNotification takes the same id to remove that post.
     */
    public static final int NOTIFY_ID_NEW_MESSAGE = 1;
    public static final int NOTIFY_ID_NEW_COMMENT = 2;
    public static final int NOTIFY_ID_NEW_ZAN = 3;
    public static final int NOTIFY_ID_NEW_RECOMMEND = 4;
    public static final int NOTIFY_ID_NEW_TCREATE = 5;

    public static final int NOTIFY_ID_NEW_SHOUXINER_MESSAGE = 6;


    public static final String EXTRA_SCHEME_URI = "extra_scheme_uri";
    public static final String EXTRA_NOTIFY_MSG_COUNT = "extra_messsage_count";
    public static final String EXTRA_NOTIFY_TICKER_TEXT = "extra_ticker_text";
    public static final String EXTRA_NOTIFY_BODY_TEXT = "extra_body_text";
    /**
     * The extra key is this class's fully qualified name.
     */
    public static final String EXTRA_CLASS_NAME = NotificationUtil.class.getName();

    /**
     * Uses empty chat id, title and type, so the tap opens RecentMessageActivity with those three
     * extras empty.
     */
    public static void notify(int id, String title, String message) {
        notify(id, title, message, "", "", "");
    }

    public static void notify(int id, String title, String message, String chatId, String chatTitle, String chatType) {
        Context context = App.getAppContext();

        // Read on every call, so a settings change applies to the next post.
        Boolean doAlerting = AppConfig.getInstance().getAlerting();
        Boolean hasVibrate = AppConfig.getInstance().getVibrate();

        // The shown title is always view_title; the caller's title only becomes ticker text, and
        // message is used instead when title is null.
        String contentTitle = ResourceHelper.getString(R.string.view_title, false);
        String tickerText = title == null ? message : title;

        long when = System.currentTimeMillis();
        PendingIntent activityPendingIntent = getIntent(context, chatId, chatTitle, chatType);

        // This id must match the one used in getNotificationChannel, because on Android O and
        // later a post to a channel that was never created is not shown.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "com.welnoto.ziyanshuyuanparent");

        // Only this variant sets a large icon, decoded from the launcher mipmap on every call.
        builder.setContentTitle(contentTitle)
                .setContentText(message)
                .setTicker(tickerText)
                .setSmallIcon(ResourceHelper.getMipmapId(R.mipmap.ic_notifi, false))
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                        ResourceHelper.getMipmapId(R.mipmap.ic_launcher)))
                .setWhen(when)
                .setAutoCancel(true)
                .setLights(Color.GREEN, 2000, 500)
                .setContentIntent(activityPendingIntent)
                .setNumber(1)
                .setColor(ResourceHelper.getColor(R.color.main_color, false));

        // Throttle sound and vibration for notifications posted in quick succession
        if (canAlert) {
            canAlert = false;
            // The flag comes back up 1500 milliseconds later.
            Observable.timer(1500, TimeUnit.MILLISECONDS).subscribe(aLong -> {
                canAlert = true;
            });

            // With alerting off, defaults is 0, so the only vibration left is the explicit pattern
            // set below.
            int defaults = doAlerting ? Notification.DEFAULT_SOUND : 0;

            builder.setDefaults(defaults);

            if (hasVibrate) {
                // Waits 0 ms, then vibrates once for 500 ms.
                builder.setVibrate(new long[]{0L, 500L});
            }
        }

        // A post made within the 1500 ms window skips the branch above and carries no sound
        // defaults or vibration pattern.
        Notification notification = builder.build();
        getNotificationManager().notify(id, notification);
    }

    /**
     * Follows the same flow as the chat variant, but takes its tap target from getServiceIntent
     * and sets no large icon.
     */
    public static void notify(int id, String title, String message, long chatid, String nick, String icon
            , ServiceChatMessage.Message msg) {
        Context context = App.getAppContext();

        Boolean doAlerting = AppConfig.getInstance().getAlerting();
        Boolean hasVibrate = AppConfig.getInstance().getVibrate();

        String contentTitle = ResourceHelper.getString(R.string.view_title, false);
        String tickerText = title == null ? message : title;

        long when = System.currentTimeMillis();
        PendingIntent activityPendingIntent = getServiceIntent(context, chatid, nick, icon, msg);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "com.welnoto.ziyanshuyuanparent");

        builder.setContentTitle(contentTitle)
                .setContentText(message)
                .setTicker(tickerText)
                .setSmallIcon(ResourceHelper.getMipmapId(R.mipmap.ic_notifi, false))
                .setWhen(when)
                .setAutoCancel(true)
                .setLights(Color.GREEN, 2000, 500)
                .setContentIntent(activityPendingIntent)
                .setNumber(1)
                .setColor(ResourceHelper.getColor(R.color.main_color, false));

        if (canAlert) {
            canAlert = false;
            Observable.timer(1500, TimeUnit.MILLISECONDS).subscribe(aLong -> {
                canAlert = true;
            });

            int defaults = doAlerting ? Notification.DEFAULT_SOUND : 0;

            builder.setDefaults(defaults);

            if (hasVibrate) {
                builder.setVibrate(new long[]{0L, 500L});
            }
        }

        Notification notification = builder.build();
        getNotificationManager().notify(id, notification);
    }


    /**
     * Unlike the other variants, message is the title when it is not empty, and body is both the
     * text and the fallback ticker. Example: title null, message "", body "Hi" gives the title
     * view_title, the text "Hi" and the ticker "Hi".
     */
    public static void notifyShouxiner(int id, String title, String message, String body, String url) {
        Context context = App.getAppContext();

        Boolean doAlerting = AppConfig.getInstance().getAlerting();
        Boolean hasVibrate = AppConfig.getInstance().getVibrate();

        String contentTitle = TextUtils.isEmpty(message) ?
                ResourceHelper.getString(R.string.view_title, false) : message;
        String tickerText = title == null ? body : title;

        long when = System.currentTimeMillis();
        PendingIntent activityPendingIntent = getSXIntent(context, url);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "com.welnoto.ziyanshuyuanparent");

        builder.setContentTitle(contentTitle)
                .setContentText(body)
                .setTicker(tickerText)
                .setSmallIcon(ResourceHelper.getMipmapId(R.mipmap.ic_notifi, false))
                .setWhen(when)
                .setAutoCancel(true)
                .setLights(Color.GREEN, 2000, 500)
                .setContentIntent(activityPendingIntent)
                .setNumber(1)
                .setColor(ResourceHelper.getColor(R.color.main_color, false));

        if (canAlert) {
            canAlert = false;
            Observable.timer(1500, TimeUnit.MILLISECONDS).subscribe(aLong -> {
                canAlert = true;
            });

            int defaults = doAlerting ? Notification.DEFAULT_SOUND : 0;

            builder.setDefaults(defaults);

            if (hasVibrate) {
                builder.setVibrate(new long[]{0L, 500L});
            }
        }

        Notification notification = builder.build();
        getNotificationManager().notify(id, notification);
    }

    @Nullable
    private static Uri getSound() {
        // Cached on first call; getFileStreamPath points into the app's private files directory
        // whether or not notification.mp3 exists there.
        if (soundUri == null) {
            File f = App.getAppContext().getFileStreamPath("notification.mp3");
            if (f != null) {
                // The absolute path is parsed as is, so the resulting Uri has no scheme.
                soundUri = Uri.parse(f.getAbsolutePath());
            }
        }
        return soundUri;
    }

    /**
     * The cancel methods also go through here, so cancelling before any post still registers the
     * channel.
     */
    public static NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) App.getAppContext()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On API levels below O there are no channels, and posts rely only on the
                // builder's settings.
                notificationManager.createNotificationChannel(getNotificationChannel());
            }
        }
        return notificationManager;
    }

    /**
     * Once Android has created a channel, the user controls its settings, so later changes to the
     * importance, lights or vibration here do not reach devices that already have it.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static NotificationChannel getNotificationChannel() {
        if (notificationChannel == null) {
            notificationChannel = new NotificationChannel("com.welnoto.ziyanshuyuanparent",
                    "聊天", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setShowBadge(true);
            notificationChannel.enableVibration(true);
        }
        return notificationChannel;
    }

    public static void cancelNotification(int id) {
        getNotificationManager().cancel(id);
    }

    public static void cancelAllNotification() {
        getNotificationManager().cancelAll();
    }

    /**
     * Extras are not part of a PendingIntent's identity, so each call takes a request code of its
     * own: a shared one would let FLAG_UPDATE_CURRENT give an older notification the newest extras.
     */
    private static PendingIntent getIntent(Context context, String chatId, String title, String chatType) {
        // Extras carry the chat identity; the class-name extra marks the intent as coming from a
        // chat notification.
        Intent notificationIntent = new Intent(context, RecentMessageActivity.class);
        notificationIntent.putExtra(NotificationUtil.EXTRA_CLASS_NAME, NotificationUtil.NOTIFICATION_TAG);
        notificationIntent.putExtra("chatid", chatId);
        notificationIntent.putExtra("chat_title", title);
        notificationIntent.putExtra("chat_type", chatType);

        return PendingIntent.getActivity(context, requestCode++, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private static PendingIntent getServiceIntent(Context context, long chatid, String nick, String icon
            , ServiceChatMessage.Message msg) {

        // The sender's id, nick and icon are packed into a User so the activity receives them as
        // one extra.
        User user = new User();
        user.uid = chatid;
        user.userName = nick;
        user.icon = icon;

        Intent notificationIntent = new Intent(context, RecentMessageActivity.class);
        notificationIntent.putExtra(NotificationUtil.EXTRA_CLASS_NAME, NotificationUtil.NOTIFICATION_TAG);
        notificationIntent.putExtra("data", user);
        notificationIntent.putExtra("message", msg);
        // The chat type is fixed to "1" for every service-chat post.
        notificationIntent.putExtra("chat_type", "1");

        return PendingIntent.getActivity(context, requestCode++, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }


    private static PendingIntent getSXIntent(Context context, String url) {
        // The home class is the default target, and it is kept for null or other urls and for
        // school pages with no mapped class.
        Intent notificationIntent = new Intent(context, FlavorConfigKt.getHomeClass());

        String urlLowerCase = url != null ? url.toLowerCase() : "";

        if (urlLowerCase.startsWith("http://") || urlLowerCase.startsWith("https://")) {
            notificationIntent.setClass(context, WebViewActivity.class);
            // External links are opened through the outsite wrapper page, encoded as its url parameter
            notificationIntent.putExtra("url", !url.contains(DeployHelper.getDomain()) ?
                    DeployHelper.getAPI() + "/webview/outsite?url=" + Uri.encode(url) : url);
        } else if (ISchoolUtil.isSchoolPage(url)) {
            // The url is parsed into a command name and arguments, and the page factory maps that
            // name to an activity class.
            ISchoolActioin action = ISchoolParser.Factory.newInstance().parse(url);
            Class cls = ISchoolPage.Factory.getInstance().getPage(action.commandName);

            // If no class is mapped, the home class opens without the command extras.
            if (cls != null) {
                notificationIntent.setClass(context, cls);
                notificationIntent.putExtra("command_name", action.commandName);
                notificationIntent.putExtra("command_argument", action.commandArgs);
            }
        }

        // The unique request code keeps FLAG_UPDATE_CURRENT from rewriting the extras of earlier
        // url notifications.
        return PendingIntent.getActivity(context, requestCode++, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

}
