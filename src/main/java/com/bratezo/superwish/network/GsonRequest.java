/*
 * A Volley request that sends optional form params and turns the response body into an object of a
 * given class with Gson. The constructor sets the retry policy and, for https urls, installs
 * process-wide TLS defaults. getHeaders adds per-call device headers to a copy of a shared map.
 * parseNetworkResponse decodes on Volley's worker thread, and deliverResponse hands the result to
 * the listener.
 */
package com.bratezo.superwish.network;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.util.AppLog;
import com.bratezo.superwish.util.AppUtils;
import com.bratezo.superwish.util.DeviceUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class GsonRequest<T> extends Request<T> {
    private final Gson gson = new Gson();
    private final Class<T> clazz;
    private final Map<String, String> params;
    private final Response.Listener<T> listener;

    /**
     * One map shared by every request. getHeaders returns a per-request copy of it each
     * time.
     */
    public static Map<String, String> defaultHeaders = AppUtils.getDeviceParams();

    /**
     * GET with no params, so getParams returns null and Volley sends no body.
     */
    public GsonRequest(final String url, final Class<T> clazz, final Response.Listener<T> listener, final Response.ErrorListener errorListener) {
        this(Method.GET, url, clazz, null, listener, errorListener);
    }

    public GsonRequest(
            final int method,
            final String url,
            final Class<T> clazz,
            final Map<String, String> params,
            final Response.Listener<T> listener,
            final Response.ErrorListener errorListener
    ) {
        super(method, url, errorListener);
        this.clazz = clazz;
        this.params = params;
        this.listener = listener;

        // SystemTrustManager.install replaces the HttpsURLConnection default socket factory and
        // hostname verifier for the whole process. It runs again for every https request built.
        if (url.startsWith("https")) {
            SystemTrustManager.install();
        }

        // The first timeout is 8000 ms, with up to 3 retries. With DEFAULT_BACKOFF_MULT of 1, each
        // retry doubles the timeout, so the tries wait 8, 16, 32 and 64 seconds.
        setRetryPolicy(new DefaultRetryPolicy(
                8000,
                3,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    @Override
    protected void deliverResponse(final T response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        // The timestamp and BSSID are refreshed on each call, in a copy of the shared map.
        final Map<String, String> headers = new HashMap<>(defaultHeaders);
        headers.put("tm", String.valueOf(System.currentTimeMillis()));
        headers.put("bssid", DeviceUtils.getWifiBssid(SuperwishApplication.getAppContext()));
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        // Both param getters hand back the map given to the constructor, which may be null. Volley
        // encodes a non-empty map as the form body.
        if (AppLog.debugEnabled) {
            AppLog.logDebug("GsonRequest", "getParams " + "[params=" + params + "] ");
        }
        return params;
    }

    @Override
    protected Map<String, String> getPostParams() {
        if (AppLog.debugEnabled) {
            AppLog.logDebug("GsonRequest", "getPostParams " + "[params=" + params + "] ");
        }
        return params;
    }

    @Override
    protected Response<T> parseNetworkResponse(final NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header. Encoding and Gson failures both
            // become a ParseError for the error listener. An empty body parses to null and is
            // delivered as a success.
            final String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            if (AppLog.debugEnabled) {
                AppLog.logDebug("GsonRequest", "[url=" + getUrl() + "] " + json);
            }
            T result = gson.fromJson(json, clazz);
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return Response.error(new ParseError(e));
        }
    }
}
