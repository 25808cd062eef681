/*
 * Drives the app's college screens end to end with the AppTestCase helpers. Each test opens a
 * screen, taps views by their label, takes the started activity with follow(), and waits with
 * await() until lists fill from the test server's data. The @Before step sets the signed-in
 * student, so the recommendation and admission screens have a province, subject and score to
 * answer for. Lists are read through items() and names(), which unwrap header adapters and turn
 * rows into College names, and row() and pick() find a row by its text. Some tests also call the
 * server over HTTP to check what it now holds.
 */
package com.bratezo.superwish.college;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.activity.college.CollegeDetailActivity;
import com.bratezo.superwish.activity.college.CollegeListActivity;
import com.bratezo.superwish.activity.college.SearchActivity;
import com.bratezo.superwish.activity.main.MainActivity;
import com.bratezo.superwish.activity.user.RegisterAndLoginActivity;
import com.bratezo.superwish.dao.HistorySearchDao;
import com.bratezo.superwish.model.SignInUser;
import com.bratezo.superwish.model.contact.College;
import com.bratezo.superwish.testutil.AppTestCase;
import com.bratezo.superwish.util.ThreadPoolManager;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** The college jobs, from the app's start, against the stand-in server (data/colleges.json). */
public class CollegesTest extends AppTestCase {

    /** The student the first-run setup keeps: 北京, science, 600; and the database of this run. */
    @Before
    public void student() {
        // SignInUser is a singleton, so these values reach every screen the test then opens;
        // subject 2 is the one MainScreenTest shows as 理科.
        SignInUser.getInstance().setUserProvince("北京");
        SignInUser.getInstance().setUserSubject(2);
        SignInUser.getInstance().setUserScore(600);
    }

    @Test
    public void riskCardListsTheRecommendedColleges() {
        MainActivity main = open(MainActivity.class);
        // The Recommend tab's cards appear after the activity opens, so wait until the label is in
        // the view tree before tapping it.
        await(() -> find(root(main), "冲一冲") != null);
        tap(root(main), "冲一冲");
        CollegeListActivity list = follow();
        ListView rows = list.findViewById(R.id.college_listview);
        // Rows arrive asynchronously from the server; 8 is how many colleges the server's data
        // gives this risk card for a 600 score.
        await(() -> names(rows).size() == 8);
        String shown = screen(list);
        // The whole screen text is the assertion message, so a failure prints what was actually
        // shown.
        assertTrue(shown, shown.contains("推荐院校-冲") && shown.contains("燕京理工大学") && shown.contains("国防生"));
        College first = (College) items(rows).getItem(0);
        // Matching expect_line followed by "\n" checks it stands as a whole line of the screen
        // text, not as the start of a longer value.
        assertTrue(shown.contains(first.expect_line + "\n") && shown.contains("%") && shown.contains("关注"));
    }

