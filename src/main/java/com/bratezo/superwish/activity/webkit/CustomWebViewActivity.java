/*
 * Shows one web page with a head bar and a loading/error overlay, plus a footer of retake, share
 * and professional-test buttons in paper-test mode. Intent extras choose the URL, title, share
 * button and test mode. onCreate configures JavaScript, DOM storage and a cache directory, then
 * calls reload. CustomWebViewClient writes pageError and shows or hides the overlay, and
 * CustomChromeClient sets the title and handles full-screen video. The small handler classes call
 * back into reload, share and onBackPressed, which is why pageError and headBar are
 * package-visible.
 */
package com.bratezo.superwish.activity.webkit;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.activity.base.BaseActivity;
import com.bratezo.superwish.model.GlobalData;
import com.bratezo.superwish.util.AppLog;
import com.bratezo.superwish.util.DialogHelper;
import com.bratezo.superwish.util.NetworkUtil;
import com.bratezo.superwish.util.ToastType;
import com.bratezo.superwish.util.file.FileUtils;
import com.bratezo.superwish.util.file.StoragePaths;
import com.bratezo.superwish.view.ActivityNavigator;
import com.bratezo.superwish.view.error.DefaultErrorView;
import com.bratezo.superwish.view.error.ErrorType;
import com.bratezo.superwish.view.widget.HeadBar;
import com.bratezo.superwish.view.widget.HeadBarActionListener;
import com.bratezo.superwish.view.widget.webview.BaseWebChromeClient;
import com.bratezo.superwish.view.widget.webview.FullscreenListener;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.IOException;

public class CustomWebViewActivity extends BaseActivity {

    /**
     * These are the intent extra keys callers fill when starting this activity. onNewIntent
     * rereads only the URL.
     */
    public static final String EXTRA_WEBKIT_TITLE = "BUNDLE_CUSTOM_WEBKIT_TITLE";
    public static final String EXTRA_WEBKIT_URL = "BUNDLE_CUSTOM_WEBKIT_URL";
    public static final String EXTRA_NEED_SHARE = "BUNDLE_CUSTOM_NEED_SHARE";
    public static final String EXTRA_PAPER_TEST = "BUNDLE_CUSTOM_PAPER_TEST";
    public static final String EXTRA_SHARE_URL = "BUNDLE_CUSTOM_SHARE_URL";
    public static final String EXTRA_PAPERTEST_ID = "BUNDLE_CUSTOM_PAPERTEST_ID";

    HeadBar headBar;

    private WebView webView;

    private ViewGroup fullVideoContainer;

    private BaseWebChromeClient chromeClient;
    private DefaultErrorView webErrorView;

    private String url;

    private String shareUrl;
    private Dialog shareDialog;

    private boolean paperTest = false;

    /**
     * Set from the "skipFromPush" extra. Back then opens the main screen instead of the previous
     * one, and only for the first press.
     */
    private Boolean skipFromPush = false;

