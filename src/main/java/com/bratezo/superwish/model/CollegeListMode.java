/*
 * Shared paging logic for college lists whose URLs come from a subclass's getAPIUrl. A refresh
 * uses getAPIUrl(true) and a load-more uses getAPIUrl(false). Each completed load sets
 * lastCollegeID from the page before the base class handles that page, so subclasses can use it as
 * a cursor. commitAddMore merges non-empty pages into the held result.
 */
package com.bratezo.superwish.model;

import com.android.volley.Request;
import com.android.volley.Response;
import com.bratezo.superwish.model.base.RefreshLoadMoreModel;
import com.bratezo.superwish.model.contact.College;
import com.bratezo.superwish.model.contact.CollegeListData;
import com.bratezo.superwish.network.GsonRequest;

import java.util.Map;

public abstract class CollegeListMode extends RefreshLoadMoreModel<CollegeListData>  {

    protected int lastCollegeID;

    @Override
    protected void commitAddMore(CollegeListData data) {
        // An empty or missing page leaves the result untouched. The first non-empty page becomes
        // the result itself, and later pages are appended through addMore.
        if (data == null || data.colleges == null || data.colleges.size() == 0) return;

        if (this.result == null) {
            this.result = data;
        } else {
            this.result.addMore(data);
        }
    }

    protected abstract String getAPIUrl(boolean refresh);

    /**
     * Only the final element is checked. If that element is null, or the page is empty, the
     * previous lastCollegeID is returned, so the cursor does not move.
     */
    protected int getLastItemId(CollegeListData data){

        if (data != null && data.colleges != null && data.colleges.size() > 0) {

            College college = data.colleges.get(data.colleges.size() - 1);
            if(college != null){

                return college.college_id;
            }
        }

        return this.lastCollegeID;
    }

    @Override
    public void clear() {

        if(this.result != null) {

            this.result.clear();
        }
    }

    @Override
    public int getCurrentSize() {

        return result == null ? 0 : result.getCurrentSize();
    }

    @Override
    public int getTotalCount() {

        return result == null ? 0 : result.getTotalCount();
    }

    @Override
    public boolean isEmpty() {
        return this.getCurrentSize() <= 0;
    }

    @Override
    protected void loadDataFromDB() {

    }

    /**
     * currentSize is ignored; where the next page starts depends only on the URL that
     * getAPIUrl(false) builds.
     */
    @Override
    protected GsonRequest<CollegeListData> getLoadMoreRequest(int currentSize, Map<String, String> params, Response.Listener<CollegeListData> listener, Response.ErrorListener errorListener) {

        return new GsonRequest<CollegeListData>(Request.Method.GET, getAPIUrl(false), CollegeListData.class, params, listener, errorListener);
    }

    @Override
    protected GsonRequest<CollegeListData> getRefreshRequest(Map<String, String> params, Response.Listener<CollegeListData> listener, Response.ErrorListener errorListener) {

        // The refresh request is also kept in the inherited loadDataRefreshRequest field.
        loadDataRefreshRequest = new GsonRequest<CollegeListData>(Request.Method.GET, getAPIUrl(true), CollegeListData.class, params, listener, errorListener);

        return loadDataRefreshRequest;
    }

    @Override
    protected void onLoadDataMoreCompleted(CollegeListData data) {

        // The cursor is updated before the base class handles the page, so it already refers to
        // this page's last college by then.
        this.lastCollegeID = this.getLastItemId(data);

        super.onLoadDataMoreCompleted(data);
    }

    @Override
    protected void onLoadDataRefreshCompleted(CollegeListData data) {

        this.lastCollegeID = this.getLastItemId(data);

        super.onLoadDataRefreshCompleted(data);
    }
}
