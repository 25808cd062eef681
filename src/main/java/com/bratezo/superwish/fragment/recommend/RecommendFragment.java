/*
 * Shows the signed-in user's recommendation summary: score, province, subject, avatar, a
 * three-item pie, and three risk cards with probabilities, counts and two progress wheels.
 * initViews binds the views and listeners, registers with EventBus and asks RecommentDetailModel
 * to load data under a cache key built from score, subject and province. Results come back as
 * LoadDataCompletedEvent or LoadDataErrorEvent and are matched on that key. A completed load fills
 * the cards and the pie. An error either waits for a network change or retries through
 * retryRunnable on the main handler. User, refresh and animation events drive reloads and redraws,
 * and onDestroyView undoes the registration made in initViews.
 */
package com.bratezo.superwish.fragment.recommend;

import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.activity.main.MainActivity;
import com.bratezo.superwish.bean.NetworkChangeEvent;
import com.bratezo.superwish.bean.RefreshDataEvent;
import com.bratezo.superwish.bean.RestartAnimationEvent;
import com.bratezo.superwish.bean.SignInEvent;
import com.bratezo.superwish.bean.SignOutEvent;
import com.bratezo.superwish.bean.UserInfoChangedEvent;
import com.bratezo.superwish.fragment.base.BaseFragment;
import com.bratezo.superwish.model.RecommentDetailModel;
import com.bratezo.superwish.model.SignInUser;
import com.bratezo.superwish.model.base.LoadDataCompletedEvent;
import com.bratezo.superwish.model.base.LoadDataErrorEvent;
import com.bratezo.superwish.model.base.LoadDataType;
import com.bratezo.superwish.model.contact.RecommentBrief;
import com.bratezo.superwish.util.AppLog;
import com.bratezo.superwish.util.ImageLoaderHelper;
import com.bratezo.superwish.util.NetworkUtil;
import com.bratezo.superwish.util.StringUtils;
import com.bratezo.superwish.util.ToastType;
import com.bratezo.superwish.view.widget.CircleImageView;
import com.bratezo.superwish.view.widget.NumPicTextView;
import com.bratezo.superwish.view.widget.ProgressWheelNoBg;
import com.bratezo.superwish.view.widget.pieview.PieButtonLayout;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

import de.greenrobot.event.EventBus;

public class RecommendFragment extends BaseFragment {


    /**
     * Once retryCount reaches this, errors stop scheduling retryRunnable until a Refresh-type
     * completion or a user info change resets the count.
     */
    private static final int    MAX_RETRY_COUNT                 = 5;                    //最大重试次数
    /**
     * Five retries at this spacing add up to 100 seconds of waiting in total.
     */
    private static final int    RETRY_DELAY_MS                  = 20000;                //20秒


    private CircleImageView         avatarView;
    private TextView                subjectView;
    private TextView                areaView;
    private PieButtonLayout         pieLayout;
    private TextView                scoreView;
    private TextView                myScoreView;
    private View                    loadingView;
    private MainActivity mainActivity;
    private ProgressWheelNoBg       highRiskProgress;
    private ProgressWheelNoBg       midRiskProgress;
    private TextView                lowRiskProbability;
    private TextView                midRiskProbability;
    private TextView                highRiskProbability;


    private NumPicTextView          lowRiskCount;
    private NumPicTextView          midRiskCount;
    private NumPicTextView          highRiskCount;

    private View lowRiskContainer;
    private View midRiskContainer;
    private View highRiskContainer;

    private View    rootView;
    private ShimmerTextView setScoreTipView;
    private Shimmer         tipShimmer;

    /**
     * Ids used to look up pie items through findItemById; initPieButtons adds the low, mid and
     * high ones.
     */
    public static final int PIE_ID_NONE      = 10000;
    public static final int PIE_ID_LOW_RISK  = 10001;
    public static final int PIE_ID_MID_RISK  = 10002;
    public static final int PIE_ID_HIGH_RISK = 10003;
    private TextView        cityRankingView;
    private View            testPolicyView;
    private View            employTestContainer;

    /**
     * Set when a load fails while offline; the next CONNECTED network event clears it and triggers
     * a reload.
     */
    private boolean waitingForNetwork = false;

