package com.bratezo.superwish.web12;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.bratezo.superwish.R;
import com.bratezo.superwish.view.widget.LeftRightView;
import com.bratezo.superwish.view.widget.spinnerwheel.AbstractWheel;
import com.igexin.sdk.PushManager;

import org.junit.Test;

public class SettingsTest extends Web12TestCase {

    private static void pickPush(Activity settings, int index) {
        settings.findViewById(R.id.settingfragment_push_item).performClick();
        Dialog wheel = latestDialog();
        ((AbstractWheel) wheel.findViewById(R.id.customer_wheel)).setCurrentItem(index);
        wheel.findViewById(R.id.customer_wheel_ok_tv).performClick();
    }

    @Test
    public void pushSwitchGoesToServerAndGetui() throws Exception {
        signIn("13800000001");
        Activity settings = openHost(6);
        System.out.println(screen(settings));
        LeftRightView push = settings.findViewById(R.id.settingfragment_push_item);
        assertEquals("开启", push.getRightText());

        pickPush(settings, 2);
        await(() -> server.users.byMobile("13800000001").notify_switch == 3);
        await(() -> "夜间免打扰".equals(push.getRightText()));
        assertEquals(23, PushManager.getInstance().getSilentBeginHour());
        assertEquals(7, PushManager.getInstance().getSilentDurationHours());

        pickPush(settings, 1);
        await(() -> !PushManager.getInstance().isPushTurnedOn(settings));
        assertEquals(2, server.users.byMobile("13800000001").notify_switch);
    }
}
