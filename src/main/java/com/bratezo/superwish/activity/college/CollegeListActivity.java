/*
 * Shows a paged list of colleges loaded through the shared RecommentCollegeListModel singleton,
 * either as recommendations or as search results, depending on the "from" extra. parseIntent
 * builds the queryParams map from the intent and the signed-in user, and onCreate hands that map
 * to the model before the base list activity starts. Filter tabs, the head bar, retries and search
 * results all go through helper listeners that receive this activity and change queryParams before
 * refreshing. Load events are ignored unless their key is this class's simple name, and onDestroy
 * resets the singleton model.
 */
package com.bratezo.superwish.activity.college;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.activity.base.RefreshLoadMoreListActivity;
import com.bratezo.superwish.adapter.college.CollegeListAdapter;
import com.bratezo.superwish.bean.CollegeChangeFollowedEvent;
import com.bratezo.superwish.bean.SignInEvent;
import com.bratezo.superwish.bean.SignOutEvent;
import com.bratezo.superwish.helper.SessionExpiryHelper;
import com.bratezo.superwish.model.RecommentCollegeListModel;
import com.bratezo.superwish.model.SignInUser;
import com.bratezo.superwish.model.base.LoadDataCompletedEvent;
import com.bratezo.superwish.model.base.LoadDataErrorEvent;
import com.bratezo.superwish.model.base.LoadDataType;
import com.bratezo.superwish.model.base.ModelBase;
import com.bratezo.superwish.model.contact.College;
import com.bratezo.superwish.model.contact.CollegeListData;
import com.bratezo.superwish.util.EvaluationUtils;
import com.bratezo.superwish.util.StringUtils;
import com.bratezo.superwish.view.ActivityNavigator;
import com.bratezo.superwish.view.college.CollegeCategorizeView;
import com.bratezo.superwish.view.college.FilterType;
import com.bratezo.superwish.view.error.DefaultErrorView;
import com.bratezo.superwish.view.error.ErrorType;
import com.bratezo.superwish.view.widget.HeadBar;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

/**
 * 高考
 */
public class CollegeListActivity extends RefreshLoadMoreListActivity<CollegeListData> {

    public static final int FROM_RECOMMEND = 10001;
    public static final int FROM_QUERY = 10002;

    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_FILTER_TYPE_KEY = "filter_type_key";
    public static final String EXTRA_FILTER_TYPE_VALUE = "filter_type_value";

    public static final String PROVINCE_KEY = "province";
    public static final String SCORE_KEY = "score";
    public static final String SUBJECT_KEY = "subject";
    public static final String PAGE_SIZE_KEY = "page_size";

    public static final String COLLEGE_PROVINCE_KEY = "college_province";
    public static final String COLLEGE_TYPE_KEY = "college_type";
    public static final String TAG_KEY = "tag";
    public static final String MAJOR_KEY = "major";
    public static final String MAJOR1_KEY = "major1";
    public static final String MAJOR2_KEY = "major2";
    public static final String RISK_KEY = "risk";
    public static final String QUERY_KEY = "query";
    public static final String PICI_KEY = "pici";

    public static final int REQUEST_CODE_QUERY = 10086;

    private CollegeListAdapter adapter;

    private HeadBar headBar;

    private String headTitle;
    private int fromType;
    public HashMap<String, String> queryParams;
    private TextView areaView;
    private TextView majorView;
    private TextView collegeTypeView;
    private TextView moreView;
    CollegeCategorizeView categoryView;

