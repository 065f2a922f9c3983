/*
 * Maps a school url's command name to the activity class that opens it, through one static table
 * that is filled when Factory is initialised. getInstance returns a lookup over that same table,
 * so every instance sees the same seven entries. An unknown name such as "news" gives null, which
 * SchemeParserManager treats as nothing to open.
 */
package com.welnoto.ischool.scheme;

import com.welnoto.ischool.activity.MyHomePageActivity;
import com.welnoto.ischool.activity.QACommunityActivity;
import com.welnoto.ischool.activity.SettingActivity;
import com.welnoto.ischool.activity.UserDetailActivity;
import com.welnoto.ischool.mvp.module.home.HomeActivity;
import com.welnoto.ischool.mvp.module.mine.MineActivity;
import com.welnoto.ischool.mvp.module.mychild.list.MyChildListActivity;

import java.util.HashMap;
import java.util.Map;

/** The registry of school pages: the screen each command name opens, or null. */
public interface ISchoolPage {
    Class getPage(String commandName);

    class Factory {
        private static final Map<String, Class> PAGES = new HashMap<>();

        static {
            PAGES.put("home", HomeActivity.class);
            PAGES.put("mine", MineActivity.class);
            PAGES.put("setting", SettingActivity.class);
            PAGES.put("qa_community", QACommunityActivity.class);
            PAGES.put("my_child", MyChildListActivity.class);
            PAGES.put("user_detail", UserDetailActivity.class);
            PAGES.put("my_home_page", MyHomePageActivity.class);
        }

        public static ISchoolPage getInstance() {
            return PAGES::get;
        }
    }
}
