/*
 * Community home screen with two question tabs, latest and today's hottest. Each tab is a
 * QuestionListFragment created with its own query string, and the header holds search and "my"
 * buttons plus a new-message marker. onCreate builds the titles, binds the views, posts the empty
 * message status and then creates the pages, because setupPages reads both tabTitles and
 * tabIndicator. EventBus events toggle the new-message marker and return the screen to the first
 * tab after a publish.
 */
package com.bratezo.superwish.activity.qacommunity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bratezo.superwish.R;
import com.bratezo.superwish.activity.base.BaseActivity;
import com.bratezo.superwish.adapter.CommonFragmentPagerAdapter;
import com.bratezo.superwish.bean.PublishPostEvent;
import com.bratezo.superwish.bean.QAMyMessageStatusChangedEvent;
import com.bratezo.superwish.fragment.qacommunity.QuestionListFragment;
import com.bratezo.superwish.util.PostUtils;
import com.bratezo.superwish.view.error.DefaultErrorView;
import com.bratezo.superwish.view.share.PageTitleBar;
import com.bratezo.superwish.view.share.PageTitleListener;
import com.bratezo.superwish.view.widget.HeadBar;
import com.bratezo.superwish.view.widget.HeadBarActionListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class QACommunityHomeActivity extends BaseActivity {


    ViewPager viewPager;
    private CommonFragmentPagerAdapter pagerAdapter;
    private PageTitleBar tabIndicator;
    private View newMessageView;
    private List<String> tabTitles;

    /**
     * The tab, click and header listeners are separate classes that take this activity.
     */
    private PageTitleListener titleClickListener = new QACommunityHomeTabListener(this);

    private View.OnClickListener clickListener = new QACommunityHomeClickListener(this);
    private HeadBar headBar;

    private void initViews() {
        headBar = (HeadBar) findViewById(R.id.qa_home_headbar);
        headBar.setOnHeadBarClickListener(headBarListener);
        findViewById(R.id.search_btn).setOnClickListener(clickListener);
        findViewById(R.id.question_home_headbar_my_container).setOnClickListener(clickListener);
        tabIndicator = (PageTitleBar) findViewById(R.id.question_list_tab_indicator);
        tabIndicator.setOnTitleClickListener(titleClickListener);
        tabIndicator.setPageTitleBackground(Color.WHITE);
        viewPager = (ViewPager) findViewById(R.id.question_list_viewpager);
        viewPager.setOffscreenPageLimit(3);
        newMessageView = findViewById(R.id.question_home_headbar_new_msg);
    }

    private void setupPages() {
        // The array is sized to the list, so toArray fills it and does not allocate a new one.
        String[] tabs = new String[tabTitles.size()];

        tabIndicator.setTitles(tabTitles.toArray(tabs), 0);


        List<Fragment> fragments = new ArrayList<Fragment>();
        // Only the latest tab, built with type=0, is allowed to publish. The hottest tab uses
        // type=1.
        QuestionListFragment latestFragment = new QuestionListFragment("type=0",
                true);
        latestFragment.setCanPublish(true);
        fragments.add(latestFragment);
        QuestionListFragment hotFragment = new QuestionListFragment("type=1",
                true);
        fragments.add(hotFragment);
        pagerAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments);


        viewPager.setAdapter(pagerAdapter);

    }

    public void initTabTitles() {
        // The list is reused and cleared, so repeated calls always leave exactly the two titles.
        if (tabTitles == null) {
            tabTitles = new ArrayList<String>();
        }
        tabTitles.clear();
        tabTitles.add("最新问题");
        tabTitles.add("今日最热");
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qacommunity);
        EventBus.getDefault().register(this);
        initTabTitles();
        initViews();
        PostUtils.postEmptyMessageStatus();
        setupPages();


    }

    private HeadBarActionListener headBarListener = new QACommunityHomeToolbarListener(this);

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEvent(final QAMyMessageStatusChangedEvent event) {
        if (event != null && event.data != null && event.data.msg_status != null) {
            // The marker is shown only when the status reports a new message, and is removed from
            // layout otherwise.
            newMessageView.setVisibility(event.data.hasNewMessage() ? View.VISIBLE : View.GONE);

        }
    }

    public void onEvent(PublishPostEvent event) {
        // After a publish, the pager returns to the first tab, the one built with publishing
        // enabled. Nothing changes if that tab is already selected.
        if (tabIndicator.getCurrentSelectedTitle() != 0) {
            tabIndicator.setSelectedIndex(0);
            viewPager.setCurrentItem(0, false);
        }
    }

    @Override
    protected void addErrorView(ViewGroup container, ViewGroup.LayoutParams lp) {
        // Overrides the base error view with a DefaultErrorView whose retry goes to
        // QACommunityErrorRetryListener. The incoming lp is ignored in favour of match-parent
        // FrameLayout params.
        errorView = new DefaultErrorView(container.getContext());
        errorView.setErrorListener(new QACommunityErrorRetryListener(this));
        FrameLayout.LayoutParams ll = new FrameLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        container.addView(errorView, ll);
    }
}
