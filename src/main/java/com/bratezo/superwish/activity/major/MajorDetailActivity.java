/*
 * Shows the details of one major, identified by an int id read from the launching intent. onCreate
 * registers on the EventBus and asks MajorDetailModel to load that id. The LoadDataCompletedEvent
 * and LoadDataErrorEvent handlers act only on events whose key is the id as a string; a successful
 * load fills the head bar title, code, years, description, courses, ranking list and follow icon.
 * Package-private helper listeners (BackClickListener, TabTitleListener, RankingItemClickListener)
 * hold this activity and read its package-private fields. The follow and share buttons check for a
 * network first and do nothing until majorData has been loaded.
 */
package com.bratezo.superwish.activity.major;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.activity.base.BaseActivity;
import com.bratezo.superwish.adapter.major.MajorRankingAdapter;
import com.bratezo.superwish.bean.SignInEvent;
import com.bratezo.superwish.helper.SessionExpiryHelper;
import com.bratezo.superwish.model.GlobalData;
import com.bratezo.superwish.model.MajorDetailModel;
import com.bratezo.superwish.model.NetRequestUtil;
import com.bratezo.superwish.model.base.LoadDataCompletedEvent;
import com.bratezo.superwish.model.base.LoadDataErrorEvent;
import com.bratezo.superwish.model.contact.MajorDetailData;
import com.bratezo.superwish.util.DialogHelper;
import com.bratezo.superwish.util.NetworkUtil;
import com.bratezo.superwish.util.StringUtils;
import com.bratezo.superwish.util.ToastType;
import com.bratezo.superwish.view.ActivityNavigator;
import com.bratezo.superwish.view.error.ErrorType;
import com.bratezo.superwish.view.major.MajorTab;
import com.bratezo.superwish.view.major.MajorTabContentContainer;
import com.bratezo.superwish.view.share.PageTitleBar;
import com.bratezo.superwish.view.share.PageTitleListener;
import com.bratezo.superwish.view.widget.HeadBar;
import com.bratezo.superwish.view.widget.HeadBarActionListener;
import com.umeng.socialize.media.UMImage;

import de.greenrobot.event.EventBus;

import org.apache.http.util.TextUtils;

