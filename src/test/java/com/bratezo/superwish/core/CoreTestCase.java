package com.bratezo.superwish.core;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.model.RecommentDetailModel;
import com.bratezo.superwish.model.SignInUser;
import com.bratezo.superwish.testutil.AppTestCase;
import com.bratezo.superwish.view.widget.CustomDialog;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** What the tests of the start, the main screen and their services share: a fresh install per test. */
public abstract class CoreTestCase extends AppTestCase {
    // The screens are named: those that open other areas' screens build only with the whole app.
    static final String SPLASH = "com.bratezo.superwish.activity.main.SplashActivity";
    static final String WELCOME = "com.bratezo.superwish.activity.main.WelcomeActivity";
    static final String MAIN = "com.bratezo.superwish.activity.main.MainActivity";
    static final String INTRO = "com.bratezo.superwish.activity.main.RecommendIntroActivity";

    static Activity open(String screen) {
        return open(new Intent().setClassName(RuntimeEnvironment.getApplication(), screen));
    }

    /** The class name of the screen the intent opens. */
    static String screenOf(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Before
    public void freshInstall() {
        // The app's singletons outlive a test here; a new install starts with empty ones.
        RecommentDetailModel.reset();
    }

    /** Keeps a student's subject, province and score, as the first-run setup leaves them. */
    static void student(int subject, String province, int score) {
        SignInUser.getInstance().setUserSubject(subject);
        SignInUser.getInstance().setUserProvince(province);
        SignInUser.getInstance().setUserScore(score);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(100);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The title of the dialog on top, when it is one of the app's own and showing. */
    static String dialogTitle() {
        Dialog d = dialog();
        return d instanceof CustomDialog && d.isShowing() ? text(d, R.id.custom_dialog_title) : null;
    }

    /** Types a score into the score dialog on top, as the keyboard does. */
    static void typeScore(String score) {
        ((TextView) dialog().findViewById(R.id.score_input)).setText(score);
        idle(400);
    }

    /** The server's answer to path, as the app would get it. */
    @SuppressWarnings("unchecked")
    Map<String, Object> get(String path) throws Exception {
        try (InputStreamReader in = new InputStreamReader(new URL(server.baseUrl() + path).openStream(), StandardCharsets.UTF_8)) {
            return new com.google.gson.Gson().fromJson(in, Map.class);
        }
    }

    static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    static void back(Activity activity) {
        activity.onBackPressed();
        shadowOf(activity.getMainLooper()).idle();
    }
}
