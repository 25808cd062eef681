/*
 * Loads lists of majors through DetailBaseModel, where the cache key is itself the query string
 * appended to urlMajorList. It also builds the two fixed root entries locally. One shared instance
 * is kept in a holder that reset() cancels, clears and replaces.
 */
package com.bratezo.superwish.model;

import com.android.volley.Request;
import com.android.volley.Response;
import com.bratezo.superwish.helper.ApiUrls;
import com.bratezo.superwish.model.base.DetailBaseModel;
import com.bratezo.superwish.model.contact.Major;
import com.bratezo.superwish.model.contact.MajorListData;
import com.bratezo.superwish.network.GsonRequest;

import java.util.ArrayList;
import java.util.List;

public class MajorListMode extends DetailBaseModel<MajorListData> {

    MajorListMode() {
    }

    public static MajorListMode getInstance() {
        return MajorListModeHolder.instance;
    }

    /**
     * query is a query string appended to urlMajorList as is, with no encoding here.
     */
    protected String getAPIUrl(String query) {
        return ApiUrls.urlMajorList + query;
    }

    @Override
    protected GsonRequest<MajorListData> getDataRequest(final String key,
                                                          Response.Listener<MajorListData> responseListener, Response.ErrorListener errorListener) {
        // Uses the key as the query: key first_level=1 requests urlMajorList followed by
        // first_level=1.
        return new GsonRequest<MajorListData>(Request.Method.GET, getAPIUrl(key), MajorListData.class, null, responseListener, errorListener);
    }

    public void reset() {
        MajorListModeHolder.reset();
    }

    /**
     * Built without any request and as a new list on every call, with id 1 for 本科专业 and id 2 for
     * 专科专业, so changes one caller makes do not affect other callers.
     */
    public List<Major> getRootMajor() {
        List<Major> majorList = new ArrayList<Major>();
        Major major = new Major();
        major.major_name = "本科专业";
        major.major_id = 1;
        majorList.add(major);
        major = new Major();
        major.major_name = "专科专业";
        major.major_id = 2;
        majorList.add(major);
        return majorList;
    }

    static class MajorListModeHolder {

        public static MajorListMode instance =
                new MajorListMode();

        private MajorListModeHolder() {
        }

        /**
         * Cancels and clears the old instance before swapping in a fresh one; existing references
         * keep the old object.
         */
        public static void reset() {
            if (instance != null) {
                instance.cancel();
                instance.clear();
                instance = new MajorListMode();
            }
        }
    }
}
