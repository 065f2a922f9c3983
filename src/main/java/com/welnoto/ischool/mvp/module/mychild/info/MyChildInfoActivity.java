/*
 * Loads one child by the uid in its start intent and shows the answer through showChild. Renaming,
 * leaving the class and changing the avatar each end in a server call answered by a ChildCallback,
 * so every success redraws the screen from the child the server returns. An avatar change takes
 * two calls in order: the picked image is uploaded first, and its returned url is then set as the
 * child's avatar. The other entries open web pages or the bind-card screens for the uid.
 */
package com.welnoto.ischool.mvp.module.mychild.info;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnoto.ischool.R;
import com.welnoto.ischool.activity.ActivityBase;
import com.welnoto.ischool.activity.WebViewActivity;
import com.welnoto.ischool.api.ApiDataResult;
import com.welnoto.ischool.api.AppService;
import com.welnoto.ischool.common.IAsyncCallback;
import com.welnoto.ischool.model.NewChildInfo;
import com.welnoto.ischool.mvp.module.mychild.bindcard.BindCardActivity;
import com.welnoto.ischool.mvp.module.mychild.bindcard.NewBindCardActivity;
import com.welnoto.ischool.util.GlideUtil;
import com.welnoto.ischool.util.ToastyUtil;
import com.welnoto.ischool.view.CircleImageView;
import com.welnoto.ischool.view.CompositeButtonView;
import com.welnoto.ischool.view.IconTextView;
import com.welnoto.ischool.view.TitleView;

/** One child of the parent: shown from the server, renamed, taken out of its class, given an avatar. */
public class MyChildInfoActivity extends ActivityBase {
    /**
     * The intent extra holding the child's uid; init reads it back with a default of 0 when it is
     * missing.
     */
    private static final String EXTRA_UID = "com.welnoto.ischool.mvp.module.mychild.info.MyChildInfoActivity_UID";
    private static final int REQUEST_PICK_PICTURE = 1;

    IconTextView mIconBack;
    TitleView mTitleView;
    ImageView mImageBg;
    CircleImageView mImageAvatar;
    CircleImageView mModifyPicture;
    TextView mTextName;
    TextView mTextNoClass;
    LinearLayout mLayoutClass;
    IconTextView mTextSchool;
    IconTextView mTextClass;
    TextView mTextStatus;
    TextView mTextTime;
    CompositeButtonView mMenuRename;
    CompositeButtonView mMenuExitClass;
    CompositeButtonView mMenuLookGrade;
    CompositeButtonView mMenuLookPayRecords;
    CompositeButtonView mMenuIMAQ;
    CompositeButtonView mMenuBindCard;
    LinearLayout mLayoutStatus;

    private long mUid;
    /**
     * The last child shown, used only to prefill the rename box; it is null until the first answer
     * arrives.
     */
    private NewChildInfo mChild;

    public static void start(Context context, long uid) {
        Intent intent = new Intent(context, MyChildInfoActivity.class);
        intent.putExtra(EXTRA_UID, uid);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_child_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mUid = getIntent().getLongExtra(EXTRA_UID, 0);
        mTitleView.setTitle(R.string.my_child_info_title);
        // The title view's own back button is hidden, and mIconBack finishes the screen instead.
        mTitleView.showLeftButton(false);
        mIconBack.setOnClickListener(v -> finish());
        AppService.getInstance().getChildInfoAsync(mUid, new ChildCallback());
    }

    private void showChild(NewChildInfo child) {
        mChild = child;
        mTextName.setText(child.username);
        GlideUtil.setAvatar(child.avatar, mImageAvatar);
        // An empty or null className counts as no class: the no-class text shows and the school
        // and class row hides, though both texts are still set.
        boolean hasClass = !TextUtils.isEmpty(child.className);
        mTextNoClass.setVisibility(hasClass ? View.GONE : View.VISIBLE);
        mLayoutClass.setVisibility(hasClass ? View.VISIBLE : View.GONE);
        mTextSchool.setText(child.schoolName);
        mTextClass.setText(child.className);
        mTextStatus.setText(child.status);
        mTextTime.setText(child.time);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_child_info_avatar:
            case R.id.my_child_info_modify_picture:
                // Any app that returns image content can answer; the result comes back to
                // onActivityResult under REQUEST_PICK_PICTURE.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK_PICTURE);
                break;
            case R.id.my_child_info_rename:
                EditText name = new EditText(this);
                // Prefills the current name, or nothing if the child has not loaded yet; the name
                // sent is trimmed, so surrounding spaces are dropped.
                name.setText(mChild == null ? "" : mChild.username);
                new AlertDialog.Builder(this).setTitle(R.string.my_child_info_rename).setView(name)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> AppService.getInstance()
                                .renameChildAsync(mUid, name.getText().toString().trim(), new ChildCallback()))
                        .setNegativeButton(android.R.string.cancel, null).show();
                break;
            case R.id.my_child_info_exit_class:
                // Leaving the class asks for confirmation first; only OK sends the request, and
                // cancel just closes the dialog.
                new AlertDialog.Builder(this).setMessage(R.string.my_child_info_exit_class_confirm)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> AppService.getInstance()
                                .exitClassAsync(mUid, new ChildCallback()))
                        .setNegativeButton(android.R.string.cancel, null).show();
                break;
            case R.id.my_child_info_look_grade:
                // The web pages get the uid as a query parameter; for example, uid 42 opens
                // grade?uid=42.
                WebViewActivity.start(this, "grade?uid=" + mUid);
                break;
            case R.id.my_child_info_look_pay:
                WebViewActivity.start(this, "pay_records?uid=" + mUid);
                break;
            case R.id.my_child_info_imaq:
                NewBindCardActivity.Companion.start(this, Long.toString(mUid));
                break;
            case R.id.my_child_info_bind_card:
                BindCardActivity.start(this, Long.toString(mUid));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick that carries a content uri goes on; a cancel or an empty result
        // does nothing.
        if (requestCode != REQUEST_PICK_PICTURE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The stream is passed as a lambda rather than opened here, and the upload name comes from
        // the uid; for example, uid 42 gives avatar_42.jpg.
        AppService.getInstance().uploadAsync("avatar_" + mUid + ".jpg", () -> getContentResolver().openInputStream(data.getData()),
                new IAsyncCallback<ApiDataResult<String>>() {
            @Override
            public void onComplete(ApiDataResult<String> result) {
                if (result.resultCode == 0) {
                    // The uploaded url is set as the avatar only after the upload succeeds, and a
                    // ChildCallback then redraws the child.
                    AppService.getInstance().setChildAvatarAsync(mUid, result.data, new ChildCallback());
                } else {
                    ToastyUtil.showError(result.resultMsg);
                }
            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                ToastyUtil.showError(getResourceString(R.string.error_prompt));
            }
        });
    }

    /** Shows the child the server answers with, or toasts why it refused. */
    private class ChildCallback implements IAsyncCallback<ApiDataResult<NewChildInfo>> {
        @Override
        public void onComplete(ApiDataResult<NewChildInfo> result) {
            // A refusal always toasts, even after the views are gone, while a success is shown
            // only while mTextName is still set.
            if (result.resultCode != 0) {
                ToastyUtil.showError(result.resultMsg);
            } else if (mTextName != null) {
                showChild(result.data);
            }
        }

        @Override
        public void onError(ErrorInfo errorInfo) {
            // A failed call toasts a generic prompt, not the error's own message.
            ToastyUtil.showError(getResourceString(R.string.error_prompt));
        }
    }
}
