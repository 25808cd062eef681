/*
 * Opens CustomWebViewActivity with the extras other screens put in its intent and checks the
 * header, status view and share button. Robolectric's WebView loads nothing, so the tests call the
 * view's own WebViewClient and WebChromeClient callbacks in the order a load gives them. That
 * order is page started, then an error if any, then the title, then page finished. openPage is
 * also used by ShareTest to reach a page that can be shared.
 */
package com.bratezo.superwish.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.activity.webkit.CustomWebViewActivity;
import com.bratezo.superwish.view.widget.HeadBar;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.BaseShareContent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class WebPageTest extends SettingTestCase {

    /** The intent a college's relative-info row builds for an article. */
    static Activity openPage(String title, String url) {
        // The title and URL extras drive the header and the load, and the need-share flag shows
        // the share button.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomWebViewActivity.class)
                .putExtra("BUNDLE_CUSTOM_WEBKIT_TITLE", title)
                .putExtra("BUNDLE_CUSTOM_WEBKIT_URL", url)
                .putExtra("BUNDLE_CUSTOM_NEED_SHARE", true);
        // open builds, starts and resumes the activity, so loadUrl has already been called on
        // return.
        return open(intent);
    }

    @Test
    public void pageLoadsWithTitleAndProgress() {
        String url = server.baseUrl() + "files/page/a1.html";
        Activity page = openPage("招生简章", url);
        WebView web = page.findViewById(R.id.custom_webview);
        HeadBar head = page.findViewById(R.id.custom_webview_headbar);
        View status = page.findViewById(R.id.custom_webview_error_view);
        // The shadow records the URL passed to loadUrl, which shows the URL extra was loaded.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals("招生简章", head.getTitle());
        // The loading message shows before any callback has run.
        assertTrue(screen(page).contains("正在加载"));

        // The shadow fires no callbacks itself, so the test drives a successful load by hand.
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "2015年招生简章");
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        // Once a page title is received, it replaces the title from the extra.
        assertEquals("2015年招生简章", head.getTitle());
        // After a good load the status view is hidden.
        assertEquals(View.GONE, status.getVisibility());
        // The share button shows because the need-share extra was true.
        assertEquals(View.VISIBLE, page.findViewById(R.id.headbar_right_btn_container).getVisibility());
    }

    @Test
    public void failedPageShowsErrorAndRetries() {
        String url = server.baseUrl() + "files/page/missing.html";
        Activity page = openPage("招生简章", url);
        WebView web = page.findViewById(R.id.custom_webview);
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        // The error comes before the title and the finish, so the screen must keep the failure
        // through onPageFinished.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net::ERR", url);
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "网页无法打开");
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertTrue(screen(page).contains("加载失败，请点击重试"));
        // The error page's title is not taken over, so the header keeps the extra's title.
        assertEquals("招生简章", ((HeadBar) page.findViewById(R.id.custom_webview_headbar)).getTitle());

        // Tapping the error view loads the same URL again and brings back the loading message.
        page.findViewById(R.id.errorview_content_container).performClick();
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(screen(page).contains("正在加载"));
    }

    @Test
    public void testResultSharesItsShareLink() {
        // The share link differs from the loaded page on purpose, so the test can tell which one
        // the share uses.
        String share = server.baseUrl() + "files/share/test_result_7.html";
        // The intent the personality test builds for its result.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomWebViewActivity.class)
                .putExtra("BUNDLE_CUSTOM_WEBKIT_TITLE", "性格测试")
                .putExtra("BUNDLE_CUSTOM_PAPER_TEST", true)
                .putExtra("BUNDLE_CUSTOM_WEBKIT_URL", server.baseUrl() + "files/test/result_7.html")
                .putExtra("BUNDLE_CUSTOM_SHARE_URL", share)
                .putExtra("BUNDLE_CUSTOM_PAPERTEST_ID", 1);
        Activity page = open(intent);
        // With these extras the professional test container stays hidden.
        assertEquals(View.GONE, page.findViewById(R.id.professional_test_container).getVisibility());
        page.findViewById(R.id.share_button).performClick();
        // Index 1 picks WEIXIN_CIRCLE, as in ShareTest.
        share(1);
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, UMSocialService.getLastSharedPlatform());
        // The target is the share-URL extra, not the page that was loaded.
        assertEquals(share, ((BaseShareContent) UMSocialService.getLastSharedContent()).getTargetUrl());
    }
}
