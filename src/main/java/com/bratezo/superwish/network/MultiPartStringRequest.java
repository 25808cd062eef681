/*
 * A Volley request that gathers file and text parts for a multipart upload and delivers the raw
 * response body as a String. MultiPartStack reads the two maps and the boundary to build the body.
 * getBodyContentType advertises that same boundary, which is fixed once when the request is
 * created.
 */
package com.bratezo.superwish.network;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.bratezo.superwish.util.AppLog;
import com.bratezo.superwish.util.NetworkUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class MultiPartStringRequest extends Request<String> implements MultiPartRequest {
    private final Response.Listener<String> responseListener;
    /**
     * putFile and putString store into these maps, and the getters return the maps themselves. A
     * repeated key therefore replaces the earlier value, and changes made through a getter's map
     * reach the upload.
     */
    private Map<String, File> fileParams = new HashMap<String, File>();
    private Map<String, String> stringParams = new HashMap<String, String>();
    private String boundary = NetworkUtil.generateBoundary();

    public MultiPartStringRequest(final int method,
                                  final String url,
                                  final Response.Listener<String> listener,
                                  final Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        responseListener = listener;
    }

    @Override
    public Map<String, File> getFiles() {
        return fileParams;
    }

    protected void notifyResponse(final String response) {
        if (responseListener != null) {
            responseListener.onResponse(response);
        }
    }

    @Override
    public void putFile(final String key, final File file) {
        fileParams.put(key, file);
    }

    @Override
    public void putString(final String key, final String value) {
        stringParams.put(key, value);
    }

    @Override
    public Map<String, String> getStrings() {
        return stringParams;
    }

    public String getBoundary() {
        return boundary;
    }

    /**
     * Decodes with the header charset, falling back to the platform default charset when that
     * charset name is unsupported. It never yields an error response, so a body Volley accepts
     * reaches the listener as text.
     */
    @Override
    protected Response<String> parseNetworkResponse(final NetworkResponse response) {
        String parsed;
        try {
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (final UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        if (AppLog.debugEnabled) {
            AppLog.logDebug("MultiPartStringRequest", "url=" + getUrl() + "; response=" + parsed);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(final String response) {
        notifyResponse(response);
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; charset=UTF-8; boundary=" + boundary;
    }
}
