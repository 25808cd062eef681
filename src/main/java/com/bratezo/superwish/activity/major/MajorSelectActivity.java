/*
 * Lets the user browse majors under two tabs, bachelor (level 1) and college (level 2), each an
 * expandable list, or search them by keyword. Category loads go to MajorCategorizeProvider and
 * come back as LoadMajorCategorizeEvent, which is accepted only if its three levels match
 * currentLevel, secondLevel and thirdLevel. Searches go to MajorSearchModel and come back as
 * completed or error events keyed by the URL-encoded query. Helper listeners in this package call
 * back into the package-private loadCategory, searchByKeyword and switchTab. EventBus registration
 * spans onCreate to onDestroy.
 */
package com.bratezo.superwish.activity.major;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.activity.base.BaseActivity;
import com.bratezo.superwish.adapter.major.MajorAdapter;
import com.bratezo.superwish.adapter.major.MajorExpandableAdapter;
import com.bratezo.superwish.adapter.major.MajorSelectListener;
import com.bratezo.superwish.bean.LoadMajorCategorizeEvent;
import com.bratezo.superwish.model.CollegeDataProvider;
import com.bratezo.superwish.model.MajorCategorizeProvider;
import com.bratezo.superwish.model.base.LoadDataCompletedEvent;
import com.bratezo.superwish.model.base.LoadDataErrorEvent;
import com.bratezo.superwish.model.contact.Major;
import com.bratezo.superwish.model.contact.MajorSearchData;
import com.bratezo.superwish.model.contact.MajorSearchModel;
import com.bratezo.superwish.util.AppUtils;
import com.bratezo.superwish.util.NetworkUtil;
import com.bratezo.superwish.util.StringUtils;
import com.bratezo.superwish.view.error.ErrorType;
import com.bratezo.superwish.view.share.PageTitleBar;
import com.bratezo.superwish.view.share.PageTitleListener;
import com.bratezo.superwish.view.widget.CustomListView;
import com.bratezo.superwish.view.widget.HeadBar;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.apache.http.util.TextUtils;

public class MajorSelectActivity extends BaseActivity {
    public static final String TAG = "MajorSelectActivity";
    /**
     * onActivityResult checks only resultCode, not this request code.
     */
    public static final int REQUEST_SEARCH = 1001;

    /**
     * The prefix has five characters; with MAX_TITLE_LENGTH 12, a longer title keeps its first 9
     * characters plus "...", which is 12 in total.
     */
    private static final String SEARCH_TITLE_PREFIX = "专业查询-";
    private static final int MAX_TITLE_LENGTH = 12;
    /**
     * Tab constants double as the first level passed to the provider, through currentLevel.
     */
    private static final int TAB_BACHELOR = 1;
    private static final int TAB_COLLEGE = 2;

    /**
     * Together with currentLevel and thirdLevel, this identifies the category request in flight;
     * LoadMajorCategorizeEvent is matched against all three.
     */
    private String secondLevel;
    /**
     * A non-null query means search mode: refreshData reloads the search, and only search events
     * with this encoded key are accepted. switchTab resets it to null.
     */
    private String query;
    private MajorSearchData searchData;
    private CustomListView hotListView;
    private ExpandableListView bachelorList;
    private ExpandableListView collegeList;
    private View hotMajorContainer;
    private LinearLayout keywordContainer;
    private MajorAdapter hotAdapter;
    private MajorExpandableAdapter bachelorAdapter;
    private MajorExpandableAdapter collegeAdapter;
    private ViewGroup errorContainer;
    private View queryContainer;
    private View loadingContainer;
    private TextView searchButton;
    private HeadBar headBar;
    private PageTitleBar tabTitleBar;
    private TextView titleView;

    private String thirdLevel;

    /**
     * Must equal the number of buttons createKeywordRow builds (two plus one), otherwise
     * getChildAt in addKeywordButtons returns null.
     */
    private int COLUMN_COUNT = 3;
    int currentLevel;

