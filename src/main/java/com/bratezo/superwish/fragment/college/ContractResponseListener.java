/*
 * Handles a successful paper-read response. A non-null ContractBase increments the view count on
 * the Paper given at construction, then posts ContractUpdateRunnable to the main handler so the
 * list redraws.
 */
package com.bratezo.superwish.fragment.college;

import com.android.volley.Response;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.model.contact.ContractBase;
import com.bratezo.superwish.model.contact.Paper;

class ContractResponseListener implements Response.Listener {
	final CollegeRelativeInfoSubFragment fragment;
	final Paper paper;

	ContractResponseListener(CollegeRelativeInfoSubFragment fragment, Paper paper) {
		this.fragment = fragment;
		this.paper = paper;
	}

	public void handleContract(ContractBase contract) {
		if (contract != null) {
			paper.paper_views++;
			SuperwishApplication.getMainHandler().post(new ContractUpdateRunnable(this));
		}
	}

	@Override
	public void onResponse(Object response) {
		// This is a raw listener, so the response is cast to ContractBase.
		handleContract((ContractBase) response);

	}
}
