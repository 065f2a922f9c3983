/*
 * Screen that lists the parent's children in a two-column grid with pull-to-refresh.
 * ChildListPresenter loads the list and reports back through setChildListData or
 * getChildListDataFailed, while this activity only toggles the spinner. In choose mode, opened
 * through chooseChildIntent, a tap returns the chosen uid. The caller then passes that result to
 * keepChosenChild, which stores and saves it as the current child.
 */
package com.welnoto.ischool.mvp.module.mychild.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.welnoto.ischool.activity.ActivityBase;
import com.welnoto.ischool.config.AppConfig;
import com.welnoto.ischool.model.NewChildInfo;
import com.welnoto.ischool.util.ToastyUtil;
import com.welnoto.ischool.view.TitleView;
import com.welnoto.ziyanshuyuanparent.R;

import java.util.List;

public class MyChildListActivity extends ActivityBase implements ChildListContract.ChildListView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.child_list_recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.child_list_swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private ChildListAdapter mAdapter;

    /**
     * The same key carries the uid to mark on the way in and the chosen uid on the way out.
     */
    public static final String EXTRA_UID = "extra_uid";
    public static final String EXTRA_NATIVVE_CHOOSE_CHILD = "extra_native_choose_child";

    private ChildListPresenter mPresenter;
    private long mUid;
    @BindView(com.welnoto.ischool.R.id.child_list_titleView)
    TitleView mTitleView;

    /**
     * True only when the intent asked for choose mode; it then hides the title's back button.
     */
    private boolean mIsChooseChild = false;

    /** Lets the parent choose the current child, the one now current marked. */
    public static Intent chooseChildIntent(Context context) {
        Intent intent = new Intent(context, MyChildListActivity.class);
        // Passing the current child's uid makes the adapter mark it and return a result on tap.
        intent.putExtra(EXTRA_UID, AppConfig.getInstance().getCurrentChildUid());
        intent.putExtra(EXTRA_NATIVVE_CHOOSE_CHILD, true);
        return intent;
    }

    /** Keeps the child that chooseChildIntent's screen returned as the current child. */
    public static void keepChosenChild(int resultCode, Intent data) {
        // A cancelled or empty result leaves the current child unchanged; a result without the
        // extra stores 0.
        if (resultCode == RESULT_OK && data != null) {
            AppConfig.getInstance().setCurrentChildUid(data.getLongExtra(EXTRA_UID, 0));
            // Saving right after setting persists the choice.
            AppConfig.getInstance().save();
        }
    }

    @Override
    protected void beforeInit() {
        super.beforeInit();
        Intent intent = getIntent();
        if (intent != null){
            // With no extra the uid stays 0, so the adapter opens info screens instead of
            // returning a result.
            mUid = intent.getLongExtra(EXTRA_UID,0);
            mIsChooseChild = intent.getBooleanExtra(EXTRA_NATIVVE_CHOOSE_CHILD,false);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.welnoto.ischool.R.layout.activity_my_child_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The back button is wired first, and choose mode then hides it.
        mTitleView.setLeftButtonAsFinish(this);
        mTitleView.setTitle("我的孩子");

        if (mIsChooseChild){
            mTitleView.showLeftButton(false);
        }

        // Subscribe is called last so the adapter is already attached when the presenter delivers
        // data.
        mPresenter = new ChildListPresenter(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mAdapter = new ChildListAdapter(this,mUid);
        // Two columns per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,2));
        mRecyclerView.setAdapter(mAdapter);
        mPresenter.subscribe();
    }


    @Override
    public void getChildListDataFailed(String message) {
        ToastyUtil.showError(message);
    }

    @Override
    public void showSwipeLoading() {
        // The null check covers calls arriving after the bindings have been cleared.
        if (mSwipeRefreshLayout != null){
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideSwipeLoading() {
        if (mSwipeRefreshLayout != null) {
            // Only an active spinner is stopped, so extra hide calls are harmless.
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void setChildListData(List<NewChildInfo> list) {
        // The adapter's data is swapped for the whole list that was delivered.
        mAdapter.setData(list);
    }

    @Override
    public void onRefresh() {
        // Refresh reloads through the presenter, and the presenter is null only before init.
        showSwipeLoading();
        if (mPresenter != null){
            mPresenter.getChildListInfo();
        }
    }
}
