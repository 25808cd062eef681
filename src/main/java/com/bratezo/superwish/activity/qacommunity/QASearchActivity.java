/*
 * Runs a question search screen backed by the shared QASearchModel singleton. Before any search
 * the list is hidden and an ask-question prompt shows. search stores the keyword, starts the load
 * and shows a loading state. Completed and failed loads arrive through onEvent and are ignored
 * unless their key is this class's simple name. An empty result shows an error view set up for no
 * results: its button opens the question publisher and its retry repeats the last keyword. A
 * finger lifted outside the focused text field hides the keyboard.
 */
package com.bratezo.superwish.activity.qacommunity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.activity.base.RefreshLoadMoreListActivity;
import com.bratezo.superwish.adapter.qacommunity.QuestionListAdapter;
import com.bratezo.superwish.bean.PublishPostEvent;
import com.bratezo.superwish.model.PostListModel;
import com.bratezo.superwish.model.QASearchModel;
import com.bratezo.superwish.model.base.LoadDataCompletedEvent;
import com.bratezo.superwish.model.base.LoadDataErrorEvent;
import com.bratezo.superwish.model.base.ModelBase;
import com.bratezo.superwish.model.contact.Post;
import com.bratezo.superwish.model.contact.PostListData;
import com.bratezo.superwish.util.StringUtils;
import com.bratezo.superwish.view.ActivityNavigator;
import com.bratezo.superwish.view.error.ErrorType;
import com.bratezo.superwish.view.widget.EditTextWithDel;

public class QASearchActivity extends RefreshLoadMoreListActivity<PostListData> {

    /*
     * 标记搜索内容的关键词
     */
    String keyword;
    /*
     * 搜索框
     */
    EditTextWithDel searchBar;
    /*
     * 问答帖子列表
     */
    protected QuestionListAdapter adapter;
    /*
     * 提问按钮
     */
    private TextView askQuestionView;

    /**
     * Handles the keyboard's action key in the search bar.
     */
    private TextView.OnEditorActionListener editorActionListener = new SearchSubmitListener(this);


    /**
     * Shared by the cancel button, the ask-question prompt and the back-to-top button.
     */
    private View.OnClickListener clickListener = new SearchToolbarClickListener(this);
    /*
     * 返回top按钮
     */
    View toTopButton;

    /*
     * 搜索请求
     */
    final void search(String keyword) {
        // The raw keyword is kept so SearchRetryListener can resend it. The model URL-encodes it.
        this.keyword = keyword;
        ((QASearchModel) this.getModel()).loadData(keyword);
        // Swaps the pre-search prompt for the result list.
        listView.setVisibility(View.VISIBLE);
        askQuestionView.setVisibility(View.GONE);
        // The loading state stays until onEvent hides it or replaces it with the no-result view.
        showErrorView(ErrorType.Loading);
    }

    private void setupViews() {
        searchBar = (EditTextWithDel) findViewById(R.id.search_bar_input);
        searchBar.setOnEditorActionListener(editorActionListener);
        findViewById(R.id.cancel_button).setOnClickListener(clickListener);
        askQuestionView = (TextView) findViewById(R.id.ask_question);
        askQuestionView.setOnClickListener(clickListener);
        // Start state before the first search: list hidden, prompt shown, error view hidden.
        listView.setVisibility(View.GONE);
        askQuestionView.setVisibility(View.VISIBLE);
        toTopButton = findViewById(R.id.to_top_btn);
        toTopButton.setOnClickListener(clickListener);
        // Tapping the search bar itself goes to a separate listener from the editor-action one.
        searchBar.setOnClickListener( new SearchWordsAddListener(this) );
        hideErrorView();
    }