    /**
     * With no query this returns null, and equals(null) is false, so search events are ignored
     * outside search mode.
     */
    private String getQueryKey() {
        return query != null ? StringUtils.urlEncodeSafe(query) : null;
    }

    /**
     * The levels are stored before the request so the event filter can match the reply. A
     * non-empty secondLevel means a nested group is loading, so only the small loading container
     * is shown; a top-level load uses the full loading view instead.
     */
    final void loadCategory(int firstLevel, String secondLevel, String thirdLevel) {
        this.secondLevel = secondLevel;
        this.thirdLevel = thirdLevel;
        if (!TextUtils.isEmpty(secondLevel)) {
            loadingContainer.setVisibility(View.VISIBLE);
        } else {
            if (errorContainer != null) {
                // The listener set here is removed again in onEvent once a category result
                // arrives.
                errorContainer.setOnClickListener(new MajorNoopClickListener(this));
            }
            showErrorView(ErrorType.Loading);
        }

        //请求专业数据..
        MajorCategorizeProvider.getInstance().loadMajor(firstLevel, secondLevel, thirdLevel);
    }

    /**
     * A null list is ignored and the current results stay on screen.
     */
    private void showSearchResults(List<Major> majors) {
        if (majors == null) return;
        hotAdapter.setMajors(majors);
    }

    private void initBachelorLevel() {
        setBachelorLevel();
    }

    void searchByKeyword(String query) {
        // An empty or null query does nothing. The query is stored before the request so that
        // getQueryKey matches the key of the reply.
        if (!android.text.TextUtils.isEmpty(query)) {
            this.query = query;
            hideKeyboard();
            String title = SEARCH_TITLE_PREFIX + query;
            if (title.length() > MAX_TITLE_LENGTH) {
                // For example, a query of 8 characters gives a 13-character title, which becomes
                // its first 9 characters plus "...".
                title = title.substring(0, MAX_TITLE_LENGTH - 3) + "...";
            }
            titleView.setText(title);

            queryContainer.setVisibility(View.GONE);
            hotMajorContainer.setVisibility(View.GONE);

            hotListView.setVisibility(View.VISIBLE);
            if (hotAdapter != null) {
                hotAdapter.clearMajors();
            }

            MajorSearchModel.getInstance().loadData(StringUtils.urlEncodeSafe(query));
        }
    }

    /**
     * currentLevel is set to 1 just before, so the conditional here picks the undergraduate
     * analytics event.
     */
    private void setBachelorLevel() {
        currentLevel = 1;
        SuperwishApplication.getAnalytics().onEvent((currentLevel == 1) ? "MajorBrowseUndergraduate" : "MajorBrowseColleage");
    }

    private void setCollegeLevel() {
        currentLevel = 2;

        // Default second and third levels for the college tab are read from resources; switchTab's
        // loadCategory(currentLevel, null, null) then replaces them with null.
        secondLevel = getResources().getString(R.string.major_college_second_level_default_title);
        thirdLevel = getResources().getString(R.string.major_college_third_level_default_title);

        SuperwishApplication.getAnalytics().onEvent((currentLevel == 1) ? "MajorBrowseUndergraduate" : "MajorBrowseColleage");
    }

    final boolean isSearchEnabled() {
        return true;
    }

    private void clearCurrentResults() {
    }

    private String getDefaultTitle() {
        return getResources().getString(R.string.major_select_title);
    }

