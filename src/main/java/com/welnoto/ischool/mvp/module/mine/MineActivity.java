/*
 * Adds the fragment only on a fresh start; after recreation, the fragment manager restores the one
 * already added.
 */
package com.welnoto.ischool.mvp.module.mine;

import android.os.Bundle;

import com.welnoto.ischool.activity.ActivityBase;
import com.welnoto.ziyanshuyuanparent.R;

/** Shows MineFragment: the school page "mine". */
public class MineActivity extends ActivityBase {
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Without this check, each recreation would add a second fragment on top of the restored
        // one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new MineFragment()).commit();
        }
    }
}
