/*
 * Builds the request URL for a paged public post list, narrowed by an optional filter string that
 * is set when the instance is made through createInstance. A refresh asks for the first page and a
 * load-more asks for the page after currentPageIndex. The session id is added only while a user is
 * signed in.
 */
package com.bratezo.superwish.model;

import android.text.TextUtils;

import com.bratezo.superwish.helper.ApiUrls;

public class QAQuestionsListModel extends PostListModel {
    public static final String FILTER_KEY_PREFIX = "POSTHOME";
    public static final String FILTER_KEY_ALL_POST = "ALLPOST";
    private String currentFilterKey;

    private QAQuestionsListModel() {
    }

    public static QAQuestionsListModel createInstance(String strFilterKey) {
        QAQuestionsListModel model = new QAQuestionsListModel();
        model.setCurrentFilterKey(strFilterKey);
        return model;
    }

    @Override
    protected String getAPIUrl(boolean bRefresh) {
        StringBuffer sb = new StringBuffer();
        if (bRefresh) {
            sb.append(String.format(ApiUrls.urlPubPostList, 20));
        } else {
            sb.append(String.format(ApiUrls.urlPubPostList, 20));
            // For example, with currentPageIndex 2 this appends "&page=3".
            sb.append("&page=").append(this.currentPageIndex + 1);
        }
        if (SignInUser.getInstance().isSignIn()) {
            sb.append("&sid=");
            sb.append(SignInUser.getInstance().getSessionId());
        }

        if (!TextUtils.isEmpty(currentFilterKey))
            sb.append("&").append(currentFilterKey);

        return sb.toString();
    }

    public void setCurrentFilterKey(String currentFilterKey) {
        this.currentFilterKey = currentFilterKey;
    }
}