    private void initViews() {
        searchButton = (TextView) findViewById(R.id.activity_major_search);
        searchButton.setOnClickListener(new SearchClickListener(this));

        headBar = (HeadBar) findViewById(R.id.major_query_headbar);
        headBar.setOnHeadBarClickListener(new MajorToolbarListener(this));

        hotListView = (CustomListView) findViewById(R.id.major_hot_listview);
        hotAdapter = new MajorAdapter(this);
        hotListView.setAdapter(hotAdapter);
        hotListView.setOnItemClickListener(new MajorItemClickListener(this));

        hotMajorContainer = findViewById(R.id.majorselectactivity_hot_major_container);
        keywordContainer = (LinearLayout) findViewById(R.id.key_word_container);

        titleView = (TextView) findViewById(R.id.major_first_level_title);
        titleView.setText(getDefaultTitle());

        // The title is filled but hidden at start.
        titleView.setVisibility(View.GONE);

        bachelorList = (ExpandableListView) findViewById(R.id.major_bachelor_list);
        bachelorAdapter = new MajorExpandableAdapter(this);
        bachelorList.setAdapter(bachelorAdapter);
        // Both tabs' adapters report child selections to the same childClickListener.
        bachelorAdapter.setListener(childClickListener);

        collegeList = (ExpandableListView) findViewById(R.id.major_college_list);
        collegeAdapter = new MajorExpandableAdapter(this);
        collegeList.setAdapter(collegeAdapter);
        collegeAdapter.setListener(childClickListener);

        tabTitleBar = (PageTitleBar) findViewById(R.id.major_tab_indicator);
        tabTitleBar.setTitles(getTabTitles(), 0);
        tabTitleBar.setOnTitleClickListener(tabSelectListener);

        queryContainer = findViewById(R.id.major_qury_container);

        loadingContainer = findViewById(R.id.major_loading_view_container);

        // The hot keyword list comes synchronously from CollegeDataProvider and must be non-null,
        // because addKeywordButtons calls size() on it.
        List<String> texts = CollegeDataProvider.getInstance().loadHotCollgeMajor(this);
        addKeywordButtons(texts);

        loadingContainer.setOnClickListener(new MajorEmptyClickListener(this));

        initErrorView();
    }

    private String[] getTabTitles() {
        return new String[]{
                getResources().getString(R.string.major_select_bachalor_title),
                getResources().getString(R.string.major_select_college_title),
        };
    }

    /**
     * Tab title clicks go to ShareResultListener, which gets this activity during field
     * initialisation.
     */
    private PageTitleListener tabSelectListener = new ShareResultListener(this);

    private void initErrorView() {
        errorContainer = (ViewGroup) findViewById(R.id.major_error_view_container);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        addErrorView(errorContainer, params);
    }

    /**
     * Three cells share the row with width 0 and weight 1 each, so they split it evenly. Only the
     * first two get a right margin, leaving gaps between cells but none at the row's end.
     */
    private LinearLayout createKeywordRow() {
        LinearLayout row = new LinearLayout(MajorSelectActivity.this);

        LinearLayout.LayoutParams keywordLayoutParms = new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        keywordLayoutParms.weight = 1.0f;
        keywordLayoutParms.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.childView_bottomMargin);
        keywordLayoutParms.rightMargin = getResources().getDimensionPixelOffset(R.dimen.college_search_childview_margin);

        for (int columnIndex = 0; columnIndex < 2; columnIndex++) {
            TextView keyword = createKeywordButton();
            row.addView(keyword, keywordLayoutParms);
        }

        LinearLayout.LayoutParams keywordLastParms = new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        keywordLastParms.weight = 1.0f;
        keywordLastParms.rightMargin = 0;

