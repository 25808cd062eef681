/*
 * Searches public posts by keyword through a shared instance, reusing the paged post-list handling
 * of PostListModel. loadData stores the query and starts a refresh. The same keyword stays in the
 * URL for the following load-more pages until loadData is called again or the model is reset.
 */
package com.bratezo.superwish.model;

import android.text.TextUtils;

import com.bratezo.superwish.helper.ApiUrls;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class QASearchModel extends PostListModel {

    private String queryKey;

    QASearchModel() {
    }

    public static QASearchModel getInstance() {
        return QASearchModelHolder.instance;
    }

    public void reset() {
        QASearchModelHolder.reset();
    }

    @Override
    protected String getAPIUrl(boolean bRefresh) {
        StringBuffer sb = new StringBuffer();
        if (bRefresh) {
            sb.append(String.format(ApiUrls.urlPubPostListSecond, 20));
        } else {
            sb.append(String.format(ApiUrls.urlPubPostListSecond, 20));
            sb.append("&page=").append(this.currentPageIndex + 1);
        }
        if (SignInUser.getInstance().isSignIn()) {
            sb.append("&sid=");
            sb.append(SignInUser.getInstance().getSessionId());
        }

        if (!TextUtils.isEmpty(this.queryKey)) {
            try {
                // The keyword is URL-encoded as UTF-8 so spaces and non-ASCII text survive in the
                // query string; for example, "a b" becomes "a+b".
                sb.append("&").append("keyword=").append(URLEncoder.encode(this.queryKey, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // Every Java platform must support UTF-8, so this unencoded fallback is not
                // expected to run.
                sb.append("&").append("keyword=").append(this.queryKey);
            }
        }

        return sb.toString();
    }

    static class QASearchModelHolder {
        public static QASearchModel instance = new QASearchModel();

        private QASearchModelHolder() {
        }

        public static void reset() {
            if (instance != null) {
                instance.cancel();
                instance.clear();
                instance = new QASearchModel();
            }
        }
    }

    public void loadData(String query) {
        // The query is stored before the refresh because getAPIUrl reads it while the request is
        // built.
        this.queryKey = query;
        super.loadDataRefresh();
    }
}
