/*
 * Shows and edits the signed-in user's profile: nickname, gender, mobile number and avatar.
 * bindUser fills the rows from the SignInUser singleton. It runs at creation and again on every
 * SignInEvent while the activity is registered between onCreate and onDestroy. For the avatar, the
 * crop base class hands over the cropped bitmap (onBitmapReady) and file (onFileReady), and the
 * file is uploaded as a multipart request. uploadIconUrl stores the returned url in pendingIcon
 * and calls submitProfile, which posts sex plus the icon JSON, with width and height taken from
 * avatarBitmap. saveProfile commits sex and the pending icon to SignInUser and posts a
 * SignInEvent, which rebinds this screen.
 */
package com.bratezo.superwish.activity.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.activity.photocrop.CropImageBaseActivity;
import com.bratezo.superwish.bean.SignInEvent;
import com.bratezo.superwish.helper.ApiUrls;
import com.bratezo.superwish.model.SignInUser;
import com.bratezo.superwish.model.contact.ContractBase;
import com.bratezo.superwish.model.contact.UserIcon;
import com.bratezo.superwish.network.GsonRequest;
import com.bratezo.superwish.network.MultiPartStringRequest;
import com.bratezo.superwish.network.RequestManager;
import com.bratezo.superwish.util.DialogHelper;
import com.bratezo.superwish.util.ImageLoaderHelper;
import com.bratezo.superwish.util.ToastType;
import com.bratezo.superwish.view.ActivityNavigator;
import com.bratezo.superwish.view.widget.CircularImage;
import com.bratezo.superwish.view.widget.LeftRightView;
import com.bratezo.superwish.view.widget.WheelResultListener;

import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.util.TextUtils;

/**
 * 个人信息页
 */
public class MyUserInfoActivity extends CropImageBaseActivity implements View.OnClickListener {
    LeftRightView genderItem;

    private LeftRightView nicknameItem;
    private CircularImage avatarView;
    /**
     * Three labels added in onCreate; their order defines the index values that sexIndex uses.
     */
    List<String> genderOptions;
    /**
     * Index into genderOptions, so it must stay within 0..2 or get() throws.
     */
    int sexIndex;

    /**
     * 待存图像
     */
    private UserIcon pendingIcon;

    /**
     * Kept only to supply the icon's height and width when the profile is submitted.
     */
    private Bitmap avatarBitmap;

    private LeftRightView mobileItem;

    private WheelResultListener genderPickerListener = new MyUserInfoWheelListener(this);

    /**
     * 绑定用户数据
     * @param signInUser
     */
    private void bindUser(SignInUser signInUser) {
        if (signInUser != null) {
            // Re-read on every bind, so an unsaved wheel choice is replaced when a SignInEvent
            // arrives.
            sexIndex = signInUser.getUserSex();

            // A null or empty name falls back to the default name string.
            nicknameItem.setRightText(TextUtils.isEmpty(signInUser.getUserName()) ?
                    getResources().getString(R.string.defult_user_name) : signInUser.getUserName());
            genderItem.setRightText(genderOptions.get(sexIndex));

            // With no mobile number the row shows a placeholder text, a visible arrow and the list
            // selector background, so it looks tappable. With a number the arrow is hidden and the
            // background is plain white, matching onClick, which only acts when no number is set.
            mobileItem.setRightText(TextUtils.isEmpty(signInUser.getUserMobile()) ? "未绑定" : signInUser
                    .getUserMobile());
            mobileItem.setImageVisibility(TextUtils.isEmpty(signInUser.getUserMobile()) ? View.VISIBLE : View.INVISIBLE);
            mobileItem.setBackgroundResource(TextUtils.isEmpty(signInUser.getUserMobile()) ?
                    R.drawable.list_selector : R.color.white);
        }
    }
 
    /**
     * 提交个人信息
     */
    void submitProfile(boolean showTip) {
        MyUserInfoProfileResponseListener responseListener = new MyUserInfoProfileResponseListener(this);
        MyUserInfoProfileErrorListener myUserInfoProfileErrorListener = new MyUserInfoProfileErrorListener(this);

        HashMap<String, String> params = new HashMap<>();
        // Sex is always sent; user_icon is added only while an uploaded icon is pending.
        params.put("sex", String.valueOf(sexIndex));
        if (pendingIcon != null) {
            // Dimensions come from avatarBitmap, so onBitmapReady must have delivered a bitmap
            // before an icon is submitted.
            pendingIcon.height = avatarBitmap.getHeight();
            pendingIcon.width = avatarBitmap.getWidth();

            params.put("user_icon", new Gson().toJson(pendingIcon));
        }

        // The session id is formatted into the endpoint url.
        String url = String.format(ApiUrls.urlSetProfile, SignInUser.getInstance().getSessionId());
        GsonRequest<ContractBase> gsonRequest = new GsonRequest<>(1, url, ContractBase.class, params, responseListener,
                myUserInfoProfileErrorListener);

        RequestManager.addToQueue(gsonRequest, this);
        // The avatar path passes false, because the upload toast has already been shown.
        if (showTip) {
            showUpdatingTip();
        }
    }