    /**
     * CustomWebViewClient clears this on every page start and sets it on a received error.
     * onPageFinished and the title callback read it.
     */
    boolean pageError = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coustom_webviewactivity);
        Intent intent = getIntent();
        if (intent != null) {
            skipFromPush = intent.getBooleanExtra("skipFromPush", false);
        }
        headBar = (HeadBar) findViewById(R.id.custom_webview_headbar);
        webView = (WebView) findViewById(R.id.custom_webview);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        fullVideoContainer = (ViewGroup) findViewById(R.id.custom_full_video_view);
        webErrorView = (DefaultErrorView) findViewById(R.id.custom_webview_error_view);
        if (getIntent().getBooleanExtra(EXTRA_NEED_SHARE, false)) {
            headBar.setRightButtonType(HeadBar.RIGHT_TYPE_SHARE);
        }
        paperTest = getIntent().getBooleanExtra(EXTRA_PAPER_TEST, false);
        if (paperTest) {
            findViewById(R.id.paper_test_result_footer).setVisibility(View.VISIBLE);
            findViewById(R.id.test_again).setOnClickListener(clickListener);
            findViewById(R.id.share_button).setOnClickListener(clickListener);
            findViewById(R.id.professoional_test).setOnClickListener(clickListener);
            shareUrl = getIntent().getStringExtra(EXTRA_SHARE_URL);
            // Test id 2 shows the professional test button. For other ids it is hidden, and the
            // retake and share buttons are widened to a larger dimension to fill the row.
            if (getIntent().getIntExtra(EXTRA_PAPERTEST_ID, 0) == 2) {
                findViewById(R.id.professional_test_container).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.professional_test_container).setVisibility(View.GONE);
                (findViewById(R.id.test_again)).getLayoutParams().width = getResources().getDimensionPixelOffset(R.dimen.paper_test_web_large_width);
                (findViewById(R.id.share_button)).getLayoutParams().width = getResources().getDimensionPixelOffset(R.dimen.paper_test_web_large_width);
            }
        }
        webErrorView.setErrorListener(new ErrorViewRetryHandler(this));

        // The directory is created before it is handed to the database and app cache path settings
        // below.
        File file = new File(StoragePaths.getWebviewCacheDir());
        if (!file.exists()) {
            file.mkdirs();
        }
        String title = getIntent().getStringExtra(EXTRA_WEBKIT_TITLE);
        url = getIntent().getStringExtra(EXTRA_WEBKIT_URL);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDatabasePath(StoragePaths.getWebviewCacheDir());
        settings.setAppCachePath(StoragePaths.getWebviewCacheDir());
        settings.setAppCacheEnabled(true);

        // This is the initial title from the intent. CustomChromeClient replaces it once the page
        // reports a non-empty title.
        headBar.setTitle(title);
        webView.setWebViewClient(new CustomWebViewClient(this));
        chromeClient = new CustomChromeClient(this, webView, fullVideoContainer, headBar);
        chromeClient.setFullscreenListener(fullscreenListener);
        webView.setWebChromeClient(chromeClient);
        headBar.setOnHeadBarClickListener(headBarListener);

        reload();
    }

    /**
     * Shows the overlay before any load. With no network it stays as a no-network notice and no
     * request is made. Otherwise it shows loading until onPageFinished hides it or onReceivedError
     * switches it to the error state. Called from onCreate and from the error view's retry.
     */
    final void reload() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            //show no network tips
            webErrorView.setVisibility(View.VISIBLE);
            webErrorView.setErrorType(ErrorType.NetworkNotAvailable);
        } else {
            webErrorView.setVisibility(View.VISIBLE);
            webErrorView.setErrorType(ErrorType.Loading);
            // The current load is stopped first, so a retry does not run on top of an unfinished
            // load.
            webView.stopLoading();
            webView.loadUrl(url);
        }
    }

    /**
     * Field initializers run before onCreate, so these handlers already exist when onCreate
     * attaches them. The same holds for clickListener at the end of the class.
     */
    private HeadBarActionListener headBarListener = new HeadBarActionHandler(this);

    private FullscreenListener fullscreenListener = new FullscreenToggleListener(this);

    final void updateErrorVisibility(WebView view, String url, boolean pageError) {
        // The overlay is hidden only when the finished load reported no error. An error state set
        // during the load stays visible.
        if (!pageError) {
            webErrorView.setVisibility(View.GONE);
        }
    }

    final void showErrorView() {
        webErrorView.setVisibility(View.VISIBLE);
        webErrorView.setErrorType(ErrorType.Error);
    }

    @Override
    public void onBackPressed() {
        // If full-screen video is showing, back first leaves it, before any navigation.
        if (chromeClient.isCustomViewShowing()) {
            chromeClient.onHideCustomView();
        } else {
            if (skipFromPush) {
                // Cleared so a later back press finishes the activity normally.
                skipFromPush = false;
                ActivityNavigator.openMain(this);
                overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Nothing happens while a share dialog is already showing, so repeated taps do not stack
     * dialogs.
     */
    final void share() {
        if (!NetworkUtil.isNetworkAvailable(SuperwishApplication.getAppContext())) {
            showToastWithType(R.string.no_internet_available, ToastType.ERROR);

        } else if (shareDialog == null || !shareDialog.isShowing()) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.start_icon);
            UMImage shareThumb = new UMImage(this, bitmap);
            // The decoded icon bitmap is used as the share thumbnail and is also stored in
            // GlobalData.
            GlobalData.getInstance().setSharedBitmap(bitmap);
            String title = headBar.getTitle();
            String shareLink = url;
            // In test mode a non-empty share URL from the intent replaces the page URL. An empty
            // link falls back to a fixed site address, and an empty title becomes "".
            if (paperTest && !TextUtils.isEmpty(shareUrl)) {
                shareLink = shareUrl;
            }
            shareDialog = DialogHelper.showShareDialog(this,
                    "示例应用",
                    TextUtils.isEmpty(title) ? "" : title,
                    TextUtils.isEmpty(shareLink) ? "http://share-site.example" : shareLink,
                    shareThumb,
                    3);
            shareDialog.show();
        }
    }

    private void clearWebCache() {
        //清理Webview缓存数据库
        try {
            deleteDatabase("webview.db");
            deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }

        //WebView 缓存文件
        try {
            FileUtils.deleteRecursive(StoragePaths.getWebviewCacheDir(), false);
        } catch (IOException e) {
        }

        try {
            FileUtils.deleteRecursive(getCacheDir().getAbsolutePath() + "/webviewCache", false);
        } catch (IOException e) {
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is torn down before super.onDestroy. A still-open share dialog is dismissed
        // so it does not outlive the activity.
        if (webView != null) {
            webView.getSettings().setBuiltInZoomControls(true);
            webView.setVisibility(View.GONE);
            webView.destroy();
        }
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.setVisible(false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent makes later getIntent calls see the new intent, including the test id read by
        // ButtonClickListener. Only the URL is reloaded here, without reload's network check or
        // overlay. Title and test mode keep their onCreate setup.
        setIntent(intent);
        url = intent.getStringExtra(EXTRA_WEBKIT_URL);
        AppLog.logDebug("GetuiSdkDemo", "--webView---onNewIntent------");
        webView.stopLoading();
        webView.loadUrl(url);
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        // The WebView is paused and resumed together with the activity, so page activity such as
        // timers and media stops while it is in the background.
        if (webView != null) {
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    View.OnClickListener clickListener = new ButtonClickListener(this);
}