    private int             retryCount      = 0;    //重试次数
    /**
     * Latest summary read from the model for the current cache key. It is package-private so
     * BriefUpdateRunnable can read it, and it stays null until the first completed load.
     */
    RecommentBrief       brief;
    /**
     * Set when user info changes without a score change; the next matching RefreshDataEvent then
     * reloads even if data for the key is cached.
     */
    private boolean         needsReload     = false;

    /**
     * show the college count on a card
     * @param count
     * @param countView
     */
    private void showCount(int count,NumPicTextView countView) {
        if (countView != null) {
            countView.setNumber(count);
        }
    }

    /**
     * Order matters here. Views must be found before refreshUserInfo and initPieButtons use them,
     * and EventBus registration comes before loadData so the completion or error event for this
     * load can be received.
     */
    private void initViews(View view) {
        // mainActivity stays null when the fragment is hosted by any other activity.
        if (activity instanceof  MainActivity) {
            mainActivity = (MainActivity)activity;
        }

        view.findViewById(R.id.recommend_explain).setOnClickListener(new ExplainClickListener(this));

        cityRankingView = (TextView) view.findViewById(R.id.recommendfragment_city_ranking);
        pieLayout = (PieButtonLayout) view.findViewById(R.id.pie_layout);
        scoreView = (TextView) view.findViewById(R.id.text_score);

        View setScoreContainer = view.findViewById(R.id.set_score_container);
        myScoreView = (TextView) view.findViewById(R.id.recommendfragment_my_score_view);
        // clickListener is set by a field initializer, so it already exists when onCreateView
        // calls initViews.
        setScoreContainer.setOnClickListener(clickListener);
        myScoreView.setOnClickListener(clickListener);

        areaView = (TextView)view.findViewById(R.id.text_area);
        subjectView = (TextView)view.findViewById(R.id.text_subject);
        setScoreTipView = (ShimmerTextView) view.findViewById(R.id.recommed_set_score_tip);
        highRiskProgress = (ProgressWheelNoBg) view.findViewById(R.id.progress_employment_rate1);
        midRiskProgress = (ProgressWheelNoBg) view.findViewById(R.id.progress_employment_rate2);

        areaView.setOnClickListener(clickListener);
        subjectView.setOnClickListener(clickListener);

        lowRiskContainer = view.findViewById(R.id.recomment_low_risk_college_container);
        lowRiskContainer.setOnClickListener(clickListener);
        lowRiskProbability = (TextView) view.findViewById(R.id.low_risk_probability);
        lowRiskCount = (NumPicTextView)view.findViewById(R.id.low_risk_college_count);

        midRiskContainer = view.findViewById(R.id.recomment_mid_risk_college_container);
        midRiskContainer.setOnClickListener(clickListener);
        midRiskProbability = (TextView) view.findViewById(R.id.mid_risk_probability);
        midRiskCount = (NumPicTextView)view.findViewById(R.id.mid_risk_college_count);

        highRiskContainer = view.findViewById(R.id.recomment_high_risk_college_container);
        highRiskContainer.setOnClickListener(clickListener);
        highRiskProbability = (TextView) view.findViewById(R.id.high_risk_probability);
        highRiskCount = (NumPicTextView)view.findViewById(R.id.high_risk_college_count);

        loadingView = view.findViewById(R.id.recommend_loading_view);
        testPolicyView = view.findViewById(R.id.recommendfragment_test_policy);
        testPolicyView.setOnClickListener(new TestPolicyClickListener(this));

        employTestContainer = view.findViewById(R.id.recommendfragment_employ_test_container);
        employTestContainer.setOnClickListener(new EmployTestClickListener(this));

        avatarView = (CircleImageView) view.findViewById(R.id.recommendfragment_my_avater);
        refreshUserInfo();

        initPieButtons();


        EventBus.getDefault().register(this);

        // Cards start at zero before any data arrives.
        showCount(0,lowRiskCount);
        showCount(0,midRiskCount);
        showCount(0,highRiskCount);

        // The first load passes an extra true flag; reload uses the overload without it.
        RecommentDetailModel.getInstance().loadData(getCacheKey(), true);

        RelativeLayout.LayoutParams errorParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The error view fills the parent but starts below the shared head bar, offset by that
        // bar's height.
        errorParams.topMargin = getResources().getDimensionPixelSize(R.dimen.view_shared_headbar_height);
        addErrorView((ViewGroup) view, errorParams);

        hideErrorView();

        // Cards show placeholder values and stay disabled until real data arrives.
        showDefaultAdmissionInfo();
    }

