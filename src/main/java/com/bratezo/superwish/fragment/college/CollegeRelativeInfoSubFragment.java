/*
 * Shows one tag's paper list inside the relative-info pager, using RefreshLoadMoreListFragment for
 * pull-to-refresh and load-more. initListeners sets the eventKey from the constructor on the
 * NewsModel, and load events are handled only when their key matches it. A completed load updates
 * the load-more state and hands the papers to PaperAdapter, or shows a no-data view. Tapping a
 * paper opens it in CustomWebViewActivity and sends a read request; on success,
 * ContractResponseListener increments the paper's view count.
 */
package com.bratezo.superwish.fragment.college;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.bratezo.superwish.R;
import com.bratezo.superwish.activity.webkit.CustomWebViewActivity;
import com.bratezo.superwish.adapter.college.PaperAdapter;
import com.bratezo.superwish.bean.RefreshDataEvent;
import com.bratezo.superwish.fragment.RefreshLoadMoreListFragment;
import com.bratezo.superwish.helper.ApiUrls;
import com.bratezo.superwish.model.NewsModel;
import com.bratezo.superwish.model.base.LoadDataCompletedEvent;
import com.bratezo.superwish.model.base.LoadDataErrorEvent;
import com.bratezo.superwish.model.base.ModelBase;
import com.bratezo.superwish.model.contact.ContractBase;
import com.bratezo.superwish.model.contact.Paper;
import com.bratezo.superwish.model.contact.PaperData;
import com.bratezo.superwish.network.GsonRequest;
import com.bratezo.superwish.network.RequestManager;
import com.bratezo.superwish.view.error.DefaultErrorView;
import com.bratezo.superwish.view.error.ErrorType;

/**
 * 学校资讯下的自分类标签的fragment
 */
public class CollegeRelativeInfoSubFragment extends RefreshLoadMoreListFragment<Paper> {

    public static final String NEWS_TYPE = "news";

    PaperAdapter paperAdapter;

    public static final String PARENT_FRAGMENT_TAG = "CollegeRelativeInfoFragment";
    /**
     * Set only by the one-argument constructor; CollegeRelativeInfoFragment passes in the
     * URL-encoded tag.
     */
    private String eventKey;
    private NewsModel newsModel;

    public CollegeRelativeInfoSubFragment() {

    }

    /**
     * Suppresses the lint warning for a fragment constructor that takes arguments.
     */
    @SuppressLint("ValidFragment")
    public CollegeRelativeInfoSubFragment(String eventKey) {
        this.eventKey = eventKey;
    }

    /**
     * Formats ApiUrls.urlPaperRead with the paper id and queues a request whose response is parsed
     * as ContractBase. Success goes to ContractResponseListener, and a failure is only logged by
     * ErrorLogListener. A null paper sends nothing.
     */
    private void loadPaperViews(Paper paper) {
        if (paper != null) {
            String contractUrl = String.format(ApiUrls.urlPaperRead, paper.paper_id);
            GsonRequest gsonRequest = new GsonRequest(
                    contractUrl,
                    ContractBase.class,
                    new ContractResponseListener(this, paper),
                    new ErrorLogListener(this)
            );
            RequestManager.addToQueue(gsonRequest, CollegeRelativeInfoSubFragment.class);
        }
    }

    @Override
    protected ViewGroup createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_college_relative_info_sub, null);

        // Resets the error view, then shows the loading state until the first load event arrives.
        hideErrorView();
        showErrorView(ErrorType.Loading);
        return rootView;
    }

    @Override
    protected ViewGroup wrapContentView(ViewGroup rootView) {
        return (ViewGroup) rootView.findViewById(R.id.fragment_college_relativeinfofragment_container);
    }

    @Override
    protected void addErrorView(ViewGroup contentContainer, ViewGroup.LayoutParams layoutParams) {
        errorView = new DefaultErrorView(contentContainer.getContext());
        errorView.setErrorListener(new SubErrorRetryListener(this));
        // 创建LayoutParams，使ErrorView填满容器
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        // 将ErrorView添加到参数给定的ViewGroup
        contentContainer.addView(errorView, lp);
    }

    @Override
    protected int getListViewId() {
        return R.id.fragment_college_relativeinfofragment_info_sub_listview;
    }

    @Override
    protected BaseAdapter createAdapter() {
        // Returns null until bindAdapter has created paperAdapter.
        return paperAdapter;
    }

    @Override
    protected void bindAdapter() {
        paperAdapter = new PaperAdapter(getHostActivity());
        // Both refresh tips use the same string resource.
        listView.setRefreshTips(getHostActivity().getResources().getString(R.string.pull_init_news_label), getHostActivity()
                .getResources().getString(R.string.pull_init_news_label));
        listView.setAdapter(paperAdapter);
    }

    @Override
    protected ModelBase getModel() {
        // Created lazily here or in initListeners, whichever runs first, so both methods share one
        // instance.
        if (newsModel == null) {
            newsModel = NewsModel.createNewsModelInstance();
        }
        return newsModel;
    }

    @Override
    protected void initListeners() {
        if (newsModel == null) {
            newsModel = NewsModel.createNewsModelInstance();
        }
        // Tags the model's events with this fragment's key, so each tab handles only the results
        // for its own tag.
        newsModel.setEventKey(getEventKey());
    }

    @Override
    protected boolean shouldLoadCacheFirst() {
        return false;
    }

    @Override
    protected String getEventKey() {
        return eventKey;
    }

    public void onEvent(RefreshDataEvent event) {
        if (event != null && CollegeRelativeInfoSubFragment.class.getSimpleName().equals(event.getEventKey())) {
            // Reloads only while the model has no result, so a refresh event does not discard
            // papers that are already loaded.
            if (((NewsModel) getModel()).getResult() == null) {
                reload();
            }
        }
    }

    @Override
    public void onEvent(LoadDataCompletedEvent event) {
        // For both load-more and refresh, setHas gets 1 when the model reports more pages and 0
        // otherwise; a refresh also calls showPullToRefreshMore first. Then a non-empty paper list
        // replaces the adapter's data, and any other result shows the no-data view.
        if (event != null && getEventKey() != null && getEventKey().equals(event.getEventKey())) {
            if (listView != null) {
                switch (event.getType()) {
                    case LoadMore:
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
            PaperData newsResult = ((NewsModel) getModel()).getResult();
            if (newsResult != null && newsResult.papers != null && newsResult.papers.size() > 0) {
                hideErrorView();
                paperAdapter.setPapers(newsResult.papers);
            } else {
                showErrorView(ErrorType.NoData);
            }
        }
    }

    @Override
    public void onEvent(LoadDataErrorEvent event) {
        // Only errors for this tab's key reach the base class handling.
        if (event != null && event.getEventKey() != null && event.getEventKey().equals(getEventKey())) {
            super.onEvent(event);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The web activity starts whether or not the read request succeeds. The title and URL
        // extras are skipped when null, and sharing is always enabled.
        Paper paper = (Paper) adapterView.getAdapter().getItem(position);
        Intent intent;
        if (paper != null) {
            intent = new Intent(getHostActivity(), CustomWebViewActivity.class);
            if (paper.paper_title != null) {
                intent.putExtra("BUNDLE_CUSTOM_WEBKIT_TITLE", paper.paper_title);
            }
            if (paper.paper_url != null) {
                intent.putExtra("BUNDLE_CUSTOM_WEBKIT_URL", paper.paper_url);
            }
            intent.putExtra("BUNDLE_CUSTOM_NEED_SHARE", true);
            loadPaperViews(paper);
            startActivity(intent);
        }
    }
}
