/*
 * Supplies the college list model for colleges of interest, building a paged URL from the
 * signed-in session id and the inherited lastCollegeID. A single instance lives in a holder class,
 * and reset() swaps it for a fresh one.
 */
package com.bratezo.superwish.model;

import com.bratezo.superwish.helper.ApiUrls;

public class InterestingCollegeListModel extends CollegeListMode
{
    public static InterestingCollegeListModel getInstance()
    {
        return InterestingCollegeListModelHolder.instance;
    }

    /**
     * With discardCache false the URL continues after the last loaded college: sid abc and
     * lastCollegeID 57 give ...sid=abc&pagesize=20&lastcid=57. With true, lastcid is omitted.
     */
    @Override
    protected String getAPIUrl(boolean discardCache)
    {
        StringBuilder sb = new StringBuilder(ApiUrls.urlCollegesAfter);
        sb.append("sid=").append(SignInUser.getInstance().getSessionId());
        sb.append("&pagesize=").append("20");
        if (!discardCache) {
            sb.append("&lastcid=").append(String.valueOf(lastCollegeID));
        }

        return sb.toString();
    }


    public void reset()
    {
        InterestingCollegeListModelHolder.reset();
    }

    /**
     * 感兴趣的大学
     */
    static class InterestingCollegeListModelHolder {

        public static InterestingCollegeListModel instance =
                new InterestingCollegeListModel();

        private InterestingCollegeListModelHolder() {
        }


        /**
         * Only swaps in a new instance, without cancelling or clearing the old one; callers that
         * kept the old reference keep using it.
         */
        public static void reset()
        {
            if (instance != null) {

                instance = new InterestingCollegeListModel();
            }
        }
    }
}
