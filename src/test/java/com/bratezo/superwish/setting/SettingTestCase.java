/*
 * Supplies the helpers the setting tests share on top of AppTestCase: opening the main screen on
 * its personal tab, reaching the newest dialog, tapping an item of the share panel's grid, reading
 * the intent an activity started, writing one-colour PNG files and filling a media store.
 * MediaStoreProvider keeps each inserted ContentValues in memory under its URI path and builds
 * query cursors from those rows. mediaStore must run before a screen queries images. It clears the
 * picker loaders' static instance fields, registers a new provider under MediaStore.AUTHORITY,
 * then writes the files and inserts one row per photo.
 */
package com.bratezo.superwish.setting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.widget.GridView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.activity.main.MainActivity;
import com.bratezo.superwish.testutil.AppTestCase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** What the tests of settings, sharing, web pages and photos share. */
public abstract class SettingTestCase extends AppTestCase {

    /** The app's main screen on its Mine tab. */
    static Activity mine() {
        // open builds, starts and resumes MainActivity through Robolectric, and the click on
        // navigation_personal then switches it to that tab.
        Activity main = open(MainActivity.class);
        main.findViewById(R.id.navigation_personal).performClick();
        // Runs 100 ms of main-looper time so posts queued by the tab switch run before callers
        // look up the tab's views.
        idle(100);
        return main;
    }

    static Dialog latestDialog() {
        // Robolectric returns the last dialog shown in the test, which can be an older one.
        // Callers that need a new dialog compare references, as SettingsTest does.
        return ShadowDialog.getLatestDialog();
    }

    /** Taps a platform on the share panel showing (0 WeChat, 1 Moments, 2 Weibo, 3 QQ, 4 QZone). */
    static Dialog share(int platform) {
        // Reads the latest dialog, so this must be called right after the tap that opened the
        // share panel.
        Dialog panel = latestDialog();
        ((GridView) panel.findViewById(R.id.view_custom_shared_gridview)).performItemClick(null, platform, platform);
        // The panel is returned so a caller can check whether picking a platform closed it.
        return panel;
    }

    static Intent startedBy(Activity activity) {
        // Gives the next intent this activity asked to start, or null when there is none. Each
        // call takes that intent off Robolectric's queue.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A w x h PNG of one colour at path (the camera's or the gallery's file). */
    static File png(File path, int w, int h, int color) throws Exception {
        // FileOutputStream fails when the album folder does not exist. The result of mkdirs is
        // ignored, so a folder that already exists is fine.
        path.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Fills every pixel, alpha included, with the given colour.
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return path;
    }

    /** The device's media store: the rows each collection (images, thumbnails) was given. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Rows are keyed by URI path, so an insert and a query on the same collection meet. Each
         * list keeps insertion order, and that is the order query returns.
         */
        final Map<String, List<ContentValues>> rows = new HashMap<>();

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Values are stored as given, without checks, and a duplicate row is simply appended.
            rows.computeIfAbsent(uri.getPath(), k -> new ArrayList<>()).add(values);
            // Answers with the collection URI itself, not a URI for the new row.
            return uri;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // The caller's columns shape the cursor. Selection, args and sort order are ignored,
            // so every row stored under the path comes back.
            MatrixCursor cursor = new MatrixCursor(columns);
            // A path that was never inserted into yields an empty cursor.
            for (ContentValues row : rows.getOrDefault(uri.getPath(), new ArrayList<>())) {
                Object[] values = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    // ContentValues.get returns null for a key the row lacks, so such a column
                    // reads as null.
                    values[i] = row.get(columns[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        /** Scanning a file (as a camera intent's file output is) answers with that file. */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // method and extras are ignored, and arg is taken as a file path.
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public String getType(Uri uri) {
            // No MIME type is reported for any URI.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Nothing is removed, and zero rows are reported.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Nothing is changed, and zero rows are reported.
            return 0;
        }
    }

    /**
     * Puts photos on the media store: each album name with that many new photos (PNG files in
     * DCIM), newest first, without thumbnails. The picker's loaders start afresh.
     */
    public static List<String> mediaStore(Object... albumsAndCounts) throws Exception {
        // Sets each loader's static instance field to null, as the Javadoc's "start afresh"
        // describes. Class.forName or getDeclaredField throws if either class or field is absent.
        for (String type : new String[] {"com.bratezo.superwish.view.widget.albumphotopicker.AlbumLoader",
                "com.bratezo.superwish.view.widget.albumphotopicker.LocalImageLoader"}) {
            Field instance = Class.forName(type).getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // A new provider is registered on each call, so rows from an earlier call in the same test
        // are not seen.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        // Photos go under the app's external files DCIM folder, one subfolder per album.
        File dcim = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DCIM);
        List<String> paths = new ArrayList<>();
        // Arguments come in pairs of album name and Integer count. For example, ("A", 2, "B", 1)
        // writes three photos. An odd length throws ArrayIndexOutOfBoundsException, and a count
        // that is not an Integer throws ClassCastException.
        for (int a = 0; a < albumsAndCounts.length; a += 2) {
            String album = (String) albumsAndCounts[a];
            for (int i = 0; i < (Integer) albumsAndCounts[a + 1]; i++) {
                // Each photo is 40x30 and named IMG_i.png. The colour shifts by 40 per index, so
                // photos in one album differ.
                File photo = png(new File(dcim, album + "/IMG_" + i + ".png"), 40, 30, 0xff3a8ee6 + i * 40);
                paths.add(photo.getPath());
                ContentValues row = new ContentValues();
                // _ID is the running total of photos, so ids run 1, 2, 3… across all albums
                // without repeating. In the example above they are 1, 2 and 3.
                row.put(Media._ID, paths.size());
                // The same album name always hashes to the same BUCKET_ID, which groups photos by
                // album.
                row.put(Media.BUCKET_ID, album.hashCode());
                row.put(Media.DATA, photo.getPath());
                row.put(Media.DISPLAY_NAME, photo.getName());
                row.put(Media.TITLE, photo.getName());
                // The length is read after png has written and closed the file, so it is the real
                // size.
                row.put(Media.SIZE, photo.length());
                row.put(Media.BUCKET_DISPLAY_NAME, album);
                // Every row goes to the images collection, and the thumbnails path gets none.
                RuntimeEnvironment.getApplication().getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, row);
            }
        }
        // Paths are returned in insertion order, the same order query returns the rows.
        return paths;
    }
}
