/*
 * Wraps the school server's HTTP API. Each public method packs its arguments into a map, and call
 * turns them into a JSON POST that request sends on AsyncExecutor's pool. The reply is parsed with
 * Gson into an ApiDataResult of the given data type, and the callback runs on the main thread.
 * Uploads and face checks skip call and post raw bytes instead. One shared instance is made on
 * demand.
 */
package com.welnoto.ischool.api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnoto.ischool.common.AsyncExecutor;
import com.welnoto.ischool.common.IAsyncCallback;
import com.welnoto.ischool.config.AppConfig;
import com.welnoto.ischool.model.IdentifyImageList;
import com.welnoto.ischool.model.NewChildInfo;
import com.welnoto.ischool.model.NewMenuModel;
import com.welnoto.ischool.model.Question;
import com.welnoto.ischool.model.User;
import com.welnoto.ischool.util.DeployHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * The app's client of the school's server: each call posts JSON (or a file's bytes) to
 * DeployHelper.getAPI() + "/api/" + its name and reads an ApiDataResult back.
 */
public class AppService {
    private static AppService sInstance;
    private final Gson mGson = new Gson();

    /**
     * Replaces any existing instance; App calls it in the default process, and getInstance calls
     * it when nothing has been made yet.
     */
    public static void init() {
        sInstance = new AppService();
    }

    public static synchronized AppService getInstance() {
        if (sInstance == null) {
            init();
        }
        return sInstance;
    }

    /** The signed-in user (a LoginUser), or null. */
    public User getCurrentUser() {
        // Read from AppConfig on each call, so it follows logins and logout without caching.
        return AppConfig.getInstance().getLoginUser();
    }

    public boolean isLogined() {
        return getCurrentUser() != null;
    }

    public void logout() {
        // Only memory changes until save writes the cleared login and child uid to storage.
        AppConfig.getInstance().setLoginUser(null);
        AppConfig.getInstance().setCurrentChildUid(0);
        AppConfig.getInstance().save();
    }

    public void getUserInfoAsync(long uid, IAsyncCallback<ApiDataResult<User>> callback) {
        call("user/info", params("uid", uid), User.class, callback);
    }

    public void setPushToken(String token, IAsyncCallback<ApiDataResult<Object>> callback) {
        // This call and the home/menu and child/list calls read getCurrentUser().uid on the
        // caller's thread, so they throw right away when nobody is signed in instead of reaching
        // onError.
        call("user/pushToken", params("uid", getCurrentUser().uid, "token", token), Object.class, callback);
    }

    public void getHomeMenuAsync(IAsyncCallback<ApiDataResult<List<NewMenuModel>>> callback) {
        call("home/menu", params("uid", getCurrentUser().uid), listOf(NewMenuModel.class), callback);
    }

    public void getChildListAsync(IAsyncCallback<ApiDataResult<List<NewChildInfo>>> callback) {
        call("child/list", params("uid", getCurrentUser().uid), listOf(NewChildInfo.class), callback);
    }

    public void getChildInfoAsync(long uid, IAsyncCallback<ApiDataResult<NewChildInfo>> callback) {
        call("child/info", params("uid", uid), NewChildInfo.class, callback);
    }

    public void renameChildAsync(long uid, String name, IAsyncCallback<ApiDataResult<NewChildInfo>> callback) {
        call("child/rename", params("uid", uid, "name", name), NewChildInfo.class, callback);
    }

    public void exitClassAsync(long uid, IAsyncCallback<ApiDataResult<NewChildInfo>> callback) {
        call("child/exitClass", params("uid", uid), NewChildInfo.class, callback);
    }

    public void setChildAvatarAsync(long uid, String url, IAsyncCallback<ApiDataResult<NewChildInfo>> callback) {
        call("child/avatar", params("uid", uid, "avatar", url), NewChildInfo.class, callback);
    }

    public void getIdentifyImageAsync(String uid, IAsyncCallback<ApiDataResult<List<IdentifyImageList.IdentifyImageModel>>> callback) {
        call("child/identifyImages", params("uid", uid), listOf(IdentifyImageList.IdentifyImageModel.class), callback);
    }

    public void setIdentifyImageAsync(String uid, String image, int angle, IAsyncCallback<ApiDataResult<Object>> callback) {
        call("child/setIdentifyImage", params("uid", uid, "image", image, "angle", angle), Object.class, callback);
    }

    /** The server's face check of a photo. */
    public void detectFaceAsync(File file, IAsyncCallback<ApiDataResult<Object>> callback) {
        // The type is built here because this call posts the file's bytes through request directly
        // instead of going through call.
        Type type = TypeToken.getParameterized(ApiDataResult.class, Object.class).getType();
        // The file is opened and read on the pool thread, so a missing file reaches the callback's
        // onError.
        AsyncExecutor.execute(() -> request("face/detect", "application/octet-stream", readAll(new FileInputStream(file)), type), callback);
    }

    /** Uploads a file; the answer's data is the url the server serves it at. */
    public void uploadFileAsync(File file, IAsyncCallback<ApiDataResult<String>> callback) {
        uploadAsync(file.getName(), () -> new FileInputStream(file), callback);
    }

    /** Uploads what the source opens, under the name; it is opened and read off the main thread. */
    public void uploadAsync(String name, Callable<InputStream> source, IAsyncCallback<ApiDataResult<String>> callback) {
        Type type = TypeToken.getParameterized(ApiDataResult.class, String.class).getType();
        // The name is appended to the query as given; source.call() runs on the pool thread, and
        // readAll closes the stream.
        AsyncExecutor.execute(() -> request("file/upload?name=" + name, "application/octet-stream", readAll(source.call()), type), callback);
    }

    /** type 0 is every type; hot 1 puts the hottest first; time 0 the newest first, 1 the oldest. */
    public void getQuestionsAsync(int type, int hot, int time, IAsyncCallback<ApiDataResult<List<Question>>> callback) {
        call("qa/questions", params("type", type, "hot", hot, "time", time), listOf(Question.class), callback);
    }

    /**
     * Arguments alternate key then value, so their count must be even. For example, params("uid",
     * 7, "name", "A") gives {uid=7, name=A}, and a repeated key keeps its last value.
     */
    private static Map<String, Object> params(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static Type listOf(Type type) {
        // Gson needs the full parameterized type, such as List<Question>, to build real list
        // elements instead of generic maps.
        return TypeToken.getParameterized(List.class, type).getType();
    }

    private <T> void call(String name, Map<String, Object> params, Type dataType, IAsyncCallback<ApiDataResult<T>> callback) {
        Type type = TypeToken.getParameterized(ApiDataResult.class, dataType).getType();
        // The body is serialized here on the caller's thread; only the network work runs on the
        // pool.
        byte[] body = mGson.toJson(params).getBytes(StandardCharsets.UTF_8);
        AsyncExecutor.execute(() -> request(name, "application/json; charset=utf-8", body, type), callback);
    }

    private <T> ApiDataResult<T> request(String name, String contentType, byte[] body, Type type) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(DeployHelper.getAPI() + "/api/" + name).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Connecting may take up to 10 seconds and each read up to 30 seconds before an
            // exception ends the call.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Content-Type", contentType);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            // Any status other than 200 becomes an IOException, which AsyncExecutor hands to
            // onError; the reply's own resultCode is left to the caller.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            return mGson.fromJson(new String(readAll(connection.getInputStream()), StandardCharsets.UTF_8), type);
        } finally {
            // The connection is released on success and on every exception.
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        // The stream is closed here once fully read, whether it came from a file, a source or the
        // connection.
        try (InputStream input = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies 8 KB at a time until read reports no more bytes.
            for (int n; (n = input.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        }
    }
}
