/*
 * Tests the major pages against the server AppTestCase runs. The tree of majors on the
 * look-at-colleges tab is browsed tier by tier in its bachelor and 专科 lists. The search screen
 * hands its query back to the tree as an activity result, and hot keywords search in place. A push
 * message opens a major's detail with its tabs, ranking and share, and a major is followed, then
 * unfollowed from My Focus. openTree reaches the tree through the main screen and openEnglish
 * opens one detail directly; both wait for loaded data, so callers can tap at once.
 */
package com.bratezo.superwish.major;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.activity.college.CollegeDetailActivity;
import com.bratezo.superwish.activity.college.SearchActivity;
import com.bratezo.superwish.activity.main.MainActivity;
import com.bratezo.superwish.activity.major.MajorDetailActivity;
import com.bratezo.superwish.activity.major.MajorSelectActivity;
import com.bratezo.superwish.activity.user.MyFocusActivity;
import com.bratezo.superwish.activity.user.RegisterAndLoginActivity;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** On a phone-sized screen, where the tree has room below the hot keywords. */
@Config(qualifiers = "w360dp-h780dp")
public class MajorsTest extends MajorCase {

    /** Main → Look at colleges → the query-major tile. */
    private static MajorSelectActivity openTree() {
        MainActivity main = open(MainActivity.class);
        tap(root(main), "看院校");
        // The query-major tile appears only after the tab has loaded, hence the wait before
        // tapping it.
        await(() -> find(root(main), "查专业") != null);
        tap(root(main), "查专业");
        MajorSelectActivity tree = follow();
        // Returns only once the bachelor list shows a top-level category, so callers can tap
        // entries without waiting themselves.
        await(() -> find(tree.findViewById(R.id.major_bachelor_list), "工学") != null);
        return tree;
    }

    /** The detail of 英语 (050201), as a followed-majors row opens it. */
    private static MajorDetailActivity openEnglish() {
        // Started straight from an intent carrying major cid 122, skipping the followed-majors
        // list; the wait on the major code shows the detail has been filled from the server.
        MajorDetailActivity detail = open(new Intent(RuntimeEnvironment.getApplication(), MajorDetailActivity.class)
                .putExtra(MajorDetailActivity.EXTRA_MAJOR_CID, 122));
        await(() -> screen(detail).contains("050201"));
        return detail;
    }

    @Test
    public void browsingTheTiersLevelByLevelOpensAMajor() {
        MajorSelectActivity tree = openTree();
        View bachelor = tree.findViewById(R.id.major_bachelor_list);
        // Each tap on a category replaces the same list's entries with the next tier, so the test
        // waits for a child name before tapping it; tapping a leaf major starts its detail.
        tap(bachelor, "经济学");
        await(() -> find(bachelor, "金融学类") != null);
        tap(bachelor, "金融学类");
        await(() -> find(bachelor, "保险学") != null);
        tap(bachelor, "保险学");
        MajorDetailActivity detail = follow();
        await(() -> screen(detail).contains("020303"));
        assertTrue(screen(detail).contains("保险学"));

        // The 专科 tab has its own list view, and the last assertion checks that the two tier lists
        // are never shown together.
        tap(tree.findViewById(R.id.major_tab_indicator), "专科");
        View college = tree.findViewById(R.id.major_college_list);
        await(() -> find(college, "电子信息大类") != null);
        tap(college, "电子信息大类");
        await(() -> find(college, "通信类") != null);
        assertFalse(college.isShown() && bachelor.isShown());
    }