    /**
     * Maps each count onto a wheel angle that caps at 300 from 50 colleges up. For example, 25
     * high-risk colleges give 25/50*300 = 150, and 60 give 300. The low-risk count has no wheel,
     * and a null brief leaves both wheels unchanged.
     */
    void updateProgress(RecommentBrief brief) {
        if (brief != null) {
            if (brief.high_risk_count >= 50) {
                highRiskProgress.setAngle(300, true);
            } else {
                // Dividing by 50.0 keeps the math in floating point, and the cast then truncates
                // the fraction.
                int angle = (int) (brief.high_risk_count / 50.0 * 300.0);
                highRiskProgress.setAngle(angle, true);
            }
            if (brief.mid_risk_count >= 50) {
                midRiskProgress.setAngle(300, true);
            } else {
                int angle = (int) (brief.mid_risk_count / 50.0 * 300.0);
                midRiskProgress.setAngle(angle, true);
            }
        }
    }

    private void initPieButtons() {
        pieLayout.setEnabled(false);
        // Each item starts with count 0. Later code finds the items by id, not by position.
        pieLayout.addItem(pieLayout.addPlainItem(PIE_ID_MID_RISK, getResources().getString(R.string.recomment_suggest), getResources().getColor(R.color.risk_mid_bg),0));
        pieLayout.addItem(pieLayout.addPlainItem(PIE_ID_HIGH_RISK, getResources().getString(R.string.recomment_sprint),  getResources().getColor(R.color.risk_high_bg),0));
        pieLayout.addItem(pieLayout.addPlainItem(PIE_ID_LOW_RISK, getResources().getString(R.string.recomment_safe),    getResources().getColor(R.color.risk_low_bg),0));
    }

    /**
     * One shared listener serves score, area, subject and the three risk cards, and
     * CardClickListener dispatches on the view id.
     */
    private View.OnClickListener clickListener = new CardClickListener(this);

    /**
     * Reads every value from the SignInUser singleton, so it shows whatever that object holds when
     * called. Subject codes 1, 2 and 3 select their own labels, and any other value shows the
     * not-set text.
     */
    private void refreshUserInfo() {
        scoreView.setText(String.valueOf(SignInUser.getInstance().getUserScore()));
        myScoreView.setText(String.valueOf(SignInUser.getInstance().getUserScore()));
        areaView.setText(StringUtils.stripAdministrativeSuffix(SignInUser.getInstance().getUserProvince()));
        loadAvatar();

        String subName = getResources().getString(R.string.myiflatfragment_not_set);
        switch (SignInUser.getInstance().getUserSubject()) {
            case 1:
                subName = getResources().getString(R.string.account_subjects_arts);
                break;
            case 2:
                subName = getResources().getString(R.string.account_subjects_science);
                break;
            case 3:
                subName = getResources().getString(R.string.account_subjects_none_1);
                break;
            default:
                break;
        }

        subjectView.setText(subName);
    }

    /**
     * Posted on the app's main handler for delayed retries. reload and the error handler remove
     * pending copies before posting, so at most one is queued.
     */
    private Runnable retryRunnable = new ReloadRunnable(this);

    /**
     * 显示默认的录取情况
     */
    private void showDefaultAdmissionInfo() {
        // The isAdded check guards getString, which needs the fragment attached to an activity.
        if (isAdded()) {
            // Fixed values 90, 70 and 40 fill the description format until a brief supplies real
            // possibilities.
            lowRiskProbability.setText(String.format(getString(R.string.admission_probility_des), 90));
            showCount(0,lowRiskCount);
            lowRiskContainer.setEnabled(false);

            midRiskProbability.setText(String.format(getString(R.string.admission_probility_des), 70));
            showCount(0,midRiskCount);
            midRiskContainer.setEnabled(false);

            highRiskProbability.setText(String.format(getString(R.string.admission_probility_des), 40));
            showCount(0,highRiskCount);
            highRiskContainer.setEnabled(false);
        }
    }

