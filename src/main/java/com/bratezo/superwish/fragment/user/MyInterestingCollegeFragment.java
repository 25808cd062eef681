/*
 * Shows the list of colleges the user follows. The data is loaded through the shared
 * FollowCollegesListModel, and its load events are matched by this class's simple name as the key.
 * A compare mode lets the user pick colleges in the adapter and open a comparison of at least two
 * of them. Comparing is enabled only while the list holds more than one college, and the header's
 * right text colour follows that state. Follow and unfollow events edit the adapter in place. A
 * refresh that hits a session status handled by SessionExpiryHelper is retried on the next
 * sign-in.
 */
package com.bratezo.superwish.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.adapter.college.CheckChangeListener;
import com.bratezo.superwish.adapter.college.InterestingCollegeListAdapter;
import com.bratezo.superwish.helper.SessionExpiryHelper;
import com.bratezo.superwish.bean.CollegeChangeFollowedEvent;
import com.bratezo.superwish.bean.RefreshDataEvent;
import com.bratezo.superwish.bean.SignInEvent;
import com.bratezo.superwish.fragment.RefreshLoadMoreListFragment;
import com.bratezo.superwish.model.FollowCollegesListModel;
import com.bratezo.superwish.model.base.LoadDataCompletedEvent;
import com.bratezo.superwish.model.base.LoadDataErrorEvent;
import com.bratezo.superwish.model.base.LoadDataType;
import com.bratezo.superwish.model.base.ModelBase;
import com.bratezo.superwish.model.contact.College;
import com.bratezo.superwish.model.contact.CollegeListData;
import com.bratezo.superwish.util.NetworkUtil;
import com.bratezo.superwish.util.ToastType;
import com.bratezo.superwish.view.ActivityNavigator;
import com.bratezo.superwish.view.error.ErrorType;
import com.bratezo.superwish.view.widget.HeadBar;

import de.greenrobot.event.EventBus;

/**
 * 我感兴趣的大学
 */
