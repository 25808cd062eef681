/*
 * A Volley error listener that prints the stack trace of a non-null error and does nothing else,
 * so the caller sees no failure.
 */
package com.bratezo.superwish.helper;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class LogErrorListener implements Response.ErrorListener {
	@Override
	public void onErrorResponse(VolleyError error) {
		if (error != null) {
			error.printStackTrace();
		}
	}
}
