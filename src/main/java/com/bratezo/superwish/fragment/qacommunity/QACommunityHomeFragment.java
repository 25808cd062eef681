/*
 * Hosts the Q&A community home screen: a head bar, search and "my" buttons, and a title bar above
 * a ViewPager of two QuestionListFragment pages for the queries type=0 and type=1. onCreateView
 * registers on the default EventBus, fills the tab titles and binds views before building the
 * pager, which reads titleBar, viewPager and tabTitles. Only the first page is flagged to reload
 * on publish, and a PublishPostEvent brings that page into view. A QAMyMessageStatusChangedEvent
 * toggles the new-message dot.
 */
package com.bratezo.superwish.fragment.qacommunity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bratezo.superwish.R;
import com.bratezo.superwish.adapter.CommonFragmentPagerAdapter;
import com.bratezo.superwish.bean.PublishPostEvent;
import com.bratezo.superwish.bean.QAMyMessageStatusChangedEvent;
import com.bratezo.superwish.fragment.base.BaseFragment;
import com.bratezo.superwish.util.PostUtils;
import com.bratezo.superwish.view.error.DefaultErrorView;
import com.bratezo.superwish.view.share.PageTitleBar;
import com.bratezo.superwish.view.share.PageTitleListener;
import com.bratezo.superwish.view.widget.HeadBar;
import com.bratezo.superwish.view.widget.HeadBarActionListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class QACommunityHomeFragment extends BaseFragment {
	private HeadBar headBar;
	/**
	 * Package-visible so HomeTabClickListener can switch pages directly.
	 */
	ViewPager viewPager;
	private CommonFragmentPagerAdapter pagerAdapter;
	private PageTitleBar titleBar;
	private List<String> tabTitles;
	/**
	 * Listeners are built with the fragment at construction, before any view exists; they only
	 * reach views when invoked.
	 */
	private PageTitleListener tabListener = new HomeTabClickListener(this);
	private View.OnClickListener clickListener = new HomeClickListener(this);
	private HeadBarActionListener headBarListener = new HomeHeadBarListener(this);
	private View newMsgDot;

	private void bindViews(View view) {
		headBar = (HeadBar) view.findViewById(R.id.qa_home_headbar);
		headBar.setOnHeadBarClickListener(headBarListener);
		view.findViewById(R.id.search_btn).setOnClickListener(clickListener);
		view.findViewById(R.id.question_home_headbar_my_container)
				.setOnClickListener(clickListener);
		titleBar = (PageTitleBar) view
				.findViewById(R.id.question_list_tab_indicator);
		titleBar.setOnTitleClickListener(tabListener);
		// Opaque white as an ARGB int.
		titleBar.setPageTitleBackground(0xFFFFFFFF);
		viewPager = (ViewPager) view.findViewById(R.id.question_list_viewpager);
		// Keeps up to three pages on each side alive, more than the two pages built here, so
		// neither list is torn down when switching tabs.
		viewPager.setOffscreenPageLimit(3);
		newMsgDot = view.findViewById(R.id.question_home_headbar_new_msg);
	}

	private void setupPager() {
		// bind viewpager with title
		String[] arrayTitle = new String[tabTitles.size()];
		// The array is sized to the list so toArray fills it in place; the selection starts at
		// index 0 to match the pager's first page.
		titleBar.setTitles(tabTitles.toArray(arrayTitle), 0);
		List<Fragment> pagers = new ArrayList<Fragment>();

		// initialize pagers
		QuestionListFragment fragment;
		// Page 0 pairs with the first title, shows the answer footer and is the only page that
		// reloads when a post is published.
		fragment = new QuestionListFragment("type=0", true);
		fragment.setCanPublish(true);
		pagers.add(fragment);

		// Page 1 also shows the footer but ignores PublishPostEvent, since setCanPublish is left
		// false.
		fragment = new QuestionListFragment("type=1", true);
		pagers.add(fragment);

		// Pages go to the activity's fragment manager rather than a child manager of this
		// fragment.
		pagerAdapter = new CommonFragmentPagerAdapter(getActivity()
				.getSupportFragmentManager(), pagers);
		viewPager.setAdapter(pagerAdapter);
	}

	/**
	 * Clears before adding, so repeated calls, such as on each onCreateView, still leave exactly
	 * two titles.
	 */
	public void initTabTitles() {
		if (null == tabTitles) {
			tabTitles = new ArrayList<String>();
		}
		tabTitles.clear();
		tabTitles.add("最新问题");
		tabTitles.add("今日最热");
	}

	@Override
	protected void addErrorView(ViewGroup contentView,
			ViewGroup.LayoutParams contentParams) {
		// A full-size DefaultErrorView whose retry only shows the Loading state.
		errorView = new DefaultErrorView(contentView.getContext());
		errorView.setErrorListener(new HomeErrorListener(this));

		ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		contentView.addView(errorView, params);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(
				R.layout.fragment_qacommunity_qacommunityfragment, container,
				false);
		// Paired with the unregister in onDestroy; while registered, the onEvent methods below
		// receive their events.
		EventBus.getDefault().register(this);
		initTabTitles();
		bindViews(view);
		PostUtils.postEmptyMessageStatus();
		setupPager();
		return view;
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	public void onEvent(PublishPostEvent event) {
		// If a post is published while another tab shows, the first title and page are selected
		// without animation so the reloading list is visible; that page's own handler does the
		// reload.
		if (titleBar.getCurrentSelectedTitle() != 0) { //not currently visible.
			titleBar.setSelectedIndex(0);
			viewPager.setCurrentItem(0, false);
		}
	}

	public void onEvent(QAMyMessageStatusChangedEvent event) {
		// Events without message status are ignored; otherwise the dot is shown only while
		// hasNewMessage is true.
		if (event != null && event.data != null && event.data.msg_status != null) {
			newMsgDot.setVisibility(event.data.hasNewMessage() ? View.VISIBLE : View.GONE);
		}
	}
}
