/*
 * Screen where a newly registered user adds optional profile details: gender and area are picked
 * on wheel dialogs, school is shown from SignInUser, and an avatar is cropped by the base class
 * and uploaded at once. Helper listener classes in this package read and write its package-private
 * fields, so clickedViewId, the picked values and userIcon are state shared between them. The
 * avatar upload must succeed before submitInfo can include it. A successful submit goes through
 * saveAndFinish, which copies the values into SignInUser and posts a SignInEvent.
 */
package com.bratezo.superwish.activity.user;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.bratezo.superwish.R;
import com.bratezo.superwish.activity.photocrop.CropImageBaseActivity;
import com.bratezo.superwish.bean.SignInEvent;
import com.bratezo.superwish.helper.ApiUrls;
import com.bratezo.superwish.model.GlobalData;
import com.bratezo.superwish.model.SignInUser;
import com.bratezo.superwish.model.contact.ContractBase;
import com.bratezo.superwish.model.contact.UserIcon;
import com.bratezo.superwish.network.GsonRequest;
import com.bratezo.superwish.network.MultiPartStringRequest;
import com.bratezo.superwish.network.RequestManager;
import com.bratezo.superwish.view.widget.CircularImage;
import com.bratezo.superwish.view.widget.DialogResultListener;
import com.bratezo.superwish.view.widget.ErrorPopup;
import com.bratezo.superwish.view.widget.HeadBar;
import com.bratezo.superwish.view.widget.HeadBarActionListener;
import com.bratezo.superwish.view.widget.LeftRightView;
import com.bratezo.superwish.view.widget.WheelResultListener;
import com.bratezo.superwish.view.widget.spinnerwheel.OnFirstWheelChangedListener;

import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.util.TextUtils;

public class RegisterSupplyInfoActivity extends CropImageBaseActivity {

	private HeadBar headBar;
	LeftRightView genderView;
	LeftRightView areaView;
	/**
	 * Set only by WheelOkListener when an area is confirmed; an out-of-range wheel index leaves
	 * them as empty strings rather than null.
	 */
	String province, city;
	private LeftRightView schoolView;
	private View headerContainer;
	private CircularImage avatarImage;

	int clickedViewId; // 已经点击事件的View的id;

	List<String> genderList;
	/**
	 * Read by WheelOkListener with bounds checks, so a null or short list yields an empty value.
	 */
	List<String> provinceList;
	List<String> cityList;

	String genderText, school;
    /**
     * Index of the confirmed gender wheel item, 0 to 2 in genderList order; it is sent only when
     * genderText is non-empty.
     */
    int sex;
	/**
	 * Non-null only after a successful upload; its presence alone counts as a filled field in both
	 * the back check and submitInfo.
	 */
	UserIcon userIcon;

	Dialog dialog;

	/**
	 * Last cropped bitmap; submitInfo takes the avatar's width and height from it.
	 */
	private Bitmap avatarBitmap;
    ErrorPopup tipHelper;

	/**
	 * These listeners are built during field initialisation with this as their argument; their
	 * constructors only store the reference, so nothing is called on the activity before onCreate.
	 */
	private HeadBarActionListener headBarListener = new HeadBarClickListener(this);

	private OnFirstWheelChangedListener wheelScrollListener = new WheelScrollHandler(this);

	private View.OnClickListener viewClickListener = new ActivityClickListener(this);

	DialogResultListener confirmListener = new DialogConfirmListener(this);