    @Test
    public void searchListsMatchesAndKeepsTheTenNewestQueries() {
        tap(lookTab(), "输入大学名称搜索");
        SearchActivity search = follow();
        // A query of only spaces is refused with a dialog rather than searched, so no list opens
        // and the same SearchActivity takes the next query.
        search(search, "  ");
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请输入搜索内容"));
        search(search, "理工");
        CollegeListActivity list = follow();
        ListView rows = list.findViewById(R.id.college_listview);
        await(() -> names(rows).size() == 3);
        assertTrue(names(rows).containsAll(Arrays.asList("燕京理工大学", "苏南理工大学", "珠江理工大学")));
        assertTrue(screen(list).contains("查大学-理工"));

        // The query is stored on a worker thread, so the test polls the database until the first
        // one ("理工") is there.
        await(() -> savedQueries() == 1);
        // Ten more searches from the list's header button: after search i the store holds i + 2
        // queries, the first "理工" plus i + 1 new ones, e.g. 11 after i = 9.
        for (int i = 0; i < 10; i++) {
            list.findViewById(R.id.headbar_right_btn_container).performClick();
            search(open(nextStarted()), "大学" + i);
            // The lambda needs an effectively final copy of the expected count.
            int saved = i + 2;
            await(() -> savedQueries() == saved);
        }
        list.findViewById(R.id.headbar_right_btn_container).performClick();
        Intent request = nextStarted();
        SearchActivity recent = open(request);
        ListView history = recent.findViewById(R.id.searchactivity_history_listview);
        // Eleven queries are stored but only ten are listed, newest first: "大学9" heads the list
        // and the oldest, "理工", is gone.
        await(() -> history.getAdapter().getCount() == 10);
        assertEquals("大学9", history.getAdapter().getItem(0));
        assertNull(find(history, "理工"));
        tap(history, "大学3");
        // The two activities are opened separately by the test, so the search screen's result is
        // handed to the list with receiveResult; the list then searches "大学3", which matches
        // nothing.
        shadowOf(list).receiveResult(request, Activity.RESULT_OK, shadowOf(recent).getResultIntent());
        await(() -> screen(list).contains("查大学-大学3") && screen(list).contains("没有找到相关结果"));
    }

