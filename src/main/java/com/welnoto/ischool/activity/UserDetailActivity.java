/*
 * Shows one user's profile, with avatar, name, signature and sex, and lets the viewer open a chat
 * with that user or that user's home page. init takes the user from the launching intent if one
 * was passed. Otherwise it fetches the user by id through AppService and fills the views when the
 * callback succeeds. The user field is shared between the fetch callback and the click handler,
 * and the click handler does nothing until it is set.
 */
package com.welnoto.ischool.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welnoto.ischool.R;
import com.welnoto.ischool.api.ApiDataResult;
import com.welnoto.ischool.api.AppService;
import com.welnoto.ischool.common.IAsyncCallback;
import com.welnoto.ischool.model.LoginUser;
import com.welnoto.ischool.model.User;
import com.welnoto.ischool.util.ResourceHelper;
import com.welnoto.ischool.util.ToastyUtil;
import com.welnoto.ischool.view.TitleView;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class UserDetailActivity extends ActivityBase {
    /**
     * These are the intent keys read in init, a long user id and a serialized User; when the User
     * is present it wins and the id is not used.
     */
    public final static String EXTRA_DATA_ID = "EXTRA_DATA_ID";
    public final static String EXTRA_DATA = "EXTRA_DATA";
    @BindView(com.welnoto.ziyanshuyuanparent.R.id.titleBar)
    TitleView titleBar;
    @BindView(R.id.information_detail_image)
    ImageView informationDetailImage;
    @BindView(R.id.information_detail_name)
    TextView informationDetailName;
    @BindView(R.id.information_sex)
    TextView informationSex;
    @BindView(R.id.information_my_space)
    TextView informationMySpace;
    @BindView(R.id.information_signature)
    TextView informationSignature;
    @BindView(R.id.service_detail_btn)
    TextView serviceDetailBtn;
    @BindView(R.id.layout_my_space)
    LinearLayout layoutMySpace;
    /**
     * Null until either the intent supplies a user or the fetch succeeds; it stays null after a
     * failed fetch.
     */
    private User user;

    private long mUid;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        titleBar.setTitle(R.string.user_detail_title);
        titleBar.setLeftButtonText(getResourceString(R.string.icon_back));
        titleBar.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // With no id extra, the current logged-in user's uid is used, so launching without extras
        // shows one's own profile. The default is computed before the lookup, so the current user
        // is read on every launch.
        mUid = getIntent().getLongExtra(EXTRA_DATA_ID, ((LoginUser) AppService.getInstance().getCurrentUser()).uid);
        user = (User) getIntent().getSerializableExtra(EXTRA_DATA);

        if (user == null) {
            getData();
        } else {
            setData(user);
        }
    }

    private void getData() {
        AppService.getInstance().getUserInfoAsync(mUid, new IAsyncCallback<ApiDataResult<User>>() {
            @Override
            public void onComplete(ApiDataResult<User> result) {
                // A null result or null data always gives the generic error, even when resultCode
                // is non-zero; for example code 5 with a message but null data shows error_prompt,
                // not that message.
                if (result == null || result.data == null) {
                    ToastyUtil.showError(ResourceHelper.getString(R.string.error_prompt));
                } else {
                    if (result.resultCode == 0) {
                        // The field is set before the views are filled, so clicks work as soon as
                        // the data is shown.
                        user = result.data;
                        setData(result.data);
                    } else {
                        ToastyUtil.showError(result.resultMsg);
                    }
                }

            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                ToastyUtil.showError(ResourceHelper.getString(R.string.error_prompt));
            }
        });
    }

    private void setData(User user) {
        // With no icon, no load is started, so the image keeps whatever the layout gives it rather
        // than the default avatar placeholder.
        if (user.icon != null) {
            Glide.with(this)
                    .load(user.icon)
                    .centerCrop()
                    .crossFade(500)
                    .placeholder(R.mipmap.default_avatar)
                    .error(R.mipmap.default_avatar)
                    .bitmapTransform(new CropCircleTransformation(this))
                    .crossFade(500)
                    .into(informationDetailImage);
        }
        informationDetailName.setText(user.userName);
        informationSignature.setText(user.signature);
        // Only the values 1 and 0 are mapped; any other gender value leaves the sex text
        // unchanged.
        if (user.gender == 1) {
            informationSex.setText("男");
        } else if (user.gender == 0) {
            informationSex.setText("女");
        }
    }

    @OnClick({R.id.service_detail_btn, R.id.layout_my_space})
    public void onViewClicked(View view) {
        // Until the fetch has given a user, or after it failed, there is nothing to open.
        if (user == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.service_detail_btn: {
                Intent intent = new Intent(this, ChatActivity.class);
                intent.putExtra("chat_type", "0");
                intent.putExtra("chat_user", user);
                // The chat id is the uid turned into a string, for example uid 42 becomes "42",
                // while the home page below receives the uid as a long.
                intent.putExtra("chatid", user.uid + "");
                intent.putExtra("chat_title", user.userName);
                startActivity(intent);
                break;
            }
            case R.id.layout_my_space: {
                Intent intent = new Intent(this, MyHomePageActivity.class);
                intent.putExtra("EXTRA_DATA_UID", user.uid);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }
}
