package com.bratezo.superwish.config;

import com.bratezo.superwish.BuildConfig;

/**
 * 应用配置
 * Settings come from Java system properties (superwish.*). The backend address defaults to the
 * stand-in server on this machine (stubs/stubserver), port superwish.port.
 */
public final class AppConfig {

    public static final boolean DEBUG = BuildConfig.DEBUG;

    /** The backend; ApiUrls builds its URLs on it and rebuilds them in reload(). */
    public static String BASE_URL = baseUrl(true);

    public static final String WEIBO_APP_KEY = setting("weibo.app_key");
    /** The same value as WEIBO_APP_KEY, under the name SharedActivity reads. */
    public static final String WEIBO_APP_ID = WEIBO_APP_KEY;
    public static final String QQ_APP_ID = setting("qq.app_id");
    public static final String SHARE_SECRET = setting("share.secret");
    public static final String WECHAT_APP_ID = setting("wechat.app_id");
    public static final String WECHAT_APP_SECRET = setting("wechat.app_secret");
    public static final String WEBSITE_URL = System.getProperty("superwish.website_url", BASE_URL);

    private AppConfig() {
    }

    /** Switches between the production and the test backend; both are set to this machine. */
    public static void switchBaseUrl(boolean production) {
        BASE_URL = baseUrl(production);
    }

    private static String baseUrl(boolean production) {
        String local = "http://localhost:" + Integer.getInteger("superwish.port", 8089) + "/";
        String url = System.getProperty("superwish.base_url", local);
        return production ? url : System.getProperty("superwish.test_base_url", url);
    }

    private static String setting(String name) {
        return System.getProperty("superwish." + name, "");
    }
}
