/*
 * Checks the full-screen photo viewer that a post's image grid opens. ActivityNavigator starts the
 * viewer from a plain host activity with three server image URLs and index 1. The test then checks
 * that the pager starts on that page, that the one-based counter follows paging, and that an image
 * loads from the server. A single tap on the root container must finish the viewer.
 */
package com.bratezo.superwish.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.model.GlobalData;
import com.bratezo.superwish.view.ActivityNavigator;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class PhotoViewerTest extends SettingTestCase {

    @Test
    public void browsesPostPhotosFullScreen() {
        List<String> urls = List.of(server.baseUrl() + "files/img/cover_1.png",
                server.baseUrl() + "files/img/cover_2.png", server.baseUrl() + "files/img/cover_3.png");
        // What a post's image grid does on a tap at its second photo.
        Activity post = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openPhotoViewer(post, urls, 1);
        // The flag is set after the intent is built but before the viewer activity is created from
        // it.
        GlobalData.getInstance().setFromFlag(2);
        Activity viewer = open(startedBy(post));
        ViewPager pager = viewer.findViewById(R.id.photo_browser_pager);
        TextView index = viewer.findViewById(R.id.photo_index_of_size);
        assertEquals(1, pager.getCurrentItem());
        // The counter is one-based, so pager item 1 of three shows as 2/3.
        assertEquals("2/3", index.getText().toString());
        ImageView photo = pager.getChildAt(0).findViewById(R.id.image_browse_big_image);
        await(() -> photo.getDrawable() != null);

        pager.setCurrentItem(2);
        assertEquals("3/3", index.getText().toString());
        // A long idle lets the page change and image loading settle before the tap.
        idle(1000);

        long now = SystemClock.uptimeMillis();
        // A down and an up at one point and one time form a single tap with no movement or hold,
        // so nothing reads it as a swipe or long press.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            viewer.findViewById(R.id.root_container).dispatchTouchEvent(
                    MotionEvent.obtain(now, now, action, 100, 200, 0));
        }
        assertTrue(viewer.isFinishing());
    }
}
