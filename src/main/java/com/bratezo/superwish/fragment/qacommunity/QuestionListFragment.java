/*
 * Shows a pull-to-refresh, load-more list of question posts for one query string, on top of
 * RefreshLoadMoreListFragment. A QAQuestionsListModel created on first use from the query is
 * tagged with an event key built from that query; completion and error events with other keys are
 * ignored, so several lists can receive the same events. Completed loads first pass the result
 * status to SessionExpiryHelper, then update the more-pages flag and replace the adapter items or
 * show NoData. An optional answer footer follows the error state, and a to-top button appears once
 * the list rests away from its first row.
 */
package com.bratezo.superwish.fragment.qacommunity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.adapter.qacommunity.QuestionListAdapter;
import com.bratezo.superwish.bean.DeletePostEvent;
import com.bratezo.superwish.bean.PublishPostEvent;
import com.bratezo.superwish.fragment.RefreshLoadMoreListFragment;
import com.bratezo.superwish.helper.SessionExpiryHelper;
import com.bratezo.superwish.model.PostListModel;
import com.bratezo.superwish.model.QAQuestionsListModel;
import com.bratezo.superwish.model.base.LoadDataCompletedEvent;
import com.bratezo.superwish.model.base.LoadDataErrorEvent;
import com.bratezo.superwish.model.base.LoadDataType;
import com.bratezo.superwish.model.base.ModelBase;
import com.bratezo.superwish.model.contact.Post;
import com.bratezo.superwish.model.contact.PostListData;
import com.bratezo.superwish.view.ActivityNavigator;
import com.bratezo.superwish.view.error.DefaultErrorView;
import com.bratezo.superwish.view.error.ErrorType;