    /**
     * Copies the field into a local before the null check. A card is enabled only when its count
     * is above zero, so tapping a level with no colleges does nothing.
     */
    private void updateAdmissionInfo() {
        RecommentBrief brief = this.brief;
        if (brief != null) {

            lowRiskProbability.setText(String.format(getString(R.string.admission_probility_des), brief.low_risk_possibility));
            showCount(brief.low_risk_count,lowRiskCount);
            lowRiskContainer.setEnabled(brief.low_risk_count > 0);

            midRiskProbability.setText(String.format(getString(R.string.admission_probility_des), brief.mid_risk_possibility));
            showCount(brief.mid_risk_count,midRiskCount);
            midRiskContainer.setEnabled(brief.mid_risk_count > 0);

            highRiskProbability.setText(String.format(getString(R.string.admission_probility_des), brief.high_risk_possibility));
            showCount(brief.high_risk_count,highRiskCount);
            highRiskContainer.setEnabled(brief.high_risk_count > 0);
        }
    }

    /**
     * Joins the class name, score, subject and province; for example, score 600, subject 2 and
     * province P give "RecommendFragment600,2,P". Any change to these values produces a new key,
     * so events and cached data for the old values no longer match.
     */
    private String getCacheKey() {
        return RecommendFragment.class.getSimpleName() + SignInUser.getInstance().getUserScore() + "," + SignInUser.getInstance().getUserSubject() + "," + SignInUser.getInstance().getUserProvince();
    }

    private void loadAvatar() {
        if (avatarView != null) {
            ImageLoaderHelper.getInstance().displayImage(avatarView, SignInUser.getInstance().getUserIconUrl(), R.drawable.mypage_headbg_img);
        }
    }

    /**
     * Resets the pie counts and cards and shows the loader only once the view exists. It then
     * cancels any pending retry and requests data for the current key, and the results arrive
     * through the onEvent handlers.
     */
    @Override
    protected void reload() {
        if (rootView != null) {
            pieLayout.findItemById(PIE_ID_LOW_RISK).setCount(0);
            pieLayout.findItemById(PIE_ID_MID_RISK).setCount(0);
            pieLayout.findItemById(PIE_ID_HIGH_RISK).setCount(0);
            pieLayout.relayout(false);
            loadingView.setVisibility(View.VISIBLE);
            showDefaultAdmissionInfo();
        }

        SuperwishApplication.getMainHandler().removeCallbacks(retryRunnable);

        RecommentDetailModel.getInstance().loadData(getCacheKey());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the container's layout params are not applied to the root.
        rootView = inflater.inflate(R.layout.fragment_main_recommend, null);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is torn down, keeping this paired with the registration in
        // initViews.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public void onEvent(NetworkChangeEvent event) {
        // Only a connection that arrives while waitingForNetwork is set triggers a reload. The
        // flag is cleared first, so repeated CONNECTED events do not reload again.
        if (NetworkInfo.State.CONNECTED.equals(event.state)) {
            if (waitingForNetwork) {
                waitingForNetwork = false;
                reload();
            }
        }
    }

    public void onEvent(RefreshDataEvent event) {
        // Only refresh events keyed with this class's simple name apply. The shimmer restarts
        // every time, but a reload happens only when the model has nothing for the current key or
        // needsReload is set.
        if (event != null && RecommendFragment.class.getSimpleName().equals(event.getEventKey())) {
            startShimmer();

            if (RecommentDetailModel.getInstance().getData(getCacheKey()) == null || needsReload) {
                needsReload = false;
                refreshUserInfo();
                reload();
            }
        }
    }

    public void onEvent(RestartAnimationEvent event) {
        restartProgressAnimation();

    }

    /**
     * Sign-in and sign-out only update the avatar here; the text fields refresh through
     * UserInfoChangedEvent or RefreshDataEvent.
     */
    public void onEvent(SignInEvent event){
        loadAvatar();
    }

    public void onEvent(SignOutEvent event){
        loadAvatar();
    }

    /**
     * A score change reloads at once. Any other change, or a null event, only sets needsReload,
     * which defers the reload to the next matching RefreshDataEvent. In every case retries start
     * counting from zero again.
     */
    public void onEvent(UserInfoChangedEvent event) {
        retryCount = 0;
        if (event != null && event.isScoreChanged) {
            needsReload = false;
            refreshUserInfo();
            reload();
        }else {
            needsReload = true;
        }
    }

