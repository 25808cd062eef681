/*
 * On a Volley upload error, logs the file name, marks the matching upload item as not uploaded if
 * one exists, and posts an UploadFileFailedEvent on the default EventBus.
 */
package com.bratezo.superwish.fragment.qacommunity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratezo.superwish.bean.UploadFileFailedEvent;
import com.bratezo.superwish.util.AppLog;

import de.greenrobot.event.EventBus;

class UploadFileErrorListener implements Response.ErrorListener {
    final PublishBulletinFragment fragment;
    final String fileName;
    final String uploadKey;
    UploadFileErrorListener(PublishBulletinFragment fragment, String fileName, String uploadKey) {
        this.fragment = fragment;
        this.fileName = fileName;
        this.uploadKey = uploadKey;
    }
    @Override
    public void onErrorResponse(final VolleyError error) {
        AppLog.logDebug("publish bulletion", "faile to upload file " + fileName);
        // uploadKey fills the slot that UploadFileResponseListener fills with the fragment's
        // fileExtension. When no item matches, only the event is posted.
        final UploadItem item = fragment.findUploadItemByPath(uploadKey, fileName);
        if(item != null){
            item.uploaded = false;
        }
        EventBus.getDefault().post(UploadFileFailedEvent.build(uploadKey, fileName));
    }
}