        row.addView(createKeywordButton(), keywordLastParms);
        return row;
    }

    private TextView createKeywordButton() {
        TextView keyword = new TextView(MajorSelectActivity.this);
        keyword.setGravity(Gravity.CENTER);

        int padding = getResources().getDimensionPixelOffset(R.dimen.categoryview_padding);

        keyword.setSingleLine(true);
        keyword.setEllipsize(android.text.TextUtils.TruncateAt.END);
        keyword.setOnClickListener(keywordClickListener);

        // getDimension returns pixels, so the size is applied in COMPLEX_UNIT_PX rather than being
        // scaled again as sp.
        keyword.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(R.dimen.category_text_size));
        keyword.setTextColor(getResources().getColorStateList(R.color.category_item_text_color));

        keyword.setBackgroundResource(R.drawable.category_text_bg);

        keyword.setPadding(padding, padding, padding, padding);
        return keyword;
    }

    /**
     * Rows are added in steps of COLUMN_COUNT. For example, 7 keywords give rows at 0, 3 and 6;
     * the last row fills one cell and leaves two cells INVISIBLE, so they keep their width and the
     * grid stays aligned.
     */
    private void addKeywordButtons(List<String> keywordTexts) {

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        params.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.college_search_childview_line_margin);

        for (int rowStart = 0; rowStart < keywordTexts.size(); rowStart += COLUMN_COUNT) {
            LinearLayout row = createKeywordRow();
            keywordContainer.addView(row, params);

            for (int i = 0; i < COLUMN_COUNT; i++) {
                TextView keywordButton = (TextView) row.getChildAt(i);
                if (rowStart + i < keywordTexts.size()) {
                    keywordButton.setText(keywordTexts.get(rowStart + i));
                    // Each keyword is stored as the button's tag as well as its text.
                    keywordButton.setTag(keywordTexts.get(rowStart + i));
                } else {
                    keywordButton.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    MajorSelectListener childClickListener = new MajorSelectCallback(this);

    /**
     * Leaves search mode, then returns early if the requested tab is already current and the title
     * shows no search prefix. After a search on the bachelor tab, tapping bachelor again passes
     * this check and restores the list.
     */
    void switchTab(int level) {
        clearCurrentResults();

        query = null;
        hideErrorView();

        if (currentLevel == level && !titleView.getText().toString().contains(SEARCH_TITLE_PREFIX)) {
            return;
        } else if (level == TAB_BACHELOR) {
            setBachelorLevel();
            bachelorList.setVisibility(View.VISIBLE);
            collegeList.setVisibility(View.GONE);
            // Categories are requested only while the tab's adapter has no groups, so tabs keep
            // their loaded data across switches.
            if (bachelorAdapter.getGroupCount() < 1) {
                loadCategory(currentLevel, null, null);
            }

        } else {
            setCollegeLevel();
            bachelorList.setVisibility(View.GONE);
            collegeList.setVisibility(View.VISIBLE);
            if (collegeAdapter.getGroupCount() < 1) {
                loadCategory(currentLevel, null, null);
            }
        }
    }

    /**
     * Also shows the dedicated container that initErrorView placed the error view in;
     * hideErrorView below hides it again.
     */
    @Override
    public void showErrorView(ErrorType type) {
        super.showErrorView(type);
        errorContainer.setVisibility(View.VISIBLE);
    }

    @Override
    protected void refreshData() {
        // In search mode the search is repeated; otherwise the top-level categories of the current
        // tab are reloaded.
        if (!TextUtils.isEmpty(query)) {
            //请求搜索结果..
            MajorSearchModel.getInstance().loadData(StringUtils.urlEncodeSafe(query));
        } else {
            //请求专业数据..
            MajorCategorizeProvider.getInstance().loadMajor(currentLevel, null, null);
        }
    }

    @Override
    protected void hideErrorView() {
        super.hideErrorView();
        errorContainer.setVisibility(View.GONE);
    }

    private View.OnClickListener keywordClickListener = new MajorTagClickListener(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, and it reads the "key_query" extra. The title is shortened as
        // in searchByKeyword, the loading view is shown and a new search starts.
        if (resultCode == Activity.RESULT_OK) {
            query = data.getStringExtra("key_query");

            String title = SEARCH_TITLE_PREFIX + query;
            if (title.length() > MAX_TITLE_LENGTH) {
                title = title.substring(0, MAX_TITLE_LENGTH - 3) + "...";
            }

            titleView.setText(title);

            showErrorView(ErrorType.Loading);

            queryContainer.setVisibility(View.GONE);

            hotListView.setVisibility(View.VISIBLE);
            if (hotAdapter != null) {
                hotAdapter.clearMajors();
            }

            MajorSearchModel.getInstance().loadData(StringUtils.urlEncodeSafe(query));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_major_select);
        // Must run before the loadCategory call at the end, because it sets currentLevel to 1 for
        // the first request.
        initBachelorLevel();
        initViews();
        showErrorView(ErrorType.Loading);

        //注册事件接收
        EventBus.getDefault().register(this);

        // errorView comes from the base class; NoData results on this screen show the "not found"
        // message.
        if (errorView != null) {
            errorView.setEmptyDataResId(R.string.view_shared_errorview_message_nofound);
        }

        loadCategory(currentLevel, null, null);
    }

    @Override
    protected void onDestroy() {
        //取消事件接收
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEvent(LoadMajorCategorizeEvent e) {
        if (e == null) {
            return;
        }

        // Replies for any other tab or group, such as a stale reply after the tab changed, are
        // dropped here.
        if (currentLevel != e.firstLevel
                || !AppUtils.equalsNullSafe(secondLevel, e.secondLevel)
                || !AppUtils.equalsNullSafe(thirdLevel, e.thirdLevel)) {
            //事件不属于当前的请求
            return;
        }

        // The loading indicator and the error-container listener set by loadCategory are cleared
        // for any matching reply, whether it succeeded or failed.
        loadingContainer.setVisibility(View.GONE);
        errorContainer.setOnClickListener(null);

        if (e.isSuccess) {
            List<Major> majors = MajorCategorizeProvider.getInstance().getMajors(currentLevel, secondLevel, thirdLevel);

            if (majors == null) {
                // Only a top-level load with no majors shows the no-data view; an empty nested
                // group shows nothing.
                if (TextUtils.isEmpty(secondLevel)) {
                    //只有加载一级列表时才显示无数据
                    showErrorView(ErrorType.NoData);
                }
            } else {
                hideErrorView();
                // Depth comes from which levels are set: a non-empty thirdLevel gives 3, otherwise
                // a non-empty secondLevel gives 2, otherwise 1.
                int level = (!TextUtils.isEmpty(thirdLevel)) ? 3
                        : (!TextUtils.isEmpty(secondLevel)) ? 2 : 1;

                if (currentLevel == TAB_COLLEGE) {
                    collegeAdapter.updateData(majors, secondLevel, thirdLevel, level);
                } else {
                    bachelorAdapter.updateData(majors, secondLevel, thirdLevel, level);
                }
            }
        } else {
            // A failed top-level load shows an error view chosen by network state; a failed nested
            // load collapses the group that was being expanded.
            if (TextUtils.isEmpty(secondLevel)) {
                if (!NetworkUtil.isNetworkAvailable(SuperwishApplication.getAppContext())) {
                    showErrorView(ErrorType.NetworkNotAvailable);
                } else {
                    showErrorView(ErrorType.Error);
                }
            } else {

                //请求失败，收起正在加载的分组
                if (currentLevel == TAB_COLLEGE) {
                    collegeAdapter.collapseMajor(secondLevel, thirdLevel, collegeList);
                } else {
                    bachelorAdapter.collapseMajor(secondLevel, thirdLevel, bachelorList);
                }
            }
        }
    }

    public void onEvent(LoadDataCompletedEvent event) {
        if (event == null || event.getEventKey() == null) {
            return;
        }

        if (event.getEventKey().equals(getQueryKey())) {
            hideErrorView();
            searchData = MajorSearchModel.getInstance().getData(getQueryKey());
            // searchData is dereferenced directly, so getData must return an object for a key that
            // has just completed.
            if (searchData.majors == null) {
                showErrorView(ErrorType.NoData);
            } else {
                showSearchResults(searchData.majors);
            }
        }
    }

    public void onEvent(LoadDataErrorEvent event) {
        if (event == null || event.getEventKey() == null) {
            return;
        }

        // Only errors for the current search key are shown; with no query the key is null and
        // nothing matches.
        if (event.getEventKey().equals(getQueryKey())) {
            if (!NetworkUtil.isNetworkAvailable(SuperwishApplication.getAppContext())) {
                showErrorView(ErrorType.NetworkNotAvailable);
            } else {
                showErrorView(ErrorType.Error);
            }
        }
    }
}
