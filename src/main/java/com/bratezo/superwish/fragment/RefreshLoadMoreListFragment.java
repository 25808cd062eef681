/*
 * Base list screen with pull-to-refresh, paging and an overlay error view, driven by a ModelBase
 * that reports results through EventBus. Subclasses supply the content view, the list id, the
 * adapter, the model and an event key. onCreateView wires the list, shows the Loading state, binds
 * the adapter and starts either a cache load or a refresh. The two onEvent handlers receive only
 * events whose key matches getEventKey, and they update the footer and error view from the model.
 * A finished or failed cache load is always followed by a network refresh. The fragment registers
 * with EventBus in onCreate and unregisters in onDestroy.
 */
package com.bratezo.superwish.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.fragment.base.BaseFragment;
import com.bratezo.superwish.model.base.LoadDataCompletedEvent;
import com.bratezo.superwish.model.base.LoadDataErrorEvent;
import com.bratezo.superwish.model.base.ModelBase;
import com.bratezo.superwish.util.NetworkUtil;
import com.bratezo.superwish.util.ToastType;
import com.bratezo.superwish.view.error.ErrorType;
import com.bratezo.superwish.view.widget.CustomListView;

import de.greenrobot.event.EventBus;

public abstract class RefreshLoadMoreListFragment<T> extends BaseFragment implements AdapterView.OnItemClickListener {
    public CustomListView listView;
    protected int pageNumber;
    /**
     * Must return a view group that contains a CustomListView whose id is getListViewId().
     */
    protected abstract ViewGroup createContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle);
    protected ViewGroup wrapContentView(ViewGroup contentView) {
        return contentView;
    }
    /**
     * The default of null is passed to addErrorView as the layout parameters.
     */
    protected ViewGroup.LayoutParams createLayoutParams() {
        return null;
    };
    protected abstract int getListViewId();
    protected abstract BaseAdapter createAdapter();
    protected abstract void initListeners();
    protected boolean hasPullRefresh() {
        return true;
    }

    protected boolean hasLoadMore() {
        return true;
    }

    protected abstract String getEventKey();

    protected abstract boolean shouldLoadCacheFirst();
    /**
     * Set while the first load comes from cache and cleared once the cache result or error
     * arrives.
     */
    protected boolean loadedFromCache;
    @Override
    public void reload() {
        getModel().loadDataRefresh();
    }

    protected void loadMoreData() {
        getModel().loadDataMore();
    }

    protected void loadCachedData() {
        getModel().loadDataFromCache();
    }

    protected boolean hasMoreData() {
        return getModel().hasMore();
    }


    protected abstract void bindAdapter();

    protected abstract ModelBase<T> getModel();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        ViewGroup viewGroup = createContentView(inflater, container, savedInstanceState);
        // The cast requires the view with this id to be a CustomListView.
        listView = (CustomListView) viewGroup.findViewById(getListViewId());
        listView.setOnItemClickListener(this);

        // Shows the paging footer only when paging is enabled.
        listView.setFooterVisible(hasLoadMore());

        if (hasPullRefresh()) {
            listView.setOnRefreshListener(new ListRefreshListener(this));
        }

        if (hasLoadMore()) {
            listView.setLoadMoreListener(new ListLoadMoreListener(this));
        }
        ViewGroup wrapViewGroup = wrapContentView(viewGroup);
        // Adds the error overlay to the wrapped group, so subclasses can choose where it sits
        // through wrapContentView.
        addErrorView(wrapViewGroup, createLayoutParams());
        showErrorView(ErrorType.Loading);
        initListeners();

        // Binds the adapter before any load starts, so results arriving later have an adapter to
        // fill.
        bindAdapter();
        // With cache-first, the cache result triggers the refresh in onEvent. With neither
        // cache-first nor pull-to-refresh, nothing is loaded here and the Loading view remains.
        if (shouldLoadCacheFirst()) {
            loadedFromCache = true;
            loadCachedData();
        } else if (hasPullRefresh()) {
            reload();
        }
        return viewGroup;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEvent(LoadDataCompletedEvent event) {
        // Events from every model share the bus, so the key check keeps this fragment to its own
        // model's events.
        if (event == null || event.getEventKey() == null) {
            return;
        }
        if (event.getEventKey().equals(getEventKey()) == false) {
            return;
        }
        // Registration happens in onCreate, before the list exists, so events that arrive early
        // are dropped here.
        if (listView == null) {
            return;
        }
        switch (event.getType()) {
            case LoadMore:
                // Passes 1 when more pages exist and 0 otherwise, which the list uses for its
                // footer state.
                listView.setHas(getModel().hasMore() ? 1 : 0);
                break;
            case Refresh:
                listView.showPullToRefreshMore();
                listView.setHas(getModel().hasMore() ? 1 : 0);

                // A refresh with a null or empty result shows NoData, and any data hides the
                // overlay.
                if (getModel() == null || getModel().getResult() == null || getModel().isEmpty()) {
                    showErrorView(ErrorType.NoData);
                } else {
                    hideErrorView();
                }
                break;
            case LoadFromCache:
                // cached data is shown, now refresh it
                loadedFromCache = false;
                reload();
                break;
        }
    }

    public void onEvent(LoadDataErrorEvent event) {
        if (event == null || event.getEventKey() == null) {
            return;
        }
        if (event.getEventKey().equals(getEventKey()) == false) {
            return;
        }
        if (listView == null) {
            return;
        }
        switch (event.getType()) {
            case LoadMore:
                listView.setHas(getModel().hasMore() ? 1 : 0);
                // A failed page load keeps the current list and shows a snackbar only when the
                // device is offline.
                if (!NetworkUtil.isNetworkAvailable(SuperwishApplication.getAppContext())) {
                    showSnackbar(R.string.no_internet_available, ToastType.ERROR);
                }
                break;
            case Refresh:
                listView.showPullToRefreshMore();
                listView.setHas(getModel().hasMore() ? 1 : 0);


                // With nothing to show, the overlay tells "offline" apart from other errors. With
                // data already shown, the data stays and a snackbar reports being offline.
                if (getModel() == null || getModel().getResult() == null || getModel().isEmpty()) {
                    if (!NetworkUtil.isNetworkAvailable(SuperwishApplication.getAppContext())) {
                        showErrorView(ErrorType.NetworkNotAvailable);
                    } else {
                        showErrorView(ErrorType.Error);
                    }
                } else {
                    hideErrorView();
                    if (!NetworkUtil.isNetworkAvailable(SuperwishApplication.getAppContext())) {
                        showSnackbar(R.string.no_internet_available, ToastType.ERROR);
                    }
                }
                break;
            case LoadFromCache:
                // A failed cache load still moves on to a network refresh.
                loadedFromCache = false;
                reload();
                break;
        }
    }
}
