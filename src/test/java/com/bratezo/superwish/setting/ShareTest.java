/*
 * Checks three ways into the share panel: the web page header's button, the personal tab's share
 * button and a college detail's share button. Each test picks a platform by index with share. The
 * results are then read back as the last platform and content recorded by UMSocialService, or as
 * the last request of WeiboShareSDK. Index 0 leads to SHARE_MEDIA.WEIXIN and index 1 to
 * WEIXIN_CIRCLE. Index 2 starts SharedActivity instead, which these tests build and drive
 * themselves.
 */
package com.bratezo.superwish.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.bratezo.superwish.R;
import com.bratezo.superwish.activity.college.CollegeDetailActivity;
import com.bratezo.superwish.activity.shared.SharedActivity;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.UMImage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class ShareTest extends SettingTestCase {

    @Test
    public void wechatGetsPageTitleLinkAndImage() {
        // The page is served by the test server under files/.
        String url = server.baseUrl() + "files/page/a1.html";
        Activity page = WebPageTest.openPage("招生简章", url);
        // The header's right button opens the share panel, because openPage sets the need-share
        // extra.
        page.findViewById(R.id.headbar_right_btn_container).performClick();
        // Index 0 is the first grid item.
        Dialog panel = share(0);
        // Success shows as a toast, which await polls for while running the looper.
        await(() -> toast().contains("分享成功"));
        assertEquals(SHARE_MEDIA.WEIXIN, UMSocialService.getLastSharedPlatform());
        BaseShareContent content = (BaseShareContent) UMSocialService.getLastSharedContent();
        assertEquals("招生简章", content.getTitle());
        assertEquals(url, content.getTargetUrl());
        // The shared image must carry a bitmap.
        assertNotNull(((UMImage) content.getShareMedia()).getBitmap());
        // Picking a platform closes the panel.
        assertFalse(panel.isShowing());
    }

    @Test
    public void mineTabSharesTheAppToWeibo() {
        Activity main = mine();
        // The personal tab's share button opens the same panel.
        main.findViewById(R.id.myiflat_shared_btn).performClick();
        // Index 2 starts SharedActivity rather than sharing in place.
        share(2);
        Intent next = startedBy(main);
        assertEquals(SharedActivity.class.getName(), next.getComponent().getClassName());
        // Builds SharedActivity from the intent it was started with. setup runs its create steps,
        // and the Weibo request read next is made during them.
        ActivityController<SharedActivity> weibo = Robolectric.buildActivity(SharedActivity.class, next).setup();
        SendMessageToWeiboRequest request = (SendMessageToWeiboRequest) WeiboShareSDK.getLastRequest();
        // The text is the app name, a slogan and a link.
        assertEquals("高考志愿 - 填报高考志愿，就用高考志愿！http://share.example",
                ((TextObject) request.message.mediaObject).text);

        // newIntent hands the activity an intent with the SDK's request action. The activity then
        // finishes and shows the success toast.
        weibo.newIntent(new Intent("com.sina.weibo.sdk.action.ACTION_SDK_REQ_ACTIVITY"));
        assertTrue(weibo.get().isFinishing());
        assertTrue(toast().contains("分享成功"));
    }

    @Test
    public void collegeGoesToMomentsUnderTheAppName() {
        // key_cid 1 makes the screen load college 1 from the server.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollegeDetailActivity.class).putExtra("key_cid", 1);
        Activity detail = open(intent);
        // Waits for the college name to load, because the share title is built from it.
        await(() -> screen(detail).contains("京华大学"));
        detail.findViewById(R.id.college_detail_share).performClick();
        // Index 1 is the second grid item.
        share(1);
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, UMSocialService.getLastSharedPlatform());
        BaseShareContent content = (BaseShareContent) UMSocialService.getLastSharedContent();
        // The title is the app name, " - " and the college name.
        assertEquals("高考志愿 - 京华大学", content.getTitle());
        // The target link must lie under the server's files/ path.
        assertTrue(content.getTargetUrl(), content.getTargetUrl().startsWith(server.baseUrl() + "files/"));
    }
}
