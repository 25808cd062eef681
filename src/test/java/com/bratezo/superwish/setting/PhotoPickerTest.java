/*
 * Exercises the album photo picker that the publish screen opens. The picker is started with an
 * empty selection, a limit and an event key. Selections are made on the photo grid and changed in
 * the preview browser, whose result is fed back by hand. Pressing finish must post one EventBus
 * event carrying that key and the final paths. Other tests cover switching albums through the
 * album list and an empty media store.
 */
package com.bratezo.superwish.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.activity.albumphotopicker.AlbumPhotoWallActivity;
import com.bratezo.superwish.bean.AlbumPhotoSelectEvent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

public class PhotoPickerTest extends SettingTestCase {

    /** What the publish screen hears. */
    public static class Publisher {
        final List<AlbumPhotoSelectEvent> events = new ArrayList<>();

        /**
         * The de.greenrobot EventBus calls public methods named onEvent by convention, so this
         * name must stay; each posted event is kept in arrival order.
         */
        public void onEvent(AlbumPhotoSelectEvent event) {
            events.add(event);
        }
    }

    /** The intent the publish screen's photo button builds (up to max photos, none chosen yet). */
    static AlbumPhotoWallActivity openWall(int max) {
        // The event key put here comes back unchanged from getEventKey on the posted event, which
        // lets a listener tell which screen the picker was opened for.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumPhotoWallActivity.class)
                .putExtra("photoselectlist", (Serializable) new ArrayList<String>())
                .putExtra("maxselectphotonum", max)
                .putExtra("eventkey", "PublishBulletinFragment");
        return open(intent);
    }

    static GridView grid(Activity wall) {
        return wall.findViewById(R.id.gridview);
    }

    static void tapPhoto(Activity wall, int index) {
        // The index counts the grid's laid-out children, so it matches album position only while
        // every photo is on screen, as with these small albums.
        grid(wall).getChildAt(index).findViewById(R.id.image).performClick();
        idle(10);
    }

    @Test
    public void picksUpToLimitPreviewsAndReports() throws Exception {
        // Paths are used in media-store order, Camera's three at positions 0 to 2 and then
        // Screenshots' two at 3 and 4; the first album's grid position i maps to paths.get(i).
        List<String> paths = mediaStore("Camera", 3, "Screenshots", 2);
        Publisher publisher = new Publisher();
        EventBus.getDefault().register(publisher);
        AlbumPhotoWallActivity wall = openWall(2);
        await(() -> grid(wall).getChildCount() == 3);

        tapPhoto(wall, 0);
        tapPhoto(wall, 2);
        // With the limit at 2, photos 0 and 2 fill it, so this third tap is refused with the limit
        // toast and the counter stays at 2/2.
        tapPhoto(wall, 1);
        assertTrue(toast().contains("最多还能选择2张照片"));
        TextView finish = wall.findViewById(R.id.finish_btn);
        assertEquals("完成(2/2)", finish.getText().toString());

        wall.findViewById(R.id.preview_photo_btn).performClick();
        // The browser opens on the selected photos starting with the first chosen, grid position
        // 0, hence 1/2.
        Intent preview = startedBy(wall);
        Activity browser = open(preview);
        assertEquals("1/2", ((TextView) browser.findViewById(R.id.page_indicator_text)).getText().toString());
        // Tapping the selection toggle unselects the shown photo, leaving only grid position 2, so
        // the counter drops to 1/2.
        browser.findViewById(R.id.selectionContainer).performClick();
        assertEquals("完成(1/2)", ((TextView) browser.findViewById(R.id.finish_btn)).getText().toString());
        browser.findViewById(R.id.back_btn).performClick();
        // Robolectric does not deliver a finished activity's result on its own, so the browser's
        // result code and intent are passed to the wall here.
        shadowOf(wall).receiveResult(preview, shadowOf(browser).getResultCode(), shadowOf(browser).getResultIntent());

        finish.performClick();
        assertEquals(1, publisher.events.size());
        assertEquals("PublishBulletinFragment", publisher.events.get(0).getEventKey());
        // Only paths.get(2) survives, the one photo left after the preview removed position 0.
        assertEquals(List.of(paths.get(2)), publisher.events.get(0).photos);
        assertTrue(wall.isFinishing());
    }

    @Test
    public void albumListOpensAnotherAlbum() throws Exception {
        List<String> paths = mediaStore("Camera", 3, "Screenshots", 2);
        AlbumPhotoWallActivity wall = openWall(9);
        await(() -> grid(wall).getChildCount() == 3);
        wall.findViewById(R.id.navigate_to_albums_btn).performClick();
        Activity albums = open(startedBy(wall));
        String shown = screen(albums);
        // Albums are listed in media-store order with their photo counts, so row 1 is Screenshots.
        assertTrue(shown, shown.contains("Camera\n  3张\n  Screenshots\n  2张"));

        ListView list = albums.findViewById(R.id.album_listView);
        list.performItemClick(list.getChildAt(1), 1, 1);
        AlbumPhotoWallActivity other = (AlbumPhotoWallActivity) open(startedBy(albums));
        await(() -> grid(other).getChildCount() == 2);
        tapPhoto(other, 1);
        // The second Screenshots photo is paths.get(4), the last of the five paths.
        assertEquals(paths.get(4), other.getSelectedPhotos().get(0).path);
    }

    @Test
    public void emptyMediaStoreSaysSo() throws Exception {
        mediaStore();
        AlbumPhotoWallActivity wall = openWall(9);
        await(() -> screen(wall).contains("相册里还没有照片"));
        wall.findViewById(R.id.navigate_to_albums_btn).performClick();
        // With no albums there is nothing to list, so the album button starts no activity.
        assertEquals(null, startedBy(wall));
        assertFalse(wall.findViewById(R.id.finish_btn).isEnabled());
    }
}
