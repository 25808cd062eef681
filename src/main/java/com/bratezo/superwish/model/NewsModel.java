/*
 * Pages news papers for one tag (held in eventKey) and keeps a local database copy of them, so
 * cached rows can be shown before the network answers. getAPIUrl builds the tag-filtered,
 * page-numbered URL, and the paging and merging come from PaperDataModel. loadDataFromDB reads the
 * database on a pool thread. It then hands the rows to the main handler, so `result` is only
 * assigned on the main thread. cacheDataIntoDB replaces the stored rows on a pool thread.
 * loadNewsTags is a separate static call that fetches the tag set and reports back only through
 * EventBus events tagged with the caller's key.
 */
package com.bratezo.superwish.model;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.bean.LoadNewsTagsCompleteEvent;
import com.bratezo.superwish.bean.LoadNewsTagsErrorEvent;
import com.bratezo.superwish.dao.ImageInfoDao;
import com.bratezo.superwish.dao.PaperDao;
import com.bratezo.superwish.helper.ApiUrls;
import com.bratezo.superwish.model.base.LoadDataType;
import com.bratezo.superwish.model.base.ModelBase.ModelState;
import com.bratezo.superwish.model.contact.NewsTagSetData;
import com.bratezo.superwish.model.contact.Paper;
import com.bratezo.superwish.model.contact.PaperData;
import com.bratezo.superwish.network.GsonRequest;
import com.bratezo.superwish.network.RequestManager;
import com.bratezo.superwish.util.AppLog;
import com.bratezo.superwish.util.ThreadPoolManager;

import de.greenrobot.event.EventBus;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class NewsModel extends PaperDataModel {

    /**
     * Returns a new, unshared instance on every call.
     */
    public static NewsModel createNewsModelInstance() {
        return new NewsModel();
    }

    /**
     * Needs no model state. The caller's key is carried into both events so subscribers can match
     * a reply to their request. Success is always reported as a Refresh load, and failure carries
     * only the key.
     */
    public static void loadNewsTags(Object token, final String key) {
        Response.Listener<NewsTagSetData> response = new Response.Listener<NewsTagSetData>() {
            @Override
            public void onResponse(NewsTagSetData response) {
                EventBus.getDefault().post(LoadNewsTagsCompleteEvent.build(response, key, LoadDataType.Refresh));
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                EventBus.getDefault().post(LoadNewsTagsErrorEvent.build(key));
            }
        };

        // The token goes to RequestManager.addToQueue together with the request, and the fourth
        // constructor argument is passed as null.
        RequestManager.addToQueue(new GsonRequest<NewsTagSetData>(Request.Method.GET, ApiUrls.urlPaperTags, NewsTagSetData.class,
                null, response, errorListener), token);
    }

    /**
     * Returns at once when data is null or has no papers, so an empty response never wipes the
     * existing cache.
     */
    protected void cacheDataIntoDB(final PaperData data) {
        if (data == null || data.papers == null || data.papers.size() <= 0)
            return;

        ThreadPoolManager.getInstance().enqueue(new Runnable() {
            @Override
            public void run() {
                try {
                    // Both DAOs are created on the worker thread from the application context, so
                    // the activity does not need to be alive when the job runs.
                    PaperDao dao = new PaperDao(SuperwishApplication.getAppContext());
                    ImageInfoDao photoDao = new ImageInfoDao(SuperwishApplication.getAppContext());
                    // Each cached paper's cover row is deleted along with the paper, so no image
                    // rows from the old set stay behind.
                    List<Paper> cacheData = dao.queryAll();
                    if (cacheData != null) {
                        for (Paper item : cacheData) {
                            if (item != null) {
                                if (item.cover != null) {
                                    photoDao.deleteEntity(item.cover);
                                }
                                dao.deleteEntity(item);
                            }
                        }
                    }

                    // The new set is copied into a fresh list on the worker thread before
                    // inserting. Each cover is stored before its paper, and null entries are
                    // skipped.
                    List<Paper> list = new ArrayList<>(data.papers);
                    for (Paper item : list) {
                        if (item != null) {
                            if (item.cover != null) {
                                photoDao.createEntity(item.cover);
                            }
                            dao.createEntity(item);
                        }
                    }
                } catch (Exception e) {
                    // Any exception ends the job quietly, and the stack trace is printed only when
                    // debug logging is on.
                    if (AppLog.debugEnabled)
                        e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected String getAPIUrl(boolean forRefresh) {
        // "news" fills the format slot, then tag, page_size and page follow. With pageSize 20, a
        // refresh asks for page=1. A load more after lastPageNum 2 asks for page=3.
        StringBuilder builder = new StringBuilder(String.format(ApiUrls.urlPaperList, "news"));
        builder.append("&tag=").append(eventKey);
        builder.append("&page_size=").append(String.valueOf(pageSize));
        if (forRefresh) {
            builder.append("&page=").append(String.valueOf(1));
            return builder.toString();
        } else {
            builder.append("&page=").append(String.valueOf(lastPageNum + 1));
            return builder.toString();
        }
    }

    @Override
    public boolean hasMore() {
        // More pages exist while the merged count is below the server's paper_count. For example,
        // 40 of 55 gives true and 55 of 55 gives false. With no result yet it gives false.
        return getResult() != null && getResult().getCurrentSize() < getResult().paper_count;
    }

    @Override
    protected void loadDataFromDB() {
        // The result is checked on the worker thread and again on the main thread. A network
        // refresh that finishes while the query runs has already set result, so the cached rows
        // are then dropped and cannot overwrite fresh data.
        ThreadPoolManager.getInstance().enqueue(new Runnable() {
            @Override
            public void run() {
                try {
                    if (getResult() == null) {
                        final List<Paper> list = new PaperDao(SuperwishApplication.getAppContext()).queryAll();
                        if (list != null && list.size() > 0) {
                            SuperwishApplication.getMainHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    if (getResult() == null) {
                                        // The cached list is wrapped in a new PaperData before
                                        // onLoadDataFromCacheCompleted is notified.
                                        result = new PaperData();
                                        result.papers = list;
                                        onLoadDataFromCacheCompleted();
                                    }
                                }
                            });
                        }
                    }
                } catch (SQLException e) {
                    if (AppLog.debugEnabled)
                        e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void loadDataRefresh() {
        if (modelState != ModelState.Refreshing && getResult() == null) {
        }
        super.loadDataRefresh();
    }

    @Override
    protected void onLoadDataRefreshCompleted(PaperData response) {
        super.onLoadDataRefreshCompleted(response);
    }
}
