/*
 * Stand-in for the Sina Weibo SDK's response (com.sina.weibo.sdk.api.share.BaseResponse); errCode 0
 * is success.
 */
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
    public int errCode;
    public String errMsg;
    public String transaction;
}
