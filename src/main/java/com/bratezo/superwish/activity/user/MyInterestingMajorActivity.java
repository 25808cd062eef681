/*
 * Shows the signed-in user's followed majors in a paged list backed by the shared
 * FollowMajorsListModel singleton. Loads are filtered by an event key equal to the class's simple
 * name. Follow and unfollow events edit the adapter in place, and posting a RefreshDataEvent
 * reloads the list once it is empty. A long press opens a two-option dialog whose listener
 * receives the clicked position and view. When a refresh hits a session status that
 * handleStatusCode deals with, refreshPending defers the reload until the next SignInEvent.
 */
package com.bratezo.superwish.activity.user;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.bratezo.superwish.R;
import com.bratezo.superwish.activity.base.RefreshLoadMoreListActivity;
import com.bratezo.superwish.adapter.major.MajorAdapter;
import com.bratezo.superwish.bean.MajorChangeFollowedEvent;
import com.bratezo.superwish.bean.RefreshDataEvent;
import com.bratezo.superwish.bean.SignInEvent;
import com.bratezo.superwish.helper.SessionExpiryHelper;
import com.bratezo.superwish.model.FollowMajorsListModel;
import com.bratezo.superwish.model.base.LoadDataCompletedEvent;
import com.bratezo.superwish.model.base.LoadDataErrorEvent;
import com.bratezo.superwish.model.base.LoadDataType;
import com.bratezo.superwish.model.base.ModelBase;
import com.bratezo.superwish.model.contact.Major;
import com.bratezo.superwish.model.contact.MajorListData;
import com.bratezo.superwish.view.ActivityNavigator;
import com.bratezo.superwish.view.error.ErrorType;

import de.greenrobot.event.EventBus;