public class QuestionListFragment extends
		RefreshLoadMoreListFragment<PostListData> {
	private View.OnClickListener clickListener = 
			new QuestionListClickListener(this);
	/**
	 * Request query such as "type=0", also the suffix of the event key; empty for the no-argument
	 * constructor.
	 */
	protected String query = "";
	/**
	 * Set through setCanPublish; only when true does a PublishPostEvent trigger a reload.
	 */
	private boolean canPublish = false;
	/**
	 * Whether the answer footer is used; it also gates the footer updates in showErrorView and
	 * hideErrorView.
	 */
	private boolean showAnswerButton = false;
	private View answerContainer;
	private Button startAnswerButton;
	private View waitingView;

	public QuestionListFragment() {
		this("", false);
	}

	public QuestionListFragment(String query) {
		this(query, false);
	}
	
	/**
	 * These values live only in fields, so an instance created through the no-argument constructor
	 * gets an empty query and no footer.
	 */
	public QuestionListFragment(String query, boolean showFootButton) {
		this.query = query;
		showAnswerButton = showFootButton;
	}

	/**
	 * Expects the fragment_question_list_sub layout; the footer starts visible only when
	 * showAnswerButton is already set.
	 */
	private void bindViews(ViewGroup contentView) {
		toTopButton = contentView.findViewById(R.id.to_top_btn);
		toTopButton.setOnClickListener(clickListener);
		startAnswerButton = (Button) contentView.findViewById(R.id.questionfragment_start_answer);
		answerContainer = contentView.findViewById(R.id.questionfragment_answer_container);
		answerContainer.setOnClickListener(clickListener);
		startAnswerButton.setOnClickListener(clickListener);
		answerContainer.setVisibility(showAnswerButton ? View.VISIBLE : View.GONE);
		waitingView = contentView.findViewById(R.id.waiting_view);
	}

	@Override
	protected ViewGroup createContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		ViewGroup contentView = (ViewGroup) inflater.inflate(
				R.layout.fragment_question_list_sub, null);
		bindViews(contentView);
		// hideErrorView checks errorView for null, so this works whether or not addErrorView has
		// run; with the footer enabled it also shows the footer.
		hideErrorView();
		return contentView;
	}

	@Override
	protected ViewGroup wrapContentView(ViewGroup view) {
		return (ViewGroup) view
				.findViewById(R.id.fragment_question_list_container);
	}

	@Override
	protected void addErrorView(ViewGroup contentView,
			ViewGroup.LayoutParams contentParams) {
		// Retry and no-data taps both show Loading and reload through these two listeners;
		// MyQuestionListFragment replaces the no-data listener and image afterwards.
		errorView = new DefaultErrorView(contentView.getContext());
		errorView.setErrorListener(new QuestionErrorListener(this));
		errorView.setOnNoDataClickListener(new NoDataClickListener(this));
		errorView.setEmptyDataImageResId(R.drawable.communitypage_ask_empty_status);

		ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		contentView.addView(errorView, params);
	}

	@Override
	public void showErrorView(ErrorType errorType) {
		if (null != errorView) {
			this.errorType = errorType;
			errorView.setVisibility(View.VISIBLE);
			errorView.setErrorType(this.errorType);
			if(showAnswerButton){
				if (this.errorType != ErrorType.Loading
						&& this.errorType != ErrorType.NetworkNotAvailable
						&& this.errorType != ErrorType.Error) {
					if(null != answerContainer){
						answerContainer.setVisibility(View.VISIBLE);
					}
				} else {
					if(null != answerContainer){
						answerContainer.setVisibility(View.INVISIBLE);
					}
				}
			}
		}
	}

	/**
	 * set if a published post reloads this list.
	 * @param showPublish
	 */
	public void setCanPublish(boolean showPublish) {
		canPublish = showPublish;
	}
	
	/**
	 * Works before or after the views exist; before bindViews, only the flag is set and bindViews
	 * applies it.
	 */
	public void setShowAnswerButton(boolean showAnswer) {
		showAnswerButton = showAnswer;
		if(null != answerContainer){
			answerContainer.setVisibility(showAnswer ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	protected int getListViewId() {
		return R.id.fragment_quesionlist_sub_listview;
	}

	@Override
	protected BaseAdapter createAdapter() {
		// Returns whatever bindAdapter stored, which is null before bindAdapter has run.
		return adapter;
	}

	@Override
	protected void bindAdapter() {
		// A new adapter is made on each bind; the same tip string fills both tip arguments.
		adapter = new QuestionListAdapter(getHostActivity());
		listView.setAdapter(adapter);
		listView.setRefreshTips(
				getResources().getString(R.string.qacommunity_refresh_info),
				getResources().getString(R.string.qacommunity_refresh_info));
		listView.setDelegateOnScrollListener(new ToTopScrollListener(this));
	}

	/**
	 * Shared with MyQuestionListFragment, which stores its own model type here.
	 */
	protected PostListModel model;
	protected QuestionListAdapter adapter;
	View toTopButton;

	@Override
	protected ModelBase<PostListData> getModel() {
		if (null == model) {
			// Created on first use from the query; initListeners does the same, so either may run
			// first.
			model = QAQuestionsListModel.createInstance(query);
		}
		return model;
	}

	@Override
	protected void initListeners() {
		if (null == model) {
			model = QAQuestionsListModel.createInstance(query);
		}
		// The key must equal getEventKey, or the handlers below drop this model's events.
		model.setEventKey(getEventKey());
	}

	@Override
	protected boolean shouldLoadCacheFirst() {
		return false;
	}

	@Override
	protected String getEventKey() {
		// For example, query "type=1" gives "QuestionListFragmenttype=1", so the two home pages
		// get different keys.
		return "QuestionListFragment" + query;
	}

	public void onEvent(DeletePostEvent event) {
		// Any list holding the deleted post drops it, whatever its key, then checks again whether
		// it is empty.
		if (null == event || null == event.post) {
			return;
		}
		adapter.removePost(event.post);
		checkEmptyState();
	}

	/**
	 * Only a list flagged with setCanPublish reloads on a new post. The waiting view is cleared by
	 * the next completed or failed load for this key.
	 */
	public void onEvent(PublishPostEvent event) {
		if (!canPublish || null == event || null == event.post) {
			return;
		}
		reload();
		// show the waiting indicator until the reload completes
		waitingView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onEvent(LoadDataCompletedEvent event) {
		if (null == event || null == event.getEventKey()
				|| !event.getEventKey().equals(getEventKey())) {
			return;
		}
		// The publish waiting indicator is hidden on every completion for this key, whatever the
		// outcome.
		waitingView.setVisibility(View.GONE);
		// A null model or result skips the status check and goes straight to list handling.
		if (getModel() != null
				&& getModel().getResult() != null
				&& SessionExpiryHelper.handleStatusCode(getHostActivity(),
						getModel().getResult().getStatus(), getModel()
								.getResult().getErrorInfo())) {
			// 状态码已被处理,不再处理列表数据
			showErrorView(ErrorType.Error);
		} else {
			// setHas takes 1 when the model reports more pages, else 0; a refresh also calls
			// showPullToRefreshMore first, and any other type leaves the list view unchanged.
			if (null != listView) {
				switch (event.getType()) {
				case LoadMore:
					listView.setHas(getModel().hasMore() ? 1 : 0);
					break;
				case Refresh:
					listView.showPullToRefreshMore();
					listView.setHas(getModel().hasMore() ? 1 : 0);
					break;
				}
			}
			// The model's whole result replaces the adapter items on both refresh and load-more.
			PostListData data = ((PostListModel) getModel()).getResult();
			if (data != null && data.posts != null && data.posts.size() > 0) {
				hideErrorView();
				adapter.setItems(data.posts);
				if(event.getType() == LoadDataType.Refresh){
					// 刷新后滚动到顶部
					SuperwishApplication.getMainHandler().postDelayed(new ScrollToTopTask(this), 200L);
				}
			} else {
				// Empty or missing posts show NoData, which keeps the answer footer visible when
				// it is enabled.
				showErrorView(ErrorType.NoData);
			}
		}
	}

	@Override
	public void onEvent(LoadDataErrorEvent event) {
		// Filters by key before clearing the waiting view, then lets the base class handle the
		// error.
		if (null == event || null == event.getEventKey()
				|| !event.getEventKey().equals(getEventKey())) {
			return;
		}
		waitingView.setVisibility(View.GONE);
		super.onEvent(event);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position is resolved through the adapter the list view holds, not the adapter field.
		ListAdapter adapter = (ListAdapter) parent.getAdapter();
		Post post = (Post) adapter.getItem(position);
		if (null != post) {
			ActivityNavigator.openQuestionDetail(getHostActivity(), post);
			SuperwishApplication.getAnalytics().onEvent("Question");
		}
	}

	@Override
	public void onResume() {
		// Rows are redrawn before the base onResume; adapter stays null until bindAdapter has run.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		super.onResume();
	}
	
	@Override
	public void hideErrorView() {
		if (null != errorView) {
			errorView.setVisibility(View.GONE);
		}
		// Hiding the error view brings back the answer footer whenever it is enabled, undoing the
		// INVISIBLE state set for Loading or errors.
		if (showAnswerButton) {
			if (null != answerContainer) {
				answerContainer.setVisibility(View.VISIBLE);
			}
		}
	}
	
	protected void checkEmptyState(){
		// Empty adapter shows NoData; a non-empty one hides the error view only when it currently
		// shows NoData2, and other states are left in place.
		if (adapter.getCount() <= 0) {
			showErrorView(ErrorType.NoData);
		} else {
			if (null != errorView && errorView.getErrorType() == ErrorType.NoData2) {
				hideErrorView();
			}
		}
	}

}
