/*
 * Exercises the services behind the main screen against the test server: the session check at
 * start, the version check and download, and push registration and messages. Each test sets server
 * state through server.users or a restart, opens MAIN, waits for the app's dialog by its title
 * through dialogTitle(), and then presses OK. The update tests mount external storage and make the
 * package manager read the downloaded file as this app with the same signature, then check that
 * the installer is handed the file.
 */
package com.bratezo.superwish.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;

import com.bratezo.superwish.R;
import com.bratezo.superwish.helper.VersionUtils;
import com.bratezo.superwish.model.SignInUser;
import com.bratezo.superwish.util.AppUtils;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import stubserver.StubServer;

/** The services behind the main screen: the session, the update check and push messages. */
public class SessionUpdatePushTest extends CoreTestCase {

    private static void ok() {
        // Presses the app dialog's OK button and lets the posted work run.
        dialog().findViewById(R.id.customer_dialog_ok).performClick();
        idle(100);
    }

    private static void leadsToLogin() {
        // The session is already cleared while the dialog still shows, before OK is pressed.
        assertFalse(SignInUser.getInstance().isSignIn());
        ok();
        Intent login = nextStarted();
        assertEquals("com.bratezo.superwish.activity.user.RegisterAndLoginActivity", screenOf(login));
        // The login screen must be opened with typeKey 1, not left at the default 0.
        assertEquals(1, login.getIntExtra("typeKey", 0));
    }

    @Test
    public void aSessionSignedInElsewhereOrExpiredEndsInTheLoginDialog() throws Exception {
        signIn("13800000001");
        // A second server-side sign-in for the same number plays the other device.
        server.users.signIn("13800000001");
        Activity main = open(MAIN);
        await(() -> "您的账号已在其他设备登录".equals(dialogTitle()));
        leadsToLogin();

        // The server forgot the session (it restarted): the renewal at start finds it expired.
        signIn("13800000002");
        // The same port keeps the app pointing at the restarted server.
        int port = server.port();
        server.stop();
        server = StubServer.start(port);
        open(MAIN);
        await(() -> main.getString(R.string.status_time_out_title).equals(dialogTitle()));
        leadsToLogin();
    }

    @Test
    public void aNewerVersionIsDownloadedIntoTheUpdateFolderAndHandedToTheInstaller() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        server.users.publishVersion("1.1.0", false);
        Activity main = open(MAIN);
        await(() -> main.getString(R.string.dialog_new_version).equals(dialogTitle()));
        assertEquals(main.getString(R.string.dialog_have_look), text(dialog(), R.id.customer_dialog_cancel));

        // The package manager reads the downloaded archive as this app, signed as it is.
        String apk = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "/zhiyuan/update/Zhiyuan_1.1.0.apk";
        Signature signature = new Signature("0123");
        PackageManager pm = main.getPackageManager();
        shadowOf(pm).getInternalMutablePackageInfo(main.getPackageName()).signatures = new Signature[]{signature};
        PackageInfo archive = new PackageInfo();
        archive.packageName = main.getPackageName();
        archive.signatures = new Signature[]{signature};
        shadowOf(pm).setPackageArchiveInfo(apk, archive);

        ok();
        Intent[] installer = new Intent[1];
        // The download runs in the background, so poll for the next started activity; the array
        // lets the lambda keep the intent it found.
        await(() -> (installer[0] = nextStarted()) != null);
        assertEquals(Intent.ACTION_VIEW, installer[0].getAction());
        assertEquals("application/vnd.android.package-archive", installer[0].getType());
        assertEquals("file://" + apk, installer[0].getDataString());
        // The installer is handed the file only once the download is complete on disk.
        assertEquals(4096, new File(apk).length());
    }

    @Test
    public void aForcedUpdateAllowsNothingElseAndTheLatestIsSaidToBeSo() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        server.users.publishVersion("2.0.0", true);
        Activity main = open(MAIN);
        await(() -> main.getString(R.string.dialog_new_force_version).equals(dialogTitle()));
        // A forced update hides cancel and can't be dismissed; OK finishes the main screen while
        // the download goes on.
        assertFalse(shown(dialog().findViewById(R.id.customer_dialog_cancel)));
        assertFalse(shadowOf(dialog()).isCancelable());
        ok();
        assertTrue(main.isFinishing());
        File apk = new File(Environment.getExternalStorageDirectory(), "zhiyuan/update/Zhiyuan_2.0.0.apk");
        await(() -> apk.length() == 4096);

        // Settings' check for updates, when this is the newest version.
        server.users.publishVersion("1.0.0", false);
        Activity again = open(MAIN);
        // The check is run directly with true after publishing 1.0.0, the version being tested
        // here.
        VersionUtils.checkVersion(again, true);
        await(() -> "\u5df2\u662f\u6700\u65b0\u7248".equals(dialogTitle()));
    }

    @Test
    public void pushRegistersTheDeviceAndAMessageOpensItsTarget() {
        Activity main = open(MAIN);
        // Registration is done when the server holds the push reg id under this device's id.
        await(() -> MiPushClient.getRegId(main).equals(server.users.pushId(AppUtils.getClientDeviceId(main))));

        // Each row holds the pushed URL, the screen it opens, the extra key and the expected
        // value; a null key means a web page, checked by its URL extra instead.
        Object[][] messages = {{"zhiyuan://college/12", "activity.college.CollegeDetailActivity", "key_cid", 12},
                {"zhiyuan://major/1203", "activity.major.MajorDetailActivity", "major_cid", 1203},
                {"https://www.example.com/news/1", "activity.webkit.CustomWebViewActivity", null, 0}};
        for (Object[] m : messages) {
            main.sendBroadcast(PushMessageReceiver.newMessageIntent(main, "{\"url\":\"" + m[0] + "\"}"));
            idle(100);
            Intent opened = nextStarted();
            assertEquals("com.bratezo.superwish." + m[1], screenOf(opened));
            // Every screen opened from a push carries skipFromPush set to true.
            assertTrue(opened.getBooleanExtra("skipFromPush", false));
            if (m[2] != null) {
                assertEquals(m[3], opened.getIntExtra((String) m[2], 0));
            } else {
                assertEquals(m[0], opened.getStringExtra("BUNDLE_CUSTOM_WEBKIT_URL"));
            }
        }
    }
}
