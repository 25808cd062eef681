/*
 * Sets up process-wide state when the app process starts. onCreate stores the Application as a
 * static context and a Handler, then starts the network, image and Weibo SDKs, registers Mi push
 * and builds the analytics tracker. The static getters hand these objects to the rest of the app,
 * and each returns null until onCreate has run in the calling process. Push registration is
 * limited to the process named after the package, while the remaining setup runs in every process
 * that creates this Application.
 */
package com.bratezo.superwish;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.bratezo.superwish.analytics.AnalyticsEvents;
import com.bratezo.superwish.analytics.AnalyticsTracker;
import com.bratezo.superwish.config.AppConfig;
import com.bratezo.superwish.network.RequestManager;
import com.bratezo.superwish.util.AppUtils;
import com.bratezo.superwish.util.ImageLoaderHelper;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

public class SuperwishApplication extends Application {

	/**
	 * Set once in onCreate; the Application lives as long as its process, so holding it statically
	 * keeps no Activity alive.
	 */
	private static Context appContext;
	/**
	 * The no-argument Handler binds to the looper of the thread running onCreate, the main thread,
	 * so work posted to it runs on the UI thread.
	 */
	private static Handler mainHandler;
	private static String clientDeviceId;
	private static AnalyticsEvents analytics;
    
    //-- Mi推送AppId和AppKey
    public static final String MI_APP_ID_RELEASE = "YOUR_MIPUSH_RELEASE_APP_ID";//配置正式环境的应用id
    public static final String MI_APP_KEY_RELEASE = "YOUR_MIPUSH_RELEASE_APP_KEY"; //配置正式环境的应用key
    public static final String MI_APP_ID_DEBUG = "YOUR_MIPUSH_DEBUG_APP_ID";//测试的应用id
    public static final String MI_APP_KEY_DEBUG = "YOUR_MIPUSH_DEBUG_APP_KEY";//测试的应用key

	public static Context getAppContext() {
		return appContext;
	}

	public static Handler getMainHandler() {
		return mainHandler;
	}

	public static String getClientDeviceId() {
		// Only a non-empty answer is cached; an empty one is retried on the next call.
		if (TextUtils.isEmpty(clientDeviceId)) {
			clientDeviceId = AppUtils.getClientDeviceId(SuperwishApplication.getAppContext());
		}
		return clientDeviceId;
	}

	public static AnalyticsEvents getAnalytics() {
		return analytics;
	}

	private void initSdks() {
		RequestManager.init(this);
		ImageLoaderHelper.getInstance().init(this);
		WeiboShareSDK.createWeiboAPI(this, AppConfig.WEIBO_APP_KEY).registerApp();
	}

	private boolean isMainProcess() {
		ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
		List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
		String mainProcessName = getPackageName();
		int myPid = android.os.Process.myPid();
		// A match needs our own pid and the exact package name, since any secondary process of the
		// app runs under a different process name.
		for (ActivityManager.RunningAppProcessInfo info : processInfos) {
			if (info.pid == myPid && mainProcessName.equals(info.processName)) {
				return true;
			}
		}
		return false;
	}

    /**
     * 初始化小米推送
     */
    private void initMiPush(){
        // 仅在主进程注册push服务
        if (isMainProcess()) {
            if (AppConfig.DEBUG) {
                MiPushClient.registerPush(this, MI_APP_ID_DEBUG, MI_APP_KEY_DEBUG);
            } else {
                MiPushClient.registerPush(this, MI_APP_ID_RELEASE, MI_APP_KEY_RELEASE);
            }
        }

        //打开Log
        if (AppConfig.DEBUG) {
            Logger.setLogger(this, new AppLoggerBridge(this));
        } else {
            // This line reads appContext, which is why onCreate assigns it before calling
            // initMiPush.
            Logger.disablePushFileLog(appContext);
        }
    }

	@Override
	public void onCreate() {
		super.onCreate();
		appContext = this;
		mainHandler = new Handler();
		initSdks();
		initMiPush();
		// The field is assigned before init runs, so getAnalytics can return an instance
		// whose init has not finished.
		analytics = new AnalyticsTracker();
		analytics.init(this);
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}
}
