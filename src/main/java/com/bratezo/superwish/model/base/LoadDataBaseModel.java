/*
 * Loads one result of type T over the network, keeps it in the result field, and announces loads
 * and failures as EventBus events tagged with eventKey. Each load queues a request from the
 * subclass, and the shared listeners route the response to onLoadDataCompleted or onLoadDataError.
 * loadDataFromCache answers from the held result or from the subclass's database load. setEventKey
 * should be called before loading, because every event carries eventKey and it is null until then.
 */
package com.bratezo.superwish.model.base;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonRequest;
import com.bratezo.superwish.network.GsonRequest;
import com.bratezo.superwish.network.RequestManager;

import de.greenrobot.event.EventBus;

import java.util.Map;

import org.json.JSONObject;

public abstract class LoadDataBaseModel<T> {
    protected T result;

    /**
     * Header map remembered from the last loadData(header) or loadDataByBody call; loadData() with
     * no arguments reuses it, and it is null before either runs.
     */
    private Map<String, String> loadDataHeader;

    protected String eventKey;
    /**
     * Created once per instance, so every request from this model reports to the same callbacks.
     */
    private Response.Listener<T> loadDataListener = new Response.Listener<T>() {
        @Override
        public void onResponse(T response) {
            onLoadDataCompleted(response);
        }
    };

    private Response.ErrorListener loadDataErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            onLoadDataError(error);
        }
    };

    public void cancel() {
        RequestManager.cancelAll(this);
    }

    protected GsonRequest<T> loadDataRequest;

    protected abstract GsonRequest<T> getDataRequest(Map<String, String> header, Response.Listener<T> listener, Response.ErrorListener errorListener);

    /**
     * By default this gives no request; subclasses that use loadDataByBody override it to build a
     * request carrying the JSON body.
     */
    protected JsonRequest<T> getDataRequestByBody(String url, JSONObject jsonRequest, Map<String, String> header, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        return null;
    }

    public T getResult() {
        return result;
    }

    public void loadData() {
        // Keeps the current result; unlike the header overload, it does not clear result first.
        RequestManager.addToQueue(getDataRequest(loadDataHeader, loadDataListener, loadDataErrorListener), this);
    }

    public void loadData(Map<String, String> header) {
        this.loadDataHeader=header;
        // After clearing, getResult returns null until the new response arrives, and
        // loadDataFromCache would go to the database meanwhile.
        result=null;
        RequestManager.addToQueue(getDataRequest(loadDataHeader, loadDataListener, loadDataErrorListener), this);
    }

    public void loadDataByBody(String url, JSONObject jsonRequest, Map<String, String> header) {
        this.loadDataHeader=header;
        result=null;
        RequestManager.addToQueue(getDataRequestByBody(url, jsonRequest, header, loadDataListener, loadDataErrorListener), this);
    }

    public boolean isNeedLoadDataFromCache() {
        return false;
    }

    protected abstract void loadDataFromDB();

    public void loadDataFromCache() {
        if (getResult() != null) {
            onLoadDataFromCacheCompleted();
        } else {
            // loadDataFromDB runs synchronously here, and the completion event is posted right
            // after it whether or not it filled result, so listeners should re-check getResult.
            loadDataFromDB();
            onLoadDataFromCacheCompleted();
        }
    }

    protected void onLoadDataCompleted(T result) {
        this.result = result;
        EventBus.getDefault().post(LoadDataCompletedEvent.build(eventKey, LoadDataType.Refresh));
    }

    protected void onLoadDataError(Exception error) {
        EventBus.getDefault().post(LoadDataErrorEvent.build(eventKey, LoadDataType.Refresh, error));
    }

    protected void onLoadDataFromCacheCompleted() {
        EventBus.getDefault().post(LoadDataCompletedEvent.build(eventKey, LoadDataType.LoadFromCache));
    }

    protected void onLoadDataFromCacheError(Exception error) {
        EventBus.getDefault().post(LoadDataErrorEvent.build(eventKey, LoadDataType.LoadFromCache, error));
    }

    public void setEventKey(String eventKey) {
        this.eventKey = eventKey;
    }
}
