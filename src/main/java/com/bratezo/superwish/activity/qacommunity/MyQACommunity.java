/*
 * Shows the user's own questions and answers, plus followed questions in the default mode, as
 * pages of a ViewPager under a PageTitleBar. The qa_type extra picks the mode: 0 builds three
 * MyQuestionListFragment pages, and any other value builds two and opens on page qaType − 1.
 * QAMyMessageStatusChangedEvent from EventBus sets the per-tab message icons. Selecting a tab
 * hides its icon and calls PostUtils.clearMessages with the tab index. A PublishPostEvent closes
 * the screen.
 */
package com.bratezo.superwish.activity.qacommunity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.bratezo.superwish.R;
import com.bratezo.superwish.activity.base.BaseActivity;
import com.bratezo.superwish.adapter.CommonFragmentPagerAdapter;
import com.bratezo.superwish.bean.PublishPostEvent;
import com.bratezo.superwish.bean.QAMyMessageStatusChangedEvent;
import com.bratezo.superwish.fragment.qacommunity.MyQuestionListFragment;
import com.bratezo.superwish.fragment.qacommunity.QuestionTabType;
import com.bratezo.superwish.util.PostUtils;
import com.bratezo.superwish.view.share.PageTitleBar;
import com.bratezo.superwish.view.share.PageTitleListener;
import com.bratezo.superwish.view.widget.HeadBar;
import com.bratezo.superwish.view.widget.HeadBarActionListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MyQACommunity extends BaseActivity {
    ViewPager viewPager;

    PageTitleBar titleBar;
    private CommonFragmentPagerAdapter pagerAdapter;
    public static final String EXTRA_QA_TYPE = "qa_type";
    /**
     * Read from EXTRA_QA_TYPE in onCreate before initViews, because both the tab titles and the
     * page list depend on it.
     */
    private int qaType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qa_mine);
        // Registered here and unregistered in onDestroy, so both onEvent methods run only while
        // the activity is alive.
        EventBus.getDefault().register(this);
        qaType = getIntent().getIntExtra(EXTRA_QA_TYPE, 0);
        initViews();
        PostUtils.postEmptyMessageStatus();
    }

    private void initViews() {
        ((HeadBar) findViewById(R.id.qa_mine_headbar)).setOnHeadBarClickListener
                (headBarListener);
        titleBar = (PageTitleBar) findViewById(R.id.my_tab_indicator);
        titleBar.setTitles(getTabTitles(), 0);
        titleBar.setOnTitleClickListener(titleClickListener);
        titleBar.setPageTitleBackground(Color.WHITE);
        viewPager = (ViewPager) findViewById(R.id.my_list_viewpager);
        // With at most three pages, a limit of 3 keeps every page's fragment alive while swiping.
        viewPager.setOffscreenPageLimit(3);
        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(new MyQuestionListFragment(QuestionTabType.QUESTION));
        fragments.add(new MyQuestionListFragment(QuestionTabType.ANSWER));
        if (qaType == 0) {
            fragments.add(new MyQuestionListFragment(QuestionTabType.FOCUS));
        }
        pagerAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);

        if (qaType != 0) {
            // Example: qaType 2 opens page 1, the answers tab. The title bar is set to the same
            // index so the tab and page agree.
            viewPager.setCurrentItem(qaType - 1, false);
            titleBar.selectTab(qaType - 1);
        }
    }

    private String[] getTabTitles() {
        return qaType != 0 ? new String[]{getResources().getString(R.string.my_question),
                getResources().getString(R.string.my_answer)}
                : new String[]{getResources().getString(R.string.my_question),
                getResources().getString(R.string.my_answer),
                getResources().getString(R.string.my_interesting_question)};
    }

    private PageTitleListener titleClickListener = new PageTitleListener() {
        @Override
        public void onTitleSelected(int position) {
            // Switches the page, hides that tab's icon and clears its messages, passing the tab
            // position as the message type.
            viewPager.setCurrentItem(position, false);
            titleBar.setIconVisible(position, false);
            clearMessages(position);
        }
    };

    public void clearMessages(int type) {
        PostUtils.clearMessages(this, type, new MyQACommunityCallbackEmpty(this));
    }

    private HeadBarActionListener headBarListener = new MyQACommunityToolbarListener(this);

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    public void onEvent(final QAMyMessageStatusChangedEvent event) {
        if (event != null && event.data != null && event.data.msg_status != null) {
            // Icons are set at fixed indexes 0, 1 and 2. The tab the user is already on then has
            // its icon hidden and its messages cleared right away.
            titleBar.setIconVisible(0, event.data.msg_status.questions);
            titleBar.setIconVisible(1, event.data.msg_status.answers);
            titleBar.setIconVisible(2, event.data.msg_status.follows);
            titleBar.setIconVisible(titleBar.getCurrentSelectedTitle(), false);
            clearMessages(titleBar.getCurrentSelectedTitle());
        }
    }

    public void onEvent(final PublishPostEvent event) {
        // Only an event that carries a post closes the screen.
        if (event != null && event.post != null) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The same empty-status post made in onCreate is sent again before leaving.
        PostUtils.postEmptyMessageStatus();
        super.onBackPressed();
    }
}
