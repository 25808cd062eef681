/*
 * Builds the URL for a recommended-college list from caller-supplied query parameters on a shared
 * instance, with paging inherited from CollegeListMode. Each pair whose key and value are both
 * non-null is written as key=value and joined with "&". Load-more also adds last_cid from the
 * inherited lastCollegeID.
 */
package com.bratezo.superwish.model;

import com.bratezo.superwish.helper.ApiUrls;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class RecommentCollegeListModel extends CollegeListMode {
    HashMap<String, String> params;
    RecommentCollegeListModel() {
    }

    public static RecommentCollegeListModel getInstance() {
        return RecommentCollegeListModelHolder.instance;
    }

    public void reset() {
        RecommentCollegeListModelHolder.reset();
    }

    @Override
    protected String getAPIUrl(boolean hasLastCollegeID) {
        StringBuilder apiUrl = new StringBuilder(ApiUrls.urlSuggestList);
        boolean bFirst = true;
        if(params != null && !params.isEmpty()) {
            // HashMap iteration order is not specified, so the order of parameters in the URL can
            // vary. Values are appended without URL encoding.
            Set<Map.Entry<String, String>> set = params.entrySet( );
            for (Map.Entry<String, String> entry: set) {
                if (entry.getKey() == null || entry.getValue() == null) continue;
                if(!bFirst) apiUrl.append("&");
                apiUrl.append(entry.getKey()).append("=").append(entry.getValue());
                bFirst = false;
            }
        }
        if(hasLastCollegeID) {
            return apiUrl.toString();
        } else {
            // For example, with {"score": "600"} and lastCollegeID 12, the load-more URL ends in
            // "score=600&last_cid=12".
            apiUrl.append("&last_cid=").append(String.valueOf(this.lastCollegeID));
            return apiUrl.toString();
        }
    }

    public void setQureyParams(HashMap<String, String> params) {
        // The map is kept by reference, so changes the caller makes later show up in the next URL
        // built.
        this.params = params;
    }

    static class RecommentCollegeListModelHolder {
        public static RecommentCollegeListModel instance = new RecommentCollegeListModel();

        private RecommentCollegeListModelHolder() {
        }

        public static void reset() {
            if (instance != null) {
                instance = new RecommentCollegeListModel();
            }
        }
    }
}
