/*
 * Holds one upload's state for the publish fragment: the image or audio info to fill in, whether
 * the upload has finished, and the file extension that decides which info setUrl and setThumbnail
 * write to.
 */
package com.bratezo.superwish.fragment.qacommunity;

import com.bratezo.superwish.model.contact.ImageInfo;
import com.bratezo.superwish.model.contact.PostAudioInfo;

public class UploadItem {
    final PublishBulletinFragment fragment;
    public ImageInfo imageInfo;
    public PostAudioInfo audioInfo;
    public boolean uploaded;
    public String fileExtension;
    public String filePath;

    /**
     * Extension and path start empty, so the item is neither image nor audio until fileExtension
     * is set.
     */
    public UploadItem(final PublishBulletinFragment fragment){
        this.fragment = fragment;
        this.uploaded = false;
        this.fileExtension = "";
        this.filePath = "";
    }

    public void setThumbnail(final ImageInfo thumbnail) {
        if(isImage() && imageInfo != null){
            imageInfo.thumbnail = thumbnail;
        }
    }

    public void setUrl(final String url) {
        if(isImage()){
            if(imageInfo != null){
                imageInfo.url = url;
            }
        }else if(isAudio()) {
            if(audioInfo != null){
                audioInfo.url = url;
            }
        }
    }

    public boolean isImage() {
        // Only png and jpg count, in any letter case; fileExtension must stay non-null, or these
        // checks throw.
        return  fileExtension.equalsIgnoreCase("png") ||
                fileExtension.equalsIgnoreCase("jpg");
    }

    public boolean isAudio() {
        return fileExtension.equalsIgnoreCase("amr");
    }
}
