/*
 * Loads a college list for the signed-in user's session, score, province and subject in pages of
 * 10, and keeps it in one shared instance. A refresh asks for the first page. A load-more asks
 * with lastCollegeId, which getLastItemVideoId sets from the last non-null college of each
 * completed page before the base class handles it. commitAddMore merges every page into result and
 * copies the server's status and error info onto it. hasMore compares the total count with the
 * number of colleges held.
 */
package com.bratezo.superwish.model;

import com.android.volley.Request;
import com.android.volley.Response;
import com.bratezo.superwish.helper.ApiUrls;
import com.bratezo.superwish.model.base.RefreshLoadMoreModel;
import com.bratezo.superwish.model.contact.College;
import com.bratezo.superwish.model.contact.CollegeListData;
import com.bratezo.superwish.network.GsonRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class FollowCollegesListModel extends RefreshLoadMoreModel<CollegeListData> {

    protected int lastCollegeId;

    FollowCollegesListModel(){}

    private static class FollowCollegesListModelHolder{

        public static FollowCollegesListModel instance = new FollowCollegesListModel();

        private FollowCollegesListModelHolder(){}

        /**
         * Only swaps in a new instance; the old one is neither cancelled nor cleared.
         */
        public static void reset(){

            if(instance != null){

                instance = new FollowCollegesListModel();
            }
        }
    }

    public static FollowCollegesListModel getInstance(){
        return FollowCollegesListModelHolder.instance;
    }

    public static void reset(){

        FollowCollegesListModelHolder.reset();
    }

    @Override
    protected void commitAddMore(CollegeListData data) {
        // If a page has no colleges but a result already exists, only status and error_info are
        // copied over, so a reported error still reaches the held result. If there is no result
        // yet, or the page is null, nothing changes.
        if (data == null || data.colleges == null || data.colleges.size() == 0){

            if(this.result == null || data == null)
                return;

            this.result.status = data.getStatus();
            this.result.error_info = data.getErrorInfo();

            return;
        }

        if (this.result == null) {
            this.result = data;
        } else {

            this.result.status = data.getStatus();
            this.result.error_info = data.getErrorInfo();
            this.result.addMore(data);
        }
    }

    protected String getAPIUrl(boolean refresh){
        String url = null;
        // UTF-8 is a charset that every Java platform must support, so the catch, which would
        // leave url null, is not expected to run.
        try {
            SignInUser user = SignInUser.getInstance();
            // Both URLs take the session id, the page size 10, the user's score, the province
            // URL-encoded as UTF-8, and the subject. The load-more form also puts lastCollegeId
            // after the session id.
            if(refresh)
                url = String.format(ApiUrls.urlColleges, user.getSessionId(), 10, user.getUserScore(), URLEncoder.encode(user.getUserProvince(), "UTF-8"), user.getUserSubject());
            else
                url = String.format(ApiUrls.urlCollegesAfter,  SignInUser.getInstance().getSessionId(), this.lastCollegeId, 10, user.getUserScore(), URLEncoder.encode(user.getUserProvince(), "UTF-8"), user.getUserSubject());
        }catch (UnsupportedEncodingException e){}
        return url;
    }

    /**
     * Scans backward for the last non-null college and stores its id as lastCollegeId; for
     * example, ids [5, 9, null] give 9. If there is no non-null college, it returns 0 and leaves
     * lastCollegeId unchanged.
     */
    protected int getLastItemVideoId(CollegeListData data){

        if (data != null && data.colleges != null && data.colleges.size() > 0) {

            for (int i = data.colleges.size() - 1; i >= 0; --i) {

                College item = data.colleges.get(i);
                if (item != null) {

                    this.lastCollegeId = item.college_id;
                    return this.lastCollegeId;
                }
            }
        }

        return 0;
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

    /**
     * Example: a total of 25 with 20 held gives true; once all 25 are held it gives false.
     */
    @Override
    public boolean hasMore(){

        return this.getTotalCount() > this.getCurrentSize();
    }

    @Override
    public boolean isEmpty() {
        return this.getCurrentSize() <= 0;
    }

    @Override
    protected void loadDataFromDB() {

    }

    /**
     * currentSize is ignored; the next page is chosen by lastCollegeId inside the load-more URL.
     */
    @Override
    protected GsonRequest<CollegeListData> getLoadMoreRequest(int currentSize, Map<String, String> params, Response.Listener<CollegeListData> listener, Response.ErrorListener errorListener) {

        return new GsonRequest<>(Request.Method.GET, getAPIUrl(false), CollegeListData.class, params, listener, errorListener);
    }

    @Override
    protected GsonRequest<CollegeListData> getRefreshRequest(Map<String, String> params, Response.Listener<CollegeListData> listener, Response.ErrorListener errorListener) {

        loadDataRefreshRequest = new GsonRequest<>(Request.Method.GET, getAPIUrl(true), CollegeListData.class, params, listener, errorListener);

        return loadDataRefreshRequest;
    }

    @Override
    protected void onLoadDataMoreCompleted(CollegeListData data) {
        // The cursor is updated before the base class handles the page, so it already refers to
        // this page's last college by then.
        this.getLastItemVideoId(data);
        super.onLoadDataMoreCompleted(data);
    }

    @Override
    protected void onLoadDataRefreshCompleted(CollegeListData data) {
        this.getLastItemVideoId(data);
        super.onLoadDataRefreshCompleted(data);
    }
}