    @Override
    protected void addErrorView(ViewGroup parent, ViewGroup.LayoutParams lp) {
        // The base class creates errorView first; the lines after it only customise it for the
        // no-result case.
        super.addErrorView(parent, lp);
        errorView.setEmptyDataImageResId(R.drawable.communitypage_search_empty_status);
        errorView.setEmptyDataResId(R.string.qa_no_result_tip);
        errorView.setRefreshButtonTextID(R.string.qa_click_ask_question);
        // The refresh button now reads as "ask a question" and opens the publisher instead of
        // reloading.
        errorView.setOnRefreshButnClickListener( new SearchAskQuestionClickListener( this ));
        // Retry repeats the last stored keyword through search.
        errorView.setErrorListener( new SearchRetryListener( this ));
    }




    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a finger being lifted is checked. The event is always passed on to super, so views
        // still receive the touch.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                hideKeyboard();
            }
            return super.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }


    /*
     * 触摸点是否落在获得焦点的输入框之外
     */
    public boolean isTouchOutsideEditText(View v, MotionEvent event) {
        // Only a focused EditText counts; with no focus or a different view type it returns false
        // and the keyboard stays.
        if (v != null && (v instanceof EditText)) {
            int[] outLocation = { 0, 0 };
            v.getLocationInWindow(outLocation);
            int onScreenX = outLocation[0];
            int onScreenY = outLocation[1];
            int onScreenY2 = onScreenY + v.getHeight();
            int onScreenX2 = onScreenX + v.getWidth();
            // Strict bounds, so a point on the edge counts as outside. Example: a field at window
            // (20,100), 300×50, gives x in (20,320) and y in (100,150); a lift at (150,120) is
            // inside (false) and one at (150,200) is outside (true).
            return !(event.getX() > onScreenX && event.getX() < onScreenX2 && event.getY() > onScreenY && event.getY() < onScreenY2);
        }
        return false;
    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qa_search;
    }

    @Override
    protected int getListViewId() {
        return R.id.quesion_search_list_listview;
    }

    @Override
    protected BaseAdapter createAdapter() {
        return adapter;
    }

    @Override
    protected void initViews() {
        // The adapter is built here, and createAdapter returns the same instance.
        adapter = new QuestionListAdapter(this);
        listView.setAdapter(adapter);
        // A delegate scroll listener is set on the list, separate from any listener the base class
        // uses.
        listView.setDelegateOnScrollListener(new SearchListScrollListener(this));
    }

    @Override
    protected ModelBase<PostListData> getModel() {
        return QASearchModel.getInstance();
    }

    @Override
    protected void initData() {
        // Tags the model's events with this screen's key so onEvent can filter them.
        QASearchModel.getInstance().setEventKey(getEventKey());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, because setupViews uses listView.
        setupViews();
    }

    /**
     * Closes the search screen whenever a PublishPostEvent carrying a non-null post arrives.
     */
    public void onEvent(PublishPostEvent evt) {
        if (evt != null && evt.post != null) {
            finish();
        }
    }

    @Override
    public void onEvent(LoadDataCompletedEvent evt) {
        // Events from the shared model that carry another key, or none, are ignored.
        if (evt != null && evt.getEventKey() != null && evt.getEventKey().equals(getEventKey())) {
            if (listView != null) {
                switch (evt.getType()) {
                    case LoadMore:
                        // Passes 1 when the model reports more pages and 0 otherwise.
                        listView.setHas(getModel().hasMore() ? 1 : 0);
                        break;
                    case Refresh:
                        listView.showPullToRefreshMore();
                        listView.setHas(getModel().hasMore() ? 1 : 0);
                        break;
                    default:
                        break;
                }
            }
            PostListData result = ((PostListModel) getModel()).getResult();
            // Each completed load replaces the adapter's items with the model's whole result list;
            // a null result or zero posts shows the NoData2 view set up in addErrorView.
            if (result != null && result.posts != null && result.posts.size() > 0) {
                hideErrorView();
                adapter.setItems(result.posts);
            } else {
                showErrorView(ErrorType.NoData2);
            }
        }
    }

    @Override
    public void onEvent(LoadDataErrorEvent evt) {
        // The base handling runs only for this screen's own failures.
        if (evt != null && evt.getEventKey() != null && evt.getEventKey().equals(getEventKey())) {
            super.onEvent(evt);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows with no post behind them are ignored.
        Post item = (Post) parent.getAdapter().getItem(position);
        if (item != null) {
            ActivityNavigator.openQuestionDetail(this, item);
        }
    }

    @Override
    protected boolean shouldLoadFromCache() {
        // Search always goes to the network, never to cached results.
        return false;
    }

    @Override
    protected String getEventKey() {
        // Fixed key, so all searches share one event stream; e.g. "QASearchActivity".
        return QASearchActivity.class.getSimpleName();
    }
}
