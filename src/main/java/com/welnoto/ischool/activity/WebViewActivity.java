package com.welnoto.ischool.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.welnoto.ischool.util.DeployHelper;
import com.welnoto.ziyanshuyuanparent.R;

/** Shows the page of its "url" extra. */
public class WebViewActivity extends ActivityBase {
    /** Opens one of the server's web pages, for a click the app has no screen for. */
    public static void start(Context context, String page) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", DeployHelper.getAPI() + "/webview/" + page);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