    /**
     * Package-private so CardClickListener can call it. The null checks cover calls made before
     * initViews has bound the wheels.
     */
    final void restartProgressAnimation() {
        if (highRiskProgress != null && midRiskProgress != null) {
            this.highRiskProgress.startSpinning();
            this.midRiskProgress.startSpinning();
        }
    }

    /**
     * Ignores results for any other key, including loads started under an older score, subject or
     * province. Only a Refresh-type result resets the retry state, hides the loader and error
     * view, animates the pie relayout and can show the score-too-low message. Other result types
     * only update the cards, the pie and the ranking.
     */
    public void onEvent(LoadDataCompletedEvent event) {
        if (event != null && event.getEventKey() != null && getCacheKey().equals(event.getEventKey())) {
            if (event.getType() == LoadDataType.Refresh) {
                retryCount = 0;
                waitingForNetwork = false;
                loadingView.setVisibility(View.GONE);
                hideErrorView();
            }

	        brief = RecommentDetailModel.getInstance().getData(getCacheKey());
            updateAdmissionInfo();
            // A Refresh result with no mid-risk colleges shows the score-too-low snackbar.
            if (event.getType() == LoadDataType.Refresh && brief.mid_risk_count <= 0) {
                showSnackbar(R.string.score_too_low);
            }
            if (brief != null) {
                pieLayout.findItemById(PIE_ID_LOW_RISK).setCount(brief.low_risk_count);
                pieLayout.findItemById(PIE_ID_MID_RISK).setCount(brief.mid_risk_count);
                pieLayout.findItemById(PIE_ID_HIGH_RISK).setCount(brief.high_risk_count);
                pieLayout.relayout(event.getType() == LoadDataType.Refresh);
            }

            // The wheels update 200 ms later through BriefUpdateRunnable, which reads the brief
            // field when it runs.
            Handler handler = new Handler();
            Runnable action = new BriefUpdateRunnable(this);
            handler.postDelayed(action, 200);

            cityRankingView.setText(String.valueOf(brief.rank));
        }
    }

    /**
     * Only the first failure in a series shows the no-internet toast, because later attempts find
     * retryCount above zero. An offline failure waits for a NetworkChangeEvent and does not count
     * as a retry. An online failure schedules a retry 20 seconds later, up to MAX_RETRY_COUNT
     * times, so the sixth consecutive online failure schedules nothing. The loader is hidden in
     * every case.
     */
    public void onEvent(LoadDataErrorEvent event) {
        if (event != null && event.getEventKey() != null && getCacheKey().equals(event.getEventKey())) {
            if (retryCount == 0) {
                showToast(R.string.no_internet_available, ToastType.ERROR);
            }
            if (!NetworkUtil.isNetworkConnected(SuperwishApplication.getAppContext())) {
                hideErrorView();
                waitingForNetwork = true;
            } else {
                if (retryCount < MAX_RETRY_COUNT) {
                    retryCount++;
                    SuperwishApplication.getMainHandler().removeCallbacks(retryRunnable);
                    SuperwishApplication.getMainHandler().postDelayed(retryRunnable, RETRY_DELAY_MS);

                    AppLog.logDebug(RecommendFragment.class.getSimpleName(), "retry load, count:" + retryCount);
                }
            }
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces any running shimmer on the set-score tip with a fresh one.
     */
    private void startShimmer() {
        stopShimmer();
        tipShimmer = new Shimmer();
        tipShimmer.start(setScoreTipView);
    }

    /**
     * Only a shimmer that is still animating is cancelled and dropped; a finished one stays
     * referenced until startShimmer replaces it.
     */
    private void stopShimmer() {
        if (tipShimmer != null && tipShimmer.isAnimating()) {
            tipShimmer.cancel();
            tipShimmer = null;
        }
    }

    @Override
    public void onPause() {
        // The shimmer stops while the fragment is paused; onResume restarts it along with the
        // progress wheels.
        stopShimmer();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        restartProgressAnimation();

        startShimmer();
    }

    /**
     * Public wrapper around stopShimmer.
     */
    public void cancelShimmer() {
        stopShimmer();
    }
}
