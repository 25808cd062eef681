/*
 * Loads the questions of one paper through a shared instance, requesting page_size 150. A refresh
 * sends only the paper id, plus the session id when signed in. After each response, the id of the
 * last question is stored, and on refresh the paper version is stored too. Load-more sends both as
 * last_qid and version. Later pages are merged into the held QuestionSetPaper, whose status and
 * error info follow the newest response. setPaperId must be called before the first load.
 */
package com.bratezo.superwish.model;

import com.android.volley.Request.Method;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.bratezo.superwish.helper.ApiUrls;
import com.bratezo.superwish.model.base.RefreshLoadMoreModel;
import com.bratezo.superwish.model.contact.QuestionInfo;
import com.bratezo.superwish.model.contact.QuestionSetPaper;
import com.bratezo.superwish.network.GsonRequest;

import java.util.Map;

public class QuestionTestModel extends RefreshLoadMoreModel<QuestionSetPaper> {
    protected int paperId;
    /**
     * Cursor for load-more: the question_id of the last question received.
     */
    protected int lastQuestionID;
    /**
     * Taken from the refresh response and sent unchanged with every following load-more.
     */
    protected int version;

    public static QuestionTestModel getInstance() {
        return QuestionTestModelHolder.instance;
    }

    public void reset() {
        QuestionTestModelHolder.reset();
    }

    QuestionTestModel() {
    }

    @Override
    public void clear() {
        if (result != null)
            result.clear();
    }

    @Override
    protected void commitAddMore(QuestionSetPaper result) {
        // A page with questions becomes the result when none is held; otherwise its status and
        // error info are copied over and its questions are appended. When the page has no
        // questions and a result is held, only status and error info are copied, so the list
        // itself stays as it was.
        if (result !=null && result.questions !=null && result.questions.size() !=0) {
            if (this.result == null) {
                this.result = result;
            } else {
                ((QuestionSetPaper)this.result).status = result.getStatus();
                ((QuestionSetPaper)this.result).error_info = result.getErrorInfo();
                this.result.addMore(result);
            }
        } else if (this.result != null) {
            ((QuestionSetPaper)this.result).status = result.getStatus();
            ((QuestionSetPaper)this.result).error_info = result.getErrorInfo();
        }
    }

    @Override
    public int getCurrentSize() {
        return result == null ? 0 : result.getCurrentSize();
    }

    protected int getLastItemId(QuestionSetPaper data) {
        if (data != null && data.questions !=null && data.questions.size() > 0) {
            QuestionInfo qi = data.questions.get(data.questions.size() - 1);
            if (qi != null)
                return qi.question_id;
        }
        // Falls back to the previous cursor so an empty page does not reset it; for example, a
        // cursor of 42 followed by an empty page stays at 42.
        return lastQuestionID;
    }

    @Override
    protected GsonRequest<QuestionSetPaper> getLoadMoreRequest(int pageIndex, Map<String, String> headers,
                                                      Listener<QuestionSetPaper> listener,
                                                      ErrorListener errorListener) {
        GsonRequest<QuestionSetPaper> request = new GsonRequest<QuestionSetPaper>(Method.GET,
                getAPIUrl(false),
                QuestionSetPaper.class, headers, listener, errorListener);

        return request;
    }

    @Override
    protected GsonRequest<QuestionSetPaper> getRefreshRequest(Map<String, String> headers,
                                                         Listener<QuestionSetPaper> listener,
                                                         ErrorListener errorListener) {
        loadDataRefreshRequest = new GsonRequest<QuestionSetPaper>(Method.GET,
                getAPIUrl(true),
                QuestionSetPaper.class, headers, listener, errorListener);

        return loadDataRefreshRequest;
    }

    @Override
    public int getTotalCount() {
        return result == null ? 0 : result.getTotalCount();
    }

    @Override
    public boolean isEmpty() {
        return getCurrentSize()>0? false:true;
    }

    @Override
    protected void loadDataFromDB() {
    }

    @Override
    protected void onLoadDataMoreCompleted(QuestionSetPaper data) {
        this.lastQuestionID = getLastItemId(data);
        super.onLoadDataMoreCompleted(data);
    }

    @Override
    protected void onLoadDataRefreshCompleted(QuestionSetPaper data) {
        this.lastQuestionID = getLastItemId(data);
        // The version is taken only on refresh, so every load-more keeps sending the version from
        // the last refresh.
        this.version = data.version;
        super.onLoadDataRefreshCompleted(data);
    }

    /**
     * A true argument is what refresh passes and yields the URL without a cursor. For example,
     * paperId 7 gives "...id=7&page_size=150", and the false form then adds
     * "&last_qid=42&version=3".
     */
    protected String getAPIUrl(boolean hasLastQuestionID) {
        StringBuilder apiUrl = new StringBuilder(ApiUrls.urlPaperAnalysis);
        apiUrl.append("id=").append(String.valueOf(paperId));
        apiUrl.append("&page_size=").append(String.valueOf(150));

        if (SignInUser.getInstance().isSignIn()) {
            apiUrl.append("&sid=");
            apiUrl.append(SignInUser.getInstance().getSessionId());
        }

        if (hasLastQuestionID)
            return apiUrl.toString();
        else {
            apiUrl.append("&last_qid=").append(String.valueOf(lastQuestionID));
            apiUrl.append("&version=").append(String.valueOf(version));
            return apiUrl.toString();
        }
    }

    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }

    static class QuestionTestModelHolder {
        public static QuestionTestModel instance = new QuestionTestModel();

        private QuestionTestModelHolder() {
        }

        /**
         * Only replaces the shared reference; callers must call getInstance again to reach the new
         * model.
         */
        public static void reset() {
            if (instance != null) {
                instance = new QuestionTestModel();
            }
        }
    }
}
