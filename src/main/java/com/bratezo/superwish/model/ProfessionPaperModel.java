/*
 * Singleton that fetches a paper list for a given key by putting the key into the paper list URL.
 * Loading and caching come from DetailBaseModel. reset cancels and clears the current instance and
 * swaps in a new one.
 */
package com.bratezo.superwish.model;

import com.android.volley.Request;
import com.android.volley.Response;
import com.bratezo.superwish.helper.ApiUrls;
import com.bratezo.superwish.model.base.DetailBaseModel;
import com.bratezo.superwish.model.contact.PaperData;
import com.bratezo.superwish.network.GsonRequest;

public class ProfessionPaperModel extends DetailBaseModel<PaperData> {
    /**
     * The package-private constructor keeps creation inside the holder and this package.
     */
    ProfessionPaperModel() {

    }

    /**
     * The holder class creates the instance the first time getInstance is called.
     */
    public static ProfessionPaperModel getInstance() {
        return ProfessionPaperModelHolder.instance;
    }

    protected String getAPIUrl(String key) {
        return String.format(ApiUrls.urlPaperList, key);
    }

    @Override
    protected GsonRequest<PaperData> getDataRequest(String key, Response.Listener<PaperData> response, Response.ErrorListener errorListener) {
        return new GsonRequest<PaperData>(Request.Method.GET, getAPIUrl(key), PaperData.class,
                null, response, errorListener);
    }

    public void reset() {
        ProfessionPaperModelHolder.reset();
    }

    private static class ProfessionPaperModelHolder {
        public static ProfessionPaperModel instance = new ProfessionPaperModel();

        private ProfessionPaperModelHolder() {
        }

        /**
         * Pending requests are cancelled and data cleared before replacing. Code still holding the
         * old reference keeps that old, emptied object.
         */
        public static void reset() {
            if (instance != null) {
                instance.cancel();
                instance.clear();
                instance = new ProfessionPaperModel();
            }
        }
    }
}
