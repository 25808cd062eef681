/*
 * Loads major categories for up to three levels and reports the outcome through EventBus.
 * loadMajor either answers straight from the in-memory cache or queues a GET tagged with this
 * provider. The response listener stores non-empty lists under a key built from the same three
 * levels and then posts a success event; the error listener posts a failure event. Subscribers
 * read the list back with getMajors using the same levels. One instance lives in a holder, and
 * reset() cancels its requests, empties its cache and replaces it.
 */
package com.bratezo.superwish.model;

import com.android.volley.Request;
import com.bratezo.superwish.helper.ApiUrls;
import com.bratezo.superwish.bean.LoadMajorCategorizeEvent;
import com.bratezo.superwish.model.contact.Major;
import com.bratezo.superwish.model.contact.MajorListData;
import com.bratezo.superwish.network.GsonRequest;
import com.bratezo.superwish.network.RequestManager;
import com.bratezo.superwish.util.StringUtils;

import de.greenrobot.event.EventBus;

import java.util.LinkedHashMap;
import java.util.List;

import org.apache.http.util.TextUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 专业分类,从第1到3级分类
 */
public class MajorCategorizeProvider {
    /**
     * Query fragments for one, two or three levels; the first level is an int, and the others are
     * URL-encoded strings.
     */
    private static final String MAJOR_LEVEL_ONE = "first_level=%d";
    private static final String MAJOR_LEVEL_TWO = "first_level=%d&second_level=%s";
    private static final String MAJOR_LEVEL_THREE = "first_level=%d&second_level=%s&third_level=%s";

    /**
     * A null level is formatted as the text null, so getCachedKey(1, null, null) gives
     * major_1_null_null and getCachedKey(1, "A", null) gives major_1_A_null.
     */
    public static final String MAJOR_CACHE_KEY_FORMAT = "major_%d_%s_%s";
    /**
     * Entries stay until clear() or reset(), and the response listener puts only non-empty lists
     * here.
     */
    protected LinkedHashMap<String, List<Major>> cachedValues = new LinkedHashMap<>(20);

    MajorCategorizeProvider() {
    }

    /**
     * Used both for lookups and for storing responses, so the same three arguments map to the same
     * entry.
     */
    final String getCachedKey(int firstLevel, String secondLevel, String thirdLevel) {
        return String.format(MAJOR_CACHE_KEY_FORMAT, firstLevel, secondLevel, thirdLevel);
    }

    public static MajorCategorizeProvider getInstance() {
        return MajorCategorizeProviderHolder.instance;
    }

    private List<Major> getMajors(String key) {
        return cachedValues.get(key);
    }

    /**
     * Passes this provider as the tag, the same tag loadMajor queues its requests with.
     */
    public void cancel() {
        RequestManager.cancelAll(this);
    }

    public void clear() {
        cachedValues.clear();
    }

    /**
     * An empty or null secondLevel selects the one-level query and ignores thirdLevel; otherwise
     * an empty or null thirdLevel selects the two-level query. For example, (2, "B", null) gives
     * urlMajorList + first_level=2&second_level= followed by the encoded B.
     */
    protected String getAPIUrl(int firstLevel, String secondLevel, String thirdLevel) {
        return TextUtils.isEmpty(secondLevel) ?
            ApiUrls.urlMajorList + String.format(MAJOR_LEVEL_ONE, firstLevel) :
                (TextUtils.isEmpty(thirdLevel) ? ApiUrls.urlMajorList +
                String.format(MAJOR_LEVEL_TWO, firstLevel, StringUtils.urlEncodeSafe(secondLevel))
                    : ApiUrls.urlMajorList + String.format(MAJOR_LEVEL_THREE, firstLevel,
                StringUtils.urlEncodeSafe(secondLevel), StringUtils.urlEncodeSafe(thirdLevel)));
    }

    /**
     * Lookups never touch the network and return null when nothing has been cached for the given
     * levels.
     */
    public List<Major> getMajors(int firstLevel) {
        return getMajors(firstLevel, null);
    }

    public List<Major> getMajors(int firstLevel, String secondLevel) {
        return getMajors(firstLevel, secondLevel, null);
    }

    public List<Major> getMajors(int firstLevel, String secondLevel, String thirdLevel) {
        return getMajors(getCachedKey(firstLevel, secondLevel, thirdLevel));
    }

