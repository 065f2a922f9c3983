/*
 * Settings screen: two checkboxes mirror AppConfig's alerting and vibrate flags and write each
 * change straight to storage. The version row shows the installed versionName, and the buttons
 * either open server web pages through WebViewActivity or sign out.
 */
package com.welnoto.ischool.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.welnoto.ischool.R;
import com.welnoto.ischool.api.AppService;
import com.welnoto.ischool.config.AppConfig;
import com.welnoto.ischool.config.FlavorConfigKt;
import com.welnoto.ischool.view.CompositeButtonView;
import com.welnoto.ischool.view.TitleView;

/** Sound and vibration of notifications, the app's web pages, its version, and signing out. */
public class SettingActivity extends ActivityBase {
    TitleView titleBar;
    CheckBox checkBoxSettingSound;
    CheckBox checkBoxSettingShock;
    CompositeButtonView btnSettingSms;
    CompositeButtonView btnSettingVersion;
    CompositeButtonView btnSettingHelp;
    CompositeButtonView btnSettingSuggest;
    CompositeButtonView btnSettingAbout;
    Button btnSettingSignout;
    LinearLayout layoutSettingSms;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        titleBar.setTitle(R.string.setting_title);
        titleBar.setLeftButtonAsFinish(this);
        AppConfig config = AppConfig.getInstance();
        // The boxes are checked from the stored values before the listeners are attached, so this
        // initial state is not saved back.
        checkBoxSettingSound.setChecked(config.getAlerting());
        checkBoxSettingShock.setChecked(config.getVibrate());
        checkBoxSettingSound.setOnCheckedChangeListener((box, checked) -> {
            // Each toggle saves at once, because the setters alone only change memory.
            config.setAlerting(checked);
            config.save();
        });
        checkBoxSettingShock.setOnCheckedChangeListener((box, checked) -> {
            config.setVibrate(checked);
            config.save();
        });
        try {
            // Reads this package's own version name; on NameNotFoundException the row shows the
            // same string with an empty version.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            btnSettingVersion.setText(getString(R.string.setting_version, version));
        } catch (PackageManager.NameNotFoundException e) {
            btnSettingVersion.setText(getString(R.string.setting_version, ""));
        }
    }

    public void onClick(View view) {
        // Each page id is appended to the server's /webview/ path by WebViewActivity.start; for
        // example, help opens getAPI() + "/webview/help".
        switch (view.getId()) {
            case R.id.btn_setting_sms:
                WebViewActivity.start(this, "sms");
                break;
            case R.id.btn_setting_version:
                WebViewActivity.start(this, "version");
                break;
            case R.id.btn_setting_help:
                WebViewActivity.start(this, "help");
                break;
            case R.id.btn_setting_suggest:
                WebViewActivity.start(this, "suggest");
                break;
            case R.id.btn_setting_about:
                WebViewActivity.start(this, "about");
                break;
            case R.id.btn_setting_protocol:
                WebViewActivity.start(this, "protocol");
                break;
            case R.id.btn_setting_privacy:
                WebViewActivity.start(this, "privacy");
                break;
            case R.id.btn_setting_signout:
                // logout clears the saved login and current child and commits both before home
                // opens, so home starts signed out.
                AppService.getInstance().logout();
                // NEW_TASK together with CLEAR_TASK drops every screen of the task, so pressing
                // back from home cannot return to signed-in screens.
                startActivity(new Intent(this, FlavorConfigKt.getHomeClass())
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
                break;
        }
    }
}