    private void parseIntent(Intent intent) {
        // A missing "from" extra gives 0, which getContentView handles like FROM_QUERY, so it gets
        // the plain query title.
        fromType = intent.getIntExtra(EXTRA_FROM, 0);
        queryParams = new HashMap<String, String>();
        String key = intent.getStringExtra(EXTRA_FILTER_TYPE_KEY);
        String value = intent.getStringExtra(EXTRA_FILTER_TYPE_VALUE);
        // The title always starts with the recommend string, and only a risk or query filter
        // appends "-" plus text. For example, key "risk" with value "2" makes
        // getRecommendText(this, 2) supply the suffix, and if that text is empty the title stays
        // unchanged.
        headTitle = getResources().getString(R.string.college_recommend);
        if (!TextUtils.isEmpty(key)) {
            if (key.equals(RISK_KEY) && !TextUtils.isEmpty(value)) {
                String text = EvaluationUtils.getRecommendText(this, Integer.valueOf(value));
                if (!TextUtils.isEmpty(text)) {
                    headTitle += "-" + text;
                }
            } else if (key.equals(QUERY_KEY) && !TextUtils.isEmpty(value)) {
                try {
                    headTitle += "-" + URLDecoder.decode(value, "utf8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

        }
        // The base parameters come from the signed-in user's province, score and subject, with a
        // fixed page size of 20. A "sid" entry is added only when a session id exists.
        queryParams.put(PROVINCE_KEY, StringUtils.urlEncode(SignInUser.getInstance().getUserProvince()));
        queryParams.put(SCORE_KEY, String.valueOf(SignInUser.getInstance().getUserScore()));
        queryParams.put(SUBJECT_KEY, String.valueOf(SignInUser.getInstance().getUserSubject()));
        queryParams.put(PAGE_SIZE_KEY, String.valueOf(20));
        if (!TextUtils.isEmpty(SignInUser.getInstance().getSessionId())) {
            queryParams.put("sid", SignInUser.getInstance().getSessionId());
        }
        // The extra filter pair is only sent when both key and value are non-empty, so a key with
        // no value changes neither the request nor the title.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            queryParams.put(key, value);
        }
    }

    /**
     * 设置查询参数，值为空时置为 null
     */
    void putQueryParam(String key, String value) {
        // An empty value keeps the key in the map with a null value instead of removing it. For
        // example, putQueryParam("query", "") leaves "query" mapped to null.
        if (TextUtils.isEmpty(value)) {
            queryParams.put(key, null);
        } else {
            queryParams.put(key, value);
        }
    }

    /**
     * The three setters fall back to the tab's default label when the filter text is empty, so
     * clearing a filter restores "area", "major" or "college type".
     */
    final void setAreaText(String text) {
        if (TextUtils.isEmpty(text)) {
            areaView.setText(getString(R.string.area));
        } else {
            areaView.setText(text);
        }
    }

    final void setMajorText(String text) {
        if (TextUtils.isEmpty(text)) {
            majorView.setText(getString(R.string.major));
        } else {
            majorView.setText(text);
        }
    }

    final void setCollegeTypeText(String text) {
        if (TextUtils.isEmpty(text)) {
            collegeTypeView.setText(getString(R.string.college_type));
        } else {
            collegeTypeView.setText(text);
        }
    }

    private void getContentView() {
        headBar = (HeadBar) findViewById(R.id.college_List_headbar);
        // Both branches set right button type 1. Only the title differs: the recommend title built
        // in parseIntent, or the plain query string.
        if (fromType == FROM_RECOMMEND) {
            headBar.setTitle(headTitle);
            headBar.setRightButtonType(1);
        } else {
            headBar.setRightButtonType(1);
            headBar.setTitle(getString(R.string.college_query));
        }
        headBar.setOnHeadBarClickListener(new CollegeListToolbarListener(this));

        categoryView = (CollegeCategorizeView) findViewById(R.id.college_category_view);
        categoryView.setOnViewVisibilityChangedListener(new CollegeListFilterSectionListener(this));
        categoryView.setCategoryTypeListener(new CollegeListFilterCallback(this));
        areaView = (TextView) findViewById(R.id.area_view);
        majorView = (TextView) findViewById(R.id.major_view);
        collegeTypeView = (TextView) findViewById(R.id.college_type_view);
        moreView = (TextView) findViewById(R.id.more_view);

        // All four filter tabs share one click listener, which has to tell them apart by the
        // clicked view.
        findViewById(R.id.area_select).setOnClickListener(clickListener);
        findViewById(R.id.major_select).setOnClickListener(clickListener);
        findViewById(R.id.college_type_select).setOnClickListener(clickListener);
        findViewById(R.id.more_select).setOnClickListener(clickListener);
    }

    final void updateTabSelection() {
        // While the category panel is hidden, no tab is highlighted. While it is shown, only the
        // tab that matches its current page type is highlighted. For example, MAJOR selects
        // majorView and clears the other three.
        if (categoryView.getVisibility() != View.VISIBLE) {
            areaView.setSelected(false);
            majorView.setSelected(false);
            collegeTypeView.setSelected(false);
            moreView.setSelected(false);
        } else {
            FilterType currentPageType = categoryView.getCurrentSelectPageType();
            areaView.setSelected(currentPageType == FilterType.AREA);
            majorView.setSelected(currentPageType == FilterType.MAJOR);
            collegeTypeView.setSelected(currentPageType == FilterType.COLLEGE_TYPE);
            moreView.setSelected(currentPageType == FilterType.SHAIXUAN);
        }
    }

    /**
     * The field initializer runs during construction, before onCreate, so the listener exists by
     * the time getContentView attaches it.
     */
    private View.OnClickListener clickListener = new CollegeListFilterClickListener(this);

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    private void handleBackPress() {
        // Back first closes an open filter panel, and only finishes the activity when the panel is
        // already hidden.
        if (categoryView.getVisibility() == View.VISIBLE) {
            categoryView.hide();
        } else {
            this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The query parameters are built and pushed to the model before super.onCreate, so any
        // load the base class starts already uses these filters. getContentView runs afterwards
        // because it looks up views in the inflated layout.
        parseIntent(intent);
        String query = "";
        if (fromType == FROM_QUERY) {
            // In query mode the "key_query" extra is URL-encoded into the query parameter, while
            // the raw text is kept for the title.
            query = intent.getStringExtra("key_query");
            putQueryParam(CollegeListActivity.QUERY_KEY, StringUtils.urlEncodeSafe(query));
        }
        RecommentCollegeListModel.getInstance().setQureyParams(queryParams);
        SessionExpiryHelper.dismissDialog();
        super.onCreate(savedInstanceState);
        getContentView();
        if (!TextUtils.isEmpty(query)) {
            headBar.setTitle(getString(R.string.college_query) + "-" + query);
        }
        if (errorView != null) {
            errorView.setEmptyDataResId(R.string.view_shared_errorview_message_nofound);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_college_list;
    }


    @Override
    protected int getListViewId() {
        return R.id.college_listview;
    }

    @Override
    protected BaseAdapter createAdapter() {
        // This returns the adapter field that initViews assigns, so it is null if called before
        // initViews.
        return adapter;
    }

    @Override
    protected void refreshData() {
        // The model is a process-wide singleton that onDestroy resets, so the map is pushed again
        // before each refresh. This makes every reload use this activity's current filters.
        RecommentCollegeListModel.getInstance().setQureyParams(queryParams);
        super.refreshData();
    }

    @Override
    protected void initViews() {
        adapter = new CollegeListAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    protected String getEventKey() {
        // This key ties the model's events to this screen, and initData registers the same key on
        // the model.
        return CollegeListActivity.class.getSimpleName();
    }

    @Override
    protected ModelBase<CollegeListData> getModel() {
        return RecommentCollegeListModel.getInstance();
    }

    @Override
    protected void initData() {
        RecommentCollegeListModel.getInstance().setEventKey(getEventKey());
    }

    @Override
    protected ViewGroup wrapContent(ViewGroup parent) {
        return (ViewGroup) parent.findViewById(R.id.content_container);
    }

    @Override
    protected void addErrorView(ViewGroup container, ViewGroup.LayoutParams lp) {
        errorView = new DefaultErrorView(container.getContext());
        errorView.setErrorListener(new CollegeListRetryListener(this));
        FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(errorView, lp2);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The switch looks at resultCode only, so any request that returns RESULT_OK is treated as
        // a new search and its "key_query" extra replaces the query filter.
        switch (resultCode) {
            case RESULT_OK:
                String key = data.getStringExtra("key_query");
                putQueryParam(CollegeListActivity.QUERY_KEY, StringUtils.urlEncodeSafe(key));
                if (TextUtils.isEmpty(key)) {
                    headBar.setTitle(getString(R.string.college_query));
                } else {
                    headBar.setTitle(getString(R.string.college_query) + "-" + key);
                }
                // A load still running with the previous filters is cancelled, then the loading
                // state is shown and a fresh load starts with the new query.
                if (getModel().isLoading()) {
                    getModel().cancel();
                }
                showErrorView(ErrorType.Loading);
                refreshData();

                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RecommentCollegeListModel.getInstance().reset();
    }

    public void onEvent(CollegeChangeFollowedEvent event) {
        if(adapter != null){
            // Only the follow flag of the matching college in the adapter changes, and nothing is
            // reloaded.
            adapter.setFollowed(event.college.college_id, event.followed);
        }
    }


    public void onEvent(SignInEvent event) {
        // After sign-in, the new session id is added to the parameters and the list is reloaded,
        // because results can depend on the user.
        if (!TextUtils.isEmpty(SignInUser.getInstance().getSessionId())) {
            queryParams.put("sid", SignInUser.getInstance().getSessionId());
        }
        showErrorView(ErrorType.Loading);
        refreshData();
    }

    public void onEvent(SignOutEvent event) {
        // Sign-out only drops "sid" and does not reload, so the rows already shown stay until the
        // next refresh.
        queryParams.remove("sid");
    }

    @Override
    public void onEvent(LoadDataCompletedEvent event) {
        if (event == null || getEventKey() == null || !getEventKey().equals(event.getEventKey())) {
            return;
        }

        // When SessionExpiryHelper reports that it handled the result's status code, the error
        // view is shown and the base handler is skipped.
        if (getModel() != null && getModel().getResult() != null
                && SessionExpiryHelper.handleStatusCode(this, getModel().getResult().getStatus(),
                getModel().getResult().getErrorInfo())) {
            showErrorView(ErrorType.Error);
        } else {
            // A null result or an empty college list shows the no-data view. Otherwise the adapter
            // gets the colleges, and a Refresh load scrolls back to the top.
            if (getModel().getResult() == null || getModel().getResult().colleges == null
                    || getModel().getResult().colleges.size() <= 0) {
                showErrorView(ErrorType.NoData);
            } else {
                adapter.setColleges(getModel().getResult().colleges);
                if (event.getType() == LoadDataType.Refresh && adapter.getCount() > 0) {
                    listView.setSelection(0);
                }
                hideErrorView();
            }
            super.onEvent(event);
        }
    }

    @Override
    public void onEvent(LoadDataErrorEvent event) {
        if (event == null || getEventKey() == null || !getEventKey().equals(event.getEventKey())) {
            return;
        }

        super.onEvent(event);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (adapter != null) {
            // ListView positions count header views, so they are subtracted before indexing the
            // adapter. With one header, position 1 maps to college 0.
            College college = adapter.getCollege(position - listView.getHeaderViewsCount());
            if (college != null) {
                ActivityNavigator.openCollegeDetail(this, college, college.college_id);
            }
        }
    }

    @Override
    protected boolean shouldLoadFromCache() {
        return false;
    }

}
