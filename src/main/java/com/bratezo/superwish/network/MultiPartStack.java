/*
 * A Volley HTTP stack that sends requests implementing MultiPartRequest through Apache HttpClient
 * with a multipart/form-data body, and passes all other requests to HurlStack. For a multipart
 * request, performRequest calls executeRequest. executeRequest builds the method-specific request
 * in createHttpRequest, which attaches the body through addMultipartEntity. It then sets headers,
 * runs the request on a new client and shuts that client down afterwards.
 */
package com.bratezo.superwish.network;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpClientStack;
import com.android.volley.toolbox.HurlStack;
import com.bratezo.superwish.util.AppLog;
import com.bratezo.superwish.util.NetworkUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class MultiPartStack extends HurlStack {
    private static final String TAG = MultiPartStack.class.getSimpleName();
    private static final String CONTENT_TYPE_HEADER = "Content-Type";

    /**
     * Maps the Volley method code to an Apache request. POST and PUT get the multipart entity,
     * while GET, DELETE and PATCH get no body. An unknown method code throws
     * IllegalStateException.
     */
    static HttpUriRequest createHttpRequest(
            final Request<?> request,
            final Map<String, String> additionalHeaders
    ) throws AuthFailureError {
        HttpUriRequest result = null;
        switch (request.getMethod()) {
            // Legacy method: a non-null getBody makes it a POST with that raw body, otherwise it
            // is sent as a GET.
            case Request.Method.DEPRECATED_GET_OR_POST: {
                final byte[] postBody = request.getBody();
                if (postBody != null) {
                    // Create a POST request if the request has a body.
                    HttpPost postRequest = new HttpPost(request.getUrl());
                    result = postRequest;
                    if (request.getBodyContentType() != null) {
                        postRequest.addHeader(CONTENT_TYPE_HEADER, request.getBodyContentType());
                    }
                    postRequest.setEntity(new ByteArrayEntity(postBody));
                } else {
                    // Request does not have a body so will be treated as a GET request.
                    result = new HttpGet(request.getUrl());
                }
                break;
            }
            case Request.Method.GET: {
                result = new HttpGet(request.getUrl());
                break;
            }
            case Request.Method.POST: {
                HttpPost postRequest = new HttpPost(request.getUrl());
                result = postRequest;
                // For MultiPartStringRequest this header carries the same boundary that
                // addMultipartEntity writes into the body.
                postRequest.addHeader(CONTENT_TYPE_HEADER, request.getBodyContentType());
                addMultipartEntity(postRequest, request);
                break;
            }
            case Request.Method.PUT: {
                HttpPut putRequest = new HttpPut(request.getUrl());
                result = putRequest;
                if (request.getBodyContentType() != null) {
                    putRequest.addHeader(CONTENT_TYPE_HEADER, request.getBodyContentType());
                }
                addMultipartEntity(putRequest, request);
                break;
            }
            case Request.Method.DELETE: {
                result = new HttpDelete(request.getUrl());
                break;
            }
            case Request.Method.PATCH: {
                HttpClientStack.HttpPatch patchRequest = new HttpClientStack.HttpPatch(request.getUrl());
                result = patchRequest;
                if (request.getBodyContentType() != null) {
                    patchRequest.addHeader(CONTENT_TYPE_HEADER, request.getBodyContentType());
                }
                break;
            }
            default:
                throw new IllegalStateException("Unknown request method.");
        }
        return result;
    }

    /**
     * setHeader replaces any header of the same name, so when two calls set the same name, the
     * later call's value wins.
     */
    private static void addHeaders(final HttpUriRequest httpRequest, final Map<String, String> headers) {
        for (String key : headers.keySet()) {
            httpRequest.setHeader(key, headers.get(key));
        }
    }

    /**
     * The connection timeout is fixed at 10000 ms, while the socket read timeout follows the
     * request's current timeout, which its retry policy raises on each retry. A fresh
     * DefaultHttpClient is made per call, and its connection manager is shut down in finally, even
     * when execute throws.
     */
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError {
        final HttpUriRequest httpRequest = createHttpRequest(request, additionalHeaders);
        addHeaders(httpRequest, additionalHeaders);
        addHeaders(httpRequest, request.getHeaders());
        // Request.getHeaders() takes precedence over the given additional (cache) headers).

        final HttpParams httpParams = httpRequest.getParams();
        final int timeoutMs = request.getTimeoutMs();
        HttpConnectionParams.setConnectionTimeout(httpParams, 10000);
        HttpConnectionParams.setSoTimeout(httpParams, timeoutMs);
        DefaultHttpClient httpClient = new DefaultHttpClient(httpParams);
        try {
            HttpResponse response = httpClient.execute(httpRequest);
            if (response.getEntity() != null) {
                // The body is copied into memory here because the connection manager is shut down
                // before Volley reads the response.
                response.setEntity(new BufferedHttpEntity(response.getEntity()));
            }
            return response;
        } finally {
            httpClient.getConnectionManager().shutdown();
        }
    }

    /**
     * Does nothing for requests that are not MultiPartRequest, so no entity is set. Files become
     * FileBody parts and strings become text/plain UTF-8 parts, in map iteration order, under
     * BROWSER_COMPATIBLE mode.
     */
    private static void addMultipartEntity(HttpEntityEnclosingRequestBase postRequest, Request<?> request) {
        if (request instanceof MultiPartRequest) {
            MultipartEntityBuilder entityBuilder = MultipartEntityBuilder.create();
            entityBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
            String boundaryString;
            // Reusing the request's own boundary keeps the body's part separators equal to the
            // boundary in the Content-Type header from getBodyContentType.
            if (request instanceof MultiPartStringRequest) {
                boundaryString = ((MultiPartStringRequest) request).getBoundary();
            } else {
                boundaryString = NetworkUtil.generateBoundary();
            }
            entityBuilder.setBoundary(boundaryString);
            for (Map.Entry<String, File> entry : ((MultiPartRequest) request).getFiles().entrySet()) {
                ContentBody fileBody = new FileBody(entry.getValue());
                entityBuilder.addPart(entry.getKey(), fileBody);
                if (AppLog.debugEnabled) {
                    AppLog.logDebug(TAG, "key=" + entry.getKey() + "; file=" + (entry.getValue() == null ? "null" : entry.getValue().getPath()));
                }
            }
            ContentType contentType = ContentType.create("text/plain", "UTF-8");
            for (Map.Entry<String, String> entry : ((MultiPartRequest) request).getStrings().entrySet()) {
                // A string part that fails to build is printed and left out, and the remaining
                // parts are still added.
                try {
                    final StringBody stringBody = new StringBody(entry.getValue(), contentType);
                    entityBuilder.addPart(entry.getKey(), stringBody);
                    if (AppLog.debugEnabled) {
                        AppLog.logDebug(TAG, "key=" + entry.getKey() + "; value=" + entry.getValue());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            final HttpEntity entity = entityBuilder.build();
            // In debug builds the whole body, file contents included, is written into memory and
            // logged as text before it is set on the request.
            if (AppLog.debugEnabled) {
                AppLog.logDebug(TAG, "start=");
                try {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    entity.writeTo(baos);
                    AppLog.logDebug(TAG, "entity=" + baos.toString());
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                AppLog.logDebug(TAG, "end=");
            }
            postRequest.setEntity(entity);
        }
    }

    /**
     * Volley calls this for every request, and only MultiPartRequest instances take the HttpClient
     * path.
     */
    @Override
    public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError {
        if (request instanceof MultiPartRequest) {
            return executeRequest(request, additionalHeaders);
        } else {
            return super.performRequest(request, additionalHeaders);
        }
    }

}