public class MajorDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra key for the major id; when it is absent, getIntExtra leaves majorId at 0.
     */
    public static final String EXTRA_MAJOR_CID = "major_cid";
    private Dialog shareDialog;
    private View headerView;
    private PageTitleBar tabTitleBar;
    private int headerMinHeight;
    /**
     * While true, onClick sends no follow request, so a second tap cannot start a parallel one.
     */
    boolean requesting = false;
    private ScrollView scrollView;
    ImageView followImage;
    int majorId;
    /**
     * The last loaded detail; it stays null until the first successful load, and follow and share
     * are no-ops until then.
     */
    MajorDetailData majorData;
    private TextView descriptionView;
    private TextView majorCodeView;
    private TextView coursesView;
    /**
     * Set from the "skipFromPush" intent extra; when true, the first back action opens the main
     * screen and clears the flag. BackClickListener shares it.
     */
    Boolean skipFromPush;
    private TextView followText;
    private TextView yearsView;
    private MajorRankingAdapter rankingAdapter;
    private ListView rankingListView;
    private TextView rankingEmptyView;
    /**
     * Package-private so that TabTitleListener can switch the visible tab.
     */
    MajorTabContentContainer contentContainer;
    private HeadBar headBar;
    /**
     * Key that ties model events to this screen; for example, majorId 42 gives "42", and events
     * keyed for other majors are ignored.
     */
    private String getMajorIdKey() {
        return String.valueOf(majorId);
    }

    /**
     * A null argument leaves the screen unchanged; otherwise the data is stored in majorData
     * first, so the follow and share actions can use it.
     */
    private void showMajorDetail(MajorDetailData data) {
        if (data != null) {
            majorData = data;
            headBar.setTitle(data.major_name);
            majorCodeView.setText(data.major_code);
            // Only the first character of years is converted by chineseNumeralToDigit, so years
            // must be non-null and non-empty here or substring throws.
            yearsView.setText(StringUtils.chineseNumeralToDigit(data.years.substring(0,1)));

            // An empty or null description shows the shared "no info" tip instead of blank text;
            // courses below follow the same rule.
            if (TextUtils.isEmpty(data.major_description)) {
                descriptionView.setText(R.string.major_detail_no_info_tip);
            } else {
                descriptionView.setText(data.major_description);
            }

            if (TextUtils.isEmpty(data.courses)) {
                coursesView.setText(R.string.major_detail_no_info_tip);
            } else {
                coursesView.setText(data.courses);
            }

            // A null or empty ranking list shows the empty view and leaves the adapter untouched.
            if (data.ranking == null || data.ranking.size() == 0) {
                rankingEmptyView.setVisibility(View.VISIBLE);
            } else {
                rankingEmptyView.setVisibility(View.GONE);
                rankingAdapter.setRankings(data.ranking);
            }

            // The icon reflects the server's followed flag, so after a reload it shows the latest
            // follow state.
            followImage.setImageResource(data.followed ? R.drawable.ic_guanzhu_ed : R.drawable.ic_guanzhu_normal);
        }
    }

    /**
     * Created during field initialisation with a reference to this activity; the listener reads
     * skipFromPush only when it is clicked, by which time onCreate has set it.
     */
    private HeadBarActionListener headBarListener = new BackClickListener(this);

    /**
     * Must run after setContentView, because every lookup here uses findViewById on the inflated
     * layout.
     */
    private void initViews() {
        headBar = (HeadBar) findViewById(R.id.major_headbar);
        headBar.setOnHeadBarClickListener(headBarListener);

        followImage = (ImageView) findViewById(R.id.majordetailactivity_follow);
        followImage.setOnClickListener(this);
        majorCodeView = (TextView) findViewById(R.id.major_id);
        yearsView = (TextView) findViewById(R.id.major_years);
        descriptionView = (TextView) findViewById(R.id.major_description);
        coursesView = (TextView) findViewById(R.id.major_course_list);
        rankingEmptyView = (TextView) findViewById(R.id.major_ranking_empty);

        rankingListView = (ListView) findViewById(R.id.major_ranking_list_view);
        rankingAdapter = new MajorRankingAdapter(this);
        rankingListView.setAdapter(rankingAdapter);
        rankingListView.setOnItemClickListener(new RankingItemClickListener(this));

        contentContainer = (MajorTabContentContainer) findViewById(R.id.major_content_frame_container);
        // Starts on the Info tab, which matches title index 0 passed to setTitles below.
        contentContainer.showTab(MajorTab.Info);

        tabTitleBar = (PageTitleBar) findViewById(R.id.major_tab_indicator);
        tabTitleBar.setTitles(getTabTitles(), 0);
        tabTitleBar.setOnTitleClickListener(tabSelectListener);

        RelativeLayout.LayoutParams errorParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The top margin equals the head bar height, so the error view covers the content while
        // the head bar and its back button stay reachable.
        errorParams.topMargin = getResources().getDimensionPixelSize(R.dimen.view_shared_headbar_height);
        ViewGroup rootContainer = (ViewGroup) findViewById(R.id.major_root_container);
        addErrorView(rootContainer, errorParams);

        //初始化滚动条及其顶部栏
        initScrollHeader();

        //初始化关注区的文本
        followText = (TextView) findViewById(R.id.college_detail_follow_txt);
        // This button and the follow icon share one click branch in onClick.
        findViewById(R.id.college_detail_follow).setOnClickListener(this);
        findViewById(R.id.college_detail_share).setOnClickListener(this);
    }

    private void initScrollHeader() {
        scrollView = (ScrollView) findViewById(R.id.major_scroll_container);
        scrollView.smoothScrollTo(0, 20);
        headerView = findViewById(R.id.major_header_view_container);
        //计算最小高度
        headerMinHeight = getResources().getDimensionPixelOffset(R.dimen.major_detail_header_container_min_height);
    }


    /**
     * Title order must match the indexes TabTitleListener maps: 0 is Info, 1 is Course and 2 is
     * Ranking.
     */
    private String[] getTabTitles() {
        return new String[]{
                getResources().getString(R.string.major_tab_info),
                getResources().getString(R.string.major_tab_course),
                getResources().getString(R.string.major_tab_ranking),
        };
    }

    private PageTitleListener tabSelectListener = new TabTitleListener(this);

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both follow controls send the inverse of majorData.followed; for example, a followed
            // major sends false to unfollow. The clicked view is passed along to the request.
            case R.id.college_detail_follow:
            case R.id.majordetailactivity_follow:
                if (NetworkUtil.isNetworkAvailable(SuperwishApplication.getAppContext())) {
                    if (majorData != null && !requesting) {
                        NetRequestUtil.requestMajorInteresting(majorId, !majorData.followed,
                                new MajorFollowListener(this), this, v);
                    }
                } else {
                    showToastWithType(R.string.no_internet_available, ToastType.ERROR);
                }
                break;
            case R.id.college_detail_share:
                showShareDialog();
                break;
        }
    }


    /**
     * Checks run in order: network, then loaded data, then whether a dialog is already showing.
     * This keeps a second tap from stacking another dialog.
     */
    private void showShareDialog() {
        boolean isAvaiable = NetworkUtil.isNetworkAvailable(SuperwishApplication.getAppContext());
        if (!isAvaiable) {
            showToastWithType(R.string.no_internet_available, ToastType.ERROR);
            return;
        }

        if (majorData == null) {
            return;
        }

        if (shareDialog == null || !shareDialog.isShowing()) {
            // The start icon is decoded again for each new dialog and stored in GlobalData as well
            // as wrapped in the UMImage.
            Bitmap sharedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.start_icon);
            UMImage sharedImage = new UMImage(this, sharedBitmap);
            GlobalData.getInstance().setSharedBitmap(sharedBitmap);

            shareDialog = DialogHelper.showShareDialog(this,
                    "示例应用",
                    majorData.major_name,
                    TextUtils.isEmpty(majorData.share_url) ? "http://share.example" : majorData.share_url,
                    sharedImage,
                    2);
            shareDialog.show();
        }
    }

    /**
     * Reloads the same id; the result arrives through the same onEvent handlers as the first load.
     */
    @Override
    protected void refreshData() {
        MajorDetailModel.getInstance().loadMajorID(majorId);
    }

    @Override
    public void onBackPressed() {
        // Same rule as BackClickListener: the flag is cleared, so after returning from the main
        // screen the next back press finishes normally.
        if (skipFromPush) {
            skipFromPush = false;
            ActivityNavigator.openMain(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate; without an intent, majorId stays 0.
        Intent intent = getIntent();
        if (intent != null) {
            majorId = intent.getIntExtra(EXTRA_MAJOR_CID, 0);
            skipFromPush = intent.getBooleanExtra("skipFromPush", false);
        }

        SessionExpiryHelper.dismissDialog();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_major_detail);
        initViews();
        // The loading view stays until a matching completed or error event arrives.
        showErrorView(ErrorType.Loading);

        //注册事件监听
        EventBus.getDefault().register(this);

        //加载专业详情
        MajorDetailModel.getInstance().loadMajorID(majorId);
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops further events from reaching this destroyed activity. A share dialog
        // still showing is dismissed, because a dialog left open past its activity leaks its
        // window.
        EventBus.getDefault().unregister(this);
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
        super.onDestroy();
    }

    //处理重新登录成功后，再次加载数据
    public void onEvent(SignInEvent e){
        MajorDetailModel.getInstance().loadMajorID(majorId);
    }

    public void onEvent(LoadDataCompletedEvent event) {
        if (event == null || event.getEventKey() == null) return;
        if (event.getEventKey().equals(getMajorIdKey())) {
            MajorDetailData data = MajorDetailModel.getInstance().getData(getMajorIdKey());
            // When handleStatusCode returns true for the status carried in the data, the cached
            // model state is reset and an error view is shown instead of the details.
            if (data != null && SessionExpiryHelper.handleStatusCode(this, data.getStatus(), data.getErrorInfo())){
                MajorDetailModel.getInstance().reset();
                showErrorView(ErrorType.Error);
                return;
            }
            // A completed event without cached data counts as "no data" rather than a failure.
            if (data == null) {
                showErrorView(ErrorType.NoData);
            } else {
                hideErrorView();
                showMajorDetail(data);
            }
        }
    }

    public void onEvent(LoadDataErrorEvent event) {
        if (event == null || event.getEventKey() == null) return;
        if (event.getEventKey().equals(getMajorIdKey())) {
            // The network state at the moment of the error picks which error view is shown:
            // network unavailable or generic error.
            if (!NetworkUtil.isNetworkAvailable(SuperwishApplication.getAppContext())) {
                showErrorView(ErrorType.NetworkNotAvailable);
            } else {
                showErrorView(ErrorType.Error);
            }

        }
    }
}
