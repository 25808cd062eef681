/*
 * Keeps per-id network results in an in-memory map and reports each load as an EventBus event
 * keyed by the id. loadData queues a request built by the subclass's getDataRequest, whose
 * listeners lead to onLoadDataCompleted (store the result and stamp refreshTime) or
 * onLoadDataError. loadDataFromCache answers from the map while the one shared timestamp is fresh,
 * and otherwise falls through to loadData.
 */
package com.bratezo.superwish.model.base;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratezo.superwish.network.GsonRequest;
import com.bratezo.superwish.network.RequestManager;

import de.greenrobot.event.EventBus;

import java.util.LinkedHashMap;

//简单的Model对象,如详情等
public abstract class DetailBaseModel<T> {
    /**
     * Milliseconds; together with refreshTime it gives a 60-second window in which
     * loadDataFromCache serves a stored entry without a request.
     */
    private static final int DEFAULT_REFRESH_TIME = 60000;//默认刷新间隔最小时间间隔,单位毫秒
    private static final int MAX_TOTAL_CACHED_COUNT = 100;

    /**
     * One timestamp for the whole model, set by any successful load, so loading id B also makes an
     * older entry for id A count as fresh.
     */
    private long refreshTime;
    protected abstract GsonRequest<T> getDataRequest(String id, Response.Listener<T> listener, Response.ErrorListener errorListener);

    public DetailBaseModel() {
        cachedValues=new LinkedHashMap<>(20);
    }

    public void cancel() {
        RequestManager.cancelAll(this);
    }

    public void clear() {
        cachedValues.clear();
    }

    public T getData(String id) {
        return cachedValues.get(id);
    }

//对应位置的Model对象数据
    public LinkedHashMap<String, T> cachedValues;

    public void loadData(final String id) {
        // A cached hit posts a LoadFromCache event first, and the request below is still queued,
        // so listeners also get a Refresh event when it returns.
        if (cachedValues.get(id) != null) {
            onLoadDataFromCacheCompleted(id);
        }

        final GsonRequest<T> loadDataRequest =getDataRequest(id, new Response.Listener<T>() {
            @Override
            public void onResponse(T response) {
                onLoadDataCompleted(response,id);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onLoadDataError(id, error);
            }
        });

        RequestManager.addToQueue(loadDataRequest, this);
    }

    //是否需要从缓存中读取数据
    public boolean isNeedLoadDataFromCache() {
        return false;
    }

    public void loadDataFromCache(String id) {
        long currentTime = System.currentTimeMillis();
        // Example: with the last load at 10000 ms, a call at 65000 ms gives 55000 <= 60000 and a
        // stored id is served; at 71000 ms the gap is 61000 and a request is made.
        if (currentTime - refreshTime <= DEFAULT_REFRESH_TIME && cachedValues.get(id) != null) {
            onLoadDataFromCacheCompleted(id);
        } else {
            loadData(id);
        }
    }

    protected void onLoadDataCompleted(T result, String id) {
        // The map is emptied only once it already holds more than 100 entries, so it can reach 101
        // before the next put wipes it.
        if (cachedValues.size() > MAX_TOTAL_CACHED_COUNT)
            cachedValues.clear();
        cachedValues.put(id, result);
        refreshTime = System.currentTimeMillis();
        EventBus.getDefault().post(LoadDataCompletedEvent.build(id, LoadDataType.Refresh));
    }

        protected void onLoadDataError(String id, Exception error) {
            EventBus.getDefault().post(LoadDataErrorEvent.build(id, LoadDataType.Refresh, error));
        }

        public void onLoadDataFromCacheCompleted (String id){
            EventBus.getDefault().post(LoadDataCompletedEvent.build(id, LoadDataType.LoadFromCache));
        }

        protected void onLoadDataFromCacheError (String id, Exception error){
            EventBus.getDefault().post(LoadDataErrorEvent.build(id, LoadDataType.LoadFromCache, error));
        }
    }
