/*
 * Drives the one-page onboarding screen where the user picks arts or science, an exam province and
 * a score before entering the main screen. onCreate resets SignInUser to defaults, builds the
 * guide view and starts an AMap location request whose result fills the region row until the user
 * picks a province by hand. Taps go to WelcomeClickListener, wheel choices to WheelSelectListener,
 * and score changes arrive as UserInfoChangedEvent; all of them write into SignInUser and the
 * package-visible view fields here. EventBus registration and location updates are released in
 * onDestroy.
 */
package com.bratezo.superwish.activity.main;

import android.location.Location;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.bratezo.superwish.R;
import com.bratezo.superwish.activity.base.BaseActivity;
import com.bratezo.superwish.adapter.ViewPagerAdapter;
import com.bratezo.superwish.bean.UserInfoChangedEvent;
import com.bratezo.superwish.config.AppPrefs;
import com.bratezo.superwish.model.SignInUser;
import com.bratezo.superwish.util.AppLog;
import com.bratezo.superwish.util.EvaluationUtils;
import com.bratezo.superwish.util.ScreenUtils;
import com.bratezo.superwish.view.widget.LeftRightView;
import com.bratezo.superwish.view.widget.MyScoreAdjustView;
import com.bratezo.superwish.view.widget.WheelResultListener;
import com.bratezo.superwish.view.widget.viewpagerindicator.IconPageIndicator;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户选择科目省份
 */
public class WelcomeActivity extends BaseActivity implements AMapLocationListener {

    public static final String TAG = "WelcomeActivity11";
    private ViewPager viewPager;
    private IconPageIndicator pageIndicator;
    /**
     * Current subject code: 1 is arts and 2 is science, matching selectSubject and the click cases
     * in WelcomeClickListener.
     */
    private int subject;
    /**
     * Province names reloaded on each region tap and read by WheelSelectListener to turn the wheel
     * index back into a name; it may be null, which both sides check.
     */
    List<String> provinces ;
    private List<String> subjectNames;
    private LocationManagerProxy locationManager;
    /**
     * Set only when the user confirms a province on the wheel; while it is empty, location results
     * may still overwrite the region row.
     */
    String selectedProvince;
    /**
     * Maximum score for the chosen province; WheelSelectListener clamps the user's score to it
     * when the province changes.
     */
    int provinceMaxScore;
    /**
     * Id of the view last tapped, recorded by WelcomeClickListener so WheelSelectListener can tell
     * which row opened the wheel.
     */
    int clickedViewId;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subjectNames = new ArrayList<String>() ;
        subjectNames.add(getResources().getString(R.string.account_subjects_arts)) ;
        subjectNames.add(getResources().getString(R.string.account_subjects_science)) ;
        setContentView(R.layout.activity_welcome);

        // Paired with the unregister in onDestroy; without it onEvent would never receive
        // UserInfoChangedEvent.
        EventBus.getDefault().register(this);

        // Must run before createGuideViews, which calls selectSubject(subject) and so applies this
        // default of 2 to the views and SignInUser.
        setDefaultSelection();


        viewPager = (ViewPager) findViewById(R.id.welcome_viewpager);
        pageIndicator = (IconPageIndicator) findViewById(R.id.welcome_indicator);
        // Only one guide page is built, so the indicator stays hidden.
        pageIndicator.setVisibility(View.GONE);
        viewPager.setAdapter(new ViewPagerAdapter(createGuideViews()));//将引导页面加载到ViewPager中
        pageIndicator.setViewPager(viewPager);//传ViewPager给指示器
        pageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        provinceMaxScore = EvaluationUtils.getUserProvinceScore();

