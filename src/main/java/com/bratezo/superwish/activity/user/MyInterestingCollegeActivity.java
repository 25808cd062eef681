/*
 * Shows the signed-in user's followed colleges in a paged list backed by the shared
 * FollowCollegesListModel singleton, and lets the user pick two or more of them to compare. Loaded
 * data arrives through the event-bus onEvent handlers, which act only on events whose key is this
 * class's simple name. getContentView then pushes the model's colleges into the adapter. Follow
 * and unfollow events edit the adapter directly instead of refetching. The compareEnabled flag
 * gates the compare button and is recomputed after every count change: more than one college
 * enables it. enterCompareMode and exitCompareMode switch the adapter's select mode, and a back
 * press leaves compare mode before it closes the screen. When a refresh hits a session status that
 * handleStatusCode deals with, refreshOnSignIn defers the reload to the next SignInEvent.
 */
package com.bratezo.superwish.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.activity.base.RefreshLoadMoreListActivity;
import com.bratezo.superwish.adapter.college.CheckChangeListener;
import com.bratezo.superwish.adapter.college.InterestingCollegeListAdapter;
import com.bratezo.superwish.bean.CollegeChangeFollowedEvent;
import com.bratezo.superwish.bean.RefreshDataEvent;
import com.bratezo.superwish.bean.SignInEvent;
import com.bratezo.superwish.helper.SessionExpiryHelper;
import com.bratezo.superwish.model.FollowCollegesListModel;
import com.bratezo.superwish.model.base.LoadDataCompletedEvent;
import com.bratezo.superwish.model.base.LoadDataErrorEvent;
import com.bratezo.superwish.model.base.LoadDataType;
import com.bratezo.superwish.model.base.ModelBase;
import com.bratezo.superwish.model.contact.College;
import com.bratezo.superwish.model.contact.CollegeListData;
import com.bratezo.superwish.util.NetworkUtil;
import com.bratezo.superwish.util.ToastType;
import com.bratezo.superwish.view.ActivityNavigator;
import com.bratezo.superwish.view.error.ErrorType;
import com.bratezo.superwish.view.widget.HeadBar;
import com.bratezo.superwish.view.widget.HeadBarActionListener;

import de.greenrobot.event.EventBus;

/**
 * 用户关注学校列表
 */
