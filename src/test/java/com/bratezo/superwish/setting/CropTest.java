/*
 * Drives the profile screen's avatar change from start to end under Robolectric. A tap on the
 * header and the first dialog option start a camera capture, and the test writes a PNG where the
 * capture was asked to go. Returning that capture starts a square crop request, and returning a
 * 200×200 bitmap from the crop must leave it in the activity's temp file. The flow then ends in an
 * upload whose URL becomes the signed-in user's icon.
 */
package com.bratezo.superwish.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.bratezo.superwish.R;
import com.bratezo.superwish.activity.photocrop.CropImageBaseActivity;
import com.bratezo.superwish.activity.user.MyUserInfoActivity;
import com.bratezo.superwish.model.SignInUser;

import org.junit.Test;

import java.io.File;

public class CropTest extends SettingTestCase {

    @Test
    public void takenPhotoIsCroppedToAvatarAndHandedOn() throws Exception {
        signIn("13800000001");
        mediaStore();
        CropImageBaseActivity info = open(MyUserInfoActivity.class);
        info.findViewById(R.id.register_supply_header_container).performClick();
        latestDialog().findViewById(R.id.view_custom_selector_first).performClick();
        Intent camera = startedBy(info);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri shot = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The activity is handed back a file, not image data, so a real 800×600 image must exist
        // at the EXTRA_OUTPUT path before the result arrives; its size differs from the 200 crop
        // size so later checks can tell the two apart.
        png(new File(shot.getPath()), 800, 600, 0xffff7a00);
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);

        // The crop request is polled for rather than read at once, since it may not be started
        // during receiveResult.
        await(() -> shadowOf(info).peekNextStartedActivity() != null);
        Intent crop = startedBy(info);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(shot, crop.getData());
        // Together with aspectX 1, the equal 200 by 200 output fixes a square avatar of that exact
        // size.
        assertEquals(200, crop.getIntExtra("outputX", 0));
        assertEquals(200, crop.getIntExtra("outputY", 0));
        assertEquals(1, crop.getIntExtra("aspectX", 0));
        Bitmap cropped = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));

        // A width of 200 can only come from the bitmap returned by the crop, since the captured
        // photo is 800 wide.
        assertEquals(200, BitmapFactory.decodeFile(info.tempFile.getPath()).getWidth());
        // The upload finishes off the main flow, so the test polls until the icon URL points under
        // the server's usericon files path.
        await(() -> SignInUser.getInstance().getUserIconUrl().startsWith(server.baseUrl() + "files/usericon/"));
    }
}
