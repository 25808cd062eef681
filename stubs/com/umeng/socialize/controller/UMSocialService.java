/*
 * Stand-in for the UMeng social SDK's service (com.umeng.socialize.controller.UMSocialService),
 * which no registry serves. Answers come on the main looper, after the call, as the real SDK's do.
 *
 * Share: postShare keeps the content set for that platform (getLastSharedContent /
 * getLastSharedPlatform) and answers the listener with code 200 (success).
 *
 * Third-party sign-in answers for the account that Java system properties name, where <p> is the
 * platform in lower case (weixin, qq, sina, qzone):
 *   superwish.oauth.<p>.uid       the account id; unset means the user cancels
 *   superwish.oauth.<p>.nickname  its nickname
 *   superwish.oauth.<p>.avatar    its avatar URL (optional)
 * doOauthVerify answers onComplete with a Bundle holding "uid" (WeChat: "openid" too), or onCancel
 * when no uid is set. getPlatformInfo answers 200 with the profile map (WeChat: nickname, headimgurl;
 * the others: screen_name, profile_image_url; "uid" for all), or -101 and no map when no uid is set.
 */
package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.UMediaObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UMSocialService {
    public static final int SUCCESS = 200;
    public static final int NOT_AUTHORIZED = -101;

    private static volatile UMediaObject lastSharedContent;
    private static volatile SHARE_MEDIA lastSharedPlatform;

    private final String descriptor;
    private final Map<SHARE_MEDIA, UMediaObject> shareMedia = new HashMap<>();
    private UMediaObject defaultMedia;

    UMSocialService(String descriptor) {
        this.descriptor = descriptor;
    }

    public static UMediaObject getLastSharedContent() {
        return lastSharedContent;
    }

    public static SHARE_MEDIA getLastSharedPlatform() {
        return lastSharedPlatform;
    }

    public SocializeConfig getConfig() {
        return SocializeConfig.getSocializeConfig();
    }

    /** Platform content (QQShareContent...) goes to its platform; any other media to all. */
    public void setShareMedia(UMediaObject media) {
        if (media instanceof BaseShareContent) {
            shareMedia.put(((BaseShareContent) media).getTargetPlatform(), media);
        } else {
            defaultMedia = media;
        }
    }

    public void postShare(Context context, final SHARE_MEDIA platform, final SnsPostListener listener) {
        UMediaObject content = shareMedia.get(platform);
        lastSharedContent = content != null ? content : defaultMedia;
        lastSharedPlatform = platform;
        listener.onStart();
        post(() -> listener.onComplete(platform, SUCCESS, new SocializeEntity(descriptor)));
    }

    public void doOauthVerify(Context context, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final String uid = account(platform, "uid");
        listener.onStart(platform);
        post(() -> {
            if (uid == null) {
                listener.onCancel(platform);
                return;
            }
            Bundle value = new Bundle();
            value.putString("uid", uid);
            if (platform == SHARE_MEDIA.WEIXIN) {
                value.putString("openid", uid);
            }
            listener.onComplete(value, platform);
        });
    }

    public void getPlatformInfo(Context context, final SHARE_MEDIA platform, final UMDataListener listener) {
        final String uid = account(platform, "uid");
        listener.onStart();
        post(() -> {
            if (uid == null) {
                listener.onComplete(NOT_AUTHORIZED, null);
                return;
            }
            boolean weixin = platform == SHARE_MEDIA.WEIXIN;
            Map<String, Object> info = new HashMap<>();
            info.put("uid", uid);
            info.put(weixin ? "nickname" : "screen_name", account(platform, "nickname"));
            String avatar = account(platform, "avatar");
            if (avatar != null) {
                info.put(weixin ? "headimgurl" : "profile_image_url", avatar);
            }
            listener.onComplete(SUCCESS, info);
        });
    }

    private static String account(SHARE_MEDIA platform, String key) {
        String value = System.getProperty("superwish.oauth." + platform.name().toLowerCase(Locale.ROOT) + "." + key);
        return value == null || value.isEmpty() ? null : value;
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
