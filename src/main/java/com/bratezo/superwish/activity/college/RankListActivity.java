/*
 * Lists ranking papers from the RankingModel singleton, using the base refresh and load-more list
 * screen with the "rank" event key. initViews creates the PaperGridAdapter, and createAdapter
 * hands that same instance to the base class. A completed load with the matching key fills the
 * adapter. Tapping a row opens CustomWebViewActivity with the paper's title and URL.
 */
package com.bratezo.superwish.activity.college;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.activity.base.RefreshLoadMoreListActivity;
import com.bratezo.superwish.activity.webkit.CustomWebViewActivity;
import com.bratezo.superwish.adapter.college.PaperGridAdapter;
import com.bratezo.superwish.model.RankingModel;
import com.bratezo.superwish.model.base.LoadDataCompletedEvent;
import com.bratezo.superwish.model.base.LoadDataErrorEvent;
import com.bratezo.superwish.model.base.ModelBase;
import com.bratezo.superwish.model.contact.Paper;
import com.bratezo.superwish.model.contact.PaperData;
import com.bratezo.superwish.util.NetworkUtil;
import com.bratezo.superwish.view.error.ErrorType;

/**
 * 排名情况
 */
public class RankListActivity extends RefreshLoadMoreListActivity<Paper> {

    private PaperGridAdapter adapter;

    public static final String RANK_EVENT_KEY = "rank";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_college_ranklistactivity_layout;
    }

    @Override
    protected int getListViewId() {
        return R.id.activity_college_ranklist_listview;
    }

    @Override
    protected BaseAdapter createAdapter() {
        // This is null until initViews has created the adapter.
        return adapter;
    }

    @Override
    protected void initViews() {
        adapter = new PaperGridAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    protected String getEventKey() {
        return RANK_EVENT_KEY;
    }

    @Override
    protected ModelBase getModel() {
        return RankingModel.getInstance();
    }

    @Override
    protected void initData() {
        // The model's event key must match getEventKey, or the completion and error handlers here
        // skip its events.
        RankingModel.getInstance().setEventKey(RANK_EVENT_KEY);
    }


    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
    }

    @Override
    public void onEvent(LoadDataCompletedEvent event) {
        if (event == null || event.getEventKey() == null) {
            return;
        }

        // Only matching events update the adapter and hide the error view. A null paper list keeps
        // the rows already shown. Any event with a non-null key still reaches the base handler,
        // whichever key it has.
        if (event.getEventKey().compareTo(getEventKey()) == 0) {
            PaperData paperData = RankingModel.getInstance().getResult();
            if (paperData != null && paperData.papers != null) {
                adapter.setPapers(paperData.papers);
            }
            hideErrorView();
        }
        super.onEvent(event);
    }

    @Override
    public void onEvent(LoadDataErrorEvent event) {
        if (event == null || event.getEventKey() == null || !(event.getEventKey().equals(getEventKey()))) {
            return;
        }
        // Load errors become the no-network view when the device is offline, and the generic error
        // view otherwise.
        if (!NetworkUtil.isNetworkAvailable(SuperwishApplication.getAppContext())) {
            showErrorView(ErrorType.NetworkNotAvailable);
        } else {
            showErrorView(ErrorType.Error);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the list's own adapter rather than the PaperGridAdapter field, so
        // the raw position is used without subtracting header views.
        Paper paper = (Paper) parent.getAdapter().getItem(position);

        if (paper != null) {
            Intent intent = new Intent(this, CustomWebViewActivity.class);
            // Title and URL extras are only added when present, so the web screen gets no extra
            // for a null field.
            if (paper.paper_title != null) {
                intent.putExtra("BUNDLE_CUSTOM_WEBKIT_TITLE", paper.paper_title);
            }
            if (paper.paper_url != null) {
                intent.putExtra("BUNDLE_CUSTOM_WEBKIT_URL", paper.paper_url);
            }
            startActivity(intent);
        }
    }

    @Override
    protected boolean shouldLoadFromCache() {
        // Caching is turned off, so rankings are always fetched fresh and not read from a stored
        // copy.
        return false;
    }


}
