/*
 * Loads the replies under one comment of a post through a single shared instance, with refresh and
 * load-more. Paging works by cursor: after each load, the reply_id of the last non-null reply is
 * kept in lastReplyId and goes into the next load-more URL. setData must be called before loading
 * to choose the post and comment. When the four-argument setData raises skipFromMyPostMessage, the
 * next refresh fetches from the message-detail URL instead and then lowers the flag. reset cancels
 * and clears the shared instance and swaps in a fresh one.
 */
package com.bratezo.superwish.model;

import com.android.volley.Request.Method;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.bratezo.superwish.helper.ApiUrls;
import com.bratezo.superwish.model.base.RefreshLoadMoreModel;
import com.bratezo.superwish.model.contact.PostReplyData;
import com.bratezo.superwish.model.contact.PostReplyInfo;
import com.bratezo.superwish.network.GsonRequest;

import java.util.Map;

public class QAReplyDetailModel extends RefreshLoadMoreModel<PostReplyData> {
    private int postId;
    private int commentId;
    private int lastReplyId;
    private boolean skipFromMyPostMessage;

    QAReplyDetailModel() {
    }

    private String getAPIUrl(boolean bRefresh) {
        StringBuffer sb = new StringBuffer();
        if (bRefresh) {
            // The refresh URL carries no lastReplyId, so it loads the list from its start.
            sb.append(String.format(ApiUrls.urlPubPostComment, SignInUser.getInstance().getSessionId(), postId, commentId, 10));
        } else {
            // Load-more relies on lastReplyId having been set by an earlier completed load or by
            // setData.
            sb.append(String.format(ApiUrls.urlPubPostCommentLastReply, SignInUser.getInstance().getSessionId(), postId, commentId, lastReplyId, 10));
        }
        return sb.toString();
    }

    public static QAReplyDetailModel getInstance() {
        return CoffeeDetailModelHolder.instance;
    }

    @Override
    public void clear() {
        if (result != null)
            result.clear();
    }

    @Override
    protected void commitAddMore(PostReplyData result) {
        // An empty or missing page leaves the held result untouched, so an empty load-more neither
        // clears nor replaces the list.
        if (result != null && result.replys != null && result.replys.size() != 0) {
            if (this.result == null) {
                this.result = result;
            } else {
                this.result.addMore(result);
            }
        }
    }

    @Override
    public int getCurrentSize() {
        return result == null || null == result.replys ? 0 : result.replys.size();
    }

    protected int getLastItemPostId(PostReplyData result) {
        if (result != null && result.replys != null && result.replys.size() > 0) {
            // Walks backward so trailing null entries are skipped; for example, replies [r5, r7,
            // null] set lastReplyId to 7. If no non-null reply is found, it returns 0 and
            // lastReplyId keeps its old value.
            for (int i = result.replys.size() - 1; i >= 0; i--) {
                PostReplyInfo pi = result.replys.get(i);
                if (pi == null)
                    continue;
                lastReplyId = pi.reply_id;
                return lastReplyId;
            }
        }
        return 0;
    }

    @Override
    protected GsonRequest<PostReplyData> getLoadMoreRequest(int pageIndex, Map<String, String> headers, Listener<PostReplyData> listener, ErrorListener errorListener) {
        loadDataRefreshRequest = new GsonRequest<PostReplyData>(Method.GET,
                getAPIUrl(false), PostReplyData.class,
                headers, listener, errorListener);

        return loadDataRefreshRequest;
    }

    @Override
    protected GsonRequest<PostReplyData> getRefreshRequest(Map<String, String> headers, Listener<PostReplyData> listener, ErrorListener errorListener) {
        // The message-detail request is used for one refresh only, because the flag is lowered as
        // soon as it is built.
        if (skipFromMyPostMessage) {
            loadDataRefreshRequest = new GsonRequest<PostReplyData>(Method.GET,
                    getMsgDetailUrl(), PostReplyData.class,
                    headers, listener, errorListener);
            skipFromMyPostMessage = false;
        } else {
            loadDataRefreshRequest = new GsonRequest<PostReplyData>(Method.GET,
                    getAPIUrl(true), PostReplyData.class,
                    headers, listener, errorListener);
        }
        return loadDataRefreshRequest;
    }

    @Override
    public int getTotalCount() {
        // The total comes from the server's reply_total, not from the number of replies loaded so
        // far.
        if (result == null)
            return 0;
        else
            return result.reply_total;
    }

    @Override
    public boolean isEmpty() {
        // Empty means no replies are held, even if reply_total is above zero.
        return getCurrentSize() > 0 ? false : true;
    }

    @Override
    protected void loadDataFromDB() {
    }

    @Override
    protected void onLoadDataMoreCompleted(PostReplyData data) {
        // The cursor moves before the base handler runs, so it already points past this page when
        // the base class handles the data.
        getLastItemPostId(data);
        super.onLoadDataMoreCompleted(data);
    }

    @Override
    protected void onLoadDataRefreshCompleted(PostReplyData data) {
        if (!skipFromMyPostMessage)
            getLastItemPostId(data);
        super.onLoadDataRefreshCompleted(data);
    }

    public void reset() {
        CoffeeDetailModelHolder.reset();
    }

    /**
     * Leaves lastReplyId and skipFromMyPostMessage as they were set by any earlier call.
     */
    public void setData(int postId, int commentId) {
        this.postId = postId;
        this.commentId = commentId;

    }

    /**
     * The given lastReplyId seeds the field, which both the message-detail URL and the next load-more URL use.
     */
    public void setData(int postId, int commentId, int lastReplyId, boolean skipFromMyPostMessage) {
        this.postId = postId;
        this.commentId = commentId;
        this.lastReplyId = lastReplyId;
        this.skipFromMyPostMessage = skipFromMyPostMessage;
    }

    private String getMsgDetailUrl() {
        // This URL is keyed on a single reply id rather than on a page.
        return  String.format(ApiUrls.urlPubPostRepliedReply, SignInUser.getInstance().getSessionId(), this.postId, this.commentId, this.lastReplyId);
    }

    /**
     * The instance is created when the holder class is first used. reset replaces it, so code
     * holding the old reference keeps a cancelled, cleared model and must call getInstance again.
     */
    static class CoffeeDetailModelHolder {
        public static QAReplyDetailModel instance = new QAReplyDetailModel();

        private CoffeeDetailModelHolder() {
        }

        public static void reset() {
            if (instance != null) {
                instance.cancel();
                instance.clear();
                instance = new QAReplyDetailModel();
            }
        }
    }
}
