/*
 * Volley error listener for paper-read requests. It only prints the stack trace of a non-null
 * error and leaves the UI unchanged.
 */
package com.bratezo.superwish.fragment.college;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorLogListener implements Response.ErrorListener {
	final CollegeRelativeInfoSubFragment fragment;
	
	ErrorLogListener(CollegeRelativeInfoSubFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (error != null) {
			error.printStackTrace();
		}
	}

}
