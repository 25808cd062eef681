/*
 * Drives the settings screen reached from the personal tab's row and checks where each row leads.
 * The push row's wheel choice must reach both the server's user record (server.users) and
 * PushManager. Clearing the cache must delete a file placed in ImageLoader's disk cache. A version
 * the server publishes must bring up a dialog. Feedback must become a mailto intent, and the about
 * and rate rows must open their screens or market link. Replies come in on other threads, so
 * server-side effects are waited for with await rather than asserted at once.
 */
package com.bratezo.superwish.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.bratezo.superwish.R;
import com.bratezo.superwish.view.widget.LeftRightView;
import com.bratezo.superwish.view.widget.spinnerwheel.AbstractWheel;
import com.igexin.sdk.PushManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;

import java.io.File;

public class SettingsTest extends SettingTestCase {

    /** Settings, from the Mine tab's row. */
    static Activity settings() {
        // mine() opens a new main screen on its personal tab, and the row tap then starts
        // settings.
        Activity main = mine();
        main.findViewById(R.id.myiflat_setting_parent).performClick();
        // Builds the settings activity from the intent the row asked to start, so it runs as a
        // real resumed activity.
        return open(startedBy(main));
    }

    private static void pickPush(Activity settings, int index) {
        // The tap opens a wheel dialog, so the latest dialog right after it is that wheel.
        settings.findViewById(R.id.settingfragment_push_item).performClick();
        Dialog wheel = latestDialog();
        ((AbstractWheel) wheel.findViewById(R.id.customer_wheel)).setCurrentItem(index);
        // The pick only takes effect once OK is tapped.
        wheel.findViewById(R.id.customer_wheel_ok_tv).performClick();
    }

    @Test
    public void pushSwitchGoesToServerAndGetui() throws Exception {
        // Signs in first, so the push change is sent for this account.
        signIn("13800000001");
        Activity settings = settings();
        LeftRightView push = settings.findViewById(R.id.settingfragment_push_item);
        // The row's label for the default push setting.
        assertEquals("开启", push.getRightText());

        // In both checks the server value is the wheel index plus one: index 2 gives 3, and index
        // 1 gives 2.
        pickPush(settings, 2);
        // The change is answered on another thread, so await keeps running the looper until the
        // server has stored it.
        await(() -> server.users.byMobile("13800000001").notify_switch == 3);
        await(() -> "夜间免打扰".equals(push.getRightText()));
        // Quiet hours start at 23 and last 7 hours, so 23 + 7 = 30 wraps to 6 the next morning.
        assertEquals(23, PushManager.getInstance().getSilentBeginHour());
        assertEquals(7, PushManager.getInstance().getSilentDurationHours());

        pickPush(settings, 1);
        // Turning push off is observed through PushManager, given the activity as its context.
        await(() -> !PushManager.getInstance().isPushTurnedOn(settings));
        assertEquals(2, server.users.byMobile("13800000001").notify_switch);
    }

    @Test
    public void rowsClearCacheUpdateMailAboutAndRate() throws Exception {
        Activity settings = settings();
        // Writes a 4x4 file named a1 into the image loader's disk cache folder, so that clearing
        // has something to delete.
        File cached = png(new File(ImageLoader.getInstance().getDiskCache().getDirectory(), "a1"), 4, 4, 0xff000000);
        settings.findViewById(R.id.settingfragment_clear_cache_item).performClick();
        // The clear goes through after the tap on customer_dialog_cancel, as the assert that
        // follows shows.
        latestDialog().findViewById(R.id.customer_dialog_cancel).performClick();
        assertFalse(cached.exists());

        server.users.publishVersion("1.1.0", false);
        // latestDialog still returns the clear-cache dialog here. It is kept so the wait below
        // only matches a dialog that is new.
        Dialog before = latestDialog();
        settings.findViewById(R.id.settingfragment_version_upgrade_container).performClick();
        // texts reads only the visible text views of the dialog's window.
        await(() -> latestDialog() != before && texts(latestDialog().getWindow().getDecorView()).contains("发现新版本"));

        settings.findViewById(R.id.settingfragment_feedback_item).performClick();
        // Follows the intent from the feedback row into the feedback screen.
        Activity feedback = open(startedBy(settings));
        ((EditText) feedback.findViewById(R.id.edit_feedback_content)).setText("希望增加更多省份的数据");
        feedback.findViewById(R.id.btn_feedback_commit).performClick();
        // Submitting starts a SENDTO intent whose data and EXTRA_TEXT are checked next.
        Intent mail = startedBy(feedback);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@mail.example", mail.getDataString());
        assertEquals("希望增加更多省份的数据", mail.getStringExtra(Intent.EXTRA_TEXT));

        settings.findViewById(R.id.settingfragment_about_us_item).performClick();
        // screen joins the activity's class name and its visible texts, one per line.
        String about = screen(open(startedBy(settings)));
        assertTrue(about, about.contains("版本号：1.0.0") && about.contains("示例科技有限公司"));

        settings.findViewById(R.id.settingfragment_comment_score_item).performClick();
        // The rate row opens the market details link for the app's package.
        assertEquals("market://details?id=com.bratezo.superwish", startedBy(settings).getDataString());
    }
}
