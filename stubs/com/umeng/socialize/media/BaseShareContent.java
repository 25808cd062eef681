/*
 * Stand-in for the UMeng social SDK's per-platform share content
 * (com.umeng.socialize.media.BaseShareContent): keeps title, text, link and image; each subclass
 * names the platform it is for.
 */
package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

public abstract class BaseShareContent implements UMediaObject {
    private String title, shareContent, targetUrl;
    private UMediaObject shareMedia;

    public abstract SHARE_MEDIA getTargetPlatform();

    public void setTitle(String title) {
        this.title = title;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setShareImage(UMImage image) {
        this.shareMedia = image;
    }

    public void setShareMedia(UMediaObject media) {
        this.shareMedia = media;
    }

    public String getTitle() {
        return title;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public UMediaObject getShareMedia() {
        return shareMedia;
    }
}
