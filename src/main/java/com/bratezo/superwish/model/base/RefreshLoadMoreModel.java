/*
 * Drives paged loading on top of ModelBase. loadDataRefresh queues the first-page request, and
 * loadDataMore queues the next page using the current size. The listeners of each request lead
 * into ModelBase's completion and error callbacks, which set the state and post events. Subclasses
 * supply the requests, the size counts and the database load.
 */
package com.bratezo.superwish.model.base;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratezo.superwish.network.GsonRequest;
import com.bratezo.superwish.network.RequestManager;

import java.util.HashMap;
import java.util.Map;

//复杂下拉刷新,上拉加载更多的Model对象
//loadDataRefresh()刷新..loadDataMore()更多
public abstract class RefreshLoadMoreModel<T> extends ModelBase<T> {
    public RefreshLoadMoreModel() {
    }

    public abstract int getCurrentSize();

    public abstract int getTotalCount();

    protected abstract GsonRequest<T> getRefreshRequest(Map<String, String> header, Response.Listener<T> listener, Response.ErrorListener errorListener);

    protected abstract GsonRequest<T> getLoadMoreRequest(int currentSize, Map<String, String> header, Response.Listener<T> listener, Response.ErrorListener errorListener);

    protected GsonRequest<T> loadDataRefreshRequest;

    /**
     * Private and never assigned, so getRefreshRequest always receives null as its header.
     */
    private Map<String, String> loadDataRefreshHeader;

    private Response.Listener<T> loadDataRefreshListener = new Response.Listener<T>() {
        @Override
        public void onResponse(T response) {
            onLoadDataRefreshCompleted(response);
        }
    };
    private Response.ErrorListener loadDataRefreshErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            onLoadDataRefreshError(error);
        }
    };

    @Override
    public void cancel() {
        RequestManager.cancelAll(this);
    }

    /**
     * Starts as an empty map and is passed to every load-more request.
     */
    private Map<String, String> loadDataMoreHeader = new HashMap<>();

    private Response.Listener<T> loadDataMoreListener = new Response.Listener<T>() {
        @Override
        public void onResponse(T response) {
            onLoadDataMoreCompleted(response);
        }
    };
    private Response.ErrorListener loadDataMoreErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            onLoadDataMoreError(error);
        }
    };

    //是否需要从缓存中读取数据
    @Override
    public boolean isNeedLoadDataFromCache() {
        return false;
    }

    //从数据库中读取数据
    protected abstract void loadDataFromDB();

    @Override
    public void loadDataFromCache() {
        if (getResult() != null) {
            modelState = ModelState.LoadedFromCache;
            onLoadDataFromCacheCompleted();
        } else {
            // No event is posted on this branch, so loadDataFromDB must itself call
            // onLoadDataFromCacheCompleted or onLoadDataFromCacheError.
            loadDataFromDB();
        }
    }

    @Override
    public void loadDataMore() {
        // Example: with a total of 45 and a current size of 20, hasMore is true, so if nothing is
        // loading a request is queued with 20 as its current size; a second call while LoadingMore
        // is ignored.
        if (hasMore() && !isLoading()) {
            modelState = ModelState.LoadingMore;
            RequestManager.addToQueue(getLoadMoreRequest(getCurrentSize(), loadDataMoreHeader, loadDataMoreListener, loadDataMoreErrorListener), this);
        }
    }

    @Override
    public void loadDataRefresh() {
        // Only an ongoing refresh blocks a new one; a refresh may start while a load-more is still
        // in flight.
        if (modelState != ModelState.Refreshing) {
            modelState = ModelState.Refreshing;
            RequestManager.addToQueue(getRefreshRequest(loadDataRefreshHeader, loadDataRefreshListener, loadDataRefreshErrorListener), this);
        }
    }

    @Override
    public boolean hasMore() {
        // Example: with a total of 45 and a current size of 45, this is false, and loadDataMore
        // then does nothing.
        return getTotalCount() > getCurrentSize();
    }
}
