/*
 * Base for post list paging, where each subclass supplies only the URL. It counts pages (1 after
 * refresh, +1 per load more) and remembers the id of the last post received. It reports more only
 * while the last response was a full page and the server total exceeds the loaded count. Later
 * pages are merged into result through addMore.
 */
package com.bratezo.superwish.model;

import com.android.volley.Request;
import com.android.volley.Response;
import com.bratezo.superwish.model.base.RefreshLoadMoreModel;
import com.bratezo.superwish.model.contact.Post;
import com.bratezo.superwish.model.contact.PostListData;
import com.bratezo.superwish.network.GsonRequest;

import java.util.Map;

public abstract class PostListModel extends RefreshLoadMoreModel<PostListData> {

    /**
     * Id of the last non-null post in the most recent response. It is left unchanged when a
     * response has none.
     */
    protected int lastPostId;
    /**
     * True when the latest response held at least DEFAULT_PAGE_SIZE posts. A short page marks the
     * end.
     */
    protected boolean isHasMore;
    /**
     * Subclasses request page currentPageIndex + 1 when loading more.
     */
    protected int currentPageIndex;
    protected static final int DEFAULT_PAGE_SIZE = 20;

    @Override
    public void clear() {
        if (result != null) {
            result.clear();
        }
    }

    @Override
    protected void commitAddMore(PostListData response) {
        // Null or empty responses are ignored. The first non-empty one becomes result, and later
        // ones are appended.
        if (response == null || response.getPosts() == null
                || response.getPosts().size() == 0) {
            return;
        }
        if (result == null) {
            result = response;
        } else {
            result.addMore(response);
        }
    }

    protected abstract String getAPIUrl(boolean refresh);

    @Override
    public int getCurrentSize() {
        return result == null ? 0 : result.getCurrentSize();
    }

    @Override
    protected GsonRequest<PostListData> getLoadMoreRequest(int modelId,
                                                           Map<String, String> parameters,
                                                           Response.Listener<PostListData> response,
                                                           Response.ErrorListener errorListener) {
        return new GsonRequest<PostListData>(Request.Method.GET,
                getAPIUrl(false), PostListData.class, parameters, response,
                errorListener);
    }

    @Override
    protected GsonRequest<PostListData> getRefreshRequest(Map<String, String> parameters,
                                                          Response.Listener<PostListData> response,
                                                          Response.ErrorListener errorListener) {
        // The refresh request is kept in the inherited loadDataRefreshRequest field as well as
        // returned.
        loadDataRefreshRequest = new GsonRequest<PostListData>(Request.Method.GET,
                getAPIUrl(true), PostListData.class, parameters, response,
                errorListener);
        return loadDataRefreshRequest;
    }

    @Override
    public int getTotalCount() {
        return result == null ? 0 : result.getTotalCount();
    }

    @Override
    public boolean hasMore() {
        // Both conditions must hold. A full page of 20 with a total of 20 gives false, and so does
        // a short page of 7 with a total of 50.
        return isHasMore && getTotalCount() > getCurrentSize();
    }

    @Override
    protected void loadDataFromDB() {

    }

    @Override
    public boolean isEmpty() {
        return getCurrentSize() <= 0;
    }

    @Override
    protected void onLoadDataMoreCompleted(PostListData result) {
        // Page index, last post id and the full-page flag are updated before super is called.
        getLastItemPostId(result);
        currentPageIndex = currentPageIndex + 1;
        // Uses the size of this response, not of the merged result. 20 posts give true, 7 give
        // false, and null gives false.
        isHasMore = result != null && result.getCurrentSize() >= DEFAULT_PAGE_SIZE;
        super.onLoadDataMoreCompleted(result);
    }

    @Override
    protected void onLoadDataRefreshCompleted(PostListData result) {
        getLastItemPostId(result);
        currentPageIndex = 1;
        isHasMore = result != null && result.getCurrentSize() >= DEFAULT_PAGE_SIZE;
        super.onLoadDataRefreshCompleted(result);
    }

    protected int getLastItemPostId(PostListData result) {
        if (result != null && result.getPosts() != null && result.getPosts().size() > 0) {

            // Scans from the end and skips null entries. It returns 0 if every entry is null or
            // the list is empty.
            for (int i = result.getPosts().size() - 1; i >= 0; i--) {
                Post item = (Post) result.getPosts().get(i);
                if (item != null) {
                    lastPostId = item.post_id;
                    return lastPostId;
                }
            }
        }
        return 0;
    }

}
