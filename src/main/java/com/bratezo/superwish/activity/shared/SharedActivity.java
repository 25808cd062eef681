/*
 * Sends the shared message to Weibo as soon as the screen opens, then waits for the Weibo client
 * to return a result intent. onCreate registers the app with the SDK, builds a request tagged with
 * the current time and sends it. onNewIntent hands the returned intent to the SDK, which calls
 * onResponse. onResponse shows a success tip only for error code 0 and closes the screen in every
 * case.
 */
package com.bratezo.superwish.activity.shared;

import android.content.Intent;
import android.os.Bundle;

import com.bratezo.superwish.R;
import com.bratezo.superwish.activity.base.BaseActivity;
import com.bratezo.superwish.config.AppConfig;
import com.bratezo.superwish.model.GlobalData;
import com.bratezo.superwish.util.ToastHelper;
import com.bratezo.superwish.util.ToastType;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;

/**
 * 
 * 新浪微博分享界面
 * 
 */
public class SharedActivity extends BaseActivity implements
		IWeiboHandler.Response {
	
	// weibo
	private IWeiboShareAPI weiboApi = null;
	
	private SendMessageToWeiboRequest shareRequest = null;
	
	private void onShareSucceeded() {
		ToastHelper.getInstance().showTypedTip(this, "\u5206\u4eab\u6210\u529f", ToastType.DONE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shared_shareactivity);
		weiboApi = WeiboShareSDK.createWeiboAPI(this, AppConfig.WEIBO_APP_ID);
		weiboApi.registerApp();
		shareRequest = new SendMessageToWeiboRequest();
		// The current time in milliseconds tags each request, so two requests differ unless both
		// are built in the same millisecond.
		shareRequest.transaction = String.valueOf(System.currentTimeMillis());
		shareRequest.message = GlobalData.getInstance().getSharedMessage();
		weiboApi.sendRequest(this, shareRequest);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		// 接收微客户端博请求的数据。当微博客户端唤起当前应用并进行分享时，
		// 该方法被调用。
		weiboApi.handleWeiboResponse(intent, this);
	}

	@Override
	public void onResponse(BaseResponse baseResp) {
		switch (baseResp.errCode) {
		case 0:
			onShareSucceeded();
			break;
		default:
			break;
		}
		finish();
	}
}
