/*
 * Checks the child list screen in its browse mode and in its choose mode. In choose mode the
 * caller passes the current uid and a choose flag, and gets the picked uid back as the activity
 * result. openList waits until both children from the fixture are laid out, so every test starts
 * with rows 0 and 1 present.
 */
package com.welnoto.ischool;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welnoto.ischool.api.AppService;
import com.welnoto.ischool.common.AsyncCallbackWrapper;
import com.welnoto.ischool.mvp.module.mychild.info.MyChildInfoActivity;
import com.welnoto.ischool.mvp.module.mychild.list.MyChildListActivity;

import org.junit.Test;

import stubs.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChildListTest extends AppTestBase {
    private static MyChildListActivity openList(Intent intent) {
        MyChildListActivity list = open(MyChildListActivity.class, intent);
        Screen.waitFor(() -> ((RecyclerView) list.findViewById(R.id.child_list_recyclerView)).getChildCount() == 2);
        return list;
    }

    @Test
    public void childrenShowRefreshAndOpenTheirInfo() {
        MyChildListActivity list = openList(new Intent());
        assertTrue(Screen.texts(list.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("我的孩子", "Tom", "Amy")));

        // The rename goes through the service directly, so the list only shows it after a reload.
        // The test waits for the server to hold the new name before calling onRefresh, so the
        // refresh cannot fetch the old one.
        AppService.getInstance().renameChildAsync(11, "Tommy", new AsyncCallbackWrapper<>());
        Screen.waitFor(() -> server.data().toString().contains("Tommy"));
        list.onRefresh();
        Screen.waitFor(() -> Screen.texts(list.getWindow().getDecorView()).contains("Tommy"));

        RecyclerView grid = list.findViewById(R.id.child_list_recyclerView);
        // Row 1 is Amy, so the info screen it opens must load her.
        click(grid.getChildAt(1));
        MyChildInfoActivity info = open(next(), MyChildInfoActivity.class);
        Screen.waitFor(() -> Screen.texts(info.getWindow().getDecorView()).contains("Amy"));
    }

    @Test
    public void chooseModeMarksTheCurrentChildAndReturnsTheChosenOne() {
        MyChildListActivity list = openList(new Intent().putExtra(MyChildListActivity.EXTRA_UID, 11L)
                .putExtra(MyChildListActivity.EXTRA_NATIVVE_CHOOSE_CHILD, true));
        // In choose mode the first child of the title bar is hidden.
        assertEquals(View.GONE, ((android.view.ViewGroup) list.findViewById(R.id.child_list_titleView)).getChildAt(0).getVisibility());
        RecyclerView grid = list.findViewById(R.id.child_list_recyclerView);
        // Only the row of the passed uid 11 shows the select icon.
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.select_icon).getVisibility());
        assertEquals(View.GONE, grid.getChildAt(1).findViewById(R.id.select_icon).getVisibility());
        click(grid.getChildAt(1));
        // In this mode a row click sets RESULT_OK with that row's uid, 12, and finishes the list
        // instead of opening the info screen.
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals(12, shadowOf(list).getResultIntent().getLongExtra(MyChildListActivity.EXTRA_UID, 0));
        assertTrue(list.isFinishing());
    }

    @Test
    public void serverFailureToasts() {
        // With the server stopped the load fails; any non-empty toast passes, whatever its
        // wording.
        server.stop();
        open(MyChildListActivity.class, new Intent());
        assertTrue(waitForToast().length() > 0);
    }
}
