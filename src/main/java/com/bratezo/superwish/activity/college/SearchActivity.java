/*
 * Search screen shared by school and major search. skipMark, read from the launching intent,
 * decides what a chosen query does: mark 1003 opens the college list, and any other mark returns
 * the query as the result. Mark 1001 also switches searchType to 2. Chosen queries from tags and
 * history rows end in submitQuery or openCollegeList, which hide the keyboard, save the query in
 * the background and finish. History saving and clearing run on the shared thread pool, and the
 * history block starts hidden and is shown only when updateHistoryVisibility receives a non-empty
 * list.
 */
package com.bratezo.superwish.activity.college;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.activity.base.BaseActivity;
import com.bratezo.superwish.adapter.major.SearchHistoryAdapter;
import com.bratezo.superwish.util.ThreadPoolManager;
import com.bratezo.superwish.view.widget.EditTextWithDel;
import com.bratezo.superwish.view.widget.InScrollListView;

import java.util.List;

public class SearchActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	/**
	 * Extra key that carries the query, both in the result and in the intent for
	 * CollegeListActivity.
	 */
	public static final String QUERY_KEY = "key_query";
	int skipMark;
	private View divisionLine;
	private TextView historyTag;
	private InScrollListView historyListView;
	private ScrollView searchContainer;
	private TextView deleteButton;
	EditTextWithDel searchInput;
	private TextView.OnEditorActionListener editorActionListener = new SearchEditorActionListener(this);
	private View.OnClickListener clickListener = new SearchClickListener(this);

	private View.OnClickListener tagClickListener = new PopularTagClickListener(this);
	SearchHistoryAdapter historyAdapter;
	/**
	 * Defaults to 1 and becomes 2 only when skipMark is 1001. Saved history rows, clearing and
	 * analytics names all follow it.
	 */
	int searchType = 1;
	
	private void initViews() {
		searchInput = (EditTextWithDel) findViewById(R.id.search_bar_input);
		
		deleteButton = (TextView) findViewById(R.id.delete_btn);
		
		historyTag = (TextView) findViewById(R.id.history_tag);
		divisionLine = findViewById(R.id.activity_college_searchactivity_division_line);
		
		historyListView = (InScrollListView) findViewById(R.id.searchactivity_history_listview);
		historyListView.setOnItemClickListener(this);
		historyAdapter = new SearchHistoryAdapter(this);
		historyListView.setAdapter(historyAdapter);

		searchContainer = (ScrollView) findViewById(R.id.searchactivity_search_container);

		searchInput.setOnEditorActionListener(editorActionListener);
		findViewById(R.id.cancel_button).setOnClickListener(clickListener);
		deleteButton.setOnClickListener(clickListener);
		// The history block starts hidden and is shown only through updateHistoryVisibility.
		searchContainer.setVisibility(View.GONE);

		// Called last, after the adapter is attached.
		loadSearchHistory();
	}


	void updateHistoryVisibility(List<String> historyList) {
		// The null check lets this run before the views are bound; a null or empty list hides the
		// block.
		if (searchContainer != null) {
			searchContainer
					.setVisibility(historyList != null && historyList.size() > 0 ? View.VISIBLE
							: View.GONE);
		}
	}

	private void loadSearchHistory() {
		ThreadPoolManager.getInstance().enqueue(new SearchHistoryLoadTask(this));
	}

	final void clearHistory() {
		// The list in the UI is emptied at once, while the stored rows are removed on a worker
		// thread.
		historyAdapter.clear();
		searchContainer.setVisibility(View.GONE);
		ThreadPoolManager.getInstance().enqueue(new SearchHistoryLoader(this));
	}

	private void saveHistory(String query) {
		// Empty queries are neither saved nor submitted.
		if (TextUtils.isEmpty(query)) {
			return;
		}
		ThreadPoolManager.getInstance().enqueue(new SearchHistorySaver(this, query));
	}

	final void submitQuery(String query) {
		if (TextUtils.isEmpty(query)) {
			return;
		}
		hideKeyboard();
		saveHistory(query);
		Intent intent = new Intent();
		intent.putExtra(QUERY_KEY, query);
		// The caller reads RESULT_OK together with the QUERY_KEY extra. An empty query returns
		// early without finishing.
		setResult(RESULT_OK, intent);
		finish();
	}
	
	final void openCollegeList(String query) {
		if (TextUtils.isEmpty(query)) {
			return;
		}
		hideKeyboard();
		saveHistory(query);
		Intent intent = new Intent(this, CollegeListActivity.class);
		intent.putExtra(QUERY_KEY, query);
		intent.putExtra("from", 10002);
		startActivity(intent);
		finish();
	}
	
	/**
	 * Edges count as outside because the bounds checks are strict. A null or non-EditText view
	 * gives false, so the keyboard is not hidden when focus is on anything else.
	 */
	public boolean isTouchOutsideEditText(View v, MotionEvent event) {
		boolean touchEditText = false;
		if (v!= null && (v instanceof EditText)) {
			// The view's window position is compared with the event's x and y. For example, a
			// field at left 40 and width 600 counts x values from 41 to 639 as inside.
			int leftTop[] = {0, 0};
			//获取输入框当前的location位置  
			v.getLocationInWindow(leftTop);
			int left = leftTop[0];
			int top = leftTop[1];
			int bottom = top + v.getHeight();
			int right = left + v.getWidth();
			if (event.getX() > left && event.getX() < right
					&& event.getY() > top && event.getY() < bottom) {
				// Click inside EditText Area.
				touchEditText = true;
			}
		}
		// Only a focused EditText can be touched outside of.
		return v instanceof EditText && !touchEditText;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Both branches pass the event on; the only difference is that a finger lift outside the
		// focused field also hides the keyboard.
		boolean ret = false;
		//抬起手指且点在输入框外时，收起软键盘  
        if (event.getAction() == MotionEvent.ACTION_UP && isTouchOutsideEditText(getCurrentFocus(), event)) {
        	hideKeyboard();
        	ret = super.dispatchTouchEvent(event);
        } else {
        	ret = super.dispatchTouchEvent(event);
        }
        return ret;
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_view);
		//从什么地方进入
		skipMark = getIntent().getIntExtra("skipMark", 10086);
		// A missing extra falls back to 10086, which keeps searchType at 1.
		if (skipMark == 1001) {
			searchType = 2;
		}
		initViews();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The history item text comes straight from the adapter and follows the same 1003 rule as
		// the tags.
		String item = (String) parent.getAdapter().getItem(position);
		
		
		if (this.skipMark == 1003) {
			openCollegeList(item);
        } else {
        	submitQuery(item);
		}
		
		if (this.searchType == 1) {
			SuperwishApplication.getAnalytics().onEvent("PopularSchoolSearch");
		} else {
			SuperwishApplication.getAnalytics().onEvent("PopularMajorSearch");
		}
	}
}
