/*
 * Shows one college's detail page. A sticky, shrinking header holds the icon, cover, name, rank,
 * tags and follow controls, above four tabs backed by four fragments from the layout. onCreate
 * reads the college and its id from the intent, builds views and fragments, shows loading and asks
 * CollegeDetailModel for data keyed by the id string, then registers with EventBus. A matching
 * completed event fills the header and fragments and then requests score lines for the user's
 * subject. A matching error event falls back to any cached detail and posts the lines and comments
 * events itself. Share and follow taps both check the network first and do nothing until
 * collegeDetail is loaded.
 */
package com.bratezo.superwish.activity.college;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.activity.base.BaseActivity;
import com.bratezo.superwish.bean.LoadCollegeCommentsCompletedEvent;
import com.bratezo.superwish.bean.LoadCollegeLinesCompleteEvent;
import com.bratezo.superwish.bean.LoadCollegeLinesErrorEvent;
import com.bratezo.superwish.bean.SignInEvent;
import com.bratezo.superwish.fragment.college.CollegeAdmitFragment;
import com.bratezo.superwish.fragment.college.CollegeCommentFragment;
import com.bratezo.superwish.fragment.college.CollegeEmployFragment;
import com.bratezo.superwish.fragment.college.CollegeIntroFragment;
import com.bratezo.superwish.helper.SessionExpiryHelper;
import com.bratezo.superwish.model.CollegeDetailModel;
import com.bratezo.superwish.model.GlobalData;
import com.bratezo.superwish.model.NetRequestUtil;
import com.bratezo.superwish.model.SignInUser;
import com.bratezo.superwish.model.base.LoadDataCompletedEvent;
import com.bratezo.superwish.model.base.LoadDataErrorEvent;
import com.bratezo.superwish.model.contact.College;
import com.bratezo.superwish.model.contact.CollegeDetailData;
import com.bratezo.superwish.util.DialogHelper;
import com.bratezo.superwish.util.ImageLoaderHelper;
import com.bratezo.superwish.util.NetworkUtil;
import com.bratezo.superwish.util.ToastType;
import com.bratezo.superwish.view.ActivityNavigator;
import com.bratezo.superwish.view.college.CollegeTabContentContainer;
import com.bratezo.superwish.view.college.TabContentType;
import com.bratezo.superwish.view.error.BaseErrorView;
import com.bratezo.superwish.view.error.ErrorType;
import com.bratezo.superwish.view.share.PageTitleBar;
import com.bratezo.superwish.view.share.PageTitleListener;
import com.bratezo.superwish.view.widget.DynamicHeightImageView;
import com.bratezo.superwish.view.widget.HeadBar;
import com.bratezo.superwish.view.widget.stikkyheader.StickyHeaderBuilder;
import com.bratezo.superwish.view.widget.stikkyheader.StickyHeaderLayout;
import com.umeng.socialize.media.UMImage;

import de.greenrobot.event.EventBus;