	WheelResultListener wheelChangeListener = new WheelOkListener(this);

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_registersupplyinfoactivity);
		initView();
		EventBus.getDefault().register(this);
	}

	private void initView() {
		headBar = (HeadBar) findViewById(R.id.register_supply_headbar);
		genderView = (LeftRightView) findViewById(R.id.register_supply_user_gender);
		areaView = (LeftRightView) findViewById(R.id.register_supply_user_area);
        schoolView = (LeftRightView) findViewById(R.id.register_supply_user_school);
		headerContainer = findViewById(R.id.register_supply_header_container);
		avatarImage = (CircularImage) findViewById(R.id.register_supply_header_image);
        tipHelper = new ErrorPopup(this);
		headBar.setOnHeadBarClickListener(headBarListener);
		genderView.setOnClickListener(viewClickListener);
		areaView.setOnClickListener(viewClickListener);
		schoolView.setOnClickListener(viewClickListener);
		headerContainer.setOnClickListener(viewClickListener);
		//填充性别list
		genderList = new ArrayList<String>();
		genderList.add(getResources().getString(R.string.gender_boy_text));
		genderList.add(getResources().getString(R.string.gender_girl_text));
		genderList.add(getResources().getString(R.string.gender_unknow_text));
		// The school row starts from the signed-in user's stored school; submitInfo later reads
		// the row back into school.
		schoolView.setRightText(SignInUser.getInstance().getUserSchool());
	}

	/**
	 * 头像显示上传出错，上传失败
	 */
	final void showAvatarUploadFailed() {
        tipHelper.showTextWithIcon(headBar, R.string.api_upload_avatar_request_failed_tip, 1000);
	}

	/**
	 * 头像上传成功
	 */
	final void onAvatarUploaded(String url) {
		// A fresh UserIcon that holds only the URL; submitInfo fills in its height and width later
		// from avatarBitmap.
		userIcon = new UserIcon();
		userIcon.url = url;
        tipHelper.showTextWithIcon(headBar, R.string.api_upload_avatar_request_success_tip, 1000);
	}

	/**
	 * 调用更新用户信息接口，接入用户补充完个人信息
	 */
	final void submitInfo(){
		//判断有没哟填写或更改过用户信息，进而判断要不要调用更新用户信息接口
		if (!TextUtils.isEmpty(genderText) || !TextUtils.isEmpty(province) || !TextUtils.isEmpty(city) || userIcon != null) {
			// Values are re-read from the rows here. School is put nowhere in params, but
			// saveAndFinish stores it on success.
			genderText = genderView.getRightText();
			school = schoolView.getRightText();
			Response.Listener<ContractBase> responseListener = new SignInResponseListener(this);
			ErrorListener errorListener = new SignInErrorListener(this);
			Map<String, String> params = new HashMap<String, String>();
			// Each field goes into params only when set, so the request carries only what the user
			// chose; for example, gender index 1 with no area or avatar sends just sex=1.
			if (!TextUtils.isEmpty(genderText)) {
				params.put("sex", String.valueOf(sex));
			}
			if (!TextUtils.isEmpty(province)) {
				params.put("user_province", province);
			}
			if (!TextUtils.isEmpty(city)) {
				params.put("city", city);
			}
			if (userIcon != null) {
				userIcon.height = avatarBitmap.getHeight();
				userIcon.width = avatarBitmap.getWidth();
				params.put("user_icon", new Gson().toJson(userIcon));
			}
			// The session id is formatted into the profile URL, and the response reaches
			// SignInResponseListener, which calls saveAndFinish on success.
			String url = String.format(ApiUrls.urlSetProfile, SignInUser.getInstance().getSessionId());
			GsonRequest<ContractBase> request = new GsonRequest<ContractBase>(
					Request.Method.POST, url, ContractBase.class,
					params, responseListener, errorListener);
			RequestManager.addToQueue(request, this);
		}

	}

	/**
	 * 保存用户信息并结束页面
	 */
	final void saveAndFinish(){
		// The registration phone number from GlobalData is saved when present; every other field
		// is copied only when set, so skipped fields keep their stored values.
		if (!TextUtils.isEmpty(GlobalData.getInstance().getRegisterPhoneNumber())) {
			SignInUser.getInstance().setUserMobile(GlobalData.getInstance().getRegisterPhoneNumber());
		}
		if (!TextUtils.isEmpty(genderText)) {
			SignInUser.getInstance().setUserSex(sex);
		}
		if (!TextUtils.isEmpty(province)) {
			SignInUser.getInstance().setUserProvince(province);
		}
		if (!TextUtils.isEmpty(city)) {
			SignInUser.getInstance().setUserCity(city);
		}
		if (userIcon != null) {
			SignInUser.getInstance().setUserIcon(userIcon);
		}
		if (!TextUtils.isEmpty(school)) {
			SignInUser.getInstance().setUserSchool(school);
		}
        //终止顶部toast
		if(tipHelper != null){
			tipHelper.dismiss();
			tipHelper = null;
		}
        // Posted before finish; this is the same event the skip path in DialogConfirmListener
        // posts.
        EventBus.getDefault().post(new SignInEvent());
		finish();
	}

	final void onSubmitFailed(){

	}

	@Override
	public void onBitmapReady(Bitmap bitmap) {
		avatarImage.setImageBitmap(bitmap);
		avatarBitmap = bitmap;
	}

	@Override
	public void onFileReady(File file) {
		// A null or missing file shows an error tip and uploads nothing.
		if (file != null && file.exists()) {
			Response.Listener<String> listener = new AvatarUploadListener(this);
			ErrorListener errorListener = new AvatarUploadErrorListener(this);
			// The upload URL takes the fixed type png and the session id, and the body is a
			// multipart part named file.
			String url = String.format(ApiUrls.urlUploadUserIcon, "png", SignInUser.getInstance().getSessionId());
			MultiPartStringRequest request = new MultiPartStringRequest(Request.Method.POST, url, listener, errorListener);
			request.putFile("file", file);
			RequestManager.addToQueue(request, this);
            tipHelper.showText(headBar, R.string.api_upload_avatar_request_tip);
		} else {
            tipHelper.showTextWithIcon(headBar, R.string.api_upload_avatar_get_file_error_tip, 1000);
		}
	}

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // tipHelper is nulled after dismiss, so when saveAndFinish and onDestroy both run, the
        // second one skips the dismiss.
        if(tipHelper != null){
            tipHelper.dismiss();
            tipHelper = null;
        }
        super.onDestroy();
    }
}
