/*
 * Stand-in for the Sina Weibo SDK's share entry point (com.sina.weibo.sdk.api.share.WeiboShareSDK),
 * which no registry serves. There is no Weibo client: registerApp keeps the app key, sendRequest
 * keeps the request (getLastRequest), and handleWeiboResponse answers the handler with a success
 * response (errCode 0) for the last request, whatever intent brought it back.
 */
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class WeiboShareSDK {
    private static volatile String registeredAppKey;
    private static volatile BaseRequest lastRequest;

    public static IWeiboShareAPI createWeiboAPI(Context context, final String appKey) {
        return new IWeiboShareAPI() {
            @Override
            public boolean registerApp() {
                registeredAppKey = appKey;
                return true;
            }

            @Override
            public boolean sendRequest(Activity activity, BaseRequest request) {
                lastRequest = request;
                return true;
            }

            @Override
            public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
                BaseResponse response = new BaseResponse();
                response.errCode = 0;
                response.transaction = lastRequest == null ? null : lastRequest.transaction;
                handler.onResponse(response);
                return true;
            }
        };
    }

    public static String getRegisteredAppKey() {
        return registeredAppKey;
    }

    public static BaseRequest getLastRequest() {
        return lastRequest;
    }
}
