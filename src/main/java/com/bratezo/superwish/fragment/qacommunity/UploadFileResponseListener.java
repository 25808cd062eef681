/*
 * Handles the body of a file upload reply. It parses the JSON with Gson and updates the matching
 * upload item: the uploaded flag, the URL and, for image types, the thumbnail. It then posts a
 * completed or failed event on the default EventBus. Session handling can end the call with no
 * event at all.
 */
package com.bratezo.superwish.fragment.qacommunity;

import android.content.Context;

import com.android.volley.Response;
import com.bratezo.superwish.bean.UploadFileCompletedEvent;
import com.bratezo.superwish.bean.UploadFileFailedEvent;
import com.bratezo.superwish.helper.SessionExpiryHelper;
import com.bratezo.superwish.model.contact.UploadPictureFileResult;
import com.bratezo.superwish.util.AppLog;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import de.greenrobot.event.EventBus;

class UploadFileResponseListener implements Response.Listener {
    final PublishBulletinFragment fragment;
    final Context context;
    final String fileName;
    /**
     * fileType decides whether a thumbnail is stored and also serves as the first key of the
     * failed event.
     */
    final String fileType;
    UploadFileResponseListener(PublishBulletinFragment fragment, Context context, String fileName, String fileType) {
        this.fragment = fragment;
        this.context = context;
        this.fileName = fileName;
        this.fileType = fileType;
    }

    public void handleUploadResponse(final String response) {
        // The item is looked up through the fragment's current fileExtension and filePath, not
        // through this listener's fileName.
        UploadItem item = fragment.findUploadItemByPath(fragment.fileExtension, fragment.filePath);

        if(response != null) {
            Gson gson = new Gson();
            UploadPictureFileResult result = null;
            try {
                result = gson.fromJson(response, UploadPictureFileResult.class);
            } catch (JsonParseException e) {
                // body is not valid JSON; result stays null and the failed event is posted
            }

            // Status 16 or 29 marks the item failed and calls onUploadFileFailed with the item,
            // even when the item is null; processing then continues to the checks below.
            if (result != null && (result.status == 16 || result.status == 29)) {
                if (item != null) {
                    item.uploaded = false;
                }
                fragment.onUploadFileFailed(item);
            }
            // When the session helper handles the status, the method returns without posting any
            // event.
            if(result != null && SessionExpiryHelper.handleStatusCode(context, result.status, result.error_info)) {
                AppLog.logDebug("publish bulletion", "faile to upload file " + fileName);
                if (item != null) {
                    item.uploaded = false;
                }
                return;
            }
            // Success needs isSeccuss() and a non-empty fileURL. A success with no matching item
            // falls through to the failed event.
            if(result != null && result.isSeccuss() && result.fileURL != null && !result.fileURL.equals("")) {
                if (item != null) {
                    item.uploaded = true;
                    item.setUrl(result.fileURL);
                    if(fragment.isImageType(fileType)){
                        item.setThumbnail(result.thumbnail);
                    }
                    EventBus.getDefault().post(UploadFileCompletedEvent.build(item));
                    return;
                }
            }
        }

        // Reached for a null body, unparsable JSON, or any result that did not return above.
        AppLog.logDebug("publish bulletion", "faile to upload file " + fileName);
        if (item != null) {
            item.uploaded = false;
        }
        EventBus.getDefault().post(UploadFileFailedEvent.build(fileType, fileName));

    }

    @Override
    public void onResponse(Object response) {
        handleUploadResponse((String) response);
    }
}
