/*
 * Singleton model for one post and its comments, paged 20 at a time. Callers set postId, sortType,
 * or all three through setData before refreshing. A normal refresh fetches the first page of the
 * post. After setData with fromMyPostMessage true, the next refresh uses the replied-comment URL
 * built from lastCommentId instead. That one-shot flag is cleared as soon as the request is built.
 * Load more asks for page currentPageIndex + 1, and the last comment id of each response is
 * remembered.
 */
package com.bratezo.superwish.model;

import com.android.volley.Request;
import com.android.volley.Response;
import com.bratezo.superwish.helper.ApiUrls;
import com.bratezo.superwish.model.base.RefreshLoadMoreModel;
import com.bratezo.superwish.model.contact.PostCommentData;
import com.bratezo.superwish.model.contact.PostCommentInfo;
import com.bratezo.superwish.network.GsonRequest;

import java.util.Map;

public class QAQuestionDetailModel extends RefreshLoadMoreModel<PostCommentData> {

	/**
	 * 1 after a refresh, +1 after each load more.
	 */
	protected int currentPageIndex;
	private int lastCommentId;
	/**
	 * sortType is passed into both post URLs and starts at 0.
	 */
	private int postId, sortType=0;
	/**
	 * One-shot switch set by setData that picks the replied-comment URL for the next refresh only.
	 */
	private boolean skipFromMyPostMessage;
	
	QAQuestionDetailModel() {

	}

	public static QAQuestionDetailModel getInstance() {
		return QAQuestionDetailModelHolder.instance;
	}

	@Override
	public void clear() {
		if(result != null){
			result.clear();
		}
	}

	@Override
	protected void commitAddMore(PostCommentData response) {
		// Null or empty pages are ignored. The first non-empty one becomes result, and later ones
		// are appended.
		if(response == null || response.comments == null || response.comments.size() == 0){
			return;
		}
		if(result == null){
			result = response;
		}else{
			result.addMore(response);
		}
	}

	

	/**
	 * 获取板块指定帖子及其评论的请求地址
	 * @param forRefresh 是否刷新(请求第一页)
	 */
	private String getAPIUrl(boolean forRefresh) {
		// Both URLs fix the page size at 20. Load more after one page asks for page 2.
		StringBuffer buffer = new StringBuffer();
		if(forRefresh){
			buffer.append(String.format(ApiUrls.urlPubPost,
					SignInUser.getInstance().getSessionId(),postId,20,sortType));
		}else{
			buffer.append(String.format(ApiUrls.urlPubPostPaged,
					SignInUser.getInstance().getSessionId(),postId,currentPageIndex+1,20,sortType));
		}
		return buffer.toString(); 
	}
	
	/**
	 * Uses the session id, postId and lastCommentId as last set by setData or updated from a
	 * response.
	 */
	private String getCommentUrl(){
		return String.format(ApiUrls.urlPubPostRepliedComment, 
				SignInUser.getInstance().getSessionId(),postId, lastCommentId);
	}

	@Override
	public int getCurrentSize() {
		if (result == null || result.comments == null) {
			return 0;
		} else {
			return result.comments.size();
		}
	}
	
	/**
	 * Scans from the end and skips nulls. It stores and returns the id of the last comment, or
	 * returns 0 without changing the field.
	 */
	protected int getLastItemPostId(PostCommentData result) {
		if (result != null && result.comments != null && result.comments.size() > 0) {
			
			for (int i = result.comments.size() - 1; i >= 0; i--) {
				PostCommentInfo item = result.comments.get(i);
				if (item != null) {
					lastCommentId = item.comment_id;
					return lastCommentId;
				}
			}
		}
		return 0;
	}
	
	@Override
	protected GsonRequest<PostCommentData> getLoadMoreRequest(int modelId,
			Map<String, String> parameters,
			Response.Listener<PostCommentData> response,
			Response.ErrorListener errorListener) {
		// The load-more request is stored in the same loadDataRefreshRequest field that refresh
		// uses.
		loadDataRefreshRequest = new GsonRequest<PostCommentData>(Request.Method.GET,
				this.getAPIUrl(false), PostCommentData.class, parameters, response, errorListener);
		return loadDataRefreshRequest;
	}


    @Override
	protected GsonRequest<PostCommentData> getRefreshRequest(Map<String, String> parameters,
			Response.Listener<PostCommentData> response,
			Response.ErrorListener errorListener) {
		// Only one refresh uses the reply URL, and later refreshes go back to the first-page post
		// URL.
		if(skipFromMyPostMessage){
			loadDataRefreshRequest = new GsonRequest<PostCommentData>(Request.Method.GET,
					this.getCommentUrl(), PostCommentData.class, parameters, response, errorListener);
			skipFromMyPostMessage = false;
		}else{
			loadDataRefreshRequest = new GsonRequest<PostCommentData>(Request.Method.GET,
					this.getAPIUrl(true), PostCommentData.class, parameters, response, errorListener);
		}
		return loadDataRefreshRequest;
	}

    @Override
    public int getTotalCount() {
        // The total comes from the post's commented count in the response, not from the loaded
        // list.
        return result == null ? 0 : result.post.commented;
    }

    @Override
    public boolean isEmpty() {
        return getCurrentSize() <= 0;
    }

    @Override
    protected void loadDataFromDB() {

    }
	
	@Override
	protected void onLoadDataMoreCompleted(PostCommentData response) {
		getLastItemPostId(response);
		currentPageIndex = currentPageIndex + 1;
		super.onLoadDataMoreCompleted(response);
	}
	
	@Override
	protected void onLoadDataRefreshCompleted(PostCommentData response) {
		// The last comment id is taken from the first page only while the one-shot flag is not
		// set.
		if(!skipFromMyPostMessage){
			getLastItemPostId(response);
		}
		currentPageIndex = 1;
		super.onLoadDataRefreshCompleted(response);
	}

    public void reset(){
        QAQuestionDetailModelHolder.reset();
    }

    /**
     * Sets everything the reply jump needs. Call it before loadDataRefresh.
     */
    public void setData(int postId, int lastCommentId, boolean fromMyPostMessage) {
        this.postId = postId;
        this.lastCommentId = lastCommentId;
        skipFromMyPostMessage = fromMyPostMessage;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public void setSortType(int sortType){
        this.sortType = sortType;
    }

    private static class QAQuestionDetailModelHolder{
        public static QAQuestionDetailModel instance = new QAQuestionDetailModel();

        private QAQuestionDetailModelHolder(){}
        /**
         * Cancels and clears the old instance, then replaces it. The next getInstance call returns
         * a fresh model with the flag off and sortType 0.
         */
        public static void reset(){
            if(instance != null){
                instance.cancel();
                instance.clear();
                instance = new QAQuestionDetailModel();
            }
        }
    }
}
