/*
 * Shows two lists of batch entries for the signed-in user's province, loaded through
 * BatchDataModel, with a province picker that can be shown over them and hidden again. onCreate
 * reads the province and URL-encodes it into batchCode. It then builds the views, shows a loading
 * state, asks the model to load and registers with EventBus. The model answers with completed or
 * error events, and each handler acts only when the event key equals batchCode. A matching result
 * either fills both adapters from the model's cached BatchData or selects an error view. The
 * picker's click, toggle and item listeners are separate classes that each receive this activity.
 */
package com.bratezo.superwish.activity.college;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.activity.base.BaseActivity;
import com.bratezo.superwish.adapter.batch.ScienceBatchAdapter;
import com.bratezo.superwish.adapter.college.ProvinceAdapter;
import com.bratezo.superwish.model.BatchDataModel;
import com.bratezo.superwish.model.SchoolDataProvider;
import com.bratezo.superwish.model.SignInUser;
import com.bratezo.superwish.model.base.LoadDataCompletedEvent;
import com.bratezo.superwish.model.base.LoadDataErrorEvent;
import com.bratezo.superwish.model.contact.BatchData;
import com.bratezo.superwish.model.contact.BatchData.Batch;
import com.bratezo.superwish.util.NetworkUtil;
import com.bratezo.superwish.util.StringUtils;
import com.bratezo.superwish.view.error.ErrorType;
import com.bratezo.superwish.view.widget.HeadBar;
import com.bratezo.superwish.view.widget.NoScrollListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.util.TextUtils;

public class BatchQueryActivity extends BaseActivity {

	private HeadBar headBar;
	private ListView provinceList;
	/**
	 * Latest data read from the model for batchCode; null until the first matching completed
	 * event.
	 */
	private BatchData batchData;
	private NoScrollListView scienceList, artsList;
	private ScienceBatchAdapter scienceAdapter, artsAdapter;
	private List<Batch> scienceBatches,artsBatches;

	List<String> provinceNames;
	ProvinceAdapter provinceAdapter;
	String province;
	/**
	 * One key serves both to request data and to filter incoming events, so it must be set in
	 * onCreate before refreshData or any event handler runs.
	 */
	String batchCode;
	View provinceContainer;

	ImageView selectProvinceButton;
	TextView provinceText;

	private ViewGroup getContentView() {
		return (ViewGroup) findViewById(android.R.id.content);
	}

	/**
	 * Expects province to be set already, because it marks the adapter's selected row and picks
	 * the label text: the known-location format filled with the province, or the unknown-location
	 * string when the province is empty.
	 */
	private void initViews() {
		headBar = (HeadBar) findViewById(R.id.activity_college_batchquery_headbar);
		headBar.getRightTextView().setSingleLine(true);
		provinceContainer = findViewById(R.id.view_batchquery_province_container);
		provinceContainer.setOnClickListener(new 
				BatchQueryHideListener(this));

		provinceList = (ListView) findViewById(R.id.view_college_batchquery_provice);
		provinceNames = SchoolDataProvider.getInstance().loadProvinces(this);
		provinceAdapter = new ProvinceAdapter(this);
		provinceAdapter.setProvinces(provinceNames, province);
		provinceList.setAdapter(provinceAdapter);
		provinceList.setOnItemClickListener(new 
				BatchQueryItemClickListener(this));
		
		headBar.setOnHeadBarClickListener(new 
				BatchQuerySlideListener(this));
		scienceList = (NoScrollListView) findViewById(R.id.fragment_college_sciencebatchfragment_sciencelist);
		artsList = (NoScrollListView) findViewById(R.id.fragment_college_sciencebatchfragment_artslist);
		scienceAdapter = new ScienceBatchAdapter(this);
		artsAdapter = new ScienceBatchAdapter(this);
		scienceList.setAdapter(scienceAdapter);
		artsList.setAdapter(artsAdapter);
		selectProvinceButton = (ImageView) findViewById(R.id.batchqueryactivity_select_province);
		selectProvinceButton.setOnClickListener(
				new BatchQueryToggleListener(this));
		provinceText = (TextView) findViewById(R.id.batchqueryactivity_province);
		if (!TextUtils.isEmpty(province)) {
			provinceText.setText(String.format(
					getString(R.string.batchqueryactivity_location_known),
					province));
		} else {
			provinceText.setText(getString(R.string.batchqueryactivity_location_unknown));
		}
	}

	private String getEventKey() {
		return batchCode;
	}

	@Override
	protected void refreshData() {
		BatchDataModel.getInstance().loadData(batchCode);
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open province picker; only when the picker is not visible does back
		// leave the activity.
		if(provinceContainer.getVisibility() == View.VISIBLE){
			provinceContainer.setVisibility(View.GONE);
		}else{
			super.onBackPressed();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both lists start empty and are replaced once the first load result arrives.
		scienceBatches = new ArrayList<Batch>();
		artsBatches = new ArrayList<Batch>();
		setContentView(R.layout.activity_college_batchqueryactivity);
		province = SignInUser.getInstance().getUserProvince();
		// The event key is the URL-encoded province, so events are matched against the encoded
		// string, not the raw province.
		batchCode = StringUtils.urlEncodeSafe(province);
		
		initViews();
		// The error view is attached to the root content view, reset, and then put in the loading
		// state until a load event arrives.
		addErrorView(getContentView(), null);
		hideErrorView();
		showErrorView(ErrorType.Loading);

		BatchDataModel.getInstance().loadData(batchCode);

		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	public void onEvent(LoadDataCompletedEvent event) {
		// Events with a null key or a different key are ignored; only results for this activity's
		// batchCode are used.
		if (event != null && event.getEventKey() != null
				&& event.getEventKey().equals(getEventKey())) {
			hideErrorView();
			batchData = BatchDataModel.getInstance().getData(
					getEventKey());
			// A completed load with no cached data for the key shows the no-data state instead of
			// empty lists.
			if (batchData == null) {
				showErrorView(ErrorType.NoData);
				return;
			}
			// The old lists are cleared and then replaced by the new BatchData's lists: li_pici
			// feeds the science adapter and wen_pici feeds the arts adapter.
			if(artsBatches!=null){	
				artsBatches.clear();
			}
			if(scienceBatches!=null){
				scienceBatches.clear();
			}
			scienceBatches = batchData.li_pici;
			artsBatches =batchData.wen_pici;		
			scienceAdapter.setBatches(scienceBatches);
			artsAdapter.setBatches(artsBatches);
		}
	}

	public void onEvent(LoadDataErrorEvent event) {
		if (event != null && event.getEventKey() != null
				&& event.getEventKey().equals(getEventKey())) {
			// The error display depends on connectivity: with no network it shows the network
			// state, otherwise a general error.
			if (!NetworkUtil.isNetworkAvailable(SuperwishApplication
					.getAppContext())) {
				showErrorView(ErrorType.NetworkNotAvailable);
			} else {
				showErrorView(ErrorType.Error);
			}
		}	
	}
}
