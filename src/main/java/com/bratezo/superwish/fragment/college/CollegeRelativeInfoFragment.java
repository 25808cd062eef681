/*
 * Hosts a tabbed pager of college news, with one tab per tag. onCreateView registers with EventBus
 * and calls loadTags, which shows the loading view and asks NewsModel for tags under this
 * fragment's key. A matching LoadNewsTagsCompleteEvent builds the tabs and one
 * CollegeRelativeInfoSubFragment per tag. A LoadNewsTagsErrorEvent shows an error view unless tabs
 * already exist. RelativeTabListener moves the pager when a title is tapped, and
 * RelativeInfoRetryListener reloads the tags from the error view.
 */
package com.bratezo.superwish.fragment.college;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.adapter.CommonFragmentPagerAdapter;
import com.bratezo.superwish.bean.LoadNewsTagsCompleteEvent;
import com.bratezo.superwish.bean.LoadNewsTagsErrorEvent;
import com.bratezo.superwish.bean.RefreshDataEvent;
import com.bratezo.superwish.fragment.base.BaseFragment;
import com.bratezo.superwish.model.NewsModel;
import com.bratezo.superwish.util.AppUtils;
import com.bratezo.superwish.util.NetworkUtil;
import com.bratezo.superwish.util.StringUtils;
import com.bratezo.superwish.view.error.DefaultErrorView;
import com.bratezo.superwish.view.error.ErrorType;
import com.bratezo.superwish.view.share.PageTitleBar;
import com.bratezo.superwish.view.share.PageTitleListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CollegeRelativeInfoFragment extends BaseFragment {
    /**
     * Null until the first successful load; new tags are compared against it so an unchanged list
     * does not rebuild the tabs.
     */
    private List<String> tabTitles;
    private CommonFragmentPagerAdapter pagerAdapter;

    private PageTitleBar tabTitleBar;
    ViewPager viewPager;
    private PageTitleListener tabSwitchListener = new RelativeTabListener(this);

    private void initViews(View rootView) {
        tabTitleBar = (PageTitleBar) rootView.findViewById(R.id.college_realtive_info_tab_indicator);
        tabTitleBar.setOnTitleClickListener(tabSwitchListener);
        viewPager = (ViewPager) rootView.findViewById(R.id.college_relative_info_viewpager);
        // Keeps up to four pages on each side of the current one, so moving between nearby tabs
        // does not recreate their pages.
        viewPager.setOffscreenPageLimit(4);
        addErrorView((ViewGroup) rootView.findViewById(R.id.relative_info_container), null);
    }

    /**
     * Rebuilds only when items is non-null and either no tags exist yet or AppUtils.listsEqual
     * reports a difference. A rebuild selects title 0, creates one sub-fragment per tag keyed by
     * the URL-encoded tag, and replaces the pager adapter. For example, tags ["A","B"] after none
     * give two tabs and two fragments.
     */
    private void updateTabs(List<String> items) {
        boolean shouldUpdate = false;
        if (items != null) {
            if (tabTitles != null && items != null) {
                if (!AppUtils.listsEqual(tabTitles, items)) {
                    shouldUpdate = true;
                }
            } else {
                shouldUpdate = true;
            }
        }
        if (shouldUpdate) {
            this.tabTitles = items;
            String[] titles = new String[this.tabTitles.size()];
            tabTitleBar.setTitles(this.tabTitles.toArray(titles), 0);
            List<Fragment> fragments = new ArrayList<Fragment>();
            for (String type : items) {
                fragments.add(new CollegeRelativeInfoSubFragment(StringUtils.urlEncodeSafe(type)));
            }
            pagerAdapter = new CommonFragmentPagerAdapter(((FragmentActivity) getHostActivity()).getSupportFragmentManager(), fragments);
            viewPager.setAdapter(pagerAdapter);
        }
    }

    /**
     * The full class name is the key passed to loadNewsTags, and only tag events carrying this key
     * are handled below.
     */
    public String getFragmentKey() {
        return CollegeRelativeInfoFragment.class.getName();
    }

    @Override
    protected void addErrorView(ViewGroup contentContainer, ViewGroup.LayoutParams layoutParams) {
        // The error view fills the container and retries through RelativeInfoRetryListener.
        errorView = new DefaultErrorView(contentContainer.getContext());
        errorView.setErrorListener(new RelativeInfoRetryListener(this));
        // 创建LayoutParams，使ErrorView填满容器
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        // 将ErrorView添加到参数给定的ViewGroup
        contentContainer.addView(errorView, lp);
    }

    /**
     * Shows the loading view first; the outcome comes back as one of the tag events below.
     */
    public void loadTags(boolean isRetry) {
        showErrorView(ErrorType.Loading);
        NewsModel.loadNewsTags(this, getFragmentKey());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_college_relative_info, null);
        initViews(rootView);

        // Registered here and unregistered in onDestroy, so tag events reach this fragment once
        // its view exists.
        EventBus.getDefault().register(this);
        hideErrorView();
        loadTags(true);
        return rootView;
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 加载标签数据成功，需要您加载标签对应的资讯数据
     */
    public void onEvent(LoadNewsTagsCompleteEvent event) {
        // Events for other keys are ignored. An empty or missing tag list shows the no-data view
        // instead of tabs.
        if (event != null && getFragmentKey() != null && getFragmentKey().equals(event.getEventKey())) {
            if (event.infomationData != null && event.infomationData.tags != null && event.infomationData.tags.size() >= 1) {
                hideErrorView();
                updateTabs(event.infomationData.tags);
            } else {
                showErrorView(ErrorType.NoData);
            }
        }
    }

    public void onEvent(LoadNewsTagsErrorEvent event) {
        if (event != null && event.getEventKey() != null && event.getEventKey().equals(getFragmentKey())) {
            // Tabs from an earlier load stay on screen after a failed reload. Only when no tabs
            // exist does it choose between the no-network view and the generic error view.
            if (tabTitles != null && tabTitles.size() > 0) {
                hideErrorView();
            } else {
                if (!NetworkUtil.isNetworkAvailable(SuperwishApplication.getAppContext())){
                    showErrorView(ErrorType.NetworkNotAvailable);
                }
                else {
                    showErrorView(ErrorType.Error);
                }
            }
        }
    }

    public void onEvent(RefreshDataEvent event) {
        // Unlike the tag events, this one matches on the simple class name, and it reloads only
        // while no tabs exist.
        if (event != null && CollegeRelativeInfoFragment.class.getSimpleName().equals(event.getEventKey())) {
            if (tabTitles == null || tabTitles.size() < 1) {
                loadTags(false);
            }
        }
    }
}