    @Test
    public void searchListsMatchesKeepsTheQueryAndHotKeywordsSearch() {
        MajorSelectActivity tree = openTree();
        tap(root(tree), "搜索专业名称");
        // The search screen is started for a result. Capturing this intent lets the test run it by
        // hand and later hand its result back to the same request.
        Intent request = nextStarted();
        // skipMark 1001 is the same value the blank-search test passes when it opens the search
        // screen directly.
        assertEquals(1001, request.getIntExtra("skipMark", 0));
        SearchActivity search = open(request);
        EditText input = search.findViewById(R.id.search_bar_input);
        input.setText("计算机");
        // Submitting through the search IME action finishes the search screen with its query in
        // the result intent.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(search.isFinishing());
        // Robolectric does not carry results between activities by itself, so the search's result
        // intent is delivered to the tree for the captured request.
        shadowOf(tree).receiveResult(request, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        View results = tree.findViewById(R.id.major_hot_listview);
        await(() -> find(results, "计算机科学与技术") != null && find(results, "计算机应用技术") != null);
        tap(results, "计算机应用技术");
        // Tapping a match starts its detail with the major's cid in major_cid, which is 205 for
        // this row.
        assertEquals(205, nextStarted().getIntExtra("major_cid", 0));

        // A new search screen lists the earlier query in its history, so queries outlive the
        // screen that made them.
        SearchActivity again = open(request);
        await(() -> find(again.findViewById(R.id.searchactivity_history_listview), "计算机") != null);

        MajorSelectActivity hot = openTree();
        // A hot keyword runs the search in place, filling the same result list without opening the
        // search screen.
        tap(hot.findViewById(R.id.key_word_container), "心理学");
        await(() -> find(hot.findViewById(R.id.major_hot_listview), "应用心理学") != null);
    }

    @Test
    public void searchingForNothingAsksForAWord() {
        SearchActivity search = open(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("skipMark", 1001));
        EditText input = search.findViewById(R.id.search_bar_input);
        // Spaces alone count as no query: the screen stays open and a dialog asks for a word.
        input.setText("  ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertFalse(search.isFinishing());
        assertNotNull(find(dialog(), "请输入搜索内容"));
    }

    @Test
    public void aSearchWithoutMatchesSaysSo() {
        MajorSelectActivity tree = openTree();
        tap(root(tree), "搜索专业名称");
        Intent request = nextStarted();
        SearchActivity search = open(request);
        EditText input = search.findViewById(R.id.search_bar_input);
        input.setText("天文");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A query with no matches still comes back as a result, and the tree then shows its
        // no-results text.
        shadowOf(tree).receiveResult(request, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        await(() -> find(root(tree), "没有找到相关结果") != null);
    }

    @Test
    public void pushedMajorShowsItsTabsRankingAndShare() {
        // A push message whose url uses the app's major scheme is broadcast; idle(0) lets the
        // receiver run and start the detail for major 105.
        RuntimeEnvironment.getApplication().sendBroadcast(PushMessageReceiver.newMessageIntent(
                RuntimeEnvironment.getApplication(), "{\"url\":\"zhiyuan://major/105\"}"));
        idle(0);
        MajorDetailActivity detail = follow();
        await(() -> screen(detail).contains("080901"));
        assertTrue(screen(detail).contains("计算机科学与技术"));
        assertEquals("4", ((TextView) detail.findViewById(R.id.major_years)).getText().toString());
        assertNotNull(find(root(detail), "学习计算机系统的原理、设计与应用，能从事软件开发、系统设计和科学研究。"));
        String courses = "数据结构、计算机组成原理、操作系统、计算机网络、编译原理、数据库系统";
        // Before the tab switch the courses text is absent, so only the description tab's content
        // is in the view.
        assertNull(find(root(detail), courses));

        tap(detail.findViewById(R.id.major_tab_indicator), "主要课程");
        assertNotNull(find(root(detail), courses));
        // The courses tab hides the description rather than stacking both.
        assertFalse(detail.findViewById(R.id.major_description).isShown());

        tap(detail.findViewById(R.id.major_tab_indicator), "院校排名");
        ListView ranking = detail.findViewById(R.id.major_ranking_list_view);
        // Ranking rows load after the tab is chosen, so the test waits for children before tapping
        // an A+ row, which starts the college detail with a positive key_cid.
        await(() -> ranking.getChildCount() > 0);
        tap(ranking, "A+");
        Intent college = nextStarted();
        assertEquals(CollegeDetailActivity.class.getName(), college.getComponent().getClassName());
        assertTrue(college.getIntExtra("key_cid", 0) > 0);

        tap(root(detail), "分享");
        // Share opens a dialog rather than starting another screen.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void followingShowsInMyFocusWhereALongPressUnfollows() throws Exception {
        MajorDetailActivity signedOut = openEnglish();
        // Following while signed out sends the user to the login screen instead.
        signedOut.findViewById(R.id.majordetailactivity_follow).performClick();
        assertEquals(RegisterAndLoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        signIn("13800000001");
        MajorDetailActivity detail = openEnglish();
        // After signing in, the same tap follows the major and confirms with a toast.
        tap(root(detail), "关注");
        await(() -> toast().contains("关注成功"));

        MainActivity main = open(MainActivity.class);
        tap(root(main), "我的");
        main.findViewById(R.id.my_focus_container).performClick();
        MyFocusActivity focus = follow();
        tap(focus.findViewById(R.id.question_list_tab_indicator), "专业");
        View list = focus.findViewById(R.id.mymajor_listview);
        await(() -> find(list, "英语") != null);
        // row climbs from the text view to the list's child, so the long-press listener, called
        // directly here, gets the row view and its real position.
        View row = row(list, "英语");
        ListView majors = (ListView) list;
        int position = majors.getPositionForView(row);
        majors.getOnItemLongClickListener().onItemLongClick(majors, row, position, position);
        // idle(0) lets the long-press dialog appear before its unfollow entry is tapped.
        idle(0);
        tap(dialog(), "取消关注");
        // Unfollowing the only followed major leaves the list showing its empty text.
        await(() -> find(root(focus), "还没有关注的专业") != null);
        MajorDetailActivity after = openEnglish();
        // The detail shows the kept copy first, then the server's: it says not followed.
        ImageView followIcon = (ImageView) after.findViewById(R.id.majordetailactivity_follow);
        // The icon is checked through the resource it was created from, since drawables cannot be
        // compared directly.
        await(() -> shadowOf(followIcon.getDrawable()).getCreatedFromResId() == R.drawable.ic_guanzhu_normal);
        tap(root(after), "关注");
        // Following again after the unfollow succeeds with the same toast.
        await(() -> toast().contains("关注成功"));
    }
}
