/*
 * Template activity for a list backed by a ModelBase that can load from cache, refresh and page.
 * onCreate registers on EventBus, inflates the layout, wires the pull-to-refresh and load-more
 * listeners, calls initData and then initViews, starts either a cache load or a refresh, and shows
 * the error view as Loading. The model reports back through LoadDataCompletedEvent and
 * LoadDataErrorEvent, filtered by getEventKey: a finished cache load triggers a refresh, a refresh
 * updates the footer and the error view, and load-more updates the has-more flag.
 */
package com.bratezo.superwish.activity.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.model.base.LoadDataCompletedEvent;
import com.bratezo.superwish.model.base.LoadDataErrorEvent;
import com.bratezo.superwish.model.base.ModelBase;
import com.bratezo.superwish.util.NetworkUtil;
import com.bratezo.superwish.util.ToastType;
import com.bratezo.superwish.view.error.ErrorType;
import com.bratezo.superwish.view.widget.CustomListView;

import de.greenrobot.event.EventBus;

public abstract class RefreshLoadMoreListActivity<T> extends BaseActivity implements
        AdapterView.OnItemClickListener {

    /**
     * Stays null when getListViewId returns 0 or less.
     */
    public CustomListView listView;
    protected int pageSize;
    /**
     * True from the start of a cache load until its completion or error event arrives.
     */
    protected boolean loadingFromCache;

    private ViewGroup getContentView() {
        return (ViewGroup) findViewById(android.R.id.content);
    }

    /**
     * Hook that chooses the view group the error view is added to; by default it is the content
     * frame itself.
     */
    protected ViewGroup wrapContent(ViewGroup contentView) {
        return contentView;
    }

    /**
     * Null by default, so addErrorView picks layout params by parent type.
     */
    protected ViewGroup.LayoutParams getErrorLayoutParams() {
        return null;
    }

    protected abstract int getLayoutId();
    protected abstract int getListViewId();
    protected abstract void initViews();
    protected abstract void initData();
    protected abstract BaseAdapter createAdapter();
    /**
     * Must be non-null once loading starts: refreshData, loadMore, loadFromCache and hasMoreData
     * call it directly.
     */
    protected abstract ModelBase<T> getModel();

    protected boolean isRefreshEnabled() {
        return true;
    }

    protected boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    protected void refreshData() {
        getModel().loadDataRefresh();
    }

    protected void loadMore() {
        getModel().loadDataMore();
    }

    protected void loadFromCache() {
        getModel().loadDataFromCache();
    }

    protected boolean hasMoreData() {
        return getModel().hasMore();
    }

    protected abstract boolean shouldLoadFromCache();
    protected abstract String getEventKey();

    @Override
    protected void onCreate(Bundle params) {
        // Registered first, so events from the loads started later in this method are received.
        EventBus.getDefault().register(this);
        super.onCreate(params);
        setContentView(getLayoutId());

        // A non-positive id means there is no list view, so listView stays null and no listeners
        // are attached.
        if (getListViewId() > 0) {
            listView = (CustomListView) findViewById(getListViewId());
            listView.setOnItemClickListener(this);
            // The footer is shown only when paging is enabled.
            listView.setFooterVisible(isLoadMoreEnabled());

            if (isRefreshEnabled()) {
                listView.setOnRefreshListener(new ListRefreshListener(this));
            }

            if (isLoadMoreEnabled()) {
                listView.setLoadMoreListener(new ListLoadMoreListener(this));
            }
        }

        initData();
        initViews();

        // With caching on, the refresh waits until the cache load's completion or error event
        // arrives.
        if (shouldLoadFromCache()) {
            loadingFromCache = true;
            loadFromCache();
        } else {
            refreshData();
        }

        // The error view is added after loading starts and is shown as Loading; a Refresh event
        // hides it or changes its type.
        addErrorView(wrapContent(getContentView()), getErrorLayoutParams());
        showErrorView(ErrorType.Loading);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // 列表数据请求完成
    public void onEvent(LoadDataCompletedEvent e) {
        if (e == null) {
            return;
        }

        // Events for other models on the shared bus are ignored; getEventKey must not return null,
        // or equals throws.
        if (!getEventKey().equals(e.getEventKey())) {
            return;
        }

        switch (e.getType()) {
            // A finished cache load is followed by a refresh, so cached rows show before fresh
            // data.
            case LoadFromCache:
                loadingFromCache = false;
                refreshData();
                break;
            case Refresh:
                if (listView != null) {
                    listView.showPullToRefreshMore();
                }

                // setHas gets 1 when more pages remain, 0 otherwise.
                listView.setHas(getModel().hasMore() ? 1 : 0);

                // When there are no more pages and the list cannot scroll down, meaning every row
                // fits on screen, the load-more footer is removed.
                if (!getModel().hasMore() && !listView.canScrollVertically(1)) {
                    View v = listView.getFooterLayoutView();

                    if (v != null) {
                        listView.removeFooterView(v);
                    }
                }

                // A null model, null result or empty result shows NoData; anything else hides the
                // error view.
                if (getModel() == null || getModel().getResult() == null || getModel().isEmpty()) {
                    showErrorView(ErrorType.NoData);
                } else {
                    hideErrorView();
                }

                break;
            case LoadMore:
                if (listView != null) {
                    listView.setHas(getModel().hasMore() ? 1 : 0);
                }
                break;
            default:
                break;
        }
    }

    // 列表数据请求失败
    public void onEvent(LoadDataErrorEvent e) {
        if (e == null) {
            return;
        }

        // Unlike the completed handler, this one checks for a null event key before comparing.
        if (e.getEventKey() == null) {
            return;
        }

        if (!e.getEventKey().equals(getEventKey())) {
            return;
        }

        switch (e.getType()) {
            // A failed cache load still falls through to a refresh, just as a finished one does.
            case LoadFromCache:
                loadingFromCache = false;
                refreshData();
                break;
            case Refresh:
                if (listView != null) {
                    listView.showPullToRefreshMore();
                }

                // With nothing to show, the error view tells a missing network apart from other
                // errors; when rows already exist, the view is hidden and only a toast reports the
                // lost connection.
                if (getModel() == null || getModel().getResult() == null || getModel().isEmpty()) {
                    if (!NetworkUtil.
                            isNetworkAvailable(SuperwishApplication.getAppContext())) {
                        showErrorView(ErrorType.NetworkNotAvailable);
                    } else {
                        showErrorView(ErrorType.Error);
                    }
                } else {
                    hideErrorView();
                    if (!NetworkUtil.
                            isNetworkAvailable(SuperwishApplication.getAppContext())) {
                        showMessageWithType(R.string.no_internet_available, ToastType.ERROR);
                    }
                }

                break;
            case LoadMore:
                // The has-more flag is refreshed so the footer matches the model after the failed
                // page.
                if (listView != null) {
                    listView.setHas(getModel().hasMore() ? 1 : 0);
                    listView.showPullToRefreshMore();
                }

                if (!NetworkUtil.
                        isNetworkAvailable(SuperwishApplication.getAppContext())) {
                    showMessageWithType(R.string.no_internet_available, ToastType.ERROR);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Empty
    }

}
