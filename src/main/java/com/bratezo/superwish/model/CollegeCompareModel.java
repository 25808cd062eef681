/*
 * Singleton RefreshLoadMoreModel for comparing the colleges chosen by setCollegeIds. Refresh and
 * load-more both send a GET to urlCollegeCompare, filled with the comma-joined ids and carrying
 * the caller's parameter map. Size, total count, emptiness and hasMore all read the inherited
 * result and count zero while it is null. The database-load and add-more hooks have empty bodies.
 */
package com.bratezo.superwish.model;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.bratezo.superwish.helper.ApiUrls;
import com.bratezo.superwish.model.base.RefreshLoadMoreModel;
import com.bratezo.superwish.model.contact.CollegeCompareListData;
import com.bratezo.superwish.network.GsonRequest;

import java.util.Map;

public class CollegeCompareModel extends RefreshLoadMoreModel<CollegeCompareListData> {
    /**
     * The array is held by reference as passed; null yields an empty id segment in the URL.
     */
    private int[] collegeIds;
    CollegeCompareModel() {
    }

    public static CollegeCompareModel getInstance() {
        return CollegeCompareModelHolder.instance;
    }



    @Override
    public boolean hasMore() {
        // With a total of 12 and 10 loaded, this gives true; with no result, both counts are 0 and
        // this gives false.
        return getTotalCount() > getCurrentSize();
    }



    @Override
    protected void loadDataFromDB() {

    }

    @Override
    protected void commitAddMore(CollegeCompareListData result) {

    }

    @Override
    public boolean isEmpty() {
        return getCurrentSize() <= 0;
    }

    @Override
    public void clear() {
        if(result != null) {
            result.clear();
        }
    }


    @Override
    public int getCurrentSize() {
        int size = 0;
        if(result != null) {
            size = result.getCurrentSize();
        }
        return size;
    }

    @Override
    public int getTotalCount() {
        int totalCount = 0;
        if(result != null) {
            totalCount = result.getTotalCount();
        }
        return totalCount;
    }

    protected String getAPIUrl() {
        StringBuffer cs = new StringBuffer("");
        if(this.collegeIds != null) {
            // Commas go only between items, so {3, 17, 42} becomes 3,17,42, and an empty array
            // gives an empty string.
            for(int i=0;i<this.collegeIds.length;i++) {
                cs.append(collegeIds[i]);
                if(i < collegeIds.length -1) {
                    cs.append(",");
                }
            }
        }
        return String.format(ApiUrls.urlCollegeCompare, cs.toString());
    }

    @Override
    protected GsonRequest<CollegeCompareListData> getRefreshRequest(Map<String,String> paramsMap, Listener<CollegeCompareListData> listener, ErrorListener errorListener) {
        // The refresh request is also kept in the inherited loadDataRefreshRequest field, whereas
        // the load-more request is only returned.
        loadDataRefreshRequest = new GsonRequest<>(
                GsonRequest.Method.GET,
                getAPIUrl(),
                CollegeCompareListData.class,
                paramsMap,
                listener,
                errorListener);
        return loadDataRefreshRequest;
    }

    @Override
    protected GsonRequest<CollegeCompareListData> getLoadMoreRequest(int action, Map<String,String> paramsMap, Listener<CollegeCompareListData> listener, ErrorListener errorListener) {
        // The URL is the same for every page, so any paging position must come through paramsMap.
        return new GsonRequest<>(
                GsonRequest.Method.GET,
                getAPIUrl(),
                CollegeCompareListData.class,
                paramsMap,
                listener,
                errorListener);
    }

    public static void reset() {
        CollegeCompareModelHolder.reset();
    }

    public void setCollegeIds(int[] ids) {
        this.collegeIds = ids;
    }

    private static class CollegeCompareModelHolder {
        public static CollegeCompareModel instance = new CollegeCompareModel();

        private CollegeCompareModelHolder() {

        }

        public static void reset() {
            if(instance != null) {
                // The fresh instance has no ids and no result; the old one is not cancelled or
                // cleared here, unlike BatchDataModel's reset.
                instance = new CollegeCompareModel();
            }
        }
    }
}
