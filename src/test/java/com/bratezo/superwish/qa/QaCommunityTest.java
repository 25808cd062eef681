/*
 * Tests the Q&A community under Robolectric against the server AppTestCase runs, whose model the
 * tests read and change through server.qa and server.users. Other users' posts go over HTTP with
 * their own session, so the app's signed-in user is untouched. The app is then driven through list
 * helpers that find items by exact text in the adapter, tap them through the list listeners, and
 * pull or scroll lists to refresh or page. Covered are paging, search, answer sorting, following,
 * asking and answering with album photos, replies, praise debouncing, reports and deletes,
 * my-questions lists, new-message dots, the photo viewer and input checks.
 */
package com.bratezo.superwish.qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.activity.main.MainActivity;
import com.bratezo.superwish.activity.qacommunity.QAPublishActivity;
import com.bratezo.superwish.activity.qacommunity.QuestionDetailActivity;
import com.bratezo.superwish.analytics.AnalyticsEvents;
import com.bratezo.superwish.model.contact.Post;
import com.bratezo.superwish.model.contact.PostCommentInfo;
import com.bratezo.superwish.model.contact.PostReplyInfo;
import com.bratezo.superwish.setting.SettingTestCase;
import com.bratezo.superwish.testutil.AppTestCase;
import com.bratezo.superwish.view.widget.CustomListView;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import stubserver.Qa;

/**
 * The Q&A community from the main screen's Q&A tab, against the stand-in server, with made-up users
 * who ask, answer and reply to each other: 13800000001 张小明, 13800000002 李晓雨, and 13800000003 王老师.
 */
public class QaCommunityTest extends AppTestCase {
    /**
     * These texts must equal the server's seeded questions and answers exactly, since find
     * compares whole strings. Going by how the tests read server.qa, Q1, Q2 and Q4 are server
     * questions 1, 2 and 4, and A1 and A2 are answers 0 and 1 of question 1.
     */
    private static final String Q1 = "612分北京理科，想学计算机，北邮和北航哪个更合适？";
    private static final String Q2 = "文科548分，上海本地，想读师范类，华东师大有希望吗？";
    private static final String Q3 = "平行志愿的退档风险怎么避免？服从调剂一定要勾吗？";
    private static final String Q4 = "广东理科587分，能上中山大学吗？";
    private static final String A1 = "北航计算机学科评估更靠前，但北邮在通信和软件方向很强。612分报北航有风险，建议北邮稳妥一些，同时看看北航的其他工科专业。";
    private static final String A2 = "我学姐在北邮，说学校氛围很好，就是校区比较小。";
    private static final String A3 = "华东师大近年在上海的文科录取线在560分以上，548分建议冲一冲，同时把上海师范大学作为稳妥的选择。";

    // ---- helpers ----

    /** Publishes as the user with this mobile, the way another phone would. */
    private void publish(String mobile, String form) throws Exception {
        // Signs in on the server directly to get a session id for that mobile, leaving the app's
        // own SignInUser as it was.
        String sid = JsonParser.parseString(server.users.signIn(mobile)).getAsJsonObject()
                .get("session_id").getAsString();
        // setDoOutput makes this a POST with the form as its body. Callers encode values with enc
        // and use type=1 for a question, or type=3 with post_id and comment_id for a reply to an
        // answer.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "pub/publish?sid=" + sid).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode sends the request and waits for the reply, so any status other than 200
        // fails the test at once.
        assertEquals(200, c.getResponseCode());
    }

    /** The signed-in user's new-message flags, as pub/new_msg gives them. */
    private String newMessages() {
        // Uses the app's current session, so it reports the flags of whoever signIn chose last.
        String sid = com.bratezo.superwish.model.SignInUser.getInstance().getSessionId();
        try {
            return new String(new URL(server.baseUrl() + "pub/new_msg?sid=" + sid).openStream().readAllBytes(),
                    StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            // The IOException is rethrown unchecked so that await lambdas can call this method.
            throw new AssertionError(e);
        }
    }

    /** The analytics events that the app logs from now on. */
    private static java.util.List<String> analyticsEvents() {
        java.util.List<String> events = new java.util.ArrayList<>();
        // Replaces the application's static analytics field with a proxy that records the first
        // argument of each onEvent call and answers null for every method. The returned list is
        // live and holds only events logged after this call.
        ReflectionHelpers.setStaticField(SuperwishApplication.class, "analytics", Proxy.newProxyInstance(
                AnalyticsEvents.class.getClassLoader(), new Class<?>[] {AnalyticsEvents.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onEvent")) {
                        events.add((String) args[0]);
                    }
                    return null;
                }));
        return events;
    }

