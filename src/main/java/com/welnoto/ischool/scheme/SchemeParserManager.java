package com.welnoto.ischool.scheme;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.welnoto.ischool.activity.WebViewActivity;

/** Opens a url: a web page in WebViewActivity, a school page in its registered screen. */
public class SchemeParserManager {
    /**
     * Returns false, opening nothing, for a url that is neither a web page nor a registered
     * school page. The extras, when given, go with the screen.
     */
    public static boolean showScheme(Context context, String url, Bundle extras) {
        String urlLowerCase = url != null ? url.toLowerCase() : "";
        Intent intent = new Intent();
        if (urlLowerCase.startsWith("http://") || urlLowerCase.startsWith("https://")) {
            intent.setClass(context, WebViewActivity.class);
            intent.putExtra("url", url);
        } else if (ISchoolUtil.isSchoolPage(url)) {
            ISchoolActioin action = ISchoolParser.Factory.newInstance().parse(url);
            Class cls = ISchoolPage.Factory.getInstance().getPage(action.commandName);
            if (cls == null) {
                return false;
            }
            intent.setClass(context, cls);
            intent.putExtra("command_name", action.commandName);
            intent.putExtra("command_argument", action.commandArgs);
        } else {
            return false;
        }
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
        return true;
    }
}
