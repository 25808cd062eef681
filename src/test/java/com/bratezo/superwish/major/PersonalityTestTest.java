/*
 * Tests the personality test reached from the main screen's recommend tab. The entry screen starts
 * the simple or the professional version, and each question is answered by tapping an option row
 * in the ExpandableListView. Submitting sends the answers and opens the result in a web view whose
 * URLs are also saved in AppPrefs. The entry screen lists those saved results newest first,
 * reopens them and deletes them. answer, openEnter and startTest share the navigation and wait for
 * the question list to load.
 */
package com.bratezo.superwish.major;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.activity.main.MainActivity;
import com.bratezo.superwish.activity.paper.PersonalityTestActivity;
import com.bratezo.superwish.activity.paper.PersonalityTestEnterActivity;
import com.bratezo.superwish.activity.user.RegisterAndLoginActivity;
import com.bratezo.superwish.activity.webkit.CustomWebViewActivity;
import com.bratezo.superwish.adapter.evaluation.TestRecord;
import com.bratezo.superwish.config.AppPrefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PersonalityTestTest extends MajorCase {

    /** Taps option `option` of question `question` (both from 0), as a finger on its row. */
    private static void answer(ExpandableListView list, int question, int option) {
        // Settles pending work first so the groups are laid out, then converts (question, option)
        // into a flat list position. With every group expanded and three options each, question 1
        // option 0 is flat 5: header 0, options 1 to 3, header 4. The child view is found relative
        // to the first visible row, so the option must be on screen, and the option index is
        // passed as the item id.
        idle(0);
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(question, option));
        list.performItemClick(list.getChildAt(flat - list.getFirstVisiblePosition()), flat, option);
        idle(0);
    }

    /** Main → Recommend → the test entry. */
    private static PersonalityTestEnterActivity openEnter() {
        MainActivity main = open(MainActivity.class);
        await(() -> find(root(main), "职业测评") != null);
        tap(root(main), "职业测评");
        return follow();
    }

    private static PersonalityTestActivity startTest(String button) {
        PersonalityTestEnterActivity enter = openEnter();
        tap(root(enter), button);
        PersonalityTestActivity test = follow();
        // Waits until the adapter holds question groups, since the questions come from the server
        // after the screen opens.
        await(() -> ((ExpandableListView) test.findViewById(R.id.question_list_view)).getExpandableListAdapter().getGroupCount() > 0);
        return test;
    }

    @Test
    public void answeringEveryQuestionSubmitsTheLettersAndOpensTheSavedResult() throws Exception {
        signIn("13800000001");
        PersonalityTestActivity test = startTest("开始测试（简易版）");
        assertTrue(screen(test).contains("你更喜欢哪种活动？"));
        ExpandableListView list = test.findViewById(R.id.question_list_view);
        for (int question = 0; question < 6; question++) {
            // The simple version has six questions here, answered with options 0, 1, 2, 0, 1, 2 in
            // turn.
            answer(list, question, question % 3);
        }
        // The progress counter reads answered over total, laid out on separate lines.
        assertTrue(screen(test).contains("6\n  /\n  6"));
        tap(root(test), "提交答案");
        tap(dialog(), "确认");
        await(test::isFinishing);

        Intent result = nextStarted();
        assertEquals(CustomWebViewActivity.class.getName(), result.getComponent().getClassName());
        String url = result.getStringExtra("BUNDLE_CUSTOM_WEBKIT_URL");
        String share = result.getStringExtra("BUNDLE_CUSTOM_SHARE_URL");
        // The result URL and the share URL both point at the server but differ.
        assertTrue(url + " " + share, url.startsWith(server.baseUrl()) && share.startsWith(server.baseUrl()) && !url.equals(share));
        // Key 2 holds the simple version's result, the same key the history test uses for a 简易版
        // record.
        TestRecord saved = AppPrefs.getInstance(RuntimeEnvironment.getApplication()).getPaperTestResult(2);
        assertEquals(url, saved.detail);
        assertEquals(share, saved.detailCopy);
    }

    @Test
    public void testNeedsSignInAndSubmittingWithAQuestionUnansweredOnlyMarksIt() throws Exception {
        PersonalityTestEnterActivity enter = openEnter();
        tap(root(enter), "开始测试（专业版）");
        // The professional version checks sign-in before starting and sends a signed-out user to
        // login.
        assertEquals(RegisterAndLoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        signIn("13800000001");
        PersonalityTestActivity test = startTest("开始测试（专业版）");
        ExpandableListView list = test.findViewById(R.id.question_list_view);
        // Answers only the first 11 questions, leaving the last one unanswered.
        for (int question = 0; question < 11; question++) {
            answer(list, question, 1);
        }
        View last = row(list, "你觉得自己最大的优点是？");
        assertFalse(last.findViewById(R.id.answered_flag).isShown());
        tap(root(test), "提交答案");
        assertEquals("还有题目没有作答", toast().trim());
        // Submitting with a gap shows a toast and flags the unanswered question's row, while the
        // screen stays open and nothing is started.
        assertTrue(row(list, "你觉得自己最大的优点是？").findViewById(R.id.answered_flag).isShown());
        assertFalse(test.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void pastResultsShowNewestFirstReopenAndDelete() {
        AppPrefs prefs = AppPrefs.getInstance(RuntimeEnvironment.getApplication());
        // Two results are seeded under keys 1 and 2 with timestamps 1500000000000 and
        // 1600000000000; the list orders them by time, so the later 简易版 record sits above.
        prefs.savePaperTestResult(new TestRecord(1, "专业版", 1500000000000L, "http://r/1", "http://s/1"), 1);
        prefs.savePaperTestResult(new TestRecord(2, "简易版", 1600000000000L, "http://r/2", "http://s/2"), 2);
        PersonalityTestEnterActivity enter = openEnter();
        View history = enter.findViewById(R.id.hoistory_test_result);
        String shown = screen(enter);
        assertTrue(shown, shown.indexOf("简易版\n  2020-09-13") < shown.indexOf("专业版\n  2017-07-14"));

        tap(history, "专业版");
        Intent reopened = nextStarted();
        assertEquals("http://r/1", reopened.getStringExtra("BUNDLE_CUSTOM_WEBKIT_URL"));
        assertEquals("http://s/1", reopened.getStringExtra("BUNDLE_CUSTOM_SHARE_URL"));

        // Deleting asks for confirmation, and the record then leaves both AppPrefs and the list.
        tap(row(history, "简易版"), "删除");
        tap(dialog(), "确定删除");
        assertNull(prefs.getPaperTestResult(2));
        assertNull(find(history, "简易版"));
        tap(row(history, "专业版"), "删除");
        tap(dialog(), "确定删除");
        assertNull(prefs.getPaperTestResult(1));
        // With no records left the history section is hidden, while the start buttons remain.
        assertFalse(enter.findViewById(R.id.history_container).isShown());
        assertNotNull(find(root(enter), "开始测试（专业版）"));
    }
}