public class MyInterestingCollegeFragment extends
		RefreshLoadMoreListFragment<CollegeListData> implements
		View.OnClickListener {

	// 对比按钮
	private Button compareButton;
	/**
	 * True only while more than one college is listed; it gates entering compare mode.
	 */
	private boolean canCompare = false;

	// 对比组件
	private LinearLayout compareBar;

	private Button compareCancelButton;
	private Button compareConfirmButton;
	HeadBar headBar;

	InterestingCollegeListAdapter collegeAdapter;
	
	/**
	 * Set when a refresh result was handled by SessionExpiryHelper; the next SignInEvent clears it
	 * and reloads.
	 */
	private boolean needsReload = false;
	
	@Override
	protected ViewGroup createContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		ViewGroup rootView = (ViewGroup) inflater.inflate(
				R.layout.fragment_user_myinterestingcollege_fragment, null);

		SessionExpiryHelper.dismissDialog();
		showErrorView(ErrorType.Loading);
		headBar = (HeadBar) rootView.findViewById(R.id.mycollege_headbar);
		compareButton = (Button) rootView.findViewById(R.id.mycollge_compare);
		compareButton.setOnClickListener(this);
		// The compare text starts in the disabled colour until loaded data shows at least two
		// colleges.
		headBar.getRightTextView().setTextColor(
				getResources().getColor(R.color.header_disenable_color));
		compareBar = (LinearLayout) rootView
				.findViewById(R.id.fragment_myinterestingcollege_start_compare);
		compareCancelButton = (Button) rootView
				.findViewById(R.id.myinterestingcollege_compare_cancel);
		compareConfirmButton = (Button) rootView
				.findViewById(R.id.myinterestingcollege_compare_confirm);
		compareCancelButton.setOnClickListener(this);
		compareConfirmButton.setOnClickListener(this);

		return rootView;
	}

	@Override
	protected void addErrorView(ViewGroup rootView, ViewGroup.LayoutParams params) {
		super.addErrorView(rootView, params);

		// Configures the empty-data state with its image, text and a click listener, whenever the
		// base class has created an error view.
		if (errorView != null) {
			errorView
					.setEmptyDataImageResId(R.drawable.setting_attention_add_btn_selector);
			errorView.setEmptyDataResId(R.string.myiflat_myfollow_college_empty);
			errorView
					.setOnNoDataClickListener(new CollegeTipClickListener(this));
		}
	}

	@Override
	protected int getListViewId() {
		return R.id.mycollege_listview;
	}

	@Override
	protected BaseAdapter createAdapter() {
		// Returns the field as it stands; bindAdapter creates it only once and reuses it when the
		// view is rebuilt.
		return collegeAdapter;
	}

	@Override
	protected void bindAdapter() {
		if (collegeAdapter == null) {
			collegeAdapter = new InterestingCollegeListAdapter(getActivity());
			collegeAdapter.setSelectionListener(adapterListener);
		}
		listView.setAdapter(collegeAdapter);
	}

	@Override
	protected ModelBase<CollegeListData> getModel() {

		return FollowCollegesListModel.getInstance();
	}

	@Override
	protected void initListeners() {
		// Sets the shared model's event key so that its load events match this fragment's
		// getEventKey.
		FollowCollegesListModel.getInstance().setEventKey(getEventKey());
	}

	@Override
	protected boolean shouldLoadCacheFirst() {
		return false;
	}

	@Override
	protected String getEventKey() {
		return getClass().getSimpleName();
	}

	@Override
	public boolean needsHeadbar() {
		// Asking for the head bar also leaves compare mode, so the bar never keeps the compare
		// title and buttons.
		if (collegeAdapter.isSelectMode()) {
			exitCompareMode();
		}
		return super.needsHeadbar();
	}

	private CheckChangeListener adapterListener = new CollegeRightTextListener(
			this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mycollge_compare:

			if (canCompare) {
				enterCompareMode();
			}
			break;
		case R.id.myinterestingcollege_compare_cancel:

			if (collegeAdapter.isSelectMode()) {
				exitCompareMode();
			}

			break;
		case R.id.myinterestingcollege_compare_confirm:
			if (collegeAdapter.isSelectMode()) {
				int[] selectedIds = collegeAdapter.getSelectedIds();
				// With fewer than two colleges selected, the confirm button does nothing.
				if (selectedIds.length >= 2) {
					SuperwishApplication.getAnalytics().onEvent("MySchoolCompareConfirm");
					boolean network = NetworkUtil
							.isNetworkAvailable(SuperwishApplication
									.getAppContext());
					// Without a network connection, an error toast is shown and the comparison is
					// not opened.
					if (!network) {
						showToast(R.string.no_internet_available, ToastType.ERROR);
						return;
					}
					
					ActivityNavigator.openCollegeCompare(getHostActivity(),
							selectedIds);

				}
			}
			break;
		}

	}

	/**
	 * Switches the bar, button, adapter and header into selection mode. It does nothing if
	 * selection mode is already on.
	 */
	private void enterCompareMode() {
		if (!collegeAdapter.isSelectMode()) {
			compareBar.setVisibility(View.VISIBLE);
			compareButton.setVisibility(View.GONE);
			collegeAdapter.setSelectMode(true);
			headBar.getRightTextView().setText(R.string.ok_text);
			headBar.setTitle(getString(R.string.myiflat_compare_title));
			headBar.setLeftButtonType(4);
			headBar.getRightTextView().setTextColor(
					getResources().getColor(R.color.header_disenable_color));
		}
	}

	/**
	 * Leaves selection mode if it is on, then recomputes canCompare from the adapter count. For
	 * example, 2 colleges enable comparing and 1 disables it.
	 */
	private void exitCompareMode() {
		if (collegeAdapter.isSelectMode()) {
			compareBar.setVisibility(View.GONE);
			compareButton.setVisibility(View.VISIBLE);
			collegeAdapter.setSelectMode(false);
			headBar.getRightTextView().setText(R.string.myiflat_compare);
			headBar.setTitle(getString(R.string.myiflatfragment_my_college_tip));
			headBar.setLeftButtonType(1);
		}

		if (collegeAdapter.getCount() > 1) {
			canCompare = true;
			headBar.getRightTextView().setTextColor(
					getResources().getColorStateList(
							R.color.header_bar_text_color_selector));

		} else {
			canCompare = false;
			headBar.getRightTextView().setTextColor(
					getResources().getColor(R.color.header_disenable_color));
		}

	}

	/**
	 * Adds or removes the changed college. When the list becomes empty but the model has more
	 * pages, it posts a RefreshDataEvent with its own key, which this class's handler turns into a
	 * reload. With no more pages, the no-data view is shown.
	 */
	public void onEvent(CollegeChangeFollowedEvent event) {

		if (collegeAdapter != null) {

			if (event.followed) {
				collegeAdapter.addCollege(event.college);
			} else {
				collegeAdapter.removeCollegeById(event.college.college_id);
			}

			if (collegeAdapter.getCount() > 1) {
				canCompare = true;
				headBar.getRightTextView().setTextColor(
						getResources().getColorStateList(
								R.color.header_bar_text_color_selector));

			} else {
				canCompare = false;
				headBar.getRightTextView().setTextColor(
						getResources().getColor(R.color.header_disenable_color));
			}

			if(collegeAdapter.getCount() == 0){
				if(getModel().hasMore()){
					EventBus.getDefault().post(
							RefreshDataEvent.build(getEventKey()));
				}else{
					showErrorView(ErrorType.NoData);	
				}
			}else{
				hideErrorView();
			}
		}
	}
	
	/**
	 * Reloads only when the model holds no colleges; a matching event is ignored while data is
	 * present.
	 */
	public void onEvent(RefreshDataEvent event) {

		if (event != null && event.getEventKey() != null
				&& getClass().getSimpleName().equals(event.getEventKey())) {

			if (getModel().getResult() == null
					|| getModel().getResult().colleges == null
					|| getModel().getResult().colleges.size() <= 0) {
				showErrorView(ErrorType.Loading);

				FollowCollegesListModel.getInstance().setEventKey(getEventKey());

				reload();
			}

		}

	}

	public void onEvent(SignInEvent event) {
		if(needsReload){
			needsReload = false;
			reload();
		}
	}

	@Override
	public void onEvent(LoadDataCompletedEvent event) {
		if (event != null && getEventKey() != null
				&& getEventKey().equals(event.getEventKey())) {
			// Results from a non-cache load whose status SessionExpiryHelper handles are not
			// shown. A refresh is marked for retry after sign-in, and a load-more restores the
			// footer state.
			if (getModel() != null && getModel().getResult() != null
					&& event.getType() != LoadDataType.LoadFromCache
					&& SessionExpiryHelper.handleStatusCode(getHostActivity(), 
							getModel().getResult().getStatus(),getModel().getResult().getErrorInfo())) {
			
				if (event.getType() == LoadDataType.Refresh) {
					needsReload = true;
				} else if (event.getType() == LoadDataType.LoadMore) {
					if (listView != null) {
						listView.setHas(getModel().hasMore() ? 1 : 0);
						listView.showPullToRefreshMore();
					}
				}
				return;
			}
			// A null or empty college list shows the no-data view.
			if (getModel().getResult() != null
					&& getModel().getResult().colleges != null
					&& getModel().getResult().colleges.size() > 0) {

				updateCollegeList();
			} else {

				showErrorView(ErrorType.NoData);
			}

		}

	}

	/**
	 * Replaces the adapter's data with the model's full list. Has is set to 1 when more pages
	 * remain and 0 when none do.
	 */
	private void updateCollegeList() {
		collegeAdapter.setColleges(getModel().getResult().colleges);
		hideErrorView();
		listView.setHas(getModel().hasMore() ? 1 : 0);

		if (getModel().getResult().colleges.size() > 1) {
			canCompare = true;
			headBar.getRightTextView().setTextColor(
					getResources().getColorStateList(
							R.color.header_bar_text_color_selector));

		} else {
			canCompare = false;
			headBar.getRightTextView().setTextColor(
					getResources().getColor(R.color.header_disenable_color));
		}

	}

	@Override
	public void onEvent(LoadDataErrorEvent event) {
		if (event != null && getEventKey() != null
				&& getEventKey().equals(event.getEventKey())) {
			// The base class handles the error first; any colleges the model still holds from an
			// earlier load are then shown again.
			super.onEvent(event);
			if (getModel().getResult() != null
					&& getModel().getResult().colleges != null
					&& getModel().getResult().colleges.size() > 0) {

				updateCollegeList();
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int postion,
			long id) {

		if (collegeAdapter != null) {
			// ListView positions count header rows, so they are subtracted. For example, with one
			// header, position 1 maps to college 0.
			College college = collegeAdapter.getCollege(postion - listView.getHeaderViewsCount());
			if (college != null) {

				ActivityNavigator.openCollegeDetail(getHostActivity(), college,
						college.college_id);
			}
		}
	}

}
