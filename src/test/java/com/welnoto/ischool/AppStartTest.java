package com.welnoto.ischool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.welnoto.ischool.mvp.module.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherOpensHomeWithItsViewsBound() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        Activity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        // Nobody is signed in: init shows the empty view through the bound field.
        assertEquals(View.VISIBLE, home.findViewById(R.id.emptyView).getVisibility());
    }
}
