/*
 * Checks the main screen's Recommend tab and bottom navigation against the test server, with the
 * student set through CoreTestCase.student before the screen opens. The expected summary is built
 * from the server's own suggest_summary answer and compared with what the tab shows, read back
 * through summary() and count(). Stopping and restarting the server mid-test covers the offline
 * paths: the kept result with an error toast, and the explanation screen's error view with retry.
 * The navigation test checks which tab fragment shows, the new-message dot set by an EventBus
 * event, and leaving on a second back press.
 */
package com.bratezo.superwish.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.bean.QAMyMessageStatusChangedEvent;
import com.bratezo.superwish.model.RecommentDetailModel;
import com.bratezo.superwish.model.SignInUser;
import com.bratezo.superwish.model.contact.QAMessageStatus;
import com.bratezo.superwish.model.contact.QAMessageStatusData;
import com.bratezo.superwish.view.widget.NumPicTextView;

import org.junit.Test;

import java.util.Map;

import de.greenrobot.event.EventBus;
import stubserver.StubServer;

/** The main screen: the Recommend tab, its cards and explanation, and the bottom navigation. */
public class MainScreenTest extends CoreTestCase {

    /** The number a card's digit pictures show. */
    private static String count(Activity main, int id) {
        // Counts are drawn as digit images; each child's drawable was created from a resource
        // named "number_" plus a digit, so stripping the prefix and joining gives the count, e.g.
        // number_1 then number_2 reads "12".
        NumPicTextView digits = (NumPicTextView) main.findViewById(id);
        StringBuilder number = new StringBuilder();
        for (int i = 0; i < digits.getChildCount(); i++) {
            int res = shadowOf(((ImageView) digits.getChildAt(i)).getDrawable()).getCreatedFromResId();
            number.append(main.getResources().getResourceEntryName(res).substring("number_".length()));
        }
        return number.toString();
    }

    /** What the Recommend tab shows of a summary: the three counts and probabilities, and the rank. */
    private static String summary(Activity main) {
        // The parts are space-joined in the same order expected() builds them, so one assertEquals
        // compares the whole summary.
        return count(main, R.id.high_risk_college_count) + " " + text(main, R.id.high_risk_probability) + " "
                + count(main, R.id.mid_risk_college_count) + " " + text(main, R.id.mid_risk_probability) + " "
                + count(main, R.id.low_risk_college_count) + " " + text(main, R.id.low_risk_probability) + " "
                + text(main, R.id.recommendfragment_city_ranking);
    }

    private String expected(int score) throws Exception {
        // The same score, subject and encoded province the student was set with, so this is the
        // answer the app itself got.
        Map<String, Object> s = get("college/suggest_summary?score=" + score + "&province=%E6%B9%96%E5%8C%97&subject=2");
        StringBuilder text = new StringBuilder();
        for (String risk : new String[]{"high", "mid", "low"}) {
            // Gson reads JSON numbers as Double; rounding turns 12.0 into the "12" the screen
            // shows.
            text.append(Math.round((Double) s.get(risk + "_risk_count"))).append(" 录取概率")
                    .append(Math.round((Double) s.get(risk + "_risk_possibility"))).append("% ");
        }
        return text.append(Math.round((Double) s.get("rank"))).toString();
    }

    private static Activity loaded(Activity main) {
        // The loading view is hidden once the summary request has finished.
        await(() -> !shown(main.findViewById(R.id.recommend_loading_view)));
        return main;
    }

    @Test
    public void recommendTabShowsTheSummaryKeepsItAndReloadsForANewScore() throws Exception {
        student(2, "湖北", 560);
        Activity main = loaded(open(MAIN));
        assertEquals(expected(560), summary(main));
        assertEquals("湖北 理科 560", text(main, R.id.text_area) + " " + text(main, R.id.text_subject) + " " + text(main, R.id.text_score));

        click(main, R.id.set_score_container);
        typeScore("610");
        // The new score shows in the header once the dialog takes it, and the summary then reloads
        // for it.
        await(() -> "610".equals(text(main, R.id.text_score)));
        loaded(main);
        assertEquals(610, SignInUser.getInstance().getUserScore());
        String lastResult = expected(610);
        assertEquals(lastResult, summary(main));

        // The server can't be reached on the next start: the kept result shows, with the error toast.
        server.stop();
        // Resetting the model singleton makes the new screen unable to use the result held in
        // memory, so what shows must come from what the app kept.
        RecommentDetailModel.reset();
        Activity offline = open(MAIN);
        await(() -> lastResult.equals(summary(offline)));
        await(() -> offline.getString(R.string.no_internet_available).equals(toast().trim()));
    }