        // Started last because the location callback writes to regionView, which exists only after
        // createGuideViews.
        startLocation();
    }


    /**
     * Package-private so the listener classes in this package can show, hide and read these views.
     */
    View coverView;
    LeftRightView regionView;
    TextView myScoreText;
    private ImageView myScoreLineView;
    private TextView maxScoreView;
    MyScoreAdjustView scoreAdjustView;
    private ImageView selectCollegeButton;
    private View guideView;
    private View setScoreView;
    /**
     * Field initializers run while the activity is constructed, before onCreate, so this listener
     * exists when createGuideViews attaches it.
     */
    private View.OnClickListener clickListener = new WelcomeClickListener(this);


    /**
     * Inflates the guide page, wires every tappable view to a listener and seeds the score, region
     * and subject widgets from SignInUser; returns a list holding exactly that one page.
     */
    private List<View> createGuideViews() {

        List<View> views = new ArrayList<View>();

        guideView = getLayoutInflater().inflate(R.layout.guide_1, null);

        regionView = (LeftRightView) guideView.findViewById(R.id.guide_1_exam_region);
        selectCollegeButton = (ImageView) guideView.findViewById(R.id.guide_1_select_college);
        // This text is one of the two values WelcomeClickListener treats as "no region chosen yet"
        // when the select-college button is tapped.
        regionView.setRightText(getResources().getString(R.string.location_request_start));
        int userScore = SignInUser.getInstance().getUserScore();
        regionView.setOnClickListener(clickListener);
        selectCollegeButton.setOnClickListener(clickListener);
        myScoreText = (TextView) guideView.findViewById(R.id.guide_1_my_score);
        myScoreLineView = (ImageView) guideView.findViewById(R.id.guide_1_my_score_line);
        setScoreView = guideView.findViewById(R.id.guide_1_set_score);
        setScoreView.setOnClickListener(new ScoreSetClickListener(this));

        maxScoreView = (TextView) guideView.findViewById(R.id.max_score_view);
        scoreAdjustView = (MyScoreAdjustView) guideView.findViewById(R.id.my_score_view);
        //初始设置为归属地最高分
        setMaxScore(EvaluationUtils.getUserProvinceScore());
        // setMaxScore also wrote the maximum into myScoreText; the lines below replace it with the
        // user's own score.
        scoreAdjustView.setCurrentValue(userScore);

        myScoreText.setText(String.valueOf(userScore));
        // A score of 0 or below, for example 0, gets gray text and a gray line icon; any positive
        // score gets red.
        myScoreText.setTextColor(getResources().getColor(userScore > 0 ? R.color.common_red_color : R.color.common_gray_color));
        myScoreLineView.setImageResource(userScore > 0 ? R.drawable.ic_score_red : R.drawable.ic_score_gray);

        scoreAdjustView.setOnClickScoreViewListener(new ScoreDialogListener(this));
        TextView leftView = (TextView) regionView.getLeftView();
        TextView rightTextView = (TextView) regionView.getRightTextView();
        // Skipped when regionView has no right text view.
        if (rightTextView != null){
            rightTextView.setTextColor(getResources().getColor(R.color.welcome_rightview_text_color));
        }

        applyLeftViewMargin(leftView, getResources().getDimensionPixelOffset(R.dimen.welcome_leftview_margin));

        views.add(guideView);

        coverView = guideView.findViewById(R.id.welcome_guide_cover_container);
        // The cover shows until dismissed once; CoverDismissClickListener hides it and clears the
        // preference checked here.
        if (AppPrefs.getInstance(this).isShowWelcomeGuide()) {
            coverView.setVisibility(View.VISIBLE);
            coverView.setOnClickListener(new CoverDismissClickListener(this));
        } else {
            coverView.setVisibility(View.GONE);
        }

        // Two containers per subject share one listener; WelcomeClickListener maps both arts ids
        // to 1 and both science ids to 2.
        guideView.findViewById(R.id.art_container).setOnClickListener(clickListener);
        guideView.findViewById(R.id.guide_1_arts_container).setOnClickListener(clickListener);
        guideView.findViewById(R.id.science_container).setOnClickListener(clickListener);
        guideView.findViewById(R.id.guide_1_science_container).setOnClickListener(clickListener);

		// Needs guideView assigned above, since selectSubject looks its views up through it.
		selectSubject(subject);


        return views;
    }

    /**
     * Replaces the view's layout params with new RelativeLayout params, wrap-content wide and
     * match-parent tall with only a left margin, and centers the text vertically; a null view is
     * left alone.
     */
    private void applyLeftViewMargin(TextView view, int margin) {
        if (view != null) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.setMargins(margin, 0, 0, 0);
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setLayoutParams(lp);
        }
    }

    /**
     * Shared by every wheel dialog this screen opens; it branches on clickedViewId to decide what
     * the choice means.
     */
    WheelResultListener wheelListener = new WheelSelectListener(this);


    /**
     * Pushes a user's subject and score into the guide widgets; unlike createGuideViews, the score
     * text and line always turn red here, even for a score of 0.
     */
    void refreshScore(SignInUser modifyUser) {
        int userSubject = modifyUser.getUserSubject();
        scoreAdjustView.setCurrentValue(modifyUser.getUserScore());
        selectSubject(userSubject);
        myScoreText.setText(String.valueOf(modifyUser.getUserScore()));
        myScoreText.setTextColor(getResources().getColor(R.color.common_red_color));
        myScoreLineView.setImageResource(R.drawable.ic_score_red);

    }


    /**
     * Resets the shared SignInUser to subject 2 and a placeholder province each time this activity
     * is created, and mirrors the subject in the local field.
     */
    private void setDefaultSelection() {
        SignInUser.getInstance().setUserSubject(2);
        // This placeholder is what the region row shows when location fails and the user has not
        // picked a province.
        SignInUser.getInstance().setUserProvince("点击设置高考地区");
        subject = 2;
    }


    /**
     * Requests location updates through AMap with this activity as the listener, then turns GPS
     * off on the proxy; stopLocation ends the updates.
     */
    private void startLocation() {
        locationManager = LocationManagerProxy.getInstance(this);
        locationManager.requestLocationData(
                "lbs", -1, 15, this);
        locationManager.setGpsEnable(false);
    }

    /**
     * Sets the max-score label with a 分 suffix, the adjust view's upper bound and, as a side
     * effect, myScoreText; for 750 the label reads 750分 and the text 750.
     */
    private void setMaxScore(int progress) {
        maxScoreView.setText(progress + "分");

        scoreAdjustView.setMaxValue(progress);
        myScoreText.setText(String.valueOf(progress));

    }

    /**
     * Stores the subject and restyles the arts and science containers, images and texts: 1
     * highlights arts, 2 highlights science, and any other value leaves both in their normal look
     * but is still stored.
     */
    final void selectSubject(int selected) {
        subject = selected;
		guideView.findViewById(R.id.guide_1_arts_container).setSelected(selected == 1);

		guideView.findViewById(R.id.guide_1_science_container).setSelected(selected == 2);

		((ImageView) guideView.findViewById(R.id.guide_1_arts_img))
				.setImageResource(selected == 1 ? R.drawable.btn_arts_selected
						: R.drawable.btn_arts_normal);
		((TextView) guideView.findViewById(R.id.guide_1_arts_ch_txt)).setTextColor(getResources().getColor(selected == 1 ? R.color.common_black_color: R.color.common_gray_color));
		((TextView) guideView.findViewById(R.id.guide_1_arts_en_txt)).setTextColor(getResources().getColor(selected == 1 ? R.color.common_black_color: R.color.common_gray_color));
		((TextView) guideView.findViewById(R.id.guide_1_science_ch_txt)).setTextColor(getResources().getColor(selected == 2 ? R.color.common_black_color: R.color.common_gray_color));
		((TextView) guideView.findViewById(R.id.guide_1_science_en_txt)).setTextColor(getResources().getColor(selected == 2 ? R.color.common_black_color: R.color.common_gray_color));
		((ImageView) guideView.findViewById(R.id.guide_1_science_img))
				.setImageResource(selected == 2 ? R.drawable.btn_science_selected
						: R.drawable.btn_science_normal);
        // Kept in SignInUser, which WheelSelectListener compares against before changing the
        // subject.
        SignInUser.getInstance().setUserSubject(subject);
	}

    /**
     * Removes this listener and destroys the proxy, then nulls the field so a second call does
     * nothing.
     */
    private void stopLocation() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager.destroy();
        }
        locationManager = null;
    }

    @Override
    protected void onDestroy() {
        // Matches the register in onCreate; the location proxy is torn down here as well.
        EventBus.getDefault().unregister(this);
        stopLocation();
        super.onDestroy();
    }



    /**
     * EventBus handler for UserInfoChangedEvent, found by its onEvent name; it reloads the widgets
     * from SignInUser, so after WheelSelectListener's own refreshScore and post the refresh runs
     * twice.
     */
    public void onEvent(UserInfoChangedEvent event) {
        refreshScore(SignInUser.getInstance());
    }
    @Override
    public void onLocationChanged(Location location) {

    }



    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        AppLog.logDebug("AMapLocation", "AMapLocation ==" + aMapLocation);
        // Acts only until the user confirms a province on the wheel, so a late fix never replaces
        // a manual choice.
        if (TextUtils.isEmpty(selectedProvince)) {
            if (aMapLocation != null) {
                // Only error code 0 reads the fix; any other code, a null location, or an empty
                // province and city all fall back to the stored province shown in orange.
                if(aMapLocation.getAMapException().getErrorCode() == 0){
                    String province = aMapLocation.getProvince();
                    // When the fix has no province, the city name is used instead.
                    if (TextUtils.isEmpty(province)) {
                        province = aMapLocation.getCity();
                    }
                    AppLog.logDebug("AMapLocation", "AMapLocation province==" + province);
                    if (!TextUtils.isEmpty(province)) {
                        // Shows the detected name with an icon, passing 7dp converted to pixels,
                        // and stores it as the user's province.
                        regionView.setRightTextWithIcon(province, R.drawable.ic_quyu, ScreenUtils.dpToPx(this, 7));
                        SignInUser.getInstance().setUserProvince(province);
                    } else {
                        regionView.setRightText(SignInUser.getInstance().getUserProvince());
                        regionView.setRightTextColor(getResources().getColor(R.color.orange_color));
                    }
                } else{
                    regionView.setRightText(SignInUser.getInstance().getUserProvince());
                    regionView.setRightTextColor(getResources().getColor(R.color.orange_color));
                }
            } else {
                regionView.setRightText(SignInUser.getInstance().getUserProvince());
                regionView.setRightTextColor(getResources().getColor(R.color.orange_color));
            }
        }

    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

}
