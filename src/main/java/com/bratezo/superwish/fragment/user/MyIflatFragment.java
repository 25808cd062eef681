/*
 * Builds the signed-in user's "my" page: nickname and avatar, subject, province and score, the
 * days left until the June 7 exam, and entry points to Q&A, followed colleges, settings and
 * sharing. Profile data is read from and written to the SignInUser singleton. Changes are sent to
 * the server through submitProfile, which formats the session id into ApiUrls.urlSetProfile. The
 * view is kept current by EventBus events: the fragment registers in initViews and unregisters in
 * onDestroyView. subjectNames must be filled before initViews runs, because refreshUserInfo
 * indexes into it.
 */
package com.bratezo.superwish.fragment.user;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.activity.user.MyFocusActivity;
import com.bratezo.superwish.activity.user.RegisterAndLoginActivity;
import com.bratezo.superwish.helper.ApiUrls;
import com.bratezo.superwish.bean.RefreshDataEvent;
import com.bratezo.superwish.bean.RegisterSuccessEvent;
import com.bratezo.superwish.bean.SelectedSchoolEvent;
import com.bratezo.superwish.bean.SignInEvent;
import com.bratezo.superwish.bean.SignOutEvent;
import com.bratezo.superwish.bean.UserInfoChangedEvent;
import com.bratezo.superwish.bean.UserProfileEvent;
import com.bratezo.superwish.config.AppConfig;
import com.bratezo.superwish.config.AppPrefs;
import com.bratezo.superwish.fragment.base.BaseFragment;
import com.bratezo.superwish.model.GlobalData;
import com.bratezo.superwish.model.SchoolDataProvider;
import com.bratezo.superwish.model.SignInUser;
import com.bratezo.superwish.model.contact.ContractBase;
import com.bratezo.superwish.network.GsonRequest;
import com.bratezo.superwish.network.RequestManager;
import com.bratezo.superwish.util.DialogHelper;
import com.bratezo.superwish.util.EvaluationUtils;
import com.bratezo.superwish.util.ImageLoaderHelper;
import com.bratezo.superwish.util.ToastHelper;
import com.bratezo.superwish.view.ActivityNavigator;
import com.bratezo.superwish.view.widget.CircularImage;
import com.bratezo.superwish.view.widget.LeftRightView;
import com.bratezo.superwish.view.widget.spinnerwheel.OnWheelClickListener;
import com.umeng.socialize.media.UMImage;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.apache.http.util.TextUtils;

