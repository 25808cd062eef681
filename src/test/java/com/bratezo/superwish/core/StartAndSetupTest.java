/*
 * Drives the app's start and first-run setup under Robolectric through CoreTestCase's helpers. The
 * splash shows the version, a slogan and a three-digit countdown, then after a timed wait starts
 * either the main screen, when setup was already done, or the welcome screen. The welcome tests
 * walk setup from the location-filled region through subject, score and the region wheel to the
 * main screen. They check that finishing is held back without a region or a valid score, and swap
 * the asset reader for a shadow so the region wheel comes up empty.
 */
package com.bratezo.superwish.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bratezo.superwish.R;
import com.bratezo.superwish.activity.main.SplashActivity;
import com.bratezo.superwish.config.SettingPrefs;
import com.bratezo.superwish.model.SignInUser;
import com.bratezo.superwish.util.file.FileUtils;
import com.bratezo.superwish.view.widget.spinnerwheel.AbstractWheel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;

/** The start (splash, then welcome or main) and the first-run setup on the welcome screen. */
public class StartAndSetupTest extends CoreTestCase {

    /**
     * Marking setup done beforehand is what routes the splash to the main screen rather than the
     * welcome screen.
     */
    @Test
    public void splashShowsVersionSloganAndCountdownThenMainOnceSetUp() {
        // The setup was done on an earlier start.
        SettingPrefs.getInstance(RuntimeEnvironment.getApplication()).setShowWelcome(false);
        Activity splash = open(SPLASH);
        assertEquals("V1.0.0", text(splash, R.id.iflat_version));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.channel_logo).getVisibility());
        // The slogan may be any entry of the gaokao_slogan array, so the test checks only that it
        // belongs to the array, not which one is picked.
        assertTrue(Arrays.asList(splash.getResources().getStringArray(R.array.gaokao_slogan))
                .contains(text(splash, R.id.gaokao_slogan)));
        LocalDate today = LocalDate.now();
        // The countdown target is June 7 of the current year. Once that day has come, isBefore is
        // false and next year's June 7 is used, so on June 7 itself the count is a full year, not
        // zero.
        LocalDate exam = LocalDate.of(today.getYear(), 6, 7);
        long days = ChronoUnit.DAYS.between(today, today.isBefore(exam) ? exam : exam.plusYears(1));
        // The three digit views together must spell the zero-padded count: with 10 days left, %03d
        // gives 010, split as 0, 1 and 0.
        assertEquals(String.format("%03d", days), text(splash, R.id.gaokao_remain_days_hundred)
                + text(splash, R.id.gaokao_remain_days_ten) + text(splash, R.id.gaokao_remain_days_one));

        // Nothing is started at 1900 ms but the main screen is by 2100 ms, which places the
        // splash's first wait between those two times.
        idle(1900);
        assertEquals(null, nextStarted());
        idle(200);
        assertTrue(splash.isFinishing());
        assertEquals(MAIN, follow().getClass().getName());

        // The server's welcome page gave 3 seconds: the next start holds the splash that long.
        awaitReplies();
        Activity again = open(SPLASH);
        // The second start must still be waiting at 2900 ms and done by 3100 ms, bracketing the
        // longer wait taken from the earlier reply.
        idle(2900);
        assertEquals(null, nextStarted());
        idle(200);
        assertTrue(again.isFinishing());
        assertEquals(MAIN, nextStarted().getComponent().getClassName());

        // Leaving the splash before its time is up starts nothing.
        Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy();
        // 3100 ms passes both waits seen above, so a timer left running after destroy would have
        // fired and started a screen by now.
        idle(3100);
        assertEquals(null, nextStarted());
    }

    @Test
    public void aNewStudentIsLedThroughSetupToTheMainScreen() {
        // This property supplies the device location's province, which the welcome screen later
        // shows as the exam region.
        System.setProperty("superwish.location.province", "湖北省");
        open(SPLASH);
        // Setup was never marked done here, so after the splash's wait the welcome screen is
        // started instead of the main one.
        idle(2100);
        Activity welcome = follow();
        assertEquals(WELCOME, welcome.getClass().getName());
        idle(100);
        assertEquals("湖北省", text(welcome, R.id.leftrightview_right_text));
        // On the first visit the help overlay covers the screen, and a single click on it hides
        // it.
        View cover = welcome.findViewById(R.id.welcome_guide_cover_container);
        assertTrue(shown(cover));
        cover.performClick();
        assertFalse(shown(cover));

        // Choosing arts sets the subject that is stored as 1 and shown as 文科 on the main screen
        // below.
        click(welcome, R.id.guide_1_arts_container);
        click(welcome, R.id.guide_1_set_score);
        typeScore("620");
        assertEquals("620", text(welcome, R.id.guide_1_my_score));

        // Picked on the wheel instead: 江苏's scores end at 480, so 620 comes down to it.
        click(welcome, R.id.guide_1_exam_region);
        ((AbstractWheel) dialog().findViewById(R.id.customer_wheel)).setCurrentItem(2);
        dialog().findViewById(R.id.customer_wheel_ok_tv).performClick();
        assertEquals("江苏", text(welcome, R.id.leftrightview_right_text));
        // Changing the region re-checks the score already typed, lowering 620 to the new region's
        // 480 rather than keeping or clearing it.
        assertEquals("480", text(welcome, R.id.guide_1_my_score));

        click(welcome, R.id.guide_1_select_college);
        // Finishing setup closes the welcome screen and stores the choices on the SignInUser
        // singleton read next.
        assertTrue(welcome.isFinishing());
        SignInUser student = SignInUser.getInstance();
        assertEquals(Arrays.asList(1, "江苏", 480), Arrays.asList(student.getUserSubject(), student.getUserProvince(), student.getUserScore()));
        Activity main = follow();
        // The main screen's recommendations load after it opens, so the header texts are read only
        // once the loading view is hidden.
        await(() -> !shown(main.findViewById(R.id.recommend_loading_view)));
        assertEquals("江苏 文科 480", text(main, R.id.text_area) + " " + text(main, R.id.text_subject) + " " + text(main, R.id.text_score));
        // The welcome flag is cleared, so the next start goes straight to the main screen, as in
        // the first test.
        assertFalse(SettingPrefs.getInstance(welcome).isShowWelcome());
        // The help overlay stays away on a later visit.
        assertFalse(shown(open(WELCOME).findViewById(R.id.welcome_guide_cover_container)));
    }

    @Test
    public void setupKeepsTheUserUntilRegionAndScoreAreGiven() {
        // No location: the region keeps its prompt, and finishing asks for it.
        Activity welcome = open(WELCOME);
        idle(100);
        // Without the location property the region keeps its prompt, so finishing shows a dialog
        // instead of closing the screen.
        click(welcome, R.id.guide_1_select_college);
        assertEquals(welcome.getString(R.string.please_select_area), text(dialog(), R.id.custom_dialog_message));
        assertFalse(welcome.isFinishing());

        // An empty score with none kept asks for one; one above the maximum is refused.
        click(welcome, R.id.guide_1_set_score);
        // Confirming an empty field with no score kept shows a toast rather than storing zero.
        dialog().findViewById(R.id.view_dialog_score_confirm).performClick();
        assertEquals("请输入您的分数", toast().trim());
        typeScore("760");
        dialog().findViewById(R.id.view_dialog_score_confirm).performClick();
        // An out-of-range score leaves the dialog open for another try, and the stored score stays
        // at 0.
        assertEquals(welcome.getString(R.string.dialog_wrong_info), toast().trim());
        assertTrue(dialog().isShowing());
        assertEquals(0, SignInUser.getInstance().getUserScore());
    }

    /** The device without the province file (assets/area.json). */
    @Implements(FileUtils.class)
    public static class NoAreaFile {
        /**
         * Every asset read through FileUtils returns null, so the province list the wheel is built
         * from has nothing in it.
         */
        @Implementation
        public static String readAssetString(Context context, String name) {
            return null;
        }
    }

    /**
     * Robolectric applies shadows only to instrumented classes, so listing the app's util.file
     * package is what routes readAssetString to NoAreaFile.
     */
    @Test
    @Config(shadows = NoAreaFile.class, instrumentedPackages = "com.bratezo.superwish.util.file")
    public void withoutTheProvinceFileTheWheelIsEmptyAndPicksNothing() {
        Activity welcome = open(WELCOME);
        idle(100);
        click(welcome, R.id.guide_1_exam_region);
        assertEquals(0, ((AbstractWheel) dialog().findViewById(R.id.customer_wheel)).getViewAdapter().getItemsCount());
        // Confirming an empty wheel picks nothing, so the region keeps the click_setting_area
        // prompt string.
        dialog().findViewById(R.id.customer_wheel_ok_tv).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.click_setting_area),
                text(welcome, R.id.leftrightview_right_text));
    }
}
