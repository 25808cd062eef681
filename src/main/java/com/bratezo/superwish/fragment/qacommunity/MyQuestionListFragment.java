/*
 * Lists the posts for one QuestionTabType tab, reusing QuestionListFragment's list, adapter and
 * error view but loading through QAMyRealiveModel with a type=0, type=1 or type=2 query chosen
 * from the tab. Loaded data arrives as a LoadDataCompletedEvent filtered by an event key built
 * from the query, and an empty result shows the NoData2 error state with a tab-specific image. On
 * the FOCUS tab, QuestionFocusStateChangedEvent adds or removes rows as they change. Tapping a
 * highlighted row clears its highlight through PostUtils.clearHighLight and on the Post object
 * before opening the question.
 */
package com.bratezo.superwish.fragment.qacommunity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.bratezo.superwish.R;
import com.bratezo.superwish.bean.QuestionFocusStateChangedEvent;
import com.bratezo.superwish.model.PostListModel;
import com.bratezo.superwish.model.QAMyRealiveModel;
import com.bratezo.superwish.model.base.LoadDataCompletedEvent;
import com.bratezo.superwish.model.base.ModelBase;
import com.bratezo.superwish.model.contact.Post;
import com.bratezo.superwish.model.contact.PostListData;
import com.bratezo.superwish.util.PostUtils;
import com.bratezo.superwish.view.ActivityNavigator;
import com.bratezo.superwish.view.error.ErrorType;

public class MyQuestionListFragment extends QuestionListFragment {

	/**
	 * Tab this instance shows; fixed at construction and used to pick the empty-state image and
	 * the index passed when clearing highlights.
	 */
	private QuestionTabType questionType;

	public MyQuestionListFragment() {
		this(QuestionTabType.QUESTION);
	}

	public MyQuestionListFragment(QuestionTabType type) {
		super(buildQueryType(type));
		questionType = type;
	}

	/**
	 * Maps the tab to the query handed to the superclass, e.g. ANSWER gives "type=1"; the initial
	 * "type=0" also covers the default branch, and a null type throws NullPointerException from
	 * the switch.
	 */
	private static String buildQueryType(QuestionTabType type) {
		String query = "type=0";
		switch (type) {
		case QUESTION:
			query = "type=0";
			break;
		case ANSWER:
			query = "type=1";
			break;
		case FOCUS:
			query = "type=2";
			break;
		default:
			break;
		}
		return query;
	}

	/**
	 * QUESTION keeps the ask image set as the initial value; ANSWER and FOCUS swap in their own
	 * empty-state drawables.
	 */
	private int getEmptyImageRes(QuestionTabType type) {
		int imageRes = R.drawable.communitypage_ask_empty_status;
		switch (type) {
		case QUESTION:
			break;
		case ANSWER:
			imageRes = R.drawable.communitypage_answer_empty_status;
			break;
		case FOCUS:
			imageRes = R.drawable.communitypage_follow_empty_status;
			break;
		default:
			break;
		}
		return imageRes;
	}
	
	/**
	 * Same 0, 1, 2 order as buildQueryType; the result is passed to PostUtils.clearHighLight along
	 * with the post id.
	 */
	private int getTypeIndex(QuestionTabType type){
		int index = 0;
		switch (type) {
		case QUESTION:
			break;
		case ANSWER:{
			index = 1;
		}
			break;
		case FOCUS:{
			index = 2;
		}
			break;
		default:
			break;
		}
		return index;
	}
	@Override
	protected void addErrorView(ViewGroup contentView,
			ViewGroup.LayoutParams contentParams) {
		// The superclass builds and adds the error view first; this then replaces its no-data
		// listener and empty image and adds a refresh-button listener and label.
		super.addErrorView(contentView, contentParams);
		if (errorView != null) {
			errorView
					.setOnRefreshButnClickListener(new MyQuestionListBackClickListener(this));
			errorView
					.setOnNoDataClickListener(new MyQuestionListRetryClickListener(this));
			errorView.setEmptyDataImageResId(getEmptyImageRes(questionType));
			errorView.setRefreshButtonTextID(R.string.qa_go_to_home_page);
		}
	}

	public static final String MSG_TYPE_KEY = "msg_type";

	@Override
	protected ModelBase<PostListData> getModel() {
		// Created on first use, so getModel and initListeners can run in either order and share
		// one instance in the inherited model field.
		if (null == model) {
			model = QAMyRealiveModel.createInstance(query);
		}
		return model;
	}

	@Override
	protected void initListeners() {
		if (null == model) {
			model = QAMyRealiveModel.createInstance(query);
		}
		// The key must equal getEventKey, or onEvent below drops this model's completion events.
		model.setEventKey(getEventKey());
	}

	@Override
	protected boolean shouldLoadCacheFirst() {
		return false;
	}

	@Override
	protected String getEventKey() {
		// Prefixing the class name keeps keys apart from a plain QuestionListFragment with the
		// same query, e.g. "MyQuestionListFragmenttype=1" versus "QuestionListFragmenttype=1".
		return "MyQuestionListFragment" + query;
	}

	/**
	 * Only the FOCUS tab reacts: an unfollowed post is removed by id and a followed one inserted,
	 * then the empty state is checked again so removing the last row shows NoData2.
	 */
	public void onEvent(QuestionFocusStateChangedEvent event) {
		if (null == event || null == event.post) {
			return;
		}
		if (questionType == QuestionTabType.FOCUS) {
			if (!event.post.followed) {
				adapter.removePostById(event.post.post_id);
			} else {
				adapter.insertQuestion(event.post);
			}
			checkEmptyState();
		}
	}

	/**
	 * Replaces the superclass handler: there is no waiting view, no session status check and no
	 * scroll to top here, and an empty result shows NoData2.
	 */
	@Override
	public void onEvent(LoadDataCompletedEvent event) {
		if (null == event || null == event.getEventKey()
				|| !event.getEventKey().equals(getEventKey())) {
			return;
		}
		if (null != listView) {
			switch (event.getType()) {
			// setHas takes 1 when the model reports more pages, else 0; a refresh also calls
			// showPullToRefreshMore first, and any other type leaves the list view unchanged.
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
		} else {
			showErrorView(ErrorType.NoData2);
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ListAdapter adapter = (ListAdapter) parent.getAdapter();
		Post post = (Post) adapter.getItem(position);
		if (null != post) {
			// The flag is cleared on the Post at once as well as through PostUtils, so the row
			// changes without waiting for the callback, which does nothing.
			if(post.high_light == true){
				PostUtils.clearHighLight(getActivity(), post.getPostID(), getTypeIndex(questionType), new MyQuestionCallback(this));
				post.high_light = false;
			}
			ActivityNavigator.openQuestionDetail(getHostActivity(), post);
		}
	}

	/**
	 * Empty adapter shows NoData2; a non-empty one hides the error view only when it currently
	 * shows NoData2, leaving Loading or network errors in place.
	 */
	@Override
	protected void checkEmptyState() {
		// 本列表的空状态使用 NoData2
		if (adapter.getCount() <= 0) {
			showErrorView(ErrorType.NoData2);
		} else {
			if (null != errorView && errorView.getErrorType() == ErrorType.NoData2) {
				hideErrorView();
			}
		}
	}
}
