/*
 * Holds the app's settings in memory as one shared object, loaded from the private app_config
 * preferences with defaults for missing keys; the login user is kept as Gson JSON. Readers get the
 * fields directly, setters change only memory, and save writes every field back at once, so
 * callers pair their changes with save.
 */
package com.welnoto.ischool.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.welnoto.ischool.App;
import com.welnoto.ischool.model.LoginUser;

/**
 * The settings kept on the device: alerting, vibrate, the device id, the server and IM addresses,
 * the saved login and the current child. Setters change memory; save() writes them.
 */
public class AppConfig {
    private static final String PREFS_NAME = "app_config";
    private static AppConfig sInstance;

    private final SharedPreferences mPrefs;
    private Boolean mAlerting;
    private Boolean mVibrate;
    private String mDeviceId;
    private String mServerUrl;
    private String mImHost;
    private int mImPort;
    private LoginUser mLoginUser;
    private long mCurrentChildUid;

    private AppConfig(Context context) {
        mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Alerting and vibrate default to on when never saved.
        mAlerting = mPrefs.getBoolean("alerting", true);
        mVibrate = mPrefs.getBoolean("vibrate", true);
        mDeviceId = mPrefs.getString("device_id", "");
        mServerUrl = mPrefs.getString("server_url", "http://127.0.0.1:8080");
        mImHost = mPrefs.getString("im_host", "127.0.0.1");
        mImPort = mPrefs.getInt("im_port", 9090);
        // Without a saved login the stored string is null and Gson returns null, so isLogined is
        // false on a fresh install.
        mLoginUser = new Gson().fromJson(mPrefs.getString("login_user", null), LoginUser.class);
        mCurrentChildUid = mPrefs.getLong("current_child_uid", 0);
    }

    public static void init(Context context) {
        sInstance = new AppConfig(context);
    }

    /**
     * Loads on first use through App.getAppContext, so it relies on App.onCreate having set the
     * instance; App also calls init in the default process.
     */
    public static synchronized AppConfig getInstance() {
        if (sInstance == null) {
            init(App.getAppContext());
        }
        return sInstance;
    }

    public void save() {
        // Writes every field, not only changed ones, and commit writes synchronously. A null login
        // is stored as a null string, which removes the key, so the next load finds no login. The
        // Boolean fields are unboxed here, so null must not be passed to setAlerting or
        // setVibrate.
        mPrefs.edit()
                .putBoolean("alerting", mAlerting)
                .putBoolean("vibrate", mVibrate)
                .putString("device_id", mDeviceId)
                .putString("server_url", mServerUrl)
                .putString("im_host", mImHost)
                .putInt("im_port", mImPort)
                .putString("login_user", mLoginUser == null ? null : new Gson().toJson(mLoginUser))
                .putLong("current_child_uid", mCurrentChildUid)
                .commit();
    }

    public Boolean getAlerting() {
        return mAlerting;
    }

    public void setAlerting(Boolean alerting) {
        mAlerting = alerting;
    }

    public Boolean getVibrate() {
        return mVibrate;
    }

    public void setVibrate(Boolean vibrate) {
        mVibrate = vibrate;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    public String getServerUrl() {
        return mServerUrl;
    }

    public void setServerUrl(String serverUrl) {
        mServerUrl = serverUrl;
    }

    public String getImHost() {
        return mImHost;
    }

    public int getImPort() {
        return mImPort;
    }

    public void setImAddress(String host, int port) {
        mImHost = host;
        mImPort = port;
    }

    public LoginUser getLoginUser() {
        return mLoginUser;
    }

    public void setLoginUser(LoginUser loginUser) {
        mLoginUser = loginUser;
    }

    public long getCurrentChildUid() {
        return mCurrentChildUid;
    }

    public void setCurrentChildUid(long uid) {
        mCurrentChildUid = uid;
    }
}
