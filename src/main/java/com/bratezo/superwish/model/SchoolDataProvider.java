/*
 * Serves province, city and district name lists from a bundled area.json asset and fetches school
 * lists over HTTP, caching each result in memory. The asset is parsed once into a shared
 * JSONObject on the first lookup. Each level then reads an array from it by key: provinces under
 * "province", and cities and districts under the parent code passed in. Those three lookups return
 * their results directly. loadSchools instead answers later by posting a LoadSchoolEvent or
 * LoadDataErrorEvent on the default EventBus, tagged with a key built from its three arguments.
 * One instance is shared through SchoolDataProviderHolder, and reset swaps in a fresh one with
 * empty caches.
 */
package com.bratezo.superwish.model;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratezo.superwish.bean.LoadSchoolEvent;
import com.bratezo.superwish.config.AppConfig;
import com.bratezo.superwish.helper.ApiUrls;
import com.bratezo.superwish.model.base.LoadDataErrorEvent;
import com.bratezo.superwish.model.base.LoadDataType;
import com.bratezo.superwish.model.contact.SchoolData;
import com.bratezo.superwish.network.GsonRequest;
import com.bratezo.superwish.network.RequestManager;
import com.bratezo.superwish.util.file.FileUtils;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SchoolDataProvider {
    private static final String PROVINCE_KEY = "province";
    /**
     * Parsed area.json. It stays null when reading or parsing fails, so the next lookup tries to
     * load it again.
     */
    private JSONObject areaJSONObject;
    /**
     * Assigned only when a non-empty array is found, so after a lookup it is either null or
     * non-empty.
     */
    private List<String> provinces;
    /**
     * Maps a parent code to its city names. Only non-empty lists are stored, so an empty result is
     * never cached and is looked up again on every call.
     */
    private HashMap<String, List<String>> cachedCities;
    /**
     * Maps a parent code to its district names, filled under the same non-empty rule as the city
     * cache.
     */
    private HashMap<String, List<String>> cachedDistricts;
    /**
     * Maps the concatenated area, city and type key to the school names returned by the server.
     */
    private HashMap<String, List<String>> cachedSchools;

    /**
     * Package-private so the holder can build instances, while callers in other packages go
     * through getInstance.
     */
    SchoolDataProvider() {
    }

    public static SchoolDataProvider getInstance() {
        return SchoolDataProviderHolder.instance;
    }

    /**
     * Any exception while reading or parsing leaves the field null, so the lookups return null
     * instead of throwing.
     */
    private void initJSONObject(Context context) {
        if (areaJSONObject == null) {
            try {
                String json = FileUtils.readAssetString(context, "area.json");
                areaJSONObject = new JSONObject(json);
            } catch (Exception e) {
                areaJSONObject = null;
            }
        }
    }

    /**
     * Replaces the shared instance, which drops all caches and the parsed asset; references that
     * callers already hold keep the old instance.
     */
    public static void reset() {
        SchoolDataProviderHolder.reset();
    }

    /**
     * Returns the cached list itself, so a caller that edits it changes later results. Null means
     * the asset failed to load, the code is absent, or its array is empty.
     */
    public List<String> loadCities(Context context, String parentCode) {
        if (cachedCities != null && cachedCities.get(parentCode) != null && cachedCities.get(parentCode).size() > 0) {
            return cachedCities.get(parentCode);
        }
        List<String> cities;
        try {
            initJSONObject(context);
            if (areaJSONObject == null) {
                return null;
            }
            JSONArray areaJSONArray = areaJSONObject.optJSONArray(parentCode);
            if (areaJSONArray != null && areaJSONArray.length() > 0) {
                cities = new ArrayList<>();
                int length = areaJSONArray.length();
                for (int i = 0; i < length; i++) {
                    cities.add(areaJSONArray.optString(i));
                }
                if (cachedCities == null) {
                    cachedCities = new HashMap<>();
                }
                cachedCities.put(parentCode, cities);
                return cities;
            } else {
                return null;
            }
        } catch (Exception e) {
            cities = null;
        }
        return cities;
    }

    /**
     * Same lookup as loadCities against a separate cache. Both read the same JSON object, so the
     * code passed in alone decides which level comes back.
     */
    public List<String> loadDistricts(Context context, String parentCode) {
        if (cachedDistricts != null && cachedDistricts.get(parentCode) != null && cachedDistricts.get(parentCode).size() > 0) {
            return cachedDistricts.get(parentCode);
        }
        List<String> districts;
        try {
            initJSONObject(context);
            if (areaJSONObject == null) {
                return null;
            }
            JSONArray areaJSONArray = areaJSONObject.optJSONArray(parentCode);
            if (areaJSONArray != null && areaJSONArray.length() > 0) {
                districts = new ArrayList<>();
                int length = areaJSONArray.length();
                for (int i = 0; i < length; i++) {
                    districts.add(areaJSONArray.optString(i));
                }
                if (cachedDistricts == null) {
                    cachedDistricts = new HashMap<>();
                }
                cachedDistricts.put(parentCode, districts);
                return districts;
            } else {
                return null;
            }
        } catch (Exception e) {
            districts = null;
        }
        return districts;
    }

    /**
     * Returns null when the asset cannot be read or the "province" array is missing or empty;
     * otherwise it returns the cached non-empty list.
     */
    public List<String> loadProvinces(Context context) {
        if (provinces != null && provinces.size() > 0) {
            return provinces;
        }
        try {
            initJSONObject(context);
            if (areaJSONObject == null) {
                return provinces;
            }
            JSONArray areaJSONArray = areaJSONObject.optJSONArray(PROVINCE_KEY);
            if (areaJSONArray != null && areaJSONArray.length() > 0) {
                provinces = new ArrayList<>();
                int length = areaJSONArray.length();
                for (int i = 0; i < length; i++) {
                    provinces.add(areaJSONArray.optString(i));
                }
                return provinces;
            } else {
                return provinces;
            }
        } catch (Exception e) {
        }
        return provinces;
    }

    /**
     * Never returns data directly. A cache hit posts a LoadSchoolEvent at once on the calling
     * thread; otherwise a GET request is queued and the listeners below post the outcome later.
     */
    public void loadSchools(String university_area, String university_city, String university_type) {
        // The same key serves the cache and the posted events; for example, area "A", city "B" and
        // type "C" give the key "ABC".
        final String key = university_area + university_city + university_type;
        if (cachedSchools != null && cachedSchools.get(key) != null && cachedSchools.get(key).size() > 0) {
            onLoadDataFromCacheCompleted(key, cachedSchools.get(key));
            return;
        }
        Response.Listener<SchoolData> listener = new Response.Listener<SchoolData>() {
            @Override
            public void onResponse(SchoolData result) {
                onLoadDataCompleted(result, key);
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onLoadDataError(key, error);
            }
        };
        // Each part is URL-encoded before it goes into the URL template, passed in the order area,
        // city, type.
        try {
            String encodedUniversityArea = URLEncoder.encode(university_area, "UTF-8");
            String encodedUniversityCity = URLEncoder.encode(university_city, "UTF-8");
            String encodedUniversityType = URLEncoder.encode(university_type, "UTF-8");
            String url = String.format(ApiUrls.urlSchools, encodedUniversityArea, encodedUniversityCity, encodedUniversityType);
            GsonRequest request = new GsonRequest(Request.Method.GET, url, SchoolData.class, null, listener, errorListener);
            RequestManager.addToQueue(request, this);
        } catch (UnsupportedEncodingException e) {
            if (AppConfig.DEBUG) {
                e.printStackTrace();
            }
        }
    }

    /**
     * An empty or missing list is not cached, so the next call with the same key goes to the
     * network again. The event is still posted, and it carries null when no data came back.
     */
    protected void onLoadDataCompleted(SchoolData data, String key) {
        if (data != null && data.getSchools() != null && data.getSchools().size() > 0) {
            if (cachedSchools == null) {
                cachedSchools = new HashMap<>();
            }
            cachedSchools.put(key, data.getSchools());
        }
        EventBus.getDefault().post(LoadSchoolEvent.build(key, data == null ? null : data.getSchools()));
    }

    /**
     * Failures are reported as a Refresh-type load error under the request's key, so subscribers
     * can match the error to their request.
     */
    protected void onLoadDataError(String key, Exception error) {
        EventBus.getDefault().post(LoadDataErrorEvent.build(key, LoadDataType.Refresh, error));
    }

    /**
     * Cache hits produce the same event type as network results, so subscribers handle both the
     * same way.
     */
    protected void onLoadDataFromCacheCompleted(String key, List<String> schools) {
        EventBus.getDefault().post(LoadSchoolEvent.build(key, schools));
    }
}
