package com.bratezo.superwish.web12;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bratezo.superwish.activity.user.RegisterAndLoginActivity;
import com.bratezo.superwish.testutil.AppTestCase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the tests of issue 12 (settings, sharing, web pages, photos) share. */
abstract class Web12TestCase extends AppTestCase {

    /** The screen a RegisterAndLoginActivity row opens (typeKey 6 settings, 23 photo viewer). */
    static Activity openHost(int typeKey) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterAndLoginActivity.class);
        return open(intent.putExtra("typeKey", typeKey));
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The texts of a view tree (a toast's or a dialog's), one a line. */
    static String texts(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? "" : texts(toast.getView());
    }

    static Intent startedBy(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
