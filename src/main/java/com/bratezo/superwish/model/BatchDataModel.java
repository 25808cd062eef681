/*
 * Singleton DetailBaseModel that fetches BatchData with a GET request to the urlPici address,
 * filled with the caller's parameter string. The instance lives in a nested holder class, which
 * the JVM initializes on the first getInstance or reset call. reset cancels the instance, clears
 * it and replaces it.
 */
package com.bratezo.superwish.model;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.bratezo.superwish.helper.ApiUrls;
import com.bratezo.superwish.model.base.DetailBaseModel;
import com.bratezo.superwish.model.contact.BatchData;
import com.bratezo.superwish.network.GsonRequest;

public class BatchDataModel extends DetailBaseModel<BatchData> {

    BatchDataModel() {
    }

    public static BatchDataModel getInstance() {
        return BatchDataModelHolder.instance;
    }

    protected String getAPIUrl(String params) {
        // The parameter string goes into the format pattern as given; no encoding is applied here.
        return String.format(ApiUrls.urlPici, params);
    }

    @Override
    protected GsonRequest<BatchData> getDataRequest(String paramsObject, Listener<BatchData> listener, ErrorListener errorListener) {
        return new GsonRequest<>(
                GsonRequest.Method.GET,
                getAPIUrl(paramsObject),
                BatchData.class,
                null,
                listener,
                errorListener);
    }

    public void reset() {
        BatchDataModelHolder.reset();
    }

    private static class BatchDataModelHolder {
        public static BatchDataModel instance = new BatchDataModel();

        private BatchDataModelHolder() {}

        /**
         * Callers still holding the old reference keep a cancelled, cleared object, while
         * getInstance returns the new one.
         */
        public static void reset() {
            if(instance != null) {
                instance.cancel();
                instance.clear();
                instance = new BatchDataModel();
            }
        }
    }
}
