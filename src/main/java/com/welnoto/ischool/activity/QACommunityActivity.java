/*
 * Lists questions from the server, filtered by three spinner buttons. Each button's chosen index
 * is kept in a field and sent with every reload through AppService.getQuestionsAsync, and the
 * adapter is refilled with each successful answer. init, the plain onClick and each spinner choice
 * all go through load.
 */
package com.welnoto.ischool.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.aspsine.irecyclerview.IRecyclerView;
import com.welnoto.ischool.R;
import com.welnoto.ischool.api.ApiDataResult;
import com.welnoto.ischool.api.AppService;
import com.welnoto.ischool.common.IAsyncCallback;
import com.welnoto.ischool.model.Question;
import com.welnoto.ischool.mvp.base.adapter.CommonRecyclerAdapter;
import com.welnoto.ischool.mvp.base.adapter.CommonRecyclerHolder;
import com.welnoto.ischool.util.ToastyUtil;
import com.welnoto.ischool.view.ListEmptyView;
import com.welnoto.ischool.view.SpinnerButton;
import com.welnoto.ischool.view.TitleView;

import java.util.List;

/** The server's questions, by type, heat and time. */
public class QACommunityActivity extends ActivityBase {
    TitleView titleBar;
    IRecyclerView recycler;
    Button button;
    SpinnerButton btnSipnnerType;
    SpinnerButton btnSipnnerHot;
    SpinnerButton btnSipnnerTime;
    ListEmptyView emptyView;
    LinearLayout layoutBtn;
    Button mBtnAsk;

    /**
     * Indexes of the chosen entries in qa_type, qa_hot and qa_time. 0 matches the first entry each
     * button shows after init, and the server reads them as getQuestionsAsync describes (type 0 is
     * every type).
     */
    private int mType;
    private int mHot;
    private int mTime;
    private CommonRecyclerAdapter<Question> mAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_qa_community;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        titleBar.setTitle(R.string.qa_title);
        titleBar.setLeftButtonAsFinish(this);
        btnSipnnerType.setText(getResources().getStringArray(R.array.qa_type)[0]);
        btnSipnnerHot.setText(getResources().getStringArray(R.array.qa_hot)[0]);
        btnSipnnerTime.setText(getResources().getStringArray(R.array.qa_time)[0]);
        // Starts with no data; load supplies the rows, one title per question.
        mAdapter = new CommonRecyclerAdapter<Question>(this, null, R.layout.layout_item_question) {
            @Override
            public void convert(CommonRecyclerHolder holder, Question item) {
                holder.setTextViewText(R.id.tv_question_title, item.title);
            }
        };
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(mAdapter);
        load();
    }

    private void load() {
        AppService.getInstance().getQuestionsAsync(mType, mHot, mTime, new IAsyncCallback<ApiDataResult<List<Question>>>() {
            @Override
            public void onComplete(ApiDataResult<List<Question>> result) {
                // A null emptyView ends the callback before the adapter or any view is touched.
                if (emptyView == null) {
                    return;
                }
                // A server refusal shows its resultMsg and keeps the current rows.
                if (result.resultCode != 0) {
                    ToastyUtil.showError(result.resultMsg);
                    return;
                }
                mAdapter.setData(result.data);
                // The empty view shows only when a successful answer holds no questions.
                emptyView.setVisibility(result.data.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                // Network or parse failures show a fixed message rather than the error text, and
                // the list keeps what it had.
                ToastyUtil.showError(getResourceString(R.string.error_prompt));
            }
        });
    }

    /** Reloads the list. */
    public void onClick() {
        load();
    }

    /** A spinner button: offers its options; a choice reloads the list. */
    public void onClick(View view) {
        int id = view.getId();
        // Any id other than the type and hot buttons falls through to qa_time, so this handler is
        // meant only for the three spinners.
        String[] options = getResources().getStringArray(id == R.id.btn_sipnner_type ? R.array.qa_type
                : id == R.id.btn_sipnner_hot ? R.array.qa_hot : R.array.qa_time);
        new AlertDialog.Builder(this).setItems(options, (dialog, which) -> {
            ((SpinnerButton) view).setText(options[which]);
            if (id == R.id.btn_sipnner_type) {
                // which is the tapped option's position. For example, the second qa_hot entry sets
                // mHot to 1, which asks the server for the hottest questions first.
                mType = which;
            } else if (id == R.id.btn_sipnner_hot) {
                mHot = which;
            } else {
                mTime = which;
            }
            load();
        }).show();
    }

    /** Opens the page for asking a question. */
    public void onViewClicked() {
        WebViewActivity.start(this, "qa_ask");
    }
}