public class MyIflatFragment extends BaseFragment implements
		View.OnClickListener {
	/**
	 * Passed to openMyQACommunity to choose whether the user's questions or answers are listed.
	 */
	public static final int TYPE_QUESTION = 1;
	public static final int TYPE_ANSWER = 2;

	Dialog pendingDialog;

	/**
	 * Reloaded from SchoolDataProvider on every click on the area row, so it always matches the
	 * list shown in that wheel.
	 */
	List<String> provinceNames;

	List<String> optionNames;

	/**
	 * Holds the id of the last view handled by onClick; the followed-colleges row returns early
	 * when the user is signed out, so it does not update this field.
	 */
	int lastClickedId;

	private List<String> subjectNames;

	private Dialog shareDialog;

	/**
	 * Sends province, subject and score together in one request, using the getLocal* values held
	 * in SignInUser. It is called after sign-in or registration when the account has no province.
	 */
	private void uploadUserProfile() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("user_province", SignInUser.getInstance()
				.getLocalUserProvince());
		params.put("user_subject", String.valueOf(SignInUser.getInstance()
				.getLocalUserSubject()));
		params.put("score", String.valueOf(SignInUser.getInstance()
				.getLocalUserScore()));
		submitProfile(params);
	}

	private String pendingKey;

	String pendingValue;


	private CircularImage headerImage;
	private TextView nicknameText;

	/**
	 * Finds and wires the child views, then fills them. The final steps run in order: first the
	 * user info is shown with the avatar, then the EventBus registration, then the one-time
	 * prompt, and last the exam-day count. That count is computed before its text is set.
	 */
	private void initViews(View rootView) {
		nicknameText = (TextView) rootView
				.findViewById(R.id.myiflatfragment_user_nikename);
		headerImage = (CircularImage) rootView
				.findViewById(R.id.myiflatfragment_user_header_img);
		headerImage.setEnableTouch(true);
		rootView.findViewById(R.id.myiflat_setting_parent).setOnClickListener(
				this);
		rootView.findViewById(R.id.myiflatfragment_user_header_img)
				.setOnClickListener(this);
		((LeftRightView) rootView.findViewById(R.id.guide_1_exam_major))
				.setImageVisibility(View.GONE);
		((LeftRightView) rootView.findViewById(R.id.my_answer))
				.setImageVisibility(View.GONE);
		((LeftRightView) rootView.findViewById(R.id.my_focus)).setShowDivider(false);
		((LeftRightView) rootView.findViewById(R.id.my_focus))
				.setImageVisibility(View.GONE);
		((LeftRightView) rootView.findViewById(R.id.my_setting)).setShowDivider(false);
		((LeftRightView) rootView.findViewById(R.id.my_setting))
				.setImageVisibility(View.GONE);
		((LeftRightView) rootView.findViewById(R.id.my_share))
				.setImageVisibility(View.GONE);

		rootView.findViewById(R.id.myiflatfragment_my_major_container)
				.setOnClickListener(this);
		rootView.findViewById(R.id.myiflatfragment_my_area_container)
				.setOnClickListener(this);
		rootView.findViewById(R.id.myiflatfragment_my_score_container)
				.setOnClickListener(this);
		rootView.findViewById(R.id.my_focus_container).setOnClickListener(this);

		majorText = (TextView) rootView
				.findViewById(R.id.myiflatfragment_my_major);
		areaText = (TextView) rootView
				.findViewById(R.id.myiflatfragment_my_area);
		scoreText = (TextView) rootView
				.findViewById(R.id.myiflatfragment_my_score);
		gaokaoLeftDaysText = (TextView) rootView
				.findViewById(R.id.myiflatfragment_gaokaoleftdays);

		// the environment switch button is only visible in debug builds
		networkButton = (Button) rootView
				.findViewById(R.id.myiflat_change_network);
		networkButton.setVisibility(AppConfig.DEBUG ? View.VISIBLE : View.GONE);
		networkButton.setOnClickListener(this);
		
		rootView.findViewById(R.id.myiflatfragment_my_answer)
		.setOnClickListener(this);
		rootView.findViewById(R.id.myiflatfragment_my_question)
		.setOnClickListener(this);
		
		rootView.findViewById(R.id.myiflat_shared_btn).setOnClickListener(this);

		// Requires subjectNames, which onCreateView fills before calling this method.
		refreshUserInfo(SignInUser.getInstance(),true);
		EventBus.getDefault().register(this);

		showPendingPrompt();
		// Must run before the next line, because it is what fills gaokaoLeftDays.
		computeGaokaoDays();
		gaokaoLeftDaysText.setText(String.valueOf(gaokaoLeftDays));
	}

	/**
	 * Shows the sign-in state; refreshAvator set to false skips reloading the avatar image. The
	 * signed-out branch resets the name and avatar only. Subject, province and score are filled
	 * for both states.
	 */
	void refreshUserInfo(SignInUser loginUser,boolean refreshAvator) {
		if (loginUser != null && loginUser.isSignIn()) {

			headerImage.setVisibility(View.VISIBLE);
			nicknameText.setVisibility(View.VISIBLE);
			// An empty user name falls back to the default-name string.
			nicknameText
					.setText(TextUtils.isEmpty(loginUser.getUserName()) ? getResources()
							.getString(R.string.defult_user_name) : loginUser
							.getUserName());

			if (refreshAvator) {
				ImageLoaderHelper.getInstance().displayImage(
						headerImage,
						SignInUser.getInstance().getUserIconUrl(),
						R.drawable.mypage_headbg_img);
			}

			switch (loginUser.getUserSex()) {
			default:
				break;
			}
		} else {
			nicknameText.setText(R.string.default_user_login);
			headerImage
					.setImageResource(R.drawable.mypage_headbg_img);
		}


		// The subject is stored 1-based so that 0 can mean "not set". For example, stored 1 shows
		// subjectNames[0] and stored 2 shows subjectNames[1]. An out-of-range code such as 5
		// becomes 4, fails the bounds check and shows entry 0.
		int s = loginUser.getUserSubject();
		String subject=null;
		if (s == 0) {
			subject = getResources().getString(
					R.string.myiflatfragment_not_set);
		} else {
			s--;
			if (s < 0 || s >= subjectNames.size())
				s = 0;
			subject = subjectNames.get(s);
		}
		majorText.setText(subject);
		
		if(!TextUtils.isEmpty(loginUser.getUserProvince()))
			areaText.setText(loginUser.getUserProvince());
		else
			areaText.setText(getString(R.string.myiflatfragment_not_set));
		// A negative score means no score has been entered, so the "not set" text is shown.
		if (loginUser.getUserScore() < 0) {
			scoreText.setText(getString(R.string.myiflatfragment_not_set));
		} else {
			scoreText.setText(Integer.toString(loginUser.getUserScore()));
		}
	}

	/**
	 * Writes one profile field into SignInUser according to its key. For user_subject and score, a
	 * non-numeric value makes Integer.parseInt throw. An unknown key changes nothing but still
	 * posts UserProfileEvent, which refreshes this page without reloading the avatar.
	 */
	void saveProfileField(String key, String value) {
		if ("user_subject".equals(key)) {
			int us = Integer.parseInt(value);
			SignInUser.getInstance().setUserSubject(us);
		} else if ("user_province".equals(key)) {
			SignInUser.getInstance().setUserProvince(value);
		} else if ("score".equals(key)) {
			int us = Integer.parseInt(value);
			SignInUser.getInstance().setUserScore(us);
		}

		EventBus.getDefault().post(new UserProfileEvent());
	}

	/**
	 * Queues one profile update request carrying only the given params. The request is tagged with
	 * this fragment in RequestManager. The response listener is given the same params map.
	 */
	void submitProfile(HashMap<String, String> params) {
		MyIflatResponseListener listener = new MyIflatResponseListener(this,
				params);
		MyIflatErrorListener errorListener = new MyIflatErrorListener(this);

		GsonRequest<ContractBase> profileRequest = new GsonRequest<ContractBase>(
				1,
				String.format(ApiUrls.urlSetProfile, SignInUser.getInstance()
						.getSessionId()), ContractBase.class, params, listener,
				errorListener);

		RequestManager.addToQueue(profileRequest, this);
	}

	/**
	 * Shows the prompt at most once per stored flag: the flag is cleared before the dialog is
	 * created. Nothing happens while the fragment has no host activity. It is run from initViews
	 * and again on a RefreshDataEvent keyed to this class.
	 */
	private void showPendingPrompt() {
		if (getHostActivity() != null
				&& AppPrefs.getInstance(getHostActivity())
						.isFillInProfileTask()) {
			AppPrefs.getInstance(getHostActivity()).setFillInProfileTask(false);
			DialogHelper.createEmptyDialog(getHostActivity());
		}

	}
	
	final void emptyHook(){}

	private TextView majorText;
	private TextView areaText;
	private TextView scoreText;
	private TextView gaokaoLeftDaysText;;

	private int gaokaoLeftDays;

	/**
	 * Only an initial value; computeGaokaoDays overwrites it with the year of the next exam.
	 */
	private int examYear = 2016;

	// days left until the exam on June 7 (next year's once this year's has passed)
	private void computeGaokaoDays() {
		// Example: on June 5 at 12:00 the target is June 7 23:59:59 of the same year. The
		// difference is 2 days 11:59:59, which truncates to 2. On June 7 at 10:00 the current time
		// is past June 7 00:00, so next year's date is used and the exam day itself counts as
		// about a year away.
		Calendar now = Calendar.getInstance();
		int todayYear = now.get(Calendar.YEAR);
		examYear = todayYear;
		Calendar gaokaoCal = Calendar.getInstance();
		gaokaoCal.set(examYear, Calendar.JUNE, 7, 0, 0, 0);

		if (now.getTimeInMillis() > gaokaoCal.getTimeInMillis()) {
			examYear++;
		}
		gaokaoCal = Calendar.getInstance();
		gaokaoCal.set(examYear, Calendar.JUNE, 7, 23, 59, 59);

		long milis = gaokaoCal.getTimeInMillis() - now.getTimeInMillis();
		// Integer division drops any partial day, so the count goes down at the same time of day
		// as now, not at midnight.
		gaokaoLeftDays = (int) (milis / (1000 * 60 * 60 * 24));
	}

	private Button networkButton;

	/**
	 * Starts true and is flipped by each click on the environment button. The value passed to
	 * AppConfig.switchBaseUrl is the one before the flip, so successive clicks pass true, false,
	 * true and so on.
	 */
	private boolean isProductionEnv = true;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.myiflatfragment_user_header_img: {
			if (SignInUser.getInstance().isSignIn()) {
				ActivityNavigator.openMyUserInfo(getHostActivity());
			} else {
				ActivityNavigator.openAccountLogin(getHostActivity());
			}
		}
			break;
		case R.id.myiflatfragment_my_major_container:
			SuperwishApplication.getAnalytics().onEvent("Course");

			// If the subject is not set, the row shows the "not set" text, which is not in
			// subjectNames, so indexOf gives -1 as the preselected index.
			DialogHelper.showWheelDialog(getHostActivity(), subjectNames,
					subjectNames.indexOf(majorText.getText().toString()),
					new MyIflatWheelListener(this));
			break;

		case R.id.myiflatfragment_my_area_container:
			SuperwishApplication.getAnalytics().onEvent("Area");
				provinceNames = SchoolDataProvider.getInstance().loadProvinces(
						getHostActivity());
				// The preselected index is -1 when the user's province is empty or missing from
				// the loaded list.
				int defaultIndex = provinceNames.indexOf(SignInUser
						.getInstance().getUserProvince());
				DialogHelper.showWheelDialog(getHostActivity(), provinceNames,
						defaultIndex, new MyIflatWheelListener(this));
			break;

		case R.id.myiflatfragment_my_score_container:
			DialogHelper.showScoreEditDialog(getHostActivity(),
					EvaluationUtils.getUserProvinceScore(),
					SignInUser.getInstance().getUserScore(),true);
			break;

		case R.id.myiflatfragment_my_answer:
			if (SignInUser.getInstance().isSignIn()) {
				ActivityNavigator.openMyQACommunity(getHostActivity(),
						TYPE_ANSWER);
			} else {
				ActivityNavigator.openAccountLogin(getHostActivity());
			}
			break;
		case R.id.myiflatfragment_my_question:
			if (SignInUser.getInstance().isSignIn()) {
				ActivityNavigator.openMyQACommunity(getHostActivity(),
						TYPE_QUESTION);
			} else {
				ActivityNavigator.openAccountLogin(getHostActivity());
			}
			break;
		case R.id.my_focus_container:
			// Signed-out users are sent to login, and the method returns at once.
			if(!SignInUser.getInstance()
					.isSignIn()){
				ActivityNavigator.openAccountLogin(getHostActivity());
				return;
			}
			Intent intent = new Intent(getHostActivity(),
					MyFocusActivity.class);
			startActivity(intent);
			break;
		case R.id.myiflat_setting_parent:
			Intent intent1 = new Intent(getHostActivity(),
					RegisterAndLoginActivity.class);
			intent1.putExtra("typeKey", 6);
			startActivity(intent1);
			break;
		case R.id.myiflat_shared_btn:
			// Stops a second share dialog from opening while one is already showing.
			if(shareDialog!=null&&shareDialog.isShowing())
				break;
			Bitmap icon = BitmapFactory.decodeResource(getResources(),
					R.drawable.start_icon);
			UMImage share_image = new UMImage(getHostActivity(),icon);
			
			// The same decoded bitmap is both wrapped for the share dialog and stored in
			// GlobalData.
			GlobalData.getInstance().setSharedBitmap(icon);

			shareDialog = DialogHelper.showShareDialog(getHostActivity(),
					getString(R.string.myiflatactivity_share_app_title),
					getString(R.string.myiflatactivity_share_slogan),
					"http://share.example", share_image,0);
			shareDialog.show();
			break;
		case R.id.myiflat_change_network:
			if (isProductionEnv) {
				ToastHelper.getInstance().showBottomTip(getHostActivity(),
						"现在是正式环境");
				networkButton.setText("现在是正式环境");
				AppConfig.switchBaseUrl(isProductionEnv);
				// Must follow switchBaseUrl so that the API URLs are rebuilt from the new base.
				ApiUrls.reload();

				isProductionEnv = false;
			} else {
				ToastHelper.getInstance().showBottomTip(getHostActivity(),
						"现在是测试环境");
				networkButton.setText("现在是测试环境");
				AppConfig.switchBaseUrl(isProductionEnv);
				ApiUrls.reload();

				isProductionEnv = true;
			}

			break;
		}
		lastClickedId = v.getId();
	}

	/**
	 * The wheel's index is 0-based and is stored as index + 1, to match the coding used by
	 * refreshUserInfo. For example, picking the second entry stores 2. The choice is always saved
	 * locally, and it is submitted to the server only when the user is signed in.
	 */
	private OnWheelClickListener majorWheelListener = new OnWheelClickListener() {
		@Override
		public void onClick(int which, int index) {
			String subject = subjectNames.get(index);
			SignInUser.getInstance().setUserSubject(index + 1);
			majorText.setText(subject);
			SignInUser.getInstance().saveProfile();
			// request profile submit
			if (SignInUser.getInstance().isSignIn()) {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("user_subject",
						String.valueOf(SignInUser.getInstance()
								.getLocalUserSubject()));
				submitProfile(params);
			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(
				R.layout.fragment_myiflat_myiflatfragment, null);
		// The order of these entries defines the stored subject codes: the arts string is 1 and
		// the science string is 2.
		subjectNames = new ArrayList<String>();
		subjectNames.add(getResources().getString(
				R.string.account_subjects_arts));
		subjectNames.add(getResources().getString(
				R.string.account_subjects_science));
		initViews(rootView);
		return rootView;

	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Pairs with the registration in initViews, so each created view registers once and is
		// removed with it.
		EventBus.getDefault().unregister(this);
	}


	@Override
	public boolean needsHeadbar() {
		return super.needsHeadbar();
	}

	/**
	 * Reacts only to refresh events keyed with this class's simple name.
	 */
	public void onEvent(RefreshDataEvent event) {

		if (event != null
				&& MyIflatFragment.class.getSimpleName().equals(
						event.getEventKey())) {
			showPendingPrompt();
		}

	}

	public void onEvent(SelectedSchoolEvent event) {

	}

	/**
	 * When the account has no province, the locally held profile is uploaded. Otherwise each of
	 * province, subject and score is passed back through its own setter.
	 */
	public void onEvent(SignInEvent event) {// 登录成功
		refreshUserInfo(SignInUser.getInstance(), true);
		if(TextUtils.isEmpty(SignInUser.getInstance().getUserProvince())){
			uploadUserProfile();
		}else{
			
			SignInUser.getInstance().setUserProvince(
					SignInUser.getInstance().getUserProvince());
			SignInUser.getInstance().setUserSubject(
					SignInUser.getInstance().getUserSubject());
			SignInUser.getInstance().setUserScore(SignInUser.getInstance().getUserScore());
		}
	}

	/**
	 * The local profile is uploaded before the view is refreshed, and only when the user is signed
	 * in and the account has no province.
	 */
	public void onEvent(RegisterSuccessEvent event) {
		if (SignInUser.getInstance().isSignIn()
				&& TextUtils
						.isEmpty(SignInUser.getInstance()
								.getUserProvince())) {
			uploadUserProfile();
		}

		refreshUserInfo(SignInUser.getInstance(), true);
		
	}

	public void onEvent(SignOutEvent event) {// 注销
		refreshUserInfo(SignInUser.getInstance(), true);
	}

	/**
	 * The score is submitted only when the event marks it as changed and the user is signed in.
	 * Other changes only refresh the view.
	 */
	public void onEvent(UserInfoChangedEvent event) {// 修改
		refreshUserInfo(SignInUser.getInstance(),true);
		// 提交分数
		if (event.isScoreChanged) {
			if(SignInUser.getInstance().isSignIn()){
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("score", String.valueOf(SignInUser.getInstance()
						.getLocalUserScore()));
				submitProfile(params);
				
			}
		}
	}

	public void onEvent(UserProfileEvent event) {// 资料同步后刷新显示，不重新加载头像
		refreshUserInfo(SignInUser.getInstance(),false);
	}

}