    @Test
    public void allCollegesPageByLastIdAndNarrowByTheFilters() {
        tap(lookTab(), "查大学");
        CollegeListActivity list = follow();
        ListView rows = list.findViewById(R.id.college_listview);
        // The list of all colleges loads 20 rows per page.
        await(() -> names(rows).size() == 20);
        // Moving to the last row and then firing the idle scroll callback directly makes the
        // list's scroll listener fetch the next page: 20 + 13 = 33 rows.
        rows.setSelection(rows.getCount() - 1);
        idle(100);
        list.listView.onScrollStateChanged(rows, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        await(() -> names(rows).size() == 33);

        tap(list.findViewById(R.id.area_select), "地区");
        // pick scrolls the area list until 上海 is rendered, since rows off screen have no views to
        // tap.
        pick(list.findViewById(R.id.area_listview), "上海");
        await(() -> names(rows).size() == 4);
        assertTrue(names(rows).containsAll(Arrays.asList("沪江大学", "申城交通大学", "海上财经大学", "浦江外国语大学")));

        // The 筛选 panel adds to the area filter: 上海 together with 国防生 leaves a single college.
        tap(list.findViewById(R.id.more_select), "筛选");
        tap(list.findViewById(R.id.category_type_content_listview), "国防生");
        tap(root(list), "确定");
        await(() -> names(rows).equals(Arrays.asList("申城交通大学")));
        assertTrue(screen(list).contains("上海"));

        // Both the category and the area must be set back to 不限 before the full first page of 20
        // returns.
        tap(list.findViewById(R.id.more_select), "筛选");
        tap(list.findViewById(R.id.category_type_content_listview), "不限");
        tap(list.findViewById(R.id.category_type_listview), "地区");
        tap(list.findViewById(R.id.category_type_content_listview), "不限");
        tap(root(list), "确定");
        await(() -> names(rows).size() == 20);

        // Majors open in three levels, each level loaded after its parent is tapped, so every tap
        // first waits for its child's label.
        tap(list.findViewById(R.id.major_select), "专业");
        View majors = list.findViewById(R.id.major_container);
        await(() -> find(majors, "工学") != null);
        tap(majors, "工学");
        await(() -> find(majors, "电子信息类") != null);
        tap(majors, "电子信息类");
        await(() -> find(majors, "通信工程") != null);
        tap(majors, "通信工程");
        await(() -> names(rows).size() == 6);
        assertTrue(names(rows).containsAll(Arrays.asList("燕京理工大学", "北方国防学院", "申城交通大学", "珠江理工大学",
                "江城科技大学", "蜀都交通大学")));
        assertTrue(screen(list).contains("通信工程"));
    }

    @Test
    public void followFromRowAndDetailShowsInMyFocus() throws Exception {
        tap(lookTab(), "查大学");
        CollegeListActivity list = follow();
        ListView rows = list.findViewById(R.id.college_listview);
        await(() -> names(rows).size() == 20);
        // Before sign-in, 关注 sends the user to RegisterAndLoginActivity instead of following.
        tap(row(rows, "京华大学"), "关注");
        assertEquals(RegisterAndLoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        signIn("13800000001");
        // Signed in, the same tap follows; the row's label turns to 取消 once the server has
        // answered.
        tap(row(rows, "京华大学"), "关注");
        await(() -> find(row(rows, "京华大学"), "取消") != null);
        assertTrue(followedOnServer().contains("京华大学"));

        tap(rows, "沪江大学");
        CollegeDetailActivity detail = follow();
        // "No.4" is part of the detail header, so its presence means the detail has loaded.
        await(() -> screen(detail).contains("No.4"));
        assertEquals("关注", ((TextView) detail.findViewById(R.id.college_detail_follow_txt)).getText().toString());
        // Follow and then unfollow from the detail screen, so only 京华大学 stays followed when My
        // focus is opened.
        detail.findViewById(R.id.college_detail_follow).performClick();
        await(() -> "取消".contentEquals(((TextView) detail.findViewById(R.id.college_detail_follow_txt)).getText()));
        assertTrue(followedOnServer().contains("京华大学") && followedOnServer().contains("沪江大学"));
        detail.findViewById(R.id.college_detail_follow).performClick();
        await(() -> "关注".contentEquals(((TextView) detail.findViewById(R.id.college_detail_follow_txt)).getText()));

        Activity focus = myFocusColleges();
        ListView followed = focus.findViewById(R.id.mycollege_listview);
        await(() -> names(followed).equals(Arrays.asList("京华大学")));
        // Unfollowing from My focus empties the list and removes the college on the server too.
        tap(row(followed, "京华大学"), "取消");
        await(() -> names(followed).isEmpty());
        assertFalse(followedOnServer().contains("京华大学"));
    }

    @Test
    public void detailShowsHeaderTabsCommentsAndShares() {
        tap(lookTab(), "查大学");
        CollegeListActivity list = follow();
        ListView rows = list.findViewById(R.id.college_listview);
        await(() -> names(rows).size() == 20);
        tap(rows, "京华大学");
        CollegeDetailActivity detail = follow();
        // The error view hidden and "理科分数线" shown means both the header and the admission lines
        // have loaded.
        await(() -> !detail.findViewById(R.id.college_detail_error_view).isShown() && screen(detail).contains("理科分数线"));
        String shown = screen(detail);
        assertTrue(shown, shown.contains("京华大学\n") && shown.contains("No.2") && shown.contains("985")
                && shown.contains("一本录取概率") && shown.contains("计算机科学与技术"));
        assertTrue(items(detail.findViewById(R.id.major_list_view)).getCount() > 2);

        // Each tab swaps the content shown, so the screen text is read again after every tap.
        tap(detail.findViewById(R.id.college_tab_indicator), "简介");
        shown = screen(detail);
        assertTrue(shown, shown.contains("教育部") && shown.contains("北京市海淀区京华路5号") && shown.contains("重点专业"));
        tap(detail.findViewById(R.id.college_tab_indicator), "就业");
        shown = screen(detail);
        assertTrue(shown, shown.contains("97%") && shown.contains("7800"));
        tap(detail.findViewById(R.id.college_tab_indicator), "评论");
        assertEquals(3, items(detail.findViewById(R.id.comment_list)).getCount());

        // Share opens a dialog, found as the latest dialog shown.
        detail.findViewById(R.id.college_detail_share).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void collegeWithoutAdmissionLinesShowsNoData() {
        tap(lookTab(), "输入大学名称搜索");
        search(follow(), "西湖");
        CollegeListActivity list = follow();
        ListView rows = list.findViewById(R.id.college_listview);
        await(() -> names(rows).size() == 1);
        tap(rows, "西湖艺术学院");
        CollegeDetailActivity detail = follow();
        // 西湖艺术学院 has no admission lines in the server's data, so the detail shows the no-data view
        // instead of the lines.
        await(() -> detail.findViewById(R.id.nodata_loading_container).isShown());
        assertTrue(screen(detail).contains("暂无该校在你所在省份的录取数据"));
    }

    @Test
    public void compareFollowedCollegesTwoAPage() throws Exception {
        signIn("13800000001");
        // Follows are made straight through the server API with the session id, without going
        // through the screens.
        for (int cid : new int[] {1, 5, 9}) {
            get("user/follow?cid=" + cid + "&sid=" + SignInUser.getInstance().getSessionId());
        }
        Activity focus = myFocusColleges();
        ListView followed = focus.findViewById(R.id.mycollege_listview);
        await(() -> names(followed).size() == 3);
        // 对比 puts the list into selection mode; the three row taps then pick the colleges and 开始对比
        // opens the comparison.
        tap(root(focus), "对比");
        tap(followed, "金陵大学");
        tap(followed, "沪江大学");
        tap(followed, "京华大学");
        tap(root(focus), "开始对比");
        Activity compare = follow();
        await(() -> screen(compare).contains("院校类型"));
        String shown = screen(compare);
        assertTrue(shown, shown.contains("金陵大学") && shown.contains("沪江大学") && shown.contains("京华大学")
                && shown.contains("硕士点") && !shown.contains("数量"));
        ViewPager pages = compare.findViewById(R.id.college_compare_viewpager);
        // Two colleges per page, so three colleges take two pages.
        assertEquals(2, pages.getAdapter().getCount());
        compare.findViewById(R.id.college_compare_next_btn).performClick();
        assertEquals(1, pages.getCurrentItem());
    }

    @Test
    public void batchLinesOfAProvinceByYear() {
        tap(lookTab(), "批次线");
        Activity batch = follow();
        ListView science = batch.findViewById(R.id.fragment_college_sciencebatchfragment_sciencelist);
        // For 北京 the science list has three batch rows.
        await(() -> science.getAdapter().getCount() == 3);
        String shown = screen(batch);
        assertTrue(shown, shown.contains("当前地区：北京") && shown.contains("543") && shown.contains("565"));

        batch.findViewById(R.id.batchqueryactivity_select_province).performClick();
        pick(batch.findViewById(R.id.view_college_batchquery_provice), "上海");
        await(() -> screen(batch).contains("423"));
        // A batch with no line for 上海 shows as a dash on its own line.
        assertTrue(screen(batch).contains("-\n"));

        batch.findViewById(R.id.batchqueryactivity_select_province).performClick();
        pick(batch.findViewById(R.id.view_college_batchquery_provice), "海南");
        // 海南 has no data, so both the science and the arts lists end up empty.
        await(() -> science.getAdapter().getCount() == 0);
        assertEquals(0, ((ListView) batch.findViewById(R.id.fragment_college_sciencebatchfragment_artslist)).getAdapter().getCount());
    }

    @Test
    public void rankListOpensTheArticle() {
        tap(lookTab(), "排行榜");
        Activity rank = follow();
        await(() -> screen(rank).contains("财经类院校排行榜"));
        tap(rank.findViewById(R.id.activity_college_ranklist_listview), "财经类院校排行榜");
        Intent article = nextStarted();
        assertEquals("财经类院校排行榜", article.getStringExtra("BUNDLE_CUSTOM_WEBKIT_TITLE"));
        // The article's URL points at the test server, so the web page loads from the test data.
        assertTrue(article.getStringExtra("BUNDLE_CUSTOM_WEBKIT_URL").startsWith(server.baseUrl()));
    }

    @Test
    public void newsByTagCountsTheRead() {
        tap(lookTab(), "高考资讯");
        Activity news = follow();
        View tags = news.findViewById(R.id.college_realtive_info_tab_indicator);
        await(() -> find(tags, "志愿填报") != null && find(tags, "院校动态") != null);
        tap(tags, "志愿填报");
        await(() -> find(root(news), "专业服从调剂到底要不要勾选") != null);
        assertTrue(screen(news).contains("阅读  11240"));
        tap(root(news), "专业服从调剂到底要不要勾选");
        Intent article = nextStarted();
        assertEquals("专业服从调剂到底要不要勾选", article.getStringExtra("BUNDLE_CUSTOM_WEBKIT_TITLE"));
        // Opening the article raises its read count by one, 11240 to 11241, and the news list
        // shows the new count.
        await(() -> screen(news).contains("阅读  11241"));
    }

    // ---- helpers ----

    /** The Look-at-colleges tab of the main screen. */
    private static View lookTab() {
        // Opens a new MainActivity on every call and switches to the 看院校 tab; its content loads
        // afterwards, hence the wait for 查大学.
        MainActivity main = open(MainActivity.class);
        tap(root(main), "看院校");
        await(() -> find(root(main), "查大学") != null);
        return root(main);
    }

    /** Mine → My focus → the colleges page. */
    private static Activity myFocusColleges() {
        MainActivity main = open(MainActivity.class);
        tap(root(main), "我的");
        root(main).findViewById(R.id.my_focus_container).performClick();
        Activity focus = follow();
        // My focus opens on another tab; 学校 switches to the followed colleges.
        tap(focus.findViewById(R.id.question_list_tab_indicator), "学校");
        return focus;
    }

    private static void search(SearchActivity search, String query) {
        EditText input = search.findViewById(R.id.search_bar_input);
        // Sets the text and fires the search action as the keyboard would; idle(0) then runs the
        // work it posted on the main looper.
        input.setText(query);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(0);
    }

    /** How many recent queries the app keeps, read on the app's own worker threads. */
    private static int savedQueries() {
        // -1 means the task has not run yet and -2 that the query failed, so the wait below always
        // ends once the task has run.
        AtomicInteger rows = new AtomicInteger(-1);
        ThreadPoolManager.getInstance().enqueue(() -> {
            try {
                rows.set(new HistorySearchDao(RuntimeEnvironment.getApplication()).queryAll().size());
            } catch (java.sql.SQLException e) {
                rows.set(-2);
            }
        });
        await(() -> rows.get() != -1);
        return rows.get();
    }

    private String get(String path) throws Exception {
        try (InputStream in = new URL(server.baseUrl() + path).openStream()) {
            // The whole body is read as one UTF-8 string; tests only check it for college names.
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    private String followedOnServer() throws Exception {
        // page_size=50 keeps every followed college in one answer, so a contains check on the body
        // sees them all.
        return get("user/colleges?page_size=50&sid=" + SignInUser.getInstance().getSessionId());
    }

    private static ListAdapter items(View list) {
        // A list with headers or footers wraps its adapter in HeaderViewListAdapter; unwrapping it
        // keeps positions on College items, not on header rows.
        ListAdapter adapter = ((ListView) list).getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** The names of the colleges a list shows. */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        ListAdapter adapter = items(list);
        // A list with no adapter yet gives an empty list, so a wait sees 0 rows until data comes.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            names.add(((College) adapter.getItem(i)).college_name);
        }
        return names;
    }

    /** The row of list that shows text. */
    private static View row(ListView list, String text) {
        View view = find(list, text);
        assertNotNull(text, view);
        // Climbs from the matching text view to the list's direct child, the row itself, so taps
        // by label reach that row's own buttons.
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Scrolls list until a row shows text, then taps it. */
    private static void pick(ListView list, String text) {
        // Selects positions one by one until the label is rendered, stopping after the list's
        // count.
        for (int i = 0; find(list, text) == null && i < list.getCount(); i++) {
            list.setSelection(i);
            idle(50);
        }
        tap(list, text);
    }

}
