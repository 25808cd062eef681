/*
 * Lists the signed-in user's own posts through PostListModel paging, with an optional extra query
 * fragment used as a filter.
 */
package com.bratezo.superwish.model;

import android.text.TextUtils;

import com.bratezo.superwish.helper.ApiUrls;

public class QAMyRealiveModel extends PostListModel {
    private String currentFilterKey;
    private QAMyRealiveModel(){

    }

    /**
     * The filter is fixed when the instance is created and can be changed later through
     * setCurrentFilterKey.
     */
    public static QAMyRealiveModel createInstance(String key){
        QAMyRealiveModel result = new QAMyRealiveModel();
        result.setCurrentFilterKey(key);
        return result;
    }



    @Override
    protected String getAPIUrl(boolean refresh) {
        // A refresh builds urlPubMyPost with page size 20 and no page parameter. A load more after
        // one page adds &page=2. &sid= is added only when signed in. The filter fragment is
        // appended as given after &.
        StringBuffer buffer = new StringBuffer();

        if(refresh){
            buffer.append(String.format(ApiUrls.urlPubMyPost, DEFAULT_PAGE_SIZE));
        }else{
            buffer.append(String.format(ApiUrls.urlPubMyPost, DEFAULT_PAGE_SIZE));
            buffer.append("&page=").append(currentPageIndex + 1);
        }

        if(SignInUser.getInstance().isSignIn()){
            buffer.append("&sid=").append(SignInUser.getInstance().getSessionId());
        }

        if(!TextUtils.isEmpty(currentFilterKey)){
            buffer.append("&").append(currentFilterKey);
        }

        return buffer.toString();
    }

    public void setCurrentFilterKey(String currentFilterKey) {
        this.currentFilterKey = currentFilterKey;
    }
}
