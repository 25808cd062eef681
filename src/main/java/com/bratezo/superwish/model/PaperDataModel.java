/*
 * Builds on RefreshLoadMoreModel to page paper lists. Refresh and load-more GET requests are built
 * from getAPIUrl, later pages are merged into result, and lastPageNum is tracked so subclasses can
 * ask for the next page. By default it never reports more pages and loads nothing from the
 * database, and subclasses override both.
 */
package com.bratezo.superwish.model;

import com.android.volley.Request;
import com.android.volley.Response;
import com.bratezo.superwish.helper.ApiUrls;
import com.bratezo.superwish.model.base.RefreshLoadMoreModel;
import com.bratezo.superwish.model.contact.PaperData;
import com.bratezo.superwish.network.GsonRequest;

import java.util.Map;

public class PaperDataModel extends RefreshLoadMoreModel<PaperData> {
    /**
     * Fixed page size of 20, used by subclasses in URLs and by the page count below.
     */
    protected final int pageSize = 20;
    /**
     * How many pages result holds. It is set to 1 by refresh and recomputed from the merged size
     * after each load more.
     */
    protected int lastPageNum;

    protected PaperDataModel() {

    }

    @Override
    public void clear() {
        // The result object is kept and only emptied, so callers holding it see it empty.
        if (result != null) {
            result.clear();
        }
    }

    @Override
    protected void commitAddMore(PaperData response) {
        // Null or empty pages leave result untouched. The first non-empty page becomes result
        // itself, and later pages are appended through addMore.
        if (response == null || response.papers == null || response.papers.size() == 0) {
            return;
        }
        if (result == null) {
            result = response;
        } else {
            result.addMore(response);
        }
    }

    @Override
    protected GsonRequest<PaperData> getLoadMoreRequest(int modelId, Map<String, String> parameters, Response.Listener<PaperData> response, Response.ErrorListener errorListener) {
        return new GsonRequest<PaperData>(Request.Method.GET, getAPIUrl(false), PaperData.class,
                null, response, errorListener);
    }

    protected String getAPIUrl(boolean forRefresh) {
        // The default fills only eventKey into the paper list URL and ignores forRefresh.
        return String.format(ApiUrls.urlPaperList, eventKey);
    }

    @Override
    public int getCurrentSize() {
        return result == null ? 0 : result.getCurrentSize();
    }

    @Override
    public boolean hasMore() {
        return false;
    }


    @Override
    protected GsonRequest<PaperData> getRefreshRequest(Map<String, String> parameters, Response.Listener<PaperData> response, Response.ErrorListener errorListener) {
        return new GsonRequest<PaperData>(Request.Method.GET, getAPIUrl(true), PaperData.class,
                null, response, errorListener);

    }

    @Override
    public int getTotalCount() {
        return result == null ? 0 : result.getTotalCount();
    }

    @Override
    protected void loadDataFromDB() {

    }


    @Override
    public boolean isEmpty() {
        return getCurrentSize() <= 0;
    }

    @Override
    protected void onLoadDataMoreCompleted(PaperData response) {
        // super runs first, so the new page is merged before the page count is recomputed from the
        // total.
        super.onLoadDataMoreCompleted(response);
        lastPageNum = getLastPageNum(response);
    }

    @Override
    protected void onLoadDataRefreshCompleted(PaperData response) {
        super.onLoadDataRefreshCompleted(response);
        // After a refresh only the first page is held.
        lastPageNum = 1;
    }

    protected int getLastPageNum(PaperData response) {
        // Rounds up the merged count over the page size. For example, 45 papers give ceil(45 / 20)
        // = 3. It both stores and returns the value.
        return lastPageNum = (int) Math.ceil(getResult().getCurrentSize() * 1f / pageSize);
    }
}