    /**
     * 保存用户基本信息
     */
    final void saveProfile() {
        // The icon is committed and then cleared, so a later gender-only submit does not send it
        // again.
        SignInUser.getInstance().setUserSex(sexIndex);
        if (pendingIcon != null) {
            SignInUser.getInstance().setUserIcon(pendingIcon);
            // Uses 0 as the placeholder resource here, unlike the default image passed in
            // onCreate.
            ImageLoaderHelper.getInstance().displayImage(avatarView, SignInUser
                    .getInstance().getUserIconUrl(), 0);
            pendingIcon = null;
        }
        //发送个人信息更新事件
        EventBus.getDefault().post(new SignInEvent());
    }

    /**
     * 显示正在更新个人信息提示
     */
    final void showUpdatingTip() {
        showToastWithType(R.string.api_update_user_profile_request_tip, ToastType.ATTENTION);
    }

    /**
     * 保存基本信息
     * @param url           上传后的Url
     */
    final void uploadIconUrl(String url) {
        // 设置url，并提交用户资料
        pendingIcon = new UserIcon();
        // Only the url is set here; submitProfile fills in width and height.
        pendingIcon.url = url;
        submitProfile(false);
    }

    /**
     * 显示头像上传失败信息
     */
    final void showAvatarUploadError() {
        showToastWithType(R.string.api_upload_avatar_request_failed_tip, ToastType.ERROR);
    }

    /**
     * 剪切图像 BitmapReady
     * @param bitmap
     */
    @Override
    public void onBitmapReady(Bitmap bitmap) {
        avatarView.setImageBitmap(bitmap);

        // 保存Bitmap引用，用于提交数据时获取高度、宽度
        avatarBitmap = bitmap;
    }

    /**
     * 切割头像完成
     * @param file
     */
    @Override
    public void onFileReady(File file) {
        if (file != null && file.exists()) {
            MyUserInfoAvatarResponseListener listener = new MyUserInfoAvatarResponseListener(this);
            MyUserInfoAvatarErrorListener errorListener = new MyUserInfoAvatarErrorListener(this);

            // 生成上传请求
            String url = String.format(ApiUrls.urlUploadUserIcon, "png",SignInUser.getInstance().getSessionId());

            MultiPartStringRequest multiRequest = new MultiPartStringRequest(1, url, listener, errorListener);

            // The cropped image goes in the multipart part named "file".
            multiRequest.putFile("file", file);

            RequestManager.addToQueue(multiRequest, this);

            showToastWithType(R.string.api_upload_avatar_request_tip, ToastType.ATTENTION);
        } else {
            // 上传文件有误
            showToastWithType(R.string.api_upload_avatar_get_file_error_tip, ToastType.ERROR);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.myiflat_mobile_item:
                // 编辑手机号
                if (TextUtils.isEmpty(SignInUser.getInstance().getUserMobile())) {
                    Intent intent = new Intent(this, RegisterAndLoginActivity.class);
                    intent.putExtra("typeKey", 14);
                    startActivity(intent);
                }
                break;

            case R.id.myiflat_gender_item:
                // The wheel starts at the saved sex from SignInUser, not the local sexIndex.
                DialogHelper.showWheelDialog(this, genderOptions,
                        SignInUser.getInstance().getUserSex(), genderPickerListener);
                // 友盟统计点击性别按钮
                SuperwishApplication.getAnalytics().onEvent("MySex");
                break;

            case R.id.myiflat_nikename_item:
                // 编辑昵称
                ActivityNavigator.openNameEdit(MyUserInfoActivity.this);
                break;

            case R.id.register_supply_header_container:
                SuperwishApplication.getAnalytics().onEvent("MyIcon");
                DialogHelper.showCapturePictureDialog(this, new MyUserInfoClickListener(this));

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the base class's onCreate already runs with
        // the content view in place.
        setContentView(R.layout.activity_myiflat_userinfoactivity);
        super.onCreate(savedInstanceState);

        genderItem = (LeftRightView) findViewById(R.id.myiflat_gender_item);
        nicknameItem = (LeftRightView) findViewById(R.id.myiflat_nikename_item);
        mobileItem = (LeftRightView) findViewById(R.id.myiflat_mobile_item);
        avatarView = (CircularImage) findViewById(R.id.register_supply_header_image);

        // Add order fixes the mapping: index 0 is boy, 1 is girl, 2 is unknown.
        genderOptions = new ArrayList<>();
        genderOptions.add(getResources().getString(R.string.gender_boy_text));
        genderOptions.add(getResources().getString(R.string.gender_girl_text));
        genderOptions.add(getResources().getString(R.string.gender_unknow_text));

        genderItem.setOnClickListener(this);
        nicknameItem.setOnClickListener(this);
        mobileItem.setOnClickListener(this);
        findViewById(R.id.register_supply_header_container).setOnClickListener(this);

        bindUser(SignInUser.getInstance());
        // Registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        //设置图片默认
        ImageLoaderHelper.getInstance().displayImage(avatarView, SignInUser
                .getInstance().getUserIconUrl(), R.drawable.mypage_headbg_img);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEvent(SignInEvent event) {
        // Also receives the event that saveProfile posts, so the rows show the values just saved.
        bindUser(SignInUser.getInstance());
    }
}