public class MyInterestingCollegeActivity extends RefreshLoadMoreListActivity<CollegeListData> implements
        View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * 代表比较模式按钮是否可用
     */
    boolean compareEnabled = false;

    /**
     * 用户登录成功后是否需要刷新
     */
    private boolean refreshOnSignIn = false;

    /**
     * 头布局
     */
    HeadBar headBar;

    /**
     * ListView Adapter
     */
    InterestingCollegeListAdapter collegeAdapter;

    /**
     * 底部比较按钮
     */
    private Button compareButton;

    /**
     * HeadBar
     */
    private HeadBarActionListener headBarListener = new MyInterestingCollegeHeaderListener(this);

    /**
     * 选择监听器
     */
    private CheckChangeListener selectionListener = new MyInterestingCollegeSelectionListener(this);

    /**
     * 显示关注学校数据
     */
    private void getContentView() {
        // Replaces the adapter contents with the model's colleges; both callers check that the
        // result and its list are non-null and non-empty before calling.
        collegeAdapter.setColleges(getModel().getResult().colleges);
        hideErrorView();
        // Passes 1 when the model reports more pages and 0 otherwise.
        listView.setHas(getModel().hasMore() ? 1 : 0);

        // Comparing needs at least two colleges. With 2 the right header text gets the selector
        // colour and compareEnabled is set; with 1 or 0 it gets the fixed disabled colour and
        // clicks are ignored.
        if (getModel().getResult().colleges.size() > 1) {
            // 能进行数据比较
            compareEnabled = true;
            headBar.getRightTextView().setTextColor(
                    getResources().getColorStateList(R.color.header_bar_text_color_selector));
        } else {
            compareEnabled = false;
            headBar.getRightTextView().setTextColor(
                    getResources().getColor(R.color.header_disenable_color));
        }
    }

    /**
     * 进入对比模式
     */
    final void enterCompareMode() {
        // The guard makes a repeated call a no-op, so title, text and colour are only switched
        // once.
        if (!collegeAdapter.isSelectMode()) {
            collegeAdapter.setSelectMode(true);
            headBar.getRightTextView().setText(R.string.ok_text);
            headBar.setTitle(getString(R.string.myiflat_compare_title));
            // Left button type 4 here is undone by type 1 in exitCompareMode, so the two calls
            // must stay paired.
            headBar.setLeftButtonType(4);
            // 学校进入对比模式到后对比按钮不可用
            headBar.getRightTextView().setTextColor(
                    getResources().getColor(R.color.header_disenable_color));
        }
    }

    /**
     * 退出对比模式
     */
    final void exitCompareMode() {
        // The count check below runs even when select mode was already off, so this method also
        // recomputes compareEnabled from the adapter's current size.
        if (collegeAdapter.isSelectMode()) {
            collegeAdapter.setSelectMode(false);
            headBar.getRightTextView().setText(R.string.myiflat_compare);
            headBar.setTitle(getString(R.string.myiflatfragment_my_college_tip));
            headBar.setLeftButtonType(1);
        }

        // 退出对比模式，根据条目的个数进行动态的设置
        if (collegeAdapter.getCount() > 1) {
            // 能进行数据比较
            compareEnabled = true;
            headBar.getRightTextView().setTextColor(
                    getResources().getColorStateList(R.color.header_bar_text_color_selector));
        } else {
            compareEnabled = false;
            headBar.getRightTextView().setTextColor(
                    getResources().getColor(R.color.header_disenable_color));
        }
    }

    @Override
    public void showErrorView(ErrorType errorType) {
        super.showErrorView(errorType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_interestingcollege;
    }

    @Override
    protected int getListViewId() {
        return R.id.mycollege_listview;
    }

    @Override
    protected BaseAdapter createAdapter() {
        // Returns the adapter built in initViews; the field stays null until initViews has run.
        return collegeAdapter;
    }

    @Override
    protected void initViews() {
        // Lazy creation keeps the same adapter, and its data, if initViews runs more than once.
        if (collegeAdapter == null) {
            collegeAdapter = new InterestingCollegeListAdapter(this);
        }
        listView.setAdapter(collegeAdapter);
    }

    @Override
    protected ModelBase<CollegeListData> getModel() {
        // The model is a process-wide singleton, so its result outlives this activity and is
        // shared with any other user of it.
        return FollowCollegesListModel.getInstance();
    }

    @Override
    protected void initData() {
        // Tags the shared model with this screen's key so its completion and error events pass the
        // key filters in the onEvent handlers.
        FollowCollegesListModel.getInstance().setEventKey(getEventKey());
    }

    @Override
    public void onBackPressed() {
        // While selecting, back only leaves compare mode; a second press closes the activity.
        if (collegeAdapter.isSelectMode()) {
            exitCompareMode();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 点击对比按钮
            case R.id.mycollge_compare:
                // The flag, not the button state, decides; with fewer than two colleges a click
                // does nothing.
                if (!compareEnabled) {
                    // 对比功能不可用
                    break;
                }
                if (collegeAdapter.isSelectMode()) {
                    // In select mode a click confirms. Navigation happens only with two or more
                    // selected ids, and only when the network is available; 0 or 1 selections are
                    // silently ignored.
                    int ids[] = collegeAdapter.getSelectedIds();
                    if (ids.length >= 2) {
                        // 友盟统计学校对比
                        SuperwishApplication.getAnalytics().onEvent("MySchoolCompareConfirm");
                        if (!NetworkUtil.isNetworkAvailable(SuperwishApplication.getAppContext())) {
                            showToastWithType(R.string.no_internet_available, ToastType.ERROR);
                        } else {
                            ActivityNavigator.openCollegeCompare(this, ids);
                        }
                    }
                } else {
                    // Outside select mode the first click only switches into compare mode.
                    enterCompareMode();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //清除session过期对话框
        SessionExpiryHelper.dismissDialog();

        // 加载数据
        showErrorView(ErrorType.Loading);

        // 设置暂无学校Layout
        errorView.setEmptyDataImageResId(R.drawable.setting_attention_add_btn_selector);
        errorView.setEmptyDataResId(R.string.myiflat_myfollow_college_empty);

        // Tapping the empty-data view is handled by a separate listener that receives this
        // activity.
        errorView.setOnNoDataClickListener(new MyInterestingCollegeClickListener(this));

        // 获取自定义HeadBar
        headBar = (HeadBar) findViewById(R.id.mycollege_headbar);
        compareButton = (Button) findViewById(R.id.mycollge_compare);
        compareButton.setOnClickListener(this);

        headBar.setOnHeadBarClickListener(headBarListener);
        listView.setOnItemClickListener(this);

        // 禁止下拉刷新
        listView.disablePullRefresh();

        // 设置对比模式不可用
        headBar.getRightTextView().setTextColor(
                getResources().getColor(R.color.header_disenable_color));
        // This call dereferences collegeAdapter, which only initViews creates, so initViews must
        // have run by this point.
        collegeAdapter.setSelectionListener(selectionListener);

    }

    /**
     * Keeps the list in step with follow changes made elsewhere without a network reload.
     */
    public void onEvent(CollegeChangeFollowedEvent event) {
        if (collegeAdapter != null) {
            if (event.followed) {
                collegeAdapter.addCollege(event.college);
            } else {
                collegeAdapter.removeCollegeById(event.college.college_id);
            }

            // 判断学校数量，动态设置对比按钮是否可用
            if (collegeAdapter.getCount() > 1) {
                // 能进行数据比较
                compareEnabled = true;
                headBar.getRightTextView().setTextColor(
                        getResources().getColorStateList(R.color.header_bar_text_color_selector));
            } else {
                compareEnabled = false;
                headBar.getRightTextView().setTextColor(
                        getResources().getColor(R.color.header_disenable_color));
            }

            // 重新加载
            if (collegeAdapter.getCount() == 0) {
                if (getModel().hasMore()) {
                    EventBus.getDefault().post(RefreshDataEvent.build(getEventKey()));
                } else {
                    showErrorView(ErrorType.NoData);
                }
            } else {
                hideErrorView();
            }
        }
    }

    public void onEvent(RefreshDataEvent event) {
        // Acts only when the event key equals this class's simple name and the model holds no
        // colleges. For example, a refresh request while colleges are listed is ignored.
        if (event != null && event.getEventKey() != null
                && this.getClass().getSimpleName().equals(event.getEventKey())
                && (getModel().getResult() == null || getModel().getResult().colleges == null
                        || getModel().getResult().colleges.size() <= 0)) {
            //show loading
            showErrorView(ErrorType.Loading);
            // Re-assigns the key on the shared model before refreshing so the resulting load
            // events match this screen's filter.
            FollowCollegesListModel.getInstance().setEventKey(getEventKey());
            refreshData();
        }
    }

    //登录事件，需要时重新刷新
    public void onEvent(SignInEvent event) {
        // One-shot: the flag is cleared before refreshing, so later sign-ins do not refetch again.
        if (refreshOnSignIn) {
            refreshOnSignIn = false;
            refreshData();
        }
    }

    @Override
    public void onEvent(LoadDataCompletedEvent event) {
        if (event != null && getEventKey() != null
                && getEventKey().equals(event.getEventKey())) {

            // Because of the && order, handleStatusCode is consulted only for non-cache loads that
            // have a result. When it returns true, a refresh waits for the next sign-in and a
            // load-more only resets the footer. Any other outcome shows the colleges if there are
            // some, or the empty view.
            if (getModel() != null && getModel().getResult() != null &&
                    event.getType() != LoadDataType.LoadFromCache && SessionExpiryHelper.handleStatusCode(this, getModel().getResult().getStatus(), getModel().getResult().getErrorInfo())) {
                if (event.getType() == LoadDataType.Refresh) {
                    refreshOnSignIn = true;
                } else if (event.getType() == LoadDataType.LoadMore) {
                    if (listView != null) {
                        listView.setHas(getModel().hasMore() ? 1 : 0);
                        listView.showPullToRefreshMore();
                    }
                }
            } else if (getModel().getResult() != null && getModel().getResult().colleges != null && getModel().getResult().colleges.size() > 0) {
                // 返回的有数据，默认显示数据，不提示错误
                getContentView();
            } else {
                // 获取数据失败暂无数据
                showErrorView(ErrorType.NoData);
            }
        }
    }

    @Override
    public void onEvent(LoadDataErrorEvent event) {
        if (event != null && getEventKey() != null
                && getEventKey().equals(event.getEventKey())) {
            // Base error handling runs first; any colleges the model still holds are then kept on
            // screen.
            super.onEvent(event);

            if (getModel().getResult() != null && getModel().getResult().colleges != null && getModel().getResult().colleges.size() > 0) {
                // 返回的有数据，默认显示数据
                getContentView();
            }

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (collegeAdapter == null) {
            return;
        }

        // ListView positions count header views, so they are subtracted. With one header, position
        // 1 maps to college index 0.
        College college = collegeAdapter.getCollege(position - listView.getHeaderViewsCount());
        if (college != null) {
            ActivityNavigator.openCollegeDetail(this, college, college.college_id);
        }
    }

    @Override
    protected boolean shouldLoadFromCache() {
        // Loads always go to the network, never the cache.
        return false;
    }

    @Override
    protected String getEventKey() {
        // The key is the class's simple name, the same string the RefreshDataEvent handler
        // compares against.
        return this.getClass().getSimpleName();
    }
}