    @Test
    public void riskCardsOpenTheirCollegesAndTheExplanationLoadsOrOffersRetry() throws Exception {
        student(2, "湖北", 560);
        Activity main = loaded(open(MAIN));
        int[] cards = {R.id.recomment_high_risk_college_container, R.id.recomment_mid_risk_college_container,
                R.id.recomment_low_risk_college_container};
        // Card i opens the college list filtered on risk 3 - i: high gives 3, mid 2 and low 1.
        for (int i = 0; i < 3; i++) {
            click(main, cards[i]);
            Intent list = nextStarted();
            assertEquals("com.bratezo.superwish.activity.college.CollegeListActivity", screenOf(list));
            assertEquals("risk=" + (3 - i), list.getStringExtra("filter_type_key") + "=" + list.getStringExtra("filter_type_value"));
        }

        click(main, R.id.recommend_explain);
        Activity intro = follow();
        String explain = (String) get("college/suggest_explain").get("explain");
        await(() -> explain.equals(text(intro, R.id.recommend_intro_contnet)));

        // The port is kept so the restarted server listens where the app still points.
        int port = server.port();
        server.stop();
        Activity failed = open(INTRO);
        await(() -> shown(failed.findViewById(R.id.errorview_error_container)));
        assertEquals(failed.getString(R.string.view_shared_errorview_message_error), text(failed, R.id.errorview_text));
        server = StubServer.start(port);
        // Tapping the error view retries, and this time the explanation loads.
        click(failed, R.id.errorview_content_container);
        await(() -> !shown(failed.findViewById(R.id.errorview_error_container)) && explain.equals(text(failed, R.id.recommend_intro_contnet)));
    }

    @Test
    public void bottomTabsSwitchScreensShowTheMessageDotAndBackTwiceLeaves() {
        Activity main = open(MAIN);
        int[] items = {R.id.navigation_look_data, R.id.navigation_relative_info, R.id.navigation_personal, R.id.navigation_main};
        // items and TABS are in the same order, so each click is checked against the fragment of
        // the same index.
        for (int i = 0; i < items.length; i++) {
            click(main, items[i]);
            assertEquals(TABS[i], shownTab(main).getClass().getSimpleName());
        }

        View dot = main.findViewById(R.id.navigation_relative_info).findViewById(R.id.navigtion_item_new_msg);
        assertFalse(shown(dot));
        QAMessageStatusData status = new QAMessageStatusData();
        status.msg_status = new QAMessageStatus();
        status.msg_status.answers = true;
        // The dot is checked straight after the post, with no idle in between.
        EventBus.getDefault().post(QAMyMessageStatusChangedEvent.build(status));
        assertTrue(shown(dot));

        // The first back only shows the toast. After 2100 ms the next back again only warns, while
        // the third, 1500 ms after that, finishes the activity.
        back(main);
        assertEquals(main.getString(R.string.mainactivity_press_again_to_quite), toast().trim());
        assertFalse(main.isFinishing());
        idle(2100);
        back(main);
        assertFalse(main.isFinishing());
        idle(1500);
        back(main);
        assertTrue(main.isFinishing());
    }

    /** The tabs' fragments, tagged with their class's simple name. */
    private static final String[] TABS = {"LookCollegeFragment", "QACommunityHomeFragment", "MyIflatFragment", "RecommendFragment"};

    /** The one tab fragment that shows. */
    private static Fragment shownTab(Activity main) {
        Fragment shown = null;
        for (String tag : TABS) {
            Fragment f = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(tag);
            if (f != null && f.isAdded() && !f.isHidden()) {
                // Fails if more than one tab fragment is added and not hidden at the same time.
                assertEquals(null, shown);
                shown = f;
            }
        }
        return shown;
    }
}
