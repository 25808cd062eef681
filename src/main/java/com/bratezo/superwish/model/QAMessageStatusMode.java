/*
 * Singleton that fetches the signed-in user's new-message status. It stores each response in the
 * inherited cachedValues map and broadcasts it as a QAMyMessageStatusChangedEvent. loadData always
 * uses one fixed key, so every load shares a single cache entry.
 */
package com.bratezo.superwish.model;

import com.android.volley.Request;
import com.android.volley.Response;
import com.bratezo.superwish.bean.QAMyMessageStatusChangedEvent;
import com.bratezo.superwish.helper.ApiUrls;
import com.bratezo.superwish.model.base.DetailBaseModel;
import com.bratezo.superwish.model.contact.QAMessageStatusData;
import com.bratezo.superwish.network.GsonRequest;

import de.greenrobot.event.EventBus;

public class QAMessageStatusMode extends DetailBaseModel<QAMessageStatusData> {
    QAMessageStatusMode(){

    }

    public static QAMessageStatusMode getInstance(){
        return QAMessageStatusModeHolder.instance;
    }

    @Override
    protected GsonRequest<QAMessageStatusData> getDataRequest(String key, Response.Listener<QAMessageStatusData> response, Response.ErrorListener errorListener) {
        return new GsonRequest<QAMessageStatusData>(Request.Method.GET, getAPIUrl(key), QAMessageStatusData.class, null, response, errorListener);
    }

    /**
     * Errors are ignored, so no event is posted and the cache keeps its previous value.
     */
    @Override
    protected void onLoadDataError(String key, Exception error) {

    }

    public void loadData(){
        // The fixed key only names the cache entry. The URL does not use it.
        super.loadData("Messge status");
    }

    @Override
    protected void onLoadDataCompleted(QAMessageStatusData response, String key) {
        // When the map holds more than 100 entries it is emptied in full, not trimmed entry by
        // entry.
        if(cachedValues.size() > 100){
            cachedValues.clear();
        }
        cachedValues.put(key, response);
        EventBus.getDefault().post(QAMyMessageStatusChangedEvent.build(response));
    }

    protected String getAPIUrl(String key) {
        // The key is ignored. The URL depends only on the session id, read fresh on each call, so
        // a new sign-in is picked up.
        return String.format(ApiUrls.urlPubNewMsg, SignInUser.getInstance().getSessionId());
    }

    public void reset(){
        QAMessageStatusModeHolder.reset();
    }

    private static class QAMessageStatusModeHolder{
        public static QAMessageStatusMode instance = new QAMessageStatusMode();

        private QAMessageStatusModeHolder(){}
        /**
         * Cancels and clears the old instance before replacing it, as in the other singleton
         * holders.
         */
        public static void reset(){
            if(instance != null){
                instance.cancel();
                instance.clear();
                instance = new QAMessageStatusMode();
            }
        }
    }
}
