/*
 * Keeps link clicks inside the same WebView by loading each requested URL there and returning true
 * to mark the URL as handled.
 */
package com.bratezo.superwish.activity.college;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ProfessionWebViewClient extends WebViewClient {
	final ProfessionAllActivity activity;

	ProfessionWebViewClient(ProfessionAllActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

}