public class MyInterestingMajorActivity extends RefreshLoadMoreListActivity<MajorListData>
        implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    MajorAdapter majorAdapter;

    /**
     * Set when a refresh load hits a session status that handleStatusCode deals with; the next
     * SignInEvent clears it and refreshes once.
     */
    private boolean refreshPending = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_interestingmajor;
    }

    @Override
    protected int getListViewId() {
        return R.id.mymajor_listview;
    }

    @Override
    protected BaseAdapter createAdapter() {
        // Returns the adapter created in initViews; it is null until initViews has run.
        return majorAdapter;
    }

    @Override
    protected void initViews() {
        // Lazy creation keeps one adapter, and its data, across repeated initViews calls.
        if (majorAdapter == null) {
            majorAdapter = new MajorAdapter(this);
        }
        listView.setAdapter(majorAdapter);
    }

    @Override
    protected ModelBase<MajorListData> getModel() {
        return FollowMajorsListModel.getInstance();
    }

    @Override
    protected String getEventKey() {
        return this.getClass().getSimpleName();
    }

    @Override
    protected void initData() {
        // Tags the shared model so its load events carry this screen's key and pass the onEvent
        // filters.
        FollowMajorsListModel.getInstance().setEventKey(getEventKey());
    }

    @Override
    protected boolean shouldLoadFromCache() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //清除session过期对话框
        SessionExpiryHelper.dismissDialog();

        //加载数据
        showErrorView(ErrorType.Loading);

        errorView.setEmptyDataImageResId(R.drawable.setting_attention_add_btn_selector);
        errorView.setEmptyDataResId(R.string.myiflat_myfollow_major_empty);
        // Tapping the empty-data view is handled by a listener that receives this activity.
        errorView.setOnNoDataClickListener(new MyInterestingMajorClickListener(this));

        // 禁止下拉刷新,设置onItemLongClick
        listView.disablePullRefresh();
        // Only long clicks are wired here; a regular click reaches onItemClick only if it is
        // registered as the list's item listener elsewhere.
        listView.setOnItemLongClickListener(this);
    }

    /**
     * Applies follow changes from other screens directly to the list, with no reload.
     */
    public void onEvent(MajorChangeFollowedEvent event) {
        if (majorAdapter != null) {
            if (event.followed) {
                majorAdapter.addMajor(event.major);
            } else {
                majorAdapter.removeMajorById(event.major.major_id);
            }

            // 重新加载
            if (majorAdapter.getCount() == 0) {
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
        // Reloads only for an event carrying this class's simple name while the model holds no
        // majors.
        if (event != null && event.getEventKey() != null
                && this.getClass().getSimpleName().equals(event.getEventKey())
                && (getModel().getResult() == null || getModel().getResult().majors == null
                        || getModel().getResult().majors.size() <= 0)) {
            showErrorView(ErrorType.Loading);
            // Re-assigns the key before refreshing so the resulting events match this screen's
            // filter.
            FollowMajorsListModel.getInstance().setEventKey(getEventKey());
            refreshData();

        }
    }

    /**
     * One-shot deferred refresh: the flag is reset before refreshData.
     */
    public void onEvent(SignInEvent event) {
        if (refreshPending) {
            refreshPending = false;
            refreshData();
        }
    }

    @Override
    public void onEvent(LoadDataCompletedEvent event) {
        if (event != null && getEventKey() != null &&
                getEventKey().equals(event.getEventKey())) {

            // Thanks to the && order, handleStatusCode runs only for non-cache loads with a
            // result. When it returns true, a refresh is deferred to sign-in and a load-more only
            // resets the footer.
            if (getModel() != null && getModel().getResult() != null && event.getType() != LoadDataType.LoadFromCache &&
                    SessionExpiryHelper.handleStatusCode(this, getModel().getResult().getStatus(), getModel()
                            .getResult().getErrorInfo())) {
                if (event.getType() == LoadDataType.Refresh) {
                    refreshPending = true;
                } else if (event.getType() == LoadDataType.LoadMore) {
                    if (listView != null) {
                        listView.setHas(getModel().hasMore() ? 1 : 0);
                        listView.showPullToRefreshMore();
                    }
                }
            } else {
                // Base handling runs first, then the footer gets 1 or 0 from hasMore for load-more
                // events, and finally the adapter is refilled or the empty view shown.
                super.onEvent(event);
                switch (event.getType()) {
                    case LoadMore:
                        listView.setHas(getModel().hasMore() ? 1 : 0);
                        break;
                    default:
                        break;
                }

                if (getModel().getResult() != null && getModel().getResult().majors != null && getModel().getResult()
                        .majors.size() > 0) {
                    // Replaces the adapter contents with the model's current majors list.
                    majorAdapter.setMajors(getModel().getResult().majors);
                    hideErrorView();
                } else {
                    showErrorView(ErrorType.NoData);
                }
            }
        }
    }

    @Override
    public void onEvent(LoadDataErrorEvent event) {
        if (event != null && getEventKey() != null
                && getEventKey().equals(event.getEventKey())) {
            // After base error handling, any majors still in the model stay on screen.
            super.onEvent(event);

            if (getModel().getResult() != null && getModel().getResult().majors != null && getModel().getResult()
                    .majors.size() > 0) {
                majorAdapter.setMajors(getModel().getResult().majors);
                hideErrorView();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 跳转到专业详情界面
        if (majorAdapter != null) {
            // The item is resolved through the list's own adapter with the raw click position, not
            // through majorAdapter.
            Major major = (Major) listView.getAdapter().getItem(position);

            if (major != null) {
                ActivityNavigator.openMajorDetail(this, major.major_id);
            }
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (majorAdapter != null) {
            Major major = (Major) listView.getAdapter().getItem(position);
            if (major != null) {
                //跳出取消关注对话框
                new AlertDialog.Builder(this)
                        .setItems(
                                new String[] {"取消关注", "取消"},
                                new MyInterestingMajorUnfocusDialogListener(this, position,
                                        view))
                        .create()
                        .show();
            }

        }
        // Returning true consumes the long press, so no regular item click follows it.
        return true;
    }
}
