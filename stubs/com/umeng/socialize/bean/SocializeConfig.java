/*
 * Stand-in for the UMeng social SDK's configuration (com.umeng.socialize.bean.SocializeConfig): one
 * shared config that holds the SSO handlers by request code, as the real SDK does.
 */
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

import java.util.HashMap;
import java.util.Map;

public class SocializeConfig {
    private static final SocializeConfig CONFIG = new SocializeConfig();
    private final Map<Integer, UMSsoHandler> handlers = new HashMap<>();
    private boolean toastClosed;

    public static SocializeConfig getSocializeConfig() {
        return CONFIG;
    }

    public synchronized void setSsoHandler(UMSsoHandler handler) {
        handlers.put(handler.getRequestCode(), handler);
    }

    /** The handler registered under a request code, or null. */
    public synchronized UMSsoHandler getSsoHandler(int requestCode) {
        return handlers.get(requestCode);
    }

    public void closeToast() {
        toastClosed = true;
    }

    public boolean isToastClosed() {
        return toastClosed;
    }
}