    public void loadMajor(int firstLevel) {
        loadMajor(firstLevel, null);
    }

    public void loadMajor(int firstLevel, String secondLevel) {
        loadMajor(firstLevel, secondLevel, null);
    }

    /**
     * A cached non-empty list posts the success event immediately, before this method returns;
     * otherwise the event arrives later from a listener. Calling again while a request is pending
     * queues another request, since nothing marks a load as in flight.
     */
    public void loadMajor(int firstLevel, String secondLevel, String thirdLevel) {
        List<Major> cachedList = getMajors(firstLevel, secondLevel, thirdLevel);
        if (cachedList != null && cachedList.size() > 0) {
            onLoadMajorCompleted(firstLevel, secondLevel, thirdLevel);
        } else {
            MajorListResponseListener responseListener =
                    new MajorListResponseListener(this, firstLevel, secondLevel, thirdLevel);
            MajorListErrorListener errorListener =
                    new MajorListErrorListener(this, firstLevel, secondLevel, thirdLevel);

            GsonRequest<MajorListData> dataRequest = new GsonRequest<>(Request.Method.GET,
                    getAPIUrl(firstLevel, secondLevel, thirdLevel), MajorListData.class, null, responseListener, errorListener);
            RequestManager.addToQueue(dataRequest, this);
        }
    }

    protected void onLoadDataError(int firstLevel, String secondLevel, String thirdLevel) {
        EventBus.getDefault().post(LoadMajorCategorizeEvent.buildFail(firstLevel, secondLevel, thirdLevel));
    }

    /**
     * The event carries only the levels, not the list, so subscribers must fetch the list with
     * getMajors.
     */
    protected void onLoadMajorCompleted(int firstLevel, String secondLevel, String thirdLevel) {
        EventBus.getDefault().post(LoadMajorCategorizeEvent.buildSuccess(firstLevel, secondLevel, thirdLevel));
    }

    public void reset() {
        MajorCategorizeProviderHolder.reset();
    }

    static class MajorCategorizeProviderHolder {

        public static MajorCategorizeProvider instance =
                new MajorCategorizeProvider();

        private MajorCategorizeProviderHolder() {
        }

        /**
         * Cancels the old instance's requests and empties its cache before replacing it; callers
         * that kept the old reference hold an object with an empty cache.
         */
        public static void reset() {
            if (instance != null) {
                instance.cancel();
                instance.clear();
                instance = new MajorCategorizeProvider();
            }
        }
    }

    /**
     * Captures the provider and the three levels so the response is stored under the same key
     * loadMajor looked up.
     */
    static class MajorListResponseListener implements Response.Listener<MajorListData> {
        final MajorCategorizeProvider provider;
        final int firstLevel;
        final String secondLevel;
        final String thirdLevel;

        MajorListResponseListener(MajorCategorizeProvider provider, int firstLevel, String secondLevel, String thirdLevel) {
            super();
            this.provider = provider;
            this.firstLevel = firstLevel;
            this.secondLevel = secondLevel;
            this.thirdLevel = thirdLevel;
        }

        @Override
        public void onResponse(MajorListData majorListData) {
            // A null or empty result is not cached, yet success is still posted below, so
            // getMajors can return null after a success event.
            if (majorListData != null && majorListData.majors != null && majorListData.majors.size() > 0) {
                provider.cachedValues.put(provider.getCachedKey(firstLevel, secondLevel, thirdLevel), majorListData.majors);
            }
            provider.onLoadMajorCompleted(firstLevel, secondLevel, thirdLevel);
        }
    }

    static class MajorListErrorListener implements Response.ErrorListener {
        final MajorCategorizeProvider provider;
        final int firstLevel;
        final String secondLevel;
        final String thirdLevel;

        MajorListErrorListener(MajorCategorizeProvider provider, int firstLevel, String secondLevel, String thirdLevel) {
            super();
            this.provider = provider;
            this.firstLevel = firstLevel;
            this.secondLevel = secondLevel;
            this.thirdLevel = thirdLevel;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            // Posts failure for the same levels; the VolleyError itself is not passed on.
            provider.onLoadDataError(firstLevel, secondLevel, thirdLevel);
        }
    }
}
