package com.bratezo.superwish;

import android.app.Activity;
import android.content.Intent;

import com.bratezo.superwish.testutil.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: runs the launcher with the stand-in server, follows the app to the
 * screen where it rests, and prints that screen. Not part of the test run (its name has no Test).
 */
public class AppStart extends AppTestCase {

    @Test
    public void start() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = open(launcher);
        for (Intent next; ; ) {
            idle(10000);
            next = nextStarted();
            if (next == null) {
                break;
            }
            screen = open(next);
        }
        System.out.println(screen(screen));
    }
}