    private static String enc(String text) throws Exception {
        // Encodes a form value as UTF-8 so the Chinese text survives in the POST body.
        return URLEncoder.encode(text, "UTF-8");
    }

    /** The main screen on its Q&A tab, once the latest questions are shown. */
    private MainActivity qaTab() {
        MainActivity main = open(MainActivity.class);
        // Switches to the Q&A tab and waits until its pager exists and the latest list has at
        // least one item; idle(300) then lets the list finish laying out.
        main.findViewById(R.id.navigation_relative_info).performClick();
        await(() -> main.findViewById(R.id.question_list_viewpager) != null && rows(list(main, 0)) > 0);
        idle(300);
        return main;
    }

    /** The question list of tab i (of the home screen, or of "my" questions). */
    private static CustomListView list(Activity a, int tab) {
        View home = a.findViewById(R.id.question_list_viewpager);
        // Works with the home screen's pager or the my-questions screen's pager, whichever the
        // activity has; tab is the pager child index.
        ViewGroup pager = (ViewGroup) (home != null ? home : a.findViewById(R.id.my_list_viewpager));
        return (CustomListView) pager.getChildAt(tab).findViewById(R.id.fragment_quesionlist_sub_listview);
    }

    /** Rows without the list's header and footer. */
    private static int rows(ListView list) {
        // For example, a count of 22 with one header and one footer gives 20 rows.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The list position of the question, answer or reply with this text, or -1. */
    private static int find(ListView list, String text) {
        // Positions include headers, so with one header the first item is at 1, which several
        // tests rely on.
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof Post && text.equals(((Post) item).text_content)
                    || item instanceof PostCommentInfo && text.equals(((PostCommentInfo) item).text_content)
                    || item instanceof PostReplyInfo && text.equals(((PostReplyInfo) item).reply_content)) {
                return i;
            }
        }
        return -1;
    }

    /** Taps the row with this text (a long press when longPress). */
    private static void tap(ListView list, String text, boolean longPress) {
        // Fails if the text is not in the adapter. The listeners get a null view, so the row need
        // not be on screen, and the position doubles as the item id.
        int position = find(list, text);
        assertTrue(text, position >= 0);
        if (longPress) {
            list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
        } else {
            list.performItemClick(null, position, position);
        }
        // idle(100) lets the started screen or dialog appear before the caller goes on.
        idle(100);
    }

    /** The shown row view of the item with this text. */
    private static View row(ListView list, String text) {
        // Only rows on screen have child views, so callers call setSelection first when the item
        // may be off screen.
        return list.getChildAt(find(list, text) - list.getFirstVisiblePosition());
    }

    private static boolean shows(Activity a, String text) {
        return screen(a).contains(text);
    }

    /** Scrolls the list to its end and lets it rest there, where the next page is asked for. */
    private static void scrollToEnd(CustomListView list) {
        // Scrolls half a screen at a time with 20 ms for layout in between, stopping once the last
        // item is visible or after 200 steps, so a list that never ends cannot loop forever.
        for (int i = 0; i < 200 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
            list.scrollListBy(list.getHeight() / 2);
            idle(20);
        }
        // The idle state is reported directly once scrolling stops, which is when the list asks
        // for its next page.
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** Pulls the list down, past its header, to refresh it. */
    private static void pull(View list) {
        // Drags from y 10 to y 1010 in ten moves of 100 px, 50 ms apart, and releases at 900 ms,
        // well past the header, so the list refreshes.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, 10, 10 + i * 100, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, 10, 1010, 0));
    }

    /** Taps a view of the dialog on top (menu entries, the confirm button). */
    private static void inDialog(int id) {
        // Acts on the latest dialog only, so a menu tap followed by another inDialog reaches the
        // confirm dialog that the menu opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        idle(100);
    }

    private static boolean visible(View row, int id) {
        // INVISIBLE and GONE both count as not visible.
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Opens the question with this text from the home screen's latest list. */
    private <T extends Activity> T openQuestion(MainActivity main, String text) {
        tap(list(main, 0), text, false);
        // follow's result is cast to whatever type the caller expects, and the wait covers the
        // answers loading after the question screen opens.
        T detail = follow();
        await(() -> rows(detailList(detail)) > 0);
        return detail;
    }

    private static CustomListView detailList(Activity detail) {
        return (CustomListView) detail.findViewById(R.id.question_answer_listview);
    }

    /** The publish screen, opened from the screen's own entry, with the text typed in. */
    private static QAPublishActivity publishScreen(String text) {
        QAPublishActivity publish = follow();
        // The publish screen is set as the top task before typing, since the app learns its top
        // activity through getRunningTasks.
        onTop(publish);
        ((EditText) publish.findViewById(R.id.publish_content_input)).setText(text);
        return publish;
    }

    /** The activity on top of the app's task, as the phone reports it to getRunningTasks. */
    private static void onTop(Activity top) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // Reports a single task whose top is the given activity.
        task.topActivity = new ComponentName(top, top.getClass());
        shadowOf((ActivityManager) top.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
    }

    /**
     * Adds the album's first count photos: the add-photo tile, 从相册选择, the photos, 完成. Returns
     * the publish screen that the system shows for the start that the pick asks for.
     */
    private static QAPublishActivity addFromAlbum(QAPublishActivity publish, int count) throws Exception {
        publish.findViewById(R.id.add_photo_container).performClick();
        // The dialog's second selector entry picks from the album.
        inDialog(R.id.view_custom_selector_second);
        Activity wall = follow();
        onTop(wall);
        android.widget.GridView photos = wall.findViewById(R.id.gridview);
        // Waits for three photo tiles, matching the three images callers put in the media store.
        await(() -> photos.getChildCount() == 3);
        for (int i = 0; i < count; i++) {
            photos.getChildAt(i).findViewById(R.id.image).performClick();
        }
        wall.findViewById(R.id.finish_btn).performClick();
        // Finishing the album screen starts the publish screen again with CLEAR_TOP.
        assertTrue(wall.isFinishing());
        // CLEAR_TOP brings a singleTop activity back with the intent; any other is made anew.
        Intent intent = nextStarted();
        assertEquals(QAPublishActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        QAPublishActivity shown = publish;
        // launchMode comes from the manifest. onNewIntent is protected, so reflection calls it on
        // the existing screen; otherwise the old screen is finished and a new one opened from the
        // intent. Either way the shown screen is set on top and returned.
        if (publish.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode
                == ActivityInfo.LAUNCH_SINGLE_TOP) {
            ReflectionHelpers.callInstanceMethod(Activity.class, publish, "onNewIntent",
                    ReflectionHelpers.ClassParameter.from(Intent.class, intent));
        } else {
            publish.finish();
            shown = open(intent);
        }
        onTop(shown);
        return shown;
    }

    private static void submit(Activity publish) {
        // The header's right button sends, and idle(100) lets the validation toast appear or the
        // request start.
        publish.findViewById(R.id.headbar_right_btn_container).performClick();
        idle(100);
    }

    // ---- jobs ----

    @Test
    public void readsTheLatestAndTheHottestQuestionsTwentyAPage() throws Exception {
        // Twenty questions from user 2's mobile fill exactly one page of the latest list.
        for (int i = 1; i <= 20; i++) {
            publish("13800000002", "type=1&text_content=" + enc("第" + i + "个新问题"));
        }
        MainActivity main = qaTab();
        CustomListView latest = list(main, 0);
        // The first page holds 20 rows, and the last question published is among them.
        assertEquals(20, rows(latest));
        assertTrue(shows(main, "第20个新问题"));

        // A question published after the list loaded appears only after a pull-to-refresh.
        publish("13800000003", "type=1&text_content=" + enc("刚刚提的问题"));
        pull(latest);
        await(() -> shows(main, "刚刚提的问题"));
        scrollToEnd(latest);
        // Paging to the end shows 27 rows: the 21 published here plus the server's 6 seeded
        // questions, the count the input-check test finds when nothing new is accepted.
        await(() -> rows(latest) == 27);

        // Today's hottest: the last day's questions by heat, with views and time; answerers'
        // avatars, or the answer button where nobody has answered.
        ((ViewGroup) main.findViewById(R.id.page_title_bar_container)).getChildAt(1).performClick();
        CustomListView hottest = list(main, 1);
        // The hottest tab is ordered by heat, with Q3 first after the header and Q2 next.
        assertEquals(1, find(hottest, Q3));
        assertEquals(2, find(hottest, Q2));
        View top = row(hottest, Q3);
        // The top row shows its 150 views and a relative time, with answerer avatars and no answer
        // button.
        assertTrue(texts(top).contains("150") && texts(top).contains("4小时前"));
        assertTrue(visible(top, R.id.user_one) && visible(top, R.id.user_two) && !visible(top, R.id.answer_button));
        // Q4 lies further down, so setSelection brings its row on screen before its answer button
        // is checked.
        hottest.setSelection(find(hottest, Q4));
        idle(100);
        assertTrue(visible(row(hottest, Q4), R.id.answer_button));
    }

    @Test
    public void searchesQuestions() throws Exception {
        MainActivity main = qaTab();
        main.findViewById(R.id.search_btn).performClick();
        Activity search = follow();
        EditText bar = (EditText) search.findViewById(R.id.search_bar_input);
        // 北邮 matches Q1 but not Q2.
        bar.setText("北邮");
        bar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> shows(search, Q1));
        assertFalse(shows(search, Q2));
        // Nothing found: the empty page offers to ask; a blank keyword only asks for one.
        bar.setText("清华");
        bar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A keyword with no matches shows the empty page with a button to ask a question.
        await(() -> shows(search, "没有找到相关问题") && shows(search, "我要提问"));
        bar.setText("  ");
        bar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A blank keyword shows a dialog asking for one instead of searching.
        assertTrue(texts(ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_message)).contains("请输入搜索内容"));
    }

    @Test
    public void opensAQuestionWithItsAnswersByTimeOrPraiseAndFollowsIt() throws Exception {
        signIn("13800000003");
        MainActivity main = qaTab();
        Activity detail = openQuestion(main, Q1);
        CustomListView answers = detailList(detail);
        assertTrue(shows(detail, Q1));
        // Sorted by time, the newer answer A2 comes above A1.
        assertTrue(find(answers, A2) < find(answers, A1));

        // By praise: the most praised answer first.
        ((View) row(answers, A2).findViewById(R.id.hot_sort)).performClick();
        // Sorting by praise puts A1 above A2, so A1 has more praise.
        await(() -> find(answers, A2) > find(answers, A1));

        View follow = detail.findViewById(R.id.questiondetailactivity_follow);
        follow.performClick();
        // Following toggles on the server, and the second tap waits until the button is enabled
        // again after the first request.
        await(() -> server.qa.question(1).followed_by.contains(3) && follow.isEnabled());
        follow.performClick();
        await(() -> !server.qa.question(1).followed_by.contains(3));
    }

    @Test
    public void asksAQuestionWithPhotos() throws Exception {
        // Puts three images in the media store's Camera album for the picker to show.
        SettingTestCase.mediaStore("Camera", 3);
        signIn("13800000002");
        MainActivity main = qaTab();
        ((View) list(main, 0).getParent().getParent()).findViewById(R.id.questionfragment_start_answer).performClick();
        String text = "文科560分想去南京，有哪些学校推荐？";
        // All three album photos are added, and the typed text survives the trip to the album and
        // back.
        QAPublishActivity publish = addFromAlbum(publishScreen(text), 3);
        assertEquals(text, ((EditText) publish.findViewById(R.id.publish_content_input)).getText().toString());
        submit(publish);
        await(publish::isFinishing);

        // The newest question is the last one on the server, with user 2 as its author.
        Qa.Question asked = server.qa.questions().get(server.qa.questions().size() - 1);
        assertEquals(text, asked.text);
        assertEquals(2, asked.author);
        // The new question heads the latest list, with its three photos.
        await(() -> find(list(main, 0), text) == 1);
        View row = row(list(main, 0), text);
        assertTrue(visible(row, R.id.post_image_grid_view));
        // The row's photo grid holds all three photos.
        assertEquals(3, ((android.widget.GridView) row.findViewById(R.id.post_image_grid_view)).getCount());
    }

    @Test
    public void answersAQuestionWithAPhoto() throws Exception {
        SettingTestCase.mediaStore("Camera", 3);
        signIn("13800000001");
        MainActivity main = qaTab();
        // Q4 starts with no answers, so the answer posted here is its first.
        Activity detail = openQuestion(main, Q4);
        detail.findViewById(R.id.questiondetail_start_answer).performClick();
        String text = "中大在广东理科一般要600分以上，587分可以看看暨南大学。";
        QAPublishActivity publish = addFromAlbum(publishScreen(text), 1);
        // The publish screen shows the question being answered.
        assertTrue(shows(publish, Q4));
        submit(publish);
        await(() -> find(detailList(detail), text) > 0);
        // The server stores the answer as question 4's first.
        assertEquals(text, server.qa.question(4).answers.get(0).text);
        assertTrue(visible(row(detailList(detail), text).findViewById(R.id.view_postcommentcard), R.id.post_image_one_image_view));
        // The list's question counts the answer and shows its answerer.
        Post q4 = (Post) list(main, 0).getItemAtPosition(find(list(main, 0), Q4));
        // The home list's Q4 item is updated in place, counting one answer and one answerer.
        assertEquals(1, q4.commented);
        assertEquals(1, q4.answer_users.size());
    }

    @Test
    public void readsAnAnswersRepliesTenAtATimeAndRepliesToItAndToAReply() throws Exception {
        for (int i = 1; i <= 8; i++) {
            // Eight more replies from user 3 go to answer 1 of question 1, so the replies span two
            // pages.
            publish("13800000003", "type=3&post_id=1&comment_id=1&text_content=" + enc("补充第" + i + "条"));
        }
        signIn("13800000002");
        Activity detail = openQuestion(qaTab(), Q1);
        tap(detailList(detail), A1, false);
        Activity answer = follow();
        CustomListView replies = (CustomListView) answer.findViewById(R.id.replay_more_listview);
        // Rows count one more than the replies: 11 rows for the first 10, and 13 once all 12 are
        // loaded. The 12 are the 8 published here plus 4 already on the server, since the server's
        // list reaches 13 only after one more send.
        await(() -> rows(replies) == 11);
        // A reply to another reply shows who replied to whom.
        assertTrue(shows(answer, "王老师 回复 张小明：网络工程就业也不错，可以放在第二志愿。"));
        scrollToEnd(replies);
        await(() -> rows(replies) == 13);

        // This is a live list from the server model, so its size grows as new replies are stored.
        java.util.List<Qa.Reply> onServer = server.qa.question(1).answers.get(0).replies;
        ((android.widget.CheckBox) answer.findViewById(R.id.input_support_anonymity_checkbox)).setChecked(true);
        ((EditText) answer.findViewById(R.id.et_sendmessage)).setText("我也想知道北邮的分数线");
        answer.findViewById(R.id.btn_send).performClick();
        await(() -> onServer.size() == 13 && find(replies, "我也想知道北邮的分数线") > 0);
        // The anonymous reply to the answer itself is stored with anonymous 1 and to 0.
        assertEquals(1, onServer.get(12).anonymous);
        assertEquals(0, onServer.get(12).to);

        // Tapping a reply makes it the target of the next send; with anonymity off, that send is
        // stored with author 2 and to 2.
        tap(replies, "网络工程就业也不错，可以放在第二志愿。", false);
        ((android.widget.CheckBox) answer.findViewById(R.id.input_support_anonymity_checkbox)).setChecked(false);
        ((EditText) answer.findViewById(R.id.et_sendmessage)).setText("谢谢老师的建议");
        answer.findViewById(R.id.btn_send).performClick();
        await(() -> onServer.size() == 14);
        assertEquals(2, onServer.get(13).to);
        assertEquals(2, onServer.get(13).author);
    }

    @Test
    public void praisesAnAnswerOnceTheTapsSettle() throws Exception {
        signIn("13800000002");
        Activity detail = openQuestion(qaTab(), Q1);
        // Events are recorded only from here, after the question has opened.
        java.util.List<String> events = analyticsEvents();
        View row = row(detailList(detail), A2);
        // Three quick taps toggle praise on, off and on again: the count goes 1, 2, 1, 2, and each
        // tap logs its own event.
        for (int i = 0; i < 3; i++) {
            row.findViewById(R.id.post_action_reply_praise_container).performClick();
        }
        assertEquals("2", ((TextView) row.findViewById(R.id.post_action_praise_title)).getText().toString());
        // No request has gone out 1000 ms after the last tap, but one has by 2500 ms, so the app
        // sends only the settled state once the taps stop.
        idle(1000);
        assertFalse(server.qa.question(1).answers.get(1).praised_by.contains(2));
        idle(1500);
        await(() -> server.qa.question(1).answers.get(1).praised_by.contains(2));
        assertEquals(java.util.Arrays.asList("AnswerLike", "AnswerUnlike", "AnswerLike"), events);

        // Taking the praise back on the answer's own screen shows in the question's list too.
        tap(detailList(detail), A2, false);
        Activity answer = follow();
        await(() -> shows(answer, A2));
        // Taking back the praise on the answer screen lowers the count in the question's list to 1
        // and removes the praise on the server.
        answer.findViewById(R.id.post_action_reply_praise_container).performClick();
        await(() -> "1".equals(((TextView) row(detailList(detail), A2).findViewById(R.id.post_action_praise_title)).getText().toString()));
        await(() -> !server.qa.question(1).answers.get(1).praised_by.contains(2));
    }

    @Test
    public void keepsTheQuestionWhenTheSystemMakesItsScreenAnew() throws Exception {
        MainActivity main = qaTab();
        tap(list(main, 0), Q1, false);
        ActivityController<QuestionDetailActivity> controller =
                Robolectric.buildActivity(QuestionDetailActivity.class, nextStarted()).setup();
        Configuration larger = new Configuration(controller.get().getResources().getConfiguration());
        larger.fontScale = 1.3f;
        // A larger font scale is a configuration change, which recreates the activity.
        controller.configurationChange(larger);
        // visible() returns the recreated instance, which must show the question again without a
        // new tap.
        Activity anew = controller.visible().get();
        await(() -> shows(anew, Q1));
        assertTrue(find(detailList(anew), A1) > 0);
    }

    @Test
    public void reportsAQuestionAnAnswerAndAReplyAndDeletesOnesOwn() throws Exception {
        signIn("13800000002");
        MainActivity main = qaTab();
        Activity detail = openQuestion(main, Q1);
        // The header menu's first entry reports the question, and the confirm dialog sends the
        // report.
        detail.findViewById(R.id.headbar_right_btn_container).performClick();
        inDialog(R.id.view_custom_selector_first);
        inDialog(R.id.customer_dialog_ok);
        CustomListView answers = detailList(detail);
        // setSelection brings A1 on screen so that its card's more button can be tapped.
        answers.setSelection(find(answers, A1));
        idle(100);
        row(answers, A1).findViewById(R.id.view_postcommentcard).findViewById(R.id.more).performClick();
        inDialog(R.id.view_custom_selector_first);
        inDialog(R.id.customer_dialog_ok);
        tap(answers, A1, false);
        Activity answer = follow();
        CustomListView replies = (CustomListView) answer.findViewById(R.id.replay_more_listview);
        await(() -> rows(replies) == 5);
        // A long press on someone else's reply opens the same menu for reporting it.
        tap(replies, "同问，我也在纠结这两个学校。", true);
        inDialog(R.id.view_custom_selector_first);
        inDialog(R.id.customer_dialog_ok);
        // Three reports reach the server, one each for the question, the answer and the reply.
        await(() -> server.qa.reports.size() == 3);
        assertTrue(server.qa.reports.containsAll(java.util.Arrays.asList("2:1:0:0", "2:1:1:0", "2:1:1:3")));

        // My own reply, then my own question, leave the lists.
        Activity mine = openQuestion(main, Q2);
        tap(detailList(mine), A3, false);
        Activity answer3 = follow();
        CustomListView replies3 = (CustomListView) answer3.findViewById(R.id.replay_more_listview);
        // The two rows are the answer and one reply by user 2.
        await(() -> rows(replies3) == 2);
        tap(replies3, "明白了，谢谢老师！", true);
        // On one's own reply, the second menu entry deletes it.
        inDialog(R.id.view_custom_selector_second);
        inDialog(R.id.customer_dialog_ok);
        // The reply leaves the list and is marked deleted on the server, and the answer's comment
        // count drops to 0.
        await(() -> rows(replies3) == 1 && server.qa.question(2).answers.get(0).replies.get(0).deleted);
        assertEquals("0", ((TextView) replies3.findViewById(R.id.post_action_comment_title)).getText().toString());
        // On one's own question, the header menu's second entry deletes it; the detail then closes
        // and the question leaves the home list.
        mine.findViewById(R.id.headbar_right_btn_container).performClick();
        inDialog(R.id.view_custom_selector_second);
        inDialog(R.id.customer_dialog_ok);
        await(() -> server.qa.question(2).deleted && mine.isFinishing());
        assertEquals(-1, find(list(main, 0), Q2));
    }

    @Test
    public void listsMyQuestionsAnswersAndFollowsAndClearsAHighlightOnOpening() throws Exception {
        signIn("13800000001");
        MainActivity main = qaTab();
        main.findViewById(R.id.question_home_headbar_my_container).performClick();
        Activity mine = follow();
        // User 1's my-questions screen lists 2, 1 and 2 questions in its three tabs.
        await(() -> rows(list(mine, 0)) == 2 && rows(list(mine, 1)) == 1 && rows(list(mine, 2)) == 2);
        assertEquals(1, find(list(mine, 1), Q3));
        assertTrue(find(list(mine, 2), Q2) > 0 && find(list(mine, 2), Q3) > 0);
        TextView highlighted = (TextView) row(list(mine, 0), Q1).findViewById(R.id.question_content);
        int orange = mine.getResources().getColor(R.color.orange_color);
        // A question with news is shown in orange in the first tab.
        assertEquals(orange, highlighted.getCurrentTextColor());
        // Opening it clears the highlight on the server, so the list opened from the Mine tab no
        // longer uses orange.
        tap(list(mine, 0), Q1, false);
        assertTrue(follow() != null);

        // The Mine tab's "my questions" opens the same lists, highlight cleared on the server.
        main.findViewById(R.id.navigation_personal).performClick();
        idle(300);
        main.findViewById(R.id.myiflatfragment_my_question).performClick();
        Activity again = follow();
        await(() -> rows(list(again, 0)) == 2);
        highlighted = (TextView) row(list(again, 0), Q1).findViewById(R.id.question_content);
        assertTrue(highlighted.getCurrentTextColor() != orange);
    }

    @Test
    public void showsNewMessageDotsAndClearsATabsFlagOnVisiting() throws Exception {
        signIn("13800000001");
        MainActivity main = qaTab();
        // User 1 starts with new-message flags set for questions and follows, shown as a dot on
        // the header and on the Q&A navigation item.
        await(() -> main.findViewById(R.id.question_home_headbar_new_msg).getVisibility() == View.VISIBLE);
        assertTrue(visible(main.findViewById(R.id.navigation_relative_info), R.id.navigtion_item_new_msg));
        assertTrue(newMessages().contains("{\"questions\":true,\"answers\":false,\"follows\":true}"));

        main.findViewById(R.id.question_home_headbar_my_container).performClick();
        Activity mine = follow();
        ViewGroup tabs = (ViewGroup) mine.findViewById(R.id.page_title_bar_container);
        // Only the third tab shows a dot, and opening the screen on its first tab clears the
        // questions flag on the server.
        await(() -> visible(tabs.getChildAt(2), R.id.indicator_title_icon));
        assertFalse(visible(tabs.getChildAt(0), R.id.indicator_title_icon));
        await(() -> newMessages().contains("\"questions\":false"));
        // Visiting the third tab clears its dot and its follows flag on the server.
        tabs.getChildAt(2).performClick();
        assertFalse(visible(tabs.getChildAt(2), R.id.indicator_title_icon));
        await(() -> newMessages().contains("\"follows\":false"));
        // Back on the main screen, with no flag left, the header dot goes away.
        mine.onBackPressed();
        await(() -> main.findViewById(R.id.question_home_headbar_new_msg).getVisibility() == View.GONE);
    }

    @Test
    public void opensAQuestionsPhotosFullScreen() throws Exception {
        MainActivity main = qaTab();
        CustomListView latest = list(main, 0);
        // Selecting the post puts it at the top of the list, so getChildAt(0) is its row.
        latest.setSelection(find(latest, "【经验分享】填报志愿前一定要看的五件事：招生章程、往年位次、专业级差、体检要求、学费标准。"));
        idle(100);
        android.widget.GridView grid = (android.widget.GridView) latest.getChildAt(0).findViewById(R.id.post_image_grid_view);
        // Tapping the second photo opens the viewer at 2 of 3.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Activity viewer = follow();
        TextView index = (TextView) viewer.findViewById(R.id.photo_index_of_size);
        assertEquals("2/3", index.getText().toString());
        // A swipe to the previous photo moves the pager and keeps the viewer; a tap closes it.
        View pager = viewer.findViewById(R.id.photo_browser_pager);
        int[] at = new int[2];
        pager.getLocationInWindow(at);
        // The swipe starts a fifth of the way in from the pager's left edge, halfway down.
        int x = at[0] + pager.getWidth() / 5;
        int y = at[1] + pager.getHeight() / 2;
        long t = SystemClock.uptimeMillis();
        root(viewer).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Moves right by a tenth of the width every 10 ms, up to six tenths; a rightward swipe
        // goes back to the previous photo, 1 of 3.
        for (int i = 1; i <= 6; i++) {
            root(viewer).dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + i * pager.getWidth() / 10, y, 0));
        }
        root(viewer).dispatchTouchEvent(MotionEvent.obtain(t, t + 70, MotionEvent.ACTION_UP, x + 6 * pager.getWidth() / 10, y, 0));
        idle(1000);
        assertEquals("1/3", index.getText().toString());
        assertFalse(viewer.isFinishing());
        // A tap with no movement closes the viewer.
        t = SystemClock.uptimeMillis();
        root(viewer).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root(viewer).dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(1000);
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void refusesAnEmptyQuestionCutsALongOneAndRefusesEmojiAndForbiddenWords() throws Exception {
        signIn("13800000002");
        MainActivity main = qaTab();
        ((View) list(main, 0).getParent().getParent()).findViewById(R.id.questionfragment_start_answer).performClick();
        QAPublishActivity publish = publishScreen("");
        // Sending nothing is refused right away with a toast.
        submit(publish);
        assertTrue(toast().contains("内容不能为空"));
        EditText input = (EditText) publish.findViewById(R.id.publish_content_input);
        // 300 characters are cut to the 255 the input allows, and the counter of characters left
        // shows 0.
        input.setText(new String(new char[300]).replace('\0', '问'));
        assertEquals(255, input.length());
        assertEquals("0", ((TextView) publish.findViewById(R.id.text_input_char_num)).getText().toString());
        // Text ending in an emoji, written here as a surrogate pair, is refused right away with a
        // toast.
        input.setText("今天考得好开心\uD83D\uDE00");
        submit(publish);
        assertTrue(toast().contains("输入内容不合法"));
        // A forbidden word is refused only once the server replies, hence the await; afterwards
        // the server still holds just its 6 seeded questions.
        input.setText("哪里能找到枪手？");
        submit(publish);
        await(() -> toast().contains("问题含有不当词语"));
        assertEquals(6, server.qa.questions().size());
    }
}
