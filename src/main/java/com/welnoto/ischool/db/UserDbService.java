/*
 * Keeps a SQLite database for each signed-in user, holding recent contacts keyed by type and chat
 * id and messages with a read flag. The shared instance is rebuilt whenever the current uid
 * changes. Each query method runs on AsyncExecutor's pool and answers on the main thread.
 */
package com.welnoto.ischool.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welnoto.ischool.App;
import com.welnoto.ischool.api.AppService;
import com.welnoto.ischool.common.AsyncExecutor;
import com.welnoto.ischool.common.IAsyncCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's own database: recent contacts (type, chat id, new-message count) and
 * messages (id, type, chat id, read state).
 */
public class UserDbService extends SQLiteOpenHelper {
    private static UserDbService sInstance;
    private final long mUid;

    private UserDbService(Context context, long uid) {
        // Schema version 1. For example, uid 42 opens user_42.db, so each account's data stays in
        // its own file.
        super(context, "user_" + uid + ".db", null, 1);
        mUid = uid;
    }

    public static synchronized UserDbService getCurrentUserInstance() {
        long uid = AppService.getInstance().getCurrentUser().uid;
        // Needs a signed-in user, since the uid comes from getCurrentUser(). A different uid
        // replaces the helper, so later calls use that user's file.
        if (sInstance == null || sInstance.mUid != uid) {
            sInstance = new UserDbService(App.getAppContext(), uid);
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // type plus chat_id is the key, so a chat has at most one contact row per type.
        db.execSQL("CREATE TABLE recent_contact (type INTEGER NOT NULL, chat_id TEXT NOT NULL,"
                + " new_message_count INTEGER NOT NULL DEFAULT 0, PRIMARY KEY (type, chat_id))");
        db.execSQL("CREATE TABLE message (id INTEGER PRIMARY KEY, type INTEGER NOT NULL,"
                + " chat_id TEXT NOT NULL, is_read INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The types under which uid is a recent contact. */
    public void getContactTypeFromRecentContactAsync(long uid, IAsyncCallback<List<Integer>> callback) {
        AsyncExecutor.execute(() -> {
            List<Integer> types = new ArrayList<>();
            try (Cursor cursor = getReadableDatabase().rawQuery(
                    "SELECT type FROM recent_contact WHERE chat_id = ?", new String[]{Long.toString(uid)})) {
                while (cursor.moveToNext()) {
                    types.add(cursor.getInt(0));
                }
            }
            return types;
        }, callback);
    }

    /** The ids of a chat's unread messages, oldest first; at most limit of them, all when limit is 0. */
    public void getUnreadIdsSimpleAsync(int type, String chatId, int limit, IAsyncCallback<List<Long>> callback) {
        AsyncExecutor.execute(() -> {
            List<Long> ids = new ArrayList<>();
            try (Cursor cursor = getReadableDatabase().rawQuery(
                    "SELECT id FROM message WHERE type = ? AND chat_id = ? AND is_read = 0 ORDER BY id LIMIT ?",
                    new String[]{Integer.toString(type), chatId, Integer.toString(limit > 0 ? limit : -1)})) {
                while (cursor.moveToNext()) {
                    ids.add(cursor.getLong(0));
                }
            }
            return ids;
        }, callback);
    }

    public void updateRecentContactNewMessageCountAsync(int type, String chatId, int count, IAsyncCallback<Integer> callback) {
        AsyncExecutor.execute(() -> {
            ContentValues values = new ContentValues();
            values.put("new_message_count", count);
            // The result is the number of rows changed: 0 when no contact has that type and chat
            // id, since update never inserts a row.
            return getWritableDatabase().update("recent_contact", values, "type = ? AND chat_id = ?",
                    new String[]{Integer.toString(type), chatId});
        }, callback);
    }
}
