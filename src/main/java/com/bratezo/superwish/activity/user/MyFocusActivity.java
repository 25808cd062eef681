/*
 * Holds three fragment tabs in a ViewPager driven by a PageTitleBar. onCreate fills the titles,
 * finds the views, posts an empty message status and then builds the pager. setupPager needs both
 * titles and tabIndicator, so initTitles and initViews must run before it. Tab clicks and taps go
 * to listener objects built with this activity, which can reach the package-private viewPager.
 */
package com.bratezo.superwish.activity.user;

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
import com.bratezo.superwish.fragment.qacommunity.MyQuestionListFragment;
import com.bratezo.superwish.fragment.qacommunity.QuestionTabType;
import com.bratezo.superwish.fragment.user.MyInterestingCollegeFragment;
import com.bratezo.superwish.fragment.user.MyInterestingMajorFragment;
import com.bratezo.superwish.util.PostUtils;
import com.bratezo.superwish.view.error.DefaultErrorView;
import com.bratezo.superwish.view.share.PageTitleBar;
import com.bratezo.superwish.view.share.PageTitleListener;
import com.bratezo.superwish.view.widget.HeadBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MyFocusActivity extends BaseActivity {

	private HeadBar headBar;
	private PageTitleBar tabIndicator;
	/**
	 * Package-private so listener objects constructed with this activity can reach the pager.
	 */
	ViewPager viewPager;
	private List<String> titles;
	private CommonFragmentPagerAdapter pagerAdapter;

	private PageTitleListener tabClickListener = new MyFocusTabListener(this);
	private View.OnClickListener clickListener = new MyFocusClickListener(this);

	private void initViews() {
		headBar = (HeadBar) findViewById(R.id.qa_home_headbar);
		tabIndicator = (PageTitleBar) findViewById(R.id.question_list_tab_indicator);
		tabIndicator.setOnTitleClickListener(tabClickListener);
		tabIndicator.setPageTitleBackground(Color.WHITE);
		viewPager = (ViewPager) findViewById(R.id.question_list_viewpager);
		// A limit of 3 covers the other two pages from any position, so all three fragments stay
		// alive when tabs change.
		viewPager.setOffscreenPageLimit(3);
	}

	private void setupPager() {
		tabIndicator.setTitles(
				(String[]) titles.toArray(new String[titles.size()]), 0);
		List<Fragment> fragments = new ArrayList<Fragment>();
		// Fragments are added in the same order as the titles in initTitles. Changing one list
		// without the other makes the tabs and pages mismatch.
		fragments.add(new MyQuestionListFragment(QuestionTabType.FOCUS));
		fragments.add(new MyInterestingCollegeFragment());
		fragments.add(new MyInterestingMajorFragment());
		pagerAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments);
		viewPager.setAdapter(pagerAdapter);
	}

	public void initTitles() {
		// Created lazily and cleared before filling, so calling this again still leaves exactly
		// three titles.
		if (titles == null) {
			titles = new ArrayList<String>();
		}
		titles.clear();
		titles.add("问题");
		titles.add("学校");
		titles.add("专业");
	}

	@Override
	protected void addErrorView(ViewGroup parentView,
			ViewGroup.LayoutParams params) {
		// Replaces the base error view with a DefaultErrorView that fills the parent and sends
		// retries to MyFocusLoadingRetryListener.
		errorView = new DefaultErrorView(parentView.getContext());
		errorView
				.setErrorListener(new MyFocusLoadingRetryListener(
						this));
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		parentView.addView(errorView, layoutParams);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_myfocusactivity);

		initTitles();
		initViews();
		PostUtils.postEmptyMessageStatus();

		setupPager();

	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

}
