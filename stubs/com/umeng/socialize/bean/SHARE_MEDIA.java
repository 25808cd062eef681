/*
 * Stand-in for the UMeng social SDK's platform enum (com.umeng.socialize.bean.SHARE_MEDIA), which no
 * registry serves: only the platforms the app names.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA, RENREN
}
