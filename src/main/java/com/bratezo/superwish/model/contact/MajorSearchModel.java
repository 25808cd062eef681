/*
 * Provides one shared model that fetches major search results. getInstance returns the holder's
 * instance, getDataRequest builds the request that DetailBaseModel sends, and GsonRequest parses
 * the reply into MajorSearchData. reset cancels and clears the current instance and replaces it,
 * so callers must call getInstance again afterwards instead of keeping the old reference.
 */
package com.bratezo.superwish.model.contact;

import com.android.volley.Request;
import com.android.volley.Response;
import com.bratezo.superwish.helper.ApiUrls;
import com.bratezo.superwish.model.base.DetailBaseModel;
import com.bratezo.superwish.network.GsonRequest;

/**
 * 专业数据搜索模型
 */
public class MajorSearchModel extends DetailBaseModel<MajorSearchData> {

	/**
	 * Package-private so that other code goes through getInstance.
	 */
	MajorSearchModel() {

	}

	public static MajorSearchModel getInstance() {
		return MajorSearchModelHolder.instance;
	}

	@Override
	protected GsonRequest<MajorSearchData> getDataRequest(String urlParam, 
			Response.Listener<MajorSearchData> listener, Response.ErrorListener errorListener) {
		// Sends a GET to the formatted search url and maps the response body to MajorSearchData.
		return new GsonRequest<MajorSearchData>(Request.Method.GET,
				getAPIUrl(urlParam), MajorSearchData.class, null, listener,
				errorListener);
	}
	
	public void reset() {
		MajorSearchModelHolder.reset();
	}
	
	static class MajorSearchModelHolder {
		
		private MajorSearchModelHolder() {}
		
		/**
		 * Created when the holder class is first initialized, which happens on the first
		 * getInstance or reset call.
		 */
		public static MajorSearchModel instance = new MajorSearchModel();
		
		public static void reset() {
			if (instance != null) {
				instance.cancel();
				instance.clear();
				instance = new MajorSearchModel();
			}
		}
	}

	protected String getAPIUrl(String majorName) {
		// The major name fills the format specifier in urlMajorSearch verbatim.
		return String.format(ApiUrls.urlMajorSearch, majorName);
	}

}
