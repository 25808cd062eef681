/*
 * Shows the recommendation explanation text fetched by a GET request, and uses the shared error
 * view for the loading, empty, offline and failure states. Results arrive through EventBus; both
 * onEvent handlers accept only events whose key equals this class's simple name. Registration
 * happens in onCreate and unregistration in onDestroy. The text comes from the static introData
 * field, which the code here only reads.
 */
package com.bratezo.superwish.activity.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.activity.base.BaseActivity;
import com.bratezo.superwish.helper.ApiUrls;
import com.bratezo.superwish.model.base.LoadDataCompletedEvent;
import com.bratezo.superwish.model.base.LoadDataErrorEvent;
import com.bratezo.superwish.model.contact.CollegeRecommendExplainData;
import com.bratezo.superwish.network.GsonRequest;
import com.bratezo.superwish.network.RequestManager;
import com.bratezo.superwish.util.NetworkUtil;
import com.bratezo.superwish.view.error.ErrorType;

import de.greenrobot.event.EventBus;

public class RecommendIntroActivity extends BaseActivity {
    private TextView contentView;

    private void findViews() {
        contentView = (TextView) findViewById(R.id.recommend_intro_contnet);
    }

    final String getEventKey() {
        return RecommendIntroActivity.class.getSimpleName();
    }

    /**
     * Static, so a value stays available to later instances of this activity until it is replaced.
     */
    static CollegeRecommendExplainData introData;

    private void showExplain() {
        if (introData != null && !TextUtils.isEmpty(introData.explain))
            contentView.setText(introData.explain);
    }

    /**
     * Shows the loading state first; the listener pair built here receives the response or the
     * error for this request.
     */
    private void loadIntroData() {
        showErrorView(ErrorType.Loading);
        CollegeRecommendListener listener = new CollegeRecommendListener(this);
        CollegeRecommendErrorListener errorListener = new CollegeRecommendErrorListener(this);
        // request method 0 is GET
        GsonRequest request = new GsonRequest(0, ApiUrls.urlSuggestExplain,
                CollegeRecommendExplainData.class, null, listener, errorListener);
        RequestManager.addToQueue(request, this);
    }

    @Override
    protected void refreshData() {
        loadIntroData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_recommend_intro);
        findViews();
        // The error view is placed over the whole content area and hidden until loadIntroData
        // switches it to the loading state.
        addErrorView((ViewGroup) findViewById(android.R.id.content), null);
        hideErrorView();
        loadIntroData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Events keyed for other screens are ignored. The no-data state appears when introData or its
     * explain text is empty; the text view is then left unchanged because showExplain sets only
     * non-empty text.
     */
    public void onEvent(LoadDataCompletedEvent event) {
        if (event == null || event.getEventKey() == null
                || !event.getEventKey().equals(getEventKey())) {
            return;
        }
        if (introData == null || TextUtils.isEmpty(introData.explain)) {
            // only when data is empty, we show error
            showErrorView(ErrorType.NoData);
        } else {
            hideErrorView();
        }

        showExplain();
    }

    /**
     * Separates offline from other failures by checking connectivity at the moment the error
     * arrives.
     */
    public void onEvent(LoadDataErrorEvent event) {
        if (event == null || event.getEventKey() == null
                || !event.getEventKey().equals(getEventKey())) {
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(SuperwishApplication.getAppContext())) {
            showErrorView(ErrorType.NetworkNotAvailable);
        } else {
            showErrorView(ErrorType.Error);
        }
    }

}