public class CollegeDetailActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Intent extra keys: KEY_COLLEGE holds a serialized College, and KEY_CID holds the int id used
	 * by every model call and event check.
	 */
	public static final String KEY_COLLEGE = "key_college", KEY_CID = "key_cid";

	College college;
	/**
	 * Stays 0 when the intent lacks KEY_CID; its string form is the event key for the detail data.
	 */
	int collegeId;
	CollegeDetailData collegeDetail;
	private Dialog shareDialog;

	private View backButton;
	private View messageButton;
	private ImageView collegeIcon;
	private DynamicHeightImageView landscapeImage;
	private TextView collegeName;
	private TextView rankingText;
	private LinearLayout tagContainer;
	private View shareButton;
	private PageTitleBar titleBar;

	CollegeTabContentContainer tabContainer;
	CollegeAdmitFragment admitFragment;
	private CollegeCommentFragment commentFragment;
	private CollegeIntroFragment introFragment;

	CollegeEmployFragment employFragment;
	private PageTitleListener titleClickListener = new CollegeDetailTabListener(this);

	TextView followText;
	ImageView focusButton;
	View coverMask;
	ImageView followIcon;
	HeadBar headBar;
	View headBarContainer;
	View headBarView;
	View headerView;
	private StickyHeaderLayout stickyHeaderHelper;
	ScrollView scrollContainer;
	int maxHeaderHeight;
	int minHeaderHeight;
	/**
	 * Read from the intent's skipFromPush extra; when true, back opens the main screen instead of
	 * only finishing.
	 */
	Boolean skipFromPush;
	View backViewContainer;
	
	/**
	 * Checked before a follow request starts; while it is true, a follow tap sends nothing.
	 */
	boolean requesting = false;

	/**
	 * Must run after collegeId is read and after setContentView, because the fragments are looked
	 * up from the layout, the admit fragment receives the id, and the comment fragment starts
	 * loading comments here.
	 */
	private void initViews() {
		focusButton = (ImageView) findViewById(R.id.collegedetailactivity_focus);
		shareButton = findViewById(R.id.collegedetailactivity_share);
		messageButton = findViewById(R.id.collegedetailactivity_message);
		focusButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		messageButton.setOnClickListener(this);

		titleBar = (PageTitleBar) findViewById(R.id.college_tab_indicator);
		titleBar.setTitles(getTabTitles(), 0);
		titleBar.setOnTitleClickListener(titleClickListener);
		backButton = findViewById(R.id.back_button);
		backViewContainer = findViewById(R.id.collegedetailactivity_backview_container);
		backButton.setOnClickListener(new 
				CollegeDetailBackClickListener(this));

		collegeIcon = (ImageView) findViewById(R.id.college_icon);
		landscapeImage = (DynamicHeightImageView) findViewById(R.id.college_landscape);
		collegeName = (TextView) findViewById(R.id.college_name);
		rankingText = (TextView) findViewById(R.id.college_rangking);
		tagContainer = (LinearLayout) findViewById(R.id.tag_container);
		tabContainer = (CollegeTabContentContainer) findViewById(R.id.content_frame_container);
		// Recruit content is shown first, matching the title bar's initial selection of index 0,
		// whose title is the recruit string.
		tabContainer.showTab(TabContentType.Recruit);
		followText = (TextView) findViewById(R.id.college_detail_follow_txt);
		FragmentManager fm = getSupportFragmentManager();
		admitFragment = (CollegeAdmitFragment) fm
				.findFragmentById(R.id.frament_college_admit);
		admitFragment.setCollegeId(collegeId);
		commentFragment = (CollegeCommentFragment) fm
				.findFragmentById(R.id.frament_college_comment);
		commentFragment.loadComments(collegeId);
		introFragment = (CollegeIntroFragment) fm
				.findFragmentById(R.id.frament_college_intro);
		employFragment = (CollegeEmployFragment) fm
				.findFragmentById(R.id.frament_college_employ);
		initHeader();
	}

	/**
	 * Sticks headerView to the scroll view so the header can shrink down to the
	 * min_college_height_header dimension while scrolling; scroll updates go to
	 * CollegeDetailScrollListener.
	 */
	private void initHeader() {
		scrollContainer = (ScrollView) findViewById(R.id.scroll_container);
		headerView = findViewById(R.id.college_header_view);
		headBarView = findViewById(R.id.activity_college_detail_headbar1);
		headBarContainer = findViewById(R.id.activity_college_detail_headbar2_container);
		followIcon = (ImageView) findViewById(R.id.collegedetailactivity_follow);
		followIcon.setOnClickListener(this);
		headBar = (HeadBar) findViewById(R.id.activity_college_detail_headbar2);
		headBar.setOnHeadBarClickListener(new 
				CollegeDetailBackListener(this));

		coverMask = findViewById(R.id.college_cover_alpha_mask);
		// The cover mask starts fully transparent.
		coverMask.setAlpha(0f);
		
		stickyHeaderHelper = (StickyHeaderLayout) StickyHeaderBuilder.stickTo(scrollContainer)
				.setHeader(headerView).setMinHeightHeaderRes(R.dimen.min_college_height_header).build();

		// The layout runnable is posted on the main handler with a 100 ms delay, so it runs after
		// this setup has returned rather than inside it.
		SuperwishApplication.getMainHandler().postDelayed(
				new CollegeDetailLayoutRunnable(this), 100);

		minHeaderHeight = getResources().getDimensionPixelOffset(R.dimen.min_college_height_header);

		// Integer.MAX_VALUE >> 2 is 536870911 pixels, a minimum height far larger than any screen.
		scrollContainer.setMinimumHeight(Integer.MAX_VALUE >> 2);

		stickyHeaderHelper.setScrollListener(new CollegeDetailScrollListener(this));

	}

	int scrollOffset = 0;


	/**
	 * Builds one centered white tag label whose height and side padding come from dimension
	 * resources, with a 10 px right margin so tags placed in a row stay apart.
	 */
	private View createTagView(final String text) {
		TextView tagView = new TextView(this);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.rightMargin = 10;
		tagView.setLayoutParams(params);
		tagView.setTextColor(Color.WHITE);
		tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
				.getDimension(R.dimen.college_tag_text_size));
		tagView.setText(text);
		tagView.setBackgroundResource(R.drawable.bg_tag_w);

		int padding = getResources()
				.getDimensionPixelOffset(
						R.dimen.college_detail_tag_lr_padding);
		int height = getResources().getDimensionPixelOffset(
				R.dimen.college_detail_tag_height);
		tagView.setPadding(padding, tagView.getPaddingTop(), padding,
				tagView.getPaddingBottom());
		tagView.setHeight(height);
		tagView.setGravity(Gravity.CENTER);
		return tagView;
	}

	/**
	 * The array order fixes the tab positions: 0 recruit, 1 intro, 2 employment, 3 comment. Index
	 * 0 is the tab selected first.
	 */
	private String[] getTabTitles() {
		String[] tabTitles = new String[4];
		tabTitles[0] = getResources().getString(R.string.recruit);
		tabTitles[1] = getResources().getString(R.string.intro);
		tabTitles[2] = getResources().getString(R.string.employment);
		tabTitles[3] = getResources().getString(R.string.comment);

		return tabTitles;
	}

	/**
	 * Does nothing while collegeDetail is null. Each field falls back on its own: a ranking of 0
	 * or below hides the rank, a missing icon URL uses the default logo, and a null cover passes a
	 * null URL to the loader.
	 */
	private void updateViews() {
		if (collegeDetail != null) {
			if (collegeDetail.ranking > 0) {
				rankingText.setVisibility(View.VISIBLE);
				// Example: a ranking of 5 is shown as No.5.
				rankingText.setText("No." + Integer.toString(collegeDetail.ranking));
			} else {
				rankingText.setVisibility(View.GONE);
			}
			if(collegeDetail.college_icon != null
					&& !TextUtils.isEmpty(collegeDetail.college_icon.url))
				ImageLoaderHelper.getInstance().displayImage(collegeIcon, collegeDetail.college_icon.url, R.drawable.ranking_school_logo);
			else
				collegeIcon.setImageResource(R.drawable.ranking_school_logo);
			ImageLoaderHelper
					.getInstance()
					.displayImageWithCache(
							landscapeImage,
							collegeDetail.back_cover == null ? null : collegeDetail.back_cover.url,
									R.color.transparent, R.drawable.empty_pic_s, 0,
									true, null);

			headBar.setTitle(collegeDetail.college_name);
			if (collegeDetail.college_name != null) {
				// Names longer than 20 characters switch to the smaller text size. For example, a
				// 21-character name shrinks, while a 20-character name keeps the size from the
				// layout.
				if (collegeDetail.college_name.length() > 20) {
					collegeName.setTextSize(TypedValue.COMPLEX_UNIT_PX,
							getResources()
									.getDimensionPixelOffset(
											R.dimen.college_detail_name_text_small_size));
				}
				collegeName.setText(collegeDetail.college_name);
			}

			// Tags are rebuilt only when the list is non-empty; a null or empty list leaves the
			// current tag views in place.
			if(collegeDetail.tags != null && collegeDetail.tags.size()>0){
				tagContainer.removeAllViews();
				for (String tag : collegeDetail.tags) {
					tagContainer.addView(createTagView(tag));
				}				
			}

			introFragment.setData(collegeDetail);
			employFragment.bindEmployment(collegeDetail.employment);

			// All three follow controls follow the followed flag: the label's text and top icon,
			// the focus button image and the header follow icon.
			followText.setText(collegeDetail.followed ? "取消" : "关注");
			followText.setCompoundDrawablesWithIntrinsicBounds(0,
					collegeDetail.followed ? R.drawable.follow_btn_pressed
							: R.drawable.follow_btn_normal, 0, 0);
			focusButton.setImageResource(collegeDetail.followed ? R.drawable.ic_guanzhu_b_ed
					: R.drawable.ic_guanzhu_b_normal);
			
			followIcon.setImageResource(collegeDetail.followed ? 
					R.drawable.ic_guanzhu_ed : R.drawable.ic_guanzhu_normal);
		}
	}

	private String getCollegeIdString() {
		return String.valueOf(collegeId);
	}

	private void loadCollegeLines() {
		CollegeDetailModel.getInstance().loadCollegeLines(collegeId,
				SignInUser.getInstance().getUserSubject());
	}

	/**
	 * Shares only when the network is available, the detail is loaded and no share dialog is
	 * already showing. The shared bitmap is also stored in GlobalData, and an empty share_url is
	 * replaced by a fixed default.
	 */
	private void share() {
		if (!NetworkUtil.isNetworkAvailable(SuperwishApplication
				.getAppContext())) {
			showToastWithType(R.string.no_internet_available, ToastType.ERROR);
		} else if (collegeDetail != null) {
			if (shareDialog == null || !shareDialog.isShowing()) {
				Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.start_icon);
				UMImage mm = new UMImage(this, bitmap);
				GlobalData.getInstance().setSharedBitmap(bitmap);
				
				shareDialog = DialogHelper.showShareDialog(this, "Sample App", collegeDetail.college_name, 
						TextUtils.isEmpty(collegeDetail.share_url)? "http://share.example" : collegeDetail.share_url, mm, 1);
				shareDialog.show();
			}
		}
	}

	@Override
	protected void refreshData() {
		CollegeDetailModel.getInstance().loadData(getCollegeIdString());
	}
	
	@Override
	public void onBackPressed() {
		// The flag is cleared before the main screen opens, so a second back falls through to the
		// normal behavior.
		if(skipFromPush){
			skipFromPush = false;
			ActivityNavigator.openMain(this);
		}else{
			super.onBackPressed();
		}
	}
	
	@Override
	public void onClick(View view) {
		// Several view ids map to each action: two ids trigger share and three trigger follow.
		switch (view.getId()) {
		case R.id.collegedetailactivity_share:
		case R.id.college_detail_share:
			share();
			break;
		
		case R.id.collegedetailactivity_follow:
		case R.id.collegedetailactivity_focus:
		case R.id.college_detail_follow:
			if (!NetworkUtil.isNetworkAvailable(SuperwishApplication.getAppContext())) {
				showToastWithType(R.string.no_internet_available, ToastType.ERROR);
			} else if (collegeDetail != null && !requesting) {
				// Requests the opposite of the current followed state and passes the tapped view
				// along with the listener.
				NetRequestUtil.requestCollegeInteresting(collegeId,
						!collegeDetail.followed, 
						new CollegeFollowListener(this), this, view);
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Extras are read before super.onCreate and setContentView, because initViews already
		// needs collegeId.
		Intent intent = getIntent();
		if (intent != null) {
			college = (College) intent.getSerializableExtra(KEY_COLLEGE);
			collegeId = intent.getIntExtra(KEY_CID, 0);
			skipFromPush = intent.getBooleanExtra("skipFromPush", false);
		}
		SessionExpiryHelper.dismissDialog();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_college_detail);

		initViews();
		// Here the error view comes from the layout and is assigned to the inherited errorView
		// field, with its own click and retry listeners.
		errorView = (BaseErrorView) findViewById(R.id.college_detail_error_view);
		errorView.setOnClickListener(new 
				CollegeDetailClickListener(this));
		errorView.setErrorListener(new 
				CollegeDetailRetryListener(this));
		hideErrorView();
		showErrorView(ErrorType.Loading);
		CollegeDetailModel.getInstance().loadData(getCollegeIdString());

		EventBus.getDefault().register(this);
		findViewById(R.id.college_detail_follow).setOnClickListener(this);
		findViewById(R.id.college_detail_share).setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		// Unregisters first so no event arrives during teardown, and dismisses a share dialog that
		// is still showing before the activity is destroyed.
		EventBus.getDefault().unregister(this);
		if (shareDialog != null && shareDialog.isShowing()) {
			shareDialog.dismiss();
		}
		super.onDestroy();
	}

	/**
	 * A lines event only clears the error view, and only when both the college id and the user's
	 * current subject match.
	 */
	public void onEvent(LoadCollegeLinesCompleteEvent event) {
		if (event != null) {
			int subjectID = SignInUser.getInstance().getUserSubject();
			if (event.subjectID == subjectID
					&& collegeId == event.collegeID) {
				hideErrorView();
			}
		}
	}

	public void onEvent(LoadCollegeLinesErrorEvent event) {
		if (event != null) {
			int subjectID = SignInUser.getInstance().getUserSubject();
			if (event.subjectID == subjectID
					&& collegeId == event.collegeID) {
				hideErrorView();
			}
		}
	}

	/**
	 * Any sign-in reloads this college's detail, whatever the event contains.
	 */
	public void onEvent(SignInEvent event){
		CollegeDetailModel.getInstance().loadData(getCollegeIdString());
	}
	
	public void onEvent(LoadDataCompletedEvent event) {
		if (event != null && event.getEventKey() != null
				&& event.getEventKey().equals(getCollegeIdString())) {
			collegeDetail = CollegeDetailModel.getInstance()
					.getData(getCollegeIdString());
			// SessionExpiryHelper checks the returned status first. When it returns true, the
			// model is reset and an error is shown instead of the data.
			if (collegeDetail!= null && SessionExpiryHelper.handleStatusCode(
					this, collegeDetail.getStatus(), 
					collegeDetail.getErrorInfo())) {
				CollegeDetailModel.getInstance().reset();
				showErrorView(ErrorType.Error);
			} else if (collegeDetail == null) {
				showErrorView(ErrorType.NoData);
			} else {
				updateViews();
				// Score lines are requested only after a successful detail load, using the user's
				// current subject.
				loadCollegeLines();
			}
		}
	}

	public void onEvent(LoadDataErrorEvent event) {
		if (event != null && event.getEventKey() != null
				&& event.getEventKey().equals(getCollegeIdString())) {

			// If cached detail exists for this id, it still fills the page. Subject 2 posts a
			// lines event with scienceLines; any other subject posts subject 1 with artLines, so
			// subject 3 is sent as 1. A comments event and a no-network toast follow. Without a
			// cache, the error view depends on connectivity.
			if (CollegeDetailModel.getInstance().getData(getCollegeIdString()) != null) {
				collegeDetail = CollegeDetailModel
						.getInstance().getData(getCollegeIdString());
				updateViews();
				if (SignInUser.getInstance().getUserSubject() == 2) {
					EventBus.getDefault().post(
							LoadCollegeLinesCompleteEvent.build(collegeId,
									2, collegeDetail.scienceLines));
				} else {
					EventBus.getDefault().post(
							LoadCollegeLinesCompleteEvent.build(collegeId,
									1, collegeDetail.artLines));
				}
				EventBus.getDefault().post(
						LoadCollegeCommentsCompletedEvent.build(collegeId,
								collegeDetail.collegecomment));
				showToastWithType(R.string.no_internet_available,
						ToastType.ERROR);
			} else if (!NetworkUtil.isNetworkAvailable(SuperwishApplication
					.getAppContext())) {
				showErrorView(ErrorType.NetworkNotAvailable);
			} else {
				showErrorView(ErrorType.Error);
			}
		}
	}

}
