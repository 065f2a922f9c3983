/*
 * Checks start-up end to end. The launcher intent must name HomeActivity, and the drawer must show
 * the signed-in user's name. With the test data, the empty view must become visible. Once the
 * server is stopped, a pull to refresh must end in a failure toast.
 */
package com.welnoto.ischool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welnoto.ischool.mvp.module.home.HomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubs.Screen;

import static org.junit.Assert.assertEquals;

public class AppStartTest extends AppTestBase {
    @Test
    public void launcherOpensHomeWithTheUserAndTheEmptyViewForNoCategories() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        Activity home = open(HomeActivity.class, launch);
        assertEquals("Ann", ((TextView) home.findViewById(R.id.nav_tv_name)).getText().toString());
        // Waited for, since the home data arrives asynchronously.
        Screen.waitFor(() -> home.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        server.stop(); // pull to refresh asks the server again
        pull(home.findViewById(R.id.refreshLayout));
        assertEquals("网络错误，请稍后再试", waitForToast());
    }
}
