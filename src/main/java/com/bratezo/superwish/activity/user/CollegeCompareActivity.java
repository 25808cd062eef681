/*
 * Shows a side-by-side comparison of the colleges whose ids arrive in the intent, two colleges per
 * ViewPager page beside a shared list of row titles. The ids go into the singleton
 * CollegeCompareModel before the base class is created. When a LoadDataCompletedEvent with this
 * activity's key arrives, onEvent checks the status and pairs the compare item lists into
 * fragments. It then sizes the divider to the title rows and fills the title list, or else shows
 * the no-data view. The previous and next buttons step the pager one page.
 */
package com.bratezo.superwish.activity.user;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.activity.base.RefreshLoadMoreListActivity;
import com.bratezo.superwish.adapter.college.CollegeCompareAdapter;
import com.bratezo.superwish.fragment.user.CollegeCompareFragment;
import com.bratezo.superwish.helper.SessionExpiryHelper;
import com.bratezo.superwish.model.CollegeCompareModel;
import com.bratezo.superwish.model.base.LoadDataCompletedEvent;
import com.bratezo.superwish.model.base.ModelBase;
import com.bratezo.superwish.model.contact.CollegeCompareListData;
import com.bratezo.superwish.util.ScreenUtils;
import com.bratezo.superwish.view.error.ErrorType;

import java.util.ArrayList;
import java.util.List;

public class CollegeCompareActivity extends RefreshLoadMoreListActivity<CollegeCompareListData>
		implements View.OnClickListener {

	private CollegeCompareAdapter adapter;
	private ViewPager viewPager;
	private ListView titleListView;
	private ImageButton nextButton;
	private ImageButton lastButton;
	private View divisionView;
	/**
	 * Intent extra key for the int array of college ids to compare.
	 */
	public static final String COMPARE_IDS_EXTRA = "BUNDLE_COLLEGE_COMPARE_IDS";

	@Override
	protected int getLayoutId() {
		return R.layout.activity_college_compare;
	}

	@Override
	protected int getListViewId() {
		return 0;
	}

	@Override
	protected BaseAdapter createAdapter() {
		// Returns the field built in initViews, so it is null if the base class calls this before
		// initViews.
		return adapter;
	}

	@Override
	protected void initViews() {
		adapter = new CollegeCompareAdapter(this);
	}

	@Override
	protected ModelBase<CollegeCompareListData> getModel() {
		return CollegeCompareModel.getInstance();
	}

	@Override
	protected void initData() {
		// Ties the model's completion events to this activity's key, which onEvent filters on.
		CollegeCompareModel.getInstance().setEventKey(getEventKey());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.college_compare_last_btn:
			// ViewPager clamps the index, so previous on the first page or next on the last has no
			// effect.
			viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
			break;
		case R.id.college_compare_next_btn:
			viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    // The ids go on the model before super.onCreate, so they are in place for whatever the
	    // base class starts during creation.
	    int[] compareIds = getIntent().getIntArrayExtra(COMPARE_IDS_EXTRA);
        CollegeCompareModel.getInstance().setCollegeIds(compareIds);
		super.onCreate(savedInstanceState);
		// The loading view stays until onEvent hides it or swaps it for the no-data view.
		showErrorView(ErrorType.Loading);
		viewPager = (ViewPager) findViewById(R.id.college_compare_viewpager);
		titleListView = (ListView) findViewById(R.id.college_compare_title_listview);
		nextButton = (ImageButton) findViewById(R.id.college_compare_next_btn);
		lastButton = (ImageButton) findViewById(R.id.college_compare_last_btn);
		divisionView = findViewById(R.id.college_compare_division);
		nextButton.setOnClickListener(this);
		lastButton.setOnClickListener(this);
		titleListView.setAdapter(adapter);
		viewPager.setOnPageChangeListener(new CollegeCompareActivityPageListener(this));
	}

	@Override
	protected boolean shouldLoadFromCache() {
		// Opts out of loading from cache in the base class.
		return false;
	};

	/**
	 * Rebuilt on each matching event and handed to the pager adapter.
	 */
	List<Fragment> fragments = new ArrayList<Fragment>();

	@Override
	protected String getEventKey() {
		return CollegeCompareActivity.class.getSimpleName();
	}

	@Override
	public void onEvent(LoadDataCompletedEvent event) {

		// Only events carrying this activity's key are handled.
		if (event != null && getEventKey() != null
				&& getEventKey().equals(event.getEventKey())) {
			if (getModel() != null && getModel().getResult() != null) {
				SessionExpiryHelper.handleStatusCode(this, getModel()
						.getResult().getStatus(), getModel()
						.getResult().getErrorInfo());
			}
			switch (event.getType()) {
			case LoadMore:
				listView.setHas(getModel().hasMore() ? 1 : 0);
				break;

			default:
				break;
			}

			if (getModel().getResult() != null
					&& getModel().getResult().compare != null
					&& getModel().getResult().compare.size() > 0) {
				hideErrorView();
				List<String> titleList = getModel().getResult().getKeys();
				// Cleared first so a repeated event rebuilds the pages instead of adding to the
				// old ones.
				fragments.clear();
				// One page per pair. With 3 colleges, ceil(3 / 2.0) = 2: page 0 gets items 0 and
				// 1, and page 1 gets item 2 with values2 left null.
				for (int i = 0; i < Math.ceil(getModel().getResult()
						.getCurrentSize() / 2.0); i++) {
					List<String> values1 = getModel().getResult()
							.getCompareItemList().get(i * 2);
					List<String> values2 = null;
					if (i * 2 + 1 < getModel().getResult()
							.getCompareItemList().size()) {
						values2 = getModel().getResult().getCompareItemList()
								.get(i * 2 + 1);
					}

					for (int j = 0; j < values1.size(); j++) {
					}
					if (values2 != null && values2.size() > 0) {
						for (int j = 0; j < values2.size(); j++) {
						}
					}
					fragments.add(CollegeCompareFragment.newInstance(values1,
							values2));
				}

				viewPager.setAdapter(new CollegeComparePagerAdapter(this,
						getSupportFragmentManager(), fragments));

				LayoutParams layParams = divisionView.getLayoutParams();
				// Each title row counts as 42 dp, so 10 titles give a 420 dp divider, converted to
				// pixels and set on the existing params object.
				layParams.height = ScreenUtils
						.dpToPx(this, titleList.size() * 42); // view的高度
				adapter.setData(titleList);

			} else {
				showErrorView(ErrorType.NoData);
			}
		}
	}

}
