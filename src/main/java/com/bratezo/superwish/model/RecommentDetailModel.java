/*
 * Loads one recommendation summary for the signed-in user through a shared instance, and keeps the
 * latest copy in a local database table. loadData can fill the in-memory cache from that table on
 * a worker thread while the network load runs. The stored row is posted back to the main thread
 * only if no data for the query has arrived by then. Each network result then replaces the stored
 * row.
 */
package com.bratezo.superwish.model;

import com.android.volley.Request.Method;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.dao.RecommentBriefDao;
import com.bratezo.superwish.helper.ApiUrls;
import com.bratezo.superwish.model.base.DetailBaseModel;
import com.bratezo.superwish.model.contact.RecommentBrief;
import com.bratezo.superwish.network.GsonRequest;
import com.bratezo.superwish.util.AppLog;
import com.bratezo.superwish.util.StringUtils;
import com.bratezo.superwish.util.ThreadPoolManager;

import java.sql.SQLException;
import java.util.List;

public class RecommentDetailModel extends DetailBaseModel<RecommentBrief> {

    public static RecommentDetailModel getInstance() {
        return RecommentDetailModelHolder.instance;
    }

    public static void reset() {
        RecommentDetailModelHolder.reset();
    }

    RecommentDetailModel() {

    }

    /**
     * Deleting before creating leaves the table holding just the newest summary. Both steps run on
     * the thread pool, and failures are printed only when debug logging is on.
     */
    protected void cacheDataIntoDB(final RecommentBrief data) {
        if(data != null) {
            ThreadPoolManager.getInstance().enqueue(new Runnable(){
                public void run(){
                    try {
                        RecommentBriefDao dao = new RecommentBriefDao(SuperwishApplication.getAppContext());
                        dao.deleteAllEntities();
                        dao.createEntity(data);
                    } catch(Exception e) {
                        if (AppLog.debugEnabled)
                            e.printStackTrace();
                    }
                }});
        }
    }

    protected String getAPIUrl(String query) {
        // The values come from SignInUser: score, province and subject. The province is
        // URL-encoded because it may hold characters that are not allowed in a URL as they are.
        return String.format(ApiUrls.urlSuggestSummary, SignInUser.getInstance().getUserScore(), StringUtils.urlEncode(SignInUser.getInstance().getUserProvince()), SignInUser.getInstance().getUserSubject());
    }

    @Override
    protected GsonRequest<RecommentBrief> getDataRequest(String query, Listener<RecommentBrief> listener, ErrorListener errorListener) {
        return new GsonRequest<RecommentBrief>(Method.GET, getAPIUrl(query), RecommentBrief.class, null, listener, errorListener);
    }

    public void loadData(String query, boolean checkCache) {
        // The database is read only when nothing is held for this query and checkCache is true;
        // the network load starts either way.
        if(null == getData(query) && checkCache) {
            loadDataFromDB(query);
        }
        super.loadData(query);
    }

    protected void loadDataFromDB(final String query) {
        ThreadPoolManager.getInstance().enqueue(new Runnable(){
            public void run(){
                try {
                    // Checked again here and on the main thread below, because the network
                    // response may have arrived in the meantime. The second check keeps a stored
                    // row from overwriting fresh data.
                    if(null == getData(query)) {
                        RecommentBriefDao dao = new RecommentBriefDao(SuperwishApplication.getAppContext());
                        List<RecommentBrief> briefs = dao.queryAll();
                        // Only the first stored row is used.
                        if (briefs != null && briefs.size()>0 && briefs.get(0) != null) {
                            final RecommentBrief qi = briefs.get(0);
                            // Posting to the main handler makes cachedValues get written, and the
                            // completion callback run, on the main thread.
                            SuperwishApplication.getMainHandler().post(new Runnable() {

                                @Override
                                public void run() {
                                    if(null == getData(query)) {
                                        cachedValues.put(query, qi);
                                        onLoadDataFromCacheCompleted(query);
                                    }
                                }});
                        }
                    }
                } catch (SQLException e) {
                    if (AppLog.debugEnabled)
                        e.printStackTrace();
                }
            }});
    }

    @Override
    protected void onLoadDataCompleted(RecommentBrief data, String query) {
        // The base handler runs first, so in-memory data is updated before the database write is
        // queued.
        super.onLoadDataCompleted(data, query);
        cacheDataIntoDB(data);
    }

    static class RecommentDetailModelHolder {
        public static RecommentDetailModel instance = new RecommentDetailModel();

        private RecommentDetailModelHolder() {
        }

        /**
         * The old instance is cancelled and cleared before being replaced; callers must call
         * getInstance again for the new one.
         */
        public static void reset() {
            if (instance != null) {
                instance.cancel();
                instance.clear();
                instance = new RecommentDetailModel();
            }
        }
    }
}
