/*
 * Loads a major list for the signed-in user's session in pages of 20, and keeps it in one shared
 * instance. A refresh asks for the first page. A load-more passes lastMajorId, which
 * getLastItemVideoId sets from the last non-null major of each completed page before the base
 * class handles it. commitAddMore merges pages into result and copies the server's status and
 * error info onto it. hasMore compares the total count with the number of majors held.
 */
package com.bratezo.superwish.model;

import com.android.volley.Request;
import com.android.volley.Response;
import com.bratezo.superwish.helper.ApiUrls;
import com.bratezo.superwish.model.base.RefreshLoadMoreModel;
import com.bratezo.superwish.model.contact.Major;
import com.bratezo.superwish.model.contact.MajorListData;
import com.bratezo.superwish.network.GsonRequest;

import java.util.Map;

public class FollowMajorsListModel extends RefreshLoadMoreModel<MajorListData> {

    protected int lastMajorId;

    FollowMajorsListModel(){}

    private static class FollowMajorsListModelHolder{

        public static FollowMajorsListModel instance = new FollowMajorsListModel();

        private FollowMajorsListModelHolder(){}

        /**
         * Only swaps in a new instance; the old one is neither cancelled nor cleared.
         */
        public static void reset(){

            if(instance != null){

                instance = new FollowMajorsListModel();
            }
        }
    }

    public static FollowMajorsListModel getInstance(){
        return FollowMajorsListModelHolder.instance;
    }

    public static void reset(){

        FollowMajorsListModelHolder.reset();
    }

    @Override
    protected void commitAddMore(MajorListData data) {
        // If a page has no majors but a result already exists, only status and error_info are
        // copied over. If there is no result yet, or the page is null, nothing changes. The first
        // non-empty page becomes the result, and later pages are appended.
        if (data == null || data.majors == null || data.majors.size() == 0){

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

        // The URL carries only the session id and the page size 20, plus lastMajorId for a
        // load-more; score, province and subject are not sent.
        return refresh ? String.format(ApiUrls.urlMajors, SignInUser.getInstance().getSessionId(), 20) :
                String.format(ApiUrls.urlMajorsAfter,  SignInUser.getInstance().getSessionId(), this.lastMajorId, 20);
    }

    /**
     * Scans backward for the last non-null major and stores its id as lastMajorId; for example,
     * ids [4, 11, null] give 11. If there is no non-null major, it returns 0 and keeps the
     * previous cursor.
     */
    protected int getLastItemVideoId(MajorListData data){

        if (data != null && data.majors != null && data.majors.size() > 0) {

            for (int i = data.majors.size() - 1; i >= 0; --i) {

                Major item = data.majors.get(i);
                if (item != null) {

                    this.lastMajorId = item.major_id;
                    return this.lastMajorId;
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

    @Override
    public boolean hasMore(){

        // Example: a total of 45 with 40 held gives true, so one more page of 20 may be requested.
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
     * currentSize is ignored; the next page is chosen by lastMajorId inside the load-more URL.
     */
    @Override
    protected GsonRequest<MajorListData> getLoadMoreRequest(int currentSize, Map<String, String> params, Response.Listener<MajorListData> listener, Response.ErrorListener errorListener) {

        return new GsonRequest<>(Request.Method.GET, getAPIUrl(false), MajorListData.class, params, listener, errorListener);
    }

    @Override
    protected GsonRequest<MajorListData> getRefreshRequest(Map<String, String> params, Response.Listener<MajorListData> listener, Response.ErrorListener errorListener) {

        loadDataRefreshRequest = new GsonRequest<>(Request.Method.GET, getAPIUrl(true), MajorListData.class, params, listener, errorListener);

        return loadDataRefreshRequest;
    }

    @Override
    protected void onLoadDataMoreCompleted(MajorListData data) {
        // The cursor is updated before the base class handles the page, so it already refers to
        // this page's last major by then.
        this.getLastItemVideoId(data);
        super.onLoadDataMoreCompleted(data);
    }

    @Override
    protected void onLoadDataRefreshCompleted(MajorListData data) {
        this.getLastItemVideoId(data);
        super.onLoadDataRefreshCompleted(data);
    }
}
