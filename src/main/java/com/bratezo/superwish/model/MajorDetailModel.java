/*
 * Loads major details through DetailBaseModel, keyed by the major id as a string, and exposes one
 * shared instance through a holder that reset() cancels, clears and replaces. The request URL is
 * built from the majorID field rather than from the key, so loadMajorID must set that field before
 * calling loadData.
 */
package com.bratezo.superwish.model;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.bratezo.superwish.helper.ApiUrls;
import com.bratezo.superwish.model.base.DetailBaseModel;
import com.bratezo.superwish.model.contact.MajorDetailData;
import com.bratezo.superwish.network.GsonRequest;

public class MajorDetailModel extends DetailBaseModel<MajorDetailData> {

    /**
     * Last id passed to loadMajorID; getAPIUrl reads it, so it decides the URL of any request
     * built afterwards.
     */
    private int majorID;
    MajorDetailModel() {
    }

    public static MajorDetailModel getInstance() {
        return MajorDetailModelHolder.instance;
    }

    /**
     * Adds the session id only when the signed-in user has a non-empty one; otherwise the URL
     * without a session id is used.
     */
    protected String getAPIUrl() {
        if (!TextUtils.isEmpty(SignInUser.getInstance().getSessionId())) {
            return String.format(ApiUrls.urlMajorDetailWithSid,
                    this.majorID, SignInUser.getInstance().getSessionId());
        } else {
            return String.format(ApiUrls.urlMajorDetail, this.majorID);
        }
    }

    /**
     * The key argument is not used here; the URL comes from the majorID field through getAPIUrl.
     */
    @Override
    protected GsonRequest<MajorDetailData> getDataRequest(final String key,
                                                          Response.Listener<MajorDetailData> responseListener, Response.ErrorListener errorListener) {
       return new GsonRequest<MajorDetailData>(Request.Method.GET,
               getAPIUrl(), MajorDetailData.class, null, responseListener, errorListener);
    }

    /**
     * Reads the entry keyed by the given majorID.
     */
    public MajorDetailData getMajor(int majorID) {
        // Uses String.valueOf of the id, the same key form loadMajorID passes to loadData.
        return getData(String.valueOf(majorID));
    }

    public void loadMajorID(int majorID) {
        this.majorID = majorID;
        loadData(String.valueOf(this.majorID));
    }

    public void reset() {
        MajorDetailModelHolder.reset();
    }

    static class MajorDetailModelHolder {

        public static MajorDetailModel instance =
                new MajorDetailModel();

        private MajorDetailModelHolder() {
        }

        public static void reset() {
            if (instance != null) {
                instance.cancel();
                instance.clear();
                instance = new MajorDetailModel();
            }
        }
    }
}
